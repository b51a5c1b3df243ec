/*
 * Shows one news item whose title, HTML description and logo URL arrive as extras from the calling
 * screen. onCreate checks connectivity first; only when online does it read the extras and pick
 * the English or Arabic layout by the stored language. It then starts a background download of the
 * logo and loads the description into a WebView. The init step must come before downLoadLogo and
 * setNewsDetails, because they use view fields it assigns. The download writes the bitmap fields
 * on a worker thread, and onPostExecute shows the result on the UI thread.
 */
package com.telvelio.expo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syravel.preference.LanguagePreference;
import com.syravel.util.NetConnectionChecker;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class NewsDetails extends Activity {

    Context context = this;
    TextView NewsTitle, NewsHeading, NewsDescription, newsHomeBttonText;
    ImageButton NewsHome;
    ImageView NewsIcon;
    WebView newsDescription;
    Typeface eagleBold, eagleLight;
    String title, description, logo;
    String currentLanguage;
    LanguagePreference languagePreference;
    NetConnectionChecker netConnectionChecker;
    /**
     * Written by the background task in downLoadLogo. scaledBitmap is what onPostExecute puts into
     * NewsIcon, and it stays null if the download or decode fails.
     */
    Bitmap bitmap, scaledBitmap;

    private boolean EnglishLanguage = false;

    String languageMode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        languagePreference = new LanguagePreference(context);
        netConnectionChecker = new NetConnectionChecker(context);
        // Refer LanguagePreference
        currentLanguage = languagePreference.getCurrentLanguage();

        // Offline, nothing is inflated: only the toast is shown and no content view is set for
        // this activity.
        if (!(netConnectionChecker.isConnectingToInternet())) {
            Toast.makeText(context, "Please Check Your Internet Connection",
                    Toast.LENGTH_SHORT).show();
        } else {
            // The keys read below, title, description and logo, must match the ones the calling
            // screen put into its Intent.
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            // Retriving content from previous Activity
            title = bundle.getString("title");
            description = bundle.getString("description");
            logo = bundle.getString("logo");

            // Any code other than "en", in any case, selects the Arabic layout.
            if (currentLanguage.equalsIgnoreCase("en")) {
                EnglishLanguage = true;
            } else {
                EnglishLanguage = false;
            }

            if (EnglishLanguage) {
                initEnglishUI();
            } else {
                initArabicUI();
            }

            /*
             * Downloading Logo Image
             */
            try {
                // downLoadLogo returns as soon as the task is queued. This catch only sees errors
                // from creating or starting the task; network errors are handled inside the task.
                downLoadLogo(logo);
            } catch (Exception e) {
                e.printStackTrace();
            }

            /*
             * Set Description using WebView
             */
            setNewsDetails();

            // Opens HomePage without finishing, so this screen stays on the back stack.
            NewsHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NewsDetails.this, HomePage.class);
                    startActivity(intent);
                }
            });
        }

    }

    /**
     * The description is rendered as HTML read as UTF-8, taken as it is, so % and # stay text.
     */
    private void setNewsDetails() {
        // With a null base URL the page gets about:blank as its origin, so relative links and
        // image paths in the description do not resolve.
        newsDescription.loadDataWithBaseURL(null, description, "text/html", "UTF-8", null);
    }

    private void downLoadLogo(final String newslogo) {
        // The URL parameter is not used: the address comes from the captured newslogo, which is
        // why execute is given null.
        AsyncTask<URL, Integer, Void> task = new AsyncTask<URL, Integer, Void>() {
            @Override
            protected Void doInBackground(URL... params) {
                try {
                    URL Url = new URL(newslogo);
                    URLConnection tc = Url.openConnection();
                    InputStream ins = tc.getInputStream();

                    // decodeStream returns null for data it cannot decode. createScaledBitmap then
                    // throws, and the catch leaves scaledBitmap unset.
                    bitmap = BitmapFactory.decodeStream(ins);
                    ins.close();
                    // Scales to a fixed 500x200 with filtering and ignores the aspect ratio: an
                    // 800x800 logo becomes 500x200.
                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, 500, 200,
                            true);

                } catch (Exception e) {
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                // Runs on the UI thread after doInBackground; a null bitmap clears the image view.
                NewsIcon.setImageBitmap(scaledBitmap);

            }
        };
        task.execute((URL[]) null);

    }

    /**
     * Binds views from news_details. Only the title and heading get fonts here, while the Arabic
     * path also styles the home label.
     */
    private void initEnglishUI() {
        setContentView(R.layout.news_details);
        eagleBold = Typeface.createFromAsset(getAssets(), "eaglebold.ttf");
        eagleLight = Typeface.createFromAsset(getAssets(), "eaglelight.otf");

        newsDescription = (WebView) findViewById(R.id.newsDescription);

        NewsHome = (ImageButton) findViewById(R.id.newsHomeBtton);
        NewsIcon = (ImageView) findViewById(R.id.newsIcons);
        NewsTitle = (TextView) findViewById(R.id.Newstitle);
        NewsHeading = (TextView) findViewById(R.id.NewsHeading);
        newsHomeBttonText = (TextView) findViewById(R.id.newsHomeBttonText);
        NewsTitle.setTypeface(eagleBold);
        NewsHeading.setTypeface(eagleLight);

        // The heading shows the title extra, so this must run after the extras are read in
        // onCreate.
        NewsHeading.setText(title);
    }

    /**
     * Binds the same ids against news_details_arabic and uses one face for the title, heading and
     * home label.
     */
    private void initArabicUI() {
        setContentView(R.layout.news_details_arabic);

        Typeface trado_arabic = Typeface.createFromAsset(getAssets(),
                "Byagut.ttf");

        newsDescription = (WebView) findViewById(R.id.newsDescription);

        NewsHome = (ImageButton) findViewById(R.id.newsHomeBtton);
        NewsIcon = (ImageView) findViewById(R.id.newsIcons);
        NewsTitle = (TextView) findViewById(R.id.Newstitle);

        NewsTitle.setTypeface(trado_arabic);
        NewsHeading = (TextView) findViewById(R.id.NewsHeading);
        NewsHeading.setTypeface(trado_arabic);
        NewsHeading.setText(title);
        newsHomeBttonText = (TextView) findViewById(R.id.newsHomeBttonText);
        newsHomeBttonText.setTypeface(trado_arabic);
    }

}
