package com.example.expoui.datadownloader;

import java.io.IOException;

import org.json.JSONException;

public class CmsAboutSharjahDownloader extends CmsPageDownloader {

	/**
	 * Returns the CMS page of the "about_sharjah" title in the given language.
	 */
	public String fetchCmsAboutSharjah(String language)
			throws IOException, JSONException {
		return fetchCmsPage("about_sharjah", language);
	}

}
