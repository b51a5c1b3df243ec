/*
 * Loads a video list in the background and shows it in a list view, in the language chosen at
 * creation, with a blocking wait dialog while it loads. The progress field is shared by the task
 * and onDestroy. dismissProgress closes the dialog and nulls the field, and onPostExecute stops
 * early when the field is null, so a screen destroyed mid-load is not filled. The connection is
 * checked once; offline, neither the load nor the home listener is set up.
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

import com.example.expoui.customlist_adapter.Video_List_Adapter;
import com.example.expoui.datadownloader.VideoListDownloader;
import com.syravel.preference.LanguagePreference;
import com.syravel.util.NetConnectionChecker;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

public class VideoGallery extends Activity {

	ListView videoListview;
	Typeface eagleBold;
	Typeface eagleLight;
	Context context = this;
	ImageButton pressReleaseimageButtonHome;
	TextView videoGalltitle;
	LanguagePreference languagePreference;
	private ProgressDialog progress;
	NetConnectionChecker netConnectionChecker;
	String currentLanguage;
	VideoListDownloader videoListDownloader;
	private boolean EnglishLanguage = false;
	/**
	 * Set to "en" or "ar" by the init methods and read by the worker thread and the adapter, so it
	 * must be set before the task starts.
	 */
	String languageMode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		netConnectionChecker = new NetConnectionChecker(context);
		languagePreference = new LanguagePreference(context);
		currentLanguage = languagePreference.getCurrentLanguage();
		if (currentLanguage.equalsIgnoreCase("en")) {
			EnglishLanguage = true;
		} else {
			EnglishLanguage = false;
		}

		// Runs before the task so that languageMode and videoListview are ready when the task
		// reads them.
		if (EnglishLanguage) {
			initEnglishUI();
		} else {
			initArabicUI();

		}

		if (!netConnectionChecker.isConnectingToInternet()) {
			Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
		} else {

			try {

				videoListDownloader = new VideoListDownloader();
				// The task ignores its string argument.
				new CreateVideoListTask(this).execute("");

			} catch (Exception e) {

			}
			pressReleaseimageButtonHome.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					Intent intent = new Intent(VideoGallery.this, HomePage.class);
					startActivity(intent);
				}
			});

		}

	}

	private class CreateVideoListTask extends AsyncTask<String, Void, ArrayList<VideoListDataHandler>> {

		private VideoGallery activity;
		public CreateVideoListTask(VideoGallery activity) {
			this.activity = activity;
			// Sets the outer context field to the same activity and creates the dialog here, on
			// the UI thread, because the task is constructed in onCreate.
			context = activity;
			progress = new ProgressDialog(context);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// start the progress dialog
			progress.setMessage("Please wait...");
			progress.setCancelable(false);
			progress.setIndeterminate(true);
			progress.show();

		}

		@Override
		protected ArrayList<VideoListDataHandler> doInBackground(String... params) {

			// Starts as an empty list, so if fetching throws, the adapter receives an empty list.
			ArrayList<VideoListDataHandler> videoList = new ArrayList<VideoListDataHandler>();
			try {
				videoList = videoListDownloader.fetchVideoList(languageMode);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return videoList;

		}

		@Override
		protected void onPostExecute(ArrayList<VideoListDataHandler> videoList) {

			super.onPostExecute(videoList);

			// progress is null once onDestroy has released it; the list then has no screen to fill.
			if (progress == null) return;
			// Dismissing also nulls progress, so a later onDestroy does not dismiss it a second
			// time.
			dismissProgress();

			videoListview.setAdapter(new Video_List_Adapter(VideoGallery.this, videoList, languageMode));

		}

	}

	/**
	 * Nulling progress is the signal that the dialog is finished; both onPostExecute and onDestroy
	 * test for it.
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

	/**
	 * Binds the English layout's views, applies the asset fonts and sets languageMode to "en".
	 */
	private void initEnglishUI() {
		setContentView(R.layout.video_galery_list);
		eagleBold = Typeface.createFromAsset(getAssets(), "eaglebold.ttf");
		eagleLight = Typeface.createFromAsset(getAssets(), "eaglelight.otf");
		videoGalltitle = (TextView) findViewById(R.id.videoGalltitle);
		videoGalltitle.setTypeface(eagleBold);
		videoListview = (ListView) findViewById(R.id.videoList);
		TextView imageButtonHomeText = (TextView) findViewById(R.id.imageButtonHomeText);
		pressReleaseimageButtonHome = (ImageButton) findViewById(R.id.pressReleaseimageButtonHome);
		imageButtonHomeText.setTypeface(eagleLight);
		languageMode = "en";

	}

	/**
	 * Binds the Arabic layout's views with one font and sets languageMode to "ar".
	 */
	private void initArabicUI() {

		setContentView(R.layout.video_gallery_arabic_list);
		Typeface trado_arabic = Typeface.createFromAsset(getAssets(), "Byagut.ttf");
		videoGalltitle = (TextView) findViewById(R.id.videoGalltitle);
		videoGalltitle.setTypeface(trado_arabic);
		videoListview = (ListView) findViewById(R.id.videoList);
		TextView imageButtonHomeText = (TextView) findViewById(R.id.imageButtonHomeText);
		imageButtonHomeText.setTypeface(trado_arabic);
		pressReleaseimageButtonHome = (ImageButton) findViewById(R.id.pressReleaseimageButtonHome);
		languageMode = "ar";

	}
}
