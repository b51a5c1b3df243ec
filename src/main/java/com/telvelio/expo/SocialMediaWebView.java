/*
 * Shows one of four social media pages inside a full-screen WebView, picked by the "keyValue"
 * extra of the launching intent. The stored language decides whether the English or the Arabic
 * setup runs; either one inflates its layout, binds the same view ids into the fields and
 * configures the WebView. onCreate then matches the extra against labels in that language, sets
 * the title and loads the matching address. With no connection, a toast is the only result.
 */
package com.telvelio.expo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.syravel.preference.LanguagePreference;
import com.syravel.util.NetConnectionChecker;

public class SocialMediaWebView extends Activity {

	/**
	 * Loaded only by the English setup; the Arabic setup uses a local typeface, so these stay null
	 * on that path.
	 */
	Typeface eagleBold,eagleLight;
	WebView socialMediaWebView;
	TextView socialmediaWebviewhomeText,socialmediaWebviewTitle1;
	ImageButton socialmediaWebviewhome;

	 /**
	  * Only the youtube address uses http; the other three use https.
	  */
	 String facebook="https://www.facebook.com/ExampleVenue";
	 String instagram="https://instagram.com/examplevenue";
	 String youtube="http://m.youtube.com/user/ExampleVenue";
	 String twitter="https://twitter.com/ExampleVenue";
	 /**
	  * Holds the "keyValue" extra, which is compared case-insensitively with the labels in
	  * onCreate.
	  */
	 String socialMediaName;

	 String currentLanguage;
	 LanguagePreference languagePreference;
	 NetConnectionChecker netConnectionChecker;
	 /**
	  * The activity itself, handed to the preference and connectivity helpers and to the toast.
	  */
	 Context context=this;
	 /**
	  * Set only from currentLanguage: "en" in any case gives true, and every other code takes the
	  * Arabic path.
	  */
	 private boolean EnglishLanguage = false;

	 String languageMode = "";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, which happens inside initEnglishUI or initArabicUI
		// below, so this order has to stay.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		languagePreference=new LanguagePreference(context);
		netConnectionChecker=new NetConnectionChecker(context);
		// Compared with equalsIgnoreCase right away, so the preference must return a non-null
		// code.
		currentLanguage=languagePreference.getCurrentLanguage();

		Intent intent = getIntent();
		// Precondition: the launching intent must carry extras holding "keyValue".
		socialMediaName = intent.getExtras().getString("keyValue");

		if (currentLanguage.equalsIgnoreCase("en")) {
			EnglishLanguage = true;
		} else {
			EnglishLanguage = false;
		}

		
		// Has to run before the code below, because it fills the view fields that the listener,
		// the title and loading use.
		if (EnglishLanguage) {
			initEnglishUI();
		}else {
			initArabicUI();
 		}
		
		
		
