/*
 * Sets up a full-screen list screen with a styled title. onCreate sets the layout and then checks
 * connectivity; without a connection it only shows a toast. With a connection it loads the two
 * fonts, applies the bold one to the title, finds the list view and reads the "galleryUrl" string
 * list from the launching intent's extras.
 */
package com.telvelio.expo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.syravel.util.NetConnectionChecker;

import java.util.ArrayList;

public class PressReleaseimageGalleryList extends Activity {
	Context context = this;
	ListView pressreleaseImageGalleryList;
	TextView pressReleaseGalltitle;
	Typeface eagleBold;
	Typeface eagleLight;
	NetConnectionChecker netConnectionChecker;
	private ProgressDialog progress;
	ArrayList<PressReleaseDataHandler> pressresult;
	ArrayList<String> galleryUrl;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.press_release_imagegallery_list);

		netConnectionChecker = new NetConnectionChecker(context);
		// The fonts, views and galleryUrl are assigned only in the connected branch, so they stay
		// null when offline.
		if (!netConnectionChecker.isConnectingToInternet()) {
			Toast.makeText(context, "Please Check Your Internet Connection",
					Toast.LENGTH_SHORT).show();
		} else {
			eagleBold = Typeface.createFromAsset(getAssets(), "eaglebold.ttf");
			eagleLight = Typeface
					.createFromAsset(getAssets(), "eaglelight.otf");
			pressReleaseGalltitle = (TextView) findViewById(R.id.pressReleaseGalltitle);
			pressReleaseGalltitle.setTypeface(eagleBold);
			pressreleaseImageGalleryList = (ListView) findViewById(R.id.pressReleaseImageList);
			Intent intent = getIntent();
			galleryUrl = intent.getExtras().getStringArrayList("galleryUrl");

		}
	}

}
