/*
 * Shows a list of four social-network entries with icons, in the layout that matches the saved
 * language, plus a button back to HomePage. onCreate picks the English or Arabic setup, which
 * finds the list and header views and sets their fonts. The list adapter and the home button's
 * listener are attached only when online, so offline the list stays empty and the button does
 * nothing.
 */
package com.telvelio.expo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.expoui.customlist_adapter.Social_Media_List_Adapter;
import com.syravel.preference.LanguagePreference;
import com.syravel.util.NetConnectionChecker;

public class SocialMedia extends Activity{
	 /**
	  * Matched to icons by index, so entry 0 pairs with the first drawable and so on; all three
	  * arrays hold four entries.
	  */
	 String[] Englishtitles={"Facebook", "Youtube", "Instagram", "Twitter"};
	 /**
	  * Same order as Englishtitles; used when the language is not en.
	  */
	 String[] Arabictitles={"فيس بوك", "يوتيوب", "انستغرام", "تويتر"};
	 int[] icons={R.drawable.facebook,R.drawable.youtube,R.drawable.instagram,R.drawable.twitter};

	 ListView socialMediaListView;
	 TextView socialMedia_title,socialMedia_HomeButtonText;
	 ImageButton socialMedia_HomeButton;
	 Social_Media_List_Adapter social_Media_List_Adapter ;
	 
	 Typeface eagleBold,eagleLight;
	 Context context=this;

	 private boolean EnglishLanguage = false;
		LanguagePreference languagePreference;
		NetConnectionChecker netConnectionChecker;
		String languageMode = "";
		String currentLanguage;

	 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		languagePreference = new LanguagePreference(context);
		netConnectionChecker = new NetConnectionChecker(context);

		currentLanguage = languagePreference.getCurrentLanguage();
		// Any code other than en, ignoring case, selects the Arabic layout and titles.
		if (currentLanguage.equalsIgnoreCase("en")) {
			EnglishLanguage = true;
		} else {
			EnglishLanguage = false;
		}

		if (EnglishLanguage) {
			initEnglishUI();
		} else {
			initArabicUI();
		}
		
		if (!netConnectionChecker.isConnectingToInternet()) {
			Toast.makeText(context, "Please Check Your Internet Connection",
					Toast.LENGTH_SHORT).show();
		} else {
		    if (currentLanguage.equalsIgnoreCase("en")) {		    	
		    	// The adapter also receives the language code, en or ar, matching the titles
		    	// passed with it.
		    	social_Media_List_Adapter =new Social_Media_List_Adapter(SocialMedia.this,Englishtitles, icons,"en");
		    }else{
		    	social_Media_List_Adapter =new Social_Media_List_Adapter(SocialMedia.this,Arabictitles, icons,"ar");
		    }			
			socialMediaListView.setAdapter(social_Media_List_Adapter);
			
			//Back to mainpage onclick
		    socialMedia_HomeButton.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) {

					Intent i = new Intent(SocialMedia.this, HomePage.class);
					startActivity(i);
				}
				
			});
			
			
		}
		
	}

	/**
	 * Must run before onCreate sets the adapter and listener, since it assigns the list and button
	 * they use.
	 */
	private void initEnglishUI() {
		setContentView(R.layout.socail_media);
		eagleBold = Typeface.createFromAsset(getAssets(), "eaglebold.ttf");
		eagleLight = Typeface.createFromAsset(getAssets(), "eaglelight.otf");		

		socialMediaListView=(ListView)findViewById(R.id.socialMedialistView);
		 
		socialMedia_title=(TextView)findViewById(R.id.socialMediatitle);
		socialMedia_HomeButton=(ImageButton)findViewById(R.id.socialMediaHomeButton);
		socialMedia_HomeButtonText=(TextView)findViewById(R.id.socialMediaHomeButtonText);
		
		
		socialMedia_title.setTypeface(eagleBold); 
		socialMedia_HomeButtonText.setTypeface(eagleLight);		
	}
	
	/**
	 * Arabic counterpart that uses one font for both the title and the button label instead of the
	 * bold and light pair.
	 */
	private void initArabicUI() {
		setContentView(R.layout.social_media_arabic);
		Typeface trado_arabic = Typeface.createFromAsset(getAssets(), "Byagut.ttf");

		socialMediaListView=(ListView)findViewById(R.id.socialMedialistView);
		
		socialMedia_title=(TextView)findViewById(R.id.socialMediatitle);
		socialMedia_title.setTypeface(trado_arabic); 
		
		socialMedia_HomeButton=(ImageButton)findViewById(R.id.socialMediaHomeButton);
		socialMedia_HomeButtonText=(TextView)findViewById(R.id.socialMediaHomeButtonText);
		socialMedia_HomeButtonText.setTypeface(trado_arabic);			 
	}
	
}
