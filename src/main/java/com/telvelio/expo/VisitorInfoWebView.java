/*
 * Shows one visitor-information page, fetched from a CMS, inside a WebView. onCreate reads the
 * "title" and "language" extras and picks the English or Arabic layout from the stored preference.
 * When a connection exists, it creates three downloaders and starts DownloadCmsVisitorInfoTask.
 * The task shows the progress bar, calls the downloader whose title matches on a background
 * thread, then hides the bar and loads the returned HTML. The activity and its inner task share
 * the title, language and downloader fields.
 */
package com.telvelio.expo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.expoui.datadownloader.CmsAboutSharjahDownloader;
import com.example.expoui.datadownloader.CmsHotelsShoppingDownloader;
import com.example.expoui.datadownloader.CmsTravelVisaDownloader;
import com.syravel.preference.LanguagePreference;
import com.syravel.util.NetConnectionChecker;

import java.io.IOException;

import org.json.JSONException;

public class VisitorInfoWebView extends Activity{
	WebView visitorInfoWebView; 
	TextView visitorInfoWebviewTitle1; 
	ImageButton visitorInfoWebviewhome;
    Typeface eagleLight;
	Typeface eagleBold;
	CmsAboutSharjahDownloader cmsAboutSharjahDownloader;
	CmsHotelsShoppingDownloader cmsHotelsShoppingDownloader;
	CmsTravelVisaDownloader cmsTravelVisaDownloader;
	TextView visitorInfoWebviewhomeText;
    private ProgressBar visitorInfoprogress; 	
	Context context = this;
	NetConnectionChecker netConnectionChecker;
	LanguagePreference languagePreference;
	String currentLanguage;
	private boolean EnglishLanguage = false;
	String title;
	String language;
	String languageMode = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	     getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Must be read before the init methods, which set it as the header text.
		title = bundle.getString("title");
		// The download language comes from this extra rather than the stored preference, so the
		// page content and the layout can be in different languages.
		language = bundle.getString("language");
		System.out.println("1"+language+title);
		netConnectionChecker = new NetConnectionChecker(context);
		
		languagePreference = new LanguagePreference(context);
	     currentLanguage = languagePreference.getCurrentLanguage();
	     if(currentLanguage.equalsIgnoreCase("en")){
				EnglishLanguage = true;
			}else{
				EnglishLanguage = false;
			}
	     
	     if (EnglishLanguage)
			initEnglishUI();
		else
			initArabicUI();
	     
