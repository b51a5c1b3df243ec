/*
 * Follows app start from the launcher intent. SplashActivity must play the panavala raw video, and
 * when that video completes it must start SplashScreen. That screen is then built from the started
 * intent, and its two language buttons must read English and عربي.
 */
package com.telvelio.expo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherPlaysTheSplashVideoThenShowsTheLanguageChoice() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.telvelio.expo");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

		VideoView video = (VideoView) splash.findViewById(R.id.videoview);
		// The expected URI joins the package name and the raw resource id, the usual form for a
		// video bundled in the app.
		assertEquals("android.resource://com.telvelio.expo/" + R.raw.panavala, shadowOf(video).getVideoURIString());
		// Robolectric plays no video, so the completion listener is called by hand; passing null
		// works only while the listener ignores its MediaPlayer argument.
		shadowOf(video).getOnCompletionListener().onCompletion(null);

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());
		SplashScreen screen = Robolectric.buildActivity(SplashScreen.class, next).setup().get();
		assertEquals("English", ((TextView) screen.findViewById(R.id.ButtonEnglish)).getText().toString());
		assertEquals("عربي", ((TextView) screen.findViewById(R.id.ButtonArabic)).getText().toString());
	}
}
