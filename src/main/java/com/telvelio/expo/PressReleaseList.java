/*
 * Shows a full-screen list of press releases in English or Arabic. onCreate reads the saved
 * language preference, builds the matching layout and fonts, wires the home button to open
 * HomePage, and starts DownloadPressReleaseTask only if a connection is available. The task shows
 * a blocking progress dialog, fetches the releases for "en" or "ar" on a background thread, then
 * gives them to PressReleaseListAdapter along with languageMode. The progress field is shared by
 * the task and onDestroy: whichever runs first dismisses the dialog and sets it to null, and the
 * other one skips it.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.expoui.customlist_adapter.PressReleaseListAdapter;
import com.example.expoui.datadownloader.CmsPressReleaseDownloader;
import com.syravel.preference.LanguagePreference;
import com.syravel.util.NetConnectionChecker;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

public class PressReleaseList extends Activity {
	/**
	 * Holds the activity itself; the download task's constructor assigns the same activity to it
	 * again.
	 */
	Context context = this;
	ListView pressreleaseList;
	ImageButton pressReleaseimageButtonHome;
	TextView pressReleaseimageButtonHomeText;
	TextView title;
	Typeface eagleBold;
	Typeface eagleLight;
	NetConnectionChecker netConnectionChecker;
	LanguagePreference languagePreference;
	String currentLanguage;
	private ProgressDialog progress;
	CmsPressReleaseDownloader cmsPressReleaseDownloader;
	ArrayList<PressReleaseDataHandler> pressresult;
	/**
	 * Set once in onCreate. It is true only when the stored code equals "en", ignoring case, so
	 * any other code selects the Arabic layout.
	 */
	private boolean EnglishLanguage = false;
	/**
	 * After one of the init methods runs, languageMode is "en" or "ar", and it is passed to the
	 * list adapter.
	 */
	String language, languageMode = "";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Intent intent = getIntent();
		language = intent.getExtras().getString("language");

		netConnectionChecker = new NetConnectionChecker(context);
		languagePreference = new LanguagePreference(context);
		currentLanguage = languagePreference.getCurrentLanguage();

		if (currentLanguage.equalsIgnoreCase("en")) {

			EnglishLanguage = true;
			
		} else {

			EnglishLanguage = false;
			
		}

		// The layout must be set before the listener below is attached, because the init methods
		// are what look up pressReleaseimageButtonHome.
		if (EnglishLanguage) {

			initEnglishUI();
		} else {

			initArabicUI();
		}
		pressReleaseimageButtonHome
				.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						Intent intent = new Intent(PressReleaseList.this,
								HomePage.class);
						startActivity(intent);

					}
				});
		// Without a connection only a toast is shown, so no task runs, no dialog appears and the
		// list stays unfilled.
		if (!netConnectionChecker.isConnectingToInternet()) {
			Toast.makeText(context,
					"Please Check Your Internet Connection",
					Toast.LENGTH_SHORT).show();
		} else {
			try {
				// Created before the task starts because doInBackground reads this field.
				cmsPressReleaseDownloader = new CmsPressReleaseDownloader();
				new DownloadPressReleaseTask(PressReleaseList.this)
						.execute("");
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Callers check progress for null first; setting it to null marks the dialog as already
	 * released.
	 */
	private void dismissProgress() {
		progress.dismiss();
		progress = null;
		return;
	}

	@Override
	protected void onDestroy() {
		// If the activity closes during a download, this dismisses the dialog, and a later
		// onPostExecute then returns early.
		if (progress != null) dismissProgress();
		super.onDestroy();
	}

	/** Loads the press releases for the current language and fills the list. */
	private class DownloadPressReleaseTask extends
			AsyncTask<String, Void, ArrayList<PressReleaseDataHandler>> {

		private PressReleaseList activity;

		public DownloadPressReleaseTask(PressReleaseList activity) {

			this.activity = activity;
			context = activity;
			// The dialog is created here so it exists before onPreExecute shows it; each new task
			// replaces the shared field.
			progress = new ProgressDialog(context);
		}

		protected void onPreExecute() {
			super.onPreExecute();
			progress.setMessage("Please wait...");
			// Not cancelable, so the dialog stays up until onPostExecute or onDestroy dismisses
			// it.
			progress.setCancelable(false);
			progress.setIndeterminate(true);
			progress.show();

		}

		protected ArrayList<PressReleaseDataHandler> doInBackground(
				String... args) {
			// Starts empty so that an IOException or JSONException during the fetch still returns
			// an empty list to the adapter.
			ArrayList<PressReleaseDataHandler> list = new ArrayList<PressReleaseDataHandler>();
			try {
				// Only "en" maps to English; for example, a stored "fr" requests the "ar"
				// releases.
				if (currentLanguage.equalsIgnoreCase("en")) {
					list = cmsPressReleaseDownloader
							.fetchCmsPressRelease("en");
				} else {
					list = cmsPressReleaseDownloader
							.fetchCmsPressRelease("ar");
				}

			} catch (IOException e1) {
				e1.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return list;
		}

		protected void onPostExecute(
				ArrayList<PressReleaseDataHandler> result) {
			super.onPostExecute(result);

			// progress is null once onDestroy has released it; the list then has no screen to fill.
			if (progress == null) return;
			dismissProgress();

			// onPostExecute runs on the main thread, so the ListView can be updated here.
			pressreleaseList.setAdapter(new PressReleaseListAdapter(
					PressReleaseList.this, result,languageMode));

		}
	}

	/**
	 * Sets the English layout, applies the eaglebold font to the title and eaglelight to the home
	 * label, and records "en" as languageMode.
	 */
	private void initEnglishUI() {
		setContentView(R.layout.press_relase_list);
		eagleBold = Typeface.createFromAsset(getAssets(), "eaglebold.ttf");
		eagleLight = Typeface.createFromAsset(getAssets(), "eaglelight.otf");
		pressreleaseList = (ListView) findViewById(R.id.pressReleaseList);
		pressReleaseimageButtonHome = (ImageButton) findViewById(R.id.pressReleaseimageButtonHome);
		title = (TextView) findViewById(R.id.pressReleasetitle);
		pressReleaseimageButtonHomeText = (TextView) findViewById(R.id.pressReleaseimageButtonHomeText);
		pressReleaseimageButtonHomeText.setTypeface(eagleLight);
		title.setTypeface(eagleBold);
		languageMode ="en";
	}

	/**
	 * The Arabic layout uses the same view IDs, so the rest of the activity works unchanged; one
	 * Arabic font asset styles both the title and the home label, and languageMode becomes "ar".
	 */
	private void initArabicUI() {
		setContentView(R.layout.press_release_arabic_list);
		Typeface trado_arabic = Typeface.createFromAsset(getAssets(),
				"Byagut.ttf");
		pressreleaseList = (ListView) findViewById(R.id.pressReleaseList);
		title = (TextView) findViewById(R.id.pressReleasetitle);
		title.setTypeface(trado_arabic);
		pressReleaseimageButtonHome = (ImageButton) findViewById(R.id.pressReleaseimageButtonHome);
		pressReleaseimageButtonHomeText = (TextView) findViewById(R.id.pressReleaseimageButtonHomeText);
		pressReleaseimageButtonHomeText.setTypeface(trado_arabic);
		languageMode ="ar";
	}
}