		// When offline, the layout is still shown, but no home listener, page or client is set.
		if(netConnectionChecker.isConnectingToInternet()){
		socialmediaWebviewhome.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(SocialMediaWebView.this,HomePage.class);
				startActivity(intent);
			}
		});

		
		// Labels must match the language: English mode expects English names and any other mode
		// expects the Arabic names. "facebook" in English mode matches "Facebook" because case is
		// ignored. A name that matches nothing leaves the layout's title and an empty WebView.
		if (currentLanguage.equalsIgnoreCase("en")){
			 if(socialMediaName.equalsIgnoreCase("Facebook")){
				 socialmediaWebviewTitle1.setText("Facebook");
				 loadSocialMedia(facebook);
			 }else if(socialMediaName.equalsIgnoreCase("Youtube")){
				 socialmediaWebviewTitle1.setText("Youtube");
				 loadSocialMedia(youtube);
			 }else if(socialMediaName.equalsIgnoreCase("Instagram")){
				 socialmediaWebviewTitle1.setText("Instagram");
				 loadSocialMedia(instagram);
			 }else if(socialMediaName.equalsIgnoreCase("Twitter")){
				 socialmediaWebviewTitle1.setText("Twitter");
				 loadSocialMedia(twitter);
			 }
		}else{
			 if(socialMediaName.equalsIgnoreCase("فيس بوك")){
				 socialmediaWebviewTitle1.setText("فيس بوك");
				 loadSocialMedia(facebook);
			 }else if(socialMediaName.equalsIgnoreCase("يوتيوب")){
				 socialmediaWebviewTitle1.setText("يوتيوب");
				 loadSocialMedia(youtube);
			 }else if(socialMediaName.equalsIgnoreCase("انستغرام")){
				 socialmediaWebviewTitle1.setText("انستغرام");
				 loadSocialMedia(instagram);
			 }else if(socialMediaName.equalsIgnoreCase("تويتر")){
				 socialmediaWebviewTitle1.setText("تويتر");
				 loadSocialMedia(twitter);
			 }
			
		}
		
		
		
		
		// A custom client keeps link navigations inside this WebView, apart from the http case
		// below.
		socialMediaWebView.setWebViewClient(new WebViewClient() {
			
			// Plain http links are handed to an external viewer
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url != null && url.startsWith("http://")) {
					view.getContext().startActivity(
							new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					return true;
				} else {
					return false;
				}
			}
		});
	
	
}else{
    Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
}
		
	}
	
	
	/**
	 * Inflates the English layout, loads both fonts from assets, binds the four views and
	 * configures the WebView; the font files must exist in assets.
	 */
	private void initEnglishUI() {
		setContentView(R.layout.social_media_web_view);
		eagleBold=Typeface.createFromAsset(getAssets(), "eaglebold.ttf");
		eagleLight=Typeface.createFromAsset(getAssets(), "eaglelight.otf");
		socialMediaWebView=(WebView)findViewById(R.id.socialmediawebView);
		socialmediaWebviewTitle1=(TextView)findViewById(R.id.socialmediaWebviewTitle1);
		socialmediaWebviewhomeText=(TextView)findViewById(R.id.socialmediaWebviewhomeText);
		socialmediaWebviewhome=(ImageButton)findViewById(R.id.socialmediaWebviewhome);
		socialMediaWebView.getSettings().setJavaScriptEnabled(true);
		socialMediaWebView.getSettings().setDomStorageEnabled(true);
		socialMediaWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		// The second call replaces the first, so ON_DEMAND is the plugin state in effect.
		socialMediaWebView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
		socialMediaWebView.getSettings().setLoadsImagesAutomatically(true);
		socialMediaWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		socialMediaWebView.getSettings().setSupportZoom(true);
		socialMediaWebView.getSettings().setBuiltInZoomControls(true);
		socialMediaWebView.setNetworkAvailable(true);
		socialmediaWebviewTitle1.setTypeface(eagleBold);
		socialmediaWebviewhomeText.setTypeface(eagleLight);
		
	}



	/**
	 * Uses the same view ids as the English layout, so onCreate works unchanged with either one;
	 * one typeface serves both texts.
	 */
	private void initArabicUI() {
		setContentView(R.layout.social_media_web_view_arabic);
		Typeface trado_arabic = Typeface.createFromAsset(getAssets(),
				"Byagut.ttf");
		socialMediaWebView=(WebView)findViewById(R.id.socialmediawebView);
		socialmediaWebviewTitle1=(TextView)findViewById(R.id.socialmediaWebviewTitle1);
		socialmediaWebviewTitle1.setTypeface(trado_arabic);
		socialmediaWebviewhomeText=(TextView)findViewById(R.id.socialmediaWebviewhomeText);
		socialmediaWebviewhomeText.setTypeface(trado_arabic);
		socialmediaWebviewhome=(ImageButton)findViewById(R.id.socialmediaWebviewhome);
		socialMediaWebView.getSettings().setJavaScriptEnabled(true);
		socialMediaWebView.getSettings().setDomStorageEnabled(true);
		socialMediaWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		socialMediaWebView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
		socialMediaWebView.getSettings().setLoadsImagesAutomatically(true);
		socialMediaWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		socialMediaWebView.getSettings().setSupportZoom(true);
		socialMediaWebView.getSettings().setBuiltInZoomControls(true);
		socialMediaWebView.setNetworkAvailable(true);
		
	}


	/**
	 * The URL is passed to the WebView unchanged.
	 */
	private void loadSocialMedia(String mediaUrl){

		
		socialMediaWebView.loadUrl(mediaUrl);
	}
	

}
