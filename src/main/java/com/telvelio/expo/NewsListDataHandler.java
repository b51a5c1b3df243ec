/*
 * Holds one news item's title, description and icon url, which are set once in the constructor and
 * read through getters. The fields are package-private, so classes in the same package can also
 * read them directly.
 */
package com.telvelio.expo;

/**
 * One news item: title, description and icon url.
 */
public class NewsListDataHandler {

	String newsTitle, newsDescription, newsIconUrl;

	public NewsListDataHandler(String newsTitle, String newsDescription,
			String newsIconUrl) {
		this.newsTitle = newsTitle;
		this.newsDescription = newsDescription;
		this.newsIconUrl = newsIconUrl;
	}

	public String getNewsTitle() {
		return newsTitle;
	}

	public String getNewsDescription() {
		return newsDescription;
	}

	public String getNewsIconUrl() {
		return newsIconUrl;
	}
}
