/*
 * Keeps an app installing status string in the private "Subscription_Preferences" file, the same
 * file DownLoadStatusPreference uses.
 */
package com.syravel.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {

	private static SharedPreferences.Editor editor;
	private SharedPreferences sharedPref;

	/**
	 * This key differs from DownLoadStatusPreference's key, so the two values in the same file do
	 * not overwrite each other.
	 */
	private static final String APP_INSTALLING_STATUS = "appStatus";
	private static final String SHARED = "Subscription_Preferences";

	public SharedPreference(Context context) {
		sharedPref = context.getSharedPreferences(SHARED, Context.MODE_PRIVATE);
		editor = sharedPref.edit();
	}

	/********** to reset the status ***************/

	public void resetStatus() {
		// Removes the key, so getInstallingStatus returns null until storeStatus runs again.
		editor.putString(APP_INSTALLING_STATUS, null);
		editor.commit();
	}

	/********** to save the status ***************/

	public void storeStatus(String status) {
		editor.putString(APP_INSTALLING_STATUS, status);
		editor.commit();
	}

	/********** to get the status from shared preference ***/
	public String getInstallingStatus() {
		return (sharedPref.getString(APP_INSTALLING_STATUS, null));
	}
}
