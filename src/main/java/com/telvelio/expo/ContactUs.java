/*
 * Shows the contact screen in English or Arabic and wires its buttons to go home, dial a fixed
 * number, open map directions, open the enquiry form screen and open a share dialog. onCreate
 * reads the saved language, lets initEnglishUI or initArabicUI inflate the matching layout and
 * fill the shared view fields, and only then attaches the button listeners. It attaches none of
 * them when there is no internet connection. In the share dialog, the Facebook entry starts
 * loginToFacebook when no token is stored, and a successful login writes the token and expiry to
 * FacebookSharedPreference. The dialog's Logout button clears those stored values, and postToWall
 * reads the token back. Calls to Facebook run in AsyncTask background threads, and their toasts
 * appear afterwards on the UI thread.
 */
package com.telvelio.expo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.syravel.preference.FacebookSharedPreference;
import com.syravel.preference.LanguagePreference;
import com.syravel.util.NetConnectionChecker;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class ContactUs extends Activity {

	/**
	 * The field initializer captures the activity itself when it is constructed, and every Context
	 * use below, including toasts and the Facebook calls, goes through it.
	 */
	Context context = this;
	ImageButton contactUs_HomeButton, contactUs_EnquiryButton, contactUs_ShareButton,
			contactUs_MapButton, contactUs_CallButton;

	TextView title, address, place, teltitle, fax, email, web,
			contactUs_ShareButtonText, contactUsHomeButtonText,contactUs_title,
			contactUs_EnquiryButtonText, contactUs_MapButtonText,
			contactUs_CallButtonText;

	/**
	 * The call button dials this as a tel: URI.
	 */
	String phoneNumber = "+15550100000";
	LanguagePreference languagePreference;
	String currentLanguage;

	Typeface eagleBold, eagleLight;

	private static String APP_ID = "YOUR_FACEBOOK_APP_ID";
	
	/**
	 * These permissions are passed to facebook.authorize when a new login is needed.
	 */
	private static final String[] PERMISSIONS = new String[] {"user_photos",
		"email", "publish_stream" };

	NetConnectionChecker netConnectionChecker;
	
	/**
	 * Created with the activity, so it exists before onCreate; loginToFacebook fills its session
	 * token and expiry from preferences.
	 */
	private Facebook facebook = new Facebook(APP_ID);

	String FILENAME = "AndroidSSO_data";

	String posted = "Gudmorning";

	private LayoutInflater inflater;

	EditText facebookbutton, twitterbutton, emailsharebutton;

	String response;

	Button login, logout, post;

	String access_token;

	/**
	 * Persistent store of the Facebook token and expiry, created in onCreate, so the dialog and
	 * login code can only work after onCreate has run.
	 */
	FacebookSharedPreference preference;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both title-bar removal and the fullscreen flag are requested before setContentView,
		// which the init methods call next.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		languagePreference = new LanguagePreference(context);
		currentLanguage = languagePreference.getCurrentLanguage();

		// Any language code other than "en" (case ignored) gets the Arabic layout.
		if (currentLanguage.equalsIgnoreCase("en")) {
			initEnglishUI();
		} else {
			initArabicUI();
		}
		preference = new FacebookSharedPreference(context);
		netConnectionChecker = new NetConnectionChecker(context);
		// Without a connection only a toast appears and no listener is attached, so every button
		// on the screen does nothing until the activity is created again.
		if (!netConnectionChecker.isConnectingToInternet()) {
			Toast.makeText(context, "Please Check Your Internet Connection",
					Toast.LENGTH_SHORT).show();
		} else {

			contactUs_HomeButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent goHome = new Intent(ContactUs.this, HomePage.class);
					startActivity(goHome);
				}
			});

			contactUs_CallButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// ACTION_CALL places the call directly instead of opening the dialer, which
					// Android allows only with the CALL_PHONE permission.
					final Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse("tel:" + phoneNumber));
					startActivity(callIntent);
				}
			});

			contactUs_MapButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Builds a Google Maps directions URL whose destination (daddr) is a
					// latitude,longitude pair, and ACTION_VIEW lets whichever app handles the URL
					// open it.
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://maps.google.com/maps?daddr="
									+ "0.000000" + "," + "0.000000"));
					context.startActivity(intent);
				}
			});

			contactUs_EnquiryButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// ContactUsWebView picks its own form language from the same language
					// preference.
					Intent intent = new Intent(ContactUs.this,
							ContactUsWebView.class);
					startActivity(intent);
				}
			});

			contactUs_ShareButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showDialog();
				}
			});

		}

	}

	/**
	 * Builds the share dialog with a title and buttons in the current language, shows it, then
	 * fills and wires the share fields inside the inflated view. The fields are looked up after
	 * show(), but they belong to loginView, which was inflated here, so they already exist.
	 */
	private void showDialog() {
		final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated with no parent, and setView below makes the dialog its container.
		final View loginView = inflater.inflate(
				R.layout.fb_twitter_sharing_dialog, null);

		if (currentLanguage.equalsIgnoreCase("en")) {
			dialog.setTitle("Share To");

			// The positive button is labelled Logout: it clears the stored token at once, then
			// logs out of Facebook on a background thread.
			dialog.setPositiveButton("Logout",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int whichButton) {
							// Cleared before the network logout, so the stored token is gone even
							// if facebook.logout throws.
							preference.resetAccessToken();
							try {
								new AsyncTask<URL, Integer, Void>() {

									@Override
									protected Void doInBackground(
											URL... params) {

										try {
											// The logout uses the network, so it runs in
											// doInBackground off the UI thread; a failure is only
											// printed.
											facebook.logout(context);
										} catch (Exception e) {
											e.printStackTrace();
										}

										return null;
									}

									@Override
									protected void onPostExecute(Void result) {
										super.onPostExecute(result);
										// Here dialog is the DialogInterface passed to onClick,
										// which shadows the builder of the same name.
										dialog.dismiss();
										Toast.makeText(
												context,
												"Successfully Loged Out",
												Toast.LENGTH_SHORT).show();

									}

								}.execute((URL) null);
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					});
			dialog.setNegativeButton("Cancel", null);
		}
		else {

			// The Arabic branch mirrors the English one, using string resources in place of
			// literals, and its logout steps are identical.
			dialog.setTitle(R.string.Share);

			dialog.setPositiveButton(R.string.Logout,
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int whichButton) {
							preference.resetAccessToken();
							try {
								new AsyncTask<URL, Integer, Void>() {

									@Override
									protected Void doInBackground(
											URL... params) {

										try {
											facebook.logout(context);
										} catch (Exception e) {
											e.printStackTrace();
										}

										return null;
									}

									@Override
									protected void onPostExecute(Void result) {
										super.onPostExecute(result);
										dialog.dismiss();
										Toast.makeText(
												context,
												"Successfully Loged Out",
												Toast.LENGTH_SHORT).show();

									}

								}.execute((URL) null);
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					});
			dialog.setNegativeButton(R.string.Cancel, null);
		}
		dialog.setView(loginView);

		final AlertDialog dialogue = dialog.create();
		dialogue.show();

		// The share entries are EditText views used as tappable labels; English gets literal text
		// and Arabic gets string resources.
		facebookbutton = (EditText) loginView.findViewById(R.id.facebook);
		if (currentLanguage.equalsIgnoreCase("en")) {
			facebookbutton.setText("           Facebook");
		}
		else{
			facebookbutton.setText(R.string.Facebook);
		}
		twitterbutton = (EditText) loginView.findViewById(R.id.twitter);
		if (currentLanguage.equalsIgnoreCase("en")) {
			twitterbutton.setText("           Twitter");
		}
		else{
			twitterbutton.setText(R.string.twitter_ar);
		}

		emailsharebutton = (EditText) loginView.findViewById(R.id.emailshare);
		if (currentLanguage.equalsIgnoreCase("en")) {
			emailsharebutton.setText("           Email");
		}
		else{
			emailsharebutton.setText(R.string.email_ar);
		}

		facebookbutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// A login starts only when no token is stored, and with a stored token a tap
					// just closes the dialog. If loginToFacebook throws, the catch swallows the
					// exception and dismiss is skipped.
					if (preference.getAccessToken() == null) {

						loginToFacebook();
					}
					dialogue.dismiss();
				} catch (Exception e) {
				}
			}
		});

	}

	/**
	 * Loads the stored token and expiry into the Facebook session and starts the authorize flow
	 * only if the session is then not valid. For example, a stored token whose expiry has passed
	 * makes isSessionValid false, so authorize runs again with PERMISSIONS.
	 */
	private void loginToFacebook() {

		access_token = preference.getAccessToken();
		Long expires = preference.getAccessExpires();

		// Token is available

		if (access_token != null) {
			facebook.setAccessToken(access_token);
			Log.d("FB Sessions", "" + facebook.isSessionValid());
		}

		// An expiry of 0 is not applied, which leaves the session's own expiry as it was.
		if (expires != 0) {
			facebook.setAccessExpires(expires);
		}

		// If it's not available or is expired, start the authorize process
		if (!facebook.isSessionValid()) {
			// authorize is given this activity. Only onComplete acts; errors and cancel leave the
			// preferences untouched.
			facebook.authorize(this, PERMISSIONS, new Facebook.DialogListener() {

				@Override
				public void onFacebookError(FacebookError fberror) {

				}

				@Override
				public void onError(DialogError e) {

				}

				@Override
				public void onComplete(Bundle values) {

					// Save the Access Token on after successful login
					preference.storeAccessToken(facebook.getAccessToken(),
							facebook.getAccessExpires());
					preference.getAccessToken();

				}

				@Override
				public void onCancel() {

				}
			});
		}

	}

	/**
	 * Posts a message to the user's Facebook feed on a background thread. The message is
	 * eventName, a newline, then "Start Date:" plus eventStartDate; for example "Expo" and "D1"
	 * give "Expo\nStart Date:D1". Every exception is caught and printed, so onPostExecute shows
	 * its toast whether or not the request succeeded.
	 */
	public void postToWall(final String eventName, final String eventStartDate) {

		new AsyncTask<URL, Integer, Void>() {

			@Override
			protected Void doInBackground(URL... params) {
				try {
					try {
						
						Bundle parameters = new Bundle();
						// The token comes from preferences, not from the facebook object, so it is
						// whatever loginToFacebook last stored.
						parameters.putString("access_token", preference.getAccessToken());
						parameters.putString("message", eventName + "\n" +"Start Date:"+ eventStartDate);

						// The result of the "me" request is discarded, and only the feed POST
						// carries the parameters.
						facebook.request("me");
						facebook.request("me/feed", parameters, "POST");
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (MalformedURLException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				Toast.makeText(context, "Successfully Shared",
						Toast.LENGTH_SHORT).show();

			}

		}.execute((URL) null);

	}

	/**
	 * Inflates the English layout and binds the view fields that onCreate relies on.
	 * setContentView must come first, or findViewById returns null. Both init methods bind the
	 * same IDs, so both layouts must contain them.
	 */
	private void initEnglishUI() {

		setContentView(R.layout.contact_us);

		// The fonts load from the app's assets folder: eagleBold styles the screen title and
		// eagleLight every other label.
		eagleBold = Typeface.createFromAsset(getAssets(), "eaglebold.ttf");
		eagleLight = Typeface.createFromAsset(getAssets(), "eaglelight.otf");
		contactUs_title = (TextView)findViewById(R.id.contactUs_title);
		contactUs_title.setTypeface(eagleBold);

		contactUs_HomeButton = (ImageButton) findViewById(R.id.contactUsHomeButton);
		contactUs_EnquiryButton = (ImageButton) findViewById(R.id.contactUs_EnquiryButton);
		contactUs_ShareButton = (ImageButton) findViewById(R.id.contactUs_ShareButton);
		contactUs_MapButton = (ImageButton) findViewById(R.id.contactUs_MapButton);
		contactUs_CallButton = (ImageButton) findViewById(R.id.contactUs_CallButton);

		title = (TextView) findViewById(R.id.title);
		address = (TextView) findViewById(R.id.address);
		place = (TextView) findViewById(R.id.place);
		teltitle = (TextView) findViewById(R.id.teltitle);
		fax = (TextView) findViewById(R.id.fax);
		email = (TextView) findViewById(R.id.email);
		web = (TextView) findViewById(R.id.web);
		
		title.setTypeface(eagleLight);
		address.setTypeface(eagleLight);
		place.setTypeface(eagleLight);
		teltitle.setTypeface(eagleLight);
		fax.setTypeface(eagleLight);
		email.setTypeface(eagleLight);
		web.setTypeface(eagleLight);

		contactUsHomeButtonText = (TextView) findViewById(R.id.contactUsHomeButtonText);
		contactUsHomeButtonText.setTypeface(eagleLight);
		contactUs_EnquiryButtonText = (TextView) findViewById(R.id.contactUs_EnquiryButtonText);
		contactUs_ShareButtonText = (TextView) findViewById(R.id.contactUs_ShareButtonText);
		contactUs_MapButtonText = (TextView) findViewById(R.id.contactUs_MapButtonText);
		contactUs_CallButtonText = (TextView) findViewById(R.id.contactUs_CallButtonText);

		contactUs_EnquiryButtonText.setTypeface(eagleLight);
		contactUs_ShareButtonText.setTypeface(eagleLight);
		contactUs_MapButtonText.setTypeface(eagleLight);
		contactUs_CallButtonText.setTypeface(eagleLight);
	}

	/**
	 * Makes the same bindings as initEnglishUI against the Arabic layout, with one Arabic font for
	 * every label.
	 */
	private void initArabicUI() {

		setContentView(R.layout.contact_us_arabic);

		Typeface trado_arabic = Typeface.createFromAsset(getAssets(),
				"Byagut.ttf");
		contactUs_title = (TextView)findViewById(R.id.contactUs_title);
		contactUs_title.setTypeface(trado_arabic);
		
		contactUs_HomeButton = (ImageButton) findViewById(R.id.contactUsHomeButton);
		contactUs_EnquiryButton = (ImageButton) findViewById(R.id.contactUs_EnquiryButton);
		contactUs_ShareButton = (ImageButton) findViewById(R.id.contactUs_ShareButton);
		contactUs_MapButton = (ImageButton) findViewById(R.id.contactUs_MapButton);
		contactUs_CallButton = (ImageButton) findViewById(R.id.contactUs_CallButton);

		title = (TextView) findViewById(R.id.title);
		address = (TextView) findViewById(R.id.address);
		place = (TextView) findViewById(R.id.place);
		teltitle = (TextView) findViewById(R.id.teltitle);
		fax = (TextView) findViewById(R.id.fax);
		email = (TextView) findViewById(R.id.email);
		web = (TextView) findViewById(R.id.web);

		contactUsHomeButtonText = (TextView) findViewById(R.id.contactUsHomeButtonText);
		contactUs_EnquiryButtonText = (TextView) findViewById(R.id.contactUs_EnquiryButtonText);
		contactUs_ShareButtonText = (TextView) findViewById(R.id.contactUs_ShareButtonText);
		contactUs_MapButtonText = (TextView) findViewById(R.id.contactUs_MapButtonText);
		contactUs_CallButtonText = (TextView) findViewById(R.id.contactUs_CallButtonText);

		title.setTypeface(trado_arabic);
		address.setTypeface(trado_arabic);
		place.setTypeface(trado_arabic);
		teltitle.setTypeface(trado_arabic);
		fax.setTypeface(trado_arabic);
		email.setTypeface(trado_arabic);
		web.setTypeface(trado_arabic);
		contactUsHomeButtonText.setTypeface(trado_arabic);
		contactUs_EnquiryButtonText = (TextView) findViewById(R.id.contactUs_EnquiryButtonText);
		contactUs_ShareButtonText = (TextView) findViewById(R.id.contactUs_ShareButtonText);
		contactUs_MapButtonText = (TextView) findViewById(R.id.contactUs_MapButtonText);
		contactUs_CallButtonText = (TextView) findViewById(R.id.contactUs_CallButtonText);

		contactUs_EnquiryButtonText.setTypeface(trado_arabic);
		contactUs_ShareButtonText.setTypeface(trado_arabic);
		contactUs_MapButtonText.setTypeface(trado_arabic);
		contactUs_CallButtonText.setTypeface(trado_arabic);
	}
}
