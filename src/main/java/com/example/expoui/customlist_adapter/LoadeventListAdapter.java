/*
 * Lists events with their logo and name, and on a tap opens StaffLoginWebView on a survey or
 * exhibitor form URL for that event. The form type comes from keyValues, the label given at
 * construction. It is matched against English labels in "en" mode and Arabic labels in "ar" mode.
 * The event id and user name are percent-encoded into the query. Each row's logo is requested
 * twice, through ImageLoader and through the nested ImageDownloaderTask, which sets a 300x200
 * bitmap when its download succeeds.
 */
package com.example.expoui.customlist_adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fedorvlasov.lazylist.ImageLoader;
import com.telvelio.expo.EventlistGetterSetter;
import com.telvelio.expo.R;
import com.telvelio.expo.StaffLoginWebView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class LoadeventListAdapter extends BaseAdapter {

	Context context;
	String keyValues;
	String languageMode;
	ArrayList<EventlistGetterSetter> eventlistGetterSetters;
	String userNames;
	/**
	 * Shared by all rows and overwritten on every tap, so it holds only the last URL built.
	 */
	String loadurl;

	public LoadeventListAdapter(Context context,
			ArrayList<EventlistGetterSetter> eventlist, String keyValue,
			String userName, String languages) {
		this.context = context;
		eventlistGetterSetters = eventlist;
		keyValues = keyValue;
		userNames = userName;
		languageMode = languages;
	}

	@Override
	public int getCount() {
		return eventlistGetterSetters.size();
	}

	@Override
	public Object getItem(int position) {
		return eventlistGetterSetters.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final EventlistGetterSetter getterSetter = eventlistGetterSetters
				.get(position);

		Typeface eagleLight = Typeface.createFromAsset(context.getAssets(),
				"eaglelight.otf");

		Typeface font_arabic = Typeface.createFromAsset(context.getAssets(),
				"Byagut.ttf");

		View eventlistPageView;

		// Only "en", in any case, gets the English layout; any other mode uses the other layout.
		if (languageMode.equalsIgnoreCase("en")) {
			eventlistPageView = inflater.inflate(
					R.layout.loadevent_custom_list, parent, false);
		} else {
			eventlistPageView = inflater.inflate(
					R.layout.load_event_arabic_custom_list, parent, false);

		}
		final TextView EventNameText = (TextView) eventlistPageView
				.findViewById(R.id.EventName);
		ImageView EventIconImageview = (ImageView) eventlistPageView
				.findViewById(R.id.eventIcon);

		ImageView arrowView = (ImageView) eventlistPageView
				.findViewById(R.id.arrow);

		ImageView mainBgView = (ImageView) eventlistPageView
				.findViewById(R.id.mainbg);

		if (languageMode.equalsIgnoreCase("en")) {

			EventNameText.setTypeface(eagleLight);

		} else {

			EventNameText.setTypeface(font_arabic);

		}

		EventNameText.setText(getterSetter.getEventName());

		// Both loaders target the same ImageView, and whichever sets it last decides what shows;
		// the task only does so with a non-null bitmap. An exception from either is printed and
		// the row is still returned.
		try {
			ImageLoader imageLoader = new ImageLoader(context);
			imageLoader.DisplayImage(getterSetter.getEventLogo(),
					EventIconImageview);

			new ImageDownloaderTask(EventIconImageview)
					.execute(getterSetter.getEventLogo());

		} catch (Exception e) {
			e.printStackTrace();
		}

		eventlistPageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final String valueFromList = EventNameText.getText()
						.toString();

				// Uri.encode escapes reserved characters so the values cannot split the query
				// string. For example, an id "12&3" becomes "12%263" and a user "Ann Lee" becomes
				// "Ann%20Lee".
				String eventid = Uri.encode(getterSetter.getEventId());
				String user = Uri.encode(userNames);

				// Opens the survey form for this event in the web view
				Intent intent = new Intent(context, StaffLoginWebView.class);
				Bundle bundle = new Bundle();

				// A tap only acts when languageMode is "en" or "ar" in any case. Any other mode
				// builds no intent and the tap does nothing, even though the row still shows the
				// non-English layout.
				if (languageMode.equalsIgnoreCase("en")) {

					// The visitor survey label maps to form_type=survey_form and passes keyValues
					// and language; the exhibitor label maps to exhibitor_form and passes language
					// only. If keyValues matches neither label, the activity still starts, with an
					// empty bundle and no "loadurl".
					if (keyValues.equalsIgnoreCase("Event Visitor Survey")) {
						loadurl = "https://conferenceapp.example/dynamic_form_view.html?id=" + eventid + "&form_type=survey_form&language=en&user=" + user;
						bundle.putString("loadurl", loadurl);
						bundle.putString("keyValues", keyValues);
						bundle.putString("language", "en");

					} else if (keyValues.equalsIgnoreCase("Exhibitor Survey")) {
						loadurl = "https://conferenceapp.example/dynamic_form_view.html?id=" + eventid + "&form_type=exhibitor_form&language=en&user=" + user;
						bundle.putString("loadurl", loadurl);
						bundle.putString("language", "en");
					}
					intent.putExtras(bundle);
					context.startActivity(intent);

				} else if (languageMode.equalsIgnoreCase("ar")) {

					// Mirrors the English branch with language=ar in the URL. Here both form types
					// carry "keyValues", and neither puts a "language" extra.
					if (keyValues.equalsIgnoreCase("مسح زوار الحدث")) {
						loadurl = "https://conferenceapp.example/dynamic_form_view.html?id=" + eventid + "&form_type=survey_form&language=ar&user=" + user;
						bundle.putString("loadurl", loadurl);
						bundle.putString("keyValues", keyValues);

					} else if (keyValues.equalsIgnoreCase("مسح العارضين")) {
						loadurl = "https://conferenceapp.example/dynamic_form_view.html?id=" + eventid + "&form_type=exhibitor_form&language=ar&user=" + user;
						bundle.putString("loadurl", loadurl);
						bundle.putString("keyValues", keyValues);
					}
					intent.putExtras(bundle);
					context.startActivity(intent);

				}

			}
		});

		return eventlistPageView;
	}

	private class ImageDownloaderTask extends AsyncTask<String, Void, Bitmap> {
		private Bitmap ScaledBitmaps = null;
		ImageView view;

		public ImageDownloaderTask(ImageView view) {
			this.view = view;
		}

		@Override
		protected Bitmap doInBackground(String... params) {

			try {
				URL Url = new URL(params[0]);
				URLConnection tc = Url.openConnection();
				InputStream ins = tc.getInputStream();

				BitmapFactory.Options options = new BitmapFactory.Options();

				// The decoder rounds 6 down to 4, so each side shrinks fourfold before the fixed
				// 300x200 scaling below stretches the bitmap to that size.
				options.inSampleSize = 6;

				Bitmap preview_bitmap = BitmapFactory.decodeStream(ins, null,
						options);
				ins.close();

				ScaledBitmaps = Bitmap.createScaledBitmap(preview_bitmap, 300,
						200, true);

			} catch (Exception e) {

			}

			// Any failure, such as a malformed URL or a null decode, is swallowed silently. The
			// caller then sees only null and the view keeps its current image.
			return ScaledBitmaps;

		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// Cancellation discards the bitmap, so a cancelled task leaves the view as it was.
			if (isCancelled()) {
				result = null;
			}

			if (result != null

			)

			{
				view.setImageBitmap(result);
			}

		}

	}

}
