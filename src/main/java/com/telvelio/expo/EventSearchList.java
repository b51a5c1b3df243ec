/*
 * Shows the events matching the criteria sent by EventSearch, in an English or Arabic layout
 * chosen from the stored language. onCreate reads the search extras and picks the layout. When a
 * connection is reported, it starts CreateEventListTask, which fetches the list off the main
 * thread and binds it through Event_Listing_Adapter. The progress field ties the task to the
 * activity: the task creates and shows the dialog, and whichever of onPostExecute or onDestroy
 * runs first dismisses it and sets the field to null, which tells the other side to do nothing.
 */
package com.telvelio.expo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.expoui.customlist_adapter.Event_Listing_Adapter;
import com.example.expoui.datadownloader.EventSearchListDownloader;
import com.syravel.preference.LanguagePreference;
import com.syravel.util.NetConnectionChecker;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

public class EventSearchList extends Activity {
	EventSearchListDownloader eventSearchListDownloader;
	TextView Eventtitle,SearchText;
	Typeface eagleBold,eagleLight;
	Event_Listing_Adapter event_listing_Adapter;
	ListView eventDetailsList;
	ImageButton imageButtonSearch;
	LanguagePreference languagePreference;
	NetConnectionChecker netConnectionChecker ;
	Context context = this;
	/**
	 * languageMode is set by the init methods and handed to the adapter.
	 */
	String currentLanguage, languageMode="";
	String searchKeyWord,eventType,industryCategory,userPickedStartDate,userPickedEndDate,language;
	/**
	 * Null before the task is built and again after dismissProgress; onPostExecute and onDestroy
	 * both test for that null.
	 */
	private ProgressDialog progress;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		Intent intent = getIntent();
		// Requires extras: getExtras returns null when the intent carries none, and the reads
		// below would then throw.
		Bundle bundle = intent.getExtras();
		 // The keys match those EventSearch puts; an absent key reads as null.
		 searchKeyWord = bundle.getString("searchKeyWord");
		 eventType = bundle.getString("eventType");
		 industryCategory = bundle.getString("industryCategory");
		 userPickedStartDate = bundle.getString("userPickedStartDate");
		 userPickedEndDate = bundle.getString("userPickedEndDate");
		 // The fetch below uses currentLanguage from the preference, not this extra.
		 language = bundle.getString("language");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		languagePreference = new LanguagePreference(context);

		netConnectionChecker = new NetConnectionChecker(context);
		
		 currentLanguage = languagePreference.getCurrentLanguage();
		if(currentLanguage.equalsIgnoreCase("en")){
			  initEnglishUI();  
		 }
		  
	 else{
	
		  initArabicUI();  
	 }

		// The search button is wired only in the connected branch.
		if ((!netConnectionChecker.isConnectingToInternet())) {
			Toast.makeText(context, "Please Check Your Internet Connection",Toast.LENGTH_SHORT).show();
		} else {
			try {
				eventSearchListDownloader = new EventSearchListDownloader();
				
				// The constructor creates the progress dialog before execute calls onPreExecute,
				// which shows it.
				new CreateEventListTask(this).execute("");
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}

			
			imageButtonSearch.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					// Opens a new EventSearch instead of returning to an existing one; this list
					// stays beneath it.
					Intent intent=new Intent(EventSearchList.this,EventSearch.class);
					startActivity(intent);
					
				}
			});

			
	        	
			}

				
	        }
		
		/**
		 * Called from onPostExecute, or from onDestroy while the task still runs; it clears the
		 * field after dismissing.
		 */
		private void dismissProgress() {
			progress.dismiss();
			progress = null;

		}

		@Override
		protected void onDestroy() {
			if (progress != null) dismissProgress();
			super.onDestroy();
		}
		private void initEnglishUI(){
			setContentView(R.layout.event_listing);
			
			eagleBold = Typeface.createFromAsset(getAssets(),
					"eaglebold.ttf");
			eagleLight = Typeface.createFromAsset(getAssets(),
					"eaglelight.otf");
			// Both layouts must provide these ids, since the fields are used the same way
			// whichever layout loaded.
			eventDetailsList = (ListView) findViewById(R.id.event_detailsList);
			 imageButtonSearch=(ImageButton)findViewById(R.id.imageButtonSearch);
			 Eventtitle=(TextView)findViewById(R.id.Eventtitle);
			 SearchText=(TextView)findViewById(R.id.SearchText);
			 Eventtitle.setTypeface(eagleBold);
			 SearchText.setTypeface(eagleLight);
			 languageMode="en";
			
			
		}

		private void initArabicUI(){
			setContentView(R.layout.event_listing_arabic);
			Typeface trado_arabic = Typeface.createFromAsset(getAssets(), "Byagut.ttf");
			 eventDetailsList = (ListView) findViewById(R.id.event_detailsList);
			 imageButtonSearch=(ImageButton)findViewById(R.id.imageButtonSearch);
			 Eventtitle=(TextView)findViewById(R.id.Eventtitle);
			 SearchText=(TextView)findViewById(R.id.SearchText);
			 Eventtitle.setTypeface(trado_arabic);
			 SearchText.setTypeface(trado_arabic);
			 languageMode="ar";
				
		}
		
		/**
		 * Downloads the event list for the stored criteria and binds it once the download ends.
		 */
		private class CreateEventListTask extends AsyncTask<String, Void, ArrayList<EventlistGetterSetter>>{
			private EventSearchList activity;

			public CreateEventListTask(EventSearchList activity) {
				this.activity = activity;
				// Also writes the activity's context field, which already held this same activity.
				context = activity;
				progress = new ProgressDialog(context);

			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				progress.setMessage("Please wait...");
				progress.setCancelable(false);
				progress.setIndeterminate(true);
				progress.show();
			}

			@Override
			protected ArrayList<EventlistGetterSetter> doInBackground(String... param) {
				// Returned empty when an IOException or JSONException is thrown, so the adapter
				// then shows no rows.
				ArrayList<EventlistGetterSetter> result = new ArrayList<EventlistGetterSetter>();
				try {
					// The language comes from the preference read in onCreate; only en gets
					// English, every other value requests ar.
					if(currentLanguage.equalsIgnoreCase("en"))
					{
						result = eventSearchListDownloader.fetchEventList(searchKeyWord,eventType,industryCategory,userPickedStartDate,userPickedEndDate, "en");
							
					}else{
						result = eventSearchListDownloader.fetchEventList(searchKeyWord,eventType,industryCategory,userPickedStartDate,userPickedEndDate, "ar");
					}
					
				} catch (IOException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}

				return result;
			}

			protected void onPostExecute(ArrayList<EventlistGetterSetter> result) {
				super.onPostExecute(result);
				// progress is null once onDestroy has released it; the list then has no screen to fill.
				if (progress == null) return;
				dismissProgress();
				// Both values are passed to the adapter as given.
				boolean isExpoList = false;
				String designatedFragment = "";
				eventDetailsList.setAdapter(new  Event_Listing_Adapter(EventSearchList.this, result ,languageMode,isExpoList,designatedFragment));
				
				

		 }
		}
}
