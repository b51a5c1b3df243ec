/*
 * Builds menu rows from two parallel arrays: a title and an icon resource for each position.
 * getView inflates a new row on every call, sets the title in the eaglelight font and sets the
 * icon. It also attaches a click listener that reads the title back from the TextView and compares
 * it, ignoring case, with fixed labels to choose which activity to start.
 */
package com.example.expoui.customlist_adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvelio.expo.MediaCorner;
import com.telvelio.expo.R;
import com.telvelio.expo.SocialMedia;
import com.telvelio.expo.VisitorInfo;

public class More_List_Adapter extends BaseAdapter{
	Context contexts;
	/**
	 * getCount takes the row count from this array, so icons must hold at least as many entries or
	 * icons[position] throws ArrayIndexOutOfBoundsException.
	 */
	String[] titles;
	int[] icons;
	public More_List_Adapter(Context context, String[] title, int[] icon) {
		contexts=context;
		titles=title;
		icons=icon;
		}

	@Override
	public int getCount() {
		
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		
		// Returns the position itself, boxed as an Integer, rather than a data object; getItemId
		// returns the same number.
		return position;
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView Titletextview;
		 ImageView icon;
		 ImageView arrowImage;
		 ImageView mainBgImage;
		LayoutInflater inflater=(LayoutInflater) contexts.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Typeface eagleLight = Typeface.createFromAsset(contexts.getAssets(), "eaglelight.otf");
		Typeface font_arabic = Typeface.createFromAsset(contexts.getAssets(), "Byagut.ttf");
		View row = inflater.inflate(R.layout.more_custom_list, parent, false);
		Titletextview = (TextView) row.findViewById(R.id.title);
		icon = (ImageView) row.findViewById(R.id.icon);
		arrowImage = (ImageView) row.findViewById(R.id.arrow);
		mainBgImage=(ImageView)row.findViewById(R.id.mainbg);
		Titletextview.setTypeface(eagleLight);
		Titletextview.setText(titles[position]);
		icon.setImageResource(icons[position]);
		row.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Matching uses the rendered text, so the titles array must contain these labels
				// (case ignored) for navigation to happen. A title that matches no label starts
				// nothing.
				String valueFromList = Titletextview.getText().toString();
				if (valueFromList.equalsIgnoreCase("Media Corner")) {
					Intent goMediaCorner=new Intent(contexts,MediaCorner.class);
					contexts.startActivity(goMediaCorner);
					}
				else if (valueFromList.equalsIgnoreCase("Visitor Info")) {
					Intent goVisitor=new Intent(contexts,VisitorInfo.class);
					contexts.startActivity(goVisitor);
				}
				else if (valueFromList.equalsIgnoreCase("Social Media")) {
					
					Intent goSocial=new Intent(contexts,SocialMedia.class);
					contexts.startActivity(goSocial);
					
				}
				else if (valueFromList.equalsIgnoreCase("Staff Login")) {
					
					
				}
				
			}
		});
		return row;
	}

}
