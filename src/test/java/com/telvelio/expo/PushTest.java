/*
 * Checks that a push broadcast sent while SplashActivity is running is turned into a notification.
 * The activity is first set up from the launcher intent. Then a broadcast carrying the push action
 * and a JSON payload extra is sent, and the main looper is idled so the receiver runs. The
 * notification posted under SplashActivity.NOTIFICATION_ID must show the app title and carry the
 * raw payload as its big text. Tapping it must open SplashScreen.
 */
package com.telvelio.expo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	@Test
	public void pushDuringTheSplashBecomesANotificationOpeningTheLanguageScreen() {
		Application app = RuntimeEnvironment.getApplication();
		Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()))
				.setup();
		String payload = "{\"title\":\"Boat Show opens today\"}";
		app.sendBroadcast(new Intent(app.getPackageName() + ".action.PUSH_MESSAGE_RECEIVE").putExtra("pw_data_json_string", payload));
		shadowOf(Looper.getMainLooper()).idle();

		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(SplashActivity.NOTIFICATION_ID);
		assertEquals("ExampleVenueApp", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(payload, notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(SplashScreen.class.getName(), tap.getComponent().getClassName());
	}
}
