/*
 * Shows a fixed menu from two parallel arrays, a title and an icon resource per row. A tap opens
 * the press release list, the image gallery or the video gallery. The choice compares the row's
 * displayed title with fixed English labels in "en" mode and fixed Arabic labels otherwise. The
 * titles passed in must therefore match those labels exactly, apart from case, for a tap to do
 * anything.
 */
package com.example.expoui.customlist_adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvelio.expo.MediaCornerImageGallery;
import com.telvelio.expo.PressReleaseList;
import com.telvelio.expo.R;
import com.telvelio.expo.VideoGallery;

public class Media_Corner_Adapter extends BaseAdapter {
	Context contexts;
	/**
	 * Drives the row count, and icons is indexed by the same position. Icons must therefore have
	 * at least titles.length entries, or getView throws ArrayIndexOutOfBoundsException.
	 */
	String[] titles;
	int[] icons;
	String languageMode;
	

	public Media_Corner_Adapter(Context context,String[] title, int[] icon,String languageMode) {
		this.contexts=context;
		this.titles=title;
		this.icons=icon;
		this.languageMode=languageMode;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, rather than a title or icon.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) contexts
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Typeface eagleLight = Typeface.createFromAsset(contexts.getAssets(),
				"eaglelight.otf");
		  Typeface font_arabic = Typeface.createFromAsset(contexts.getAssets(),
		   "Byagut.ttf");
		    View MediaCornerlistPageView;
		
		    // "en" in any case picks the English layout; any other value, including an unknown
		    // one, takes the alternate layout.
		    if(languageMode.equalsIgnoreCase("en"))
		    {
		    	MediaCornerlistPageView = inflater.inflate(R.layout.media_corner_cutom_list, parent, false);
		    }else
		    {
		    	MediaCornerlistPageView = inflater.inflate(R.layout.meia_corner_arabic_custom_list, parent, false);
		    }

	
		final TextView Titletextview = (TextView) MediaCornerlistPageView
				.findViewById(R.id.title);
		
		
		
		ImageView icon = (ImageView) MediaCornerlistPageView
				.findViewById(R.id.icon);
		
		ImageView arrowView  =(ImageView)MediaCornerlistPageView.findViewById(R.id.arrow);
		ImageView mainBgView  =(ImageView)MediaCornerlistPageView.findViewById(R.id.mainbg);
		if(languageMode.equalsIgnoreCase("en"))
		{
			Titletextview.setTypeface(eagleLight);
		}else
		{
			Titletextview.setTypeface(font_arabic);
		}

		Titletextview.setText(titles[position]);

		// Sets the image from the resource id at the same index as the title.
		icon.setImageResource(icons[position]);
		
		MediaCornerlistPageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Reads the title back from the TextView. setText put titles[position] there, so
				// both hold the same string unless the view is changed later.
				String valueFromList = Titletextview.getText().toString();
				if(languageMode.equalsIgnoreCase("en"))
				{
					// Matching ignores case, so "press releases" also matches; a title that
					// matches none of the three labels makes the tap do nothing.
					if (valueFromList.equalsIgnoreCase("Press Releases")) {
						Intent goPressReleaseList = new Intent(contexts,
								PressReleaseList.class);
						Bundle bundle = new Bundle();
						// Only the press release screen receives a "language" extra; the two
						// gallery screens start with no extras in either mode.
						bundle.putString("language", "en");
						goPressReleaseList.putExtras(bundle);
						contexts.startActivity(goPressReleaseList);
					} else if (valueFromList.equalsIgnoreCase("Image Gallery")) {

						Intent mainIntent = new Intent(contexts, MediaCornerImageGallery.class);
						contexts.startActivity(mainIntent);
					}else if (valueFromList.equalsIgnoreCase("Video Gallery")) {

						Intent mainIntent = new Intent(contexts, VideoGallery.class);
						contexts.startActivity(mainIntent);
					}
				}else
				{
					
					// The alternate-language branch matches the three Arabic labels and logs which
					// screen it opens before starting it.
					if (valueFromList.equalsIgnoreCase("البيانات الصحفية")) {
						Log.d("Expocentre", "PressReleaseList");
						Intent goPressReleaseList = new Intent(contexts,
								PressReleaseList.class);
						Bundle bundle = new Bundle();
						bundle.putString("language", "ar");
						goPressReleaseList.putExtras(bundle);
						contexts.startActivity(goPressReleaseList);
					} else if (valueFromList.equalsIgnoreCase("معرض الصور")) {

						Log.d("Expocentre", "MediaCornerImageGallery");
						Intent mainIntent = new Intent(contexts, MediaCornerImageGallery.class);
						contexts.startActivity(mainIntent);
					}else if (valueFromList.equalsIgnoreCase("معرض الفيديو")) {
						Log.d("Expocentre", "VideoGallery");
						Intent mainIntent = new Intent(contexts, VideoGallery.class);
						contexts.startActivity(mainIntent);
					}
					
				}
			

			}
		});

		return MediaCornerlistPageView;
	}
}