	     // When offline, only a toast is shown and no task starts, so the WebView stays empty.
	     if(!netConnectionChecker.isConnectingToInternet())
	     {
	    	 Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
	     }
	     else
	     {
	     
	    	 // The downloaders must exist before execute, because doInBackground reads these
	    	 // fields. Any exception from building them or starting the task is printed and
	    	 // swallowed.
	    	 try {
			cmsAboutSharjahDownloader = new CmsAboutSharjahDownloader();
			cmsHotelsShoppingDownloader = new CmsHotelsShoppingDownloader();
			cmsTravelVisaDownloader = new CmsTravelVisaDownloader();
		    new DownloadCmsVisitorInfoTask(VisitorInfoWebView.this).execute("");

	     }
		catch(Exception e)
		{
			e.printStackTrace();
		}
	     
	     visitorInfoWebviewhome.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(VisitorInfoWebView.this, HomePage.class);
				VisitorInfoWebView.this.startActivity(intent);
			}});
	     }
	}
	
	/**
	 * Declared as an inner class so it reads the activity's title, language and downloader fields
	 * directly.
	 */
	private class DownloadCmsVisitorInfoTask extends AsyncTask<String, Void, String> {

		    
		private VisitorInfoWebView activity;

	    public DownloadCmsVisitorInfoTask(VisitorInfoWebView activity) {
	        this.activity = activity;
	        context = activity;
	    }

	    @Override
	    protected void onPreExecute() {
	        super.onPreExecute();
	        // Runs on the UI thread before doInBackground, so the bar is visible while the fetch
	        // runs.
	        visitorInfoprogress.setVisibility(View.VISIBLE);
	    }

	    @Override
	    protected String doInBackground(String... params) {
	    	String visitorInfoContent =null;
	        try {
	            Log.v("EXPO CENTRE", "" +language);
	            // English titles are compared ignoring case. For example, language "en" with title
	            // "travel & visa info" still fetches the travel and visa content.
	            if(language.equalsIgnoreCase("en")){

	            	if(title.equalsIgnoreCase("About Sharjah")){
	            		visitorInfoContent = cmsAboutSharjahDownloader.fetchCmsAboutSharjah("en");
	            	}else if(title.equalsIgnoreCase("Travel & Visa Info")){
	            		visitorInfoContent = cmsTravelVisaDownloader.fetchCmsTravelVisa("en");
	            	}
	            	else if(title.equalsIgnoreCase("Hotels & Shopping")){
	            		visitorInfoContent = cmsHotelsShoppingDownloader.fetchCmsHotelsShopping("en");
	            	}
	            }else{

	            	// Any language other than "en" reaches this branch, which expects the Arabic
	            	// titles. An English title arriving with language "ar" matches nothing and
	            	// leaves the content null.
	            	Log.d("EXPOCENTRE", "Inside the Lanugage" + title);
	            	// The first title uses equals and the others use equalsIgnoreCase. Arabic
	            	// letters have no case, so all three are exact matches.
	            	if(title.equals("عن الشارقة")){
	            		Log.d("EXPOCENTRE", "inside arablic" + title);
	            		visitorInfoContent = cmsAboutSharjahDownloader.fetchCmsAboutSharjah("ar");
	            	}
	            	else if(title.equalsIgnoreCase("السفر و التأشيرات")){
	            		visitorInfoContent = cmsTravelVisaDownloader.fetchCmsTravelVisa("ar");
	            	}
	            	else if(title.equalsIgnoreCase("الفنادق و التسوق")){
	            		visitorInfoContent = cmsHotelsShoppingDownloader.fetchCmsHotelsShopping("ar");
	            	}
	            
	            }
	            
	        } catch (IOException e) {
	            // An IO or JSON failure prints the trace and leaves the content null, and null is
	            // then passed on to onPostExecute.
	            e.printStackTrace();
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	        return visitorInfoContent;
	    }

	    @Override
	    protected void onPostExecute(String visitorInfoContent) {
	        super.onPostExecute(visitorInfoContent);
	        // Runs on the UI thread once doInBackground returns, so it is safe to update the
	        // progress bar and WebView here.
	        visitorInfoprogress.setVisibility(View.INVISIBLE);
	        // The content is null when no title matched or the fetch failed. It is taken as it is,
	        // read as UTF-8, so % and # stay text.
	        visitorInfoWebView.loadDataWithBaseURL(null, visitorInfoContent, "text/html", "UTF-8", null);
	    }
	   }	 
	
	
	/**
	 * Both init methods read title, and both layouts must share the same view ids, because the
	 * task uses visitorInfoWebView and visitorInfoprogress whichever layout is loaded.
	 */
	private void initEnglishUI(){
		setContentView(R.layout.visitor_info_web_view);
		eagleBold  		  = Typeface.createFromAsset(getAssets(), "eaglebold.ttf");
		eagleLight		  = Typeface.createFromAsset(getAssets(), "eaglelight.otf");
		visitorInfoWebView = (WebView)findViewById(R.id.visitorInfowebView);
		visitorInfoWebviewTitle1 = (TextView)findViewById(R.id.visitorInfoWebviewTitle1);
		visitorInfoWebviewTitle1.setTypeface(eagleBold);
		visitorInfoWebviewTitle1.setText(title);
		visitorInfoWebviewhome = (ImageButton)findViewById(R.id.visitorInfoWebviewhome);
		visitorInfoWebviewhomeText  = (TextView)findViewById(R.id.visitorInfoWebviewhomeText);
		visitorInfoWebviewhomeText.setTypeface(eagleLight);
		
		visitorInfoprogress = (ProgressBar)findViewById(R.id.visitorInfoprogressBar);
		languageMode = "en";
	}
	/**
	 * Loads only the Arabic asset font, so eagleBold and eagleLight stay null in this mode.
	 */
	private void initArabicUI(){
		setContentView(R.layout.visitor_info_web_view_arabic);
		Typeface trado_arabic = Typeface.createFromAsset(getAssets(), "Byagut.ttf");
		visitorInfoWebView = (WebView)findViewById(R.id.visitorInfowebView);
		visitorInfoWebviewTitle1 = (TextView)findViewById(R.id.visitorInfoWebviewTitle1);
		visitorInfoWebviewTitle1.setTypeface(trado_arabic);
		visitorInfoprogress = (ProgressBar)findViewById(R.id.visitorInfoprogressBar);
		visitorInfoWebviewTitle1.setText(title);
		visitorInfoWebviewhome = (ImageButton)findViewById(R.id.visitorInfoWebviewhome);
			visitorInfoWebviewhomeText  = (TextView)findViewById(R.id.visitorInfoWebviewhomeText);
		visitorInfoWebviewhomeText.setTypeface(trado_arabic);
		languageMode = "ar";
	}
}
