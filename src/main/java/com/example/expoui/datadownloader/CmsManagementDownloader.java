package com.example.expoui.datadownloader;

import java.io.IOException;

import org.json.JSONException;

public class CmsManagementDownloader extends CmsPageDownloader {

	/**
	 * Returns the CMS page of the "management" title in the given language.
	 */
	public String fetchCmsManagement(String language)
			throws IOException, JSONException {
		return fetchCmsPage("management", language);
	}

}
