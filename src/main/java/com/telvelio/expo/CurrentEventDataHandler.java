/*
 * Holds the details of one event as ten String fields, with a getter and setter for each and no
 * checks, so null or empty values pass through unchanged.
 */
package com.telvelio.expo;

public class CurrentEventDataHandler {

	/**
	 * The fields have package access, so any class in com.telvelio.expo can read or change them
	 * without the setters.
	 */
	String CurrentEventName;
	String CurrentEventStartDate;
	String CurrentEventEndDate;
	String CurrentEventIndustryCategory;
	String CurrentEventDescription;
	String CurrentEventId;
	String CurrentEventStartTime;
	String CurrentEventEndTime;
	String CurrentEventLocation;
	String CurrentEventLogo;

	/**
	 * The empty constructor leaves every field null until its setter is called.
	 */
	public CurrentEventDataHandler() {
	}

	/**
	 * Arguments are assigned by position, and because all are Strings, two swapped arguments still
	 * compile. The order is name, start date, end date, industry category, description, id, start
	 * time, end time, location, logo. This matches the field declarations but not the order of the
	 * getters below.
	 */
	public CurrentEventDataHandler(String CurrentEventName,
			String CurrentEventStartDate, String CurrentEventEndDate,
			String CurrentEventIndustryCategory,
			String CurrentEventDescription, String CurrentEventId,
			String CurrentEventStartTime, String CurrentEventEndTime,
			String CurrentEventLocation, String CurrentEventLogo)

	{
		this.CurrentEventName = CurrentEventName;
		this.CurrentEventStartDate = CurrentEventStartDate;
		this.CurrentEventEndDate = CurrentEventEndDate;
		this.CurrentEventIndustryCategory = CurrentEventIndustryCategory;
		this.CurrentEventDescription = CurrentEventDescription;
		this.CurrentEventId = CurrentEventId;
		this.CurrentEventStartTime = CurrentEventStartTime;
		this.CurrentEventEndTime = CurrentEventEndTime;
		this.CurrentEventLocation = CurrentEventLocation;
		this.CurrentEventLogo = CurrentEventLogo;
	}

	public String getCurrentEventLogo() {
		return CurrentEventLogo;
	}

	public void setCurrentEventLogo(String CurrentEventLogo) {
		this.CurrentEventLogo = CurrentEventLogo;
	}

	public String getCurrentEventLocation() {
		return CurrentEventLocation;
	}

	public void setCurrentEventLocation(String CurrentEventLocation) {
		this.CurrentEventLocation = CurrentEventLocation;
	}

	public String getCurrentEventStartTime() {
		return CurrentEventStartTime;
	}

	public void setCurrentEventStartTime(String CurrentEventStartTime) {
		this.CurrentEventStartTime = CurrentEventStartTime;
	}

	public String getCurrentEventEndTime() {
		return CurrentEventEndTime;
	}

	public void setCurrentEventEndTime(String CurrentEventEndTime) {
		this.CurrentEventEndTime = CurrentEventEndTime;
	}

	public String getCurrentEventId() {
		return CurrentEventId;
	}

	public void setCurrentEventId(String CurrentEventId) {
		this.CurrentEventId = CurrentEventId;
	}

	public String getCurrentEventDescription() {
		return CurrentEventDescription;
	}

	public void setCurrentEventDescription(String CurrentEventDescription) {
		this.CurrentEventDescription = CurrentEventDescription;
	}

	public String getCurrentEventStartDate() {
		return CurrentEventStartDate;
	}

	public void setCurrentEventStartDate(String CurrentEventStartDate) {
		this.CurrentEventStartDate = CurrentEventStartDate;
	}

	public String getCurrentEventEndDate() {
		return CurrentEventEndDate;
	}

	public void setCurrentEventEndDate(String CurrentEventEndDate) {
		this.CurrentEventEndDate = CurrentEventEndDate;
	}

	public String getCurrentEventIndustryCategory() {
		return CurrentEventIndustryCategory;
	}

	public void setCurrentEventIndustryCategory(
			String CurrentEventIndustryCategory) {
		this.CurrentEventIndustryCategory = CurrentEventIndustryCategory;
	}

	public String getCurrentEventName() {
		return CurrentEventName;
	}

	public void setCurrentEventName(String CurrentEventName) {
		this.CurrentEventName = CurrentEventName;
	}
}
