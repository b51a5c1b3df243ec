/*
 * The start, as the app's host here would run it: the replacement server on 127.0.0.1, then the
 * manifest's launcher activity under Robolectric with AppConstants.mainurl pointed at the server.
 * The splash video is completed as the host does, and the screen that opens is printed.
 */
package com.telvelio.expo.server;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.syravel.util.AppConstants;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

public class Start {

	public static void main(String[] args) throws Exception {
		VenueServer server = new VenueServer(new File("stubs/server/data"), 0).start();
		System.setProperty("venue.url", server.url());
		System.out.println("Venue server at " + server.url());
		Result result = JUnitCore.runClasses(Host.class);
		server.stop();
		if (!result.wasSuccessful()) {
			System.out.println(result.getFailures().get(0).getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Host {
		@Test
		public void launch() throws Exception {
			AppConstants.mainurl = System.getProperty("venue.url");
			Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			Class<?> launcher = Class.forName(launch.getComponent().getClassName());
			Activity splash = Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();
			System.out.println("Started " + launcher.getSimpleName());
			View video = findVideo(splash.getWindow().getDecorView());
			if (video != null) {
				shadowOf((VideoView) video).getOnCompletionListener().onCompletion(null);
			}
			Intent next = shadowOf(splash).getNextStartedActivity();
			Class<?> screen = Class.forName(next.getComponent().getClassName());
			Activity opened = Robolectric.buildActivity(screen.asSubclass(Activity.class), next).setup().get();
			StringBuilder texts = new StringBuilder();
			collectTexts(opened.getWindow().getDecorView(), texts);
			System.out.println("Opened " + screen.getSimpleName() + ":" + texts);
		}

		private static View findVideo(View view) {
			if (view instanceof VideoView) {
				return view;
			}
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					View found = findVideo(((ViewGroup) view).getChildAt(i));
					if (found != null) {
						return found;
					}
				}
			}
			return null;
		}

		private static void collectTexts(View view, StringBuilder texts) {
			if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
				texts.append(" [").append(((TextView) view).getText()).append(']');
			}
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					collectTexts(((ViewGroup) view).getChildAt(i), texts);
				}
			}
		}
	}
}
