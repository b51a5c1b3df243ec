/*
 * Shows event rows and, when one is tapped, opens EventDetailing with every field of that
 * EventlistGetterSetter packed into a Bundle. Each getView call inflates a new English or Arabic
 * row, sets fonts and text, and wires an edit checkbox that adds or removes the event's id pair
 * through DbFavouriteClass. When buttonValue is "done", every getView call also reads the stored
 * un-favourite id pairs and deletes each one from both the favourite and the un-favourite records.
 * The order of the id pair depends on languageMode: getEventId comes first in English, and
 * getEvent_locale_id comes first otherwise.
 */
package com.example.expoui.customlist_adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.expo.database.DataBaseClass;
import com.example.expo.database.DbFavouriteClass;
import com.fedorvlasov.lazylist.ImageLoader;
import com.telvelio.expo.EventDetailing;
import com.telvelio.expo.EventlistGetterSetter;
import com.telvelio.expo.R;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;

public class Event_Listing_Adapter extends BaseAdapter {
    /**
     * The view fields are reassigned on each getView call, so they point only at the row built
     * last. The listeners use the final getterSetter, not these fields.
     */
    private CheckBox EditcheckBox;
	private Context contexts;
	ArrayList<EventlistGetterSetter> eventlistGetterSetters;
	private TextView EventNameText,EventStartDateText,EventStarttimeText,EventCategoryText,EventLocationText;
	private ImageView EventIconImageview,mainBg,arrow;
	ArrayList<Bitmap> bitList;
	/**
	 * languageMode, editClicked and buttonValue are fixed at construction, so a new adapter is
	 * needed to change them.
	 */
	String languageMode,buttonValue;
	boolean editClicked;
	

	ArrayList<String> unFavouriteIds;
	ArrayList<String> unFavouriteArIds;
	DataBaseClass dataBaseClass;
	DbFavouriteClass dbFavouriteClass;
	
	public Event_Listing_Adapter(Context context,ArrayList<EventlistGetterSetter> eventlistGetterSetter,String languageMode, boolean editClicked,String buttonValue) {
		 
		this.contexts = context;
		this.eventlistGetterSetters = eventlistGetterSetter;
		bitList=new ArrayList<Bitmap>();
		this.languageMode = languageMode;
		this.editClicked = editClicked;
		this.buttonValue = buttonValue;
		
		// One pair of database helpers is created per adapter and shared by every row's listeners.
		dataBaseClass = new DataBaseClass(context);
		dbFavouriteClass = new DbFavouriteClass(context);
	}

	@Override
	public int getCount() {
		return eventlistGetterSetters.size();	
	}

	@Override
	public Object getItem(int position) {
		return eventlistGetterSetters.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	Typeface eagleLight;
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) contexts
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Both fonts are loaded from assets on every row.
		eagleLight = Typeface.createFromAsset(contexts.getAssets(), "eaglelight.otf");
		Typeface font_arabic = Typeface.createFromAsset(contexts.getAssets(), "Byagut.ttf");
		// This object is final so that both listeners below act on this row's event.
		final EventlistGetterSetter getterSetter = eventlistGetterSetters.get(position);
		// Only "en", in any case, selects the English layout and fonts; any other value selects
		// the Arabic layout. The recycled view passed in is not reused.
		if(languageMode.equalsIgnoreCase("en")){
			view = inflater.inflate(R.layout.event_listing_custom_list,
					parent, false);
		}else{
			view = inflater.inflate(R.layout.event_listing_custom_arabic_list,
					parent, false);
		}
		
		EditcheckBox=(CheckBox)view.findViewById(R.id.EditcheckBox);
		EventNameText=(TextView)view.findViewById(R.id.EventName);
		EventStartDateText=(TextView)view.findViewById(R.id.EventDate);
		EventStarttimeText=(TextView)view.findViewById(R.id.EventTime);
		EventCategoryText=(TextView)view.findViewById(R.id.EventCategory);
		EventLocationText=(TextView)view.findViewById(R.id.EventLocation);
		EventIconImageview=(ImageView)view.findViewById(R.id.eventIcon);
		// INVISIBLE still takes up layout space, so the row keeps the same width whether or not
		// edit mode is on.
		if(editClicked){
			EditcheckBox.setVisibility(View.VISIBLE);
		}else{
			EditcheckBox.setVisibility(View.INVISIBLE);
		}
		
