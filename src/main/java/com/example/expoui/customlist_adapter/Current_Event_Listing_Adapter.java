/*
 * Lists EventlistGetterSetter events with an English layout and font when languageMode is "en",
 * and the Arabic ones otherwise. Each row shows the event name, date, start–end time, category and
 * location, and the logo is loaded through ImageLoader. Rows are rebuilt on each getView call, and
 * their tap listener does nothing. A nested AsyncTask downloads a bitmap from a URL in the
 * background, scales it, and sets it on an ImageView on the main thread.
 */
package com.example.expoui.customlist_adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fedorvlasov.lazylist.ImageLoader;
import com.telvelio.expo.AutoFitTextView;
import com.telvelio.expo.EventlistGetterSetter;
import com.telvelio.expo.R;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class Current_Event_Listing_Adapter extends BaseAdapter {

    private Context context;
    ArrayList<EventlistGetterSetter> currentEventDataHandlers;
    String languageMode;

    public Current_Event_Listing_Adapter(Context context, ArrayList<EventlistGetterSetter> currentEventDataHandlers, String languageMode) {
        this.context = context;
        this.currentEventDataHandlers = currentEventDataHandlers;
        this.languageMode = languageMode;
    }

    @Override
    public int getCount() {
        return currentEventDataHandlers.size();
    }

    @Override
    public Object getItem(int position) {
        return currentEventDataHandlers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates a fresh row.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Both fonts are created from assets on every call.
        Typeface eagleLight = Typeface.createFromAsset(context.getAssets(), "eaglelight.otf");
        Typeface font_arabic = Typeface.createFromAsset(context.getAssets(), "Byagut.ttf");

        EventlistGetterSetter getterSetter = currentEventDataHandlers.get(position);

        View row;
        // Any mode other than "en" takes the Arabic layout, so row is never left unassigned.
        if (languageMode.equalsIgnoreCase("en")) {
            row = inflater.inflate(R.layout.current_event_custom_list, parent, false);
        } else {
            row = inflater.inflate(R.layout.current_event_custom_arabic_list, parent, false);
        }
        AutoFitTextView EventNameText = (AutoFitTextView) row.findViewById(R.id.currentEventName);
        TextView EventStartDateText = (TextView) row.findViewById(R.id.currentEventDate);
        TextView EventStartTimeText = (TextView) row.findViewById(R.id.currentEventTime);
        TextView EventCategoryText = (TextView) row.findViewById(R.id.currentEventCategory);
        TextView currentEventLocation = (TextView) row.findViewById(R.id.currentEventLocation);
        ImageView EventIconImageview = (ImageView) row.findViewById(R.id.currenteventIcon);

        if (languageMode.equalsIgnoreCase("en")) {
            EventNameText.setTypeface(eagleLight);
            EventStartDateText.setTypeface(eagleLight);
            EventStartTimeText.setTypeface(eagleLight);
            EventCategoryText.setTypeface(eagleLight);
            currentEventLocation.setTypeface(eagleLight);
        } else {
            EventNameText.setTypeface(font_arabic);
            EventStartDateText.setTypeface(font_arabic);
            EventStartTimeText.setTypeface(font_arabic);
            EventCategoryText.setTypeface(font_arabic);
            currentEventLocation.setTypeface(font_arabic);
        }

        ImageView arrowImage = (ImageView) row.findViewById(R.id.currentarrow);
        ImageView backgroundImage = (ImageView) row.findViewById(R.id.currenteventmainbg);

        EventNameText.setText(getterSetter.getEventName());
        EventStartDateText.setText(getterSetter.getDisplay_date());
        // Start "10:00" and end "12:00" display as "10:00 -  12:00", with two spaces after the
        // dash.
        EventStartTimeText.setText(getterSetter.getEventStarttimes() + " -  " + getterSetter.getEventEndTimes());
        EventCategoryText.setText(getterSetter.getEventCategorys());
        currentEventLocation.setText(getterSetter.getEventlocations());
        try {
            // A new ImageLoader is created for each row. If loading throws, the trace is printed
            // and the icon keeps whatever the layout set.
            ImageLoader imageLoader = new ImageLoader(context);
            imageLoader.DisplayImage(getterSetter.getEventLogo(), EventIconImageview);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is empty, so tapping a row does nothing here.
        row.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });


        return row;
    }

    /**
     * Fetches the image at the URL in params[0] in the background and hands the bitmap to the main
     * thread.
     */
    private class ImageDownloaderTask extends AsyncTask<String, Void, Bitmap> {
        private Bitmap ScaledBitmaps = null;
        /**
         * Kept so onPostExecute, which runs on the main thread, can set the bitmap.
         */
        ImageView view;

        public ImageDownloaderTask(ImageView imageView) {
            view = imageView;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            try {
                URL Url = new URL(params[0]);
                URLConnection tc = Url.openConnection();
                InputStream ins = tc.getInputStream();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 4 decodes at a quarter of the width and height, so 1200x800 is
                // decoded as 300x200.
                options.inSampleSize = 4;
                // The decoded bitmap is then forced to exactly 300x200, whatever its aspect ratio.
                // Any failure, including an undecodable stream, is swallowed and leaves the field
                // null.
                ScaledBitmaps = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(ins, null, options), 300, 200,
                        true);
            } catch (Exception e) {
            }
            // Returns null when the download or decode failed.
            return ScaledBitmaps;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // A cancelled task drops its result, so the view is not touched.
            if (isCancelled()) {
                result = null;
            }
            if (result != null) {
                view.setImageBitmap(result);
            }
        }

    }

}
