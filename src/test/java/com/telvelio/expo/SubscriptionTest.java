/*
 * Covers the profile form in its two forms: the dialog SplashScreen shows on the first language
 * tap after SharedPreference.resetStatus, and the Registration screen. fill drives either one
 * through seven view ids in a fixed order. DIALOG_FIELDS and REGISTRATION_FIELDS must therefore
 * both list name, status, sex, birth date, industry, email and mobile in that order. After a
 * submit, assertStoredProfile reads the last profile the VenueServer received and checks its
 * fields. Failure paths aim AppConstants.mainurl at an unreachable address, and leaving paths hand
 * a controller to Venue.assertLeavingClosesWaitDialogs.
 */
package com.telvelio.expo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.syravel.preference.LanguagePreference;
import com.syravel.preference.SharedPreference;
import com.syravel.util.AppConstants;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest extends Venue {

	/** Fills a subscription form the way a user does: typing, and the three pickers. */
	static void fill(android.view.View form, int[] ids, String name, String status) {
		((EditText) form.findViewById(ids[0])).setText(name);
		((EditText) form.findViewById(ids[1])).setText(status);
		// ids[2] opens the sex dialog; choosing sex_male is what reaches the server as sex "1".
		form.findViewById(ids[2]).performClick();
		latestDialog().findViewById(R.id.sex_male).performClick();
		form.findViewById(ids[3]).performClick();
		DatePickerDialog picker = (DatePickerDialog) latestDialog();
		// DatePicker months count from zero, so month 4 is May, and the form writes the date
		// unpadded as 1990-5-7.
		picker.updateDate(1990, 4, 7);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		form.findViewById(ids[4]).performClick();
		ListView industries = (ListView) latestDialog().findViewById(R.id.industrySegmentlistView);
		// The industry list fills in the background, so fill waits for rows before tapping row 1,
		// the row assertStoredProfile expects to be Food.
		waitForRows(industries);
		tapRow(industries, 1);
		((EditText) form.findViewById(ids[5])).setText("layla@example.org");
		((EditText) form.findViewById(ids[6])).setText("+15550123456");
	}

	static final int[] DIALOG_FIELDS = { R.id.fullName, R.id.socialStatus, R.id.sex, R.id.birthDay,
			R.id.interestedIndustry, R.id.emailsss, R.id.mobiles };
	static final int[] REGISTRATION_FIELDS = { R.id.regfullName, R.id.regsocialStatus, R.id.regsex, R.id.regDOB,
			R.id.regindustrialStatus, R.id.emails, R.id.mobile };

	static void assertStoredProfile(String name, String status) {
		// Only the newest profile is checked, so the submit must have reached the server first;
		// with no profiles stored, get(-1) throws.
		Map<String, String> profile = server.profiles.get(server.profiles.size() - 1);
		assertEquals(name, profile.get("fullname"));
		assertEquals(status, profile.get("socialstatus"));
		assertEquals("1", profile.get("sex"));
		assertEquals("1990-5-7", profile.get("dob"));
		assertEquals("Food", profile.get("industry"));
		assertEquals("layla@example.org", profile.get("email"));
	}

	@Test
	public void firstLanguageTapOpensTheSubscriptionFormLaterTapsOpenHome() {
		int[] buttons = { R.id.ButtonEnglish, R.id.ButtonArabic };
		String[] languages = { "en", "ar" };
		String[] nameHints = { "Full name", "الاسم الكامل" };
		for (int i = 0; i < 2; i++) {
			// Resetting the status makes the next language tap count as a first tap, which shows
			// the form instead of opening home.
			new SharedPreference(RuntimeEnvironment.getApplication()).resetStatus();
			SplashScreen screen = open(SplashScreen.class);
			screen.findViewById(buttons[i]).performClick();
			// The tap stores the chosen language, and the hint check below shows the form is built
			// in that language.
			assertEquals(languages[i], new LanguagePreference(screen).getCurrentLanguage());
			AlertDialog form = latestDialog();
			assertEquals(nameHints[i], ((EditText) form.findViewById(R.id.fullName)).getHint().toString());

			// Closing without submitting still opens HomePage; a later tap of the same button also
			// goes home, and latestDialog is still this form, so no new dialog was shown.
			form.findViewById(R.id.closeButton).performClick();
			assertOpens(HomePage.class, screen);
			screen.findViewById(buttons[i]).performClick();
			assertOpens(HomePage.class, screen);
			assertSame(form, latestDialog());
		}
	}

	@Test
	public void subscriptionFormStoresTheProfileAndOpensHome() {
		String[][] cases = { { "en", "Layla Ahmed", "Married" }, { "ar", "ليلى أحمد", "متزوجة" } };
		for (String[] c : cases) {
			new SharedPreference(RuntimeEnvironment.getApplication()).resetStatus();
			SplashScreen screen = open(SplashScreen.class);
			screen.findViewById(c[0].equals("en") ? R.id.ButtonEnglish : R.id.ButtonArabic).performClick();
			AlertDialog form = latestDialog();
			// The dialog's decor view is the root under which fill looks up every field id.
			fill(form.getWindow().getDecorView(), DIALOG_FIELDS, c[1], c[2]);
			assertEquals("1990-5-7", ((EditText) form.findViewById(R.id.birthDay)).getText().toString());

			// Toasts are reset so the wait below cannot match a success toast left over from the
			// previous case.
			ShadowToast.reset();
			form.findViewById(R.id.Submit).performClick();
			waitForToast("Successfully added");
			assertOpens(HomePage.class, screen);
			assertStoredProfile(c[1], c[2]);
		}
		// The industry button and Submit each start background work with a wait dialog; destroying
		// the splash screen while that work is held must close the dialog.
		for (int button : new int[] { R.id.interestedIndustry, R.id.Submit }) {
			new SharedPreference(RuntimeEnvironment.getApplication()).resetStatus();
			ActivityController<SplashScreen> leaving = Robolectric.buildActivity(SplashScreen.class).setup();
			leaving.get().findViewById(R.id.ButtonEnglish).performClick();
			AlertDialog form = latestDialog();
			fill(form.getWindow().getDecorView(), DIALOG_FIELDS, "Layla Ahmed", "Married");
			assertLeavingClosesWaitDialogs(leaving, form.findViewById(button));
		}
	}

	@Test
	public void registrationScreenStoresTheProfile() {
		String[][] cases = { { "en", "Omar Said", "Single" }, { "ar", "عمر سعيد", "أعزب" } };
		for (String[] c : cases) {
			language(c[0]);
			Registration screen = open(Registration.class);
			fill(screen.getWindow().getDecorView(), REGISTRATION_FIELDS, c[1], c[2]);

			screen.findViewById(R.id.registrationSubmit).performClick();
			waitForToast("Successfully added");
			assertStoredProfile(c[1], c[2]);
			// A successful send empties the form, so the name field reads as an empty string
			// afterwards.
			assertEquals("", ((TextView) screen.findViewById(R.id.regfullName)).getText().toString());
		}
		// No language is stored here, so Arabic from the last loop case still applies.
		Registration screen = open(Registration.class);
		fill(screen.getWindow().getDecorView(), REGISTRATION_FIELDS, "Omar Said", "Single");
		screen.findViewById(R.id.registrationSubmit).performClick();
		waitForToast("Successfully added");
		// The form is filled again because the success emptied it; the send then fails, and the
		// typed name must stay in place.
		fill(screen.getWindow().getDecorView(), REGISTRATION_FIELDS, "Omar Said", "Single");
		AppConstants.mainurl = "http://127.0.0.1:1/";
		screen.findViewById(R.id.registrationSubmit).performClick();
		waitForToast("Failed, please try again");
		assertEquals("Omar Said", ((TextView) screen.findViewById(R.id.regfullName)).getText().toString());

		// mainurl is restored by hand because @Before sets it only at the start of each test.
		AppConstants.mainurl = server.url();
		for (int button : new int[] { R.id.regindustrialStatus, R.id.registrationSubmit }) {
			ActivityController<Registration> leaving = Robolectric.buildActivity(Registration.class).setup();
			fill(leaving.get().getWindow().getDecorView(), REGISTRATION_FIELDS, "Omar Said", "Single");
			assertLeavingClosesWaitDialogs(leaving, leaving.get().findViewById(button));
		}
	}

	@Test
	public void subscriptionFormRejectsWhatTheCodeChecks() {
		SplashScreen screen = open(SplashScreen.class);
		screen.findViewById(R.id.ButtonEnglish).performClick();
		AlertDialog form = latestDialog();
		form.findViewById(R.id.Submit).performClick();
		// An empty form is refused with a toast shown at once, before any wait.
		assertEquals("Please enter  all fields", ShadowToast.getTextOfLatestToast());

		// A digit in the name is refused first; once the name is fixed, a digit in the status is
		// refused next.
		fill(form.getWindow().getDecorView(), DIALOG_FIELDS, "Layla 2", "Married");
		form.findViewById(R.id.Submit).performClick();
		assertEquals("Please enter valid name", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.fullName)).setText("Layla");
		((EditText) form.findViewById(R.id.socialStatus)).setText("Married 3");
		form.findViewById(R.id.Submit).performClick();
		assertEquals("Please enter valid socialstatus", ShadowToast.getTextOfLatestToast());

		// The profile count is taken before the failing send so the test can show that nothing new
		// was stored.
		int stored = server.profiles.size();
		AppConstants.mainurl = "http://127.0.0.1:1/";
		((EditText) form.findViewById(R.id.socialStatus)).setText("Married");
		form.findViewById(R.id.Submit).performClick();
		waitForToast("Failed, please try again");
		assertNull(next(screen));
		assertEquals(stored, server.profiles.size());
	}

	@Test
	public void withoutNetworkTheLanguageButtonsOnlyToast() {
		offline();
		SplashScreen screen = open(SplashScreen.class);
		// Opening the screen offline toasts at once.
		assertEquals("No internet cinnection is available", ShadowToast.getTextOfLatestToast());
		screen.findViewById(R.id.ButtonEnglish).performClick();
		// Offline, the language button neither stores a language nor starts a screen.
		assertNull(new LanguagePreference(screen).getCurrentLanguage());
		assertNull(next(screen));
	}

	@Test
	public void withoutNetworkRegistrationPickersStillOfferTodayAndTheIndustries() {
		language("en");
		offline();
		Registration screen = open(Registration.class);
		screen.findViewById(R.id.regDOB).performClick();
		// Offline, the birth date picker still opens on the current year, and the industry list
		// still fills with rows.
		assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR),
				((DatePickerDialog) latestDialog()).getDatePicker().getYear());
		screen.findViewById(R.id.regindustrialStatus).performClick();
		waitForRows((ListView) latestDialog().findViewById(R.id.industrySegmentlistView));
	}
}
