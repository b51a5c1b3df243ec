/*
 * Fetches the video gallery list for one language. It posts action "getlist" and the language to
 * the video-gallery controller under AppConstants.mainurl and reads the full response into one
 * string. That string is parsed as a JSON array. For each element it reads the title, the
 * "thum_image" thumbnail, the "youtube_link" and the "image" URLs of the nested "gallery" array,
 * and wraps them in a VideoListDataHandler in response order. Network errors surface as
 * IOException and parse errors or absent keys as JSONException, both thrown on the calling thread.
 */
package com.example.expoui.datadownloader;

import android.graphics.Bitmap;

import com.syravel.util.AppConstants;
import com.telvelio.expo.VideoListDataHandler;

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

public class VideoListDownloader {

	Bitmap ScaledBitmaps;
	String youTubeLink, videoImage, videoTitle;
	ArrayList<VideoListDataHandler> videoObjects;
	VideoListDataHandler videoListDataHandler;

	/**
	 * Builds a fresh list on every call. Example:
	 * [{"id":"7","title":"V","thum_image":"t.jpg","youtube_link":"y","gallery":[]}] gives one
	 * handler with title V, thumbnail t.jpg, link y and an empty image list.
	 */
	public ArrayList<VideoListDataHandler> fetchVideoList(String language)
			throws IOException, JSONException {

		videoObjects = new ArrayList<VideoListDataHandler>();
		StringBuilder stringBuilder = new StringBuilder();

		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(AppConstants.mainurl
				+ "admin/controller/videogallery.php");

		// Add your data
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
		// The action value is sent exactly as written here, in lower case.
		nameValuePairs.add(new BasicNameValuePair("action", "getlist"));
		nameValuePairs.add(new BasicNameValuePair("language", language));
		httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		// Execute HTTP Post Request
		HttpResponse response = httpclient.execute(httppost);
		StatusLine statusline = response.getStatusLine();

		String line;
		int code = statusline.getStatusCode();

		InputStream inputStream = response.getEntity().getContent();
		BufferedReader reader = new BufferedReader(
				new InputStreamReader(inputStream));
		// Lines are concatenated without newlines. This does not affect JSON parsing, since line
		// breaks outside strings are whitespace.
		while ((line = reader.readLine()) != null) {
			stringBuilder.append(line);
		}
		String stringFromServer = stringBuilder.toString();
		inputStream.close();

		JSONArray jarray = new JSONArray(stringFromServer);
		JSONObject jobj = new JSONObject();
		for (int i = 0; i < jarray.length(); i++) {
			// Each getString call throws if its key is missing, so a single incomplete element
			// aborts the whole result.
			jobj = jarray.getJSONObject(i);
			String videoId = jobj.getString("id");
			videoTitle = jobj.getString("title");
			videoImage = jobj.getString("thum_image");
			youTubeLink = jobj.getString("youtube_link");

			ArrayList<String> mediaCornerVideoGallImgList = new ArrayList<String>();
			// "gallery" must exist and be a JSON array, otherwise getJSONArray throws.
			JSONArray galleryArray = jobj.getJSONArray("gallery");
			for (int j = 0; j < galleryArray.length(); j++) {
				JSONObject galleryObj = galleryArray.getJSONObject(j);
				String mediaCornerVideoGallUrl = galleryObj.getString("image");
				mediaCornerVideoGallImgList.add(mediaCornerVideoGallUrl);
			}

			videoListDataHandler = new VideoListDataHandler(videoTitle,
					videoImage, youTubeLink, mediaCornerVideoGallImgList);
			videoObjects.add(videoListDataHandler);

		}
		return videoObjects;
	}
}
