/*
 * Holds one image gallery entry: a title, an icon string and the list of image URLs for that
 * gallery.
 */
package com.telvelio.expo;

import java.util.ArrayList;

public class MediaCornerImageGalleryDataHandler {
	String imagetitle;
	String imageIcon;
	/**
	 * Starts as an empty list; the three-argument constructor replaces it with the caller's list
	 * object itself, not a copy.
	 */
	ArrayList<String> ImageUrl =new ArrayList<String>();
	
	public MediaCornerImageGalleryDataHandler(String imagetitle,String imageIcon,ArrayList<String> ImageUrl){
		this.imagetitle=imagetitle;
		this.imageIcon=imageIcon;
		this.ImageUrl = ImageUrl;
	}
	/**
	 * Leaves title and icon null until the setters fill them.
	 */
	public MediaCornerImageGalleryDataHandler(){
		
	}
	public String getImagetitle() {
		return imagetitle;
	}
	public void setImagetitle(String imagetitle) {
		this.imagetitle = imagetitle;
	}
	public String getImageIcon() {
		return imageIcon;
	}
	public void setImageIcon(String imageIcon) {
		this.imageIcon = imageIcon;
	}
	public ArrayList<String> getImageUrl() {
		return ImageUrl;
	}
	public void setImageUrl(ArrayList<String> imageUrl) {
		ImageUrl = imageUrl;
	}

}
