package com.example.expoui.datadownloader;

import java.io.IOException;

import org.json.JSONException;

public class CmsServicesDownloader extends CmsPageDownloader {

	/**
	 * Returns the CMS page of the "services" title in the given language.
	 */
	public String fetchCmsServices(String language)
			throws IOException, JSONException {
		return fetchCmsPage("services", language);
	}

}
