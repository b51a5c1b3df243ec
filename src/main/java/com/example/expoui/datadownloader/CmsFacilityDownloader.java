package com.example.expoui.datadownloader;

import java.io.IOException;

import org.json.JSONException;

public class CmsFacilityDownloader extends CmsPageDownloader {

	/**
	 * Returns the CMS page of the "facilities" title in the given language.
	 */
	public String fetchCmsFacility(String language)
			throws IOException, JSONException {
		return fetchCmsPage("facilities", language);
	}

}
