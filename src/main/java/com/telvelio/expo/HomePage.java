/*
 * Builds the exhibition home screen: a paged, auto-advancing strip of current events above a list
 * of latest news, laid out in English or Arabic according to the stored language. onCreate picks
 * the layout, binds the views into fields, then starts two background tasks whose onPostExecute
 * callbacks attach adapters once the downloads return. A self-reposting runnable drives the
 * slideshow; onResume starts it and onPause and onDestroy remove it, and it reads the `position`
 * field that the page-scroll listener keeps pointing at the next page. The bottom buttons open the
 * other screens, and the favourites button first joins the stored favourite ids into one
 * comma-separated string.
 */
package com.telvelio.expo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.expo.database.DataBaseClass;
import com.example.expo.database.DbFavouriteClass;
import com.example.expoui.customlist_adapter.Current_Event_Listing_Adapter;
import com.example.expoui.customlist_adapter.Latest_News_List_Aapter;
import com.example.expoui.datadownloader.CurrentEventDownloader;
import com.example.expoui.datadownloader.LatestNewsDownloader;
import com.syravel.preference.LanguagePreference;
import com.fedorvlasov.lazylist.ImageLoader;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONException;

public class HomePage extends Activity{
    private Button langtag;
    private ProgressDialog progress;
    private ProgressDialog progress1;
    TextView currentEvent_title,News_title;
    String newfavIds;
    /**
     * Index of the page the slideshow shows next; the scroll listener sets it to the page after
     * the visible one, and the runnable reads it.
     */
    private int position = 0;
    /**
     * Created while the activity object is built, which happens on the main thread, so callbacks
     * posted here run on the UI thread.
     */
    private Handler slider_handler = new Handler();
    /**
     * Milliseconds between automatic page turns, used both for the first post in onResume and for
     * each repost.
     */
    private int IMAGE_SLIDE_TIME_DELAY = 7000;

    ViewPager currentEventsViewPager;
    ListView NewsList;
    HorizontalListView horizontalListView;

    LatestNewsDownloader latestNewsDownloader;
    Latest_News_List_Aapter  latestNewsObj;
    ArrayList<NewsListDataHandler> newsResult;

    Current_Event_Listing_Adapter currentEventObj;
    ArrayList<EventlistGetterSetter> currentEventResult;
    CurrentEventDownloader currentEventDownloader;

    ImageButton imageButton_Fav,imageButton_More,imageButton_Events,imageButton_Contact,imageButton_About;
    PageIndicator circlePagerIndicator;
    /**
     * Turns the pager to `position` with smooth scrolling, then posts itself again, so one post
     * from onResume keeps the slideshow going until removeCallbacks stops it.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            if (currentEventsViewPager != null) {
                currentEventsViewPager.setCurrentItem(position, true);
            }
            if (slider_handler != null) {
                slider_handler.postDelayed(runnable, IMAGE_SLIDE_TIME_DELAY);
            }
        }
    };
    int downLoadStatus;
    /**
     * The activity itself, used as the Context for dialogs, toasts, fonts and the database
     * helpers.
     */
    Context context=this;
    Typeface trado_arabic,eagleBold,eagleLight;
    String currentLanguage;
    /**
     * True only when the stored language equals "en" ignoring case; every other value gives the
     * Arabic screen.
     */
    private boolean EnglishLanguage=false;
    LanguagePreference languagePreference;
    DataBaseClass dataBaseClass;
    DbFavouriteClass dbFavouriteClass;
    /**
     * Set to "en" or "ar" by the matching init method and passed to both adapters and the About
     * screen, so it must be assigned before the downloads finish.
     */
    String languageMode="";
    String favIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        languagePreference=new LanguagePreference(context);
        dataBaseClass=new DataBaseClass(context);
        dbFavouriteClass=new DbFavouriteClass(context);

        // Both tasks and the favourites button later compare this same string to choose between
        // English and Arabic data.
        currentLanguage=languagePreference.getCurrentLanguage();
        if (currentLanguage.equalsIgnoreCase("en")){
            EnglishLanguage=true;
        } else{
            EnglishLanguage=false;
        }

