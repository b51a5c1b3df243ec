/*
 * Staff sign-in screen that picks the English or Arabic layout from the saved language, reads a
 * user name and password, and posts them to the staff controller on a background task. On a reply
 * whose "result" is "true", it opens StaffLogin with the user name. The field loginResponse
 * carries the server's answer from pushToServer, which runs on the worker thread, to onPostExecute
 * on the UI thread. onPreExecute clears that field so each attempt is judged only on its own
 * reply. Click listeners are attached only when a connection is found at creation, so offline
 * neither button reacts.
 */
package com.telvelio.expo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.syravel.preference.LanguagePreference;
import com.syravel.util.AppConstants;
import com.syravel.util.NetConnectionChecker;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class StafLoginHome extends Activity {

	Context context = this;
	ImageButton staffloginHomeButton, submit;
	EditText staffUserName, staffPassword;

	NetConnectionChecker netConnectionChecker;
	private ProgressDialog progress;

	String Password;
	/**
	 * Holds the name captured at click time; onPostExecute passes this value, not the text field,
	 * to StaffLogin.
	 */
	String UserLoginName;
	String userName;
	/**
	 * Written on the worker thread by pushToServer and read on the UI thread in onPostExecute;
	 * null means no answer was parsed.
	 */
	String loginResponse;

	LanguagePreference languagePreference;
	String currentLanguage;
	TextView HomeButtonText;
	TextView stafflogin_home_title;
	Typeface eagleBold;
	Typeface eagleLight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		languagePreference = new LanguagePreference(context);
		netConnectionChecker = new NetConnectionChecker(context);

		currentLanguage = languagePreference.getCurrentLanguage();

		// Only "en", in any letter case, selects the English layout; every other value gets the
		// Arabic one. Either init method must run before the listeners below, because it binds
		// submit and staffloginHomeButton.
		if (currentLanguage.equalsIgnoreCase("en")) {
			initEnglishUI();
		} else {
			initArabicUI();

		}

		// The check runs once at creation, so a connection that appears later leaves both buttons
		// without listeners until the screen is created again.
		if (!netConnectionChecker.isConnectingToInternet()) {
			Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
		} else {

			// submit posts the entered login data to the web service
			submit.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					userName = staffUserName.getText().toString();
					UserLoginName = userName;
					Password = staffPassword.getText().toString();

					// Both fields must be non-empty; whitespace-only text still counts as entered.
					if (userName.length() > 0 && Password.length() > 0) {
						postToServer(userName, Password);
						// The password is already held in Password and passed as an argument, so
						// clearing the field does not affect the request.
						staffPassword.setText("");

					} else {
						if (userName.length() <= 0) {
							Toast.makeText(context, "Please enter  valid Username and Password", Toast.LENGTH_SHORT)
									.show();
						} else if (Password.length() <= 0) {
							Toast.makeText(context, "Please enter  valid Username and Password", Toast.LENGTH_SHORT)
									.show();
						}
					}

				}

			});

			staffloginHomeButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(StafLoginHome.this, HomePage.class);
					startActivity(intent);
				}
			});

		}

	}

	private void postToServer(final String userName, final String password) {

		try {

			AsyncTask<URL, Integer, Void> executeAsyncTask = new AsyncTask<URL, Integer, Void>() {

				@Override
				protected Void doInBackground(URL... params) {

					try {

						// Any network or JSON exception is only printed, leaving loginResponse
						// null, which onPostExecute reports as "Login failed".
						pushToServer(userName, password);

					} catch (Exception e) {
						e.printStackTrace();
					}

					return null;
				}

				protected void onPreExecute() {
					super.onPreExecute();
					// A failed attempt must not find an earlier attempt's answer.
					loginResponse = null;
					progress = new ProgressDialog(context);
					progress.setMessage("Please Wait...");
					progress.setCancelable(false);
					progress.setIndeterminate(true);
					progress.show();

				}

				protected void onPostExecute(Void result) {
					super.onPostExecute(result);
					progress.dismiss();

					if (loginResponse == null) {
						Toast.makeText(context, "Login failed", Toast.LENGTH_SHORT).show();
					} else {
						// Only the string "true" in any case counts as success, so "TRUE" opens
						// StaffLogin while "1" or "false" shows the failure toast.
						if (loginResponse.equalsIgnoreCase("true")) {
							Toast.makeText(context, "Login is Successfull", Toast.LENGTH_SHORT).show();

							Intent intent = new Intent(StafLoginHome.this, StaffLogin.class);
							Bundle bundle = new Bundle();
							bundle.putString("userName", UserLoginName);
							intent.putExtras(bundle);
							startActivity(intent);

						} else {
							Toast.makeText(context, "Login failed", Toast.LENGTH_SHORT).show();

						}
					}

				}

			};

			// doInBackground ignores its parameters, so a null URL is passed only to satisfy the
			// signature.
			executeAsyncTask.execute((URL) null);

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * Runs on the worker thread: it sends action=loginStaff, username and password as a
	 * URL-encoded form POST, reads the whole reply body, parses it as a JSON object and stores its
	 * "result" string.
	 */
	private void pushToServer(String userName, String password) throws ClientProtocolException, Exception {

		String result = "";

		StringBuilder builder = new StringBuilder();
		HttpClient client = new DefaultHttpClient();

		String postURL = AppConstants.mainurl + "admin/controller/staff.php";

		HttpPost httppost = new HttpPost(postURL);

		// The capacity of 2 is only an initial size; the list grows to hold the three pairs.
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);

		nameValuePairs.add(new BasicNameValuePair("action", "loginStaff"));
		nameValuePairs.add(new BasicNameValuePair("username", userName));
		nameValuePairs.add(new BasicNameValuePair("password", password));

		httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

		HttpResponse response = client.execute(httppost);

		StatusLine statusLine = response.getStatusLine();
		int statusCode = statusLine.getStatusCode();

		// The body is read whatever the status code; a body that is not a JSON object makes the
		// constructor below throw, so loginResponse keeps the null that onPreExecute set.
		HttpEntity entityResponse = response.getEntity();
		InputStream content = entityResponse.getContent();

		BufferedReader reader = new BufferedReader(new InputStreamReader(content));
		String line;

		// readLine drops line breaks, so the lines are joined with no separator; JSON parsing does
		// not depend on them.
		while ((line = reader.readLine()) != null) {
			builder.append(line);
		}

		result = builder.toString();

		content.close();

		JSONObject json = new JSONObject(result);

		// getString throws JSONException when "result" is missing, so loginResponse then stays
		// null.
		loginResponse = json.getString("result");

	}

	/**
	 * Loads the English layout and two fonts from assets, and binds the views that onCreate and
	 * the listeners use.
	 */
	private void initEnglishUI() {
		setContentView(R.layout.stafflogin_home);
		eagleBold = Typeface.createFromAsset(getAssets(), "eaglebold.ttf");
		eagleLight = Typeface.createFromAsset(getAssets(), "eaglelight.otf");

		staffUserName = (EditText) findViewById(R.id.staffLoginUserNmae);
		staffPassword = (EditText) findViewById(R.id.staffLoginPassword);
		submit = (ImageButton) findViewById(R.id.staffLoginSubmit);

		stafflogin_home_title = (TextView) findViewById(R.id.stafflogin_home_title);
		stafflogin_home_title.setTypeface(eagleBold);
		staffUserName.setTypeface(eagleLight);
		staffPassword.setTypeface(eagleLight);

		staffloginHomeButton = (ImageButton) findViewById(R.id.staffloginHomeButton);
		HomeButtonText = (TextView) findViewById(R.id.HomeButtonText);
		HomeButtonText.setTypeface(eagleLight);

	}

	/**
	 * Uses the same view ids in the Arabic layout, with a single font for every text view.
	 */
	private void initArabicUI() {

		setContentView(R.layout.staff_login_home_arabic);
		Typeface trado_arabic = Typeface.createFromAsset(getAssets(), "Byagut.ttf");

		staffUserName = (EditText) findViewById(R.id.staffLoginUserNmae);
		staffPassword = (EditText) findViewById(R.id.staffLoginPassword);

		staffUserName.setTypeface(trado_arabic);
		staffPassword.setTypeface(trado_arabic);

		submit = (ImageButton) findViewById(R.id.staffLoginSubmit);

		stafflogin_home_title = (TextView) findViewById(R.id.stafflogin_home_title);
		stafflogin_home_title.setTypeface(trado_arabic);
		staffloginHomeButton = (ImageButton) findViewById(R.id.staffloginHomeButton);
		HomeButtonText = (TextView) findViewById(R.id.HomeButtonText);
		HomeButtonText.setTypeface(trado_arabic);

	}

	@Override
	protected void onDestroy() {
		// A wait dialog still shown goes with the screen; its task's later dismiss does nothing.
		if (progress != null) progress.dismiss();
		super.onDestroy();
	}
}
