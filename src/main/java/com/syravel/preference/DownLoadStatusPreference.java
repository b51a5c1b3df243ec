package com.syravel.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores a download status under "downloadingStatus" in "Subscription_Preferences", the same file
 * SharedPreference uses, so the two keys must stay distinct.
 */
public class DownLoadStatusPreference {

	private static SharedPreferences.Editor editor;
	private SharedPreferences sharedPref;

	private static final String DOWNLOADING_STATUS = "downloadingStatus";
	private static final String SHARED = "Subscription_Preferences";

	public DownLoadStatusPreference(Context context) {
		sharedPref = context.getSharedPreferences(SHARED, Context.MODE_PRIVATE);
		editor = sharedPref.edit();
	}

	/********** to reset the status ***************/

	public void resetStatus() {
		// Putting null removes the key; getDownloadingStatus then returns null.
		editor.putString(DOWNLOADING_STATUS, null);
		editor.commit();
	}

	/********** to save the status ***************/

	public void storeStatus(String status) {
		editor.putString(DOWNLOADING_STATUS, status);
		editor.commit();
	}

	/********** to get the status from shared preference ***/
	public String getDownloadingStatus() {
		// Returns null when no status has been stored.
		return (sharedPref.getString(DOWNLOADING_STATUS, null));
	}
}
