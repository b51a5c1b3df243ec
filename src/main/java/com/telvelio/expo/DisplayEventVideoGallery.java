/*
 * Shows a list of event videos passed in by the launching screen, laid out in English or Arabic
 * according to the stored language preference. onCreate first checks connectivity and closes the
 * screen when offline. Otherwise it reads three string lists from the intent extras, calls one of
 * two init methods to inflate the matching layout and bind the views, then hands the lists and the
 * chosen language code to the list adapter. The init method has to run before the adapter and
 * home-button wiring, because it is what sets the content view and assigns eventVideoList,
 * eventVideoimageButtonHome and languageMode.
 */
package com.telvelio.expo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.expoui.customlist_adapter.EventVideoListAdapter;
import com.syravel.preference.LanguagePreference;
import com.syravel.util.NetConnectionChecker;

import java.util.ArrayList;

public class DisplayEventVideoGallery extends Activity {

	Context context = this;
	
	
	LanguagePreference languagePreference;
	NetConnectionChecker netConnectionChecker;
	
	/**
	 * These three lists come from the intent extras and go to the adapter together, in the order
	 * title, image URL, icon.
	 */
	ArrayList<String> eventVideoTitle;
	ArrayList<String> eventVideoImageUrl;
	ArrayList<String> eventVideoIcon;
	
	ProgressDialog progress;
	
	Typeface eagleBold;
	Typeface eagleLight;
	
	String currentLanguage;
	
	
	/**
	 * Only a stored code equal to "en", ignoring case, makes this true, so every other stored code
	 * selects the Arabic layout.
	 */
	private boolean EnglishLanguage=false;
	
	
	ListView eventVideoList;
	TextView event_video_title;
	ImageButton eventVideoimageButtonHome;
	TextView eventVideoimageButtonHomeText;
	
	/**
	 * Language code handed to the adapter; it stays empty until an init method sets it to "en" or
	 * "ar".
	 */
	String languageMode="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Window features must be requested before setContentView is called, which happens later
		// inside the init methods.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		languagePreference = new LanguagePreference(context);
		netConnectionChecker= new NetConnectionChecker(context);
		
		if(!netConnectionChecker.isConnectingToInternet())
		{
			Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
			// finish() only ends the activity once onCreate returns; the else branch is skipped,
			// so no layout is set in this case.
			finish();
		}
		
		else
		{
			Intent intent = getIntent();
			// The launching screen must put all three lists in the extras, since getExtras()
			// returns null for an intent without extras.
			Bundle bundle = intent.getExtras();
			eventVideoTitle = bundle.getStringArrayList("eventVideoTitle");
			eventVideoImageUrl = bundle.getStringArrayList("eventVideoImageUrl");
			eventVideoIcon = bundle.getStringArrayList("eventVideoIcon");
			
			currentLanguage = languagePreference.getCurrentLanguage();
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
			
			// This runs after the init method, so eventVideoList and languageMode already hold the
			// view and code of the layout just inflated.
			eventVideoList.setAdapter(new EventVideoListAdapter(context,eventVideoTitle,eventVideoImageUrl,eventVideoIcon,languageMode));
			
			eventVideoimageButtonHome.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each tap starts a new HomePage activity without finishing this one, so this
					// screen stays on the back stack.
					startActivity(new Intent(DisplayEventVideoGallery.this, HomePage.class));
				}
			});
		}
	}
	
	/**
	 * Inflates the English layout, loads two fonts from assets (bold for the title, light for the
	 * home caption) and binds the views that onCreate uses.
	 */
	private void initEnglishUI()
	{
		setContentView(R.layout.event_video_gallery);
		
		languageMode="en";
		
		eagleBold = Typeface.createFromAsset(getAssets(),
				"eaglebold.ttf");
		
		eagleLight = Typeface.createFromAsset(getAssets(),
				"eaglelight.otf");
		
		
		
		
		eventVideoList = (ListView)findViewById(R.id.eventvideoList);
		
		
		
		event_video_title = (TextView)findViewById(R.id.event_video_title);
	
		
		
		
		eventVideoimageButtonHome = (ImageButton)findViewById(R.id.eventVideoimageButtonHome);
		eventVideoimageButtonHomeText=(TextView)findViewById(R.id.eventVideoimageButtonHomeText);
		
		eventVideoimageButtonHomeText.setTypeface(eagleLight);
		
		
		event_video_title.setTypeface(eagleBold);
		
	}
	
	/**
	 * Looks up the same view IDs in the Arabic layout and applies a single font from assets to
	 * both the title and the home caption.
	 */
	private void initArabicUI()
	{
		setContentView(R.layout.event_video_gallery_arabic);
		
		languageMode="ar";
		
		Typeface trado_arabic = Typeface.createFromAsset(getAssets(),
				"Byagut.ttf");
		
		
		
		eventVideoList = (ListView)findViewById(R.id.eventvideoList);
		
		
		event_video_title = (TextView)findViewById(R.id.event_video_title);
	
		eventVideoimageButtonHome = (ImageButton)findViewById(R.id.eventVideoimageButtonHome);
		eventVideoimageButtonHomeText=(TextView)findViewById(R.id.eventVideoimageButtonHomeText);
		
		event_video_title.setTypeface(trado_arabic);
		eventVideoimageButtonHomeText.setTypeface(trado_arabic);
		
	}
	
}
