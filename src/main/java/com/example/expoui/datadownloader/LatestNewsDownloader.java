/*
 * Posts action getList with the given language to the news controller, reads the response body as
 * a JSON array and builds one NewsListDataHandler per element from its title, description and
 * image fields. Results come back in server order; an empty array gives an empty list. A failed
 * request throws IOException, and a non-array body or a missing key throws JSONException,
 * discarding anything parsed so far.
 */
package com.example.expoui.datadownloader;

import android.graphics.Bitmap;

import com.syravel.util.AppConstants;
import com.telvelio.expo.NewsListDataHandler;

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

public class LatestNewsDownloader {
/**
 * Overwritten for each news item; after a call they hold the last item's values.
 */
String newsId,newsTitle,newsDescription,newsIconUrl;
NewsListDataHandler newsListDataHandler;
ArrayList<NewsListDataHandler> newsObjects;
Bitmap bitmap,scaledBitmap;
	public ArrayList<NewsListDataHandler> fetchNewsList(String language) throws IOException, JSONException
	{
		// A new list on every call, so earlier results are not shared with later calls.
		newsObjects = new ArrayList<NewsListDataHandler>();
		StringBuilder stringBuilder = new StringBuilder();		
		HttpClient httpclient = new DefaultHttpClient();
	      // Parameters go in the POST body; the trailing "?" only adds an empty query string.
	      HttpPost httppost=new HttpPost( AppConstants.mainurl+"admin/controller/news.php?");
	      
	       List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
	 	   nameValuePairs.add(new BasicNameValuePair("action", "getList"));
	 	   nameValuePairs.add(new BasicNameValuePair("language", language));
	 	   httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
	       HttpResponse response=httpclient.execute(httppost);
		   // Status is read but not branched on; the body is parsed whatever it is.
		   response.getStatusLine().getStatusCode();
		
	       final HttpEntity entity = response.getEntity();
	       InputStream inputStream = entity.getContent();

			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
	        String line = null;
	        while ((line = reader.readLine()) != null)
	        {
	                stringBuilder.append(line);
	        }
	        String stringFromServer = stringBuilder.toString();
	        
	        inputStream.close();
	        JSONArray jarray = new JSONArray(stringFromServer);
	        for(int i = 0; i < jarray.length(); i++) {
	        JSONObject jobj = jarray.getJSONObject(i);
	        // id must be present but is not passed on; the constructor takes title, description
	        // and image in that order.
	        newsId=jobj.getString("id");
	        newsTitle=jobj.getString("title");
	        newsDescription=jobj.getString("description");
	        // The "image" key holds a string stored as the icon URL; no image is fetched here.
	        newsIconUrl=jobj.getString("image");
	        newsListDataHandler=new NewsListDataHandler(newsTitle, newsDescription, newsIconUrl);
	        newsObjects.add(newsListDataHandler);
	        }		
		return newsObjects;
	}
}
