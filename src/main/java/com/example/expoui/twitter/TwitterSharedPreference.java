/*
 * Saves and reads Twitter login data (token, token secret, user name and screen name) in the
 * private "Twitter_Preferences" file. Every store and reset method commits synchronously through
 * the editor obtained in the constructor. getAccessToken rebuilds a twitter4j AccessToken only
 * when both token parts are present, so after resetAccessToken it returns null.
 */
package com.example.expoui.twitter;

import android.content.Context;
import android.content.SharedPreferences;

import twitter4j.auth.AccessToken;

public class TwitterSharedPreference {

	private static SharedPreferences.Editor editor;
	private SharedPreferences sharedPref;

	private static final String TWEET_AUTH_KEY = "auth_key";
	private static final String TWEET_AUTH_SECRET_KEY = "auth_secret_key";
	private static final String TWEET_USER_NAME = "user_name";
	/**
	 * This key string is what is already on disk, so it must stay exactly as it is or saved screen
	 * names can no longer be read.
	 */
	private static final String SCREEN_NAME = "screen_nmae";
	private static final String SHARED = "Twitter_Preferences";

	public TwitterSharedPreference(Context context) {
		sharedPref = context.getSharedPreferences(SHARED, Context.MODE_PRIVATE);
		editor = sharedPref.edit();
	}

	/*********** Method to save the accesstokens in sharedPreference ***/

	public void storeAccessToken(AccessToken accessToken, String username) {
		editor.putString(TWEET_AUTH_KEY, accessToken.getToken());
		editor.putString(TWEET_AUTH_SECRET_KEY, accessToken.getTokenSecret());
		editor.putString(TWEET_USER_NAME, username);
		editor.commit();
	}

	public void storeScreenName(String screenname) {
		editor.putString(SCREEN_NAME, screenname);
		editor.commit();
	}

	/********** Method to reset tokens from SharedPreferences ***/

	public void resetAccessToken() {
		// Putting null removes a key. Afterwards the name getters return "" and getAccessToken
		// returns null.
		editor.putString(TWEET_AUTH_KEY, null);
		editor.putString(TWEET_AUTH_SECRET_KEY, null);
		editor.putString(TWEET_USER_NAME, null);
		editor.putString(SCREEN_NAME, null);
		editor.commit();
	}

	/********** Method to get username from SharedPreferences ******/

	public String getUsername() {
		// Returns "" rather than null when no user name is stored.
		return (sharedPref.getString(TWEET_USER_NAME, ""));
	}

	public String getScreenName() {
		return (sharedPref.getString(SCREEN_NAME, ""));
	}

	/********** Method to get accesstoken from SharedPreferences ******/

	public AccessToken getAccessToken() {
		String token = sharedPref.getString(TWEET_AUTH_KEY, null);
		String tokenSecret = sharedPref.getString(TWEET_AUTH_SECRET_KEY, null);
		// Both parts are required: if only one of them is stored, the result is null.
		if (token != null && tokenSecret != null)
			return new AccessToken(token, tokenSecret);
		else
			return null;
	}
}
