/*
 * Robolectric tests of the event search screen, the results list and the favourites list. The
 * helpers drive the date picker and category dialogs and the submit step as a user would. The
 * tests check what a blank search sends, how dates and categories narrow the results, and that a
 * favourite event is listed and then removed in edit mode. Leaving a screen while it waits must
 * close its wait dialogs.
 */
package com.telvelio.expo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.example.expo.database.DataBaseClass;
import com.example.expo.database.DbFavouriteClass;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class EventsTest extends Venue {

	/**
	 * The date is today plus daysFromToday on the device clock, so the expected results are
	 * relative to the day the test runs. Idling the main looper lets the picker's callback run
	 * before the next step.
	 */
	static void pickDate(EventSearch search, int button, int daysFromToday) {
		search.findViewById(button).performClick();
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, daysFromToday);
		DatePickerDialog picker = (DatePickerDialog) latestDialog();
		picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void pickCategory(EventSearch search, String category) {
		search.findViewById(R.id.industryImageBg).performClick();
		ListView categories = (ListView) latestDialog().findViewById(R.id.industrySegmentlistView);
		// The categories are waited for before the loop reads the adapter.
		waitForRows(categories);
		for (int i = 0; i < categories.getAdapter().getCount(); i++) {
			// An adapter item matches only if it equals the given name. If none matches, the
			// helper throws an AssertionError instead of submitting without a category.
			if (category.equals(categories.getAdapter().getItem(i))) {
				categories.performItemClick(categories.getAdapter().getView(i, null, categories), i, i);
				return;
			}
		}
		throw new AssertionError("no category " + category);
	}

	static EventSearchList submit(EventSearch search) {
		search.findViewById(R.id.Event_SubmitButton).performClick();
		Intent results = next(search);
		// The helper fails unless submitting starts EventSearchList.
		assertEquals(EventSearchList.class.getName(), results.getComponent().getClassName());
		return open(EventSearchList.class, results);
	}

	@Test
	public void searchListsWhatTheServerFindsAndOpensTheEvent() {
		String[][] cases = { { "en", "boat", "Marine", "Boat Show" }, { "ar", "القوارب", "البحرية", "معرض القوارب" } };
		for (String[] c : cases) {
			language(c[0]);
			EventSearch search = open(EventSearch.class);
			((TextView) search.findViewById(R.id.Keywords)).setText(c[1]);
			search.findViewById(R.id.eventImageBg).performClick();
			// Chooses current events in the event type dialog.
			latestDialog().findViewById(R.id.currenteventdialog).performClick();
			pickCategory(search, c[2]);

			EventSearchList results = submit(search);
			ListView list = (ListView) results.findViewById(R.id.event_detailsList);
			assertEquals(Arrays.asList(c[3]), rowTexts(list, R.id.EventName));

			tapRow(list, 0);
			Intent details = next(results);
			assertEquals(EventDetailing.class.getName(), details.getComponent().getClassName());
			// The event name travels under the extra key "eventNmae".
			assertEquals(c[3], details.getStringExtra("eventNmae"));
		}
		EventSearch search = open(EventSearch.class);
		search.findViewById(R.id.Event_SubmitButton).performClick();
		// These checks use a blank search's results screen and the category button of a newly
		// set-up search screen.
		assertLeavingClosesWaitDialog(EventSearchList.class, next(search));
		ActivityController<EventSearch> leaving = Robolectric.buildActivity(EventSearch.class).setup();
		assertLeavingClosesWaitDialogs(leaving, leaving.get().findViewById(R.id.industryImageBg));
	}

	@Test
	public void searchSendsOnlyWhatWasPicked() {
		for (String language : new String[] { "en", "ar" }) {
			language(language);
			EventSearch search = open(EventSearch.class);
			search.findViewById(R.id.Event_SubmitButton).performClick();
			Intent sent = next(search);
			// With nothing picked, the search sends eventType "1" and empty strings for the
			// keyword, the category and both dates. The server then returns two events.
			assertEquals("1", sent.getStringExtra("eventType"));
			assertEquals("", sent.getStringExtra("searchKeyWord"));
			assertEquals("", sent.getStringExtra("industryCategory"));
			assertEquals("", sent.getStringExtra("userPickedStartDate"));
			assertEquals("", sent.getStringExtra("userPickedEndDate"));
			ListView list = (ListView) open(EventSearchList.class, sent).findViewById(R.id.event_detailsList);
			assertEquals(2, rowTexts(list, R.id.EventName).size());
		}

		language("en");
		EventSearch search = open(EventSearch.class);
		// A range from 25 to 40 days after today finds only Fashion Week.
		pickDate(search, R.id.startdateImageBg, 25);
		pickDate(search, R.id.enddateImageBg, 40);
		ListView list = (ListView) submit(search).findViewById(R.id.event_detailsList);
		assertEquals(Arrays.asList("Fashion Week"), rowTexts(list, R.id.EventName));

		search = open(EventSearch.class);
		search.findViewById(R.id.eventImageBg).performClick();
		latestDialog().findViewById(R.id.currenteventdialog).performClick();
		// Current events in the Fashion category find nothing.
		pickCategory(search, "Fashion");
		list = (ListView) submit(search).findViewById(R.id.event_detailsList);
		assertEquals(0, rowTexts(list, R.id.EventName).size());
	}

	@Test
	public void favouriteIsListedThenRemovedInEditMode() throws Exception {
		String[][] cases = { { "en", "Boat Show", "Currently you have no favourite events", "101" },
				{ "ar", "معرض القوارب", "لا يوجد معرض في القائمة", "201" } };
		// The other helper opening its database first must not take the favourites' tables.
		new DataBaseClass(RuntimeEnvironment.getApplication()).getFavouriteIds();
		for (String[] c : cases) {
			language(c[0]);
			HomePage home = open(HomePage.class);
			ViewPager pager = (ViewPager) home.findViewById(R.id.view_pager);
			HomeTest.waitForPages(pager, 2);
			HomeTest.page(pager, c[1]).performClick();
			EventDetailing details = open(EventDetailing.class, next(home));
			details.findViewById(R.id.eventFavButton).performClick();

			// The favourites button has a different id in each language.
			int favourites = c[0].equals("en") ? R.id.imageButtonFav : R.id.imageButtonFav_Ar;
			home = open(HomePage.class);
			home.findViewById(favourites).performClick();
			Intent intent = next(home);
			// The favourites intent carries the event's id: "101" in English and "201" in Arabic.
			assertEquals(c[3], intent.getStringExtra("favIds"));
			assertLeavingClosesWaitDialog(FavouriteEventListing.class, intent);
			FavouriteEventListing listing = open(FavouriteEventListing.class, intent);
			ListView list = (ListView) listing.findViewById(R.id.event_detailsList);
			assertEquals(Arrays.asList(c[1]), rowTexts(list, R.id.EventName));

			listing.findViewById(R.id.imageButtonEdit).performClick();
			CheckBox tick = (CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.EditcheckBox);
			tick.performClick();
			tick.performClick();
			// Two ticks return the box to unticked, so no ids are marked for removal. The third
			// tick marks the event, and leaving edit mode removes it with the "Event is
			// UnFavourited" toast.
			assertEquals(0, new DbFavouriteClass(listing).getUnFavouriteIds().size());
			tick.performClick();
			listing.findViewById(R.id.imageButtonEdit).performClick();
			assertEquals("Event is UnFavourited", ShadowToast.getTextOfLatestToast());

			home = open(HomePage.class);
			home.findViewById(favourites).performClick();
			// With the event removed, the favourites button shows the no-favourites message in the
			// current language.
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
	}
}
