/*
 * Fills a list of about-us entries from parallel arrays of titles and icon resources. It picks the
 * row layout and font from languageMode. Tapping a row checks the network first. If the device is
 * online, the tap starts AboutUsWebView with the tapped title and the language in its extras.
 * Otherwise a toast is shown.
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
import android.widget.Toast;

import com.syravel.util.NetConnectionChecker;
import com.telvelio.expo.AboutUsWebView;
import com.telvelio.expo.R;

public class About_List_Adapter extends BaseAdapter {

	Context contexts;
	/**
	 * titles and icons are parallel arrays indexed by position. The count comes from titles, so
	 * icons needs at least as many entries.
	 */
	String[] titles;
	int[] icons;
	NetConnectionChecker netConnectionChecker;
	String languageMode;
	
	
	public About_List_Adapter(Context context,
			String[] title, int[] icon, String languageMode) {
		this.contexts = context;
		this.titles = title;
		this.icons = icon;
		// Created once here and queried on every tap.
		this.netConnectionChecker = new NetConnectionChecker(contexts);
		this.languageMode = languageMode;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		// Both the item and the id are just the position, not the title.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is ignored, so every call inflates and fills a new row.
		LayoutInflater inflater = (LayoutInflater) contexts
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// languageMode must be "en" or "ar" in any letter case. For any other value row stays null
		// and the lookups below throw.
		View row = null;
		if(languageMode.equalsIgnoreCase("en")) {
			row = inflater.inflate(R.layout.about_us_custom_list, parent, false);
		} else if(languageMode.equalsIgnoreCase("ar")) {
			row = inflater.inflate(R.layout.about_us_arabic_custom_list, parent, false);
		}
		
		final TextView Titletextview = (TextView) row
				.findViewById(R.id.title);
		ImageView icon = (ImageView) row.findViewById(R.id.icon);
		ImageView arrowImage = (ImageView) row.findViewById(R.id.arrow);
		ImageView backgroundImage = (ImageView) row.findViewById(R.id.mainbg);

		// Both fonts are loaded from assets on every getView call, whichever one is used.
		Typeface eagleLight = Typeface.createFromAsset(contexts.getAssets(),
				"eaglelight.otf");
		Typeface font_arabic = Typeface.createFromAsset(contexts.getAssets(), "Byagut.ttf");

		Titletextview.setText(titles[position]);
		icon.setImageResource(icons[position]);

		// Any mode other than "en" gets the Arabic font.
		if (languageMode.equalsIgnoreCase("en")) {
			Titletextview.setTypeface(eagleLight);
		} else {
			Titletextview.setTypeface(font_arabic);
		}

		

		row.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Connectivity is checked at tap time, not when the row is built.
				if (!netConnectionChecker.isConnectingToInternet()) {
					Toast.makeText(contexts,
							"Please Check Your Internet Connection",
							Toast.LENGTH_SHORT).show();
				} else {

					// The title is read back from the TextView and matched case-insensitively, so
					// a displayed "history" still sends "History". An unmatched title leaves the
					// bundle empty, but the activity still starts.
					String valueFromList = Titletextview.getText().toString();
					Intent goAboutUsWebView = new Intent(contexts,
							AboutUsWebView.class);

					Bundle bundle = new Bundle();
					if (languageMode.equalsIgnoreCase("en")) {
						if (valueFromList.equalsIgnoreCase("History")) {
							bundle.putString("title", "History");
							bundle.putString("languageMode", "en");
						} else if (valueFromList.equalsIgnoreCase("Management")) {
							bundle.putString("title", "Management");
							bundle.putString("languageMode", "en");
						} else if (valueFromList.equalsIgnoreCase("Services")) {
							bundle.putString("title", "Services");
							bundle.putString("languageMode", "en");
						} else if (valueFromList.equalsIgnoreCase("Facilities")) {
							bundle.putString("title", "Facilities");
							bundle.putString("languageMode", "en");
						}

					} else if (languageMode.equalsIgnoreCase("ar")) {
						if (valueFromList.equalsIgnoreCase("تاريخ المركز")) {
							bundle.putString("title", "تاريخ المركز");
							// The Arabic branch forwards languageMode exactly as given, so "AR" is
							// passed as "AR", while the English branch always sends "en".
							bundle.putString("languageMode", languageMode);
						} else if (valueFromList.equalsIgnoreCase("الإدارة")) {
							bundle.putString("title", "الإدارة");
							bundle.putString("languageMode", languageMode);
						} else if (valueFromList.equalsIgnoreCase("الخدمات")) {
							bundle.putString("title", "الخدمات");
							bundle.putString("languageMode", languageMode);
						} else if (valueFromList.equalsIgnoreCase("المرافق")) {
							bundle.putString("title", "المرافق");
							bundle.putString("languageMode", languageMode);
						}
					}

					goAboutUsWebView.putExtras(bundle);
					contexts.startActivity(goAboutUsWebView);

				}
			}
		});

		return row;
	}

}
