package com.syravel.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the Facebook access token and its expiry time in the private "FB_Preferences" file.
 */
public class FacebookSharedPreference {

	private static SharedPreferences.Editor editor;
	private SharedPreferences sharedPref;

	private static final String FB_ACCESS_TOKEN = "auth_key";
	private static final String EXPIRES = "expires";
	private static final String SHARED = "FB_Preferences";

	public FacebookSharedPreference(Context context) {
		sharedPref = context.getSharedPreferences(SHARED, Context.MODE_PRIVATE);
		editor = sharedPref.edit();
	}

	/*********** Method to save the user access tokens in sharedPreference ***/

	public void storeAccessToken(String accessToken, long accessExpires) {
		editor.putString(FB_ACCESS_TOKEN, accessToken);
		editor.putLong(EXPIRES, accessExpires);
		editor.commit();
	}

	/********** Method to reset tokens from SharedPreferences ***/

	public void resetAccessToken() {
		// Putting null removes the token key, so getAccessToken returns null afterwards.
		editor.putString(FB_ACCESS_TOKEN, null);
		// After a reset the expiry reads -1; if it was never stored, it reads 0.
		editor.putLong(EXPIRES, -1);
		editor.commit();
	}


	/********** Method to get accesstoken from SharedPreferences ******/

	public String getAccessToken() {
		return (sharedPref.getString(FB_ACCESS_TOKEN, null));
	}

	/**
	 * getLong returns a primitive that is boxed, so this is never null.
	 */
	public Long getAccessExpires(){
		return (sharedPref.getLong(EXPIRES, 0));
	}
}
