/*
 * Lists the media-corner image galleries in the stored language. onCreate picks the English or
 * Arabic layout, then, if online, starts DownloadMediaCornerImageGalleryTask and wires the home
 * button. The task shows a non-cancelable progress dialog, fetches the gallery list off the main
 * thread, and gives MediaCornerImageGalleryAdapter the result with languageMode. The progress
 * field is shared by the task and onDestroy through dismissProgress; whichever runs first closes
 * the dialog and clears the field.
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

import com.example.expoui.customlist_adapter.MediaCornerImageGalleryAdapter;
import com.example.expoui.datadownloader.MediaCornerImageListDownloader;
import com.syravel.preference.LanguagePreference;
import com.syravel.util.NetConnectionChecker;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

public class MediaCornerImageGallery extends Activity{
	
	Typeface eagleBold, eagleLight;
	/**
	 * The task constructor assigns the same activity to this field again.
	 */
	Context context =this;
	ListView mediaCornerImageGalleryList;
	MediaCornerImageListDownloader mediaCornerImageListDownloader;
	ImageButton pressReleaseimageButtonHome;
	TextView title,pressReleaseimageButtonHomeText;
	private ProgressDialog progress;
	NetConnectionChecker netConnectionChecker;
	LanguagePreference languagePreference;
	private boolean EnglishLanguage=false;
	String languageMode="";
	String currentLanguage;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		netConnectionChecker=new NetConnectionChecker(context);
	    languagePreference=new LanguagePreference(context);
	    currentLanguage=languagePreference.getCurrentLanguage();
	    // Any code other than "en", compared without case, selects the Arabic layout.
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
		if (!netConnectionChecker.isConnectingToInternet()) {

			Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
		}else{
			 // Any exception while creating the downloader or starting the task is caught and
			 // dropped, leaving the list empty with no message.
			 try {
	            	mediaCornerImageListDownloader=new MediaCornerImageListDownloader();
	                 new DownloadMediaCornerImageGalleryTask(this).execute("");
	             } catch (Exception e) {

	             }
			// Set only in the online branch, so when offline the home button does nothing.
			pressReleaseimageButtonHome.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MediaCornerImageGallery.this,HomePage.class);
					startActivity(intent);
					
				}
			});
		}
		
		
	}
	
	
	
	private class DownloadMediaCornerImageGalleryTask extends AsyncTask<String, Void, ArrayList<MediaCornerImageGalleryDataHandler>> {

		private MediaCornerImageGallery activity;

		public DownloadMediaCornerImageGalleryTask(MediaCornerImageGallery activity) {
			this.activity = activity;
			context = activity;
			// Built on the main thread from onCreate, before onPreExecute shows it.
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
		protected ArrayList<MediaCornerImageGalleryDataHandler> doInBackground(String... params) {
			// Starting from an empty list means an IOException or JSONException gives the adapter
			// an empty list instead of null.
			ArrayList<MediaCornerImageGalleryDataHandler> result = new ArrayList<MediaCornerImageGalleryDataHandler>();
			try {
				// Uses currentLanguage to request data, while the adapter below gets languageMode;
				// both come from the same stored language.
				if(currentLanguage.equalsIgnoreCase("en"))
				{
					result = mediaCornerImageListDownloader.fetchImageList("en");
				}
				else
				{
					result = mediaCornerImageListDownloader.fetchImageList("ar");
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(ArrayList<MediaCornerImageGalleryDataHandler> mediaCornerImageData) {
			super.onPostExecute(mediaCornerImageData);
			// progress is null once onDestroy has released it; the list then has no screen to fill.
			if (progress == null) return;
			dismissProgress();
			
			// languageMode is "en" or "ar", as set by initEnglishUI or initArabicUI.
			mediaCornerImageGalleryList.setAdapter(new MediaCornerImageGalleryAdapter(MediaCornerImageGallery.this, mediaCornerImageData,languageMode));
			
		}

		
	}
	/**
	 * Lives on the activity because progress is an activity field. The task calls it once per run,
	 * or onDestroy does while the task still runs.
	 */
	private void dismissProgress() {
		progress.dismiss();
		progress = null;
	}

	@Override
	protected void onDestroy() {
		// progress is non-null only while the task is still running.
		if (progress != null) dismissProgress();
		super.onDestroy();
	}

	private void initEnglishUI() {
		// Layout first, so that the findViewById calls below resolve against it; the Arabic layout
		// must use the same IDs.
		setContentView(R.layout.mediacorner_imagegallery_list);
		eagleBold = Typeface.createFromAsset(getAssets(), "eaglebold.ttf");
		eagleLight= Typeface.createFromAsset(getAssets(), "eaglelight.otf");
		/*init the widgets*/
		mediaCornerImageGalleryList=(ListView) findViewById(R.id.mediaCornerImageList);
		title=(TextView)findViewById(R.id.mediacornerimggalltitle);
		pressReleaseimageButtonHomeText=(TextView) findViewById(R.id.pressReleaseimageButtonHomeText);
		/*apply font type*/
		title.setTypeface(eagleBold);
		pressReleaseimageButtonHomeText.setTypeface(eagleLight);
		pressReleaseimageButtonHome=(ImageButton)findViewById(R.id.pressReleaseimageButtonHome);
		languageMode="en";
	}
	private void initArabicUI() {
		setContentView(R.layout.mediacorner_imagegallery_arabic_list);
		// One Arabic typeface is used for both the title and the home button text.
		Typeface trado_arabic = Typeface.createFromAsset(getAssets(), "Byagut.ttf");
	mediaCornerImageGalleryList=(ListView) findViewById(R.id.mediaCornerImageList);
		title=(TextView)findViewById(R.id.mediacornerimggalltitle);
		title.setTypeface(trado_arabic);
		pressReleaseimageButtonHomeText=(TextView) findViewById(R.id.pressReleaseimageButtonHomeText);
		pressReleaseimageButtonHomeText.setTypeface(trado_arabic);
		pressReleaseimageButtonHome=(ImageButton)findViewById(R.id.pressReleaseimageButtonHome);
		languageMode="ar";
		
	}
}
