/*
 * Shows a menu of three visitor-information topics in English or Arabic. onCreate reads the stored
 * language code: "en" in any case selects the English layout and fonts, and anything else selects
 * the Arabic ones. The chosen init method runs first because it calls setContentView and binds the
 * list view and home button that onCreate then uses. The title array for that language, together
 * with the shared icon array, feeds the list adapter, and the home button opens HomePage.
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

import com.example.expoui.customlist_adapter.Visitor_Info_List_Adapter;
import com.syravel.preference.LanguagePreference;

public class VisitorInfo extends Activity{
	TextView visitorInfo_title;
	ImageButton visitorInfo_HomeButton;
	ListView visitorInfoListView;
	Visitor_Info_List_Adapter visitor_Info_List_Adapter;
	Typeface eagleLight;
	Typeface eagleBold;
	Context context = this;
	LanguagePreference languagePreference;
	String currentLanguage;
	/**
	 * Entry i here, in ArabTitles and in icons all describe the same topic. VisitorInfoWebView
	 * chooses its download by comparing against these same strings, so a change here needs the
	 * matching change there.
	 */
	String Englishtitles[] = {"About Sharjah"
							  ,"Travel & Visa Info"
							  ,"Hotels & Shopping"};
	
	String ArabTitles[] = 	  {"عن الشارقة"
		  	  				  ,"السفر و التأشيرات"
		  	  				  ,"الفنادق و التسوق"};
	
	/**
	 * Kept in the same index order as both title arrays: three icons for three titles.
	 */
	int icons[] = {R.drawable.info,R.drawable.travel,R.drawable.hotel};
	
	private boolean EnglishLanguage = false;
	
	String languageMode = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	     getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	                WindowManager.LayoutParams.FLAG_FULLSCREEN);
	     
	     languagePreference = new LanguagePreference(context);
	     currentLanguage = languagePreference.getCurrentLanguage();
	     // Any code other than "en", such as "ar", leads to the Arabic layout.
	     if(currentLanguage.equalsIgnoreCase("en")){
				EnglishLanguage = true;
			}else{
				EnglishLanguage = false;
			}
	     
	     // Must run before setAdapter and setOnClickListener, because the init methods inflate the
	     // layout and assign visitorInfoListView and visitorInfo_HomeButton, which are null until
	     // then.
	     if (EnglishLanguage)
			initEnglishUI();
		else
			initArabicUI();
		
		// The adapter receives the same language code that the init method stored in languageMode.
		if(currentLanguage.equalsIgnoreCase("en"))
			visitor_Info_List_Adapter = new Visitor_Info_List_Adapter(VisitorInfo.this,Englishtitles,icons,"en");
		else
			visitor_Info_List_Adapter = new Visitor_Info_List_Adapter(VisitorInfo.this,ArabTitles,icons,"ar");
		
		visitorInfoListView.setAdapter(visitor_Info_List_Adapter);
	     
		visitorInfo_HomeButton.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				// Starts HomePage without calling finish, so this screen stays in the back stack.
				Intent intent = new Intent(VisitorInfo.this, HomePage.class);
				VisitorInfo.this.startActivity(intent);
			}});
		 
		
	}
	
	/**
	 * Both layouts must define the same view ids, since both init methods look up identical ids.
	 */
	private void initEnglishUI(){
		setContentView(R.layout.visitor_info);
		eagleBold  		  = Typeface.createFromAsset(getAssets(), "eaglebold.ttf");
		eagleLight		  = Typeface.createFromAsset(getAssets(), "eaglelight.otf");
		visitorInfo_title = (TextView)findViewById(R.id.visitorInfotitle);
		visitorInfo_HomeButton = (ImageButton)findViewById(R.id.visitorInfoHomeButton);
		visitorInfoListView = (ListView)findViewById(R.id.visitorinfolistView);
		
		TextView visitorInfoHomeButtonText = (TextView)findViewById(R.id.visitorInfoHomeButtonText);
		
		visitorInfo_title.setTypeface(eagleBold);
		visitorInfoHomeButtonText.setTypeface(eagleLight);
		languageMode = "en";
	}
	/**
	 * Loads only one asset font for the title and home text, so eagleBold and eagleLight stay null
	 * in Arabic mode.
	 */
	private void initArabicUI(){
		setContentView(R.layout.visitor_info_arabic);
		Typeface trado_arabic = Typeface.createFromAsset(getAssets(), "Byagut.ttf");
		visitorInfo_title = (TextView)findViewById(R.id.visitorInfotitle);
		visitorInfo_title.setTypeface(trado_arabic);
		visitorInfo_HomeButton = (ImageButton)findViewById(R.id.visitorInfoHomeButton);
		visitorInfoListView = (ListView)findViewById(R.id.visitorinfolistView);
		TextView visitorInfoHomeButtonText = (TextView)findViewById(R.id.visitorInfoHomeButtonText);
		visitorInfoHomeButtonText.setTypeface(trado_arabic);
		languageMode = "ar";
	}
	
	
}
