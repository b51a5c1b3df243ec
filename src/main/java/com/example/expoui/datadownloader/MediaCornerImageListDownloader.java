/*
 * Fetches the image gallery list for one language. It posts action "getList" and the language to
 * the image-gallery controller under AppConstants.mainurl, reads the whole response body as text
 * and parses it as a JSON array. Each array element becomes one
 * MediaCornerImageGalleryDataHandler, built from its title, its image and the "image" values of
 * its nested "gallery" array, kept in response order. The request runs on the calling thread.
 * Network failures reach the caller as IOException, and a malformed body or a missing field
 * reaches it as JSONException.
 */
package com.example.expoui.datadownloader;

import com.syravel.util.AppConstants;
import com.telvelio.expo.MediaCornerImageGalleryDataHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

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

public class MediaCornerImageListDownloader {
	MediaCornerImageGalleryDataHandler mediaCornerImageGalleryDataHandler;
	ArrayList<MediaCornerImageGalleryDataHandler> mediaCornerImageGalleryObj;

	String imageIcon, imageTitle, imageCreatedDate, imageId, mediaCornerGallUrl;

	/**
	 * Returns a new list on each call, and an empty JSON array gives an empty list. Example: the
	 * body
	 * [{"id":"1","title":"A","image":"a.jpg","create_time":"t","gallery":[{"image":"g1"},{"image":"g2"}]}]
	 * gives one handler with title A, icon a.jpg and gallery [g1, g2].
	 */
	public ArrayList<MediaCornerImageGalleryDataHandler> fetchImageList(String language)
			throws IOException, JSONException {

		mediaCornerImageGalleryObj = new ArrayList<MediaCornerImageGalleryDataHandler>();
		StringBuilder stringBuilder = new StringBuilder();

		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(AppConstants.mainurl
				+ "admin/controller/imagegallery.php");

		// Add your data
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
		nameValuePairs.add(new BasicNameValuePair("action", "getList"));
		nameValuePairs.add(new BasicNameValuePair("language", language));
		// The pairs are sent form-urlencoded, so the body reads like action=getList&language=en.
		httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		HttpResponse response = httpclient.execute(httppost);
		StatusLine statusline = response.getStatusLine();

		String line;
		int code = statusline.getStatusCode();

		InputStream inputStream = response.getEntity().getContent();
		BufferedReader reader = new BufferedReader(
				new InputStreamReader(inputStream));
		// readLine drops line terminators, so the lines are joined with no separator. JSON still
		// parses, because line breaks between tokens are only whitespace.
		while ((line = reader.readLine()) != null) {
			stringBuilder.append(line);
		}
		String stringFromServer = stringBuilder.toString();
		inputStream.close();

		// Throws JSONException if the body is not a JSON array, such as an HTML error page.
		JSONArray jarray = new JSONArray(stringFromServer);
		JSONObject jobj = new JSONObject();
		for (int i = 0; i < jarray.length(); i++) {
			jobj = jarray.getJSONObject(i);
			// getString throws JSONException when a key is absent, so one incomplete element stops
			// the whole list from being built.
			imageId = jobj.getString("id");
			imageTitle = jobj.getString("title");
			imageIcon = jobj.getString("image");
			imageCreatedDate = jobj.getString("create_time");

			ArrayList<String> mediaCornerGallList = new ArrayList<String>();
			// "gallery" must be present and must be an array. An empty array gives the handler an
			// empty URL list.
			JSONArray galleryArray = jobj.getJSONArray("gallery");
			for (int j = 0; j < galleryArray.length(); j++) {
				JSONObject galleryObj = galleryArray.getJSONObject(j);
				mediaCornerGallUrl = galleryObj.getString("image");
				mediaCornerGallList.add(mediaCornerGallUrl);
			}

			mediaCornerImageGalleryDataHandler = new MediaCornerImageGalleryDataHandler(
					imageTitle, imageIcon, mediaCornerGallList);
			mediaCornerImageGalleryObj.add(mediaCornerImageGalleryDataHandler);

		}
		return mediaCornerImageGalleryObj;
	}
}
