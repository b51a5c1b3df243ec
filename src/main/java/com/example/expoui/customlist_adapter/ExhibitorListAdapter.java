/*
 * Shows exhibitor rows of company name, industry category and booth. All three are read from
 * separate lists at the same position, so the category and booth lists need at least as many
 * entries as the company-name list, which sets the row count. Each getView call inflates a new
 * English or Arabic row and sets a font on six TextViews. In English only the three views whose
 * ids end in 1 get the row's text; in any other mode both sets do.
 */
package com.example.expoui.customlist_adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvelio.expo.R;

import java.util.ArrayList;

public class ExhibitorListAdapter extends BaseAdapter{
	/**
	 * These six views are reassigned on every getView call and hold only the row built last.
	 */
	private TextView ExhibitorCompanyName1, ExhibitorCategory1, ExhibitorBooth1;
	private TextView ExhibitorCompanyName, ExhibitorCategory, ExhibitorBooth;
	private Context contexts;
	ArrayList<String> exhibitorCompanyName;
	ArrayList<String> exhibitorIndustryCategory;
	ArrayList<String> exhibitorBooth;
	String languageMode;
	/**
	 * The lists are stored as given, and languageMode must be non-null because equalsIgnoreCase is
	 * called on it.
	 */
	public ExhibitorListAdapter(Context context,ArrayList<String> exhibitorCompanyName, 
			ArrayList<String> exhibitorIndustryCategory, ArrayList<String> exhibitorBooth, String languageMode) {
		this.contexts = context;
		this.exhibitorCompanyName = exhibitorCompanyName;
		this.exhibitorIndustryCategory = exhibitorIndustryCategory;
		this.exhibitorBooth = exhibitorBooth;
		this.languageMode = languageMode;
	}

	@Override
	public int getCount() {
		return exhibitorCompanyName.size();	
	}

	@Override
	public Object getItem(int position) {
		return exhibitorCompanyName.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so it does not follow an exhibitor if the lists are reordered.
		return position;
	}
	Typeface eagleLight;
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) contexts
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Both fonts are loaded from assets for every row, even though only one of them is
		// applied.
		eagleLight = Typeface.createFromAsset(contexts.getAssets(), "eaglelight.otf");
		Typeface font_arabic = Typeface.createFromAsset(contexts.getAssets(), "Byagut.ttf");
		// Only "en", in any case, picks the English layout; any other value picks the Arabic one.
		// The recycled view argument is replaced, not reused.
		if(languageMode.equalsIgnoreCase("en")){
			view = inflater.inflate(R.layout.exhibitors_custom_list,
					parent, false);
		}else{
			view = inflater.inflate(R.layout.exhibitors_custom_arabic_list,
					parent, false);
		}
		
		// The views whose ids end in 1 get text in both language modes.
		ExhibitorCompanyName1=(TextView)view.findViewById(R.id.companyname1);
		ExhibitorCategory1=(TextView)view.findViewById(R.id.category1);
		ExhibitorBooth1=(TextView)view.findViewById(R.id.booth1);
		
		// The plain-id views get text only in Arabic mode; in English they keep the layout's text.
		ExhibitorCompanyName=(TextView)view.findViewById(R.id.companyname);
		ExhibitorCategory=(TextView)view.findViewById(R.id.category);
		ExhibitorBooth=(TextView)view.findViewById(R.id.booth);
		
		// These setText calls run before the language branch, so in Arabic mode the same text ends
		// up in both sets of views.
		ExhibitorCompanyName1.setText(exhibitorCompanyName.get(position));
		ExhibitorCategory1.setText(exhibitorIndustryCategory.get(position));
		ExhibitorBooth1.setText(exhibitorBooth.get(position));
		
		// In English all six views get eagleLight, including the three whose text is left as the
		// layout's.
		if(languageMode.equalsIgnoreCase("en")){
			ExhibitorCompanyName1.setTypeface(eagleLight);
			ExhibitorCategory1.setTypeface(eagleLight);
			ExhibitorBooth1.setTypeface(eagleLight);
			
			ExhibitorCompanyName.setTypeface(eagleLight);
			ExhibitorCategory.setTypeface(eagleLight);
			ExhibitorBooth.setTypeface(eagleLight);
			
		}else{
			// In Arabic mode the plain-id views also get this row's text, and all six use
			// font_arabic.
			ExhibitorCompanyName.setText(exhibitorCompanyName.get(position));
			ExhibitorCategory.setText(exhibitorIndustryCategory.get(position));
			ExhibitorBooth.setText(exhibitorBooth.get(position));
			
			ExhibitorCompanyName1.setTypeface(font_arabic);
			ExhibitorCategory1.setTypeface(font_arabic);
			ExhibitorBooth1.setTypeface(font_arabic);
			
			ExhibitorCompanyName.setTypeface(font_arabic);
			ExhibitorCategory.setTypeface(font_arabic);
			ExhibitorBooth.setTypeface(font_arabic);
		}
		
		return view;
	}

	

}
