/*
 * Turns a list of press-release data objects into rows whose layout depends on the language code
 * given at construction: "en" selects the English layout and "ar" the Arabic one, and "ar" also
 * gets the Arabic font. Each row's icon is fetched from the item's icon URL through the lazy-list
 * ImageLoader. Clicking a row removes duplicates from the item's gallery URL list in place, then
 * sends the title, description, logo and gallery list to the details activity in a Bundle. A
 * private AsyncTask class can download a URL, decode it at a reduced sample size, scale it to
 * 300x200 and set it on an ImageView.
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
import com.telvelio.expo.PressReleaseDataHandler;
import com.telvelio.expo.PressReleaseDetails;
import com.telvelio.expo.R;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;

public class PressReleaseListAdapter extends BaseAdapter {

	/**
	 * Kept as a field, so each getView call overwrites it; the value returned is whatever row was
	 * last assigned.
	 */
	View row = null;
	private Context context;

	ArrayList<PressReleaseDataHandler> pressReleaseDataHandlers;
	String languageMode;

	public PressReleaseListAdapter(Context context,ArrayList<PressReleaseDataHandler> pressReleaseDataHandlers,String languageMode) {

		this.context = context;
		this.pressReleaseDataHandlers=pressReleaseDataHandlers;
		this.languageMode=languageMode;

	}

	@Override
	public int getCount() {

		return pressReleaseDataHandlers.size();
	}

	@Override
	public Object getItem(int position) {

		return pressReleaseDataHandlers.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TextView PressNameText;
		ImageView PressIconImageview;
		ImageView arrowImage;
		ImageView mainBgImage;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Final so the click listener captures this position's item instead of reading the list
		// again at click time.
		final PressReleaseDataHandler getterSetter = pressReleaseDataHandlers.get(position);

		Typeface eagleLight = Typeface.createFromAsset(context.getAssets(),
                "eaglelight.otf");
        Typeface font_arabic = Typeface.createFromAsset(context.getAssets(),
    			"Byagut.ttf");

        // The two mode checks are independent, so only "en" or "ar" (case ignored) inflates a
        // layout; the font is chosen separately below.
        if(languageMode.equalsIgnoreCase("en")){

        	row = inflater.inflate(R.layout.press_release_custom_list, parent,
        			false);

		}
        if(languageMode.equalsIgnoreCase("ar")){

        	row = inflater.inflate(R.layout.press_release_arabic_custom_list, parent,
        			false);

		}
		PressNameText = (TextView) row.findViewById(R.id.PressName);
		PressIconImageview = (ImageView) row.findViewById(R.id.PressIcon);
		arrowImage = (ImageView) row.findViewById(R.id.arrow);
		mainBgImage = (ImageView) row.findViewById(R.id.mainbg);

		// Any mode other than "ar" gets the Latin font here, including "en".
		if(languageMode.equalsIgnoreCase("ar")){

			PressNameText.setTypeface(font_arabic);

		} else{
			PressNameText.setTypeface(eagleLight);

		}


		PressNameText.setText(getterSetter.getPressReleaseTitle());

		try{

			// A new ImageLoader is built for each row. Exceptions from building it or from
			// DisplayImage are printed and swallowed, so the row is still returned with its title.
			ImageLoader imageLoader = new ImageLoader(context);
        	imageLoader.DisplayImage(getterSetter.getPressReleaseIcon(),PressIconImageview);


		}catch(Exception e){
			e.printStackTrace();
		}

		row.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				ArrayList<String> galleryUrl = getterSetter.getPressReleaseGalleryUrl();

				// Remove duplicate gallery URLs
				HashSet<String> hashSet = new LinkedHashSet<String>(galleryUrl);
				// LinkedHashSet keeps first-seen order, so [a, b, a, c] becomes [a, b, c].
				// Clearing and refilling rewrites the handler's own list, so the change stays for
				// later clicks.
				galleryUrl.clear();
				galleryUrl.addAll(hashSet);
				
			    Intent intent=new Intent(context,PressReleaseDetails.class);
				Bundle bundle=new Bundle();
				bundle.putString("title", getterSetter.getPressReleaseTitle());
				bundle.putString("description", getterSetter.getPressReleaseDescription());
				bundle.putString("logo", getterSetter.getPressReleaseIcon());
				// putStringArrayList needs an ArrayList, which is why the original list is
				// refilled instead of the set being passed.
				bundle.putStringArrayList("galleryUrl", galleryUrl);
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

				// The decoder rounds inSampleSize down to a power of two, so 6 acts as 4; for
				// example, a 1200x800 image decodes to 300x200.
				options.inSampleSize = 6;

				Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null,
						options);

				// Forces exactly 300x200 whatever the aspect ratio. If decodeStream returned null,
				// this call throws, the catch prints it, and null is returned.
				ScaledBitmaps = Bitmap.createScaledBitmap(bitmap, 300, 200, true);

			} catch (Exception e) {
				e.printStackTrace();

			}

			return ScaledBitmaps;
		}

		@Override
		protected void onPostExecute(Bitmap result) {

			// A cancelled task drops its result, so nothing is bound to the view.
			if (isCancelled()) {
				result = null;
			}

			if (result != null) {

				view.setImageBitmap(result);
			}

		}

	}
	

}
