/*
 * Builds rows from parallel title and icon arrays, using the English layout and eaglelight font
 * when languageMode is "en" (case ignored) and the Arabic layout and font for any other value.
 * Clicking a row starts the web-view activity with the row's displayed title as the "keyValue"
 * extra, so the receiving screen decides from that text what to show.
 */
package com.example.expoui.customlist_adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvelio.expo.R;
import com.telvelio.expo.SocialMediaWebView;

public class Social_Media_List_Adapter extends BaseAdapter {
	Context contexts;
	/**
	 * getCount uses this length; icons must have at least as many entries.
	 */
	String[] titles;
	int[] icons;
	String languageMode;

	public Social_Media_List_Adapter(Context context, String[] title,
			int[] icon,String languageMode) {
		contexts = context;
		titles = title;
		icons = icon;
		this.languageMode=languageMode;

	}

	@Override
	public int getCount() {

		return titles.length;
	}

	@Override
	public Object getItem(int position) {

		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Final because the click listener reads the title back from this view.
		final TextView Titletextview;
		ImageView icon;
		ImageView arrowImage;
		ImageView mainBgImage;
		View row;
		LayoutInflater inflater = (LayoutInflater) contexts
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Typeface eagleLight = Typeface.createFromAsset(contexts.getAssets(),
				"eaglelight.otf");
		Typeface font_arabic = Typeface.createFromAsset(contexts.getAssets(),
				"Byagut.ttf");

		if(languageMode.equalsIgnoreCase("en")){

			row = inflater.inflate(R.layout.social_media_custom_list, parent,
					false);

		}else{


			row = inflater.inflate(R.layout.social_media_arabic_custom_list, parent,
					false);


		}
		Titletextview = (TextView) row.findViewById(R.id.title);
		icon = (ImageView) row.findViewById(R.id.icon);
		arrowImage = (ImageView) row.findViewById(R.id.arrow);
		mainBgImage = (ImageView) row.findViewById(R.id.mainbg);

		if(languageMode.equalsIgnoreCase("en")){

			Titletextview.setTypeface(eagleLight);

		}else{

			Titletextview.setTypeface(font_arabic);

		}

		Titletextview.setText(titles[position]);
		icon.setImageResource(icons[position]);
		row.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The text was set from titles[position], so it is the same string as that array
				// entry.
				String valueFromList = Titletextview.getText().toString();

				// Every row opens the same activity; only the "keyValue" string differs.
				Intent intent = new Intent(contexts, SocialMediaWebView.class);
				Bundle bundle = new Bundle();
				bundle.putString("keyValue", valueFromList);
				intent.putExtras(bundle);
				contexts.startActivity(intent);

			}

		});
		return row;
	}

}
