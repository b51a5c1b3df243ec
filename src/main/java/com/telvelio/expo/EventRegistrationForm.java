/*
 * Shows the registration forms for one event inside a web view, with three buttons that switch
 * between the media, visitor and exhibitor forms. onCreate checks connectivity first. When online
 * it reads the event id from the extras, picks the English or Arabic layout from the stored
 * language, and then sets the three click listeners. Each init method builds the three form URLs
 * from the event id and a language code and loads the media form at once, so eventId must be read
 * before the init method runs. When offline, only a toast is shown and no layout is set.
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
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.syravel.preference.LanguagePreference;
import com.syravel.util.NetConnectionChecker;

public class EventRegistrationForm extends Activity{
	Context context = this;
	
	LanguagePreference languagePreference;
	NetConnectionChecker netConnectionChecker;
	
	Typeface eagleBold;
	Typeface eagleLight;
	TextView eventRegistrationFormWebviewTitle1;
	Button media;
	Button exhibitor;
	Button visitor;
	
	WebView eventRegWebView;
	ProgressBar progressBar;
	
	
	/**
	 * Read from the "eventId" extra and placed as the id query parameter of every form URL.
	 */
	String eventId;
	
	
	private boolean EnglishLanguage=false;

	String currentLanguage;
	
	String languageMode="";
	
	/**
	 * Built by the init methods; the three URLs differ only in form_type, while language follows
	 * the chosen layout. For example, an event id of 7 in English gives id=7, form_type=visitor
	 * and language=en in the visitor URL.
	 */
	String mediaUrl;
	String visitorUrl;
	String exhibitorUrl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		netConnectionChecker= new NetConnectionChecker(context);
		
		if(!netConnectionChecker.isConnectingToInternet())
		{
			Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
		}
		else
		{
			languagePreference = new LanguagePreference(context);
			currentLanguage = languagePreference.getCurrentLanguage();
			
			Intent intent = getIntent();
			Bundle bundle = intent.getExtras();
			// This must come before the init method, which concatenates eventId into the URLs; a
			// missing extra makes Java insert the text "null" there.
			eventId = bundle.getString("eventId");
			
			
			// Only "en", ignoring case, selects the English layout; any other stored code gives
			// the Arabic one.
			if (currentLanguage.equalsIgnoreCase("en"))
			{
				EnglishLanguage = true;
				
			} 
			else 
			{
				EnglishLanguage = false;
			}
			
			if(EnglishLanguage)
			{
				this.initEnglishUI();
				
			}
			else
			{
				this.initArabicUI();
				
				
			}

			
			// The listeners are set after the init method because the buttons and URL fields are
			// only assigned there; each tap reloads the web view with its stored URL.
			media.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					eventRegWebView.loadUrl(mediaUrl);
				}
			});
			
			visitor.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					eventRegWebView.loadUrl(visitorUrl);
				}
			});
			
			
			exhibitor.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					eventRegWebView.loadUrl(exhibitorUrl);
				}
			});
			
		}
		
	}
	
	private void initEnglishUI()
	{
		setContentView(R.layout.event_registration_form_webview);
		
		eagleBold = Typeface.createFromAsset(getAssets(),
				"eaglebold.ttf");
		
		eagleLight = Typeface.createFromAsset(getAssets(),
				"eaglelight.otf");
		
		eventRegistrationFormWebviewTitle1=(TextView)findViewById(R.id.eventRegistrationFormWebviewTitle1);
		eventRegistrationFormWebviewTitle1.setTypeface(eagleBold);
		
		
		media =(Button)findViewById(R.id.eventRegmedia);
		visitor =(Button)findViewById(R.id.eventRegvisitor);
		exhibitor =(Button)findViewById(R.id.eventRegexhibitor);
		
		eventRegWebView = (WebView)findViewById(R.id.eventRegwebView);
		
		// JavaScript is enabled before any page loads so the form page can run its scripts; the
		// Arabic setup does the same.
		eventRegWebView.getSettings().setJavaScriptEnabled(true);
		mediaUrl ="https://www.forms.example/admin/dynamic_form_view.html?id="+eventId+"&user=demo_user&form_type=media&language=en";
		visitorUrl="https://www.forms.example/admin/dynamic_form_view.html?id="+eventId+"&user=demo_user&form_type=visitor&language=en";
		exhibitorUrl="https://www.forms.example/admin/dynamic_form_view.html?id="+eventId+"&user=demo_user&form_type=event_exihibitor&language=en";
		
		
		// The media form is shown by default as soon as the screen opens.
		eventRegWebView.loadUrl(mediaUrl);
		
	}
	/**
	 * Mirrors the English setup but uses the Arabic layout, one Arabic font for the title, and
	 * language=ar in all three URLs.
	 */
	private void initArabicUI()
	{
		setContentView(R.layout.event_registration_form_arabic_webiew);
		
		Typeface trado_arabic = Typeface.createFromAsset(getAssets(),
				"Byagut.ttf");
		
		eventRegistrationFormWebviewTitle1=(TextView)findViewById(R.id.eventRegistrationFormWebviewTitle1);
		eventRegistrationFormWebviewTitle1.setTypeface(trado_arabic);
		
		
		media =(Button)findViewById(R.id.eventRegmedia);
		visitor =(Button)findViewById(R.id.eventRegvisitor);
		exhibitor =(Button)findViewById(R.id.eventRegexhibitor);
		
		eventRegWebView = (WebView)findViewById(R.id.eventRegwebView);
		
		eventRegWebView.getSettings().setJavaScriptEnabled(true);
		
		mediaUrl ="https://www.forms.example/admin/dynamic_form_view.html?id="+eventId+"&user=demo_user&form_type=media&language=ar";
		visitorUrl="https://www.forms.example/admin/dynamic_form_view.html?id="+eventId+"&user=demo_user&form_type=visitor&language=ar";
		exhibitorUrl="https://www.forms.example/admin/dynamic_form_view.html?id="+eventId+"&user=demo_user&form_type=event_exihibitor&language=ar";
		
		
		eventRegWebView.loadUrl(mediaUrl);
		
		
	}

}
