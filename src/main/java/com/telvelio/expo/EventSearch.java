/*
 * Builds an event search form in either an English or an Arabic layout, chosen from the stored
 * language, and passes the chosen criteria to EventSearchList. onCreate loads the layout through
 * initEnglishUI or initArabicUI. Only when a connection is reported does it then seed the shared
 * date fields and attach the click handlers. Event type, industry and dates are picked in dialogs
 * that write into label TextViews and string fields. The industry dialog's list is filled by
 * CreateIndustryListTask, which downloads off the main thread and binds the result to the dialog
 * that is already showing. Submit re-reads the labels, fills in defaults and starts
 * EventSearchList with everything in a Bundle.
 */
package com.telvelio.expo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.expoui.datadownloader.IndustryCategoryDownloader;
import com.syravel.preference.LanguagePreference;
import com.syravel.util.NetConnectionChecker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;

public class EventSearch extends Activity {
	ImageView upcomingEvent;
	Typeface eagleBold,eagleLight;
	ImageView industrySeg;
	ImageView startDate; 
	ImageView endDate;
	TextView eventText;
	TextView industryText ; 
	TextView startDateText;
	TextView endDateText; 
	TextView eventSearch_title;
	TextView Event_HomeButtonText;
	ImageButton  EventSearchHomeButton;
	LanguagePreference languagePreference;
	IndustryCategoryDownloader industryCategoryDownloader;
	NetConnectionChecker netConnectionChecker;
	Context context=this;
	String languageMode;
	String currentLanguage;
	EditText keyWord;
	ImageButton ButtonSubmit;
	ListView industryCategory;
	/**
	 * Search criteria gathered from the dialogs. eventType and industryCategorytext stay null
	 * until a choice is made, and the submit handler replaces those nulls with defaults.
	 */
	String searchKeyWord,eventType,industryCategorytext,userPickedStartDate,userPickedEndDate;
	ArrayAdapter<String> industryObj;
	/**
	 * Shared by every CreateIndustryListTask. Each new task replaces it in its constructor, and
	 * onDestroy dismisses whichever dialog is current.
	 */
	ProgressDialog progress;
	/**
	 * Overwritten in the background by each download; the adapter is built from the task's result
	 * parameter, which is this same list.
	 */
	ArrayList<String> industryResult;
	
	
	// ============================= date picker Variables=====================
	
	static final int START_DATE_DIALOG_ID = 0;
	
