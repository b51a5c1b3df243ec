/*
 * Runs the app's launch screen: when a connection is present it offers English and Arabic buttons,
 * stores the chosen language, and either opens HomePage or, when no install status is stored yet,
 * shows a subscription form dialog first. The form's sex, birth date and industry fields are
 * filled only through pickers: a small choice dialog, a DatePickerDialog fed by onCreateDialog,
 * and a list loaded by a background task. Submitting checks the fields, posts them as a form to
 * the server on a background task, and opens HomePage when the reply's result is "true". The form
 * views, the shared progress dialog, the picked date and the server reply are activity fields
 * shared among these callbacks.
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
import android.widget.AdapterView.OnItemClickListener;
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
import com.syravel.preference.SharedPreference;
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

public class SplashScreen extends Activity {
	/**
	 * Held as a field so the anonymous listeners and tasks can use the activity as the context for
	 * dialogs, toasts and inflaters.
	 */
	private Context context = this;
	
	private TextView buttonEnglish, buttonArabic;
	Typeface eagleBold,eagleLight,arabic;
	NetConnectionChecker netConnectionChecker;
	
	/**
	 * Form fields are reassigned each time callSubscriptionForm inflates a layout; all listeners
	 * act on the most recently inflated form.
	 */
	private EditText	 Sex;
	private EditText fullName;
	private EditText socialStatus;
	private EditText email;
	private EditText mobile;
	private EditText birthDate;
	private EditText interestedIndustry;
	ListView industryCategory;
	IndustryCategoryDownloader industryCategoryDownloader;
	private ImageView closeButton;
	private ImageButton submitButton;
	private LayoutInflater inflater;
	ArrayAdapter<String> industryObj;
	View subscriptionDialogForm;
	
	
/**
 * Stores the install status that decides whether the form is shown on a language tap.
 */
