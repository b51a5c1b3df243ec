/*
 * Shows a list of videos, one row per title, with an icon fetched by URL, and opens VideoPlayer
 * with the row's title and URL when a row is tapped. The three lists are read at the same
 * position, so videoUrl and videoIcon need at least as many entries as videoTitle, whose size sets
 * the row count. Each getView call inflates a new row in the English or Arabic layout, chosen by
 * languageMode. The nested task downloads an image off the main thread, decodes it at reduced size
 * and sets it on its ImageView.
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
import com.telvelio.expo.VideoPlayer;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class EventVideoListAdapter extends BaseAdapter {
	Context context;
	ArrayList<String> videoTitle;
	ArrayList<String> videoUrl;
	ArrayList<String> videoIcon;
	
	/**
	 * These views are reassigned on every getView call, so they hold only the views of the row
	 * built last.
	 */
	TextView title;
	ImageView icon,arrow;
	String languageMode;
	/**
	 * The lists are stored as given, so later changes the caller makes to them appear on the next
	 * getView. languageMode must not be null, because equalsIgnoreCase is called on it.
	 */
	public EventVideoListAdapter(Context context,ArrayList<String> videoTitle,ArrayList<String> videoUrl,ArrayList<String> videoIcon,String languageMode) {
		this.videoTitle = videoTitle;
		this.videoUrl = videoUrl;
		this.videoIcon = videoIcon;
		this.context = context;
		this.languageMode = languageMode;
	}
	@Override
	public int getCount() {
		return videoTitle.size();
	}

	@Override
	public Object getItem(int position) {
		return videoTitle.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so it does not stay with an item if the lists are
		// reordered.
		return position;
	}
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The font is loaded from assets again on every row.
		Typeface eagleLight = Typeface.createFromAsset(context.getAssets(), "eaglelight.otf");
		// Only "en", in any case, picks the English layout and font; any other value gets the
		// Arabic layout with its default typeface. The recycled view passed in is ignored, so
		// every row is inflated fresh.
		if(languageMode.equalsIgnoreCase("en")){
		 view = inflater.inflate(R.layout.video_gallery_custom_list,
				parent, false);
		 }else{
			 view = inflater.inflate(R.layout.video_gallery_arabic_custom_list,
						parent, false); 
		 }
		
		title =(TextView)view.findViewById(R.id.MoreVideoName);
		if(languageMode.equalsIgnoreCase("en")){
			title.setTypeface(eagleLight);
		}
		icon=(ImageView)view.findViewById(R.id.moreVideoIcon);
		arrow=(ImageView)view.findViewById(R.id.arrow);
		
		title.setText(videoTitle.get(position));
		
		// If building the loader or starting the load throws, the trace is printed and the row is
		// still returned, without an icon.
		try {
			ImageLoader imageLoader = new ImageLoader(context);
			imageLoader.DisplayImage(videoIcon.get(position), icon);

		} catch (Exception e2) {
			e2.printStackTrace();
		}
			// position is final so that the listener reads this row's entries when it is clicked.
			view.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent videoplayer=new Intent(context,VideoPlayer.class);
					// The bundle carries two extras, "title" and "url", taken from the same
					// position.
					Bundle videoBundle=new Bundle();
					videoBundle.putString("title", videoTitle.get(position));
					videoBundle.putString("url", videoUrl.get(position));
					videoplayer.putExtras(videoBundle);
					context.startActivity(videoplayer);
				}
			});
		
		return view;
	}
/**
 * Loads one image URL in the background and puts the result on the ImageView given to the
 * constructor.
 */
private class ImageDownloaderTask extends AsyncTask<String, Void, Bitmap> {
		
		ImageView view;
		private Bitmap ScaledBitmaps = null;
		
		
		public ImageDownloaderTask(ImageView imageView) {
			view=imageView;
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			try {
				URL aURL = new URL(params[0]);
				URLConnection conn = aURL.openConnection();
				InputStream is = conn.getInputStream();
				 
				BitmapFactory.Options options=new BitmapFactory.Options();
				 // The decoder rounds a sample size down to a power of two, so 6 acts as 4. For
				 // example, a 1800x1200 image decodes to 450x300 and is then scaled to 300x200.
				 options.inSampleSize = 6;
				 Bitmap bitMaps = BitmapFactory.decodeStream(is, null, options);
				 // The output is always 300x200, whatever the source's aspect ratio. If
				 // decodeStream returns null, this call throws, and the catch below leaves
				 // ScaledBitmaps null.
				 ScaledBitmaps = Bitmap.createScaledBitmap(bitMaps, 300, 200,true);
				 
			} catch (Exception ex) {
			}
 
			// Any failure while opening, reading or decoding ends here with null.
			return ScaledBitmaps;
		}
 
		@Override
		protected void onPostExecute(Bitmap result) {
			// A cancelled task is treated like a failed one, and a null result leaves the image
			// unchanged.
			if (isCancelled()) {
				result = null;
			}
			if (result != null) {
				view.setImageBitmap(result);
			}
		}
	}
}
