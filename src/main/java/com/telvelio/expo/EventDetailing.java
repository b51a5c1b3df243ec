/*
 * Shows the details of one event that arrive as intent extras, in an English or an Arabic layout
 * picked from the stored language preference. onCreate does nothing but toast when offline.
 * Otherwise it reads the extras and builds the chosen layout, which must come before
 * setEventDetails and the listener setup because both use the views found there. It then starts
 * background downloads for the logo and the sponsor, supporter and media partner images, and wires
 * buttons that open other screens, a call list, a calendar insert, a favourite save and the event
 * website. Sharing runs through showDialog to Twitter, email or Facebook, where loginToFacebook,
 * onActivityResult and postToWall share the Facebook object and the token kept in
 * FacebookSharedPreference.
 */
package com.telvelio.expo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.expo.database.DataBaseClass;
import com.example.expo.database.DbFavouriteClass;
import com.example.expoui.customlist_adapter.CallListAdapter;
import com.syravel.preference.FacebookSharedPreference;
import com.syravel.preference.LanguagePreference;
import com.syravel.util.NetConnectionChecker;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class EventDetailing extends Activity{
	
   /**
    * Set by showDialog from the share dialog's own views, so they are reassigned each time that
    * dialog opens and are null before the first share.
    */
   private EditText email,twitter;
   /**
    * An EditText used as a tap target for Facebook sharing, found in the share dialog like email
    * and twitter.
    */
   EditText facebookbutton;
	Button login,logout,post;
	 /**
	  * Already formatted date text from the extras; the date field shows this rather than
	  * eventStartDate.
	  */
	 private String display_date;
	 
	 private static String APP_ID = "YOUR_FACEBOOK_APP_ID";
	 
	 /**
	  * Permissions requested when loginToFacebook has to call facebook.authorize.
	  */
	 private static final String[] PERMISSIONS = new String[] { "user_photos", "email", "publish_stream"};
	 /**
	  * One Facebook object for the activity's life: loginToFacebook sets its token and expiry,
	  * onActivityResult completes its login, and postToWall and the Logout button use it for
	  * network calls.
	  */
	 private Facebook facebook = new Facebook(APP_ID);
	 
	 /**
	  * Reassigned by the call button and by showDialog before each inflate.
	  */
	 private LayoutInflater inflater;
	 
	 /**
	  * Keeps the Facebook access token and expiry between runs; the Logout button clears the
	  * token, and its presence decides whether a Facebook tap posts at once or logs in first.
	  */
	 FacebookSharedPreference preference;
	 String access_token;
	 String FILENAME ="AndroidSSO_data";
	 String posted = "Gudmorning";
	 /**
	  * Field initialisers run during construction, so this holds the activity itself and serves as
	  * the Context for toasts, dialogs and helpers.
	  */
	 Context context = this;
	 
	 DataBaseClass dataBaseClass;
	 
	 ImageButton twitterbutton;
	 ProgressDialog progress;
	 
	 NetConnectionChecker netConnectionChecker;
	 
     private LinearLayout ll_imagegallery,ll_videogallery,ll_exhibitorslist,ll_registrationform;
     
     private TextView EventNameText,EventStartDateText,EventStarttimeText,EventLocationText,EventCategoryText,EventDescription;
     
     private ImageView EventIconImageview;
 
     private TextView title;
     
     private TextView videoGallery_en;
     TextView eventDetailingaddcalText,eventDetailingmapText,eventDetailingshareText,eventDetailingcallText;
     
     private TextView imageGallery_en;
     TextView eventDetailing_details,eventDetailingbrochureText,eventDetailinghomeText;
     
     /**
      * Both bitmaps are written on the background thread of downLoadLogo and read in its
      * onPostExecute; scaledBitmap stays null until a download succeeds.
      */
     Bitmap bitmap;
     TextView RegistrationFormText,ExhibitorsListText,eventDetailing_name,eventdetailing_title,eventdetailing_title1;
     
 	Typeface eagleLight, eagleBold;
 	
     Bitmap scaledBitmap;
     
     String languageMode="";
     
     String response;
     
     /**
      * True only when the stored language equals "en" ignoring case; any other value gives the
      * Arabic layout and the Arabic-mode toast texts.
      */
     private boolean EnglishLanguage = false;
	 /** Event Description */
     
     String eventId,eventName,eventStartDate,eventEndDate,eventStartTime,eventEndTime,eventCategory,eventLocation,eventDescription,eventLogo,eventBroucher;
     
     /**
      * Opened in a browsing app when the logo image is tapped.
      */
     String eventWebsite;
     
     /**
      * shareTo is set only by initEnglishUI and is used only as the English share dialog title.
      */
     String shareTo,cancel;
     
     String Logout;
     /** Event Image Gallery */
     
     ArrayList<String> eventGallery;

     /**
      * Each URL in these lists starts its own download task in onCreate.
      */
     ArrayList<String> eventSponsorGallery,eventSupporterGallery,eventMediaPartnerGallery;
  
     /** Image Galleries*/
     
     ImageButton ButtonImageGallery;
     ImageButton ButtonVideoGallery, eventDetailsHome, eventDetailsShare,eventDetailsbrochure,eventDetailsMap,eventDetailsCall;
     
     ImageButton ButtonExhibitorForm,ButtonRegForm,eventDetailsAddTocall,eventFavButton;
     
     /** Organizer Details*/
     ArrayList<String> eventOrganizerDetails;
     
     /**
      * Passed with the phone numbers to CallListAdapter to build the call dialog's rows.
      */
     ArrayList<String> eventOrganizerPhoneName;
     
     ArrayList<String> eventOrganizerPhoneNumber;
     
     String[] phoneId;
     
     /** Video Gallery Lists*/
     
     ArrayList<String> eventVideoTitle;
     /**
      * The three video lists go unchanged to DisplayEventVideoGallery; only eventVideoImageUrl is
      * checked for emptiness.
      */
     ArrayList<String> eventVideoImageUrl;
     ArrayList<String> eventVideoIcon;

     /** Location Map Gallery Lists*/
     ArrayList<String> eventLocationMapGallery;
     
     /** Exhibitors details lists */
     
     ArrayList<String> exhibitorCompanyName;
     /**
      * Passed together with exhibitorCompanyName; only the company name list is checked for
      * emptiness.
      */
     ArrayList<String> exhibitorIndustryCategory;
     ArrayList<String> exhibitorBooth;

     
     /**
      * Strips that the download tasks append image cells to as each image arrives, so cell order
      * follows finish order, not list order.
      */
     LinearLayout sponsorHorizontalImageView,supporterHorizontalImageView,MediaPartnerHorizontalImageView;
     /**
      * sponsorSupporterImageView is reused by all three loops; each task keeps its own reference
      * from construction, so later reassignment does not change earlier tasks. blankSpace holds
      * only the last spacer looked up.
      */
     ImageView sponsorSupporterImageView,blankSpace;
 	/**
 	 * Hold the last cell inflated for each kind; each task stores its own cell.
 	 */
 	View sponsorImageViewCell,supporterImageViewCell,mediaPartnerImageViewcell;
    
 	/**
 	 * Rebuilt on every tap of the call button.
 	 */
 	View callListView;
 	 ArrayAdapter<String> callListObjAdapter;
 	 ListView callItemList;
 	 /**
 	  * Passed to dbFavouriteClass.addFavouriteEvent along with eventId.
 	  */
 	 String event_locale_id;
 	 LanguagePreference languagePreference;
 	 /**
 	  * Read once in onCreate; showDialog compares it to "ar", so a value that is neither "en" nor
 	  * "ar" gets the Arabic layout but the share dialog's default fonts and labels.
 	  */
 	 String currentLanguage;
 	 DbFavouriteClass dbFavouriteClass;
 	
	
    /** On Create is Called */
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before content is set, which happens later in
		// initEnglishUI or initArabicUI.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
     	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
     	
     	languagePreference = new LanguagePreference(context);
     	preference = new FacebookSharedPreference(context);
     	dataBaseClass = new DataBaseClass(context); 
     	dbFavouriteClass = new DbFavouriteClass(context);
/** initialize Net Connection */
     	
     	netConnectionChecker = new NetConnectionChecker(context);
     	
     	// When offline, nothing below runs: no layout is set, no extras are read and no listeners
     	// exist, so the screen stays blank after the toast.
     	if(!netConnectionChecker.isConnectingToInternet()){
 			Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
 		}else{
   	
    	 // Extras are read with the keys exactly as written here, including "eventNmae", so the
    	 // starting activity must use the same spellings.
    	 Intent intent = getIntent();
    	 Bundle bundle = intent.getExtras();
    	  eventId = bundle.getString("eventId"); 
    	  eventName = bundle.getString("eventNmae");
    	  eventStartDate = bundle.getString("eventStartDate");
    	  display_date = bundle.getString("display_date");
    	  eventEndDate = bundle.getString("eventEndDate");
    	  eventStartTime = bundle.getString("eventStartTime");
    	  eventEndTime  =  bundle.getString("eventEndTime");
    	  eventCategory = bundle.getString("eventCategory");
    	  eventLocation = bundle.getString("eventLocation");
    	  eventDescription = bundle.getString("eventDescription");
    	  eventLogo = bundle.getString("eventLogo");
    	  eventBroucher = bundle.getString("eventBroucher");
    	  // Later code calls size() or isEmpty() on every list without a null check, so the sender
    	  // must supply each list, even if empty.
    	  eventGallery = bundle.getStringArrayList("eventGallery");
    	  eventSponsorGallery = bundle.getStringArrayList("eventSponsorGallery");
    	  eventSupporterGallery = bundle.getStringArrayList("eventSupporterGallery");
    	  eventMediaPartnerGallery = bundle.getStringArrayList("eventMediaPartnerGallery");
    	  eventLocationMapGallery =  bundle.getStringArrayList("eventLocationMapGallery");
    	  eventOrganizerDetails	=	bundle.getStringArrayList("eventOrganizerDetails");
    	  eventOrganizerPhoneName	=	bundle.getStringArrayList("eventOrganizerPhoneName");
    	  eventOrganizerPhoneNumber	=	bundle.getStringArrayList("eventOrganizerPhoneNumber");
    	  eventVideoTitle	=	bundle.getStringArrayList("eventVideoTitle");
    	  eventVideoImageUrl	=	bundle.getStringArrayList("eventVideoImageUrl");
    	  eventVideoIcon	=	bundle.getStringArrayList("eventVideoIcon");
    	  exhibitorCompanyName	=	bundle.getStringArrayList("exhibitorCompanyName");
    	  exhibitorIndustryCategory	=	bundle.getStringArrayList("exhibitorIndustryCategory");
    	  exhibitorBooth	=	bundle.getStringArrayList("exhibitorBooth"); 
    	  eventWebsite = bundle.getString("eventWebsite");
    	  event_locale_id = bundle.getString("event_locale_id");
    	  
   	 currentLanguage = languagePreference.getCurrentLanguage();
   		
   		// Only "en" selects English; the comparison ignores case, so "EN" also matches.
   		if(currentLanguage.equalsIgnoreCase("en")){
   			EnglishLanguage= true;
   		}else{
   			EnglishLanguage =false;
   		}
    	   
    	  // Both init methods assign the same view fields, and every field used below must be
    	  // found there or the listener setup fails.
    	  if(EnglishLanguage){
    		
    		initEnglishUI();
    		
    	   }else{//// Arabic UI 
        	   initArabicUI();
    	    }
    	  
        	    try {
					
					// Returns at once; the logo appears when the background download finishes.
					downLoadLogo(eventLogo);
					
				} catch (Exception e) {
					e.printStackTrace();
				}
        	 
        	 /** Get Event Sponsor Gallery*/
        	  
        	  for(int i=0;i<eventSponsorGallery.size();i++){
        		 
        		  try {
        		  
        		 sponsorImageViewCell = getLayoutInflater().inflate(R.layout.horizontal_image_cell, null);
        		 sponsorSupporterImageView = (ImageView) sponsorImageViewCell.findViewById(R.id.HorizontalImage);
        		
        		  // The spacer view is looked up only when the list has more than one entry.
        		  if(eventSponsorGallery.size()>1){
          		  blankSpace = (ImageView)sponsorImageViewCell.findViewById(R.id.BlankSpace);
        		}
        	   new SponsorImageDownloaderTask(sponsorSupporterImageView,sponsorImageViewCell).execute(eventSponsorGallery.get(i));
        	  
        	  } catch (Exception e) {
					e.printStackTrace();
				}
        	  }//end for
        	   /** Get Event Supporter Gallery */
        	  
        	  for(int i=0;i<eventSupporterGallery.size();i++){
        		  
        		  try {
        		  
        		  supporterImageViewCell = getLayoutInflater().inflate(R.layout.horizontal_image_cell, null);
        		  sponsorSupporterImageView = (ImageView) supporterImageViewCell.findViewById(R.id.HorizontalImage);
        		
        		  if(eventSupporterGallery.size()>1){  
          		  blankSpace = (ImageView)supporterImageViewCell.findViewById(R.id.BlankSpace);
        		}
        		  new SupporterImageDownloaderTask(sponsorSupporterImageView,supporterImageViewCell).execute(eventSupporterGallery.get(i));
     	  } catch (Exception e) {
				e.printStackTrace();
			}
        	  }//end for
        	  
        	  /** Event MediaPartner Gallery */
        	  
        	  for(int i=0;i<eventMediaPartnerGallery.size();i++){
        		  try {
        		  mediaPartnerImageViewcell = getLayoutInflater().inflate(R.layout.horizontal_image_cell, null);
        		  sponsorSupporterImageView  = (ImageView)mediaPartnerImageViewcell.findViewById(R.id.HorizontalImage);
        		
        		  if(eventMediaPartnerGallery.size()>1){  
          		  blankSpace = (ImageView)mediaPartnerImageViewcell.findViewById(R.id.BlankSpace);
        		}
        		  new MediaPartnerImageDownloaderTask(sponsorSupporterImageView,mediaPartnerImageViewcell).execute(eventMediaPartnerGallery.get(i));
        	  } catch (Exception e) {
					e.printStackTrace();
				}
        	  }//end for
         		
          // Fills the text views found by the init method that just ran.
          setEventDetails();
     	
          // The image gallery and map buttons both send their list under "eventGalleryUrl", so
          // EventImageGallery shows whichever list it receives.
          ll_imagegallery.setOnClickListener(new View.OnClickListener() {
  			
  			@Override
  			public void onClick(View v) {
  				
  				Log.d("imageGallery",""+eventGallery.size());
  				
  				String lang = "";
				if(EnglishLanguage){
					lang = "Will be updated soon";
				}else{
					lang = "سيتم تحديثها قريبا"; 
				}
  				
  				// An empty gallery shows the "updated soon" toast in the current language instead
  				// of opening a screen.
  				if(eventGallery.isEmpty()){
  					
  					Toast.makeText(context, lang, Toast.LENGTH_SHORT).show();
  		    	}else{
 	    		Intent intent = new Intent(EventDetailing.this,EventImageGallery.class);
 	    		Bundle bundle = new Bundle();
 	    		bundle.putStringArrayList("eventGalleryUrl", eventGallery);
 	    		intent.putExtras(bundle);
 	    		startActivity(intent);
               }
  			}
  		});
          
          // This listener and the image gallery one do not recheck connectivity; the brochure,
          // map, exhibitor and registration listeners do.
          ll_videogallery.setOnClickListener(new View.OnClickListener() {
  			
  			@Override
  			public void onClick(View v) {
  				String lang = "";
				if(EnglishLanguage){
					lang = "Will be updated soon";
				}else{
					lang = "سيتم تحديثها قريبا"; 
				}
  				// Only the URL list decides; titles and icons are passed with it as they are.
  				if(eventVideoImageUrl.isEmpty()){
  					Toast.makeText(context, lang, Toast.LENGTH_SHORT).show();
  		    	}else{
 	    		Intent intent = new Intent(EventDetailing.this,DisplayEventVideoGallery.class);
 	    		Bundle bundle = new Bundle();
 	    		bundle.putStringArrayList("eventVideoTitle", eventVideoTitle);
 	    		bundle.putStringArrayList("eventVideoImageUrl", eventVideoImageUrl);
 	    		bundle.putStringArrayList("eventVideoIcon", eventVideoIcon);
 	    		intent.putExtras(bundle);
 	    		startActivity(intent);	
  			}
  			}
  		});
        
        eventDetailsHome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// HomePage is started without finishing this screen, so it stays on the back
				// stack.
				Intent goHomePage = new Intent(EventDetailing.this, HomePage.class);
				startActivity(goHomePage);
				
			}
		});
        
        eventDetailsShare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A new checker replaces the field on each share tap; the other listeners reuse
				// the field.
				netConnectionChecker = new NetConnectionChecker(context);
				if(!netConnectionChecker.isConnectingToInternet()){
	     			Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
	     		}else{
				showDialog();
	     		}
			}
		});
        
        eventDetailsbrochure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				if(!netConnectionChecker.isConnectingToInternet()){
	     			Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
	     		}else{
				String lang = "";
				if(EnglishLanguage){
					lang = "Will be updated soon";
				}else{
					lang = "سيتم تحديثها قريبا"; 
				}

				// An empty brochure string shows the notice; otherwise the string is handed to
				// BroucherWebView as "broucherData".
				if(eventBroucher.isEmpty()){
					Toast.makeText(context, lang, Toast.LENGTH_SHORT).show();
				}else{
				   Intent intent = new Intent(EventDetailing.this, BroucherWebView.class);
				   intent.putExtra("broucherData", eventBroucher);
				   startActivity(intent);
					
				}
			}
			}
		});
        
        eventDetailsMap.setOnClickListener(new View.OnClickListener() {
        	
			@Override
			public void onClick(View v) {
				if(!netConnectionChecker.isConnectingToInternet()){
	     			Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
	     		}else{
				// A map list with at least one URL opens the image gallery screen; an empty list
				// shows the notice.
				if(eventLocationMapGallery.size()>0){
				Intent intent = new Intent(EventDetailing.this,EventImageGallery.class);
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("eventGalleryUrl", eventLocationMapGallery);
				intent.putExtras(bundle);
				startActivity(intent);
				}else{
					String lang = "";
					if(EnglishLanguage){
						lang = "Will be updated soon";
					}else{
						lang = "سيتم تحديثها قريبا"; 
					}
					Toast.makeText(context, lang, Toast.LENGTH_SHORT).show();
				}
	     		}
			}
		});
        
        eventDetailsCall.setOnClickListener(new View.OnClickListener() {
        	
			@Override
			public void onClick(View v) {
				
				// The dialog is created before its list gets an adapter; the adapter is set on the
				// already inflated list view before show, so the rows appear when the dialog
				// opens.
				AlertDialog.Builder callList = new AlertDialog.Builder(context);
				inflater = (LayoutInflater)context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
				callListView = inflater.inflate(R.layout.call_list, null);
				
				callItemList = (ListView)callListView.findViewById(R.id.calllistView);
				
				callList.setTitle("Please select a number");
				callList.setView(callListView);
				callList.setNegativeButton("Cancel", null);
				final AlertDialog dialog = callList.create();
				
				
				// The numbers are copied into a new list while the names list is passed directly;
				// with no numbers the dialog opens with no rows.
				ArrayList<String> phoneNumbers = new ArrayList<String>();
				 
				for(int i=0;i<eventOrganizerPhoneNumber.size();i++){
					phoneNumbers.add(eventOrganizerPhoneNumber.get(i));
				}
				
				CallListAdapter adapter = new CallListAdapter(context,phoneNumbers,eventOrganizerPhoneName);
				callItemList.setAdapter(adapter);
				
				dialog.show();
			}
		});
        
        ll_exhibitorslist.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				if(!netConnectionChecker.isConnectingToInternet()){
	     			Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
	     		}else{
				Intent intent = new Intent(EventDetailing.this,DisplayExhibitorsList.class);
				Bundle bundle = new Bundle();
				// Only the company name list is checked; the category and booth lists are passed
				// as they are.
				if(exhibitorCompanyName.size()!=0){
				bundle.putStringArrayList("exhibitorCompanyName", exhibitorCompanyName);
				bundle.putStringArrayList("exhibitorIndustryCategory", exhibitorIndustryCategory);
				bundle.putStringArrayList("exhibitorBooth", exhibitorBooth);
				intent.putExtras(bundle);
				startActivity(intent);
				}else{
					String lang = "";
					if(EnglishLanguage){
						lang = "Will be updated soon";
					}else{
						lang = "سيتم تحديثها قريبا"; 
					}
					Toast.makeText(context, lang, Toast.LENGTH_SHORT).show();
				}
	     		}
			}
		});
        
        ll_registrationform.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(!netConnectionChecker.isConnectingToInternet()){
	     			Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
	     		}else{
				
				// Only the event id is passed to the registration form.
				Intent intent = new Intent(EventDetailing.this,EventRegistrationForm.class);
				Bundle bundle = new Bundle(); 
				bundle.putString("eventId", eventId);
				intent.putExtras(bundle);
				startActivity(intent);
				
	     		}
			}

		});
        
        			//For Adding calendar event
        
        eventDetailsAddTocall.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				 try{
					    Calendar cal = Calendar.getInstance();
					    Intent intent = new Intent(Intent.ACTION_EDIT);
					    // This MIME type with ACTION_EDIT asks a calendar app to create an event.
					    // The title joins name and location with a comma, for example "Expo,Hall
					    // A". If a date does not parse or no app handles it, the catch swallows
					    // it.
					    intent.setType("vnd.android.cursor.item/event");
					    intent.putExtra("title", eventName+","+eventLocation);
					    intent.putExtra("location", eventLocation);
					    // The event's dates ("yyyy-MM-dd") and times ("HH:mm") give its begin and end.
					    java.text.SimpleDateFormat when = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
					    // One Calendar is reused: setTime overwrites it, but the begin time was
					    // already stored as a long, so reading the end time afterwards does not
					    // change it.
					    cal.setTime(when.parse(eventStartDate + " " + eventStartTime));
					    intent.putExtra("beginTime", cal.getTimeInMillis());
					    cal.setTime(when.parse(eventEndDate + " " + eventEndTime));
					    intent.putExtra("endTime", cal.getTimeInMillis());
					    startActivity(intent);
				 }catch(Exception e){
					 
					 e.printStackTrace();
				 }
			}
		});
        
        
        
        // Each tap adds the event again; the toast is shown whatever addFavouriteEvent does.
        eventFavButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String langtext = "";
        			if (EnglishLanguage) {
        				dbFavouriteClass.addFavouriteEvent(eventId,event_locale_id);
        				langtext="Event is added as your favourite";
        			 } else {
        				 /** Arabic mode passes the arguments in swapped order */
        				 dbFavouriteClass.addFavouriteEvent(event_locale_id,eventId);
        				 langtext="يضاف الحدث المفضلة لديك";
        			}
        			Toast.makeText(context, langtext,Toast.LENGTH_SHORT).show();
			}
		}); 
        
        EventIconImageview.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Any exception, such as no app able to open the link, is printed and ignored.
				try {
					 
					 System.out.println("event website"+eventWebsite);
					 
					 String url = eventWebsite;
					 
					 Intent i = new Intent(Intent.ACTION_VIEW);
					 i.setData(Uri.parse(url));
					 startActivity(i);
 
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				
			}
		});
		}
        
	} 	  
	/*************************************** end of on creat ****************************************/
    
	private void showDialog(){
		// Builds the share dialog from fb_twitter_sharing_dialog. English mode uses shareTo and
		// literal button labels, Arabic mode uses string resources; both give a Logout positive
		// button and a Cancel negative button.
		AlertDialog.Builder ShareDialog = new AlertDialog.Builder(context);
		inflater = (LayoutInflater)context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View logIn = inflater.inflate(R.layout.fb_twitter_sharing_dialog, null);
		
		if (EnglishLanguage) {
			ShareDialog.setTitle(shareTo);
			ShareDialog.setPositiveButton("Logout", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(final DialogInterface dialog, int which) {
					// The stored token is cleared before the network logout, so the next Facebook
					// tap goes through loginToFacebook even if logout fails.
					preference.resetAccessToken();
					try {
						// facebook.logout makes a network call, so it runs in the background;
						// dismissing and the toast happen afterwards on the UI thread.
						new AsyncTask<URL, Integer, Void>() {

							@Override
							protected Void doInBackground(URL... params) {
								try {
									facebook.logout(context);
								} catch (Exception e) {
									e.printStackTrace();
								}

								return null;
							}

							@Override
							protected void onPostExecute(Void result) {
								super.onPostExecute(result);
								// The dialog here is the one handed to the button callback.
								dialog.dismiss();
								Toast.makeText(context, "Successfully Loged Out",Toast.LENGTH_SHORT).show();
								
							}
						}.execute((URL) null);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			 ShareDialog.setNegativeButton("Cancel", null);	
		} else {
			ShareDialog.setTitle(R.string.Share);
			ShareDialog.setPositiveButton(R.string.Logout, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(final DialogInterface dialog, int which) {
					preference.resetAccessToken();
					try {
						new AsyncTask<URL, Integer, Void>() {

							@Override
							protected Void doInBackground(URL... params) {
								try {
									facebook.logout(context);
								} catch (Exception e) {
									e.printStackTrace();
								}

								return null;
							}

							@Override
							protected void onPostExecute(Void result) {
								super.onPostExecute(result);
								dialog.dismiss();
								Toast.makeText(context, "Successfully Loged Out",Toast.LENGTH_SHORT).show();
								
							}
						}.execute((URL) null);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			ShareDialog.setNegativeButton(R.string.Cancel, null);
		}
		
		// The views in logIn are the objects shown by the dialog, so listeners attached after show
		// still work.
		ShareDialog.setView(logIn);
		final AlertDialog dialog = ShareDialog.create();
		dialog.show();
		
		facebookbutton = (EditText)logIn.findViewById(R.id.facebook);
		twitter = (EditText)logIn.findViewById(R.id.twitter);
		email = (EditText)logIn.findViewById(R.id.emailshare);
		
		// Only "ar" gets the Arabic font and labels; any other language keeps the layout's own
		// text for all three entries.
		if (currentLanguage.equalsIgnoreCase("ar")) {
			facebookbutton.setTypeface(Typeface.createFromAsset(getAssets(),"Byagut.ttf"));
			facebookbutton.setText(R.string.Facebook);
			
		} 
		if (currentLanguage.equalsIgnoreCase("ar")) {
			twitter.setTypeface(Typeface.createFromAsset(getAssets(),"Byagut.ttf"));
			twitter.setText(R.string.twitter_ar);
		}
		if (currentLanguage.equalsIgnoreCase("ar")) {
			email.setTypeface(Typeface.createFromAsset(getAssets(),"Byagut.ttf"));
			email.setText(R.string.email_ar);
		}
		
		// Built once when the dialog opens; it ends with the logo URL and matches the text
		// postToWall posts.
		final String msg = eventName +"\n"+"Start Date:" +eventStartDate+"\n"+ "End Date:"+eventEndDate+"\n"+"Start Time:"+eventStartTime+"End Time:"+eventEndTime+"\n"+"Event Location:"+eventLocation+"\n\n"+eventLogo;
		
		twitter.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// URLEncoder makes the text safe for a query string, turning a space into "+" and
				// ":" into "%3A", so "Start Date:" becomes "Start+Date%3A" and newlines become
				// "%0A".
				String url = "https://twitter.com/intent/tweet?source=webclient&text="+URLEncoder.encode(msg);
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
				
			}
		});
		
		email.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The message/rfc822 type is what email apps register for, so the chooser lists
				// those; recipients are left empty for the user to fill in.
				Intent email = new Intent(Intent.ACTION_SEND);
			      email.putExtra(Intent.EXTRA_EMAIL, new String[] {});
			      email.putExtra(Intent.EXTRA_SUBJECT, "ShowgroundEvents");
			      email.putExtra(Intent.EXTRA_TEXT, msg);
			      
			      email.setType("message/rfc822");
			      startActivity(Intent.createChooser(email,"Choose an Email client :"));
			}
		});
		
		
		facebookbutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
				
				// With a stored token the post goes out at once; without one, loginToFacebook logs
				// in first. The dialog is dismissed either way, and exceptions are swallowed.
				if (preference.getAccessToken() != null) {
				
				postToWall(eventName, eventStartDate, eventEndDate, eventStartTime, eventEndTime, eventLocation, eventLogo);  
					                       
					}else { 
						loginToFacebook();
					}     
					dialog.dismiss();
				} catch (Exception e) {
				}
			}
		});
	}
    
   /**
    * Fetches the logo URL on a background thread, decodes and scales it into the fields, then sets
    * the image on the UI thread. If any step throws, the exception is swallowed and scaledBitmap
    * keeps its previous value, null on a first run, which onPostExecute still applies.
    */
   private void downLoadLogo(final String eventlogo){
	   
	   new AsyncTask<URL, Integer, Void>() {

			@Override
			protected Void doInBackground(URL... params) {
				
				try {
					URL Url = new URL(eventlogo);
					URLConnection tc = Url.openConnection();
					InputStream ins = tc.getInputStream();
					bitmap = BitmapFactory.decodeStream(ins);
					ins.close();
					// The scale is fixed and ignores aspect ratio: a 600 by 600 logo becomes 300
					// by 200, stretched to 3:2, with filtering on.
					scaledBitmap = Bitmap.createScaledBitmap(bitmap, 300, 200, true);
			
				} catch (Exception e) {
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				EventIconImageview.setImageBitmap(scaledBitmap);
			}

		}.execute((URL) null);
		 
   }
   /**
    * The date field shows display_date, and the time field joins start and end, so "10:00" and
    * "18:00" read "10:00 - 18:00".
    */
   private void setEventDetails(){
	   
	     EventNameText.setText(eventName);
		    EventStartDateText.setText(display_date);
		    EventStarttimeText.setText(eventStartTime+" - "+eventEndTime);
		    EventCategoryText.setText(eventCategory);
		 
		    EventLocationText.setText(eventLocation);
		    EventDescription.setText(eventDescription);
   }
   
private void loginToFacebook() {
		
		// A stored token is applied and posted with at once; the expiry is applied next, and login
		// runs only if the session is still not valid.
		access_token = preference.getAccessToken();
		Long expires = preference.getAccessExpires();
		
		if (access_token != null) {
			facebook.setAccessToken(access_token);
			Log.d("FB Sessions", "" + facebook.isSessionValid());
			
			postToWall(eventName, eventStartDate, eventEndDate, eventStartTime, eventEndTime, eventLocation, eventLogo);
		}
		// An expiry of 0 means none is stored, and it is not applied.
		if (expires != 0) {
			facebook.setAccessExpires(expires);
		}
		
		// Checked after the stored token and expiry are applied, so a token that is still valid
		// skips the login.
		if (!facebook.isSessionValid()) {
			// The login result comes back through onActivityResult, which hands it to the library
			// so that this listener runs.
			facebook.authorize(this, PERMISSIONS,new Facebook.DialogListener() {

				@Override
				public void onComplete(Bundle values) {

					// The new token and expiry are saved so later share taps can post without
					// logging in again.
					preference.storeAccessToken(facebook.getAccessToken(),
							facebook.getAccessExpires());
					
					// Posts only if the store left a token; error and cancel callbacks do nothing.
					if(preference.getAccessToken() != null){
					postToWall(eventName, eventStartDate, eventEndDate, eventStartTime, eventEndTime, eventLocation, eventLogo);}
				}

				@Override
				public void onFacebookError(FacebookError error) {
				}

				@Override
				public void onError(DialogError e) {
				}

				@Override
				public void onCancel() {
				}
			});
		}
	}
   @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to authorizeCallback, which finishes a pending Facebook login.
        super.onActivityResult(requestCode, resultCode, data);
        facebook.authorizeCallback(requestCode, resultCode, data);
   }
  
   /**
    * The parameters shadow the fields of the same names; callers pass those fields. The post runs
    * in the background and a toast reports the outcome.
    */
   public void postToWall(final String eventName,final String eventStartDate,final String eventEndDate,final String eventStartTime,final String eventEndTime,
			final String eventLocation,final String eventLogo) {
		new AsyncTask<URL, Integer, Void>() {
			// Set only when the feed post answers without an error.
			boolean shared;
			
			@Override
			protected Void doInBackground(URL... params) {
				
				try {   
					try {

						Bundle parameters = new Bundle();
						// The token comes from the preference store, not from the Facebook object.
						parameters.putString("access_token",preference.getAccessToken());
						parameters.putString("message",eventName +"\n"+"Start Date:" +eventStartDate+"\n"+ "End Date:"+eventEndDate+"\n"+"Start Time:"+eventStartTime+"End Time:"+eventEndTime+"\n"+"Event Location:"+eventLocation+"\n\n"+eventLogo);
						facebook.request("me");
						// A reply of {"id":...} sets shared true, and {"error":...} leaves it
						// false; a reply that is not JSON throws, which the outer catch swallows,
						// leaving shared false.
						shared = !new JSONObject(facebook.request("me/feed", parameters, "POST")).has("error");

					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (MalformedURLException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			
			
			}
			
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// Exceptions in doInBackground are caught and printed; they and an error answer
				// leave shared false.
				Toast.makeText(context, shared ? "Successfully Shared" : "Failed, please try again", Toast.LENGTH_SHORT).show();
			}
		}.execute((URL) null);
	}
    /**
     * Sets the English layout, loads the two fonts from assets, finds the view fields onCreate
     * needs and applies the fonts. It must run before setEventDetails and the listener setup.
     */
    private void initEnglishUI(){
    	
		setContentView(R.layout.event_detailing);
		eagleBold = Typeface.createFromAsset(getAssets(), "eaglebold.ttf");
		eagleLight = Typeface.createFromAsset(getAssets(), "eaglelight.otf");
        imageGallery_en = (TextView)findViewById(R.id.imageGallery_en);
        videoGallery_en = (TextView)findViewById(R.id.videoGallery_en);
        imageGallery_en.setTypeface(eagleLight);
        videoGallery_en.setTypeface(eagleLight);
     	eventdetailing_title = (TextView)findViewById(R.id.eventDetailing_title);
		EventNameText = (TextView)findViewById(R.id.eventDetailingEventName);
		EventStartDateText = (TextView)findViewById(R.id.eventDetailingEventDate);
		EventStarttimeText = (TextView)findViewById(R.id.eventDetailingEventTime);
		EventCategoryText = (TextView)findViewById(R.id.eventDetailingEventCategory);
		EventLocationText = (TextView)findViewById(R.id.eventDetailingEventLocation);
		EventDescription = (TextView)findViewById(R.id.eventDetailingDescription);
		ExhibitorsListText	= (TextView)findViewById(R.id.ExhibitorsListText);
		RegistrationFormText = (TextView)findViewById(R.id.RegistrationFormText);
		
		EventIconImageview = (ImageView)findViewById(R.id.eventdetailingEventIcon);
		
		eventDetailsHome = (ImageButton)findViewById(R.id.eventDetailinghome);
		eventDetailsShare = (ImageButton)findViewById(R.id.eventDetailingshare);
		ButtonImageGallery = (ImageButton)findViewById(R.id.eventDetailingimagegallery);
		ButtonVideoGallery = (ImageButton)findViewById(R.id.eventDetailingvideogallery);
		eventDetailsbrochure = (ImageButton)findViewById(R.id.eventDetailingbrochure);
		eventDetailsMap =(ImageButton)findViewById(R.id.eventDetailingmap);
		eventDetailsCall = (ImageButton)findViewById(R.id.eventDetailingcall);
		ButtonExhibitorForm =(ImageButton)findViewById(R.id.eventDetailingexhibitorform);
		ButtonRegForm =(ImageButton)findViewById(R.id.eventDetailingregistrationform);
		
		eventDetailsAddTocall = (ImageButton)findViewById(R.id.eventDetailingaddcal);
		eventFavButton = (ImageButton)findViewById(R.id.eventFavButton);
		
		sponsorHorizontalImageView = (LinearLayout)findViewById(R.id.sponsor_horizontal);
		supporterHorizontalImageView = (LinearLayout)findViewById(R.id.suppoter_horizontal);
    	MediaPartnerHorizontalImageView =(LinearLayout)findViewById(R.id.mediapartner_horizontal); 
    	
    	TextView Sponsors = (TextView)findViewById(R.id.Sponsors);
    	TextView Supporters = (TextView)findViewById(R.id.Supporters);
    	TextView MediaPartners = (TextView)findViewById(R.id.MediaPartners);
    	
    	Sponsors.setTypeface(eagleLight);
    	Supporters.setTypeface(eagleLight);
    	MediaPartners.setTypeface(eagleLight);
    	
    	eventdetailing_title.setTypeface(eagleBold);
    	
		EventNameText.setTypeface(eagleLight);
		EventStartDateText.setTypeface(eagleLight);
		EventStarttimeText.setTypeface(eagleLight);
		EventCategoryText.setTypeface(eagleLight);
		EventLocationText.setTypeface(eagleLight);
		EventDescription.setTypeface(eagleLight);
	
		ll_imagegallery = (LinearLayout)findViewById(R.id.ll_event_image_gallery);
		ll_videogallery = (LinearLayout)findViewById(R.id.ll_event_video_gallery);
		ll_exhibitorslist = (LinearLayout)findViewById(R.id.ll_event_exhibitorslist);
		ll_registrationform = (LinearLayout)findViewById(R.id.ll_event_registrationform);
		ExhibitorsListText.setTypeface(eagleLight);
		RegistrationFormText.setTypeface(eagleLight);
		 
		eventDetailinghomeText = (TextView)findViewById(R.id.eventDetailinghomeText);
		eventDetailingbrochureText = (TextView)findViewById(R.id.eventDetailingbrochureText);
		eventDetailingaddcalText = (TextView)findViewById(R.id.eventDetailingaddcalText);
		eventDetailingmapText  = (TextView)findViewById(R.id.eventDetailingmapText);
		eventDetailingshareText = (TextView)findViewById(R.id.eventDetailingshareText);
		eventDetailingcallText = (TextView)findViewById(R.id.eventDetailingcallText);
		
		eventDetailinghomeText.setTypeface(eagleLight);
		eventDetailingbrochureText.setTypeface(eagleLight);
		eventDetailingaddcalText.setTypeface(eagleLight);
		eventDetailingmapText.setTypeface(eagleLight);
		eventDetailingshareText.setTypeface(eagleLight);
		eventDetailingcallText.setTypeface(eagleLight);
		
		TextView EventDescriptionTitle = (TextView)findViewById(R.id.EventDescriptionTitle);
		EventDescriptionTitle.setTypeface(eagleLight);
		// Set only here; the Arabic dialog takes its title from a string resource instead.
		shareTo = "Share";
    }
    
    /**
     * Sets the Arabic layout, which uses the same view ids, applies one Arabic font to the text
     * views and sets the title from a string resource.
     */
    private void initArabicUI(){
    	setContentView(R.layout.event_detailing_arabic);
    	
    	Typeface trado_arabic = Typeface.createFromAsset(getAssets(),"Byagut.ttf");
    	eventdetailing_title = (TextView)findViewById(R.id.eventDetailing_title);
    	EventNameText = (TextView)findViewById(R.id.eventDetailingEventName);
    	EventStartDateText = (TextView)findViewById(R.id.eventDetailingEventDate);
    	EventStarttimeText = (TextView)findViewById(R.id.eventDetailingEventTime);
    	EventCategoryText = (TextView)findViewById(R.id.eventDetailingEventCategory);
    	EventLocationText = (TextView)findViewById(R.id.eventDetailingEventLocation);
    	EventDescription = (TextView)findViewById(R.id.eventDetailingDescription); 
    	
    	eventdetailing_title.setTypeface(trado_arabic);
    	EventNameText.setTypeface(trado_arabic);
    	EventStartDateText.setTypeface(trado_arabic);
    	EventStarttimeText.setTypeface(trado_arabic);
    	EventCategoryText.setTypeface(trado_arabic);
    	EventLocationText.setTypeface(trado_arabic);
    	EventDescription.setTypeface(trado_arabic);
    	EventIconImageview = (ImageView)findViewById(R.id.eventdetailingEventIcon);
    
    	eventDetailsHome = (ImageButton)findViewById(R.id.eventDetailinghome);
    	eventDetailsShare = (ImageButton)findViewById(R.id.eventDetailingshare);
    	ButtonImageGallery = (ImageButton)findViewById(R.id.eventDetailingimagegallery);
    	ButtonVideoGallery = (ImageButton)findViewById(R.id.eventDetailingvideogallery);
    	eventDetailsbrochure = (ImageButton)findViewById(R.id.eventDetailingbrochure);
    	eventDetailsMap =(ImageButton)findViewById(R.id.eventDetailingmap);
    	eventDetailsCall = (ImageButton)findViewById(R.id.eventDetailingcall);
    	ButtonExhibitorForm =(ImageButton)findViewById(R.id.eventDetailingexhibitorform);
    	ButtonRegForm =(ImageButton)findViewById(R.id.eventDetailingregistrationform);
    	
    	eventDetailsAddTocall = (ImageButton)findViewById(R.id.eventDetailingaddcal);
    	eventFavButton = (ImageButton)findViewById(R.id.eventFavButton);
    	
    	sponsorHorizontalImageView = (LinearLayout)findViewById(R.id.sponsor_horizontal);
    	supporterHorizontalImageView = (LinearLayout)findViewById(R.id.suppoter_horizontal);
    	MediaPartnerHorizontalImageView =(LinearLayout)findViewById(R.id.mediapartner_horizontal);
    
    	TextView Sponsors = (TextView)findViewById(R.id.Sponsors);
    	TextView Supporters = (TextView)findViewById(R.id.Supporters);
    	TextView MediaPartners = (TextView)findViewById(R.id.MediaPartners);
    	
    	Sponsors.setTypeface(trado_arabic);
    	Supporters.setTypeface(trado_arabic);
    	MediaPartners.setTypeface(trado_arabic);
		
		eventDetailinghomeText = (TextView)findViewById(R.id.eventDetailinghomeText);
		eventDetailingbrochureText = (TextView)findViewById(R.id.eventDetailingbrochureText);
		eventDetailingaddcalText = (TextView)findViewById(R.id.eventDetailingaddcalText);
		eventDetailingmapText  = (TextView)findViewById(R.id.eventDetailingmapText);
		eventDetailingshareText = (TextView)findViewById(R.id.eventDetailingshareText);
		eventDetailingcallText = (TextView)findViewById(R.id.eventDetailingcallText);
		
		TextView EventDescriptionTitle = (TextView)findViewById(R.id.EventDescriptionTitle);
		EventDescriptionTitle.setTypeface(trado_arabic);
		
		ll_imagegallery = (LinearLayout)findViewById(R.id.ll_event_image_gallery);
		ll_videogallery = (LinearLayout)findViewById(R.id.ll_event_video_gallery);
		ll_exhibitorslist = (LinearLayout)findViewById(R.id.ll_event_exhibitorslist);
		ll_registrationform = (LinearLayout)findViewById(R.id.ll_event_registrationform);
		ExhibitorsListText	= (TextView)findViewById(R.id.ExhibitorsListText);
		RegistrationFormText = (TextView)findViewById(R.id.RegistrationFormText);
		
		TextView ImageGalleryText = (TextView)findViewById(R.id.ImageGalleryText);
		TextView VideoGalleryText = (TextView)findViewById(R.id.VideoGalleryText);
		// In this layout the two gallery label fields point at the same views as the locals above.
		imageGallery_en = (TextView)findViewById(R.id.ImageGalleryText);
		videoGallery_en = (TextView)findViewById(R.id.VideoGalleryText);

		eventDetailinghomeText.setTypeface(trado_arabic);
		eventDetailingbrochureText.setTypeface(trado_arabic);
		eventDetailingaddcalText.setTypeface(trado_arabic);
		eventDetailingmapText.setTypeface(trado_arabic);
		eventDetailingshareText.setTypeface(trado_arabic);
		eventDetailingcallText.setTypeface(trado_arabic);
		ExhibitorsListText.setTypeface(trado_arabic);
		RegistrationFormText.setTypeface(trado_arabic);
		
		ImageGalleryText.setTypeface(trado_arabic);
		VideoGalleryText.setTypeface(trado_arabic);
		
		// Only the Arabic title is set in code; the English title keeps the text from its layout.
		eventdetailing_title.setText(R.string.EventDetails);
 	    }		
    
    	/** Get the sponsors images download */
    private class SponsorImageDownloaderTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * The image view and the cell come from one inflated cell; ScaledBitmaps stays null unless
         * the download succeeds.
         */
        ImageView view;
        View sponsorImageViewCell; 
        private Bitmap ScaledBitmaps = null;
        public SponsorImageDownloaderTask(ImageView imageView,View cell) {
        	view = imageView;
        	sponsorImageViewCell = cell; 
        }
       
        /**
         * Reads params[0] as a URL, decodes the stream and scales it to 300 by 200; any exception
         * is swallowed, so the result is null on failure.
         */
        protected Bitmap doInBackground(String... params) {
            try {
				URL Url = new URL(params[0]);
				URLConnection tc = Url.openConnection();
				InputStream ins = tc.getInputStream();
				ScaledBitmaps = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(ins), 300, 200, true);
				ins.close();
          
			} catch (Exception e) {
				
			}
			return ScaledBitmaps;
            
        }
 
        /**
         * Runs on the UI thread; a cancelled task or a null image adds nothing, so only downloaded
         * images reach the sponsor strip.
         */
        protected void onPostExecute(Bitmap result) {
            if (isCancelled()) {
                result = null;
            }
 
            if (result != null) {
            	view.setImageBitmap(result);
            	// Each cell was inflated with no parent and belongs to this task alone, so it can
            	// be added here once.
            	sponsorHorizontalImageView.addView(sponsorImageViewCell);	
            	}
      
        }
    
    }

    /** Supporter Image task */
    
    private class SupporterImageDownloaderTask extends AsyncTask<String, Void, Bitmap> {
        ImageView view;
        View supporterImageViewCell;
        private Bitmap ScaledBitmaps = null;
        public SupporterImageDownloaderTask(ImageView imageView,View cell) {
        	view = imageView;
        	supporterImageViewCell = cell;
        }
       
        /**
         * Same download and 300 by 200 scaling as the sponsor task, with null on any failure.
         */
        protected Bitmap doInBackground(String... params) {
            try {
				URL Url = new URL(params[0]);
				URLConnection tc = Url.openConnection();
				InputStream ins = tc.getInputStream();
				ScaledBitmaps = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(ins), 300, 200, true);
				ins.close();
          
			} catch (Exception e) {
				
			}
			return ScaledBitmaps;
            
        }
 
        /**
         * Adds the cell to the supporter strip only when an image arrived and the task was not
         * cancelled.
         */
        protected void onPostExecute(Bitmap result) {
            if (isCancelled()) {
                result = null;
            }
 
            if (result != null) {
            	view.setImageBitmap(result);
            	supporterHorizontalImageView.addView(supporterImageViewCell);	
            	}
      
        }
    
    }
    
    private class MediaPartnerImageDownloaderTask extends AsyncTask<String, Void, Bitmap> {
        ImageView view;
        View MediaPartnerImageViewCell;
        private Bitmap ScaledBitmaps = null;
        public MediaPartnerImageDownloaderTask(ImageView imageView,View cell) {
        	view = imageView;
        	MediaPartnerImageViewCell = cell;
        }
       
        /**
         * Same download and scaling as the other two tasks, with null on any failure.
         */
        protected Bitmap doInBackground(String... params) {
            try {
				URL Url = new URL(params[0]);
				URLConnection tc = Url.openConnection();
			
             InputStream ins = tc.getInputStream();
             ScaledBitmaps = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(ins), 300, 200, true);
             ins.close();
          
			} catch (Exception e) {
				
			}
		return ScaledBitmaps;
            
        }
 
        /**
         * Adds the cell to the media partner strip only when an image arrived and the task was not
         * cancelled.
         */
        protected void onPostExecute(Bitmap result) {
            if (isCancelled()) {
                result = null;
            }
 
            if (result != null) {
            	view.setImageBitmap(result);
            	MediaPartnerHorizontalImageView.addView(MediaPartnerImageViewCell);
            	
            	}
      
        }
    
    }

}//// end of the class
