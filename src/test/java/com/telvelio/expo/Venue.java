/*
 * Gives the screen tests their shared harness. A VenueServer is read from its data directory once
 * and kept for later tests. Before each test, the @Before hook points AppConstants.mainurl at it,
 * which undoes any test that aimed it elsewhere. open builds screens fully, and next idles the
 * main looper before taking the next started intent, so work posted by a tap runs first. waitFor
 * polls the looper for up to fifteen seconds for background results. The leaving check holds
 * AsyncTask work back so a screen can be destroyed while its wait dialog shows.
 */
package com.telvelio.expo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import com.syravel.preference.LanguagePreference;
import com.syravel.util.AppConstants;
import com.telvelio.expo.server.VenueServer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

/** What the jobs' tests share: the replacement server, the language, and waiting for the app. */
public abstract class Venue {

	/**
	 * Started by the first test that finds it null and reused afterwards, so its profiles list
	 * grows across tests and callers read only its last entries.
	 */
	static VenueServer server;

	@Before
	public void pointAppAtServer() throws IOException {
		if (server == null) {
			server = new VenueServer(new File("stubs/server/data"), 0).start();
		}
		AppConstants.mainurl = server.url();
	}

	static void language(String language) {
		new LanguagePreference(RuntimeEnvironment.getApplication()).storeLanguage(language);
	}

	static void offline() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is what the screens under test treat as having no connection.
		shadowOf(connectivity).setActiveNetworkInfo(null);
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// setup drives the activity through creation to resumed and visible, so its views exist
		// and its start-up work has begun.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static <T extends Activity> T open(Class<T> screen) {
		return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	/** Runs the main looper until the condition holds, as the app's background tasks finish. */
	static void waitFor(Callable<Boolean> condition) {
		// The deadline is 15000 ms of wall time; each round advances the looper by 10 ms and then
		// sleeps 20 ms so background threads can progress, about 500 rounds at most.
		long end = System.currentTimeMillis() + 15000;
		try {
			while (System.currentTimeMillis() < end) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
				if (condition.call()) {
					return;
				}
				Thread.sleep(20);
			}
		} catch (Exception e) {
			// Any exception thrown by the condition, or an interrupted sleep, becomes a test
			// failure carrying the cause.
			throw new AssertionError(e);
		}
		fail("timed out waiting");
	}

	static void waitForToast(final String text) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	static void waitForRows(final ListView list) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() > 0;
			}
		});
	}

	/** The texts a list shows under one view id, row by row, once its adapter is set. */
	static java.util.List<String> rowTexts(final ListView list, int id) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null;
			}
		});
		java.util.List<String> texts = new java.util.ArrayList<String>();
		// getView with a null convertView builds a fresh row for each position, so the texts come
		// from the adapter and not from rows already laid out.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			texts.add(((android.widget.TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
		}
		return texts;
	}

	/** Taps the row of a list, as its adapter's view and the list's item click would. */
	static void tapRow(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		// performClick returns false when the row has no click listener of its own; only then is
		// the list's item click used, so a listener on the row takes precedence.
		if (!row.performClick()) {
			list.performItemClick(row, position, list.getAdapter().getItemId(position));
		}
	}

	static Intent next(Activity from) {
		// Idling first lets a startActivity posted by the tap run before the queue is read; null
		// means nothing was started.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(from).getNextStartedActivity();
	}

	static void assertOpens(Class<? extends Activity> screen, Activity from) {
		Intent intent = next(from);
		// A missing intent is compared as null, so the failure names the expected screen instead
		// of throwing a NullPointerException.
		assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
	}

	/**
	 * Holds the app's background work back while the screen starts (tap null) or the tap starts it,
	 * leaves the screen, and checks that the wait dialogs shown meanwhile closed with it.
	 */
	static void assertLeavingClosesWaitDialogs(ActivityController<? extends Activity> screen, View tap) {
		final java.util.List<Runnable> held = new java.util.ArrayList<Runnable>();
		// AsyncTasks are queued in held instead of running, so their wait dialogs stay up until
		// the screen is destroyed.
		ShadowPausedAsyncTask.overrideExecutor(new java.util.concurrent.Executor() {
			public void execute(Runnable task) {
				held.add(task);
			}
		});
		// The dialog count is taken first, so only dialogs shown from here on are checked.
		int before = ShadowDialog.getShownDialogs().size();
		if (tap == null) {
			screen.setup();
		} else {
			tap.performClick();
		}
		screen.destroy();
		java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
		// At least one dialog must have appeared, or the check would pass without testing
		// anything.
		assertTrue(shown.size() > before);
		for (Dialog dialog : shown.subList(before, shown.size())) {
			assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
		}
		// The held tasks run only after destroy, so their completion code meets a screen that is
		// already gone.
		for (Runnable task : held) {
			task.run();
		}
		shadowOf(Looper.getMainLooper()).idle();
		// Resetting removes the executor override so later tests run their AsyncTasks normally.
		ShadowPausedAsyncTask.reset();
	}

	static void assertLeavingClosesWaitDialog(Class<? extends Activity> screen, Intent intent) {
		// The controller is passed before setup, with a null tap, so the screen's start-up work is
		// the work that gets held.
		assertLeavingClosesWaitDialogs(Robolectric.buildActivity(screen, intent), null);
	}

	static AlertDialog latestDialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}
}
