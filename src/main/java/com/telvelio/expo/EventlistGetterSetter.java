/*
 * Holds the data for one event as plain strings and string lists: dates, times, links, gallery,
 * sponsor, video, exhibitor and organizer entries. It is filled either all at once through the
 * 32-argument constructor or field by field through the setters after the no-argument constructor.
 * Most list getters and setters hand over the stored list object itself, so a caller that changes
 * a returned list changes this object too. The image gallery is the exception: its getter and
 * setter copy the list on every call.
 */
package com.telvelio.expo;

import java.util.ArrayList;

public class EventlistGetterSetter {
    /**
     * No member of this class reads or writes this array, so it stays null.
     */
    String[] imageGallery;
    String eventId;
    String eventName;
    String eventLogo;
    /**
     * Dates and times are kept as raw strings; nothing here parses or checks them, so format rules
     * belong to whoever fills the object.
     */
    String eventStartDates;
    String eventEndDates;
    String eventStarttimes;
    String eventEndTimes;
    String eventCategorys;
    String eventlocations;
    /**
     * No constructor argument sits next to these fields for the brochure; it arrives as the 19th
     * constructor argument, after the four image lists.
     */
    String eventBroucher;
  
    String eventDescription;
    String eventFacebookLink;
    String eventTwitterLink;
    String eventLinkedinLink;
    String eventInstagramLink;

	/**
	 * Nothing in this class ties these lists' sizes or indexes to each other; each one is set and
	 * read on its own.
	 */
	ArrayList<String> eventImageGallerylist;
	ArrayList<String> eventSponsorImagelist;
	ArrayList<String> eventSupporterImagelist;
	ArrayList<String> eventMediaPartnerImagelist;
	ArrayList<String> eventlocationMaplist;
	ArrayList<String> eventOrganizerlist;

	ArrayList<String> eventVideoTitlelist;
	ArrayList<String> eventVideoImageUrlList;
	ArrayList<String> eventVideoIconlist;

	ArrayList<String> exhibitorCompanyName;
	ArrayList<String> exhibitorIndustry;
	ArrayList<String> exhibitorBoothList;
	/**
	 * Name and number entries are stored as two separate lists, so a caller that relies on
	 * matching positions must keep them in step itself.
	 */
	ArrayList<String> eventOrganizerPhoneNameList;
	ArrayList<String> eventOrganizerPhoneNumberList;

    /**
     * Both fields share one declaration and keep default package access, like the others above, so
     * classes in this package can read them without the getters.
     */
    String event_locale_id,display_date;

	/**
	 * Leaves every field null; on an object built this way, getEventImageGallerylist throws
	 * NullPointerException until setEventImageGallerylist has been given a list.
	 */
	public EventlistGetterSetter(){
        super();
    }

	/**
	 * Takes all 32 values by position, and many neighbouring parameters are Strings, so swapping
	 * two of them compiles without error. The four social links come right after the description,
	 * the brochure after the media partner images, and the website last.
	 */
	public EventlistGetterSetter(String eventId, String eventName, String eventLogo, String eventStartDates,
                                 String eventEndDates, String eventStarttimes, String eventEndTimes, String eventCategorys,
                                 String eventlocations, String eventDescription,

								 String FbLink,String TwitterLink,String LinkedInLink,String InstagramLink,
								 ArrayList<String> eventImageGallerylist,ArrayList<String> eventSponsorImagelist,
								 ArrayList<String> eventSupporterImagelist,ArrayList<String> eventMediaPartnerImagelist,
								 String eventBroucher,ArrayList<String> eventlocationMaplist,ArrayList<String> eventOrganizerlist,
								 ArrayList<String> eventVideoTitlelist,ArrayList<String> eventVideoImageUrlList,ArrayList<String> eventVideoIconlist,
								 ArrayList<String> exhibitorCompanyName,ArrayList<String> exhibitorIndustry,
								 ArrayList<String> exhibitorBoothList, ArrayList<String> eventOrganizerPhoneNameList,
								 ArrayList<String> eventOrganizerPhoneNumberList,String event_locale_id,
								 String display_date,String eventWebsite) {
        super();
        this.eventId = eventId;
        this.eventName= eventName;
        this.eventLogo= eventLogo;
        this.eventStartDates= eventStartDates;
        this.eventEndDates= eventEndDates;
        this.eventStarttimes= eventStarttimes;
        this.eventEndTimes= eventEndTimes;
        this.eventCategorys= eventCategorys;
        this.eventlocations= eventlocations;

		this.eventBroucher = eventBroucher;

        this.eventDescription= eventDescription;


		this.eventFacebookLink = FbLink;
		this.eventTwitterLink = TwitterLink;
		this.eventLinkedinLink = LinkedInLink;
		this.eventInstagramLink = InstagramLink;
		// Stores the caller's list reference unchanged, unlike setEventImageGallerylist, which
		// copies; later changes to that list by the caller still show through the getter's copies.
		this.eventImageGallerylist = eventImageGallerylist;
		this.eventSponsorImagelist = eventSponsorImagelist;
		this.eventSupporterImagelist = eventSupporterImagelist;
		this.eventMediaPartnerImagelist = eventMediaPartnerImagelist;

		this.eventlocationMaplist = eventlocationMaplist;
		this.eventOrganizerlist = eventOrganizerlist;

		this.eventVideoTitlelist = eventVideoTitlelist;
		this.eventVideoImageUrlList = eventVideoImageUrlList;
		this.eventVideoIconlist = eventVideoIconlist;

		this.exhibitorCompanyName = exhibitorCompanyName;
		this.exhibitorIndustry = exhibitorIndustry;
		this.exhibitorBoothList = exhibitorBoothList;


		this.eventOrganizerPhoneNameList = eventOrganizerPhoneNameList;
		this.eventOrganizerPhoneNumberList = eventOrganizerPhoneNumberList;

        // Assigned here but read only through getEvent_locale_id; nothing in the class acts on its
        // value.
        this.event_locale_id = event_locale_id;

        this.display_date = display_date;

        this.eventWebsite = eventWebsite;

    }

