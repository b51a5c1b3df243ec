/*
 * Sends the same request as LocationDownloader (action getlist to the location controller) and
 * walks the JSON array response. Its only observable outcome is success or an exception:
 * IOException if the request or read fails, JSONException if the body is not an array or any
 * element lacks "sl_no" or "location". It keeps no state and returns nothing.
 */
package com.example.expoui.datadownloader;

import com.syravel.util.AppConstants;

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

public class LocationListDownloader {
	public void fetchLocationList() throws IOException, JSONException
	{		
		StringBuilder stringBuilder = new StringBuilder();		
		HttpClient httpclient = new DefaultHttpClient();
	      				
	       // The trailing "?" adds an empty query; the action travels in the form-encoded body.
	       HttpPost httppost=new HttpPost(AppConstants.mainurl+"admin/controller/location.php?");
	      
	       List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
	 	   nameValuePairs.add(new BasicNameValuePair("action", "getlist"));
	 	   httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
	       HttpResponse response=httpclient.execute(httppost);
		   // Status is not checked, so an error body reaches the JSON parser.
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
	        // A non-array body throws JSONException here, before the loop.
	        JSONArray jarray = new JSONArray(stringFromServer);
	        // Values are only read, not stored
	        for(int i = 0; i < jarray.length(); i++) {
	        JSONObject jobj = jarray.getJSONObject(i);
	        // getString throws if the key is missing, so each element must carry both keys.
	        jobj.getString("sl_no");
	        jobj.getString("location");	       
	        }		
			
	}

}