SharedPreference subscriptionFormPreference;
LanguagePreference languagePreference;
 	/**
 	 * loginResponse is written by pushToServer on a background thread and read in postToServer's
 	 * onPostExecute, so it carries the server's answer between the two threads.
 	 */
 	String currentStatus, loginResponse, currentLanguage;
	ArrayList<String> industryResult;
	int downLoadstatus=1;
	// This is the current date which will be displayed in the date picker
	private int mYear;
	private int mMonth;
	private int mDay;
	/**
	 * One progress dialog field is shared by the industry list task and the submit task; each
	 * replaces it with a new instance before showing it.
	 */
	ProgressDialog progress;
	static final int START_DATE_DIALOG_ID = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash_screen);
		industryCategoryDownloader = new IndustryCategoryDownloader();
		 eagleBold = Typeface.createFromAsset(getAssets(),"eaglebold.ttf");
		 eagleLight = Typeface.createFromAsset(getAssets(),"eaglelight.otf");
		 arabic = Typeface.createFromAsset(getAssets(),"Byagut.ttf");
		
		 netConnectionChecker= new NetConnectionChecker(context);
		 
		 // Without a connection only the toast is shown: no listeners are attached and the
		 // preferences stay null, so the language buttons do nothing.
		 if(!netConnectionChecker.isConnectingToInternet())
		 {
			Toast.makeText(context, "No internet cinnection is available", Toast.LENGTH_SHORT).show();
			
		 }
		 else{
		
		// Get current date by calender
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		
		subscriptionFormPreference = new SharedPreference(context);
		languagePreference= new LanguagePreference(context);
		buttonEnglish = (TextView) findViewById(R.id.ButtonEnglish);
		buttonArabic = (TextView) findViewById(R.id.ButtonArabic);
		
		buttonEnglish.setTypeface(eagleBold);
		buttonArabic.setTypeface(eagleBold);
		
		
		buttonArabic.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// The language is stored before callSubscriptionForm runs, because that method
				// reads it back to pick the layout and typefaces.
				currentStatus = subscriptionFormPreference.getInstallingStatus();
				languagePreference.storeLanguage("ar");
				
				// A null status means the form has never been shown; the status is written before
				// the dialog opens, so the form appears on the first tap only. A status other than
				// null or NotInitial (any case) leaves the tap with no effect.
				if (subscriptionFormPreference.getInstallingStatus() == null) {
					subscriptionFormPreference.storeStatus("NotInitial");
					callSubscriptionForm();
				}
				else if (currentStatus.equalsIgnoreCase("NotInitial")){
					Intent goHomePage = new Intent(SplashScreen.this,HomePage.class);
					startActivity(goHomePage);}
			}
		});
		buttonEnglish.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				currentStatus = subscriptionFormPreference.getInstallingStatus();
				languagePreference.storeLanguage("en");

				// Same flow as the Arabic button, only storing "en".
				if (subscriptionFormPreference.getInstallingStatus() == null) {
					subscriptionFormPreference.storeStatus("NotInitial");
					callSubscriptionForm();
				}

				else if (currentStatus.equalsIgnoreCase("NotInitial")) {
					Intent goHomePage = new Intent(SplashScreen.this, HomePage.class);
					startActivity(goHomePage);
				}
			}
		});
		 }
	}

	private void callSubscriptionForm() {
		currentLanguage = languagePreference.getCurrentLanguage();
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Exactly "en" (any case) selects the English layout; any other stored language selects
		// the Arabic layout, whose views are looked up under the same ids.
		if(currentLanguage.equalsIgnoreCase("en")){
		subscriptionDialogForm = inflater.inflate(
				R.layout.subscription_form_dialog, null);
		fullName = (EditText) subscriptionDialogForm.findViewById(R.id.fullName);
		
		socialStatus = (EditText) subscriptionDialogForm.findViewById(R.id.socialStatus);
		
		Sex = (EditText) subscriptionDialogForm.findViewById(R.id.sex);
		// Not focusable, so a tap fires the click listener rather than opening the keyboard, and
		// the text can only come from the picker.
		Sex.setFocusable(false);
		
		email= (EditText) subscriptionDialogForm.findViewById(R.id.emailsss);
		
		mobile = (EditText) subscriptionDialogForm.findViewById(R.id.mobiles);
		
		birthDate =(EditText) subscriptionDialogForm.findViewById(R.id.birthDay);
		birthDate.setFocusable(false);
		
		interestedIndustry = (EditText) subscriptionDialogForm.findViewById(R.id.interestedIndustry);
		interestedIndustry.setFocusable(false);
		
		Sex.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View sexView;

				// Both branches inflate the same layout.
				if (currentLanguage.equalsIgnoreCase("en")) {
					sexView = inflater.inflate(R.layout.sex_dialog_en, null);
				} else {
					sexView = inflater.inflate(R.layout.sex_dialog_en, null);
				}

				AlertDialog.Builder alert = new AlertDialog.Builder(context);
				alert.setView(sexView);

				final AlertDialog dialog = alert.create();

				dialog.show();

				TextView male = (TextView) sexView.findViewById(R.id.sex_male);
				TextView female = (TextView) sexView
						.findViewById(R.id.sex_female);

				male.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The literal text "Male" or "Female" is what the submit handler later
						// maps to the value sent.
						Sex.setText("Male");
						dialog.dismiss();
						
					}
				});

				female.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Sex.setText("Female");
						dialog.dismiss();
						
					}
				});
			}
		});
		
		birthDate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// showDialog creates the dialog through onCreateDialog on first use and reuses it
				// afterwards.
				showDialog(START_DATE_DIALOG_ID);
				
			}
		});
		
		interestedIndustry.setOnClickListener(new OnClickListener() {
	
			@Override
			public void onClick(View v) {
				// The task is started before the list dialog is built, yet its onPostExecute runs
				// on the main thread only after this onClick returns, so industryCategory is
				// already assigned when the adapter is set.
				new CreateIndustryListTask(context).execute("");
				
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// The list view is empty when the dialog first shows and is filled once the task
				// finishes.
				final  View industryView = inflater.inflate(R.layout.industrysegment_list_dialog, null);

				AlertDialog.Builder alert = new AlertDialog.Builder(context);
				alert.setTitle("Select a Category");
				alert.setView(industryView);
				alert.setNegativeButton("Cancel", null);

				final AlertDialog industryViewdialog = alert.create();
				industryViewdialog.show();
				
				industryCategory = (ListView) industryView.findViewById(R.id.industrySegmentlistView);
				industryCategory.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The item is the category string from the adapter built in
						// CreateIndustryListTask.
						String valueFromList = industryCategory.getItemAtPosition(position).toString();
						interestedIndustry.setText(valueFromList);
						industryViewdialog.dismiss();
					}});
				
			}
		 });
		 }else{
				// Mirrors the English branch with the Arabic layout; only the typefaces set below
				// differ.
				subscriptionDialogForm = inflater.inflate(
						R.layout.subscription_form_dialog_arabic, null);
				fullName = (EditText) subscriptionDialogForm.findViewById(R.id.fullName);
				
				socialStatus = (EditText) subscriptionDialogForm.findViewById(R.id.socialStatus);
				
				Sex = (EditText) subscriptionDialogForm.findViewById(R.id.sex);
				Sex.setFocusable(false);
				
				email= (EditText) subscriptionDialogForm.findViewById(R.id.emailsss);
				
				mobile = (EditText) subscriptionDialogForm.findViewById(R.id.mobiles);
				
				birthDate =(EditText) subscriptionDialogForm.findViewById(R.id.birthDay);
				birthDate.setFocusable(false);
				
				interestedIndustry = (EditText) subscriptionDialogForm.findViewById(R.id.interestedIndustry);
				interestedIndustry.setFocusable(false);
				
				Sex.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						LayoutInflater inflater = (LayoutInflater) context
								.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

						View sexView;

						if (currentLanguage.equalsIgnoreCase("en")) {
							sexView = inflater.inflate(R.layout.sex_dialog_en, null);
						} else {
							sexView = inflater.inflate(R.layout.sex_dialog_en, null);
						}

						AlertDialog.Builder alert = new AlertDialog.Builder(context);
						alert.setView(sexView);

						final AlertDialog dialog = alert.create();

						dialog.show();

						TextView male = (TextView) sexView.findViewById(R.id.sex_male);
						TextView female = (TextView) sexView
								.findViewById(R.id.sex_female);

						male.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								Sex.setText("Male");
								dialog.dismiss();
								
							}
						});

						female.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								Sex.setText("Female");
								dialog.dismiss();
								
							}
						});
					}
				});
				
				birthDate.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						showDialog(START_DATE_DIALOG_ID);
						
					}
				});
				
				interestedIndustry.setOnClickListener(new OnClickListener() {
			
					@Override
					public void onClick(View v) {
						new CreateIndustryListTask(context).execute("");
						
						LayoutInflater inflater = (LayoutInflater) context
								.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						final  View industryView = inflater.inflate(R.layout.industrysegment_list_dialog, null);

						AlertDialog.Builder alert = new AlertDialog.Builder(context);
						alert.setTitle("Select a Category");
						alert.setView(industryView);
						alert.setNegativeButton("Cancel", null);

						final AlertDialog industryViewdialog = alert.create();
						industryViewdialog.show();
						
						industryCategory = (ListView) industryView.findViewById(R.id.industrySegmentlistView);
						industryCategory.setOnItemClickListener(new OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
								String valueFromList = industryCategory.getItemAtPosition(position).toString();
								interestedIndustry.setText(valueFromList);
								industryViewdialog.dismiss();
							}});
						
					}
				 });
		 			}
		
		builder.setView(subscriptionDialogForm);
		
		// English fields use the light Latin face; all others use the Arabic face.
		if(currentLanguage.equalsIgnoreCase("en")){
		
		fullName.setTypeface(eagleLight);
		
		socialStatus.setTypeface(eagleLight);
		
		Sex.setTypeface(eagleLight);
		
		birthDate.setTypeface(eagleLight);
		
		interestedIndustry.setTypeface(eagleLight);
		
		email.setTypeface(eagleLight);
		
		mobile.setTypeface(eagleLight);
		}
		else{
			fullName.setTypeface(arabic);
			
			socialStatus.setTypeface(arabic);
			
			Sex.setTypeface(arabic);
			
			birthDate.setTypeface(arabic);
			
			interestedIndustry.setTypeface(arabic);
			
			email.setTypeface(arabic);
			
			mobile.setTypeface(arabic);
			
		}
		
		closeButton = (ImageView) subscriptionDialogForm.findViewById(R.id.closeButton);
		submitButton = (ImageButton) subscriptionDialogForm.findViewById(R.id.Submit);
		
		// The dialog is created after all views and listeners exist, and the close and submit
		// listeners need this final reference to dismiss it.
		final AlertDialog dialog = builder.create();
		dialog.show();
		
		closeButton.setOnClickListener(new OnClickListener(){

			
			
			@Override
			public void onClick(View v) {
				// Closing without submitting still stores the status, so the form is not offered
				// again and the next language tap opens HomePage directly.
				subscriptionFormPreference.storeStatus("notInitial");
				
				dialog.dismiss();
				
				Intent goHomePage = new Intent(SplashScreen.this,HomePage.class);
				startActivity(goHomePage);
			}});
		
		submitButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				// The status is stored before any check, so a submit that fails validation still
				// marks the form as shown.
				subscriptionFormPreference.storeStatus("notInitial");
				String userfullName = fullName.getText().toString();
				String usersocialStatus = socialStatus.getText().toString();
				String userSex="";
				
				// Sex is sent as "1" for Male and "0" for Female; an untouched field leaves
				// userSex empty, which the length check below rejects with the "all fields" toast.
				if (Sex.getText().toString().equalsIgnoreCase("Male")){
					userSex ="1";
				}
				else if (Sex.getText().toString().equalsIgnoreCase("Female"))
				{
					
					userSex = "0";
				}
				
				
				String userEmail = email.getText().toString();
				String userMobile = mobile.getText().toString();
				String userbirthDate = birthDate.getText().toString();
				String userinterestedIndustry= interestedIndustry.getText().toString();
				
				
				if(userfullName.length()>0 && usersocialStatus.length()>0 
						&& userSex.length()>0 && userbirthDate.length()>0 
						&& userinterestedIndustry.length()>0 && userEmail.length()>0 && 
						userMobile.length()>0){
				
				
				// Fields are cleared and the dialog dismissed as soon as the post starts; HomePage
				// opens only later, from postToServer, when the server answers "true".
				if(validate(usersocialStatus, userfullName) == true){
					postToServer(userfullName, usersocialStatus, userSex, userEmail, userMobile, userbirthDate, userinterestedIndustry);
					
					  fullName.setText("");
					  socialStatus.setText("");
					  Sex.setText("");
					  birthDate.setText("");
					  interestedIndustry.setText("");
					  email.setText("");
					  mobile.setText("");
				
					
					 dialog.dismiss(); 
				}
				}
				else{
					Toast.makeText(context,"Please enter  all fields", Toast.LENGTH_SHORT).show();
					}
				
		}});
		
	}
	/**
	 * Rejects any name or social status containing a digit, checking the name first so only one
	 * toast appears. Example: "Sam2" fails on the name; "Sam" with status "Level 1" fails on the
	 * status; "Sam" with "Single" returns true.
	 */
	private boolean validate(String regsocialStatus, String regFullName) {
		boolean res = false;
		if(regFullName.matches(".*\\d+.*"))
		{
			
			Toast.makeText(getApplicationContext(), "Please enter valid name", Toast.LENGTH_SHORT).show();
		}
		else if(regsocialStatus.matches(".*\\d+.*")){
			Toast.makeText(getApplicationContext(), "Please enter valid socialstatus", Toast.LENGTH_SHORT).show();
		}
		else
		{
			res = true;
		}
		return res;
	}
	
	/**
	 * Loads the industry categories off the main thread, showing the shared progress dialog while
	 * it runs, then fills the list view currently stored in industryCategory.
	 */
	private class CreateIndustryListTask extends AsyncTask<String, Void, ArrayList<String>> {
        Context context;
        

        public CreateIndustryListTask(Context activity){
            this.context = activity;
            // The progress dialog is built here, on the main thread, and assigned to the
            // activity's shared field that onDestroy also dismisses.
            progress = new ProgressDialog(context);
            
            
            
        }

        @Override
        protected void onPreExecute() {
        	super.onPreExecute();
        	// Create a progressdialog
            progress.setMessage("Please wait...");
            // Not cancelable, so the screen stays blocked until onPostExecute dismisses it.
            progress.setCancelable(false);
            progress.setIndeterminate(true);
            progress.show();
        }

        @Override
        protected ArrayList<String> doInBackground(String... params) {
        	// Starting from an empty list means an IO or JSON failure below returns an empty list
        	// instead of the previous result.
        	industryResult  = new ArrayList<String>();
	 		try {
	 			String language="en";
	 			// The language argument is fixed to "en" for both layouts.
	 			industryResult = industryCategoryDownloader.fetchIndustryCategoryList(language);
			} catch (IOException e1) {
				e1.printStackTrace();
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
	 		
            return industryResult;
        }

        @Override
        protected void onPostExecute(ArrayList<String> Result) {
            super.onPostExecute(Result);
            try {
				 // Close the progressdialog
            	progress.dismiss();
            	
		 			// Any exception here is swallowed, leaving the list dialog without an adapter.
		 			industryObj = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1,Result);
		            
					industryCategory.setAdapter(industryObj);
				} catch (Exception e) {
					
				}
           
           
            
        }

	
	}
	/**
	 * Writes the date as year-month-day without zero padding: picking 5 March 2000 gives
	 * monthOfYear 2, shown as "2000-3-5".
	 */
	private void updateDisplayStartDate() {
		// Show the picked date in the birth date field
			birthDate.setText(
				new StringBuilder()
					// Month is 0 based so add 1
			.append(mYear).append("-")
			.append(mMonth + 1).append("-")
			.append(mDay).append(""));
	}

	 // the callback received when the user "sets" the date in the dialog
	private DatePickerDialog.OnDateSetListener startDateSetListener =
	            new DatePickerDialog.OnDateSetListener() {

	                // Storing the picked values keeps the fields in step with the displayed text.
	                public void onDateSet(DatePicker view, int year, 
	                                      int monthOfYear, int dayOfMonth) {
	                   mYear = year;
	                   mMonth = monthOfYear;
	                   mDay = dayOfMonth;
	                   updateDisplayStartDate();
	                   
	                }
	            };
	            
	            /**
	             * The date dialog starts at the stored date; any id other than
	             * START_DATE_DIALOG_ID yields null.
	             */
	            @Override
	            protected Dialog onCreateDialog(int id) {
	            	  // create the date picker requested through showDialog
	                switch (id) {
	                case START_DATE_DIALOG_ID:
	                    return new DatePickerDialog(this,
	                                startDateSetListener,
	                                mYear, mMonth, mDay);
	                }
	                return null;
	            }
	            
	    /**
	     * Runs the HTTP post on a background thread, since Android does not allow network calls on
	     * the main thread, then reports the outcome on the main thread.
	     */
	    private void postToServer(final String regFullName, final String regsocialStatus, 
	    		final String regSex, final String regEmail, final String regMobile,
	    		final String regDOB, final String regindustrialStatus) {
	    	new AsyncTask<URL, Integer, Void>(){
				@Override
				protected Void doInBackground(URL... params) {
	    		   try {
	    			
	    		    	// Any failure, including a missing "result" key, is only printed;
	    		    	// loginResponse then keeps its earlier value, which is null before the
	    		    	// first successful reply.
	    		    	pushToServer(regFullName, regsocialStatus, 
	    		    			regSex,regEmail,regMobile,regDOB, regindustrialStatus);
	    			
	    			} catch (Exception e) {
	    				e.printStackTrace();
	    			}    
					return null;
				}
				
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					// A new dialog replaces the shared field, so onDestroy and onPostExecute act
					// on this instance.
					progress = new ProgressDialog(context);
					progress.setMessage("Please Wait...");
					progress.setCancelable(false);
					progress.setIndeterminate(true);
					progress.show();
				}
				
				@Override
				protected void onPostExecute(Void result) {
				
					super.onPostExecute(result);
					progress.dismiss();
					// The constant comes first so a null loginResponse just counts as failure:
					// null or "false" shows the retry toast, "true" in any case opens HomePage.
					if ("true".equalsIgnoreCase(loginResponse)) {
						Toast.makeText(context, "Successfully added", Toast.LENGTH_SHORT)
								.show();
						Intent goHomePage = new Intent(SplashScreen.this,
								HomePage.class);
						startActivity(goHomePage);
					} else {
						Toast.makeText(context, "Failed, please try again", Toast.LENGTH_SHORT)
						.show();
					}
				}
				
	    	}.execute((URL) null);
	    }
	    

	/**
	 * Sends the form fields to the server and stores the "result" string of its JSON reply in
	 * loginResponse; it blocks, so it must run off the main thread.
	 */
	private void pushToServer(String regFullName, String regsocialStatus,
			String regSex, String regEmail, String regMobile, String regDOB, String regindustrialStatus) throws ClientProtocolException, IOException, JSONException {
		StringBuilder stringBuilder = new StringBuilder();
		
		    HttpClient httpclient = new DefaultHttpClient();
		    // The endpoint is the shared base address from AppConstants followed by the profile
		    // controller path.
		    HttpPost httppost = new HttpPost(AppConstants.mainurl+"admin/controller/userprofile.php");

		    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
		    // The server action is chosen by the "action" field; username and password are sent as
		    // fixed values with every submission.
		    nameValuePairs.add(new BasicNameValuePair("action", "adduser"));
		    nameValuePairs.add(new BasicNameValuePair("username", "Default"));
		    nameValuePairs.add(new BasicNameValuePair("password", "Default"));
		    nameValuePairs.add(new BasicNameValuePair("fullname", regFullName));
		    nameValuePairs.add(new BasicNameValuePair("socialstatus", regsocialStatus));
		    nameValuePairs.add(new BasicNameValuePair("sex", regSex));
		    nameValuePairs.add(new BasicNameValuePair("email", regEmail));
		    nameValuePairs.add(new BasicNameValuePair("mobile", regMobile));
		    nameValuePairs.add(new BasicNameValuePair("dob", regDOB));
		    nameValuePairs.add(new BasicNameValuePair("industry", regindustrialStatus));
		    
		    // UTF-8 encoding keeps Arabic text in the fields intact in the form body.
		    httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));

		    HttpResponse response = httpclient.execute(httppost);
		    StatusLine statusLine = response.getStatusLine();
		    statusLine.getStatusCode();
			HttpEntity entity = response.getEntity();
			InputStream inputStream = entity.getContent();

			BufferedReader reader = new BufferedReader(new InputStreamReader(
					inputStream));
			String line;
			// readLine drops line breaks, so a reply split over several lines is joined into one
			// string before parsing.
			while ((line = reader.readLine()) != null) {
				stringBuilder.append(line);
			}

			String stringFromServer = stringBuilder.toString();

			inputStream.close();
			

			// A body that is not a JSON object, or lacks "result", throws JSONException to the
			// caller's catch.
			JSONObject jObj = new JSONObject(stringFromServer);
			loginResponse = jObj.getString("result");
			
		
	}

	@Override
	protected void onDestroy() {
		// A wait dialog still shown goes with the screen; its task's later dismiss does nothing.
		if (progress != null) progress.dismiss();
		super.onDestroy();
	}
}
