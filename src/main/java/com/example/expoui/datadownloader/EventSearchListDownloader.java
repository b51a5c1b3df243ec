/*
 * Runs a filtered event search on the server's event controller and turns each matching event into
 * an EventlistGetterSetter. fetchEventList posts action=search with keyword, upcoming, industry
 * category, start date, end date and language as UTF-8 form fields. It reads the whole response
 * body into one string and parses it as a JSON array. Each event's values and nested arrays are
 * copied into instance fields and freshly created lists and then passed to the
 * EventlistGetterSetter constructor. The parsing matches EventListDownloader except for an extra
 * required eventtable array. Per-call values live in instance fields, so one instance should not
 * run two searches at once.
 */
package com.example.expoui.datadownloader;

import android.graphics.Bitmap;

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
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventSearchListDownloader {
	Bitmap ScaledBitmaps;
	/**
	 * Scratch fields, overwritten for each event and nested item. Only part of them reach the
	 * constructor; the rest keep whatever value was parsed last.
	 */
	String eventId, eventName, eventLocation, eventIndustry_category,
			eventVenuemap, eventlattitude, eventlongitude, eventExhibitorsId,
			eventExhibitorsCompanyName, eventExhibitorsDescription,
			eventExhibitorsIndustryCategory, eventExhibitorsBoothNumber,
			eventlogo, eventwebsite, eventemail, eventshared_link,
			eventfacebook_link, eventtwitter_link, eventlinked_in_link,
			eventinstagram_link, eventstart_date, eventend_date,
			eventstart_time, eventend_time, eventdescription,eventcurrent_event,
			eventbrochure, event_locale_id, eventsupportersId,
			eventsupportersLocation, eventsupportersDescription,
			image_galleryId, image_galleryLocation, image_galleryDescription,
			eventmedia_partnersId, eventmedia_partnersLocation,
			eventmedia_partnersDescription, eventlocation_mapId,
			eventlocation_mapLocation, eventlocation_mapDescription,
			eventSponsorsId, eventSponsorsLocation, eventSponsorsDescription,
			eventEventtable, organizer_Id, organizer_name, organizer_phone;

	/**
	 * Replaced by a new list on every call, so results returned earlier are not changed by a later
	 * search.
	 */
	ArrayList<EventlistGetterSetter> eventObjects ;
	EventlistGetterSetter eventlistGetterSetter;
    /**
     * Created anew for each event inside the loop, so no two result objects share a list.
     */
    ArrayList<String> eventImageGalleryList,eventSponsorList,
			eventSupporterList,eventMediaPartnerList,eventlocationMapList,
			eventVideoGalleryList,exhibitorCompanyName,exhibitorIndustry,exhibitorBoothList,
			eventVideoTitleList,eventVideoImageUrlList,eventVideoIconList,
			eventOrganizerList,eventOrganizerPhoneNumberList,eventOrganizerPhoneNameList;

	Bitmap bitmap = null;

	/**
	 * Blocking network and parsing on the caller's thread, so Android callers must run it off the
	 * main thread. Any I/O failure, or any missing or mistyped key in any event, throws, and no
	 * partial result is returned.
	 */
	public ArrayList<EventlistGetterSetter> fetchEventList(String keyWord,String upcoming,String category,
			String startDate,String endDate,String language) throws IOException, JSONException {
		eventObjects = new ArrayList<EventlistGetterSetter>();
		StringBuilder stringBuilder = new StringBuilder();
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost( AppConstants.mainurl+"admin/controller/event.php?");
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
		// Each argument is sent unchanged as a form field; nothing here checks the date format,
		// the category value or the upcoming flag.
		nameValuePairs.add(new BasicNameValuePair("action", "search"));
		nameValuePairs.add(new BasicNameValuePair("keyword", keyWord));
		nameValuePairs.add(new BasicNameValuePair("upcoming", upcoming));
		nameValuePairs.add(new BasicNameValuePair("industrycategory", category));
		nameValuePairs.add(new BasicNameValuePair("date_start", startDate));
		nameValuePairs.add(new BasicNameValuePair("date_end", endDate));
		nameValuePairs.add(new BasicNameValuePair("language", language));

		// The explicit UTF-8 charset lets non-Latin keywords and category names reach the server
		// intact, unlike the charset-less form entity in EventListDownloader.
		httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
		HttpResponse response = httpclient.execute(httppost);
		response.getStatusLine().getStatusCode();
		
		HttpEntity entity = response.getEntity();
		InputStream inputStream = entity.getContent();
		// Decodes with the platform default charset. The line breaks that readLine removes are
		// plain JSON whitespace, so dropping them does not change the parse.
		BufferedReader bufferedReader = new BufferedReader(
				new InputStreamReader(inputStream));
		String line;
		while ((line = bufferedReader.readLine()) != null) {
			stringBuilder.append(line);
		}
		String stringFromServer = stringBuilder.toString();
		inputStream.close();
		// Throws JSONException unless the body is a top-level JSON array. An empty array returns
		// an empty list.
		JSONArray jarray = new JSONArray(stringFromServer);
		JSONObject jobj = new JSONObject();
		for (int i = 0; i < jarray.length(); i++) {

			jobj = jarray.getJSONObject(i);

			// getString throws when a key is absent, so each of these keys is required in every
			// matching event.
			eventName = jobj.getString("name");
			eventId = jobj.getString("event_id");
			eventLocation = jobj.getString("location");
			eventIndustry_category = jobj.getString("industry_category");
			// The returned array is discarded, so the only effect is that an event lacking an
			// eventtable array, or holding a non-array value there, makes the whole call throw.
			jobj.getJSONArray("eventtable");

			eventVenuemap = jobj.getString("venuemap");
			eventlattitude = jobj.getString("lattitude");
			eventlongitude = jobj.getString("longitude");
			// Parallel lists: company name, industry category and booth number of exhibitor e
			// share index e.
			exhibitorCompanyName = new ArrayList<String>();
			exhibitorIndustry = new ArrayList<String>();
			exhibitorBoothList = new ArrayList<String>();
			JSONArray exhibitorsArray = jobj.getJSONArray("exhibitors");
			// With an empty exhibitors array these loops run zero times and the lists stay empty.
			// The key must still exist for getJSONArray to succeed.
			for (int e = 0; e < exhibitorsArray.length(); e++) {
				JSONObject exhibitorsObj = exhibitorsArray.getJSONObject(e);
				eventExhibitorsId = exhibitorsObj.getString("id");
				eventExhibitorsCompanyName = exhibitorsObj
						.getString("company_name");
				eventExhibitorsDescription = exhibitorsObj
						.getString("short_description");
				eventExhibitorsIndustryCategory = exhibitorsObj
						.getString("industry_category");
				eventExhibitorsBoothNumber = exhibitorsObj
						.getString("booth_number");
				exhibitorCompanyName.add(eventExhibitorsCompanyName);
				exhibitorIndustry.add(eventExhibitorsIndustryCategory);
				exhibitorBoothList.add(eventExhibitorsBoothNumber);
			}
			eventlogo = jobj.getString("logo");
			eventwebsite = jobj.getString("website");
			eventemail = jobj.getString("email");
			eventshared_link = jobj.getString("shared_link");
			eventfacebook_link = jobj.getString("facebook_link");
			eventtwitter_link = jobj.getString("twitter_link");
			eventlinked_in_link = jobj.getString("linked_in_link");
			eventinstagram_link = jobj.getString("instagram_link");
			eventstart_date = jobj.getString("start_date");
			eventend_date = jobj.getString("end_date");
			eventstart_time = jobj.getString("start_time");
			eventend_time = jobj.getString("end_time");
			eventdescription = jobj.getString("description");
			eventcurrent_event = jobj.getString("current_event");
			eventbrochure = jobj.getString("brochure");
			event_locale_id = jobj.getString("locale_id");

			// for sponsores
			eventSponsorList = new ArrayList<String>();
			// Only each sponsor's location goes into the list; id and description are still read,
			// so their absence throws.
			JSONArray sponsorsArray = jobj.getJSONArray("sponsors");
			for (int s = 0; s < sponsorsArray.length(); s++) {
				JSONObject sponsorsObj = sponsorsArray.getJSONObject(s);
				eventSponsorsId = sponsorsObj.getString("id");
				eventSponsorsLocation = sponsorsObj.getString("location");
				eventSponsorsDescription = sponsorsObj.getString("description");
				eventSponsorList.add(eventSponsorsLocation);
			}
			// for image_gallery
			eventImageGalleryList = new ArrayList<String>();
			JSONArray image_galleryArray = jobj.getJSONArray("image_gallery");
			for (int i1 = 0; i1 < image_galleryArray.length(); i1++) {
				JSONObject image_galleryObj = image_galleryArray.getJSONObject(i1);
				image_galleryId = image_galleryObj.getString("id");
				image_galleryLocation = image_galleryObj.getString("location");
				image_galleryDescription = image_galleryObj
						.getString("description");
				eventImageGalleryList.add(image_galleryLocation);
			}

			// for supporters ,media_partners, location_map
			eventSupporterList = new ArrayList<String>();
			JSONArray supportersArray = jobj.getJSONArray("supporters");
			for (int s = 0; s < supportersArray.length(); s++) {
				JSONObject supportersObj = supportersArray.getJSONObject(s);
				eventsupportersId = supportersObj.getString("id");
				eventsupportersLocation = supportersObj.getString("location");
				eventsupportersDescription = supportersObj
						.getString("description");
				eventSupporterList.add(eventsupportersLocation);
			}
			eventMediaPartnerList = new ArrayList<String>();
			JSONArray media_partnersArray = jobj.getJSONArray("media_partners");
			for (int m = 0; m < media_partnersArray.length(); m++) {
				JSONObject media_partnersObj = media_partnersArray.getJSONObject(m);
				eventmedia_partnersId = media_partnersObj.getString("id");
				eventmedia_partnersLocation = media_partnersObj
						.getString("location");
				eventmedia_partnersDescription = media_partnersObj
						.getString("description");
				eventMediaPartnerList.add(eventmedia_partnersLocation);
			}
			eventlocationMapList = new ArrayList<String>();
			JSONArray location_mapArray = jobj.getJSONArray("location_map");
			for (int l = 0; l < location_mapArray.length(); l++) {
				JSONObject location_mapObj = location_mapArray.getJSONObject(l);
				eventlocation_mapId = location_mapObj.getString("id");
				eventlocation_mapLocation = location_mapObj
						.getString("location");
				eventlocation_mapDescription = location_mapObj
						.getString("description");
				eventlocationMapList.add(eventlocation_mapLocation);
			}
			// Organizer j's name and phone_no are stored at index j of eventOrganizerPhoneNameList
			// and eventOrganizerPhoneNumberList respectively.
			eventOrganizerList = new ArrayList<String>();
			eventOrganizerPhoneNameList = new ArrayList<String>();
			eventOrganizerPhoneNumberList = new ArrayList<String>();
			JSONArray event_organizersArray = jobj
					.getJSONArray("organizers");
			for (int j = 0; j < event_organizersArray.length(); j++) {
				JSONObject organizer_Obj = event_organizersArray.getJSONObject(j);
				organizer_Id = organizer_Obj.getString("id");
				organizer_name = organizer_Obj.getString("name");
				organizer_phone = organizer_Obj.getString("phone_no");
				eventOrganizerList.add(organizer_phone);	
				eventOrganizerPhoneNameList.add(organizer_name);
				eventOrganizerPhoneNumberList.add(organizer_phone);	
			}
			eventVideoTitleList = new ArrayList<String>();
			eventVideoImageUrlList = new ArrayList<String>();
			eventVideoIconList = new ArrayList<String>();
			JSONArray video_galleryArray = jobj
					.getJSONArray("video_gallery");
			for (int v = 0; v < video_galleryArray.length(); v++) {
				JSONObject video_Obj = video_galleryArray.getJSONObject(v);
				String video_Title = video_Obj.getString("title");
				String video_Image = video_Obj.getString("thumb_image");
				String video_url = video_Obj.getString("youtube_link");
				// youtube_link lands in eventVideoImageUrlList and thumb_image in
				// eventVideoIconList. Title, link and thumbnail stay aligned at index v.
				eventVideoTitleList.add(video_Title);
				eventVideoImageUrlList.add(video_url);
				eventVideoIconList.add(video_Image);
			}
			// display_date is kept as the raw server string and passed to the constructor without
			// parsing.
			String disDate=	jobj.getString("display_date");
			// The argument order must match EventlistGetterSetter's constructor. The name list and
			// the phone number list are passed in that order, even though the fields are declared
			// in the reverse order.
			eventlistGetterSetter = new EventlistGetterSetter(eventId,
					eventName, eventlogo, eventstart_date, eventend_date,
					eventstart_time, eventend_time, eventIndustry_category,
					eventLocation, eventdescription, eventfacebook_link,
					eventinstagram_link, eventlinked_in_link,
					eventtwitter_link, eventImageGalleryList, eventSponsorList,
					eventSupporterList, eventMediaPartnerList, eventbrochure,
					eventlocationMapList,eventOrganizerList, eventVideoTitleList,
					eventVideoImageUrlList,eventVideoIconList,
					exhibitorCompanyName, exhibitorIndustry,
					exhibitorBoothList,eventOrganizerPhoneNameList,eventOrganizerPhoneNumberList,
					event_locale_id,disDate,eventwebsite);
			
		
			// Results keep the order in which the server returned them.
			eventObjects.add(eventlistGetterSetter);

		}
		// Returns the list built during this call; a later call assigns a new list to the field
		// instead of modifying this one.
		return eventObjects;

	}	
}
