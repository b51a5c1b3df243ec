package com.example.expoui.datadownloader;

import java.io.IOException;

import org.json.JSONException;

public class CmsHotelsShoppingDownloader extends CmsPageDownloader {

	/**
	 * Returns the CMS page of the "hotels_shopping" title in the given language.
	 */
	public String fetchCmsHotelsShopping(String language)
			throws IOException, JSONException {
		return fetchCmsPage("hotels_shopping", language);
	}

}
