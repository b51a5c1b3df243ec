/*
 * Covers the More menu and the Media Corner branches: press releases, image albums, videos and
 * social pages, each in English and Arabic. mediaCornerRow stores a language, opens Media Corner
 * and taps one row, and the caller then takes the started intent with next. Each branch test opens
 * the list screen from that intent, checks the row texts served by the VenueServer, taps into a
 * detail screen and checks what it loads. Three tests end by reopening the branch's list under
 * assertLeavingClosesWaitDialog, so its wait dialog must close when the screen is destroyed.
 */
package com.telvelio.expo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class MediaCornerTest extends Venue {

	/**
	 * The tests pair LANGUAGES[l] with index l of their two-language expectation arrays, so the
	 * order en then ar must match theirs.
	 */
	static final String[] LANGUAGES = { "en", "ar" };

	@Test
	public void moreButtonsAndImagesOpenTheirScreens() {
		// targets[i] lists the views that must each open screens[i], usually a text button and its
		// image; the last group is the home button alone, and the two arrays pair by index.
		int[][] targets = { { R.id.moreMediaCorner, R.id.moreMediaCornerImgView }, { R.id.moreVisitorInfo, R.id.moreVisitorInfoImgView },
				{ R.id.moreSocialMedia, R.id.moreSocialMediaImgView }, { R.id.moreSubForm, R.id.moreSubFormImgView },
				{ R.id.moreSignIn, R.id.moreSignInImgView }, { R.id.MoreDetailsHomeButton } };
		Class<?>[] screens = { MediaCorner.class, VisitorInfo.class, SocialMedia.class, Registration.class, StafLoginHome.class, HomePage.class };
		for (String language : LANGUAGES) {
			language(language);
			More more = open(More.class);
			for (int i = 0; i < screens.length; i++) {
				for (int id : targets[i]) {
					more.findViewById(id).performClick();
					assertEquals(screens[i].getName(), next(more).getComponent().getClassName());
				}
			}
			// Back from More is expected to start HomePage, not only to finish the screen.
			more.onBackPressed();
			assertEquals(HomePage.class.getName(), next(more).getComponent().getClassName());
		}
		// No language() call comes before this open, so Arabic, the last language stored in the
		// loop, still applies.
		assertEquals("وسائل التواصل الاجتماعي",
				((TextView) open(More.class).findViewById(R.id.socialtextView)).getText().toString());
	}

	/**
	 * Returns the Media Corner activity so the caller can take the intent the tapped row started
	 * with next.
	 */
	static MediaCorner mediaCornerRow(String language, int row) {
		language(language);
		MediaCorner corner = open(MediaCorner.class);
		tapRow((ListView) corner.findViewById(R.id.mediacornerlistView), row);
		return corner;
	}

	@Test
	public void pressReleasesOpenTheirDetailsAndGallery() {
		String[][] titles = { { "Venue announces its season", "Statement on opening hours" },
				{ "المركز يعلن موسمه", "بيان حول ساعات العمل" } };
		for (int l = 0; l < 2; l++) {
			// Row 0 of Media Corner is the press release branch; rows 1 and 2 are used below for
			// images and videos.
			MediaCorner corner = mediaCornerRow(LANGUAGES[l], 0);
			PressReleaseList releases = open(PressReleaseList.class, next(corner));
			ListView list = (ListView) releases.findViewById(R.id.pressReleaseList);
			assertEquals(Arrays.asList(titles[l]), rowTexts(list, R.id.PressName));

			tapRow(list, 0);
			final PressReleaseDetails details = open(PressReleaseDetails.class, next(releases));
			assertEquals(titles[l][0], ((TextView) details.findViewById(R.id.PressHeading)).getText().toString());
			// Only the first three characters of the description HTML are compared, so any body
			// that opens with a paragraph tag passes.
			assertEquals("<p>", shadowOf((WebView) details.findViewById(R.id.PressDescription)).getLastLoadDataWithBaseURL().data.substring(0, 3));
			// The icon image is set in the background, so the test polls until the ImageView has a
			// drawable.
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return ((ImageView) details.findViewById(R.id.pressIcons)).getDrawable() != null;
				}
			});
			details.findViewById(R.id.pressGallery).performClick();
			Intent gallery = next(details);
			assertEquals(MediaCornerImageGalleryViewer.class.getName(), gallery.getComponent().getClassName());
			ViewPager viewer = (ViewPager) open(MediaCornerImageGalleryViewer.class, gallery).findViewById(R.id.viewer);
			// The first release carries two gallery images, so the pager's adapter must count two
			// pages.
			assertEquals(2, viewer.getAdapter().getCount());

			// The second release has no images: its gallery button must toast instead of starting
			// the viewer.
			tapRow(list, 1);
			PressReleaseDetails empty = open(PressReleaseDetails.class, next(releases));
			empty.findViewById(R.id.pressGallery).performClick();
			assertEquals("No images to display", ShadowToast.getTextOfLatestToast());
		}
		// Row 0 is tapped again, this time only to get the press release list's intent for the
		// leaving check.
		assertLeavingClosesWaitDialog(PressReleaseList.class, next(mediaCornerRow("en", 0)));
	}

	@Test
	public void imageGalleryAlbumsOpenTheirImages() {
		String[] firstAlbum = { "Boat Show day one", "اليوم الأول لمعرض القوارب" };
		for (int l = 0; l < 2; l++) {
			MediaCorner corner = mediaCornerRow(LANGUAGES[l], 1);
			MediaCornerImageGallery albums = open(MediaCornerImageGallery.class, next(corner));
			ListView list = (ListView) albums.findViewById(R.id.mediaCornerImageList);
			assertEquals(firstAlbum[l], rowTexts(list, R.id.PressName).get(0));
			tapRow(list, 0);
			Intent viewer = next(albums);
			// The album's image URLs reach the viewer as the galleryUrl string list extra, and
			// three URLs must give three pager pages.
			assertEquals(3, viewer.getStringArrayListExtra("galleryUrl").size());
			assertEquals(3, ((ViewPager) open(MediaCornerImageGalleryViewer.class, viewer).findViewById(R.id.viewer)).getAdapter().getCount());
		}
		assertLeavingClosesWaitDialog(MediaCornerImageGallery.class, next(mediaCornerRow("en", 1)));
	}

	@Test
	public void videoGalleryRowOpensTheVideoPlayer() {
		String[] firstVideo = { "A tour of the venue", "جولة في المركز" };
		for (int l = 0; l < 2; l++) {
			MediaCorner corner = mediaCornerRow(LANGUAGES[l], 2);
			VideoGallery videos = open(VideoGallery.class, next(corner));
			ListView list = (ListView) videos.findViewById(R.id.videoList);
			assertEquals(firstVideo[l], rowTexts(list, R.id.MoreVideoName).get(0));
			tapRow(list, 0);
			Intent play = next(videos);
			assertEquals(VideoPlayer.class.getName(), play.getComponent().getClassName());
			assertEquals(firstVideo[l], play.getStringExtra("title"));
			VideoPlayer player = open(VideoPlayer.class, play);
			// The player's web view is found through EventDetailsTest.findWebView rather than by a
			// view id.
			assertEquals("http://www.youtube.com/watch?v=venuetour",
					shadowOf(EventDetailsTest.findWebView(player)).getLastLoadedUrl());
		}
		assertLeavingClosesWaitDialog(VideoGallery.class, next(mediaCornerRow("en", 2)));
	}

	@Test
	public void socialMediaRowsOpenTheirPages() {
		String[][] titles = { { "Facebook", "Youtube", "Instagram", "Twitter" }, { "فيس بوك", "يوتيوب", "انستغرام", "تويتر" } };
		String[] pages = { "https://www.facebook.com/ExampleVenue", "http://m.youtube.com/user/ExampleVenue",
				"https://instagram.com/examplevenue", "https://twitter.com/ExampleVenue" };
		for (int l = 0; l < 2; l++) {
			language(LANGUAGES[l]);
			SocialMedia social = open(SocialMedia.class);
			ListView list = (ListView) social.findViewById(R.id.socialMedialistView);
			assertEquals(Arrays.asList(titles[l]), rowTexts(list, R.id.title));
			// pages is indexed by row alone, since each social row opens the same address in both
			// languages.
			for (int i = 0; i < 4; i++) {
				tapRow(list, i);
				SocialMediaWebView page = open(SocialMediaWebView.class, next(social));
				assertEquals(pages[i], shadowOf((WebView) page.findViewById(R.id.socialmediawebView)).getLastLoadedUrl());
			}
		}
	}
}