	/**
	 * Ids passed to showDialog and matched in onCreateDialog; the two only need to differ from
	 * each other.
	 */
	static final int END_DATE_DIALOG_ID = 1;
	/**
	 * One date shared by both pickers. It seeds each new DatePickerDialog and either listener
	 * overwrites it, so the start and end dates are not kept apart here; the submitted values come
	 * from the labels.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	
	// ============================= date picker Variables Ends Here=====================



	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		 languagePreference=new LanguagePreference(context);
		 netConnectionChecker=new NetConnectionChecker(context);
	   	 industryResult = new ArrayList<String>();
	   	// Any value other than en, ignoring case, selects the Arabic layout; the same test later
	   	// picks the dialog texts and the download language.
	   	currentLanguage= languagePreference.getCurrentLanguage();
	   	   	 if(currentLanguage.equalsIgnoreCase("en")){
	   				  initEnglishUI();  
	   			 }
	   		  
	   	 else{
	   	
	   		  initArabicUI();  
	   	 }
	   	 // Every listener below is attached only in the else branch, so with no reported
	   	 // connection the form is shown but its controls do not respond.
	   	 if(!netConnectionChecker.isConnectingToInternet()){
				Toast.makeText(context, "Please Check Your Internet Connection",
						Toast.LENGTH_SHORT).show();
			}
			else{
			
			// get the current date
				 final Calendar c = Calendar.getInstance();
			        // Today's date, read once, is where the first picker opened starts; mMonth
			        // stays zero based, as Calendar returns it.
			        mYear = c.get(Calendar.YEAR);
			        mMonth = c.get(Calendar.MONTH);
			        mDay = c.get(Calendar.DAY_OF_MONTH);
			try {
				// Built once here and used by every later industry download.
				industryCategoryDownloader=new IndustryCategoryDownloader();
			} catch (Exception e1) {
				e1.printStackTrace();
			}	
			
		

		// Opens a two-choice dialog. Picking an entry sets the label text and eventType, 0 for
		// current and 1 for upcoming, then closes the dialog.
		upcomingEvent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				View eventView;
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// The Arabic branches take their texts from string resources instead of literals.
				if(currentLanguage.equalsIgnoreCase("en")){
					eventView = inflater.inflate(R.layout.upcoming_event_dialog,null);
				}else{
					eventView = inflater.inflate(R.layout.upcoming_event_arabic_dialog,null);
				}

				AlertDialog.Builder alert = new AlertDialog.Builder(
						EventSearch.this.context);
				if(currentLanguage.equalsIgnoreCase("en")){
					alert.setTitle("Select A Category");
				}else{
					alert.setTitle(R.string.selectvalue);
				}
				alert.setView(eventView);
				if(currentLanguage.equalsIgnoreCase("en")){
					alert.setNegativeButton("Cancel", null);
				}else{
					alert.setNegativeButton(R.string.Cancel, null);
				}
				final AlertDialog dialog = alert.create();
				dialog.show();
				TextView currentEvent = (TextView) eventView
						.findViewById(R.id.currenteventdialog);
				// Looked up in the inflated eventView; within this scope the local shadows the
				// activity's upcomingEvent field.
				TextView upcomingEvent = (TextView) eventView
						.findViewById(R.id.upcomingeventdialog);

				
				currentEvent.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {
					if(currentLanguage.equalsIgnoreCase("en")){
						eventText.setText("Current Event");
						eventType = "0";
						dialog.dismiss();
					}else{
						eventText.setText(R.string.currentevent);
						eventType = "0";
						dialog.dismiss();
					}
				}
		});
				
				upcomingEvent.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {
					
					if(currentLanguage.equalsIgnoreCase("en")){
						eventText.setText("Upcoming Event");
						eventType = "1";
						dialog.dismiss();
					}else{
						eventText.setText(R.string.upcomingevent);
						eventType = "1";
						dialog.dismiss();
					}
				}
		});

			}
		});
		
		
		// The download starts before the dialog exists. This works because onPostExecute runs on
		// the main thread only after this handler has returned, and by then industryCategory
		// points at this dialog's ListView.
		industrySeg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 new CreateIndustryListTask(context).execute("");
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View industryView = inflater.inflate(
						R.layout.industrysegment_list_dialog, null);

				AlertDialog.Builder alert = new AlertDialog.Builder(
						context);
				if(currentLanguage.equalsIgnoreCase("en")){
					alert.setTitle("Select a Category");
				}else{
					alert.setTitle(R.string.selectvalue);
				}
				
				alert.setView(industryView);
				// The negative button uses the English literal in both languages.
				alert.setNegativeButton("Cancel", null);
				final AlertDialog dialog = alert.create();
				dialog.show();
				
				 industryCategory = (ListView) industryView
						.findViewById(R.id.industrySegmentlistView);
				 industryCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
						// The adapter holds plain strings, so toString gives the category exactly
						// as it is shown.
						String valueFromList = industryCategory
								.getItemAtPosition(position).toString();
						
							industryText.setText(valueFromList);
							// Read back from the label, so the stored category matches the
							// displayed text.
							industryCategorytext = industryText.getText().toString();
					
					dialog.dismiss();
				}});
	
	
	}
	});
		
		startDate.setOnClickListener(new View.OnClickListener() {
			@Override
				public void onClick(View v) {
				
				// showDialog calls onCreateDialog only the first time for an id and reuses that
				// dialog afterwards, so later openings start from the date the picker last held.
				showDialog(START_DATE_DIALOG_ID);
				// Runs right after the dialog is requested, before any date is chosen, so it
				// records the label's earlier text; submit reads the label again.
				userPickedStartDate = startDateText.getText().toString();
		
			}
		});
		
		endDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(END_DATE_DIALOG_ID);
				userPickedEndDate = endDateText.getText().toString();
			}
		});
		
		ButtonSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchKeyWord = keyWord.getText().toString();
						
				userPickedStartDate = startDateText.getText().toString();
				userPickedEndDate = endDateText.getText().toString();
				
				// Submitting without choosing an event type defaults to upcoming, type 1, and
				// shows that choice in the label.
				if(eventType==null){
					
					if(currentLanguage.equalsIgnoreCase("en")){
						eventText.setText("Upcoming Event");
						eventType = "1";
						
					}else{
						eventText.setText(R.string.upcomingevent);
						eventType = "1";
					
					}
				 }
				// An empty category is sent instead of null.
				if(industryCategorytext== null){
					industryCategorytext="";
				}
				
				// An untouched label still shows its placeholder. A label reading End Date, in any
				// case, is sent as an empty string; any other label text is sent unchanged.
				if(userPickedEndDate.equalsIgnoreCase("End Date")){
					userPickedEndDate="";
				}
				if(userPickedStartDate.equalsIgnoreCase("Start Date")){
					userPickedStartDate = "";
				}
				
				// These keys must match the ones EventSearchList reads. The language is read fresh
				// from the preference.
				Intent intent=new Intent(EventSearch.this,EventSearchList.class);
				// create a obj of bundle to send data to EventSearchList
				Bundle bundle=new Bundle();
				bundle.putString("searchKeyWord",searchKeyWord);
				bundle.putString("eventType", eventType);
				bundle.putString("industryCategory", industryCategorytext);
				bundle.putString("userPickedStartDate", userPickedStartDate);
				bundle.putString("userPickedEndDate", userPickedEndDate);
				bundle.putString("language", languagePreference.getCurrentLanguage());
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		
		 EventSearchHomeButton.setOnClickListener(new View.OnClickListener() {
 			@Override
 			public void onClick(View v) {
 			
 			
 				// Starts a new HomePage on top; finish is not called, so this screen stays in the
 				// back stack.
 				Intent intent=new Intent(EventSearch.this,HomePage.class);
 				startActivity(intent);
 				
 			}
 		});
		
		
	}
}
// ========================= start date listener ===========================
private DatePickerDialog.OnDateSetListener startDateSetListener =
        new DatePickerDialog.OnDateSetListener() {
            // Stores the picked date in the shared fields, then formats them into the start label.
            public void onDateSet(DatePicker view, int year, 
                                  int monthOfYear, int dayOfMonth) {
                mYear = year;
                mMonth = monthOfYear;
                mDay = dayOfMonth;
                updateDisplayStartDate();
            }
        };
	

        
        /**
         * Formats as year-month-day without zero padding; for example, month index 0 with day 5
         * ends in -1-5.
         */
        private void updateDisplayStartDate() {
        	startDateText.setText(
                new StringBuilder()
                        // Month is 0 based so add 1
                        .append(mYear).append("-")
                        .append(mMonth + 1).append("-")
                        .append(mDay).append(""));

}
        // =============================== end date listener ========================================
        private DatePickerDialog.OnDateSetListener endDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
          
