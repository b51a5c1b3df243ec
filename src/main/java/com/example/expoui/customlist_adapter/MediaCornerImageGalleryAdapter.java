/*
 * Lists image galleries, one row per gallery with its title and icon, choosing layout and font
 * from the language mode. Tapping a row hands that gallery's full list of image URLs to
 * MediaCornerImageGalleryViewer, or shows a short toast when the list is empty. Icons load through
 * ImageLoader. The nested ImageDownloaderTask downloads, shrinks and sets an image on a given
 * ImageView when it is executed.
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
import android.widget.Toast;

import com.fedorvlasov.lazylist.ImageLoader;
import com.telvelio.expo.MediaCornerImageGalleryDataHandler;
import com.telvelio.expo.MediaCornerImageGalleryViewer;
import com.telvelio.expo.R;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class MediaCornerImageGalleryAdapter extends BaseAdapter {
	private Context context;
	String languageMode;
	/**
	 * Held by reference, so getCount and getItem reflect the caller's list at each call.
	 */
	ArrayList<MediaCornerImageGalleryDataHandler> mediaCornerImageGalleryDataHandlers;

	public MediaCornerImageGalleryAdapter(Context context,
			ArrayList<MediaCornerImageGalleryDataHandler> mediaImagelist,
			String languagemode) {
		this.context = context;
		mediaCornerImageGalleryDataHandlers = mediaImagelist;
		this.languageMode = languagemode;
	}

	@Override
	public int getCount() {
		return mediaCornerImageGalleryDataHandlers.size();
	}

	@Override
	public Object getItem(int position) {
		return mediaCornerImageGalleryDataHandlers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final MediaCornerImageGalleryDataHandler getterSetter = mediaCornerImageGalleryDataHandlers
				.get(position);

		Typeface eagleLight = Typeface.createFromAsset(context.getAssets(),
				"eaglelight.otf");
		Typeface font_arabic = Typeface.createFromAsset(context.getAssets(),
				"Byagut.ttf");

		View galleryListviewPageView;

		// "en" in any case selects the English layout; every other mode falls to the alternate
		// one.
		if (languageMode.equalsIgnoreCase("en")) {

			galleryListviewPageView = inflater.inflate(
					R.layout.press_release_custom_list, parent, false);
		} else {

			galleryListviewPageView = inflater.inflate(
					R.layout.press_release_arabic_custom_list, parent, false);
		}

		final TextView PressNameText = (TextView) galleryListviewPageView
				.findViewById(R.id.PressName);
		
		// Uses the same test as the layout choice, so font and layout stay paired.
		if (languageMode.equalsIgnoreCase("en")) {

			PressNameText.setTypeface(eagleLight);

		} else {

			PressNameText.setTypeface(font_arabic);

		}
		

		ImageView PressIconImageview = (ImageView) galleryListviewPageView
				.findViewById(R.id.PressIcon);

		ImageView arrowView = (ImageView) galleryListviewPageView
				.findViewById(R.id.arrow);

		ImageView mainBgView = (ImageView) galleryListviewPageView
				.findViewById(R.id.mainbg);

		PressNameText.setText(getterSetter.getImagetitle());

		// If starting the icon load throws, the error is printed and the row still shows its
		// title.
		try {

			ImageLoader imageLoader = new ImageLoader(context);
			imageLoader.DisplayImage(getterSetter.getImageIcon(),
					PressIconImageview);
		} catch (Exception e) {
			e.printStackTrace();
		}

		galleryListviewPageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The URL list is read when the row is tapped, not when it is built.
				ArrayList<String> galleryUrl = getterSetter.getImageUrl();
				Intent goGalleryViewer = new Intent(context,
						MediaCornerImageGalleryViewer.class);
				Bundle bundle = new Bundle();
				// The viewer only opens with at least one URL; a gallery with 0 URLs shows "No
				// images to display" instead.
				if(galleryUrl.size()> 0)
				{
					bundle.putStringArrayList("galleryUrl", galleryUrl);
					goGalleryViewer.putExtras(bundle);
					context.startActivity(goGalleryViewer);
				}else
				{
					Toast.makeText(context, "No images to display", Toast.LENGTH_SHORT).show();
				}
			}
		});

		return galleryListviewPageView;
	}

	/**
	 * Background Async Task to Download Image
	 * */
	private class ImageDownloaderTask extends AsyncTask<String, Void, Bitmap> {
		/**
		 * Remains null when any download or decode step throws, which onPostExecute treats as
		 * nothing to show.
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

				// The decoder rounds 6 down to 4; an 800x600 source decodes to 200x150 before the
				// fixed scaling.
				options.inSampleSize = 6;

				Bitmap preview_bitmap = BitmapFactory.decodeStream(ins, null,
						options);

				// The bitmap is always stretched to exactly 300x200, so a 200x150 decode goes from
				// 4:3 to 3:2.
				ScaledBitmaps = Bitmap.createScaledBitmap(preview_bitmap, 300,
						200, true);

			} catch (Exception e) {
				e.printStackTrace();

			}

			return ScaledBitmaps;

		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// A cancelled task discards its bitmap and leaves the view untouched.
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