        // One of these must run first: they call setContentView and fill every view field that the
        // rest of onCreate dereferences.
        if(EnglishLanguage){
            initEnglishView();
        } else {
            initArabicView();
        }

        // execute only queues the work; each task's onPostExecute runs on the UI thread after
        // onCreate has returned.
        try{
            currentEventDownloader = new CurrentEventDownloader();
            latestNewsDownloader = new LatestNewsDownloader();

            new CreateCurrentEventListTask(HomePage.this).execute("");
            new CreateNewsListTask(HomePage.this).execute("");
        }catch(Exception e){
            e.printStackTrace();
        }

        // No adapter is attached yet at this point, because the event list arrives later through
        // onPostExecute.
        currentEventsViewPager.setCurrentItem(0);
        currentEventsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageScrollStateChanged(int state) {

            }

            // Points `position` one page past the one being scrolled, wrapping to the first page
            // from the last. With four events, scrolling page 1 gives 2 and scrolling page 3 gives
            // 0. The runnable then moves there on its next tick.
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
                position = pos;
                if (currentEventResult != null && currentEventResult.size() > 0) {
                    if (position >= (currentEventResult.size()-1)) {
                        position = 0;
                    } else {
                        position = position + 1;
                    }
                }
            }

            public void onPageSelected(int pos) {

            }

        });
        // Passes the displayed heading of the current-events section and the language mode on to
        // the About screen.
        imageButton_About.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent goAboutUs=new Intent(HomePage.this, AboutUs.class);
                System.out.println(currentEvent_title.getText());
                Bundle bundle=new Bundle();
                bundle.putString("title",(String) currentEvent_title.getText());
                bundle.putString("languageMode", languageMode);
                goAboutUs.putExtras(bundle);
                startActivity(goAboutUs);
            }
        });

        imageButton_Contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goContact=new Intent(HomePage.this, ContactUs.class);
                startActivity(goContact);
            }
        });

        // This activity finishes before starting More, so it is not kept on the back stack behind
        // it.
        imageButton_More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goMore=new Intent(HomePage.this, More.class);
                finish();
                startActivity(goMore);
            }
        });

        imageButton_Events.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goEventList=new Intent(HomePage.this,EventSearch.class);
                startActivity(goEventList);
            }
        });

        // Gathers the favourite event ids for the current language and opens the favourites
        // listing with them joined by commas; if there are none, or reading them fails, it shows a
        // toast instead.
        imageButton_Fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder=new StringBuilder();
                ArrayList<String> favIdList=new ArrayList<String>();

                // If the lookup throws, favIdList stays the empty list created above, so the
                // branch below shows the no-favourites toast.
                try {
                    if(currentLanguage.equalsIgnoreCase("en")){
                        favIdList=(ArrayList)dbFavouriteClass.getEngFavouriteIds();
                    } else{
                        favIdList=(ArrayList)dbFavouriteClass.getAraFavouriteIds();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(favIdList.size()==0){
                    if(currentLanguage.equalsIgnoreCase("en")) {
                        Toast.makeText(context, "Currently you have no favourite events", Toast.LENGTH_LONG).show();
                    } else{
                        Toast.makeText(context, "لا يوجد معرض في القائمة", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // A single id is passed on as it is. Several are each followed by a comma and
                    // the trailing comma is cut off, so ids 12, 7 and 30 give "12,7,30," and then
                    // "12,7,30".
                    if(favIdList.size()==1){
                        stringBuilder.append(favIdList.get(0));
                        newfavIds=stringBuilder.toString();
                    } else if (favIdList.size() >1){
                        for(int i=0;i<favIdList.size();i++){
                            stringBuilder.append(favIdList.get(i));
                            stringBuilder.append(",");
                        }
                        favIds=stringBuilder.toString();
                        newfavIds =favIds.substring(0, favIds.length()-1);//To remove the last comma.
                    }

                    Intent intent=new Intent(HomePage.this, FavouriteEventListing.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("favIds", newfavIds);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Downloads the current events for the stored language behind a non-cancelable wait dialog,
     * then attaches them to the pager and styles the page indicator.
     */
    private class CreateCurrentEventListTask extends AsyncTask<String, Void, ArrayList<EventlistGetterSetter>> {

        private HomePage activity;

        public CreateCurrentEventListTask(HomePage activity) {
            this.activity = activity;
            // Builds the dialog into the activity's `progress` field, which
            // currentEventdismissProgress and onDestroy dismiss later.
            progress = new ProgressDialog(context);
        }

        @Override
        protected void onPreExecute(){
            super.onPreExecute();
            progress.setMessage("Downloading current events...");
            progress.setCancelable(false);
            progress.setIndeterminate(true);
            progress.show();
        }

        @Override
        protected ArrayList<EventlistGetterSetter> doInBackground(String... params) {

            // Starts from an empty list, so an IOException or JSONException from the fetch leaves
            // an empty result; the pager then has zero pages rather than no adapter.
            currentEventResult = new ArrayList<EventlistGetterSetter>();
            try {
                // Only "en" asks for English; every other language value fetches the "ar" list.
                if(currentLanguage.equalsIgnoreCase("en")){
                    currentEventResult = currentEventDownloader.fetchEventList("en");
                } else{
                    currentEventResult = currentEventDownloader.fetchEventList("ar");
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            catch (JSONException e) {
                e.printStackTrace();
            }

            return  currentEventResult;
        }

        @Override
        protected void onPostExecute(ArrayList<EventlistGetterSetter> currentEventResult) {
            super.onPostExecute(currentEventResult);

            try {
                // The dialog is dismissed before the adapter is set up, so it closes even if the
                // pager setup throws.
                currentEventdismissProgress();

                // The adapter gets the downloaded list, and the page click handlers later read the
                // activity's currentEventResult field, which doInBackground set to that same list.
                currentEventsViewPager.setAdapter(new ImagePagerAdapter(HomePage.this, currentEventResult, languageMode));

                circlePagerIndicator.setViewPager(currentEventsViewPager);

                // Sizes are given in dp and scaled by the screen density; at density 2.0 the dots
                // get a 10 px radius and a 4 px stroke.
                final float density = getResources().getDisplayMetrics().density;
                ((CirclePageIndicator) circlePagerIndicator).setRadius(5 * density);
                ((CirclePageIndicator) circlePagerIndicator).setPageColor(getResources().getColor(R.color.default_circle_indicator_page_color));
                ((CirclePageIndicator) circlePagerIndicator).setFillColor(getResources().getColor(R.color.default_circle_indicator_fill_color));
                ((CirclePageIndicator) circlePagerIndicator).setStrokeColor(getResources().getColor(R.color.default_circle_indicator_stroke_color));
                ((CirclePageIndicator) circlePagerIndicator).setStrokeWidth(2 * density);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Downloads the latest news for the stored language with no wait dialog and hands the result
     * to populateNewslistView.
     */
    private class CreateNewsListTask extends AsyncTask<String, Void, ArrayList<NewsListDataHandler>> {

        private HomePage activity;

        public CreateNewsListTask(HomePage activity) {
            this.activity = activity;
        }

        @Override
        protected void onPreExecute(){
            super.onPreExecute();
        }

        @Override
        protected ArrayList<NewsListDataHandler> doInBackground(String... params) {
            try {
                // On IOException or JSONException this stays an empty list, which
                // populateNewslistView then leaves unattached.
                newsResult = new ArrayList<NewsListDataHandler>();

                if(currentLanguage.equalsIgnoreCase("en")){
                    newsResult = latestNewsDownloader.fetchNewsList("en");
                } else{
                    newsResult = latestNewsDownloader.fetchNewsList("ar");
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            return newsResult;
        }

        @Override
        protected void onPostExecute(ArrayList<NewsListDataHandler> newsResult) {
            super.onPostExecute(newsResult);
            // Any exception while building or attaching the news adapter is reported to the user
            // as a short "Network Problem" toast.
            try {
                latestNewsObj = new Latest_News_List_Aapter(HomePage.this, newsResult, languageMode);
                populateNewslistView(latestNewsObj);
            } catch (Exception e) {
                Toast.makeText(context, "Network Problem",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Attaches the adapter only when it has rows, so an empty download leaves the list as it was.
     */
    private void populateNewslistView(Latest_News_List_Aapter latestNewsObj) {
        try {
            if(!latestNewsObj.isEmpty()){
                NewsList.setAdapter(latestNewsObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void NewsListdismissProgress(){
        progress1.dismiss();
    }

    private void currentEventdismissProgress(){
        progress.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the launcher home screen, moving the app to the background, and the key event
        // is still passed to the default handler afterwards.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (slider_handler != null) {
            slider_handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (slider_handler != null) {
            slider_handler.postDelayed(runnable,IMAGE_SLIDE_TIME_DELAY);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A wait dialog still shown goes with the screen; its task's later dismiss does nothing.
        if (progress != null) progress.dismiss();
        if (slider_handler != null) {
            slider_handler.removeCallbacks(runnable);
        }
    }

    /**
     * Inflates the English layout, applies the English fonts to the headings and button labels,
     * and binds every view field that onCreate uses.
     */
    private void initEnglishView() {
        // Must come before any findViewById, which searches only the layout set here.
        setContentView(R.layout.homepage);

        eagleBold=Typeface.createFromAsset(context.getAssets(), "eaglebold.ttf");
        eagleLight=Typeface.createFromAsset(context.getAssets(), "eaglelight.otf");

        currentEvent_title=(TextView)findViewById(R.id.currentEvent);
        News_title=(TextView)findViewById(R.id.Latest);

        currentEvent_title.setTypeface(eagleBold);
        News_title.setTypeface(eagleBold);

        NewsList=(ListView)findViewById(R.id.Newsdetailslist);

        imageButton_About = (ImageButton)findViewById(R.id.imageButtonAbout);
        imageButton_Events = (ImageButton)findViewById(R.id.imageButtonEvents);
        imageButton_Fav = (ImageButton)findViewById(R.id.imageButtonFav);
        imageButton_Contact = (ImageButton)findViewById(R.id.imageButtonContact);
        imageButton_More = (ImageButton)findViewById(R.id.imageButtonmore);

        currentEventsViewPager = (ViewPager) findViewById(R.id.view_pager);
        circlePagerIndicator = (CirclePageIndicator)findViewById(R.id.indicator);

        TextView imageButtonAbout_Text = (TextView)findViewById(R.id.imageButtonAbout_Text);
        TextView imageButtonEvents_Text = (TextView)findViewById(R.id.imageButtonEvents_Text);
        TextView imageButtonFav_Text = (TextView)findViewById(R.id.imageButtonFav_Text);
        TextView imageButtonContact_Text = (TextView)findViewById(R.id.imageButtonContact_Text);
        TextView imageButtonmore_Text = (TextView)findViewById(R.id.imageButtonmore_Text);

        imageButtonAbout_Text.setTypeface(eagleLight);
        imageButtonEvents_Text.setTypeface(eagleLight);
        imageButtonFav_Text.setTypeface(eagleLight);
        imageButtonContact_Text.setTypeface(eagleLight);
        imageButtonmore_Text.setTypeface(eagleLight);

        // Read by both adapters to pick the English row layout and fonts.
        languageMode = "en" ;

        langtag = (Button) findViewById(R.id.langtag);

        // Returns to the splash screen, clearing any activities above it, and finishes this one.
        langtag.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(HomePage.this, SplashScreen.class);
                // clear the activities above the splash screen
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(i);
                finish();
            }
        });
    }

    /**
     * Arabic counterpart of initEnglishView: the same fields, bound to the `_Ar` view ids of the
     * Arabic layout and given the Arabic font.
     */
    private void initArabicView() {
        setContentView(R.layout.homepage_arabic);
        trado_arabic=Typeface.createFromAsset(getAssets(), "Byagut.ttf");
        currentEvent_title=(TextView)findViewById(R.id.currentEvent_Ar);
        currentEvent_title.setTypeface(trado_arabic);
        News_title=(TextView)findViewById(R.id.Latest_Ar);
        News_title.setTypeface(trado_arabic);

        NewsList=(ListView)findViewById(R.id.Newsdetailslist_Ar);

        imageButton_About=(ImageButton)findViewById(R.id.imageButtonAbout_Ar);
        imageButton_Events=(ImageButton)findViewById(R.id.imageButtonEvents_Ar);
        imageButton_Fav=(ImageButton)findViewById(R.id.imageButtonFav_Ar);
        imageButton_Contact=(ImageButton)findViewById(R.id.imageButtonContact_Ar);
        imageButton_More=(ImageButton)findViewById(R.id.imageButtonmore_Ar);

        // The pager and indicator use the same ids in both layouts, so the slideshow and adapter
        // code serve both languages.
        currentEventsViewPager = (ViewPager) findViewById(R.id.view_pager);
        circlePagerIndicator = (CirclePageIndicator)findViewById(R.id.indicator);


        TextView imageButtonAbout_ArText = (TextView)findViewById(R.id.imageButtonAbout_ArText);
        TextView imageButtonEvents_ArText = (TextView)findViewById(R.id.imageButtonEvents_ArText);
        TextView imageButtonFav_ArText = (TextView)findViewById(R.id.imageButtonFav_ArText);
        TextView imageButtonContact_ArText = (TextView)findViewById(R.id.imageButtonContact_ArText);
        TextView imageButtonmore_ArText = (TextView)findViewById(R.id.imageButtonmore_ArText);

        imageButtonAbout_ArText.setTypeface(trado_arabic);
        imageButtonEvents_ArText.setTypeface(trado_arabic);
        imageButtonEvents_ArText.setTypeface(trado_arabic);
        imageButtonContact_ArText.setTypeface(trado_arabic);
        imageButtonmore_ArText.setTypeface(trado_arabic);
        imageButtonFav_ArText.setTypeface(trado_arabic);

        // Makes both adapters inflate their Arabic row layouts and use the Arabic font.
        languageMode="ar";

        langtag = (Button) findViewById(R.id.langtag_ar);

        langtag.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(HomePage.this, SplashScreen.class);
                // clear the activities above the splash screen
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(i);
                finish();
            }
        });
    }

    /**
     * Supplies one inflated event card per page of the current-events pager, using the language
     * mode it was given to choose the layout and fonts.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        private Context context;

        String languageMode;
        ArrayList<EventlistGetterSetter> currentEventDataHandlers;
        ImagePagerAdapter(Context context,ArrayList<EventlistGetterSetter> currentEventDataHandlers,String languageMode) {
            this.context = context;
            this.currentEventDataHandlers = currentEventDataHandlers;
            this.languageMode=languageMode;
        }

        @Override
        public int getCount() {
            // One page per downloaded event; an empty list gives a pager with no pages.
            return currentEventDataHandlers.size();
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            // instantiateItem returns the page view itself as the key object, so a page matches
            // its key only when both are the same view.
            return v.equals(obj);
        }

        @Override
        public void destroyItem(ViewGroup parent, int position, Object obj) {
            View vi = (View)obj;
            parent.removeView(vi);
        }

        @Override
        public Object instantiateItem(ViewGroup parent, final int position) {
            View vi = null;
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            Typeface eagleLight=Typeface.createFromAsset(context.getAssets(), "eaglelight.otf");
            Typeface font_arabic=Typeface.createFromAsset(context.getAssets(), "Byagut.ttf");

            EventlistGetterSetter eventlistGetterSetter = currentEventDataHandlers.get(position);
            if(languageMode.equalsIgnoreCase("en")){
                // Inflated with attachToRoot false, so the explicit addView below is what puts the
                // card into the pager.
                vi = inflater.inflate(R.layout.current_event_custom_list, parent, false);
            } else{
                vi = inflater.inflate(R.layout.current_event_custom_arabic_list, parent, false);
            }

            AutoFitTextView EventNameText = (AutoFitTextView)vi.findViewById(R.id.currentEventName);
            TextView EventStartDateText = (TextView)vi.findViewById(R.id.currentEventDate);
            TextView EventStartTimeText = (TextView)vi.findViewById(R.id.currentEventTime);
            TextView EventCategoryText = (TextView)vi.findViewById(R.id.currentEventCategory);
            TextView currentEventLocation = (TextView)vi.findViewById(R.id.currentEventLocation);
            ImageView EventIconImageview = (ImageView)vi.findViewById(R.id.currenteventIcon);

            if(languageMode.equalsIgnoreCase("en")){
                EventNameText.setTypeface(eagleLight);
                EventStartDateText.setTypeface(eagleLight);
                EventStartTimeText.setTypeface(eagleLight);
                EventCategoryText.setTypeface(eagleLight);
                currentEventLocation.setTypeface(eagleLight);
            } else{
                EventNameText.setTypeface(font_arabic);
                EventStartDateText.setTypeface(font_arabic);
                EventStartTimeText.setTypeface(font_arabic);
                EventCategoryText.setTypeface(font_arabic);
                currentEventLocation.setTypeface(font_arabic);

            }

            ImageView arrowImage = (ImageView)vi.findViewById(R.id.currentarrow);
            ImageView backgroundImage = (ImageView)vi.findViewById(R.id.currenteventmainbg);

            EventNameText.setText(eventlistGetterSetter.getEventName());
            EventStartDateText.setText(eventlistGetterSetter.getDisplay_date());
            // Shows the start and end times joined by a spaced dash, for example "10:00 -  18:00".
            EventStartTimeText.setText(new StringBuilder(String.valueOf(eventlistGetterSetter.getEventStarttimes())).append(" -  ").append(eventlistGetterSetter.getEventEndTimes()).toString());
            EventCategoryText.setText(eventlistGetterSetter.getEventCategorys());
            currentEventLocation.setText(eventlistGetterSetter.getEventlocations());

            // The event logo is loaded through ImageLoader into the icon; a failure there is only
            // logged and the card still shows its text.
            try {
                ImageLoader imageLoader = new ImageLoader(context);
                imageLoader.DisplayImage(eventlistGetterSetter.getEventLogo(), EventIconImageview);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Opens the detail screen for the tapped card. `position` is the final parameter
            // captured when the page was built, and it indexes the activity's currentEventResult
            // list.
            vi.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    EventlistGetterSetter currentEventlistGetterSetter = currentEventResult.get(position);
                    Intent goEventDetails=new Intent(HomePage.this, EventDetailing.class);
                    // Each value is stored under its exact key string, and the receiving screen
                    // can only find it by that same spelling, including keys such as "eventNmae"
                    // and "eventBroucher".
                    Bundle bundle=new Bundle();
                    bundle.putString("display_date",currentEventlistGetterSetter.getDisplay_date());
                    bundle.putString("eventId",currentEventlistGetterSetter.getEventId());
                    bundle.putString("eventNmae",currentEventlistGetterSetter.getEventName());
                    bundle.putString("eventStartDate",currentEventlistGetterSetter.getEventStartDates());
                    bundle.putString("eventEndDate",currentEventlistGetterSetter.getEventEndDates());
                    bundle.putString("eventStartTime",currentEventlistGetterSetter.getEventStarttimes());
                    bundle.putString("eventEndTime",currentEventlistGetterSetter.getEventEndTimes());
                    bundle.putString("eventCategory",currentEventlistGetterSetter.getEventCategorys());
                    bundle.putString("eventLocation",currentEventlistGetterSetter.getEventlocations());
                    bundle.putString("eventDescription",currentEventlistGetterSetter.getEventDescription());
                    bundle.putString("eventLogo",currentEventlistGetterSetter.getEventLogo());
                    bundle.putString("eventBroucher",currentEventlistGetterSetter.getEventBroucher());
                    bundle.putString("event_locale_id",currentEventlistGetterSetter.getEvent_locale_id());
                    bundle.putStringArrayList("eventGallery", currentEventlistGetterSetter.getEventImageGallerylist());
                    bundle.putStringArrayList("eventSponsorGallery", currentEventlistGetterSetter.getEventSponsorImagelist());
                    bundle.putStringArrayList("eventSupporterGallery", currentEventlistGetterSetter.getEventSupporterImagelist());
                    bundle.putStringArrayList("eventMediaPartnerGallery", currentEventlistGetterSetter.getEventMediaPartnerImagelist());
                    bundle.putStringArrayList("eventLocationMapGallery",currentEventlistGetterSetter.getEventlocationMaplist());

                    bundle.putStringArrayList("eventOrganizerDetails",currentEventlistGetterSetter.getEventOrganizerlist());
                    bundle.putStringArrayList("eventOrganizerPhoneName",currentEventlistGetterSetter.getEventOrganizerPhoneNameList());
                    bundle.putStringArrayList("eventOrganizerPhoneNumber",currentEventlistGetterSetter.getEventOrganizerPhoneNumberList());

                    bundle.putStringArrayList("eventVideoTitle",currentEventlistGetterSetter.getEventVideoTitlelist());
                    bundle.putStringArrayList("eventVideoImageUrl",currentEventlistGetterSetter.getEventVideoImageUrlList());
                    bundle.putStringArrayList("eventVideoIcon",currentEventlistGetterSetter.getEventVideoIconlist());

                    bundle.putStringArrayList("exhibitorCompanyName", currentEventlistGetterSetter.getExhibitorCompanyName());
                    bundle.putStringArrayList("exhibitorIndustryCategory", currentEventlistGetterSetter.getExhibitorIndustry());
                    bundle.putStringArrayList("exhibitorBooth", currentEventlistGetterSetter.getExhibitorBoothList());

                    bundle.putString("eventWebsite",currentEventlistGetterSetter.getEventWebsite());

                    goEventDetails.putExtras(bundle);
                    startActivity(goEventDetails);
                }
            });
            // The pager expects instantiateItem to add the page to the container itself before
            // returning it.
            parent.addView(vi);
            return vi;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    /**
     * Fetches one image from the URL given as the first parameter and shows it, reduced to 300 by
     * 200 pixels, in the ImageView it was given.
     */
    private class ImageDownloaderTask extends AsyncTask<String, Void, Bitmap> {

        private Bitmap ScaledBitmaps = null;
        ImageView view;

        public ImageDownloaderTask(ImageView view) {
            this.view = view;
        }
        @Override
        protected Bitmap doInBackground(String... params) {
            try {
                URL url = new URL(params[0]);
                URLConnection connection = url.openConnection();
                InputStream inputStream = connection.getInputStream();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at a quarter of the width and height, so a 1200 by 800 source arrives as
                // 300 by 200 before the final scaling.
                options.inSampleSize = 4;
                ScaledBitmaps = BitmapFactory.decodeStream(inputStream, null, options);
                // Scales to exactly 300 by 200 whatever the source's aspect ratio, so other shapes
                // are stretched.
                ScaledBitmaps = Bitmap.createScaledBitmap(ScaledBitmaps, 300, 200, true);
            } catch (Exception e) {
            }
            // If the connection, the decode or the scaling fails, the exception is dropped and
            // whatever ScaledBitmaps held by then is returned.
            return ScaledBitmaps;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A cancelled task never sets an image, and a null bitmap leaves the view showing what
            // it had.
            if (isCancelled()) {
                bitmap = null;
            }
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            }
        }
    }
}
