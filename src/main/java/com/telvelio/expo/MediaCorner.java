/*
 * Shows a fixed menu of three media sections (press releases, image gallery, video gallery) plus a
 * home button, in English or Arabic. The stored language picks the layout and one of two title
 * arrays, and a shared icon array supplies the images. Media_Corner_Adapter fills the list from
 * these. The home button opens HomePage.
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

import com.example.expoui.customlist_adapter.Media_Corner_Adapter;
import com.syravel.preference.LanguagePreference;

public class MediaCorner extends Activity{
	TextView mediaCornerTitle,mediaCornerTitle1;
	Typeface eagleBold,eagleLight ;
	ListView mediaCornerlistview;
	ImageButton mediaCornerHomeButton;
	Media_Corner_Adapter media_Corner_Adapter;
	TextView mediacornerHomeButtonText;
	LanguagePreference languagePreference;
	Context context=this;
	String currentLanguage;
	
	/**
	 * Englishtitles, ArabicTitles and icons are matched by index (0 press, 1 image, 2 video), so
	 * all three must keep the same order and length.
	 */
	String[] Englishtitles={"Press Releases", "Image Gallery", "Video Gallery"};
	String[] ArabicTitles={"البيانات الصحفية","معرض الصور","معرض الفيديو"};
	
	 int[] icons ={R.drawable.press, R.drawable.image, R.drawable.video};
	private boolean EnglishLanguage=false;
	String languageMode ="";  


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		languagePreference=new LanguagePreference(context);
		currentLanguage=languagePreference.getCurrentLanguage();
		// Any code other than "en", compared without case, uses the Arabic layout and titles.
		if(currentLanguage.equalsIgnoreCase("en")){
			EnglishLanguage=true;
		}else{
			EnglishLanguage=false;
		}
	    if(EnglishLanguage==true){
	    	 initEnglishUI();
	    	
	     }else{
	    	 initArabicUI();
	     }
	     
		// Must run after initEnglishUI or initArabicUI, because mediaCornerlistview and
		// mediaCornerHomeButton are only found there.
		if(currentLanguage.equalsIgnoreCase("en")){
			media_Corner_Adapter =new Media_Corner_Adapter(this, Englishtitles, icons,"en");
		}else{
			media_Corner_Adapter =new Media_Corner_Adapter(this, ArabicTitles, icons,"ar");
		}
			
			mediaCornerlistview.setAdapter(media_Corner_Adapter);
		mediaCornerHomeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens HomePage on top; this activity is not finished here.
				Intent goHome =new Intent(MediaCorner.this,HomePage.class);
				MediaCorner.this.startActivity(goHome);
			}
		});
	}
	private void initEnglishUI() {
		// Both layouts must define the same view IDs, because both init methods fill the same
		// fields that onCreate then uses.
		setContentView(R.layout.media_corner);
		eagleBold = Typeface.createFromAsset(getAssets(), "eaglebold.ttf");
		eagleLight= Typeface.createFromAsset(getAssets(), "eaglelight.otf");
		mediaCornerTitle = (TextView) findViewById(R.id.mediaCorner);
		mediaCornerTitle.setTypeface(eagleBold);
		mediaCornerHomeButton =(ImageButton)findViewById(R.id.mediacornerHomeButton);
		mediacornerHomeButtonText=(TextView)findViewById(R.id.mediacornerHomeButtonText);
		mediacornerHomeButtonText.setTypeface(eagleLight);
		mediaCornerlistview=(ListView)findViewById(R.id.mediacornerlistView);
		languageMode="en";
		
	}
	private void initArabicUI() {
		setContentView(R.layout.media_corner_arabic);
		// One Arabic typeface is used for both the title and the home button text.
		Typeface trado_arabic = Typeface.createFromAsset(getAssets(), "Byagut.ttf");
		mediaCornerTitle = (TextView) findViewById(R.id.mediaCorner);
		mediaCornerTitle.setTypeface(trado_arabic);
		mediaCornerHomeButton =(ImageButton)findViewById(R.id.mediacornerHomeButton);
		mediaCornerlistview=(ListView)findViewById(R.id.mediacornerlistView);
		mediacornerHomeButtonText=(TextView) findViewById(R.id.mediacornerHomeButtonText);
		mediacornerHomeButtonText.setTypeface(trado_arabic);
		languageMode="ar";
		
	}

}
