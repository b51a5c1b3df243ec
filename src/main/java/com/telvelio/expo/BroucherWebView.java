/*
 * Displays a brochure document inside a WebView built in code by handing the document address from
 * the intent to an embedded online document viewer. An inner AsyncTask can instead fetch brochure
 * content through a downloader and load it as HTML.
 */
package com.telvelio.expo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.expoui.datadownloader.EventBroucherDownloader;

import java.io.IOException;

import org.json.JSONException;

public class BroucherWebView extends Activity {

	
	WebView broucherWebView;
	 EventBroucherDownloader broucherDownloader;
 	TextView broucherWebviewTitle1;
 	Typeface eagleBold, eagleLight;
	ProgressBar progress;
	Context context = this;
	String broucherData ;
	
	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		
		// No layout is inflated, so progress and broucherWebviewTitle1 are never bound by this
		// activity.
		broucherWebView = new WebView(context);
		Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // This extra is treated as the brochure's address and passed as the viewer's url
        // parameter.
        broucherData = bundle.getString("broucherData");
     
        // JavaScript is enabled before loadUrl so the viewer page loads with scripts on.
        broucherWebView.getSettings().setJavaScriptEnabled(true);
        
        // Show the brochure through the Google Docs embedded viewer
        String url = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(broucherData);
         // Uri.encode percent-escapes the address so its own characters such as ? and & stay
         // inside the url value rather than splitting the outer query.
         broucherWebView.loadUrl(url);
        
        setContentView(broucherWebView);
	}
	
	 private class DownloadBroucherTask extends AsyncTask<String, Void, String > {

	        private BroucherWebView activity;

	        public DownloadBroucherTask(BroucherWebView activity1) {
	            this.activity = activity1;

	            context = activity1;

	        }

	        @Override
	        protected void onPreExecute() {
	            super.onPreExecute();
	            progress.setVisibility(ProgressBar.VISIBLE);
	        }

	        @Override
	        protected String doInBackground(String... url) {

	        	String eventBroucherContent = null;

	            try {

	            	// broucherData is passed unchanged to the downloader; any IOException or
	            	// JSONException leaves the result null.
	            	eventBroucherContent = broucherDownloader.fetchEventBroucher(broucherData);
	            		  
	            } catch (IOException e) {
	                e.printStackTrace();
	            } catch (JSONException e) {
	                e.printStackTrace();
	            }

	            return eventBroucherContent;
	        }

	        @Override
	        protected void onPostExecute(String broucherContent) {
	            super.onPostExecute(broucherContent);
	            progress.setVisibility(ProgressBar.INVISIBLE);
	            broucherWebView.loadData(broucherContent, "text/html; charset=UTF-8", null);
	        }



	    }

	
}
