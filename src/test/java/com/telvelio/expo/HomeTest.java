/*
 * Robolectric tests of the home screen in English and Arabic. They cover the current-events pager
 * and its auto slide, the latest-news list leading to news details, and the buttons that open the
 * other screens. page() and waitForPages() are shared with the event tests, which reach the
 * details screen through the pager the same way.
 */
package com.telvelio.expo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends Venue {

	/**
	 * Only the pages the pager has attached are searched, not every item in its adapter. The
	 * helper throws an AssertionError if no page has the name.
	 */
	static View page(ViewPager pager, String name) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			TextView title = (TextView) pager.getChildAt(i).findViewById(R.id.currentEventName);
			if (name.equals(title.getText().toString())) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page " + name);
	}

	static void waitForPages(final ViewPager pager, final int count) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Both a matching adapter count and at least one attached page are required,
				// because page() reads only attached children.
				return pager.getAdapter() != null && pager.getAdapter().getCount() == count && pager.getChildCount() > 0;
			}
		});
	}

	@Test
	public void currentEventsPagerShowsTodaysEventsSlidesAndOpensDetails() {
		String[][] cases = { { "en", "Boat Show", "Hall A", "Marine" }, { "ar", "معرض القوارب", "القاعة أ", "البحرية" } };
		for (String[] c : cases) {
			language(c[0]);
			HomePage home = open(HomePage.class);
			ViewPager pager = (ViewPager) home.findViewById(R.id.view_pager);
			waitForPages(pager, 2);
			View first = page(pager, c[1]);
			assertEquals(c[2], ((TextView) first.findViewById(R.id.currentEventLocation)).getText().toString());
			assertEquals(c[3], ((TextView) first.findViewById(R.id.currentEventCategory)).getText().toString());
			// The home pager puts two spaces after the dash, while the details screen uses one.
			assertEquals("10:00 -  18:00", ((TextView) first.findViewById(R.id.currentEventTime)).getText().toString());

			assertEquals(0, pager.getCurrentItem());
			// After 7 seconds of idle time on the main looper, the pager has slid from page 0 to
			// page 1 by itself.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
			assertEquals(1, pager.getCurrentItem());

			first.performClick();
			Intent details = next(home);
			assertEquals(EventDetailing.class.getName(), details.getComponent().getClassName());
			assertEquals(c[1], details.getStringExtra("eventNmae"));
			EventDetailing screen = open(EventDetailing.class, details);
			assertEquals(c[1], ((TextView) screen.findViewById(R.id.eventDetailingEventName)).getText().toString());
			assertEquals(c[2], ((TextView) screen.findViewById(R.id.eventDetailingEventLocation)).getText().toString());
		}
		// This check uses a home screen that is opened without any extras.
		assertLeavingClosesWaitDialog(HomePage.class, new Intent(RuntimeEnvironment.getApplication(), HomePage.class));
	}

	@Test
	public void latestNewsOpensNewsDetails() {
		String[][] cases = { { "en", "New hall opens next month", "Newsdetailslist" },
				{ "ar", "افتتاح قاعة جديدة الشهر المقبل", "Newsdetailslist_Ar" } };
		for (String[] c : cases) {
			language(c[0]);
			HomePage home = open(HomePage.class);
			// The news list has a different id in each language, and it is waited for before its
			// three rows are read.
			ListView news = (ListView) home.findViewById(c[0].equals("en") ? R.id.Newsdetailslist : R.id.Newsdetailslist_Ar);
			waitForRows(news);
			assertEquals(3, news.getAdapter().getCount());
			View row = news.getAdapter().getView(0, null, news);
			assertEquals(c[1], ((TextView) row.findViewById(R.id.NewsName)).getText().toString());

			row.performClick();
			final NewsDetails details = open(NewsDetails.class, next(home));
			assertEquals(c[1], ((TextView) details.findViewById(R.id.NewsHeading)).getText().toString());
			WebView description = (WebView) details.findViewById(R.id.newsDescription);
			// The news logo url comes through the "logo" extra. The description is HTML loaded
			// with a base url and is expected to begin with "<p>", and the icon is checked through
			// waitFor.
			assertEquals(server.url() + "images/news1.png", details.getIntent().getStringExtra("logo"));
			String html = shadowOf(description).getLastLoadDataWithBaseURL().data;
			assertEquals(true, html.startsWith("<p>"));
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return ((ImageView) details.findViewById(R.id.newsIcons)).getDrawable() != null;
				}
			});
		}
	}

	@Test
	public void homeButtonsOpenTheirScreens() {
		// The columns pair with the screens below: about, contact, events, more, and the language
		// tag that opens SplashScreen. The sixth column is favourites, which starts no screen when
		// there are no favourites and shows the message for the language instead.
		int[][] buttons = {
				{ R.id.imageButtonAbout, R.id.imageButtonContact, R.id.imageButtonEvents, R.id.imageButtonmore, R.id.langtag, R.id.imageButtonFav },
				{ R.id.imageButtonAbout_Ar, R.id.imageButtonContact_Ar, R.id.imageButtonEvents_Ar, R.id.imageButtonmore_Ar, R.id.langtag_ar, R.id.imageButtonFav_Ar } };
		Class<?>[] screens = { AboutUs.class, ContactUs.class, EventSearch.class, More.class, SplashScreen.class };
		String[] noFavourites = { "Currently you have no favourite events", "لا يوجد معرض في القائمة" };
		String[] languages = { "en", "ar" };
		for (int l = 0; l < 2; l++) {
			language(languages[l]);
			for (int i = 0; i < screens.length; i++) {
				HomePage home = open(HomePage.class);
				home.findViewById(buttons[l][i]).performClick();
				Intent intent = next(home);
				assertNotNull(intent);
				assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			}
			HomePage home = open(HomePage.class);
			home.findViewById(buttons[l][5]).performClick();
			assertEquals(noFavourites[l], ShadowToast.getTextOfLatestToast());
			assertEquals(null, next(home));
		}
	}
}
