/*
 * Drives the About Us, Visitor Info and Contact Us screens in English and Arabic with Robolectric,
 * against the VenueServer that Venue points the app at. assertRowsOpenPages is the shared path for
 * the two list screens. It reads the row titles, then taps each row and follows the started intent
 * into the web-view screen. It waits until the page HTML has been loaded and checks its heading.
 * The contact test follows each button's outgoing intent and the share dialog's sign-in and
 * sign-out, and the offline test expects each screen to show only a connectivity toast.
 */
package com.telvelio.expo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.syravel.preference.FacebookSharedPreference;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest extends Venue {

	/** Opens each row of a list and checks the CMS page its screen shows. */
	static void assertRowsOpenPages(Activity list, int listId, Class<? extends Activity> screen, int webViewId,
			List<String> titles, List<String> headings) {
		ListView rows = (ListView) list.findViewById(listId);
		// titles and headings are parallel lists: row i must show titles.get(i) and its page must
		// start with headings.get(i), so headings needs at least as many entries as titles.
		assertEquals(titles, rowTexts(rows, R.id.title));
		for (int i = 0; i < titles.size(); i++) {
			tapRow(rows, i);
			// next idles the main looper before taking the started intent; if the row started
			// nothing, the null intent makes the following line throw.
			Intent intent = next(list);
			assertEquals(screen.getName(), intent.getComponent().getClassName());
			final WebView page = (WebView) open(screen, intent).findViewById(webViewId);
			// The page HTML arrives from a background load, so the test polls for up to
			// Venue.waitFor's fifteen seconds until loadDataWithBaseURL has been called.
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return shadowOf(page).getLastLoadDataWithBaseURL() != null;
				}
			});
			String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
			// The HTML itself is the failure message, so a mismatch shows what the page began
			// with; only the opening tags and heading are compared, for example
			// "<html><body><h1>History</h1>".
			assertEquals(html, true, html.startsWith("<html><body><h1>" + headings.get(i) + "</h1>"));
		}
	}

	@Test
	public void aboutRowsOpenTheirCmsPages() {
		language("en");
		assertRowsOpenPages(open(AboutUs.class), R.id.aboutUslistView1, AboutUsWebView.class, R.id.AboutUswebView,
				Arrays.asList("History", "Services", "Facilities"), Arrays.asList("History", "Services", "Facilities"));
		language("ar");
		assertRowsOpenPages(open(AboutUs.class), R.id.aboutUslistView1, AboutUsWebView.class, R.id.AboutUswebView,
				Arrays.asList("تاريخ المركز", "الخدمات", "المرافق"), Arrays.asList("تاريخ المركز", "الخدمات", "المرافق"));
	}

	@Test
	public void visitorInfoRowsOpenTheirCmsPages() {
		language("en");
		// In English the list titles use '&' while the page headings spell out 'and', which is why
		// the two lists are given separately.
		assertRowsOpenPages(open(VisitorInfo.class), R.id.visitorinfolistView, VisitorInfoWebView.class, R.id.visitorInfowebView,
				Arrays.asList("About Sharjah", "Travel & Visa Info", "Hotels & Shopping"),
				Arrays.asList("About Sharjah", "Travel and Visa Info", "Hotels and Shopping"));
		language("ar");
		assertRowsOpenPages(open(VisitorInfo.class), R.id.visitorinfolistView, VisitorInfoWebView.class, R.id.visitorInfowebView,
				Arrays.asList("عن الشارقة", "السفر و التأشيرات", "الفنادق و التسوق"),
				Arrays.asList("عن الشارقة", "السفر و التأشيرات", "الفنادق و التسوق"));
	}

	@Test
	public void contactCallsMapsEnquiresAndShares() {
		// Both languages run in one test because each screen is opened only after language() has
		// stored the language for that pass.
		for (String language : new String[] { "en", "ar" }) {
			language(language);
			ContactUs contact = open(ContactUs.class);
			contact.findViewById(R.id.contactUs_CallButton).performClick();
			Intent call = next(contact);
			assertEquals(Intent.ACTION_CALL, call.getAction());
			assertEquals("tel:+15550100000", call.getDataString());

			contact.findViewById(R.id.contactUs_MapButton).performClick();
			assertEquals("http://maps.google.com/maps?daddr=0.000000,0.000000", next(contact).getDataString());

			contact.findViewById(R.id.contactUs_EnquiryButton).performClick();
			ContactUsWebView enquiry = open(ContactUsWebView.class, next(contact));
			// The enquiry form URL ends with the current language, so the Arabic pass expects
			// language=ar.
			assertEquals("https://forms.example/dynamic_form_view.html?form_type=enquiry_form&language=" + language,
					shadowOf((WebView) enquiry.findViewById(R.id.ContactUswebView)).getLastLoadedUrl());

			// The preference is created before the taps and read after each one: the first share
			// tap's Facebook row must store an access token, and the second tap's positive button
			// must remove it.
			FacebookSharedPreference facebook = new FacebookSharedPreference(contact);
			contact.findViewById(R.id.contactUs_ShareButton).performClick();
			latestDialog().findViewById(R.id.facebook).performClick();
			assertNotNull(facebook.getAccessToken());
			contact.findViewById(R.id.contactUs_ShareButton).performClick();
			latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// The test waits for the logout toast before reading the token, so the sign-out has
			// finished by the time the token is checked.
			waitForToast("Successfully Loged Out");
			assertNull(facebook.getAccessToken());
		}
	}

	@Test
	public void withoutNetworkTheseScreensOnlyToast() {
		language("en");
		// Clearing the active network info is what every screen below sees as having no
		// connection.
		offline();

		AboutUs about = open(AboutUs.class);
		assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
		// Offline, the list never gets an adapter, and the home button starts no screen either.
		assertNull(((ListView) about.findViewById(R.id.aboutUslistView1)).getAdapter());
		about.findViewById(R.id.imageButtonHome).performClick();
		assertNull(next(about));

		// Toasts are reset between screens so each assertion reads the toast raised by its own
		// screen, not the one before.
		ShadowToast.reset();
		ContactUs contact = open(ContactUs.class);
		assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
		// Every contact button, home included, is tapped, and none of them may start an activity.
		for (int button : new int[] { R.id.contactUs_CallButton, R.id.contactUs_MapButton, R.id.contactUs_EnquiryButton,
				R.id.contactUs_ShareButton, R.id.contactUsHomeButton }) {
			contact.findViewById(button).performClick();
			assertNull(next(contact));
		}

		ShadowToast.reset();
		VisitorInfo visitorInfo = open(VisitorInfo.class);
		ListView rows = (ListView) visitorInfo.findViewById(R.id.visitorinfolistView);
		// tapRow needs an adapter, so the test expects Visitor Info's rows to exist offline; it is
		// the page screen that toasts and loads no HTML.
		tapRow(rows, 0);
		VisitorInfoWebView page = open(VisitorInfoWebView.class, next(visitorInfo));
		assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf((WebView) page.findViewById(R.id.visitorInfowebView)).getLastLoadDataWithBaseURL());
	}
}
