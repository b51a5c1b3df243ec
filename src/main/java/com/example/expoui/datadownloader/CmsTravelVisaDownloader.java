package com.example.expoui.datadownloader;

import java.io.IOException;

import org.json.JSONException;

public class CmsTravelVisaDownloader extends CmsPageDownloader {

	/**
	 * Returns the CMS page of the "travel_visa" title in the given language.
	 */
	public String fetchCmsTravelVisa(String language)
			throws IOException, JSONException {
		return fetchCmsPage("travel_visa", language);
	}

}
