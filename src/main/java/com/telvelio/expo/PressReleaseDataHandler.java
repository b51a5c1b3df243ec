/*
 * Holds one press release: id, language, title, description, icon and a list of gallery image
 * URLs, exposed through getters and setters that read or replace each field.
 */
package com.telvelio.expo;

import java.util.ArrayList;

public class PressReleaseDataHandler {
	String pressReleaseId,pressReleaseLang,pressReleaseTitle,pressReleaseDescription,pressReleaseIcon;
	ArrayList<String> pressReleaseGalleryUrl;

	/**
	 * Starts with an empty gallery list, so objects built this way return a list rather than null
	 * from getPressReleaseGalleryUrl; all string fields start as null.
	 */
	public PressReleaseDataHandler() {
		pressReleaseGalleryUrl= new ArrayList<String>();
	}

	/**
	 * Stores the given list reference itself. Later changes the caller makes to that list show up
	 * here, and a null argument leaves the gallery null.
	 */
	public PressReleaseDataHandler(String pressReleaseId,
			String pressReleaseLang, String pressReleaseTitle,
			String pressReleaseDescription, String pressReleaseIcon,
			ArrayList<String> pressReleaseGalleryUrl) {
		super();
		this.pressReleaseId = pressReleaseId;
		this.pressReleaseLang = pressReleaseLang;
		this.pressReleaseTitle = pressReleaseTitle;
		this.pressReleaseDescription = pressReleaseDescription;
		this.pressReleaseIcon = pressReleaseIcon;
		this.pressReleaseGalleryUrl = pressReleaseGalleryUrl;
	}
	public String getPressReleaseId() {
		return pressReleaseId;
	}
	public void setPressReleaseId(String pressReleaseId) {
		this.pressReleaseId = pressReleaseId;
	}
	public String getPressReleaseLang() {
		return pressReleaseLang;
	}
	public void setPressReleaseLang(String pressReleaseLang) {
		this.pressReleaseLang = pressReleaseLang;
	}
	public String getPressReleaseTitle() {
		return pressReleaseTitle;
	}
	public void setPressReleaseTitle(String pressReleaseTitle) {
		this.pressReleaseTitle = pressReleaseTitle;
	}
	public String getPressReleaseDescription() {
		return pressReleaseDescription;
	}
	public void setPressReleaseDescription(String pressReleaseDescription) {
		this.pressReleaseDescription = pressReleaseDescription;
	}
	public String getPressReleaseIcon() {
		return pressReleaseIcon;
	}
	public void setPressReleaseIcon(String pressReleaseIcon) {
		this.pressReleaseIcon = pressReleaseIcon;
	}
	public ArrayList<String> getPressReleaseGalleryUrl() {
		return pressReleaseGalleryUrl;
	}
	/**
	 * Replaces the list reference; the old list is neither copied nor merged.
	 */
	public void setPressReleaseGalleryUrl(ArrayList<String> pressReleaseGalleryUrl) {
		this.pressReleaseGalleryUrl = pressReleaseGalleryUrl;
	}
	

}