		if(languageMode.equalsIgnoreCase("en")){
			EventNameText.setTypeface(eagleLight, Typeface.BOLD);
		    EventStartDateText.setTypeface(eagleLight);
		    EventStarttimeText.setTypeface(eagleLight);
		    EventCategoryText.setTypeface(eagleLight);
		    EventLocationText.setTypeface(eagleLight);
		}else{
			EventNameText.setTypeface(font_arabic, Typeface.BOLD);
			EventStartDateText.setTypeface(font_arabic);
			EventStarttimeText.setTypeface(font_arabic);
			EventCategoryText.setTypeface(font_arabic);
			EventLocationText.setTypeface(font_arabic);
		}
		
		arrow=(ImageView)view.findViewById(R.id.arrow);
		
		mainBg=(ImageView)view.findViewById(R.id.mainbg);

		
		
		EventNameText.setText(getterSetter.getEventName());		
		EventStartDateText.setText(getterSetter.getDisplay_date());
		// The start and end times are joined with two spaces and a dash, for example "10:00  -
		// 12:00".
		EventStarttimeText.setText(getterSetter.getEventStarttimes()+"  - "+getterSetter.getEventEndTimes());
		EventCategoryText.setText(getterSetter.getEventCategorys());
		EventLocationText.setText(getterSetter.getEventlocations());
		try {
			 ImageLoader imageLoader = new ImageLoader(contexts);
	         imageLoader.DisplayImage(getterSetter.getEventLogo(), EventIconImageview);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This is replaced in the "done" branch below and is otherwise left empty.
		unFavouriteIds =  new ArrayList<String>();
		// setChecked is never called on the new checkbox, so this listener fires only when the
		// user toggles it.
		EditcheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// In English the pair is passed as (event id, locale id), and otherwise reversed.
				// The add and delete calls keep the same order, so an untick removes the same pair
				// that the tick added.
				if(buttonView.isChecked()){
					System.out.println("unfavourites");
					if(languageMode.equalsIgnoreCase("en"))
						dbFavouriteClass.addUnFavouriteEvent(getterSetter.getEventId(), getterSetter.getEvent_locale_id());
					else
						dbFavouriteClass.addUnFavouriteEvent(getterSetter.getEvent_locale_id(), getterSetter.getEventId());
				}else{
					System.out.println("un ticked");
					// Integer.parseInt throws NumberFormatException on a non-numeric id, and
					// nothing inside this listener catches it.
					if(languageMode.equalsIgnoreCase("en")) 
						dbFavouriteClass.deleteEventFromUnFavourite(Integer.parseInt(getterSetter.getEventId()), Integer.parseInt(getterSetter.getEvent_locale_id()));
					else
						dbFavouriteClass.deleteEventFromUnFavourite(Integer.parseInt(getterSetter.getEvent_locale_id()), Integer.parseInt(getterSetter.getEventId()));	
				}
			}
		});
		// This runs every time a row is built, so the stored pairs are read and deleted again for
		// each row that is drawn while buttonValue is "done".
		if(buttonValue.equalsIgnoreCase("done")){
			try {
				// The casts need the returned lists to really be ArrayLists, or a
				// ClassCastException is thrown.
				unFavouriteIds = (ArrayList<String>) dbFavouriteClass.getUnFavouriteIds();
				unFavouriteArIds= (ArrayList<String>) dbFavouriteClass.getUnFavouriteArIds();
				// The two lists are paired by index, so unFavouriteArIds must be at least as long as
				// unFavouriteIds. Only ParseException is caught; a NumberFormatException escapes
				// getView.
				for(int i = 0; i < unFavouriteIds.size(); i++){
					
					// Each pair is removed from the favourite records first and then from the
					// un-favourite records, using the same two ids.
					dbFavouriteClass.deleteEventFromFavourite(Integer.parseInt(unFavouriteIds.get(i)),Integer.parseInt(unFavouriteArIds.get(i)));
					dbFavouriteClass.deleteEventFromUnFavourite(Integer.parseInt(unFavouriteIds.get(i)),Integer.parseInt(unFavouriteArIds.get(i)));
			}
				
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		
		// The click builds the Bundle at tap time, so it uses the event's lists as they are when
		// the user taps.
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
	
			
		
			// Duplicates are removed by a round trip through a LinkedHashSet, which keeps the
			// first order: [a, b, a] comes back as a, b. clear and addAll change the list the
			// getter returned.
			ArrayList<String> eventImageGalleryUrl = getterSetter.getEventImageGallerylist();
	        HashSet<String> eventImageGalleryHashSet = new LinkedHashSet<String>(eventImageGalleryUrl);
	        eventImageGalleryUrl.clear();
	        eventImageGalleryUrl.addAll(eventImageGalleryHashSet);
	        
	        
	        ArrayList<String> eventSponsorImageUrl = getterSetter.getEventSponsorImagelist();
	        HashSet<String> eventSponsorHashSet = new LinkedHashSet<String>(eventSponsorImageUrl);
	        eventSponsorImageUrl.clear();
	        eventSponsorImageUrl.addAll(eventSponsorHashSet);
	        
	        
	        ArrayList<String> eventSupporterImageUrl = getterSetter.getEventSupporterImagelist();
	        HashSet<String> eventSupporterHashSet = new LinkedHashSet<String>(eventSupporterImageUrl);
	        eventSupporterImageUrl.clear();
	        eventSupporterImageUrl.addAll(eventSupporterHashSet);
	        
	        
	        ArrayList<String> eventMediaPartnerImageUrl = getterSetter.getEventMediaPartnerImagelist();
	        HashSet<String> eventMediaPartnerHashSet = new LinkedHashSet<String>(eventMediaPartnerImageUrl);
	        eventMediaPartnerImageUrl.clear();
	        eventMediaPartnerImageUrl.addAll(eventMediaPartnerHashSet);
	        
	        
	        ArrayList<String> eventLocationMapImageUrl = getterSetter.getEventlocationMaplist();
	        HashSet<String> eventLocationMapHashSet=new LinkedHashSet<String>(eventLocationMapImageUrl);
	        eventLocationMapImageUrl.clear();
	        eventLocationMapImageUrl.addAll(eventLocationMapHashSet);
	        
	        
	        // The lists from here on are passed through unchanged, duplicates included.
	        ArrayList<String> eventOrganizerDetails = getterSetter.getEventOrganizerlist();
	        
	        ArrayList<String> eventOrganizerPhoneName = getterSetter.getEventOrganizerPhoneNameList();
	        
	        ArrayList<String> eventOrganizerPhoneNumber = getterSetter.getEventOrganizerPhoneNumberList();
	        
	        ArrayList<String> eventVideoTitle = getterSetter.getEventVideoTitlelist();
	        
	        ArrayList<String> eventVideoImageUrl = getterSetter.getEventVideoImageUrlList();
	        
	        ArrayList<String> eventVideoIcon = getterSetter.getEventVideoIconlist();
	        
	        ArrayList<String> exhibitorCompanyName = getterSetter.getExhibitorCompanyName();
	        
	        ArrayList<String> exhibitorIndustryCategory = getterSetter.getExhibitorIndustry();
	        
	        ArrayList<String> exhibitorBooth = getterSetter.getExhibitorBoothList();
	        
	        
				
				// getEventWebsite is stored under both "website" and "eventWebsite", and the name
				// goes under the key "eventNmae" as written.
				Intent goEventDetails=new Intent(contexts,EventDetailing.class);
				Bundle bundle=new Bundle();
				bundle.putString("website", getterSetter.getEventWebsite());
				bundle.putString("eventId", getterSetter.getEventId());
				bundle.putString("eventNmae", getterSetter.getEventName());
				bundle.putString("display_date", getterSetter.getDisplay_date());
		        bundle.putString("eventStartDate", getterSetter.getEventStartDates());
		        bundle.putString("eventEndDate", getterSetter.getEventEndDates());
		        bundle.putString("eventStartTime", getterSetter.getEventStarttimes());
		        bundle.putString("eventEndTime", getterSetter.getEventEndTimes());
		        bundle.putString("eventCategory", getterSetter.getEventCategorys());
		        bundle.putString("eventLocation", getterSetter.getEventlocations());
		        bundle.putString("eventDescription", getterSetter.getEventDescription());
		        bundle.putString("eventLogo", getterSetter.getEventLogo());
		        bundle.putString("eventBroucher", getterSetter.getEventBroucher());
		        // The five de-duplicated lists go in here. The ArrayLists themselves are handed to
		        // the bundle.
		        bundle.putStringArrayList("eventGallery", eventImageGalleryUrl);
		        bundle.putStringArrayList("eventSponsorGallery", eventSponsorImageUrl);
		        bundle.putStringArrayList("eventSupporterGallery", eventSupporterImageUrl);
		        bundle.putStringArrayList("eventMediaPartnerGallery", eventMediaPartnerImageUrl);
		        bundle.putStringArrayList("eventLocationMapGallery", eventLocationMapImageUrl);
		        bundle.putStringArrayList("eventOrganizerDetails", eventOrganizerDetails);
		        bundle.putStringArrayList("eventOrganizerPhoneName", eventOrganizerPhoneName);
		        bundle.putStringArrayList("eventOrganizerPhoneNumber", eventOrganizerPhoneNumber);
		        bundle.putStringArrayList("eventVideoTitle", eventVideoTitle);
		        bundle.putStringArrayList("eventVideoImageUrl", eventVideoImageUrl);
		        bundle.putStringArrayList("eventVideoIcon", eventVideoIcon);
		        bundle.putStringArrayList("exhibitorCompanyName", exhibitorCompanyName);
		        bundle.putStringArrayList("exhibitorIndustryCategory", exhibitorIndustryCategory);
		        bundle.putStringArrayList("exhibitorBooth", exhibitorBooth);
				bundle.putString("eventWebsite", getterSetter.getEventWebsite());
				bundle.putString("event_locale_id",getterSetter.getEvent_locale_id());
		        goEventDetails.putExtras(bundle);
				contexts.startActivity(goEventDetails);
			}
		});
		return view;
	}


	
	
	
	
	/**
	 * Loads one image URL in the background and puts it on the ImageView passed to the
	 * constructor.
	 */
	private class ImageDownloaderTask extends AsyncTask<String, Void, Bitmap> {
		
		ImageView view;
		private Bitmap ScaledBitmaps = null;	
		
		public ImageDownloaderTask(ImageView imageView) {
			view=imageView;
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			try {
				URL aURL = new URL(params[0]);
				URLConnection conn = aURL.openConnection();
				InputStream is = conn.getInputStream();
				 BitmapFactory.Options options=new BitmapFactory.Options();
				 // With a sample size of 4, a 1200x800 image decodes to 300x200, so the scaling
				 // step that follows keeps that size.
				 options.inSampleSize = 4;
				 Bitmap bitMaps = BitmapFactory.decodeStream(is, null, options);
				 // The output is always 300x200. A null decode makes this call throw, which is
				 // caught, so the task returns null.
				 ScaledBitmaps = Bitmap.createScaledBitmap(bitMaps, 300, 200,true);
				
			} catch (Exception ex) {
			}
 
			return ScaledBitmaps;
		}
 
		@Override
		protected void onPostExecute(Bitmap result) {
			// A cancelled task is handled like a failure, and a null result leaves the view
			// unchanged.
			if (isCancelled()) {
				result = null;
			}

			if (result != null) {
				view.setImageBitmap(result);
			}
		}
	}
	
	
	
}