    /**
     * Declared after the constructor, but Java sets up all fields before any constructor body
     * runs, so the assignment above still lands here.
     */
    private String eventWebsite;

    public String getEventWebsite() {
        return eventWebsite;
    }

    public void setEventWebsite(String eventWebsite) {
        this.eventWebsite = eventWebsite;
    }

    public String getDisplay_date() {
        return display_date;
    }

    public void setDisplay_date(String display_date) {
        this.display_date = display_date;
    }

    /**
     * Returns the stored list itself, not a copy; adding to or clearing the result changes this
     * object.
     */
    public ArrayList<String> getEventOrganizerPhoneNameList() {
        return eventOrganizerPhoneNameList;
    }

    public void setEventOrganizerPhoneNameList(ArrayList<String> eventOrganizerPhoneNameList) {
        this.eventOrganizerPhoneNameList = eventOrganizerPhoneNameList;
    }

    public ArrayList<String> getEventOrganizerPhoneNumberList() {
        return eventOrganizerPhoneNumberList;
    }

    public void setEventOrganizerPhoneNumberList(ArrayList<String> eventOrganizerPhoneNumberList) {
        this.eventOrganizerPhoneNumberList = eventOrganizerPhoneNumberList;
    }

    /**
     * Like the other list getters apart from the gallery, this returns the live list, and the
     * setter keeps whatever list it is given, including null.
     */
    public ArrayList<String> getExhibitorCompanyName() {
        return exhibitorCompanyName;
    }

    public void setExhibitorCompanyName(ArrayList<String> exhibitorCompanyName) {
        this.exhibitorCompanyName = exhibitorCompanyName;
    }

    public ArrayList<String> getExhibitorIndustry() {
        return exhibitorIndustry;
    }

    public void setExhibitorIndustry(ArrayList<String> exhibitorIndustry) {
        this.exhibitorIndustry = exhibitorIndustry;
    }

    public ArrayList<String> getExhibitorBoothList() {
        return exhibitorBoothList;
    }

    public void setExhibitorBoothList(ArrayList<String> exhibitorBoothList) {
        this.exhibitorBoothList = exhibitorBoothList;
    }

    /**
     * Gives the live list, as the other video getters do, with no check that the title, image and
     * icon lists match in size.
     */
    public ArrayList<String> getEventVideoImageUrlList() {
        return eventVideoImageUrlList;
    }

    public void setEventVideoImageUrlList(ArrayList<String> eventVideoImageUrlList) {
        this.eventVideoImageUrlList = eventVideoImageUrlList;
    }

    public ArrayList<String> getEventVideoIconlist() {
        return eventVideoIconlist;
    }

    public void setEventVideoIconlist(ArrayList<String> eventVideoIconlist) {
        this.eventVideoIconlist = eventVideoIconlist;
    }

    public ArrayList<String> getEventVideoTitlelist() {
        return eventVideoTitlelist;
    }

    public void setEventVideoTitlelist(ArrayList<String> eventVideoTitlelist) {
        this.eventVideoTitlelist = eventVideoTitlelist;
    }

    public ArrayList<String> getEventOrganizerlist() {
        return eventOrganizerlist;
    }

    public void setEventOrganizerlist(ArrayList<String> eventOrganizerlist) {
        this.eventOrganizerlist = eventOrganizerlist;
    }

    public ArrayList<String> getEventlocationMaplist() {
        return eventlocationMaplist;
    }

