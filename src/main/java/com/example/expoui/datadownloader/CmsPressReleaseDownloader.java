/*
 * Downloads press releases in one language and turns each into a PressReleaseDataHandler.
 * fetchCmsPressRelease posts a form request to the press release controller under
 * AppConstants.mainurl, reads the whole reply into one string and parses it as a JSON array whose
 * elements must each carry id, lang, title, description, thumb_image and a gallery array. Per-item
 * values pass through instance fields, so after a call those fields hold the last element's
 * values. Any missing key or wrong JSON type throws JSONException and the call returns nothing.
 */
package com.example.expoui.datadownloader;

import com.syravel.util.AppConstants;
import com.telvelio.expo.PressReleaseDataHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CmsPressReleaseDownloader {
	PressReleaseDataHandler pressReleaseDataHandler;

	ArrayList<PressReleaseDataHandler> pressReleaseObj;
	String pressReleaseId;
	String pressReleaseLang;
	String pressReleaseTitle;
	String pressReleaseDescription;
	String pressReleaseIcon;
	String pressReleaseGalleryUrl;

	public ArrayList<PressReleaseDataHandler> fetchCmsPressRelease(
			String language) throws IOException, JSONException {
		// A new list is made on every call, so an earlier result is never extended; the same list
		// stays in pressReleaseObj and is returned.
		pressReleaseObj = new ArrayList<PressReleaseDataHandler>();
		StringBuilder builder = new StringBuilder();
		HttpClient client = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(AppConstants.mainurl
				+ "admin/controller/press_release.php");

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
		nameValuePairs.add(new BasicNameValuePair("action", "getList"));
		nameValuePairs.add(new BasicNameValuePair("language", language));
		// The form body is action=getList plus the caller's language, URL-encoded.
		httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		HttpResponse response = client.execute(httpPost);
		StatusLine statusLine = response.getStatusLine();
		int statusCode = statusLine.getStatusCode();
		HttpEntity entity = response.getEntity();
		InputStream content = entity.getContent();
		BufferedReader reader = new BufferedReader(
				new InputStreamReader(content));

		String line;
		// Lines are appended without separators because readLine removes the line terminators.
		while ((line = reader.readLine()) != null) {

			builder.append(line);
		}
		String msg = builder.toString();

		content.close();

		// The reply must be a top-level JSON array; a reply of "[]" gives an empty list.
		JSONArray jarray = new JSONArray(msg);

		JSONObject jobj = new JSONObject();

		for (int i = 0; i < jarray.length(); i++) {

			jobj = jarray.getJSONObject(i);

			pressReleaseId = jobj.getString("id");
			pressReleaseLang = jobj.getString("lang");
			pressReleaseTitle = jobj.getString("title");
			pressReleaseDescription = jobj.getString("description");
			pressReleaseIcon = jobj.getString("thumb_image");

			// A new list per release gives each handler its own gallery; only each entry's image
			// value is kept, in reply order.
			ArrayList<String> pressreleaseGalleryList = new ArrayList<String>();
			JSONArray galleryArray = jobj.getJSONArray("gallery");
			for (int j = 0; j < galleryArray.length(); j++) {
				JSONObject obj = galleryArray.getJSONObject(j);

				pressReleaseGalleryUrl = obj.getString("image");
				

				pressreleaseGalleryList.add(pressReleaseGalleryUrl);

			}

			pressReleaseDataHandler = new PressReleaseDataHandler(pressReleaseId,
					pressReleaseLang, pressReleaseTitle, pressReleaseDescription, pressReleaseIcon,
					 pressreleaseGalleryList);
			pressReleaseObj.add(pressReleaseDataHandler);
			
		}

		return pressReleaseObj;
	}

}
