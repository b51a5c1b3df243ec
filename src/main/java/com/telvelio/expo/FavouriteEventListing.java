/*
 * Screen that lists the user's favourite events and lets the list be toggled between a normal mode
 * and an edit mode. onCreate reads the favourite ids from the launching Intent, picks the English
 * or Arabic layout, and wires the buttons and starts CreateEventListTask only when the device is
 * online. The task shows a blocking progress dialog, fetches the list off the UI thread into the
 * shared result field, then dismisses the dialog and sets the adapter. The edit button later
 * rebuilds the adapter from that same result field, using key and editClicked to remember which
 * mode is showing.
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
import com.example.expoui.datadownloader.FavouriteListDownloader;
import com.syravel.preference.LanguagePreference;
import com.syravel.util.NetConnectionChecker;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

public class FavouriteEventListing extends Activity{

	/**
	 * Ids read once in onCreate and passed to the downloader as given.
	 */
	String favId;
	Context context = this;
	ListView eventDetailsList;
	TextView EventTitle,HomeText;
	ImageButton imageButtonHome,imageButtonEdit;
	TextView	imageButtonEditTextView;
	FavouriteListDownloader favouriteListDownloader;

	Typeface eagleBold,eagleLight;
	private ProgressDialog progress;
	LanguagePreference languagePreference;
	NetConnectionChecker netConnectionChecker;
	String currentLanguage;
	/**
	 * Any language other than "en" (case-insensitive) selects the Arabic layout and "ar"
	 * downloads.
	 */
	private boolean EnglishLanguage = false;
	String languageMode = "";

	/**
	 * Starts empty and is replaced by the background fetch; the edit button always reads this
	 * field.
	 */
	ArrayList<EventlistGetterSetter> result = new ArrayList<EventlistGetterSetter>();
	Event_Listing_Adapter event_listing_Adapter;

	boolean editClicked = false;
	String buttonValue = "edit";

	/**
	 * 0 means normal mode and 1 means edit mode; it flips together with editClicked on each tap of
	 * the edit button.
	 */
	int key = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		final Intent intent = this.getIntent();
		// getExtras() is null when the launching Intent has no extras, which makes this line
		// throw, so every caller must put "favIds".
		favId = intent.getExtras().getString("favIds");

		languagePreference = new LanguagePreference(context);
		currentLanguage = languagePreference.getCurrentLanguage();
		if (currentLanguage.equalsIgnoreCase("en")) {
			EnglishLanguage = true;
		} else
			EnglishLanguage = false;

		if(EnglishLanguage){
			initEnglishView();
		}
		else {
			initArabicView();
		}


		netConnectionChecker = new NetConnectionChecker(context);
		// When offline, only a toast is shown: no listeners are set and no download starts, so
		// both buttons do nothing and the list stays empty for the life of this screen.
		if(!netConnectionChecker.isConnectingToInternet()){
			Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
		}
		else
		{
			imageButtonHome.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent1 = new Intent(FavouriteEventListing.this,HomePage.class);
					startActivity(intent1);
				}
			});


			// Toggles the list between normal and edit (unfavourite) mode
			imageButtonEdit.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Each tap rebuilds the adapter from the current result. For example, tapping
					// twice goes key 0→1 (done icon, edit mode) and then 1→0 (toast shown, normal
					// mode).
					if(key == 0){
						key = 1;
						editClicked = true;
						imageButtonEdit.setImageResource(R.drawable.done);
						eventDetailsList.setAdapter(new Event_Listing_Adapter(FavouriteEventListing.this,result,languageMode,editClicked,"edit"));


					}else if(key == 1){
						key = 0;
						imageButtonEdit.setImageResource(R.drawable.exhibitorform_arabic);
						editClicked = false;
						eventDetailsList.setAdapter(new Event_Listing_Adapter(FavouriteEventListing.this,result,languageMode,editClicked,"done"));
						Toast.makeText(context, "Event is UnFavourited", Toast.LENGTH_SHORT).show();
					}

				}
			});

			try {
				favouriteListDownloader = new FavouriteListDownloader();
				// The string argument is not read by doInBackground; this catch only covers
				// failures to create or start the task, not errors during the fetch.
				new CreateEventListTask(this).execute("");
			}catch (Exception e){
				e.printStackTrace();
			}



		}

	}

	private class CreateEventListTask extends AsyncTask<String, Void,ArrayList<EventlistGetterSetter>> {

		private FavouriteEventListing activity;
		public CreateEventListTask(FavouriteEventListing activity){

			this.activity = activity;
			// Also sets the outer context field, which is already this activity, so the dialog
			// below is attached to it.
			context = activity;

		}


		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Kept in the outer field so onPostExecute and onDestroy can reach the same dialog.
			progress = new ProgressDialog(context);
			progress.setMessage("Please wait...");
			progress.setCancelable(false);
			progress.setIndeterminate(true);
			progress.show();

		}

		@Override
		protected ArrayList<EventlistGetterSetter> doInBackground(String... params) {

			try {

				// Runs on a background thread and writes the activity's result field; on
				// IOException or JSONException the field is left as it was (empty at first) and
				// that list is returned.
				if(currentLanguage.equalsIgnoreCase("en")) {
					result = favouriteListDownloader.fetchFavouriteEventList(favId,"en");
				}else{
					result = favouriteListDownloader.fetchFavouriteEventList(favId,"ar");
				}

			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(ArrayList<EventlistGetterSetter> result){
			super.onPostExecute(result);

			progress.dismiss();
			// Uses the current editClicked, so if the edit button was tapped before loading
			// finished, the first adapter is already in edit mode.
			eventDetailsList.setAdapter(new Event_Listing_Adapter(FavouriteEventListing.this,result,languageMode,editClicked,"edit"));

		}

	}

	private void dismissProgress() {
		progress.dismiss();
		progress = null;
	}

	/**
	 * Fonts are loaded from assets on each call; the languageMode set here is passed to every
	 * adapter built later.
	 */
	private void initEnglishView(){

		setContentView(R.layout.favourite_event_listing);

		eagleBold = Typeface.createFromAsset(getAssets(), "eaglebold.ttf");
		eagleLight = Typeface.createFromAsset(getAssets(), "eaglelight.otf");
		eventDetailsList = (ListView)findViewById(R.id.event_detailsList);
		EventTitle = (TextView)findViewById(R.id.Eventtitle);
		HomeText = (TextView)findViewById(R.id.imageButtonHomeText);
		imageButtonHome = (ImageButton)findViewById(R.id.imageButtonHome);

		imageButtonEdit = (ImageButton)findViewById(R.id.imageButtonEdit);
		imageButtonEditTextView =  (TextView)findViewById(R.id.imageButtonEditTextView);

		EventTitle.setTypeface(eagleBold);
		HomeText.setTypeface(eagleLight);

		imageButtonEditTextView.setTypeface(eagleLight);

		languageMode = "en";

	}

	/**
	 * Uses the same view ids as the English layout, so the rest of the activity does not depend on
	 * which layout was loaded.
	 */
	private void initArabicView(){
		setContentView(R.layout.favourite_event_listing_arabic);

		Typeface trado_arabic = Typeface.createFromAsset(getAssets(), "Byagut.ttf");
		eventDetailsList = (ListView)findViewById(R.id.event_detailsList);
		EventTitle = (TextView)findViewById(R.id.Eventtitle);
		HomeText = (TextView)findViewById(R.id.imageButtonHomeText);
		imageButtonHome = (ImageButton)findViewById(R.id.imageButtonHome);
		EventTitle.setTypeface(trado_arabic);
		HomeText.setTypeface(trado_arabic);

		imageButtonEdit = (ImageButton)findViewById(R.id.imageButtonEdit);
		imageButtonEditTextView =  (TextView)findViewById(R.id.imageButtonEditTextView);
		imageButtonEditTextView.setTypeface(trado_arabic);

		languageMode = "ar";

	}

	@Override
	protected void onDestroy() {
		// A wait dialog still shown goes with the screen; its task's later dismiss does nothing.
		if (progress != null) progress.dismiss();
		super.onDestroy();
	}
}
