/*
 * Downloads one About Us section and shows it as HTML in a WebView. onCreate reads the section
 * title and language mode from the launching intent and builds an English or Arabic layout from
 * the stored language preference. It then runs an AsyncTask that picks a downloader by matching
 * the title against fixed English or Arabic strings. The download runs off the main thread, and
 * its string result is loaded into the WebView when the task finishes.
 */
package com.telvelio.expo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.expoui.datadownloader.CmsFacilityDownloader;
import com.example.expoui.datadownloader.CmsHistoryDownloader;
import com.example.expoui.datadownloader.CmsManagementDownloader;
import com.example.expoui.datadownloader.CmsServicesDownloader;
import com.syravel.preference.LanguagePreference;

import java.io.IOException;

import org.json.JSONException;

public class AboutUsWebView extends Activity {

	WebView aboutUsWebView;
	TextView aboutusWebviewTitle1,aboutusWebviewhomeText;
	private ProgressBar progress;
	ImageButton aboutUsHomeButton;
	Context context = this;
	 int downLoadstatus = 0;
	 CmsHistoryDownloader cmsHistoryDownloader;
	 CmsManagementDownloader cmsManagementDownloader;
	 CmsServicesDownloader cmsServicesDownloader;
	 CmsFacilityDownloader cmsFacilityDownloader;
	 LanguagePreference languagePreference;
	 String currentLanguage;
	 Typeface eagleBold,eagleLight;
	 
