package com.telvelio.expo;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

/**
 * Shows a video's page, given as extra "url" with its "title", in a WebView built in code.
 */
public class VideoPlayer extends Activity {

	WebView videoWebView;

	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Bundle bundle = getIntent().getExtras();
		setTitle(bundle.getString("title"));

		videoWebView = new WebView(this);
		videoWebView.getSettings().setJavaScriptEnabled(true);
		videoWebView.loadUrl(bundle.getString("url"));
		setContentView(videoWebView);
	}
}
