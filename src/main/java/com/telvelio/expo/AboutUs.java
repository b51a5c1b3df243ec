/*
 * Shows a fullscreen list of About Us topics in English or Arabic, chosen from the stored language
 * preference. onCreate picks a layout and fonts through one of two init methods, which bind the
 * views that the later steps use. It then fills the list from index-matched title and icon arrays,
 * but only when a network connection is available. The back key always returns to HomePage, and so
 * does the home button, which gets its listener only when online.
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
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.expoui.customlist_adapter.About_List_Adapter;
import com.syravel.preference.LanguagePreference;
import com.syravel.util.NetConnectionChecker;

public class AboutUs extends Activity{
	
	TextView aboutUsTitle, imageButtonHomeText;
	ImageButton aboutUsButtonHome;
	ListView aboutUs_List;
	Context context = this;
	 int downLoadstatus = 0;
	
	NetConnectionChecker netConnectionChecker; 
	LanguagePreference languagePreference;
	String currentLanguage;
	About_List_Adapter about_List_Adapter;

	 Typeface baghdad, eagleBold, eagleLight;
	 /**
	  * Titles and icons are matched by index, so all three arrays must keep the same length and
	  * order; the English and Arabic strings equal the titles AboutUsWebView checks when choosing
	  * which content to download.
	  */
	 String Engtitles[] = {"History","Services","Facilities"};

	 String ArabTitles[] = {"تاريخ المركز","الخدمات", "المرافق"};

	 int icons[] = {R.drawable.history, R.drawable.manage, R.drawable.facilities};
	 
	 private  boolean EnglishLanguage = false;	
	 String languageMode = "";		
		
	@Override
    protected void onCreate(Bundle savedinstance) {
        super.onCreate(savedinstance);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    	this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        netConnectionChecker = new NetConnectionChecker(context);
        languagePreference = new LanguagePreference(context);
		currentLanguage=languagePreference.getCurrentLanguage();
		
		// Any language code other than "en", compared ignoring case, falls back to the Arabic UI.
		if(currentLanguage.equalsIgnoreCase("en")) {
			EnglishLanguage = true;
		} else {
			EnglishLanguage = false;
		}

		// The init methods call setContentView and bind aboutUs_List and aboutUsButtonHome, so
		// they must run before those fields are used below.
		if (EnglishLanguage) initEnglishUI();
		else initArabicUI();
    	
    	// Offline, the list stays empty and the home button gets no click listener, so only the
    	// back key leaves the screen.
    	if (!netConnectionChecker.isConnectingToInternet()) {
    		Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
    	} else {
    		
    		  if(currentLanguage.equalsIgnoreCase("en")) {
    			  about_List_Adapter = new About_List_Adapter(this, Engtitles, icons,"en");
    		  } else {
    			  about_List_Adapter = new About_List_Adapter(this, ArabTitles, icons,"ar");
    		  }

    		  aboutUs_List.setAdapter(about_List_Adapter);
    		  
    		  aboutUsButtonHome.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent goHome = new Intent(AboutUs.this, HomePage.class);
			  	    startActivity(goHome);
				}
			});
    		
    	}
	}
	
	@Override
	public void onBackPressed() {
		
		// The default back action finishes this activity before HomePage is started in its place.
		super.onBackPressed();
		
		Intent goHome = new Intent(this, HomePage.class);
  	    startActivity(goHome);
		
	}
	
	private void initEnglishUI() {
		setContentView(R.layout.about_us);
		eagleBold = Typeface.createFromAsset(getAssets(), "eaglebold.ttf");
		eagleLight = Typeface.createFromAsset(getAssets(), "eaglelight.otf");
		
		aboutUsTitle = (TextView) findViewById(R.id.about_us_title);
		imageButtonHomeText = (TextView) findViewById(R.id.imageButtonHomeText);
		aboutUsButtonHome = (ImageButton) findViewById(R.id.imageButtonHome);
		aboutUs_List = (ListView) findViewById(R.id.aboutUslistView1);
		
		
		aboutUsTitle.setTypeface(eagleBold);
		imageButtonHomeText.setTypeface(eagleLight);
		
		languageMode = "en";
	}

	private void initArabicUI () {

		setContentView(R.layout.about_us_arabic);
		baghdad = Typeface.createFromAsset(getAssets(), "Byagut.ttf");
		aboutUsTitle = (TextView) findViewById(R.id.about_us_title);
		aboutUsTitle.setTypeface(baghdad);
		imageButtonHomeText = (TextView) findViewById(R.id.imageButtonHomeText);
		imageButtonHomeText.setTypeface(baghdad);
		aboutUsButtonHome = (ImageButton) findViewById(R.id.imageButtonHome);
		aboutUs_List = (ListView) findViewById(R.id.aboutUslistView1);

		languageMode = "ar";
	}
		

		
}
