/*
 * Fetches the page at a url with an HTTP GET and returns the response body as one string. The body
 * is read line by line through a reader, and the line terminators are dropped, so the returned
 * text has no newlines. Only the input stream is closed after reading.
 */
package com.example.expoui.datadownloader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;

public class EventBroucherDownloader {

	/**
	 * Fetches the brochure at the given url and returns its body as one string.
	 */
	public String fetchEventBroucher(String url) throws IOException,
			JSONException {

		StringBuilder builder = new StringBuilder();
		HttpClient client = new DefaultHttpClient();
		HttpResponse response = client.execute(new HttpGet(url));
		InputStream content = response.getEntity().getContent();
		BufferedReader reader = new BufferedReader(new InputStreamReader(content));

		String line;
		while ((line = reader.readLine()) != null) {
			builder.append(line);
		}
		content.close();
		return builder.toString();
	}

}
