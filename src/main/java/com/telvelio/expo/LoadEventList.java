/*
 * Shows the events whose start date lies after today, in English or Arabic, and passes the chosen
 * one on through LoadeventListAdapter. onCreate reads keyValue and userNames from the launching
 * intent, builds the layout for the stored language, and starts CreateEventListTask only when a
 * connection is available. The task shows a non-cancelable progress dialog, fetches the list off
 * the main thread, filters it by date, and gives the adapter the result with keyValue, userName
 * and the language code. The progress field is shared by the task and onDestroy: whichever
 * finishes first dismisses the dialog and sets the field to null.
 */
package com.telvelio.expo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.expoui.customlist_adapter.LoadeventListAdapter;
import com.example.expoui.datadownloader.EventListDownloader;
import com.syravel.preference.LanguagePreference;
import com.syravel.util.NetConnectionChecker;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;

public class LoadEventList extends Activity{
	Typeface eagleBold,eagleLight ;
	/**
	 * Starts as this activity; the task constructor assigns the same activity to it again.
	 */
	Context context=this;
	String currentLanguage,userName,keyValue;
	LanguagePreference languagePreference;
	private boolean EnglishLanguage=false;
	String languageMode ="";
	ListView eventsList;
	EventListDownloader eventListDownloader;
	NetConnectionChecker netConnectionChecker;
	TextView plsSelect;
	private ProgressDialog progress;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    Intent intent =getIntent();
	    Bundle bundle =intent.getExtras();
	    // The launching intent must carry extras. keyValue and userNames are only handed on,
	    // unchanged, to the list adapter.
	    keyValue=bundle.getString("keyValue");
	    userName=bundle.getString("userNames");
	    netConnectionChecker =new NetConnectionChecker(context);
	    languagePreference=new LanguagePreference(context);
	    currentLanguage=languagePreference.getCurrentLanguage();
	    // Any stored code other than "en", compared without case, selects the Arabic layout.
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
		
	    // When offline only a toast appears: no task runs and the list stays empty.
	    if (!netConnectionChecker.isConnectingToInternet()) {

			Toast.makeText(context, "Please Check Your Internet Connection",
					Toast.LENGTH_SHORT).show();
		} else {
			try{
				
				eventListDownloader=new EventListDownloader();
				// doInBackground ignores the string passed here.
				new CreateEventListTask(this).execute("");
			}catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
	}
	private void initEnglishUI() {
		// Layout first, so that the findViewById calls below find views in the English layout.
		setContentView(R.layout.loadevent_list);
		plsSelect=(TextView) findViewById(R.id.plsSelect);
		eventsList=(ListView) findViewById(R.id.loadEventList);
		eagleBold = Typeface.createFromAsset(getAssets(), "eaglebold.ttf");
		eagleLight= Typeface.createFromAsset(getAssets(), "eaglelight.otf");
		plsSelect.setTypeface(eagleBold);
		plsSelect.setText("Please select an event");
		languageMode="en";
	}
	private void initArabicUI() {
		setContentView(R.layout.loadevent_list_arabic);
		Typeface trado_arabic = Typeface.createFromAsset(getAssets(), "Byagut.ttf");
		plsSelect=(TextView) findViewById(R.id.plsSelect);
		plsSelect.setTypeface(trado_arabic);
		eventsList=(ListView) findViewById(R.id.loadEventList);
		languageMode="ar";
		
	}
	private class CreateEventListTask extends
    AsyncTask<String, Void, ArrayList<EventlistGetterSetter>> {

private LoadEventList activity;

/**
 * Runs on the main thread from onCreate, so the dialog is built there and is ready before
 * onPreExecute shows it.
 */
public CreateEventListTask(LoadEventList activity) {
this.activity=activity;
context = activity;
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
protected ArrayList<EventlistGetterSetter> doInBackground(String... params) {
// Starting from an empty list means an IOException or JSONException yields an empty list instead
// of null.
ArrayList<EventlistGetterSetter> result = new ArrayList<EventlistGetterSetter>();

try {
if (currentLanguage.equalsIgnoreCase("en")) {
result = eventListDownloader.fetchEventList("en");

} else {

result = eventListDownloader.fetchEventList("ar");
}

} catch (IOException e) {
e.printStackTrace();
} catch (JSONException e) {
e.printStackTrace();
}

return result;
}

@Override
protected void onPostExecute(ArrayList<EventlistGetterSetter> result) {
super.onPostExecute(result);

// progress is null once onDestroy has released it; the list then has no screen to fill.
if (progress == null) return;
// Sets progress to null, so onDestroy will not dismiss the dialog a second time.
dismissProgress();
ArrayList<EventlistGetterSetter> eventlistGetterSetters =result;
ArrayList<EventlistGetterSetter> eventlistGetterSettersTemp =new ArrayList<EventlistGetterSetter>();
// keep only the events that start after today
for(int i=0;i<eventlistGetterSetters.size();i++){
	
	  // Worked case: an event that starts tomorrow is kept; one that starts today is dropped,
	  // because after() is strict and date2 is today at midnight.
	  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	  Date date1 = null;
	try {
		date1 = sdf.parse(eventlistGetterSetters.get(i).eventStartDates);
	} catch (ParseException e) {
		e.printStackTrace();
	}
	     Date date=new Date();
	     DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	  	// Formatting the current time and parsing it back cuts it to local midnight, so events are
	  	// compared by calendar day only.
	  	String modifiedDate= dateFormat.format(date);
		Date date2 = null;
		try {
			date2 = sdf.parse(modifiedDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		  // An unparsable start date leaves date1 null, so that event is dropped instead of
		  // causing a crash.
		  boolean after = date1 != null && date2 != null && date1.after(date2);
		  if(after){
			  eventlistGetterSettersTemp.add(eventlistGetterSetters.get(i));
		  }
}

eventlistGetterSetters=eventlistGetterSettersTemp;
// The adapter gets the same language code that chose the layout.
if (currentLanguage.equalsIgnoreCase("en")) {
	eventsList.setAdapter(new LoadeventListAdapter(LoadEventList.this,
	eventlistGetterSetters,keyValue,userName,"en"));
}else{
	eventsList.setAdapter(new LoadeventListAdapter(LoadEventList.this,
	eventlistGetterSetters,keyValue,userName,"ar"));	
}

}

private void dismissProgress() {
progress.dismiss();
progress = null;
}


}


@Override
protected void onDestroy() {
// Non-null only while the task is still running, so the dialog is closed here if the activity is
// destroyed first.
if (progress != null) {
progress.dismiss();
progress = null;
}
super.onDestroy();
}
}
