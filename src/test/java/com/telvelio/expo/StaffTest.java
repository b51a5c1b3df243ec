/*
 * Tests the staff path from sign-in on StafLoginHome through the survey list and event list to the
 * survey web form, in both languages. signIn types the two fields and taps submit. signInAndWait
 * uses the working credentials and waits for the success toast, after which next yields the staff
 * home intent. surveyUrl chains these steps and returns the URL the form's web view loaded, so
 * tests compare whole URLs carrying the survey id, form type, language and user. The refusal test
 * covers empty fields, wrong credentials, an unreachable server and leaving during sign-in.
 */
package com.telvelio.expo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.syravel.util.AppConstants;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

@RunWith(RobolectricTestRunner.class)
public class StaffTest extends Venue {

	/**
	 * Returns the login screen so callers can read the toasts it raised or the intent it started.
	 */
	static StafLoginHome signIn(String user, String password) {
		StafLoginHome login = open(StafLoginHome.class);
		((EditText) login.findViewById(R.id.staffLoginUserNmae)).setText(user);
		((EditText) login.findViewById(R.id.staffLoginPassword)).setText(password);
		login.findViewById(R.id.staffLoginSubmit).performClick();
		return login;
	}

	static StafLoginHome signInAndWait() {
		// Toasts are reset first so an earlier success toast cannot satisfy the wait at once.
		ShadowToast.reset();
		StafLoginHome login = signIn("staff", "expo2026");
		waitForToast("Login is Successfull");
		return login;
	}

	/** Signs in, opens a survey row and an event, and returns the survey page's url. */
	static String surveyUrl(String language, int survey, String event) {
		language(language);
		Intent staffHome = next(signInAndWait());
		// The signed-in name is passed on as the userName extra, matching the user=staff parameter
		// expected in the survey URLs.
		assertEquals("staff", staffHome.getStringExtra("userName"));

		StaffLogin surveys = open(StaffLogin.class, staffHome);
		ListView rows = (ListView) surveys.findViewById(R.id.staffLoginlistView);
		tapRow(rows, survey);
		LoadEventList events = open(LoadEventList.class, next(surveys));
		ListView list = (ListView) events.findViewById(R.id.loadEventList);
		// The row is found by its shown event name rather than by a fixed position.
		int row = rowTexts(list, R.id.EventName).indexOf(event);
		tapRow(list, row);
		StaffLoginWebView form = open(StaffLoginWebView.class, next(events));
		return shadowOf((WebView) form.findViewById(R.id.staffLoginwebView)).getLastLoadedUrl();
	}

	@Test
	public void staffSignInOpensSurveysOfUpcomingEvents() {
		language("en");
		StaffLogin surveys = open(StaffLogin.class, next(signInAndWait()));
		ListView rows = (ListView) surveys.findViewById(R.id.staffLoginlistView);
		assertEquals(Arrays.asList("Event Visitor Survey", "Exhibitor Survey"), rowTexts(rows, R.id.title));
		tapRow(rows, 0);
		ListView list = (ListView) open(LoadEventList.class, next(surveys)).findViewById(R.id.loadEventList);
		assertEquals(Arrays.asList("Tech Summit", "Fashion Week"), rowTexts(list, R.id.EventName));

		// Each surveyUrl call signs in again and walks the whole chain from a fresh login screen.
		assertEquals("https://conferenceapp.example/dynamic_form_view.html?id=103&form_type=survey_form&language=en&user=staff",
				surveyUrl("en", 0, "Tech Summit"));
		assertEquals("https://conferenceapp.example/dynamic_form_view.html?id=104&form_type=exhibitor_form&language=en&user=staff",
				surveyUrl("en", 1, "Fashion Week"));

		// rows still belongs to the first survey screen, so tapping row 1 again gives it a fresh
		// event list intent for the leaving check.
		tapRow(rows, 1);
		assertLeavingClosesWaitDialog(LoadEventList.class, next(surveys));

		surveys.findViewById(R.id.StaffLoginLogout).performClick();
		assertEquals(More.class.getName(), next(surveys).getComponent().getClassName());
	}

	@Test
	public void arabicSurveyRowsOpenTheArabicForms() {
		assertEquals("https://conferenceapp.example/dynamic_form_view.html?id=203&form_type=survey_form&language=ar&user=staff",
				surveyUrl("ar", 0, "قمة التكنولوجيا"));
		assertEquals("https://conferenceapp.example/dynamic_form_view.html?id=204&form_type=exhibitor_form&language=ar&user=staff",
				surveyUrl("ar", 1, "أسبوع الأزياء"));
	}

	@Test
	public void signInRefusesEmptyFieldsAndWrongCredentials() {
		language("en");
		StafLoginHome login = signIn("", "expo2026");
		// Either empty field raises the same toast at once, with no wait needed, and starts
		// nothing.
		assertEquals("Please enter  valid Username and Password", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		signIn("staff", "");
		assertEquals("Please enter  valid Username and Password", ShadowToast.getTextOfLatestToast());
		assertNull(next(login));

		login = signIn("staff", "wrong");
		waitForToast("Login failed");
		assertNull(next(login));

		login = signInAndWait();
		// The successful sign-in's intent is taken off the queue so the assertNull below sees only
		// what the next submit starts.
		next(login);
		// With mainurl aimed at port 1 on the loopback address the request cannot connect, so the
		// kept user name and the correct password still end in 'Login failed'.
		AppConstants.mainurl = "http://127.0.0.1:1/";
		((EditText) login.findViewById(R.id.staffLoginPassword)).setText("expo2026");
		login.findViewById(R.id.staffLoginSubmit).performClick();
		waitForToast("Login failed");
		assertNull(next(login));

		// This screen is built through a controller so assertLeavingClosesWaitDialogs can destroy
		// it while the sign-in is held back.
		ActivityController<StafLoginHome> leaving = Robolectric.buildActivity(StafLoginHome.class).setup();
		((EditText) leaving.get().findViewById(R.id.staffLoginUserNmae)).setText("staff");
		((EditText) leaving.get().findViewById(R.id.staffLoginPassword)).setText("expo2026");
		assertLeavingClosesWaitDialogs(leaving, leaving.get().findViewById(R.id.staffLoginSubmit));
	}
}
