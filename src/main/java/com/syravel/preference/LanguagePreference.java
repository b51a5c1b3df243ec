/*
 * Keeps the chosen language as a single string in the private "Language_Preferences" file,
 * committing each write synchronously.
 */
package com.syravel.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class LanguagePreference {
	private static SharedPreferences.Editor editor;
	private SharedPreferences sharedPref;

	private static final String LANGUAGE_STATUS = "languageStatus";
	private static final String SHARED = "Language_Preferences";

	public LanguagePreference(Context context) {
		sharedPref = context.getSharedPreferences(SHARED, Context.MODE_PRIVATE);
		editor = sharedPref.edit();
	}

	/********** to reset the language ***************/

	public void resetLanguage() {
		// A null value removes the key, so getCurrentLanguage then returns null, as it does before
		// any language has been stored.
		editor.putString(LANGUAGE_STATUS, null);
		editor.commit();
	}

	/********** to save the language ***************/

	public void storeLanguage(String status) {
		editor.putString(LANGUAGE_STATUS, status);
		editor.commit();
	}

	/********** to get the language from shared preference ***/
	public String getCurrentLanguage() {
		// Null means no language is stored, so callers must handle it.
		return (sharedPref.getString(LANGUAGE_STATUS, null));
	}

}
