/*
 * Robolectric tests of the event details screen. Most checks run once per BOAT_SHOW row, in
 * English and then in Arabic. They cover its text and images, the gallery, map, video, brochure,
 * exhibitor and registration screens, the call, calendar and website intents, and sharing followed
 * by a Facebook logout. The last test uses an event with empty lists to check the "updated soon"
 * message. details() reaches the screen the way a user does, by clicking the event's page on the
 * home pager, so each screen gets the extras that the home page puts into its intent.
 */
package com.telvelio.expo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.syravel.preference.FacebookSharedPreference;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class EventDetailsTest extends Venue {

	/**
	 * Each row holds a language code, the event name, the location and the title of the event's
	 * one video, all in that language.
	 */
	static final String[][] BOAT_SHOW = { { "en", "Boat Show", "Hall A", "Teaser" }, { "ar", "معرض القوارب", "القاعة أ", "العرض الترويجي" } };

	/** EventDetailing as the home pager opens it for a current event. */
	static EventDetailing details(String language, String name) {
		language(language);
		HomePage home = open(HomePage.class);
		ViewPager pager = (ViewPager) home.findViewById(R.id.view_pager);
		// The pager must have both of its pages before the click, because page() looks only at
		// pages already attached and throws an AssertionError if the name is not among them.
		HomeTest.waitForPages(pager, 2);
		HomeTest.page(pager, name).performClick();
		// The screen is opened with the intent that the home click produced, so the extras read
		// below come from the home page.
		return open(EventDetailing.class, next(home));
	}

	/**
	 * The cast fails with a ClassCastException if the id does not belong to a TextView.
	 */
	static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheEventWithItsLogoAndPartnerStrips() {
		for (String[] c : BOAT_SHOW) {
			final EventDetailing screen = details(c[0], c[1]);
			assertEquals(c[1], text(screen, R.id.eventDetailingEventName));
			assertEquals(c[2], text(screen, R.id.eventDetailingEventLocation));
			// The details screen puts one space on each side of the dash, while the home pager
			// shows "10:00 -  18:00" with two spaces after it.
			assertEquals("10:00 - 18:00", text(screen, R.id.eventDetailingEventTime));
			// The date and the description are compared with the intent's own extras, so the
			// screen must show exactly what its caller passed.
			assertEquals(screen.getIntent().getStringExtra("display_date"), text(screen, R.id.eventDetailingEventDate));
			assertEquals(screen.getIntent().getStringExtra("eventDescription"), text(screen, R.id.eventDetailingDescription));
			// The icon and the partner strips are checked together through waitFor, unlike the
			// text above. The strips must hold 2 sponsors, 1 supporter and 1 media partner.
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return ((ImageView) screen.findViewById(R.id.eventdetailingEventIcon)).getDrawable() != null
							&& ((LinearLayout) screen.findViewById(R.id.sponsor_horizontal)).getChildCount() == 2
							&& ((LinearLayout) screen.findViewById(R.id.suppoter_horizontal)).getChildCount() == 1
							&& ((LinearLayout) screen.findViewById(R.id.mediapartner_horizontal)).getChildCount() == 1;
				}
			});
		}
	}

	@Test
	public void imageGalleryAndLocationMapPageThroughTheirImages() {
		for (String[] c : BOAT_SHOW) {
			EventDetailing screen = details(c[0], c[1]);
			screen.findViewById(R.id.ll_event_image_gallery).performClick();
			Intent gallery = next(screen);
			// The gallery passes three image urls. Its viewer then has three pages and shows the
			// toast "Image  1", with two spaces, when it opens.
			assertEquals(3, gallery.getStringArrayListExtra("eventGalleryUrl").size());
			EventImageGallery viewer = open(EventImageGallery.class, gallery);
			assertEquals(3, ((ViewPager) viewer.findViewById(R.id.viewer)).getAdapter().getCount());
			assertEquals("Image  1", ShadowToast.getTextOfLatestToast());

			screen.findViewById(R.id.eventDetailingmap).performClick();
			Intent map = next(screen);
			// The map opens the same EventImageGallery class, with its two map urls under the same
			// "eventGalleryUrl" key.
			assertEquals(EventImageGallery.class.getName(), map.getComponent().getClassName());
			assertEquals(Arrays.asList(server.url() + "images/map1.png", server.url() + "images/map2.png"),
					map.getStringArrayListExtra("eventGalleryUrl"));
			ViewPager maps = (ViewPager) open(EventImageGallery.class, map).findViewById(R.id.viewer);
			maps.setCurrentItem(1);
			// The page change is handled on the main looper, so the looper must be idled before
			// the toast reads "Image  2".
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("Image  2", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void videoGalleryRowOpensTheVideoPlayer() {
		for (String[] c : BOAT_SHOW) {
			EventDetailing screen = details(c[0], c[1]);
			screen.findViewById(R.id.ll_event_video_gallery).performClick();
			DisplayEventVideoGallery videos = open(DisplayEventVideoGallery.class, next(screen));
			ListView list = (ListView) videos.findViewById(R.id.eventvideoList);
			// The video list has one row, and its title is the teaser title in the current
			// language.
			assertEquals(Arrays.asList(c[3]), rowTexts(list, R.id.MoreVideoName));
			tapRow(list, 0);
			Intent play = next(videos);
			assertEquals(c[3], play.getStringExtra("title"));
			VideoPlayer player = open(VideoPlayer.class, play);
			// The player loads the url it was given into a WebView. The same title must come
			// through the "title" extra.
			assertEquals("http://www.youtube.com/watch?v=event1", shadowOf(findWebView(player)).getLastLoadedUrl());
		}
		EventDetailing screen = details("en", BOAT_SHOW[0][1]);
		screen.findViewById(R.id.ll_event_video_gallery).performClick();
		Intent videos = next(screen);
		// When opened offline, the video gallery is already finishing.
		offline();
		assertTrue(open(DisplayEventVideoGallery.class, videos).isFinishing());
	}

	/**
	 * Assumes the WebView is the first child of the content frame, which holds for VideoPlayer
	 * because it passes the WebView to setContentView. For any other layout the cast fails.
	 */
	static WebView findWebView(android.app.Activity screen) {
		android.view.ViewGroup content = (android.view.ViewGroup) screen.findViewById(android.R.id.content);
		return (WebView) content.getChildAt(0);
	}

	@Test
	public void brochureOpensInTheBrochureViewer() {
		for (String[] c : BOAT_SHOW) {
			EventDetailing screen = details(c[0], c[1]);
			screen.findViewById(R.id.eventDetailingbrochure).performClick();
			Intent brochure = next(screen);
			// The brochure's full url travels under the key "broucherData". The viewer loads an
			// address that ends with that url Uri-encoded, so the brochure url is passed inside
			// another address.
			assertEquals(server.url() + "files/brochure1.html", brochure.getStringExtra("broucherData"));
			BroucherWebView viewer = open(BroucherWebView.class, brochure);
			assertTrue(shadowOf(findWebView(viewer)).getLastLoadedUrl()
					.endsWith(android.net.Uri.encode(server.url() + "files/brochure1.html")));
		}
	}

	@Test
	public void exhibitorsListShowsCompanyCategoryAndBooth() {
		String[][] expected = { { "Harbour Marine Co.", "Marine", "A1" }, { "شركة المراسي", "البحرية", "A1" } };
		// An index is used so that each expected row pairs with the BOAT_SHOW row in the same
		// language. The booth "A1" is the same in both languages.
		for (int i = 0; i < 2; i++) {
			EventDetailing screen = details(BOAT_SHOW[i][0], BOAT_SHOW[i][1]);
			screen.findViewById(R.id.ll_event_exhibitorslist).performClick();
			ListView list = (ListView) open(DisplayExhibitorsList.class, next(screen)).findViewById(R.id.exhibitorslistView1);
			assertEquals(expected[i][0], rowTexts(list, R.id.companyname1).get(0));
			assertEquals(expected[i][1], rowTexts(list, R.id.category1).get(0));
			assertEquals(expected[i][2], rowTexts(list, R.id.booth1).get(0));
		}
	}

	@Test
	public void registrationFormButtonsSwitchForms() {
		for (String[] c : BOAT_SHOW) {
			EventDetailing screen = details(c[0], c[1]);
			screen.findViewById(R.id.ll_event_registrationform).performClick();
			EventRegistrationForm form = open(EventRegistrationForm.class, next(screen));
			WebView web = (WebView) form.findViewById(R.id.eventRegwebView);
			String id = screen.getIntent().getStringExtra("eventId");
			// For English this gives "...&user=demo_user&form_type=media&language=en". The form
			// opens on media, and each button swaps only form_type, to visitor, event_exihibitor
			// and back to media.
			String base = "https://www.forms.example/admin/dynamic_form_view.html?id=" + id + "&user=demo_user&form_type=";
			assertEquals(base + "media&language=" + c[0], shadowOf(web).getLastLoadedUrl());
			form.findViewById(R.id.eventRegvisitor).performClick();
			assertEquals(base + "visitor&language=" + c[0], shadowOf(web).getLastLoadedUrl());
			form.findViewById(R.id.eventRegexhibitor).performClick();
			assertEquals(base + "event_exihibitor&language=" + c[0], shadowOf(web).getLastLoadedUrl());
			form.findViewById(R.id.eventRegmedia).performClick();
			assertEquals(base + "media&language=" + c[0], shadowOf(web).getLastLoadedUrl());
		}
	}

	@Test
	public void callCalendarAndWebsite() throws Exception {
		for (String[] c : BOAT_SHOW) {
			EventDetailing screen = details(c[0], c[1]);
			screen.findViewById(R.id.eventDetailingcall).performClick();
			// The call button shows a dialog that lists both numbers. Tapping the second row
			// starts ACTION_CALL with "tel:+15550100002".
			ListView numbers = (ListView) latestDialog().findViewById(R.id.calllistView);
			assertEquals(Arrays.asList("+15550100001", "+15550100002"), rowTexts(numbers, R.id.phoneNumberTextView));
			tapRow(numbers, 1);
			Intent call = next(screen);
			assertEquals(Intent.ACTION_CALL, call.getAction());
			assertEquals("tel:+15550100002", call.getDataString());

			screen.findViewById(R.id.eventDetailingaddcal).performClick();
			Intent calendar = next(screen);
			assertEquals(Intent.ACTION_EDIT, calendar.getAction());
			// The calendar title joins the name and the location with a comma, for example "Boat
			// Show,Hall A".
			assertEquals(c[1] + "," + c[2], calendar.getStringExtra("title"));
			assertEquals(c[2], calendar.getStringExtra("location"));
			SimpleDateFormat when = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			// The start and end times are the intent's start and end dates at 10:00 and 18:00.
			// They are parsed in the default time zone and compared as epoch milliseconds.
			assertEquals(when.parse(screen.getIntent().getStringExtra("eventStartDate") + " 10:00").getTime(), calendar.getLongExtra("beginTime", 0));
			assertEquals(when.parse(screen.getIntent().getStringExtra("eventEndDate") + " 18:00").getTime(), calendar.getLongExtra("endTime", 0));

			screen.findViewById(R.id.eventdetailingEventIcon).performClick();
			Intent website = next(screen);
			assertEquals(Intent.ACTION_VIEW, website.getAction());
			assertEquals("http://event1.example/", website.getDataString());
		}
	}

	@Test
	public void shareToTwitterEmailAndFacebookThenLogout() throws Exception {
		for (String[] c : BOAT_SHOW) {
			EventDetailing screen = details(c[0], c[1]);
			// The preference is created before sharing, so the access token can be read before and
			// after login and logout.
			FacebookSharedPreference facebook = new FacebookSharedPreference(screen);
			screen.findViewById(R.id.eventDetailingshare).performClick();
			AlertDialog share = latestDialog();
			share.findViewById(R.id.twitter).performClick();
			Intent tweet = next(screen);
			// The tweet address is checked by its prefix, and the decoded address must contain the
			// event name.
			assertTrue(tweet.getDataString().startsWith("https://twitter.com/intent/tweet?source=webclient&text="));
			assertTrue(java.net.URLDecoder.decode(tweet.getDataString(), "UTF-8").contains(c[1]));

			share.findViewById(R.id.emailshare).performClick();
			Intent chooser = next(screen);
			Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			// The email goes through a chooser. Its inner intent has the subject
			// "ShowgroundEvents", and its text begins with the event name and then "\nStart
			// Date:".
			assertEquals("ShowgroundEvents", email.getStringExtra(Intent.EXTRA_SUBJECT));
			assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).startsWith(c[1] + "\nStart Date:"));

			share.findViewById(R.id.facebook).performClick();
			// The Facebook share must end with the success toast and a stored access token.
			waitForToast("Successfully Shared");
			assertNotNull(facebook.getAccessToken());

			screen.findViewById(R.id.eventDetailingshare).performClick();
			// The second tap on share is expected to show a dialog whose positive button logs out
			// and clears the token, so the order login-then-logout matters.
			latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			waitForToast("Successfully Loged Out");
			assertNull(facebook.getAccessToken());
		}
	}

	@Test
	public void emptyListsSayTheyWillBeUpdatedSoon() {
		// Each case holds a language, an event with empty lists, and the message the screen is
		// expected to show for it.
		String[][] cases = { { "en", "Fashion Week", "Will be updated soon" }, { "ar", "أسبوع الأزياء", "سيتم تحديثها قريبا" } };
		int[] buttons = { R.id.ll_event_image_gallery, R.id.ll_event_video_gallery, R.id.ll_event_exhibitorslist,
				R.id.eventDetailingmap, R.id.eventDetailingbrochure };
		for (String[] c : cases) {
			language(c[0]);
			EventSearch search = open(EventSearch.class);
			search.findViewById(R.id.Event_SubmitButton).performClick();
			EventSearchList results = open(EventSearchList.class, next(search));
			ListView list = (ListView) results.findViewById(R.id.event_detailsList);
			// The event is reached through a blank search. indexOf gives -1 if the name is missing
			// from the results.
			tapRow(list, rowTexts(list, R.id.EventName).indexOf(c[1]));
			EventDetailing screen = open(EventDetailing.class, next(results));
			for (int button : buttons) {
				// The toast is reset so that each button is checked against its own message.
				// next() is null because no screen is started.
				ShadowToast.reset();
				screen.findViewById(button).performClick();
				assertEquals(c[2], ShadowToast.getTextOfLatestToast());
				assertNull(next(screen));
			}
		}
	}
}
