/*
 * Downloads the current events in one language and converts each JSON event into an
 * EventlistGetterSetter. fetchEventList posts a form request to the event controller under
 * AppConstants.mainurl, reads the whole reply into one string and parses it as a JSON array. For
 * each event it reads the scalar fields and the nested exhibitor, sponsor, gallery, supporter,
 * media partner, location map, organizer and video arrays, then builds the result object. Scalar
 * values and per-event lists pass through instance fields that each iteration reassigns, so after
 * a call the fields hold the last event's data. A missing key or wrong JSON type aborts the whole
 * call with JSONException.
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
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurrentEventDownloader {

	Bitmap bitmap = null;
	EventlistGetterSetter eventlistGetterSetter;
	/**
	 * Rebuilt at the start of each fetchEventList call and returned by it, so a later call
	 * replaces an earlier result rather than extending it.
	 */
	ArrayList<EventlistGetterSetter> eventObjects;

	/**
	 * The scalar fields from here on are scratch slots that are overwritten for every event or
	 * nested item; only the values present when the constructor runs reach the result.
	 */
	String eventId;
	String eventName;
	String eventLocation;

	String eventIndustry_category;
	String eventEventtable;
	String eventVenuemap;
	String eventlattitude;
	String eventlongitude;
	String eventExhibitorsId;
	String eventExhibitorsCompanyName;
	String eventExhibitorsDescription;
	String eventExhibitorsIndustryCategory;
	String eventExhibitorsBoothNumber;
	/**
	 * These three lists are filled in the same loop, so index j in each of them refers to the same
	 * exhibitor.
	 */
	ArrayList<String> exhibitorCompanyName;
	ArrayList<String> exhibitorIndustry;
	ArrayList<String> exhibitorBoothList;
	String eventlogo;
	String eventwebsite;
	String eventemail;
	String eventshared_link;
	String eventfacebook_link;
	String eventtwitter_link;
	String eventlinked_in_link;
	String eventinstagram_link;
	String eventstart_date;
	String eventend_date;
	String display_date;
	String eventstart_time;
	String eventend_time;
	String eventdescription;
	String eventcurrent_event;
	String eventbrochure;
	String event_locale_id;
	String eventSponsorsId;
	String eventSponsorsLocation;
	String eventSponsorsDescription;
	ArrayList<String> eventSponsorList;
	String image_galleryId;
	String image_galleryLocation;
	String image_galleryDescription;
	Bitmap ScaledBitmaps;
	ArrayList<String> eventImageGalleryList;
	String eventsupportersId;
	String eventsupportersLocation;
	String eventsupportersDescription;
	ArrayList<String> eventSupporterList;
	String eventmedia_partnersId;
	String eventmedia_partnersLocation;
	String eventmedia_partnersDescription;
	ArrayList<String> eventMediaPartnerList;
	String eventlocation_mapId;
	String eventlocation_mapLocation;
	String eventlocation_mapDescription;
	ArrayList<String> eventlocationMapList;
	String organizer_Id;
	String organizer_name;
	String organizer_phone;
	ArrayList<String> eventOrganizerPhoneNameList;
	ArrayList<String> eventOrganizerPhoneNumberList;
	ArrayList<String> eventOrganizerList;
	ArrayList<String> eventVideoTitleList;
	ArrayList<String> eventVideoImageUrlList;
	ArrayList<String> eventVideoIconList;

	/**
	 * Returns one entry per element of the reply array, in reply order; an empty array "[]" yields
	 * an empty list, while a reply that is not a JSON array throws JSONException.
	 */
	public ArrayList<EventlistGetterSetter> fetchEventList(String language)
			throws IOException, JSONException {
		eventObjects = new ArrayList<EventlistGetterSetter>();
		StringBuilder builder = new StringBuilder();
		HttpClient client = new DefaultHttpClient();
		// Requests HTTP/1.1 on this client; the params object read next is the client's own, so
		// the timeouts below apply to the same client.
		client.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION,
				HttpVersion.HTTP_1_1);

		HttpParams httpParameters = client.getParams();
		// Both limits are 3000 ms: connecting must finish within three seconds, and each socket
		// read may block for at most three seconds, or a timeout IOException leaves the method.
		HttpConnectionParams.setConnectionTimeout(httpParameters, 3000);
		HttpConnectionParams.setSoTimeout(httpParameters, 3000);

		// Disables Nagle's algorithm so the small form body is sent at once rather than held back
		// for batching.
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);

		HttpPost httpPost = new HttpPost(AppConstants.mainurl
				+ "admin/controller/event.php?");

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
		// The form body carries action=getCurrentEvents and the caller's language, URL-encoded.
		nameValuePairs.add(new BasicNameValuePair("action", "getCurrentEvents"));
		nameValuePairs.add(new BasicNameValuePair("language", language));
		httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		HttpResponse response = client.execute(httpPost);
		StatusLine statusLine = response.getStatusLine();
		int statusCode = statusLine.getStatusCode();
		HttpEntity entity = response.getEntity();
		InputStream content = entity.getContent();
		BufferedReader reader = new BufferedReader(
				new InputStreamReader(content));

		String line;
		// readLine strips the line terminators, so lines are joined with nothing between them; the
		// whitespace between JSON tokens is not needed for parsing.
		while ((line = reader.readLine()) != null) {

			builder.append(line);
		}
		String msg = builder.toString();

		// Only the entity stream is closed; by this point the whole body has been read into
		// builder.
		content.close();

		JSONArray jarray = new JSONArray(msg.toString());

		JSONObject jobj = new JSONObject();

		// Each pass builds one event; every getString or getJSONArray below requires its key, so a
		// single event missing a field fails the whole list.
		for (int i = 0; i < jarray.length(); i++) {

			jobj = jarray.getJSONObject(i);
			eventName = jobj.getString("name");

			eventId = jobj.getString("event_id");
			eventLocation = jobj.getString("location");
			eventIndustry_category = jobj.getString("industry_category");
			display_date = jobj.getString("display_date");
			JSONArray eventTableArray = jobj.getJSONArray("eventtable");
			eventVenuemap = jobj.getString("venuemap");
			eventlattitude = jobj.getString("lattitude");
			eventlongitude = jobj.getString("longitude");

			// Fresh lists for each event keep the events' entries separate; with two exhibitors in
			// the reply, each of the three lists ends with two entries.
			exhibitorCompanyName = new ArrayList<String>();

			exhibitorIndustry = new ArrayList<String>();

			exhibitorBoothList = new ArrayList<String>();

			JSONArray exhibitorsArray = jobj.getJSONArray("exhibitors");
			for (int j = 0; j < exhibitorsArray.length(); j++) {
				JSONObject exhibitorsObj = exhibitorsArray.getJSONObject(j);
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
			// start_date, end_date, start_time and end_time are passed on as the raw strings from
			// the reply, with no parsing here.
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

			// Only the location of each sponsor is kept, in reply order; id and description are
			// still required keys.
			eventSponsorList = new ArrayList<String>();
			JSONArray sponsorsArray = jobj.getJSONArray("sponsors");
			for (int j = 0; j < sponsorsArray.length(); j++) {
				JSONObject sponsorsObj = sponsorsArray.getJSONObject(j);
				eventSponsorsId = sponsorsObj.getString("id");

				eventSponsorsLocation = sponsorsObj.getString("location");
				eventSponsorsDescription = sponsorsObj
						.getString("description");
				eventSponsorList.add(eventSponsorsLocation);

			}
			// The image gallery, supporters, media partners and location map below follow the same
			// pattern as sponsors: a new list per event holding each item's location value.
			eventImageGalleryList = new ArrayList<String>();
			JSONArray image_galleryArray = jobj.getJSONArray("image_gallery");
			for (int j = 0; j < image_galleryArray.length(); j++) {
				JSONObject image_galleryObj = image_galleryArray.getJSONObject(j);
				image_galleryId = image_galleryObj.getString("id");

				image_galleryLocation = image_galleryObj.getString("location");
				image_galleryDescription = image_galleryObj
						.getString("description");
				eventImageGalleryList.add(image_galleryLocation);
			}
			eventSupporterList = new ArrayList<String>();
			JSONArray supportersArray = jobj.getJSONArray("supporters");
			for (int j = 0; j < supportersArray.length(); j++) {
				JSONObject supportersObj = supportersArray.getJSONObject(j);
				eventsupportersId = supportersObj.getString("id");

				eventsupportersLocation = supportersObj.getString("location");
				eventsupportersDescription = supportersObj
						.getString("description");
				eventSupporterList.add(eventsupportersLocation);
			}
			eventMediaPartnerList = new ArrayList<String>();
			JSONArray media_partnersArray = jobj.getJSONArray("media_partners");
			for (int j = 0; j < media_partnersArray.length(); j++) {
				JSONObject media_partnersObj = media_partnersArray.getJSONObject(j);
				eventmedia_partnersId = media_partnersObj.getString("id");

				eventmedia_partnersLocation = media_partnersObj
						.getString("location");
				eventmedia_partnersDescription = media_partnersObj
						.getString("description");
				eventMediaPartnerList.add(eventmedia_partnersLocation);
			}

			eventlocationMapList = new ArrayList<String>();
			JSONArray location_mapArray = jobj.getJSONArray("location_map");
			for (int j = 0; j < location_mapArray.length(); j++) {
				JSONObject location_mapObj = location_mapArray.getJSONObject(j);
				eventlocation_mapId = location_mapObj.getString("id");

				eventlocation_mapLocation = location_mapObj
						.getString("location");
				eventlocation_mapDescription = location_mapObj
						.getString("description");
				eventlocationMapList.add(eventlocation_mapLocation);
			}

			// The three organizer lists grow together, one entry per organizer. eventOrganizerList
			// and eventOrganizerPhoneNumberList both receive phone_no, so they hold the same
			// values.
			eventOrganizerList = new ArrayList<String>();
			eventOrganizerPhoneNameList = new ArrayList<String>();
			eventOrganizerPhoneNumberList = new ArrayList<String>();
			JSONArray event_organizersArray = jobj.getJSONArray("organizers");

			// Each organizer object must have id, name and phone_no, or JSONException ends the
			// call.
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
			// eventVideoImageUrlList receives youtube_link and eventVideoIconList receives
			// thumb_image; all three video lists stay index-aligned with the titles.
			JSONArray video_galleryArray = jobj.getJSONArray("video_gallery");
			// Each video object must have title, thumb_image and youtube_link.
			for (int j = 0; j < video_galleryArray.length(); j++) {
				JSONObject video_Obj = video_galleryArray.getJSONObject(j);
				String video_Title = video_Obj.getString("title");
				String video_Image = video_Obj.getString("thumb_image");
				String video_url = video_Obj.getString("youtube_link");
				eventVideoTitleList.add(video_Title);
				eventVideoImageUrlList.add(video_url);
				eventVideoIconList.add(video_Image);
			}

			// The constructor takes 32 positional arguments, most of them String or
			// ArrayList<String>, so swapping two of the same type still compiles but puts values
			// into the wrong slots; the order here must match the constructor's parameter order.
			eventlistGetterSetter = new EventlistGetterSetter(eventId,
					eventName, eventlogo, eventstart_date, eventend_date,
					eventstart_time, eventend_time, eventIndustry_category,
					eventLocation, eventdescription, eventfacebook_link,
					eventinstagram_link, eventlinked_in_link,
					eventtwitter_link, eventImageGalleryList,
					eventSponsorList, eventSupporterList, eventMediaPartnerList,
					eventbrochure, eventlocationMapList, eventOrganizerList,
					eventVideoTitleList, eventVideoImageUrlList,
					eventVideoIconList, exhibitorCompanyName,
					exhibitorIndustry, exhibitorBoothList,
					eventOrganizerPhoneNameList, eventOrganizerPhoneNumberList,
					event_locale_id, display_date, eventwebsite);
			// Each event's object receives the lists created in this iteration, because the next
			// pass assigns new lists to the fields instead of clearing them.
			eventObjects.add(eventlistGetterSetter);

		}

		// The same list object stays referenced by eventObjects until the next call.
		return eventObjects;
	}

}