    public void setEventlocationMaplist(ArrayList<String> eventlocationMaplist) {
        this.eventlocationMaplist = eventlocationMaplist;
    }

    /**
     * A single string, unlike the list-valued fields around it; null unless set by the constructor
     * or setter.
     */
    public String getEventBroucher() {
        return eventBroucher;
    }

    public void setEventBroucher(String eventBroucher) {
        this.eventBroucher = eventBroucher;
    }

    public ArrayList<String> getEventMediaPartnerImagelist() {
        return eventMediaPartnerImagelist;
    }

    public void setEventMediaPartnerImagelist(ArrayList<String> eventMediaPartnerImagelist) {
        this.eventMediaPartnerImagelist = eventMediaPartnerImagelist;
    }

    public ArrayList<String> getEventSupporterImagelist() {
        return eventSupporterImagelist;
    }

    public void setEventSupporterImagelist(ArrayList<String> eventSupporterImagelist) {
        this.eventSupporterImagelist = eventSupporterImagelist;
    }

    public ArrayList<String> getEventSponsorImagelist() {
        return eventSponsorImagelist;
    }

    public void setEventSponsorImagelist(ArrayList<String> eventSponsorImagelist) {
        this.eventSponsorImagelist = eventSponsorImagelist;
    }

    /**
     * Builds a new ArrayList on each call, so callers can change the result freely without
     * touching the stored gallery. A null field makes the ArrayList copy constructor throw
     * NullPointerException.
     */
    public ArrayList<String> getEventImageGallerylist() {
        return new ArrayList<String>(eventImageGallerylist);
    }

    /**
     * Stores a copy, so later changes to the caller's list do not reach this object; passing null
     * throws NullPointerException from the copy constructor before the field is touched.
     */
    public void setEventImageGallerylist(ArrayList<String> eventImageGallerylist) {
        ArrayList<String> arrayCopy =  new ArrayList<String>(eventImageGallerylist);
        this.eventImageGallerylist = arrayCopy;
    }

    /**
     * Read back exactly as stored; this class gives the value no meaning.
     */
    public String getEvent_locale_id() {
        return event_locale_id;
    }

    public void setEvent_locale_id(String event_locale_id) {
        this.event_locale_id = event_locale_id;
    }

    /**
     * The four social link accessors just store and return their strings, with no URL checking.
     */
    public String getEventFacebookLink() {
        return eventFacebookLink;
    }

    public void setEventFacebookLink(String eventFacebookLink) {
        this.eventFacebookLink = eventFacebookLink;
    }

    public String getEventTwitterLink() {
        return eventTwitterLink;
    }

    public void setEventTwitterLink(String eventTwitterLink) {
        this.eventTwitterLink = eventTwitterLink;
    }

    public String getEventLinkedinLink() {
        return eventLinkedinLink;
    }

    public void setEventLinkedinLink(String eventLinkedinLink) {
        this.eventLinkedinLink = eventLinkedinLink;
    }

    public String getEventInstagramLink() {
        return eventInstagramLink;
    }

    public void setEventInstagramLink(String eventInstagramLink) {
        this.eventInstagramLink = eventInstagramLink;
    }

    /**
     * Dates and times come back exactly as they were set, for example whatever text the
     * constructor received, with no conversion.
     */
    public String getEventStartDates() {
        return eventStartDates;
    }

    public void setEventStartDates(String eventStartDates) {
        this.eventStartDates = eventStartDates;
    }

    public String getEventEndDates() {
        return eventEndDates;
    }

    public void setEventEndDates(String eventEndDates) {
        this.eventEndDates = eventEndDates;
    }

    public String getEventStarttimes() {
        return eventStarttimes;
    }

    public void setEventStarttimes(String eventStarttimes) {
        this.eventStarttimes = eventStarttimes;
    }

    public String getEventEndTimes() {
        return eventEndTimes;
    }

    public void setEventEndTimes(String eventEndTimes) {
        this.eventEndTimes = eventEndTimes;
    }

    public String getEventCategorys() {
        return eventCategorys;
    }

    public void setEventCategorys(String eventCategorys) {
        this.eventCategorys = eventCategorys;
    }

    public String getEventlocations() {
        return eventlocations;
    }

    public void setEventlocations(String eventlocations) {
        this.eventlocations = eventlocations;
    }

    public String getEventLogo() {
        return eventLogo;
    }

    public void setEventLogo(String eventLogo) {
        this.eventLogo = eventLogo;
    }

    /**
     * The id is a String and is never compared or checked here, so any value, including null, is
     * kept.
     */
    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Returns the description exactly as stored; the class itself never changes it after
     * construction.
     */
    public String getEventDescription() {
        return eventDescription;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }


}
