/*
 * Turns a list of video data objects into rows holding a title, a thumbnail and an arrow. It uses
 * the English layout and eaglelight font when languageMode is "en" (case ignored) and the Arabic
 * layout and font otherwise. Thumbnails load through ImageLoader from each item's image URL.
 * Clicking a row starts the video player with the item's title and link as the "title" and "url"
 * extras. A private AsyncTask class can download an image, decode it at a reduced sample size,
 * scale it to 300x200 and set it on an ImageView.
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
import com.telvelio.expo.R;
import com.telvelio.expo.VideoListDataHandler;
import com.telvelio.expo.VideoPlayer;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class Video_List_Adapter extends BaseAdapter {

	ArrayList<VideoListDataHandler> videoListDataHandlers;

	Context context;
	/**
	 * These view fields are reassigned on every getView call, so they only point at the most
	 * recently built row; click handling relies on the captured videoHandler instead.
	 */
	TextView title;

	ImageView icon;
	ImageView arrow;
	Bitmap bitmap;
	String languageMode;

	public Video_List_Adapter(Context context, ArrayList<VideoListDataHandler> videoListDataHandlers,String languageMode) {
		this.videoListDataHandlers=videoListDataHandlers;
		this.context = context;
		this.languageMode=languageMode;
	}

	@Override
	public int getCount() {

		return videoListDataHandlers.size();
	}

	@Override
	public Object getItem(int position) {

		return videoListDataHandlers.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row;
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Final so the click listener captures this position's item.
		final VideoListDataHandler videoHandler = videoListDataHandlers.get(position);
		final Typeface eagleLight = Typeface.createFromAsset(context
				.getAssets(), "eaglelight.otf");
		final Typeface font_arabic = Typeface.createFromAsset(context.getAssets(),
    			"Byagut.ttf");

		// Any languageMode other than "en" gets the Arabic layout here, and the same test picks
		// the font below.
		if(languageMode.equalsIgnoreCase("en")){

			 row = inflater.inflate(R.layout.video_gallery_custom_list,
					parent, false);

		}else{

			row = inflater.inflate(R.layout.video_gallery_arabic_custom_list,
					parent, false);

		}
		
		title = (TextView) row.findViewById(R.id.MoreVideoName);
		icon = (ImageView) row.findViewById(R.id.moreVideoIcon);
		arrow = (ImageView) row.findViewById(R.id.arrow);
		
		
		if(languageMode.equalsIgnoreCase("en")){

			title.setTypeface(eagleLight);

		}else{

			title.setTypeface(font_arabic);

		}
		
		title.setText(videoHandler.getVideoTitle());

		// Load errors are printed and swallowed so the row is still returned with its title.
		try{

		ImageLoader imageLoader = new ImageLoader(context);
    	imageLoader.DisplayImage(videoHandler.getVideoImage(),icon);


		}catch(Exception e){
			e.printStackTrace();
		}

		row.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The receiving activity must read the same "title" and "url" keys written here.
				Intent intent = new Intent(context, VideoPlayer.class);
				Bundle bundle = new Bundle();
				bundle.putString("title", videoHandler.getVideoTitle());
				bundle.putString("url", videoHandler.getYouTubeLink());
				intent.putExtras(bundle);
				context.startActivity(intent);
				
			}
		});

		return row;

	}
	
	// Downloads an image and binds it into the ImageView
		private class ImageDownloaderTask extends AsyncTask<String, Void, Bitmap> {
			ImageView view;
			private Bitmap ScaledBitmaps = null;

			public ImageDownloaderTask(ImageView imageView) {
				view = imageView;
			}

			@Override
			protected Bitmap doInBackground(String... params) {
				try {

					URL Url = new URL(params[0]);
					URLConnection urlConnection = Url.openConnection();

					InputStream inputStream = urlConnection.getInputStream();

					BitmapFactory.Options options = new BitmapFactory.Options();

					// The decoder rounds 6 down to 4, so each side shrinks about fourfold before
					// the fixed scaling below.
					options.inSampleSize = 6;

					Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null,
							options);

					// Forces exactly 300x200. A null decode throws here and is caught, leaving
					// ScaledBitmaps null.
					ScaledBitmaps = Bitmap.createScaledBitmap(bitmap, 300, 200, true);

				} catch (Exception e) {
					e.printStackTrace();

				}

				return ScaledBitmaps;
			}

			@Override
			protected void onPostExecute(Bitmap result) {

				// A cancelled task drops its result, so the view keeps whatever it already shows.
				if (isCancelled()) {
					result = null;
				}

				if (result != null) {

					view.setImageBitmap(result);
				}

			}

		}

}