                public void onDateSet(DatePicker view, int year, 
                                      int monthOfYear, int dayOfMonth) {
                    // Overwrites the same shared fields the start listener uses, so the next
                    // picker to be created starts from this date.
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDisplayEndDate();
                }
            };
                          /**
                           * Same format as updateDisplayStartDate, written to the end label.
                           */
                          private void updateDisplayEndDate() {
                      	  endDateText.setText(
                                  new StringBuilder()
                                          // Month is 0 based so add 1
                                          .append(mYear).append("-")
                                          .append(mMonth + 1).append("-")
                                          .append(mDay).append(""));
}
                          
                          @Override
                          protected Dialog onCreateDialog(int id) {
                              // Only the two ids above are passed to showDialog in this class; any
                              // other id gets null.
                              switch (id) {
                              case START_DATE_DIALOG_ID:
                                  return new DatePickerDialog(this,
                                              startDateSetListener,
                                              mYear, mMonth, mDay);
                              case END_DATE_DIALOG_ID:	
                                  return new DatePickerDialog(this,
                                          endDateSetListener,
                                          mYear, mMonth, mDay);	
                             
                              
                              }
                              return null;
                          }
                        // ===========================date picker listener Ends here ====================   
                          private void initEnglishUI() {
                      		// Must run before any findViewById, since the views come from this
                      		// layout. The rest of the class uses the fields without checking which
                      		// layout loaded, so both layouts must provide these ids.
                      		setContentView(R.layout.new_event_search_page);
                      		// Fonts are loaded from the app's assets folder by file name.
                      		eagleBold = Typeface.createFromAsset(getAssets(),
                      				"eaglebold.ttf");
                      		eagleLight = Typeface.createFromAsset(getAssets(),
                      				"eaglelight.otf");
                      		keyWord = (EditText) findViewById(R.id.Keywords);
                      			eventSearch_title = (TextView) findViewById(R.id.EventSearch);
                      		eventSearch_title.setTypeface(eagleBold);
                      		upcomingEvent = (ImageView) findViewById(R.id.eventImageBg);
                      		industrySeg = (ImageView) findViewById(R.id.industryImageBg);
                      		startDate = (ImageView) findViewById(R.id.startdateImageBg);
                      		endDate = (ImageView) findViewById(R.id.enddateImageBg);
                      		eventText = (TextView) findViewById(R.id.eventName);
                      		industryText = (TextView) findViewById(R.id.indName);
                      		startDateText = (TextView) findViewById(R.id.startName);
                      		endDateText = (TextView) findViewById(R.id.enddateName);
                      		eventText.setTypeface(eagleLight);
                      		industryText.setTypeface(eagleLight);
                      		startDateText.setTypeface(eagleLight);
                      		endDateText.setTypeface(eagleLight);
                      		ButtonSubmit = (ImageButton) findViewById(R.id.Event_SubmitButton);
                      		EventSearchHomeButton = (ImageButton) findViewById(R.id.Event_HomeButton);
                      		Event_HomeButtonText = (TextView)findViewById(R.id.HomeButtonText);
                      		Event_HomeButtonText.setTypeface(eagleLight);
                      		languageMode = "en";
                      	}// end of initEnglishUI() method
                          private void initArabicUI() {
                      		// One font serves all text here, including the keyword field, which
                      		// the English version leaves with its default font.
                      		setContentView(R.layout.new_event_search_page_arabic);
                      		Typeface trado_arabic = Typeface.createFromAsset(getAssets(),
                                      "Byagut.ttf");
                      		keyWord = (EditText) findViewById(R.id.Keywords);
                      	    keyWord.setTypeface(trado_arabic);
                      			eventSearch_title = (TextView) findViewById(R.id.EventSearch);
                      		eventSearch_title.setTypeface(trado_arabic);
                      		upcomingEvent = (ImageView) findViewById(R.id.eventImageBg);
                      		industrySeg = (ImageView) findViewById(R.id.industryImageBg);
                      		startDate = (ImageView) findViewById(R.id.startdateImageBg);
                      		
                      		endDate = (ImageView) findViewById(R.id.enddateImageBg);
                      		
                      		eventText = (TextView) findViewById(R.id.eventName);
                      		industryText = (TextView) findViewById(R.id.indName);
                      		startDateText = (TextView) findViewById(R.id.startName);
                      			endDateText = (TextView) findViewById(R.id.enddateName);
                      		eventText.setTypeface(trado_arabic);
                      		industryText.setTypeface(trado_arabic);
                      		startDateText.setTypeface(trado_arabic);
                      		endDateText.setTypeface(trado_arabic);
                      		ButtonSubmit = (ImageButton) findViewById(R.id.Event_SubmitButton);
                      		EventSearchHomeButton = (ImageButton) findViewById(R.id.Event_HomeButton);
                      		Event_HomeButtonText = (TextView)findViewById(R.id.HomeButtonText);
                      		Event_HomeButtonText.setTypeface(trado_arabic);
                      		languageMode = "ar";

                      	}// end of initArabicUI() method     
