/*
 * Shows a name and a phone number for each entry of two parallel lists, and dials the tapped
 * number with an ACTION_CALL intent.
 */
package com.example.expoui.customlist_adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvelio.expo.R;

import java.util.ArrayList;

public class CallListAdapter extends BaseAdapter {

	Context contexts;
	/**
	 * The count comes from phoneNumber, so phoneNumberName must hold at least as many entries.
	 */
	ArrayList<String>phoneNumber,phoneNumberName;
	
	public CallListAdapter(Context context,ArrayList<String>phoneNumbers,ArrayList<String>phoneNumberNames) {
		contexts = context;
		this.phoneNumber=phoneNumbers;
		this.phoneNumberName=phoneNumberNames;
	}

	@Override
	public int getCount() {
		return phoneNumber.size();
	}

	@Override
	public Object getItem(int position) {
		// Each item is the number string itself.
		return phoneNumber.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater)contexts. 
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		
		View row = inflater.inflate(R.layout.call_list_cell, parent, false);
		final TextView phonenumber =(TextView)row.findViewById(R.id.phoneNumberTextView);
		TextView phoneNumberNameTextView = (TextView) row.findViewById(R.id.phoneNumberNameTextView);
		
		final Typeface eagleLight = Typeface.createFromAsset(contexts.getAssets(),
				"eaglelight.otf");
		phoneNumberNameTextView.setText(phoneNumberName.get(position));
		phonenumber.setText(phoneNumber.get(position));
		
		phoneNumberNameTextView.setTypeface(eagleLight);
		
		row.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reads the number back from its TextView, so the displayed text is what gets
				// dialled.
				String valueFromList = phonenumber.getText().toString();
				makeCall(valueFromList);
			}
		});
		
		return row;
	}

	private void makeCall(String phoneNumber) {
	    // A number such as "123" becomes the URI tel:123. If no activity handles the intent, the
	    // exception is swallowed and the tap has no visible effect.
	    try {
	        Intent callIntent = new Intent(Intent.ACTION_CALL);
	        callIntent.setData(Uri.parse("tel:" + phoneNumber));
	        contexts.startActivity(callIntent);
	    } catch (ActivityNotFoundException activityException) {

	    }
	}
	
}
