/*
 * Shows the enquiry form as a web page, in English or Arabic, on a fullscreen screen with a home
 * button. onCreate reads the saved language and chooses the form URL and the matching init method.
 * That method inflates the layout, styles the labels and loads the URL into the WebView, and
 * onCreate attaches the home listener afterwards.
 */
package com.telvelio.expo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.syravel.preference.LanguagePreference;

public class ContactUsWebView extends Activity {

	Context context = this;
	WebView contactUsWebView;
	String enquiryUrl;
	ImageButton contactUsHome;
	Typeface eagleBold, eagleLight;
	String currentLanguage;
	LanguagePreference languagePreference;
	TextView contactUsWebviewTitle1, contactususWebviewhomeText;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		languagePreference = new LanguagePreference(context);
		currentLanguage = languagePreference.getCurrentLanguage();

		// enquiryUrl is set before the init method because both init methods pass it to loadUrl
		// straight away. Any language other than "en" gets the Arabic URL and layout.
		if (currentLanguage.equalsIgnoreCase("en")) {
			enquiryUrl = "https://forms.example/dynamic_form_view.html?form_type=enquiry_form&language=en";
			initEnglishUI();
		} else {
			enquiryUrl = "https://forms.example/dynamic_form_view.html?form_type=enquiry_form&language=ar";
			initArabicUI();
		}

		// contactUsHome is bound by either init method, so the listener can be attached after the
		// branch. Each tap starts HomePage with a plain intent.
		contactUsHome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ContactUsWebView.this, HomePage.class);
				startActivity(intent);

			}
		});

	}

	private void initEnglishUI() {

		setContentView(R.layout.contactus_web_view);

		eagleBold = Typeface.createFromAsset(getAssets(), "eaglebold.ttf");
		eagleLight = Typeface.createFromAsset(getAssets(), "eaglelight.otf");

		contactUsWebView = (WebView) findViewById(R.id.ContactUswebView);
		contactUsHome = (ImageButton) findViewById(R.id.contactususWebviewhome);
		contactUsWebviewTitle1 = (TextView) findViewById(R.id.contactUsWebviewTitle1);
		contactUsWebviewTitle1.setText("Enquiry");
		contactususWebviewhomeText = (TextView) findViewById(R.id.contactususWebviewhomeText);
		
		contactUsWebviewTitle1.setText("Enquiry");
		contactUsWebviewTitle1.setTypeface(eagleBold);
		
		contactususWebviewhomeText.setTypeface(eagleLight);

		// JavaScript is switched on before loadUrl so the form page's scripts run from the first
		// load.
		contactUsWebView.getSettings().setJavaScriptEnabled(true);
		contactUsWebView.loadUrl(enquiryUrl);

	}

	/**
	 * Uses the same view IDs as the English layout; the title comes from a string resource and one
	 * Arabic font styles both labels.
	 */
	private void initArabicUI() {

		setContentView(R.layout.contactus_web_view_arabic);

		Typeface trado_arabic = Typeface.createFromAsset(getAssets(),
				"Byagut.ttf");
		contactUsWebView = (WebView) findViewById(R.id.ContactUswebView);
		contactUsHome = (ImageButton) findViewById(R.id.contactususWebviewhome);
		contactUsWebviewTitle1 = (TextView) findViewById(R.id.contactUsWebviewTitle1);
		contactususWebviewhomeText = (TextView) findViewById(R.id.contactususWebviewhomeText);

		contactUsWebviewTitle1.setTypeface(trado_arabic);
		contactususWebviewhomeText.setTypeface(trado_arabic);
		
		contactUsWebviewTitle1.setText(R.string.Enquiry);

		contactUsWebView.getSettings().setJavaScriptEnabled(true);
		contactUsWebView.loadUrl(enquiryUrl);
	}
}
