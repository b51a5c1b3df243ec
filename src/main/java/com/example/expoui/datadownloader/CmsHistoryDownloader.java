package com.example.expoui.datadownloader;

import java.io.IOException;

import org.json.JSONException;

public class CmsHistoryDownloader extends CmsPageDownloader {

	/**
	 * Returns the CMS page of the "history" title in the given language.
	 */
	public String fetchCmsHistory(String language)
			throws IOException, JSONException {
		return fetchCmsPage("history", language);
	}

}
