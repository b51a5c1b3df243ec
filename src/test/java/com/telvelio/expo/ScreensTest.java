/*
 * Checks that key controls of the subscription dialog, the home page and the event details screen
 * are laid out where a user can see them, in English and Arabic. assertShown idles the looper so
 * layout has run and requires a non-zero size. Unless the view lies inside a ScrollView, its whole
 * rectangle must also be visible in the window. Each pass resets the stored status so the language
 * tap shows the dialog, then opens HomePage and the event details built by EventDetailsTest.
 */
package com.telvelio.expo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.syravel.preference.SharedPreference;

import android.app.AlertDialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

/** What the jobs show lies where a user sees it, on the host's default screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends Venue {

	/** A size above 0, and wholly inside the window unless a scrolling view holds it. */
	static void assertShown(View view) {
		shadowOf(Looper.getMainLooper()).idle();
		String name = view.getResources().getResourceEntryName(view.getId());
		assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
		// Any ScrollView ancestor ends the check after the size test, since a view inside one may
		// lie off screen until the user scrolls to it.
		for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
			if (parent instanceof ScrollView) {
				return;
			}
		}
		Rect shown = new Rect();
		// getGlobalVisibleRect gives only the visible part of the view, so it must match the full
		// width and height; a view clipped by a single pixel fails.
		assertTrue(name + " lies outside the window", view.getGlobalVisibleRect(shown)
				&& shown.width() == view.getWidth() && shown.height() == view.getHeight());
	}

	@Test
	public void homeSubscriptionFormAndEventDetailsShowWhatTheirJobsNeed() {
		String[][] cases = { { "en", "Boat Show" }, { "ar", "معرض القوارب" } };
		int[] languageButtons = { R.id.ButtonEnglish, R.id.ButtonArabic };
		// The home page uses a separate news list id for Arabic, so newsLists pairs with cases by
		// index.
		int[] newsLists = { R.id.Newsdetailslist, R.id.Newsdetailslist_Ar };
		int[] detailButtons = { R.id.eventDetailinghome, R.id.eventDetailingshare, R.id.eventDetailingbrochure,
				R.id.eventDetailingmap, R.id.eventDetailingcall, R.id.eventDetailingaddcal, R.id.eventFavButton,
				R.id.ll_event_image_gallery, R.id.ll_event_video_gallery, R.id.ll_event_exhibitorslist,
				R.id.ll_event_registrationform };
		for (int i = 0; i < cases.length; i++) {
			new SharedPreference(RuntimeEnvironment.getApplication()).resetStatus();
			open(SplashScreen.class).findViewById(languageButtons[i]).performClick();
			AlertDialog form = latestDialog();
			assertShown(form.findViewById(R.id.closeButton));
			assertShown(form.findViewById(R.id.Submit));

			language(cases[i][0]);
			HomePage home = open(HomePage.class);
			assertShown(home.findViewById(R.id.view_pager));
			assertShown(home.findViewById(newsLists[i]));

			EventDetailing details = EventDetailsTest.details(cases[i][0], cases[i][1]);
			for (int id : detailButtons) {
				assertShown(details.findViewById(id));
			}
		}
	}
}
