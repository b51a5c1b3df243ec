/*
 * Builds one row per news item, picking the English or the other layout and title font from the
 * language mode. It loads the item's icon through ImageLoader and opens NewsDetails with the
 * item's title, description and icon URL when the row is tapped. The adapter keeps the caller's
 * list by reference, so its count and items follow that list on every call. A nested AsyncTask can
 * download and shrink an image off the main thread, then set it on an ImageView when it finishes.
 */
package com.example.expoui.customlist_adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fedorvlasov.lazylist.ImageLoader;
import com.telvelio.expo.NewsDetails;
import com.telvelio.expo.NewsListDataHandler;
import com.telvelio.expo.R;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class Latest_News_List_Aapter extends BaseAdapter {

	private Context context;
	String languageMode;
	ArrayList<NewsListDataHandler> newsListDataHandlers;

	public Latest_News_List_Aapter(Context context,
			ArrayList<NewsListDataHandler> newsListDataHandler, String mode) {
		this.context = context;
		this.newsListDataHandlers = newsListDataHandler;
		this.languageMode = mode;
	}

	@Override
	public int getCount() {
		return newsListDataHandlers.size();
	}

	@Override
	public Object getItem(int position) {
		return newsListDataHandlers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Typeface eagleLight = Typeface.createFromAsset(context.getAssets(),
				"eaglelight.otf");
		final NewsListDataHandler getterSetter = newsListDataHandlers
				.get(position);
		Typeface font_arabic = Typeface.createFromAsset(context.getAssets(),
				"Byagut.ttf");
		View newsListviewPageView;

		// Only "en", in any letter case, picks the English layout; every other mode, including an
		// unrecognised one, gets the other layout.
		if (languageMode.equalsIgnoreCase("en")) {
			newsListviewPageView = inflater.inflate(
					R.layout.latest_news_custom_list, parent, false);
		} else {
			newsListviewPageView = inflater.inflate(
					R.layout.latest_news_arabic_custom_list, parent, false);
		}

		final TextView NewsNameText = (TextView) newsListviewPageView
				.findViewById(R.id.NewsName);
		NewsNameText.setTypeface(eagleLight);

		ImageView NewsIconImageview = (ImageView) newsListviewPageView
				.findViewById(R.id.NewsIcon);

		ImageView arrowView = (ImageView) newsListviewPageView
				.findViewById(R.id.arrow);

		ImageView mainBgView = (ImageView) newsListviewPageView
				.findViewById(R.id.mainbg);

		// This repeats the layout test above, so the font always matches the chosen layout.
		if (languageMode.equalsIgnoreCase("en")) {

			NewsNameText.setTypeface(eagleLight);
			NewsNameText.setText(getterSetter.getNewsTitle());
		} else {

			NewsNameText.setTypeface(font_arabic);
			NewsNameText.setText(getterSetter.getNewsTitle());

		}

		// A failure while starting the icon load is printed and swallowed, so the row is still
		// returned with its title.
		try {
			ImageLoader imageLoader = new ImageLoader(context);
			imageLoader.DisplayImage(getterSetter.getNewsIconUrl(),
					NewsIconImageview);
		} catch (Exception e) {
			e.printStackTrace();
		}

		newsListviewPageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent goNewsDetails = new Intent(context, NewsDetails.class);
				// These bundle keys are the contract with the receiving activity; renaming one
				// here means its value arrives under a different key.
				Bundle bundle = new Bundle();
				bundle.putString("title", getterSetter.getNewsTitle());
				bundle.putString("description", getterSetter.getNewsDescription());
				bundle.putString("logo", getterSetter.getNewsIconUrl());
				goNewsDetails.putExtras(bundle);
				context.startActivity(goNewsDetails);

			}
		});

		return newsListviewPageView;
	}

	/**
	 * Background Async Task to Download Image
	 * */
	private class ImageDownloaderTask extends AsyncTask<String, Void, Bitmap> {
		/**
		 * Stays null if any step of the download throws, and that null is what onPostExecute
		 * receives.
		 */
		private Bitmap ScaledBitmaps = null;
		ImageView view;

		public ImageDownloaderTask(ImageView view) {
			this.view = view;
		}

		/**
		 * Downloading file in background thread
		 * */
		@Override
		protected Bitmap doInBackground(String... params) {

			try {
				URL Url = new URL(params[0]);
				URLConnection tc = Url.openConnection();
				InputStream ins = tc.getInputStream();

				BitmapFactory.Options options = new BitmapFactory.Options();

				// The decoder rounds inSampleSize down to a power of two, so 6 acts as 4: a
				// 1200x800 image decodes to 300x200 pixels.
				options.inSampleSize = 6;

				Bitmap preview_bitmap = BitmapFactory.decodeStream(ins, null,
						options);

				// The result is always exactly 300x200 whatever the source shape. A 4000x3000
				// photo decodes at 1000x750 and is squeezed from 4:3 to 3:2. If decodeStream
				// returns null, this call throws and the catch leaves the result null.
				ScaledBitmaps = Bitmap.createScaledBitmap(preview_bitmap, 300,
						200, true);
				preview_bitmap.recycle();

			} catch (Exception e) {
				e.printStackTrace();

			}

			return ScaledBitmaps;

		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// A cancelled task never touches the view, even when its download completed.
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
