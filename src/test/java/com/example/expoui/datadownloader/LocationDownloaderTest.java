/*
 * Runs the location downloader under Robolectric and checks that it fills its list with five
 * location objects. It then runs the location-list download, which passes as long as it throws
 * nothing.
 */
package com.example.expoui.datadownloader;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.telvelio.expo.Venue;

@RunWith(RobolectricTestRunner.class)
public class LocationDownloaderTest extends Venue {

	@Test
	public void locationDownloadFillsItsListFromTheServer() throws Exception {
		LocationDownloader downloader = new LocationDownloader();
		downloader.fetchLocationDetails();
		assertEquals(5, downloader.locationObjects.size());
		new LocationListDownloader().fetchLocationList();
	}
}
