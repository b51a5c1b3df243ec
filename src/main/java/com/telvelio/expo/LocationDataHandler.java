package com.telvelio.expo;

/**
 * One location: its serial number and name.
 */
public class LocationDataHandler {

	String locationId, locationName;

	public LocationDataHandler(String locationId, String locationName) {
		this.locationId = locationId;
		this.locationName = locationName;
	}
}