//========================================async task for industry List =================================================//
                          
                          private class CreateIndustryListTask extends AsyncTask<String, Void, ArrayList<String>>{
                        	  /**
                        	   * Shadows the activity's context field; both hold the same activity,
                        	   * the one passed in the click handler.
                        	   */
                        	  Context context;

                    		public CreateIndustryListTask(Context activity) {
                    			context = activity;
                    			// Replaces the activity-wide progress field, so onDestroy sees the
                    			// dialog of the most recent task.
                    			progress = new ProgressDialog(context);


                    		}

                    		@Override
                    		protected void onPreExecute() {
                    			super.onPreExecute();
                    			progress.setMessage("Please wait...");
                    			// Not cancelable, so the wait lasts until onPostExecute dismisses
                    			// it.
                    			progress.setCancelable(false);
                    			progress.setIndeterminate(true);
                    			progress.show();
                    		}

                    		@Override
                    		protected ArrayList<String> doInBackground(String... param) {
                    	
                    			// Reset before the fetch. If an IOException or JSONException
                    			// occurs, this empty list is returned and the dialog lists no
                    			// items.
                    			industryResult=new ArrayList<String>();
                    			try {
                    				// Only en gets English data; every other stored value requests
                    				// ar.
                    				if(currentLanguage.equalsIgnoreCase("en")){
                    					
                    					industryResult = industryCategoryDownloader.fetchIndustryCategoryList("en");
                    				}
                    				else
                    				industryResult = industryCategoryDownloader.fetchIndustryCategoryList("ar");
                    				
                    			} catch (IOException e1) {
                    				e1.printStackTrace();
                    			} catch (JSONException e1) {
                    				e1.printStackTrace();
                    			}
                    			
                    			return industryResult;
                    		}

                    		protected void onPostExecute(ArrayList<String> result) {
                    			super.onPostExecute(result);
                    			// Any exception from dismiss or binding is caught and dropped; if
                    			// dismiss throws, the adapter is not set.
                    			try{
                    				progress.dismiss();
                    				// Binds to industryCategory, the ListView of the most recently
                    				// shown industry dialog.
                    				industryObj = new ArrayAdapter<String>(context,android.R.layout.simple_list_item_1, result);
                    				 industryCategory.setAdapter(industryObj); 
                    				 
                    			
                    			}catch(Exception e){
                    				
                    			}

                    			
                    			
                    	  }

							
                    		
                          }

	@Override
	protected void onDestroy() {
		// A wait dialog still shown goes with the screen; its task's later dismiss does nothing.
		if (progress != null) progress.dismiss();
		super.onDestroy();
	}
}
