/*
 * Stand-in for the push service's client (Pushwoosh), which is not rebuilt here. It keeps the
 * ids it is given and registers with no server; a push reaches the app as the broadcast
 * "<package>.action.PUSH_MESSAGE_RECEIVE" with the extra "pw_data_json_string".
 */
package com.arellomobile.android.push;

import android.content.Context;

public class PushManager {
	public PushManager(Context context, String appId, String senderId) {
	}

	/** Registration with the push server: there is no server behind this stand-in. */
	public void onStartup(Context context) {
	}
}
