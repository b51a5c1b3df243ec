/*
 * Sends a form-encoded POST with action getFavouriteList and the caller's event id string to the
 * event controller, reads the whole response body as text and parses it as a JSON array of event
 * objects. For each event it reads the top-level fields and eight nested arrays (exhibitors,
 * sponsors, image gallery, supporters, media partners, location map, organizers, video gallery)
 * into fresh lists, then hands them all to one EventlistGetterSetter constructor. Parsing state
 * lives in instance fields that each event overwrites, so one instance should not run two fetches
 * at once. Any exception stops the loop and nothing is returned.
 */
package com.example.expoui.datadownloader;

import android.graphics.Bitmap;
import android.util.Log;

import com.syravel.util.AppConstants;
import com.telvelio.expo.EventlistGetterSetter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreProtocolPNames;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavouriteListDownloader {
	/**
	 * Scratch fields for the current event and the current nested item; each loop iteration
	 * overwrites them, so after a fetch they hold values from the last element parsed.
	 */
	String eventName,eventLocation,eventId,eventIndustry_category,eventVenuemap,eventlattitude,
	eventlongitude,eventExhibitorsId,eventExhibitorsCompanyName,eventExhibitorsDescription,eventExhibitorsIndustryCategory,
	eventExhibitorsBoothNumber,eventlogo,eventwebsite,eventemail,eventshared_link,eventfacebook_link,eventtwitter_link,
	eventlinked_in_link,eventinstagram_link,eventstart_date,eventend_date,eventstart_time,eventend_time,eventdescription,
	eventcurrent_event,eventbrochure,eventSponsorsId,eventSponsorsLocation,eventSponsorsDescription,image_galleryId,image_galleryLocation,
	image_galleryDescription,eventsupportersId,eventsupportersLocation,eventsupportersDescription,eventmedia_partnersId,
	eventmedia_partnersLocation,eventmedia_partnersDescription,eventlocation_mapId,eventlocation_mapLocation,eventlocation_mapDescription,
	organizer_Id,organizer_name, event_locale_id,organizer_phone;
	/**
	 * These lists are created anew for each event before its section is parsed, so every
	 * EventlistGetterSetter gets its own list instances rather than one shared list that is
	 * cleared.
	 */
	ArrayList<String> exhibitorCompanyName,exhibitorIndustry,exhibitorBoothList,
	eventSponsorList,eventImageGalleryList,eventSupporterList,eventMediaPartnerList,eventlocationMapList,eventOrganizerList,
	eventOrganizerPhoneNameList,	eventOrganizerPhoneNumberList,eventVideoTitleList,eventVideoImageUrlList,eventVideoIconList;
	Bitmap bitmap=null;
	Bitmap ScaledBitmaps;
	/**
	 * Replaced at the start of each call, so a list returned by an earlier call is not changed by
	 * a later one.
	 */
	ArrayList<EventlistGetterSetter> eventObjects;
	EventlistGetterSetter eventlistGetterSetter;
	/**
	 * Returns one object per element of the response array, in server order; an empty array gives
	 * an empty list. Throws IOException on network or read failure and JSONException if the body
	 * is not a JSON array or any element lacks a key read below.
	 */
	public ArrayList<EventlistGetterSetter> fetchFavouriteEventList(String favEventIds,String language) throws IOException, JSONException
	{
		eventObjects = new ArrayList<EventlistGetterSetter>();
		StringBuilder stringBuilder = new StringBuilder();		
		HttpClient httpclient = new DefaultHttpClient();
	      				
		// Forces HTTP/1.1 as the protocol version for requests sent by this client.
		httpclient.getParams().setParameter(
		    CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);			
	       // The relative path is appended directly to AppConstants.mainurl, so that value must
	       // end with a slash for the path to resolve.
	       HttpPost httppost=new HttpPost( AppConstants.mainurl+"admin/controller/event.php");
	      List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
	 	   nameValuePairs.add(new BasicNameValuePair("action", "getFavouriteList"));
		   nameValuePairs.add(new BasicNameValuePair("event_ids", favEventIds));
	 	   httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
	       HttpResponse response=httpclient.execute(httppost);
		   // The status is not branched on; whatever body comes back is parsed below, so a
		   // non-JSON error body surfaces as a JSONException from the parse.
		   response.getStatusLine().getStatusCode();
		   final HttpEntity entity = response.getEntity();
		   InputStream inputStream = entity.getContent();

			// readLine drops line terminators, so the lines are joined with no newlines; JSON
			// needs none between tokens, so the parse is unaffected.
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
	        String line = null;
	        while ((line = reader.readLine()) != null)
	        {
	                stringBuilder.append(line);
	        }
	        String stringFromServer = stringBuilder.toString();
	        // The full text is already buffered in stringFromServer, so the stream can be closed
	        // before parsing.
	        inputStream.close();
	        // The top level must be an array; an object body throws JSONException here.
	        JSONArray jarray = new JSONArray(stringFromServer);
	        for(int i = 0; i < jarray.length(); i++) 
	        {
		        JSONObject jobj = jarray.getJSONObject(i);
		        eventName=jobj.getString("name");
		        eventId=jobj.getString("event_id");
		        eventLocation=jobj.getString("location");
		        eventIndustry_category=jobj.getString("industry_category");
		        eventVenuemap=jobj.getString("venuemap");
		        eventlattitude=jobj.getString("lattitude");
		        eventlongitude=jobj.getString("longitude");
		        // The three exhibitor lists are index-aligned: entry j of each belongs to the same
		        // exhibitor, so two exhibitors give three lists of size 2.
		        exhibitorCompanyName = new ArrayList<String>(); 
		    	exhibitorIndustry = new ArrayList<String>();
		    	exhibitorBoothList = new ArrayList<String>();
		        JSONArray exhibitorsArray = jobj.getJSONArray("exhibitors");
		        for(int j = 0; j < exhibitorsArray.length(); j++) 
		    	{
		    		JSONObject exhibitorsObj = exhibitorsArray.getJSONObject(j);
		    		// Only company name, industry category and booth number are kept, but id and
		    		// short_description must still be present because getString throws on a
		    		// missing key.
		    		eventExhibitorsId=exhibitorsObj.getString("id");
		    		eventExhibitorsCompanyName=exhibitorsObj.getString("company_name");
		    		eventExhibitorsDescription=exhibitorsObj.getString("short_description");
		    		eventExhibitorsIndustryCategory=exhibitorsObj.getString("industry_category");		    		
		    		eventExhibitorsBoothNumber=exhibitorsObj.getString("booth_number");
		    		exhibitorCompanyName.add(eventExhibitorsCompanyName);
		    		exhibitorIndustry.add(eventExhibitorsIndustryCategory);
		    		exhibitorBoothList.add(eventExhibitorsBoothNumber);
		    	}
		        eventlogo=jobj.getString("logo");
		        eventwebsite=jobj.getString("website");
		        eventemail=jobj.getString("email");
		        eventshared_link=jobj.getString("shared_link");
		        eventfacebook_link=jobj.getString("facebook_link");
		        eventtwitter_link=jobj.getString("twitter_link");
		        eventlinked_in_link=jobj.getString("linked_in_link");
		        eventinstagram_link=jobj.getString("instagram_link");
		        eventstart_date=jobj.getString("start_date");
		        eventend_date=jobj.getString("end_date");
		        eventstart_time=jobj.getString("start_time");
		        eventend_time=jobj.getString("end_time");
		        eventdescription=jobj.getString("description");
		        eventcurrent_event=jobj.getString("current_event");
		        eventbrochure=jobj.getString("brochure");
		        event_locale_id=jobj.getString("locale_id");
		        
		        // Each sponsor contributes only its "location" value; the gallery, supporter,
		        // media partner and location map loops below follow the same pattern, and each
		        // still requires "id" and "description" on every item.
		        eventSponsorList = new ArrayList<String>();
		        JSONArray SponsorsArray = jobj.getJSONArray("sponsors");
		        for(int j = 0; j < SponsorsArray.length(); j++) 
		    	{
		    		JSONObject SponsorsObj = SponsorsArray.getJSONObject(j);
		    		eventSponsorsId=SponsorsObj.getString("id");
		    		eventSponsorsLocation=SponsorsObj.getString("location");
		    		eventSponsorsDescription=SponsorsObj.getString("description");
		    		eventSponsorList.add(eventSponsorsLocation);
		    	}
		        eventImageGalleryList = new ArrayList<String>();
		        JSONArray image_galleryArray = jobj.getJSONArray("image_gallery");
		        for(int j = 0; j < image_galleryArray.length(); j++) 
		    	{
		    		JSONObject image_galleryObj = image_galleryArray.getJSONObject(j);
		    		image_galleryId=image_galleryObj.getString("id");
		    		image_galleryLocation=image_galleryObj.getString("location");
		    		image_galleryDescription=image_galleryObj.getString("description");
		    		eventImageGalleryList.add(image_galleryLocation);
		    	}
		        
		         eventSupporterList = new ArrayList<String>();
		        JSONArray supportersArray = jobj.getJSONArray("supporters");
		        for(int j = 0; j < supportersArray.length(); j++) 
		    	{
		    		JSONObject supportersObj = supportersArray.getJSONObject(j);
		    		eventsupportersId=supportersObj.getString("id");
		    		eventsupportersLocation=supportersObj.getString("location");
		    		eventsupportersDescription=supportersObj.getString("description");
		    		eventSupporterList.add(eventsupportersLocation);
		    	}
		        eventMediaPartnerList = new ArrayList<String>();
		        JSONArray media_partnersArray = jobj.getJSONArray("media_partners");
		        for(int j = 0; j < media_partnersArray.length(); j++) 
		    	{
		    		JSONObject media_partnersObj = media_partnersArray.getJSONObject(j);
		    		eventmedia_partnersId=media_partnersObj.getString("id");
		    		eventmedia_partnersLocation=media_partnersObj.getString("location");
		    		eventmedia_partnersDescription=media_partnersObj.getString("description");
		    		eventMediaPartnerList.add(eventmedia_partnersLocation);
		    	}

		        eventlocationMapList = new ArrayList<String>();
		        JSONArray location_mapArray = jobj.getJSONArray("location_map");
		        for(int j = 0; j < location_mapArray.length(); j++) 
		    	{
		    		JSONObject location_mapObj = location_mapArray.getJSONObject(j);
		    		eventlocation_mapId=location_mapObj.getString("id");
		    		eventlocation_mapLocation=location_mapObj.getString("location");
		    		eventlocation_mapDescription=location_mapObj.getString("description");
		    		eventlocationMapList.add(eventlocation_mapLocation);
		    	}
		        // eventOrganizerList and eventOrganizerPhoneNumberList both receive phone_no, so
		        // their contents are equal; the name list is index-aligned with them.
		        eventOrganizerList = new ArrayList<String>();   
		        eventOrganizerPhoneNameList = new ArrayList<String>(); 
		        eventOrganizerPhoneNumberList = new ArrayList<String>(); 
		        JSONArray event_organizersArray = jobj.getJSONArray("organizers");
		        for(int j = 0; j <  event_organizersArray.length(); j++) 
		    	{
		    		JSONObject organizer_Obj =  event_organizersArray.getJSONObject(j);
		    		organizer_Id=organizer_Obj.getString("id");
		    		organizer_name=organizer_Obj.getString("name");
		    		organizer_phone=organizer_Obj.getString("phone_no");
		    		eventOrganizerList.add(organizer_phone);
		    		eventOrganizerPhoneNameList.add(organizer_name);
		    		eventOrganizerPhoneNumberList.add(organizer_phone); 
		    	}
		        
		        // Index-aligned per video: entry j of each list comes from the same video object.
		        eventVideoTitleList = new ArrayList<String>();
		        eventVideoImageUrlList = new ArrayList<String>(); 
		        eventVideoIconList = new ArrayList<String>(); 
		        JSONArray video_galleryArray = jobj.getJSONArray("video_gallery");
		        for(int j = 0; j <  video_galleryArray.length(); j++) 
		    	{
		    		JSONObject video_Obj =  video_galleryArray.getJSONObject(j);
		    		String video_Title=video_Obj.getString("title");
		    		String video_Image=video_Obj.getString("thumb_image");
		    		String video_url=video_Obj.getString("youtube_link");
		    		
		    		eventVideoTitleList.add(video_Title);
		    		// The list named for image URLs receives youtube_link, while the icon list
		    		// below receives thumb_image.
		    		eventVideoImageUrlList.add(video_url); 
		    		eventVideoIconList.add(video_Image);
		    	}
		        
		        // Arguments are positional, so their order must match the constructor exactly;
		        // display_date is read inline here and throws if absent. The lists are passed as
		        // they are, and the next event creates new ones instead of clearing them.
		        eventlistGetterSetter=new EventlistGetterSetter
              			(eventId,eventName,eventlogo, eventstart_date, eventend_date,eventstart_time, eventend_time,
		        eventIndustry_category,eventLocation,eventdescription,eventfacebook_link,eventinstagram_link,eventlinked_in_link,
		        eventtwitter_link,eventImageGalleryList,eventSponsorList,eventSupporterList,eventMediaPartnerList,eventbrochure,
		        eventlocationMapList,eventOrganizerList,eventVideoTitleList,eventVideoImageUrlList,eventVideoIconList,exhibitorCompanyName,exhibitorIndustry,
		        exhibitorBoothList,eventOrganizerPhoneNameList,eventOrganizerPhoneNumberList,event_locale_id,jobj.getString("display_date"),
		        eventwebsite);
		        eventObjects.add(eventlistGetterSetter);
				// Logs once per parsed event with its index, then once more after the loop ends.
				Log.d("download completed", "loop "+i);
		        }
			Log.d("download completed", "=================================================>");
			return eventObjects;
	}
}
