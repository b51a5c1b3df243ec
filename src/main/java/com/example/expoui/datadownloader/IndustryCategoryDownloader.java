/*
 * Posts action getlist with the given language to the industry category controller, reads the
 * response as a JSON array and returns each element's "category" string in server order. A
 * non-array body or an element missing either key read below throws JSONException.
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

public class IndustryCategoryDownloader {
/**
 * Reassigned on every call, so each call returns a new list.
 */
ArrayList<String> industryCategory;	
	public ArrayList<String> fetchIndustryCategoryList(String language) throws IOException, JSONException
	{
		industryCategory = new ArrayList<String>();
		StringBuilder stringBuilder = new StringBuilder();		
		HttpClient httpclient = new DefaultHttpClient();
	      				
	       // The trailing "?" adds an empty query; the parameters travel in the form-encoded POST
	       // body.
	       HttpPost httppost=new HttpPost(AppConstants.mainurl+"admin/controller/industrycatagory.php?");
	      
	       List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
	 	   nameValuePairs.add(new BasicNameValuePair("action", "getlist"));
	 	   nameValuePairs.add(new BasicNameValuePair("language", language));
	 	   httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
	       HttpResponse response=httpclient.execute(httppost);
		   // Status is not acted on; any body is passed to the JSON parser.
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
				// The value is discarded, but the key must exist or getString throws and the whole
				// fetch fails.
				jobj.getString("slno");
				String categoryName=jobj.getString("category");
				industryCategory.add(categoryName);
		        }		
		return industryCategory;
	}
}
