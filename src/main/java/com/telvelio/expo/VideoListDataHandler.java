/*
 * Plain holder for one video entry: a title, an image string, a link string and a list of image
 * strings, set through the four-argument constructor or the setters. Both the constructor and the
 * setter store the list reference that is passed in.
 */
package com.telvelio.expo;

import java.util.ArrayList;

public class VideoListDataHandler {

	/**
	 * Leaves every field null until the setters are called.
	 */
	public VideoListDataHandler() {

		
	}
	
	public VideoListDataHandler(String videoTitle, String videoImage,
			String youTubeLink, ArrayList<String> mediaCornerVideoGallImgList) {
		this.videoTitle = videoTitle;
		this.videoImage = videoImage;
		this.youTubeLink = youTubeLink;
		this.mediaCornerVideoGallImgList = mediaCornerVideoGallImgList;
	}

	/**
	 * These fields are package-private, so code in com.telvelio.expo can read or write them
	 * without the accessors.
	 */
	String videoTitle, videoImage, youTubeLink;
	ArrayList<String> mediaCornerVideoGallImgList;

	public String getVideoTitle() {
		return videoTitle;
	}
	public void setVideoTitle(String videoTitle) {
		this.videoTitle = videoTitle;
	}
	public String getVideoImage() {
		return videoImage;
	}
	public void setVideoImage(String videoImage) {
		this.videoImage = videoImage;
	}
	public String getYouTubeLink() {
		return youTubeLink;
	}
	public void setYouTubeLink(String youTubeLink) {
		this.youTubeLink = youTubeLink;
	}
	public ArrayList<String> getMediaCornerVideoGallImgList() {
		return mediaCornerVideoGallImgList;
	}
	public void setMediaCornerVideoGallImgList(
			ArrayList<String> mediaCornerVideoGallImgList) {
		this.mediaCornerVideoGallImgList = mediaCornerVideoGallImgList;
	}

}
