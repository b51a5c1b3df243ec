/*
 * Shows a list of exhibitors whose company names, industry categories and booths arrive as string
 * lists in the launching intent's extras. onCreate reads those lists, picks the English or Arabic
 * layout from the stored language preference, then gives the lists and a language code to the list
 * adapter and wires a home button. Each init method sets the content view, binds exhibitorList and
 * exhibitorsButtonHome, and sets languageMode, so it must run before the adapter line. No
 * connectivity check is made here.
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

import com.example.expoui.customlist_adapter.ExhibitorListAdapter;
import com.syravel.preference.LanguagePreference;

import java.util.ArrayList;

public class DisplayExhibitorsList extends Activity
{
	Context context = this;
	
	LanguagePreference languagePreference;
	
	ArrayList<String> exhibitorCompanyName;
	ArrayList<String> exhibitorIndustryCategory;
	ArrayList<String> exhibitorBooth;
	
	TextView exhibitorTitle;

	ProgressDialog progress;
	String currentLanguage;
	Typeface eagleBold;
	Typeface eagleLight;
	
	/**
	 * Holds "en" or "ar" once an init method has run; before that it is null, because it has no
	 * initializer.
	 */
	String languageMode;
	
	ListView exhibitorList;
	ImageButton exhibitorsButtonHome;
	TextView exhibitorsButtonHometext;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// These window features must be requested before setContentView, which the init methods
		// call later.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		Intent intent = getIntent();
		// Callers must supply the three lists as extras, because getExtras() returns null for an
		// intent that carries none.
		Bundle bundle = intent.getExtras();
		
		exhibitorCompanyName = bundle.getStringArrayList("exhibitorCompanyName");
		exhibitorIndustryCategory = bundle.getStringArrayList("exhibitorIndustryCategory");
		exhibitorBooth = bundle.getStringArrayList("exhibitorBooth");
		
		
		languagePreference =  new LanguagePreference(context);
		currentLanguage = languagePreference.getCurrentLanguage();
		
		// Any stored code other than "en", compared ignoring case, selects the Arabic layout.
		if(currentLanguage.equalsIgnoreCase("en"))
		{
		   this.initEnglishUI();
		}
		else
		{
			this.initArabicUI();
		}
		
		// Order matters here, because exhibitorList and languageMode are assigned only inside the
		// init method called just above.
		exhibitorList.setAdapter(new ExhibitorListAdapter(context,exhibitorCompanyName,exhibitorIndustryCategory,exhibitorBooth,languageMode));
		
		exhibitorsButtonHome.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i= new Intent(DisplayExhibitorsList.this,HomePage.class);
				// Opens HomePage on top of this screen without finishing it, so Back returns to
				// the list.
				startActivity(i);
				
			}
		});
		
		
	}
	
	/**
	 * Inflates the English layout, applies the bold font to the title and the light font to the
	 * home caption, then records "en" for the adapter.
	 */
	private void initEnglishUI()
	{
		setContentView(R.layout.exhibitor_list);
		
		eagleBold = Typeface.createFromAsset(getAssets(),
				"eaglebold.ttf");
		
		eagleLight = Typeface.createFromAsset(getAssets(),
				"eaglelight.otf");
		
		exhibitorTitle = (TextView)findViewById(R.id.exhibitor_title);
		exhibitorTitle.setTypeface(eagleBold);
		exhibitorList = (ListView)findViewById(R.id.exhibitorslistView1);
		exhibitorsButtonHome = (ImageButton)findViewById(R.id.exhibitorsButtonHome);
		exhibitorsButtonHometext = (TextView)findViewById(R.id.exhibitorsButtonHomeText);
		exhibitorsButtonHometext.setTypeface(eagleLight);
		
		languageMode="en";
		
	}
	
	
	/**
	 * Binds the same view IDs in the Arabic layout, uses one font for both the title and the home
	 * caption, and records "ar".
	 */
	private void initArabicUI()
	{
		setContentView(R.layout.exhibitor_arabic_list);
		
		Typeface trado_arabic = Typeface.createFromAsset(getAssets(),
				"Byagut.ttf");
		
		exhibitorTitle = (TextView)findViewById(R.id.exhibitor_title);
		exhibitorList = (ListView)findViewById(R.id.exhibitorslistView1);
		exhibitorsButtonHome = (ImageButton)findViewById(R.id.exhibitorsButtonHome);
		exhibitorsButtonHometext = (TextView)findViewById(R.id.exhibitorsButtonHomeText);
		
		
		exhibitorTitle.setTypeface(trado_arabic);
		exhibitorsButtonHometext.setTypeface(trado_arabic);
		
		languageMode="ar";
		
	}
	
	

}
