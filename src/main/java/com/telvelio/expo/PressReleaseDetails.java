/*
 * Shows one press release from extras passed by the calling screen: title, HTML description, logo
 * URL and a list of gallery image URLs. Unlike NewsDetails, it reads the extras and inflates the
 * English or Arabic layout before checking connectivity, so the screen appears even offline. Only
 * the logo download, the WebView content and the button listeners depend on being online. The
 * gallery button forwards the URL list to MediaCornerImageGalleryViewer, and the home button opens
 * HomePage. The logo is fetched by a background task that stores a scaled bitmap in a field, which
 * is read back on the UI thread.
 */
package com.telvelio.expo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syravel.preference.LanguagePreference;
import com.syravel.util.NetConnectionChecker;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class PressReleaseDetails extends Activity {

	Context context = this;
	TextView pressDetailstitle, PressHeading,
			pressGalleryText, PressHomeBttonText;
	ImageButton  PressHomeBtton, galleryButton;
	ImageView pressIcon;

	String title, description, logo,currentLanguage;

	private boolean EnglishLanguage = false;
	String languageMode = "";

	WebView pressDescription;
	Typeface eagleBold, eagleLight;
	/**
	 * Set by the download task and read in onPostExecute; stays null if the fetch or decode
	 * failed.
	 */
	Bitmap scaledBitmap;
	
	LanguagePreference languagePreference;
	NetConnectionChecker netConnectionChecker;
    
    /**
     * Gallery image URLs from the "galleryUrl" extra, handed on unchanged when the gallery button
     * is tapped.
     */
    ArrayList<String> galleryUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Retriving content from previous Activity
		title = bundle.getString("title");
		description = bundle.getString("description");
		logo = bundle.getString("logo");
		galleryUrl=bundle.getStringArrayList("galleryUrl");
		
		netConnectionChecker=new NetConnectionChecker(context);
		
		languagePreference = new LanguagePreference(context);
		 //Refer LanguagePreference
        currentLanguage = languagePreference.getCurrentLanguage();
        
        if (currentLanguage.equalsIgnoreCase("en")) {
			EnglishLanguage = true;
		} else {
			EnglishLanguage = false;
		}
		
        // The layout must be set before the online branch below, which uses views that these
        // methods bind.
        if (EnglishLanguage) {
			initEnglishUI();
		} else {
			initArabicUI();
		}
		
        // Offline, the layout and heading are shown, but the description, logo and buttons get no
        // content or listeners.
        if(!netConnectionChecker.isConnectingToInternet()){
			Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
		}else{

		try {
			// Only queues the task; network failures are swallowed inside doInBackground, not
			// here.
			downLoadLogo(logo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		/*
		 * Set Description using WebView
		 */
		setPressReleaseDetails();

		/*
		 * Button Settings
		 */
		galleryButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With an empty list, only a toast is shown and MediaCornerImageGalleryViewer is not opened.
				if(galleryUrl.size()<=0){
					Toast.makeText(context, "No images to display", Toast.LENGTH_SHORT).show();
				}else{
					Intent intent = new Intent(PressReleaseDetails.this, MediaCornerImageGalleryViewer.class);
					Bundle bundle = new Bundle();
					// Passes the list on to MediaCornerImageGalleryViewer under the same "galleryUrl" key.
					bundle.putStringArrayList("galleryUrl", galleryUrl);
					intent.putExtras(bundle);
					startActivity(intent);
				}
				
				
			}
		});
		
		PressHomeBtton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PressReleaseDetails.this,
						HomePage.class);
				startActivity(intent);
			}
		});

	}
	}


	private void setPressReleaseDetails() {
		// Renders the description as HTML read as UTF-8 with no base URL, so relative paths inside
		// it do not resolve.
		pressDescription.loadDataWithBaseURL(null, description, "text/html", "UTF-8", null);
	}

	private void downLoadLogo(final String logo) {

		AsyncTask<URL, Integer, Void> task = new AsyncTask<URL, Integer, Void>() {
			@Override
			protected Void doInBackground(URL... param) {
				try {
					// The address comes from the captured logo parameter, so the null passed to
					// execute is never read.
					URL Url = new URL(logo);
					URLConnection tc = Url.openConnection();
					InputStream ins = tc.getInputStream();

					Bitmap bitmap = BitmapFactory.decodeStream(ins);
					ins.close();
					// Fixed 500x200 whatever the source proportions: for example, a 300x300 logo
					// is stretched to 500x200.
					scaledBitmap = Bitmap.createScaledBitmap(bitmap, 500, 200,
							true);

				} catch (Exception e) {
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// UI-thread step after the download; a null bitmap leaves the icon empty.
				pressIcon.setImageBitmap(scaledBitmap);

			}
		};
		task.execute((URL[]) null);
	}

	/**
	 * Binds the English layout, giving the title the bold face and the heading, home and gallery
	 * labels the light face. It also sets languageMode to "en", while initArabicUI sets "ar".
	 */
	private void initEnglishUI() {
		setContentView(R.layout.press_release_details);
		eagleBold = Typeface.createFromAsset(getAssets(), "eaglebold.ttf");
		eagleLight = Typeface.createFromAsset(getAssets(), "eaglelight.otf");

		pressIcon=(ImageView)findViewById(R.id.pressIcons);
		
		pressDescription = (WebView) findViewById(R.id.PressDescription);

		PressHeading = (TextView) findViewById(R.id.PressHeading);

		galleryButton = (ImageButton) findViewById(R.id.pressGallery);
		pressDetailstitle = (TextView) findViewById(R.id.pressDetailstitle);
		pressGalleryText = (TextView) findViewById(R.id.pressGalleryText);

		PressHomeBtton = (ImageButton) findViewById(R.id.PressHomeBtton);
		PressHomeBttonText = (TextView) findViewById(R.id.PressHomeBttonText);

		pressDetailstitle.setTypeface(eagleBold);
		PressHeading.setTypeface(eagleLight);
		PressHomeBttonText.setTypeface(eagleLight);

		// The heading shows the title extra, so this must run after the extras are read in
		// onCreate.
		PressHeading.setText(title);
		pressGalleryText.setTypeface(eagleLight);

		languageMode = "en";
	}

	/**
	 * Arabic counterpart using one face. pressGalleryText is not bound here, so it stays null on
	 * this path.
	 */
	private void initArabicUI() {
		setContentView(R.layout.press_release_arabic_details);

		Typeface trado_arabic = Typeface.createFromAsset(getAssets(),
				"Byagut.ttf");
		pressIcon=(ImageView)findViewById(R.id.pressIcons);
		pressDescription = (WebView) findViewById(R.id.PressDescription);
		
		galleryButton = (ImageButton) findViewById(R.id.pressGallery);
		pressDetailstitle = (TextView) findViewById(R.id.pressDetailstitle);

		pressDetailstitle.setTypeface(trado_arabic);
		PressHeading = (TextView) findViewById(R.id.PressHeading);
		PressHeading.setTypeface(trado_arabic);

		PressHeading.setText(title);
		
		PressHomeBtton = (ImageButton) findViewById(R.id.PressHomeBtton);
		PressHomeBttonText = (TextView) findViewById(R.id.PressHomeBttonText);
		PressHomeBttonText.setTypeface(trado_arabic);
		
		languageMode = "ar";

	}

}
