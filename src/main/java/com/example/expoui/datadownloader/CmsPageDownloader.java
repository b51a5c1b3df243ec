/*
 * Posts one form to the CMS controller at AppConstants.mainurl plus "admin/controller/cms.php"
 * with action getHTML and the given title and language, and returns the whole response body as one
 * string. Each Cms*Downloader subclass calls fetchCmsPage with its own fixed title, so all of them
 * share this request and reading code.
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
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

/**
 * The CMS page request that every Cms*Downloader sends: only the page's title differs.
 */
public class CmsPageDownloader {




	/**
	 * Posts a form to the CMS controller and returns the response body as one string, for the
	 * given title in the given language.
	 */
	public String fetchCmsPage(String title, String language)
			throws IOException, JSONException {

		StringBuilder builder = new StringBuilder();
		HttpClient client = new DefaultHttpClient();
		// mainurl is joined to the path as is, so it must end with a slash for the address to come
		// out right.
		HttpPost httpPost = new HttpPost(AppConstants.mainurl
				+ "admin/controller/cms.php");

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
		nameValuePairs.add(new BasicNameValuePair("action", "getHTML"));
		nameValuePairs.add(new BasicNameValuePair("title", title));
		nameValuePairs.add(new BasicNameValuePair("language", language));
		// The three pairs become a form-encoded body such as
		// action=getHTML&title=history&language=<language>.
		httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		HttpResponse response = client.execute(httpPost);
		StatusLine statusLine = response.getStatusLine();
		int statusCode = statusLine.getStatusCode();
		HttpEntity entity = response.getEntity();
		InputStream content = entity.getContent();
		BufferedReader reader = new BufferedReader(
				new InputStreamReader(content));

		String line;
		// readLine drops each line terminator, so a body of "<p>a</p>\n<p>b</p>" is returned as
		// "<p>a</p><p>b</p>".
		while ((line = reader.readLine()) != null) {

			builder.append(line);
		}
		String msg = builder.toString();

		System.out.println("msg\t" + msg);
		content.close();
		return msg;
	}

}
