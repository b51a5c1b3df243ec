/*
 * Builds visitor-information rows from parallel title and icon arrays. The layout is picked by
 * languageMode being "en" or "ar", while the font is the Latin one for "en" and the Arabic one for
 * anything else. A click reads the displayed title; if it equals one of three fixed labels for the
 * current language, that label goes into the bundle as "title" and the language code as "language"
 * before the web-view activity starts. Titles that match no label still start the activity, with
 * no extras.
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
import com.telvelio.expo.VisitorInfoWebView;

public class Visitor_Info_List_Adapter extends BaseAdapter {
	Context contexts;
	String[] titles;
	int[] icons;
	String languageMode;

	public Visitor_Info_List_Adapter(Context context, String[] title,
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

		LayoutInflater inflater = (LayoutInflater) contexts
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Typeface eagleLight = Typeface.createFromAsset(contexts.getAssets(),
				"eaglelight.otf");
		Typeface font_arabic = Typeface.createFromAsset(contexts.getAssets(),
				"Byagut.ttf");
        // Starts as null and is set only by the two checks below, so languageMode must be "en" or
        // "ar" (case ignored) for findViewById to have a row.
        View row = null;

		if(languageMode.equalsIgnoreCase("en")){

			row = inflater.inflate(R.layout.visitor_info_custom_list, parent,
					false);

		}
	   if(languageMode.equalsIgnoreCase("ar")){

			row = inflater.inflate(R.layout.visitor_info_arabic_custom_list, parent,
					false);

		}
		Titletextview = (TextView) row.findViewById(R.id.title);
		icon = (ImageView) row.findViewById(R.id.icon);
		arrowImage = (ImageView) row.findViewById(R.id.arrow);
		mainBgImage = (ImageView) row.findViewById(R.id.mainbg);

		// The font test differs from the layout test: any value other than "en" gets the Arabic
		// font.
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
				String valueFromList = Titletextview.getText().toString();
				Intent intent = new Intent(contexts, VisitorInfoWebView.class);
				Bundle bundle = new Bundle();
				// English mode compares against English literals and every other mode against
				// Unicode-escaped labels, so the titles array must match the mode.
				if(languageMode.equalsIgnoreCase("en")){
				if (valueFromList.equalsIgnoreCase("About Sharjah")) {
					// Each match writes the literal label rather than the displayed text, so a
					// title that differs only in case still sends the exact-cased literal.
					bundle.putString("title", "About Sharjah");
					bundle.putString("language", "en");
				} else if (valueFromList
						.equalsIgnoreCase("Travel & Visa Info")) {
					bundle.putString("title", "Travel & Visa Info");
					bundle.putString("language", "en");
				} else if (valueFromList
						.equalsIgnoreCase("Hotels & Shopping")) {
					System.out.println("===========================");
					bundle.putString("title", "Hotels & Shopping");
					bundle.putString("language", "en");
				}
				// Runs after the whole chain, so a title that matches no label launches with an
				// empty bundle.
				intent.putExtras(bundle);
				contexts.startActivity(intent);
				}else{
					if (valueFromList.equalsIgnoreCase("\u0639\u0646 \u0627\u0644\u0634\u0627\u0631\u0642\u0629")) {
						bundle.putString("title", "\u0639\u0646 \u0627\u0644\u0634\u0627\u0631\u0642\u0629");
						bundle.putString("language", "ar");
					} else if (valueFromList
							.equalsIgnoreCase("\u0627\u0644\u0633\u0641\u0631 \u0648 \u0627\u0644\u062a\u0623\u0634\u064a\u0631\u0627\u062a")) {
						bundle.putString("title", "\u0627\u0644\u0633\u0641\u0631 \u0648 \u0627\u0644\u062a\u0623\u0634\u064a\u0631\u0627\u062a");
						bundle.putString("language", "ar");
					} else if (valueFromList
							.equalsIgnoreCase("\u0627\u0644\u0641\u0646\u0627\u062F\u0642 \u0648 \u0627\u0644\u062A\u0633\u0648\u0642")) {
						bundle.putString("title", "\u0627\u0644\u0641\u0646\u0627\u062F\u0642 \u0648 \u0627\u0644\u062A\u0633\u0648\u0642");
						bundle.putString("language", "ar");
					}
					// Same as the English branch: the activity starts even when no label matched.
					intent.putExtras(bundle);
					contexts.startActivity(intent);
					
				}
			}
		});
		return row;
	}
	
	

}