	  /**
	   * Both come from intent extras; title also labels the screen and selects which section to
	   * download.
	   */
	  String title, languageMode;
	  
	  
		@Override
	    protected void onCreate(Bundle savedinstance) {
	        super.onCreate(savedinstance);
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	    	this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    	
	    	
	    	Intent intent = getIntent();
	    	Bundle bundle = intent.getExtras();
	    	 title = bundle.getString("title");
	    	 languageMode = bundle.getString("languageMode");
	    	
			try
			{
	    	System.out.println(title);
	    	System.out.println(languageMode);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
	        languagePreference = new LanguagePreference(context);
			currentLanguage=languagePreference.getCurrentLanguage();
			
			// The layout language follows the stored preference, while the content language later
			// follows the languageMode extra, so the two can differ.
			if(currentLanguage.equalsIgnoreCase("en")) {
				initEnglishUI();
			} else {
				initArabicUI();
			}

	        // aboutUsHomeButton is only set by the init methods, so this must stay after them.
	        aboutUsHomeButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent goHome = new Intent(AboutUsWebView.this, HomePage.class);
			  	    startActivity(goHome);
				}
			});
	        
	        // Looked up in whichever layout was set; it must be assigned before the task starts
	        // because onPreExecute shows it.
	        progress = (ProgressBar) findViewById(R.id.progressBar);
	      
	        try{
	        	cmsHistoryDownloader = new CmsHistoryDownloader();
	        	cmsManagementDownloader = new CmsManagementDownloader();
	        	cmsServicesDownloader = new CmsServicesDownloader();
	        	cmsFacilityDownloader = new CmsFacilityDownloader();
				// The downloaders are created first because doInBackground uses these fields; the
				// empty string argument is never read.
				new DownloadCmsAboutUsTask(this).execute("");

			}
	        catch (Exception e) {
				e.printStackTrace();
			}
	}
	
	@Override
	public void onBackPressed() {
		
		super.onBackPressed();
		
		// Back returns to the AboutUs list rather than HomePage, after the default action finishes
		// this activity.
		Intent goHome = new Intent(this, AboutUs.class);
  	    startActivity(goHome);
		
	}
	
	private void initEnglishUI() {
	    setContentView(R.layout.aboutus_webview);

		eagleBold = Typeface.createFromAsset(getAssets(), "eaglebold.ttf");
		eagleLight = Typeface.createFromAsset(getAssets(), "eaglelight.otf");

		aboutUsWebView = (WebView) findViewById(R.id.AboutUswebView);
	    aboutusWebviewTitle1 = (TextView) findViewById(R.id.aboutUsWebviewTitle1);
	    aboutusWebviewhomeText = (TextView) findViewById(R.id.aboutusWebviewhomeText);

		aboutusWebviewTitle1.setTypeface(eagleBold);
		aboutusWebviewhomeText.setTypeface(eagleLight);

		aboutUsHomeButton = (ImageButton) findViewById(R.id.aboutusWebviewhome);

		aboutusWebviewTitle1.setText(title);
	 }
	
	/**
	 * Unlike the English UI, only one font is loaded here and the eagle typeface fields stay
	 * unset.
	 */
	private void initArabicUI() {
		setContentView(R.layout.aboutus_webview_arabic);
		
		Typeface trado_arabic=Typeface.createFromAsset(getAssets(),"Byagut.ttf");
		aboutUsWebView = (WebView) findViewById(R.id.AboutUswebView);
	    aboutusWebviewTitle1 = (TextView) findViewById(R.id.aboutUsWebviewTitle1);
	    aboutUsHomeButton = (ImageButton) findViewById(R.id.aboutusWebviewhome);
	    aboutusWebviewhomeText = (TextView) findViewById(R.id.aboutusWebviewhomeText);
	    
	    aboutusWebviewTitle1.setTypeface(trado_arabic);
	    aboutusWebviewhomeText.setTypeface(trado_arabic);
	    aboutusWebviewTitle1.setText(title);

	}
	
	 /**
	  * As an inner class it reads the outer activity's fields directly, so progress, the
	  * downloaders, title and languageMode must be set before execute.
	  */
	 private class DownloadCmsAboutUsTask extends AsyncTask<String, Void, String > {

	        private AboutUsWebView activity;

	        public DownloadCmsAboutUsTask(AboutUsWebView activity1) {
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

	        	// Stays null when no title matches, when languageMode is neither "en" nor "ar", or
	        	// when a download throws.
	        	String jsonObject = null;

	            try {
	            	
	            	// Titles compare ignoring case; for example languageMode "en" with title
	            	// "services" calls fetchCmsServices("en").
	            	if(languageMode.equalsIgnoreCase("en")) {
		            	if(title.equalsIgnoreCase("History")) {
		            		 jsonObject = cmsHistoryDownloader.fetchCmsHistory("en");
		            	}
		            	else if(title.equalsIgnoreCase("Management")) {
		            		
		            		jsonObject = cmsManagementDownloader.fetchCmsManagement("en");
		            		
		            	}else if(title.equalsIgnoreCase("Services")) {
		            		jsonObject = cmsServicesDownloader.fetchCmsServices("en");
		            		
		            	}else if(title.equalsIgnoreCase("Facilities")) {
		            		jsonObject = cmsFacilityDownloader.fetchCmsFacility("en");
		            		
		            	}
	            	
		            	
	            	}else if(languageMode.equalsIgnoreCase("ar")) {
	            		if(title.equalsIgnoreCase("تاريخ المركز")) {
		            		 jsonObject = cmsHistoryDownloader.fetchCmsHistory("ar");
			            	}
			            	else if(title.equalsIgnoreCase("الإدارة")) {
			            		
			            		jsonObject = cmsManagementDownloader.fetchCmsManagement("ar");
			            		
			            	}else if(title.equalsIgnoreCase("الخدمات")) {
			            		jsonObject = cmsServicesDownloader.fetchCmsServices("ar");
			            		
			            	}else if(title.equalsIgnoreCase("المرافق")) {
			            		jsonObject = cmsFacilityDownloader.fetchCmsFacility("ar");
			            		
			            	}
		            	
	            	}

	            } catch (IOException e) {
	                e.printStackTrace();
	            } catch (JSONException e) {
	                e.printStackTrace();
	            }

	            return jsonObject;
	        }

	        @Override
	        protected void onPostExecute(String result) {
	            super.onPostExecute(result);
	            // Runs on the main thread, so touching views here is allowed.
	            progress.setVisibility(ProgressBar.INVISIBLE);
	          // The result is rendered as UTF-8 HTML with no base URL, so relative links in it
	          // have no server address to resolve against.
	          aboutUsWebView.loadDataWithBaseURL(null, result, "text/html", "UTF-8", null);
	        }



	    }

	 
	 


	 

}
