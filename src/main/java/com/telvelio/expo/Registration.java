/*
 * Collects a visitor's registration details on a full-screen form and posts them to the server's
 * user-profile endpoint. onCreate reads the saved language to pick the English or Arabic layout,
 * and that setup wires the sex, birth-date and industry fields to pickers instead of typing. When
 * online, onCreate also wires the submit and home buttons. Submitting checks that every field is
 * filled and that name and social status hold no digit. postToServer then runs pushToServer on a
 * background thread, which stores the server's result in loginResponse for the UI-thread
 * completion to read.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.expoui.datadownloader.IndustryCategoryDownloader;
import com.syravel.preference.LanguagePreference;
import com.syravel.util.AppConstants;
import com.syravel.util.NetConnectionChecker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Registration extends Activity{
	ImageButton submit;
	/**
	 * Refers to the activity itself; the dialogs, inflaters, tasks and most toasts use it as their
	 * context.
	 */
	Context context=this;
	TextView registrationForm; 
	/**
	 * Sex, DOB and industrialStatus are made non-focusable in both UI setups, so they are filled
	 * only through their pickers; the submit handler reads all seven as plain text.
	 */
	EditText fullName,email,mobile,socialStatus,Sex,DOB,industrialStatus;
	 
	private ImageButton Event_HomeButton;
	/**
	 * Passed to showDialog by the birth-date field and matched in onCreateDialog to build the date
	 * picker.
	 */
	static final int START_DATE_DIALOG_ID = 0;
	 /**
	  * Year, month and day last chosen, starting at today; the month is zero-based as in Calendar,
	  * so January is 0 and updateDisplayStartDate adds one for display.
	  */
	 private int mYear;
     private int mMonth;
     private int mDay;
    
    /**
     * Reassigned each time the industry dialog opens, and read later by
     * CreateIndustryListTask.onPostExecute to attach the downloaded list.
     */
    ListView industryCategory;
	/**
	 * Filled by CreateIndustryListTask on its background thread; it stays an empty list when the
	 * download throws.
	 */
	ArrayList<String> industryResult;
	IndustryCategoryDownloader industryCategoryDownloader;
	ArrayAdapter<String> industryObj ;
 	
 	
	Typeface eagleBold,eagleLight;
	private boolean EnglishLanguage = false;
	LanguagePreference languagePreference;
	NetConnectionChecker netConnectionChecker;
	String languageMode = "";
	String currentLanguage;

	/**
	 * Written by pushToServer on the background thread and read by postToServer's onPostExecute on
	 * the UI thread; null means no usable reply arrived.
	 */
	String loginResponse;
	/**
	 * Shared by postToServer and CreateIndustryListTask: whichever started last holds it, and
	 * onDestroy dismisses whatever it holds then.
	 */
	private ProgressDialog progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		languagePreference = new LanguagePreference(context);
		netConnectionChecker = new NetConnectionChecker(context);

		currentLanguage = languagePreference.getCurrentLanguage();
		// Any language code other than en, ignoring case, selects the Arabic layout. The UI setup
		// runs first because it assigns the submit and home buttons that the listeners below
		// attach to.
		if (currentLanguage.equalsIgnoreCase("en")) {
			EnglishLanguage = true;
		} else {
			EnglishLanguage = false;
		}

		if (EnglishLanguage) {
			initEnglishUI();
		} else {
			initArabicUI();
		}
		
		// The sex, date and industry pickers were already wired by the UI setup, so the
		// downloader and today's date they read are set before the connection is checked.
		industryCategoryDownloader = new IndustryCategoryDownloader();

		// get the current date
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		// Offline, the submit and home buttons get no listeners.
		if (!netConnectionChecker.isConnectingToInternet()) {
	
			Toast.makeText(context, "Please Check Your Internet Connection",
					Toast.LENGTH_SHORT).show();
		} else {
			 
        	submit.setOnClickListener(new View.OnClickListener()
        	{
        		@Override
        		public void onClick(View v)
        		{
             		String regFullName = fullName.getText().toString(); 
					String regsocialStatus = socialStatus.getText().toString();
					
					// sent to the server as "1" for male and "0" for female
					String regSex = "";
					if (Sex.getText().toString().equalsIgnoreCase("Male")) {
			 				regSex = "1";
							} else if (Sex.getText().toString().equalsIgnoreCase("Female")) {
							regSex = "0";
			 		}
					
					String regEmail = email.getText().toString();
					String regMobile = mobile.getText().toString();
					String regDOB = DOB.getText().toString();
					String regindustrialStatus = industrialStatus.getText().toString();

					// Nothing is trimmed, so spaces count as filled; a sex value other than Male
					// or Female fails here because regSex stays empty.
					if (regFullName.length() > 0 && regsocialStatus.length() > 0
							&& regSex.length() > 0 && regDOB.length() > 0 && regindustrialStatus.length() > 0
							&& regEmail.length() > 0 && regMobile.length() > 0){
					 	// validate shows its own toast on failure, so nothing more is shown here.
					 	if(validate(regsocialStatus,regFullName)){
		 					// The strings are passed as final copies; the fields are cleared once
		 					// the server has added the profile.
		 					postToServer(regFullName,regsocialStatus,regSex,regEmail,regMobile,regDOB,regindustrialStatus);	
						}
						
						
					} else {
						Toast.makeText(
								context,
								"Please fill mandatory (*) fields and submit",
								Toast.LENGTH_SHORT).show();
					}
        		}
        	});
        	
        	
        	Event_HomeButton.setOnClickListener(new View.OnClickListener() {
 				public void onClick(View v) {
                 		Intent intent = new Intent(Registration.this, HomePage.class);
 					startActivity(intent);}
 			});
		}
	}

	 
	/**
	 * Returns true only when neither string contains a digit. For example, a name such as Name1
	 * fails the first check and shows the name toast, and social status is then not checked at
	 * all.
	 */
	private boolean validate(String regsocialStatus, String regFullName) {
		boolean result=false;
		
		if (regFullName.matches(".*\\d+.*")){
		     Toast.makeText(getApplicationContext(), "Please enter valid name", Toast.LENGTH_SHORT).show();   
		}
		else if(regsocialStatus.matches(".*\\d+.*")){
			Toast.makeText(getApplicationContext(), "Please enter valid socialstatus", Toast.LENGTH_SHORT).show();
		}
		else{
			result=true;
		}
		return result;
	}


	/**
	 * Sends on a background thread behind a non-cancelable progress dialog. Any exception from
	 * pushToServer is printed, the dialog is still dismissed and the failure toast appears.
	 */
	private void postToServer(final String regFullName,final String regsocialStatus,final String regSex,final String regEmail,final String regMobile, final String regDOB, final String regindustrialStatus) {
		// onPreExecute and onPostExecute run on the UI thread with doInBackground between them, so
		// loginResponse is reset, then set, then read, in that order.
		new AsyncTask<URL, Integer, Void>() {
	        @Override
	        protected Void doInBackground(URL... params) {
	 	        	try {
					pushToServer(regFullName, regsocialStatus, regSex, regEmail, regMobile, regDOB, regindustrialStatus);
				} catch (Exception e) {
					e.printStackTrace();
				}
	            return null;
	        }

	        @Override
	        protected void onPreExecute() {
	            super.onPreExecute();
	            // Clears any earlier reply, so an earlier successful submit cannot make a later
	            // failed one look successful.
	            loginResponse = null;
	            progress =new ProgressDialog(context); 
	            progress.setMessage("Please Wait...");
	    		progress.setCancelable(false);
				progress.setIndeterminate(true);
	    		progress.show();
	        }

	        @Override
	        protected void onPostExecute(Void result) {
	            super.onPostExecute(result);              
	            progress.dismiss();
	     	    // Success, and the cleared form, only when the server's "result" equals "true",
	     	    // ignoring case; otherwise the entries stay for another try.
	     	    if("true".equalsIgnoreCase(loginResponse)){
	     	    	Toast.makeText(context, "Successfully added", Toast.LENGTH_SHORT).show();
					fullName.setText("");
					socialStatus.setText("");
					Sex.setText("");
					DOB.setText("");
					industrialStatus.setText("");
					email.setText("");
					mobile.setText("");
	    		} else {
	    			Toast.makeText(context, "Failed, please try again", Toast.LENGTH_SHORT).show();
	    		}
	            
	        }

	    }.execute((URL[]) null);
	}


	/**
	 * Builds a form-encoded POST, reads the whole reply and keeps its result string. It runs only
	 * on the background thread. Any network, parse or missing-key failure throws before
	 * loginResponse is set, which leaves it null.
	 */
	private void pushToServer(String regFullName, String regsocialStatus, String regSex, String regEmail, String regMobile, String regDOB,String regindustrialStatus) throws ClientProtocolException, IOException, JSONException {

 		StringBuilder stringBuilder = new StringBuilder();
		HttpClient httpclient = new DefaultHttpClient();
		// The endpoint is the AppConstants base URL with this relative path appended directly.
		HttpPost httppost = new HttpPost(AppConstants.mainurl+"admin/controller/userprofile.php");
		
		 List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
		 
		 // The action selects adding a user; the username and password pairs are fixed literals
		 // and do not come from the form.
		 nameValuePairs.add(new BasicNameValuePair("action", "adduser"));
		 nameValuePairs.add(new BasicNameValuePair("username", "Default"));
		 nameValuePairs.add(new BasicNameValuePair("password", "Default"));

		 nameValuePairs.add(new BasicNameValuePair("fullname", regFullName));
		 nameValuePairs.add(new BasicNameValuePair("socialstatus", regsocialStatus));
		 // Carries the 1 or 0 code produced by the submit handler.
		 nameValuePairs.add(new BasicNameValuePair("sex",  regSex));				
		 nameValuePairs.add(new BasicNameValuePair("email", regEmail));
		 nameValuePairs.add(new BasicNameValuePair("mobile", regMobile));
		 nameValuePairs.add(new BasicNameValuePair("dob", regDOB));
		 nameValuePairs.add(new BasicNameValuePair("industry", regindustrialStatus));
		 
		 // Encodes the pairs as UTF-8 form data, so Arabic or accented text keeps its characters.
		 httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
		 HttpResponse response = httpclient.execute(httppost);
		 StatusLine statusLine = response.getStatusLine(); 
		 statusLine.getStatusCode(); 
		 HttpEntity entity = response.getEntity(); 
		 InputStream inputStream = entity.getContent();  
		 BufferedReader reader = new BufferedReader(new InputStreamReader( inputStream)); 
		 String line; 
		 // readLine drops the line breaks, so a multi-line JSON reply is joined into one line
		 // before parsing, which JSON tolerates.
		 while ((line = reader.readLine()) != null) { 
		  stringBuilder.append(line); 
		 } 
		 String stringFromServer =stringBuilder.toString(); 
		 inputStream.close();
		 
		 // Throws JSONException when the body is not a JSON object, for example an HTML error
		 // page.
		 JSONObject myJsonObject= new JSONObject(stringFromServer); 
		 
		 // getString throws when result is absent; the value is compared with true, ignoring case,
		 // in onPostExecute.
		 loginResponse=myJsonObject.getString("result");
		
	}
	
 
	/**
	 * Sets the English layout and fonts, finds every form view and installs the three picker
	 * listeners. It must run before onCreate wires submit and home, because those buttons are
	 * found here.
	 */
	private void initEnglishUI(){
 		setContentView(R.layout.registration_form);
		Toast.makeText(this, "Please submit your details for receiving Harbor Hall newsletters, event information, invitations, updates and more.", Toast.LENGTH_LONG).show();
		
		eagleBold = Typeface.createFromAsset(getAssets(), "eaglebold.ttf");
		eagleLight = Typeface.createFromAsset(getAssets(), "eaglelight.otf");
		
		fullName        =(EditText)findViewById(R.id.regfullName); 
		email           =(EditText)findViewById(R.id.emails); 
		mobile          =(EditText)findViewById(R.id.mobile); 
		socialStatus    =(EditText)findViewById(R.id.regsocialStatus); 
		Sex    =(EditText)findViewById(R.id.regsex);
		DOB    =(EditText)findViewById(R.id.regDOB);
		industrialStatus    =(EditText)findViewById(R.id.regindustrialStatus);
		Event_HomeButton =(ImageButton)findViewById(R.id.Event_HomeButton);
		// Non-focusable fields open their pickers on a tap instead of the keyboard, so their
		// values come only from the dialogs.
		Sex.setFocusable(false);
		DOB.setFocusable(false);
		industrialStatus.setFocusable(false);
		
		
		fullName.setTypeface(eagleLight);
		socialStatus.setTypeface(eagleLight);
		Sex.setTypeface(eagleLight);		
		DOB.setTypeface(eagleLight);
		industrialStatus.setTypeface(eagleLight);
		email.setTypeface(eagleLight);
		mobile.setTypeface(eagleLight);
		
		registrationForm=(TextView)findViewById(R.id.registrationForm);
		registrationForm.setTypeface(eagleBold); 
        submit =(ImageButton)findViewById(R.id.registrationSubmit);
		
        // Opens a two-choice dialog. Each choice writes the literal Male or Female, which the
        // submit handler maps to 1 or 0, and then closes the dialog.
        Sex.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				View sexView;
				LayoutInflater sexInflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				if (currentLanguage.equalsIgnoreCase("en")) {
					sexView = sexInflater.inflate(R.layout.sex_dialog_en, null);
				}else{
					sexView = sexInflater.inflate(R.layout.sex_dialog_en, null);
				}
				AlertDialog.Builder alert = new AlertDialog.Builder(
						context);
				alert.setView(sexView);
				// The dialog is created before the choices are found, so their listeners can close
				// it.
				final AlertDialog dialog = alert.create();
				dialog.show();
				
				TextView male=(TextView)sexView.findViewById(R.id.sex_male);
				male.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Sex.setText("Male");
						dialog.dismiss();
					}
				});
				
				TextView female=(TextView)sexView.findViewById(R.id.sex_female);
				female.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Sex.setText("Female");
						dialog.dismiss();
					}
				});
				
	 			
			}
		});
        
        
        DOB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// showDialog builds the date picker through onCreateDialog only the first time and
				// reuses it afterwards.
				showDialog(START_DATE_DIALOG_ID);
			}
		});
  	    
        // Starts the download and shows the still-empty dialog at once; the list fills when the
        // task finishes.
        industrialStatus.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new CreateIndustryListTask(context).execute("");
				 
				View indView;
				LayoutInflater industryInflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				indView = industryInflater.inflate(R.layout.industrysegment_list_dialog, null);
				
				AlertDialog.Builder alert = new AlertDialog.Builder(
						context);
				alert.setTitle("Select a Category");
				alert.setView(indView);
				alert.setNegativeButton("Cancel", null);
				
				final AlertDialog industryViewdialog = alert.create();
				industryViewdialog.show();
	 			
				// Assigned in the same click handler that started the task, so it is already set
				// when onPostExecute later runs on the UI thread and attaches the adapter.
				industryCategory = (ListView)indView.findViewById(R.id.industrySegmentlistView);
	            
	            industryCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    				public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
    					
                             // The chosen row's text goes into the field as shown and is later
                             // sent unchanged as industry.
                             String valueFromList = industryCategory.getItemAtPosition(position).toString();   
                           	 industrialStatus.setText(valueFromList);	  
                           	 	    				 
                           	 industryViewdialog.dismiss();
    				}
    			});

 				
			}
		});
	}
	
	/**
	 * Does the same wiring as initEnglishUI, but with the Arabic layout, one Arabic font for every
	 * text view and a separate submit label that also gets that font.
	 */
	private void initArabicUI(){
		
		setContentView(R.layout.registration_form_arabic);
		Toast.makeText(this, "\u064a\u0631\u062c\u0649 \u062a\u0633\u062c\u064a\u0644 \u0628\u064a\u0627\u0646\u0627\u062a\u0643 \u0627\u0644\u062e\u0627\u0635\u0629 \u0644\u062a\u0635\u0644\u0643 \u0622\u062e\u0631 \u0627\u0644\u0623\u062e\u0628\u0627\u0631 \u0648 \u0627\u0644\u062f\u0639\u0648\u0627\u062a \u0644\u062d\u0636\u0648\u0631 \u0645\u0639\u0627\u0631\u0636 \u0642\u0627\u0639\u0629 \u0627\u0644\u0645\u0631\u0641\u0623 ", Toast.LENGTH_LONG).show();
		Typeface trado_arabic = Typeface.createFromAsset(getAssets(), "Byagut.ttf");

		
		fullName        =(EditText)findViewById(R.id.regfullName); 
		socialStatus    =(EditText)findViewById(R.id.regsocialStatus);
		email           =(EditText)findViewById(R.id.emails);
		mobile          =(EditText)findViewById(R.id.mobile); 
		Sex    =(EditText)findViewById(R.id.regsex);
		DOB    =(EditText)findViewById(R.id.regDOB);
		industrialStatus    =(EditText)findViewById(R.id.regindustrialStatus);
		Event_HomeButton =(ImageButton)findViewById(R.id.Event_HomeButton);
		Sex.setFocusable(false);
		DOB.setFocusable(false);
		industrialStatus.setFocusable(false);
		 
		
		registrationForm=(TextView)findViewById(R.id.registrationForm);		
		
		fullName.setTypeface(trado_arabic);
		socialStatus.setTypeface(trado_arabic);
		Sex.setTypeface(trado_arabic);		
		DOB.setTypeface(trado_arabic);
		industrialStatus.setTypeface(trado_arabic);
		email.setTypeface(trado_arabic);
		mobile.setTypeface(trado_arabic);
		registrationForm.setTypeface(trado_arabic);
		
        
        submit =(ImageButton)findViewById(R.id.registrationSubmit);
		TextView registrationSubmitText=(TextView)findViewById(R.id.registrationSubmitText);
		registrationSubmitText.setTypeface(trado_arabic);
		
        Sex.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				View sexView;
				LayoutInflater sexInflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				if (currentLanguage.equalsIgnoreCase("en")) {
					sexView = sexInflater.inflate(R.layout.sex_dialog_en, null);
				}else{
					sexView = sexInflater.inflate(R.layout.sex_dialog_en, null);
				}
				AlertDialog.Builder alert = new AlertDialog.Builder(
						context);
				alert.setView(sexView);
				final AlertDialog dialog = alert.create();
				dialog.show();
				
				TextView male=(TextView)sexView.findViewById(R.id.sex_male);
				male.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Sex.setText("Male");
						dialog.dismiss();
					}
				});
				
				TextView female=(TextView)sexView.findViewById(R.id.sex_female);
				female.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Sex.setText("Female");
						dialog.dismiss();
					}
				});
				
	 			
			}
		});
        
        
        DOB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(START_DATE_DIALOG_ID);
			}
		});
        
        industrialStatus.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new CreateIndustryListTask(context).execute("");
				 
				View indView;
				LayoutInflater industryInflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				indView = industryInflater.inflate(R.layout.industrysegment_list_dialog, null);
				
				AlertDialog.Builder alert = new AlertDialog.Builder(
						context);
				alert.setTitle("Select a Category");
				alert.setView(indView);
				alert.setNegativeButton("Cancel", null);
				
				final AlertDialog industryViewdialog = alert.create();
				industryViewdialog.show();
	 			
				industryCategory = (ListView)indView.findViewById(R.id.industrySegmentlistView);
	            
	            industryCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    				public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
    					
                             String valueFromList = industryCategory.getItemAtPosition(position).toString();   
                           	 industrialStatus.setText(valueFromList);	  
                           	 	    				 
                           	 industryViewdialog.dismiss();
    				}
    			});

 				
			}
		});
		
	}
	
 	 /**
 	  * Writes year-month-day with no zero padding, adding one to the zero-based month. For
 	  * example, month 11 and day 3 are written as 12-3 after the year. This text is what is sent
 	  * as dob.
 	  */
 	 private void updateDisplayStartDate() {
 		DOB.setText(new StringBuilder()
                 .append(mYear).append("-")
                 .append(mMonth + 1).append("-")
                 .append(mDay).append(""));
	 	   
   }
	
	// updates the date we display in the TextView
       private DatePickerDialog.OnDateSetListener startDateSetListener =
               new DatePickerDialog.OnDateSetListener() {
           // Stores the picked values, so the shown text and the values the submit reads stay in
           // step.
           public void onDateSet(DatePicker view, int year, 
                                 int monthOfYear, int dayOfMonth) {
               mYear = year;
               mMonth = monthOfYear;
               mDay = dayOfMonth;
               updateDisplayStartDate();
           }
       };

       @Override
       protected Dialog onCreateDialog(int id) {
           // Only the date-picker id is handled; any other id returns null, so no dialog appears.
           switch (id) {
           case START_DATE_DIALOG_ID:
               // Opens on the stored date, which is today until a date has been picked.
               return new DatePickerDialog(this,
                           startDateSetListener,
                           mYear, mMonth, mDay);
                     
           }
           return null;
       }  
       
       /**
        * Downloads industry names off the UI thread and then fills the dialog's list. It takes
        * over the shared progress dialog while it runs.
        */
       private class CreateIndustryListTask extends AsyncTask<String, Void, ArrayList<String>>{
   		Context context;

   	 	public CreateIndustryListTask(Context activity) {
   			context = activity;
   			// Overwrites the shared progress field, so a dialog from an unfinished submit can no
   			// longer be reached through it.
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
   		protected ArrayList<String> doInBackground(String... params) {
 
   			// Starts empty, so the adapter still gets a list when the fetch throws.
   			industryResult = new ArrayList<String>();
   			
   			try {
   				industryResult = industryCategoryDownloader.fetchIndustryCategoryList("en");
   				
   			} catch (IOException e) {
   				e.printStackTrace();
   			} catch (JSONException e) {
   				e.printStackTrace();
   			}
   				return industryResult;
   		}
   		
   		@Override
   		protected void onPostExecute(ArrayList<String> Result) {
   			super.onPostExecute(Result);
   			
   			// The progress dialog is dismissed first. Any failure while attaching the adapter is
   			// swallowed, which leaves the dialog list empty.
   			try{
   				progress.dismiss();	
   				// Each string becomes one row in the platform's single-line item layout.
   				industryObj = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, Result);
   				industryCategory.setAdapter(industryObj);
   			}catch(Exception ex){
   				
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
