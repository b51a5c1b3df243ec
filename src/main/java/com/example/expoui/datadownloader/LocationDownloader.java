/*
 * Posts action getlist to the location controller and turns each element of the JSON array
 * response into a LocationDataHandler built from "sl_no" and "location". Results are appended to
 * the instance's locationObjects list instead of being returned. That list is created once per
 * instance and never cleared, so a second call on the same instance appends a second copy of every
 * location.
 */
package com.example.expoui.datadownloader;

import com.syravel.util.AppConstants;
import com.telvelio.expo.LocationDataHandler;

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

public class LocationDownloader {
	String locationId,locationName;
	LocationDataHandler locationDataHandler;
	/**
	 * Created with the instance; every fetch adds to it, so it grows across calls.
	 */
	ArrayList<LocationDataHandler> locationObjects= new ArrayList<LocationDataHandler>();
	
	/**
	 * Throws IOException on network failure and JSONException if the body is not an array or an
	 * element lacks either key; elements parsed before the failure stay in locationObjects.
	 */
	public void fetchLocationDetails() throws IOException, JSONException
	{		
		StringBuilder stringBuilder = new StringBuilder();		
		HttpClient httpclient = new DefaultHttpClient();
	      				
	       HttpPost httppost=new HttpPost( AppConstants.mainurl+"admin/controller/location.php?");
	      
	       List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
	 	   // Only the action is sent; no language is posted.
	 	   nameValuePairs.add(new BasicNameValuePair("action", "getlist"));
	 	   httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
	       HttpResponse response=httpclient.execute(httppost);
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
	        // sl_no becomes the location id, paired with the name in the constructor call below.
	        locationId=jobj.getString("sl_no");
	        locationName=jobj.getString("location");
	        locationDataHandler=new LocationDataHandler(locationId, locationName);
			locationObjects.add(locationDataHandler);
	        }		
			
	}

}
