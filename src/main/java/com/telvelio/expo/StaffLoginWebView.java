/*
 * Shows a web page inside a WebView with JavaScript enabled, inside an English or Arabic frame
 * chosen by the saved language. The URL comes from the launching intent under "loadurl". The home
 * button opens HomePage.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.expoui.datadownloader.StaffLoginFormDownloaer;
import com.syravel.preference.LanguagePreference;

public class StaffLoginWebView extends Activity {

	Context context = this;
	WebView staffloginWebView;
	TextView staffloginWebviewTitle1, staffloginWebviewTitle2;
	ImageButton staffloginHomeButton;
	LanguagePreference languagePreference;
	String currentLanguage;
	String loadUrl;
	String keyValues;
	String language;
	private boolean EnglishLanguage = false;
	Typeface eagleBold;
	Typeface eagleLight;
	StaffLoginFormDownloaer staffLoginFormDownloaer;
	private ProgressBar progress;
	String languageMode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// loadUrl must be read before the init methods run, because both pass this field to
		// WebView.loadUrl.
		loadUrl = bundle.getString("loadurl");
		keyValues = bundle.getString("keyValues");
		language = bundle.getString("language");

		languagePreference = new LanguagePreference(context);
		currentLanguage = languagePreference.getCurrentLanguage();
		if (currentLanguage.equalsIgnoreCase("en")) {
			EnglishLanguage = true;
		} else {
			EnglishLanguage = false;
		}

		// Either branch binds staffloginHomeButton, which the listener below needs.
		if (EnglishLanguage) {
			initEnglishUI();
		} else {
			initArabicUI();

		}

		staffloginHomeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(StaffLoginWebView.this, HomePage.class);
				startActivity(intent);
			}
		});

	}

	/**
	 * Loads the English layout and two asset fonts, enables JavaScript, then starts loading the
	 * page.
	 */
	private void initEnglishUI() {
		setContentView(R.layout.stafflogin_web_view);
		eagleBold = Typeface.createFromAsset(getAssets(), "eaglebold.ttf");
		eagleLight = Typeface.createFromAsset(getAssets(), "eaglelight.otf");

		staffloginWebView = (WebView) findViewById(R.id.staffLoginwebView);
		// JavaScript is enabled before loadUrl so that scripts run from the first load of the
		// page.
		staffloginWebView.getSettings().setJavaScriptEnabled(true);

		staffloginWebviewTitle1 = (TextView) findViewById(R.id.staffLoginWebviewTitle1);
		staffloginHomeButton = (ImageButton) findViewById(R.id.staffLoginWebviewhome);
		TextView staffLoginWebviewhomeText = (TextView) findViewById(R.id.staffLoginWebviewhomeText);
		staffloginWebView.loadUrl(loadUrl);

		staffLoginWebviewhomeText.setTypeface(eagleLight);
		staffloginWebviewTitle1.setTypeface(eagleBold);

	}

	/**
	 * Follows the same steps as the English version with the Arabic layout and one font; the
	 * settings change is again made before the load call.
	 */
	private void initArabicUI() {
		setContentView(R.layout.staff_login_web_view_arabic);
		Typeface trado_arabic = Typeface.createFromAsset(getAssets(), "Byagut.ttf");
		staffloginWebView = (WebView) findViewById(R.id.staffLoginwebView);
		staffloginWebView.getSettings().setJavaScriptEnabled(true);


		staffloginWebviewTitle1 = (TextView) findViewById(R.id.staffLoginWebviewTitle1);
		staffloginWebviewTitle1.setTypeface(trado_arabic);

		staffloginHomeButton = (ImageButton) findViewById(R.id.staffLoginWebviewhome);
		TextView staffLoginWebviewhomeText = (TextView) findViewById(R.id.staffLoginWebviewhomeText);
		staffLoginWebviewhomeText.setTypeface(trado_arabic);

		staffloginWebView.loadUrl(loadUrl);

	}
}
