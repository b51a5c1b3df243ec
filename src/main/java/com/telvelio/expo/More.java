/*
 * Shows a menu screen whose layout and fonts follow the saved language, and links each entry to
 * another screen. onCreate reads the language code from LanguagePreference and calls one of
 * initEnglishUI or initArabicUI. That call inflates a layout and fills the view fields, and only
 * afterwards are click listeners attached to those fields, so this order must be kept. Each of the
 * five menu entries has both an ImageButton and an ImageView that open the same target activity.
 * Listeners are attached only when NetConnectionChecker reports a connection, and Back leads to
 * HomePage.
 */
package com.telvelio.expo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syravel.preference.LanguagePreference;
import com.syravel.util.NetConnectionChecker;

public class More extends Activity {
    /**
     * The activity itself, passed wherever a Context is needed: to the preference and connection
     * helpers and to toasts.
     */
    Context context = this;
    /**
     * Loaded only in initEnglishUI, so both stay null when the Arabic layout is used.
     */
    Typeface eagleBold, eagleLight;
    ImageButton MoredetailsHomeButton, moreMediaCorner, moreVisitorInfo, moreSocialMedia, moreSubForm, moreSignIn;
    ImageView moreMediaCornerImgView, moreVisitorInfoImgView, moreSocialMediaImgView, moreSubFormImgView,
            moreSignInImgView;
    /**
     * Set in onCreate from the stored language code; true only for "en" in any letter case.
     */
    private boolean EnglishLanguage = false;
    /**
     * currentLanguage holds the code read from LanguagePreference in onCreate, before either
     * layout is chosen.
     */
    String languageMode = "", currentLanguage;
    LanguagePreference languagePreference;
    NetConnectionChecker netConnectionChecker;
    TextView MoreDetailsHomeText, Moredetails, Moredetails1, title, mediatextView, visitortextView, socialtextView,
            subformtextView, signintextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        languagePreference = new LanguagePreference(context);
        netConnectionChecker = new NetConnectionChecker(context);

        //Refer LanguagePreference
        currentLanguage = languagePreference.getCurrentLanguage();
        // Because equalsIgnoreCase is used, "en", "EN" and "En" all pick English, and every other
        // code falls through to the Arabic layout.
        if (currentLanguage.equalsIgnoreCase("en")) {
            EnglishLanguage = true;
        } else {
            EnglishLanguage = false;
        }

        // One of the two init methods must run before the listeners below. They call
        // setContentView and assign every view field those listeners use, and findViewById before
        // setContentView would return null.
        if (EnglishLanguage) {
            initEnglishUI();
        } else {
            initArabicUI();
        }

        // The layout is already set at this point. Offline, the menu is still drawn, but no
        // listener is attached, so taps do nothing until the activity is created again.
        if (!(netConnectionChecker.isConnectingToInternet())) {
            Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        } else {

            /*
             * Button Settings
             */

            MoredetailsHomeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts HomePage without finishing this screen, so More stays on the back
                    // stack beneath it.
                    Intent goHome = new Intent(More.this, HomePage.class);
                    startActivity(goHome);
                }
            });

            // Each ImageButton opens one fixed screen, and the ImageViews further down repeat the
            // same five targets so the picture and the button behave alike.
            moreMediaCorner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent goMediaCorner = new Intent(More.this, MediaCorner.class);
                    startActivity(goMediaCorner);
                }
            });

            moreVisitorInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent goVisitorInfo = new Intent(More.this, VisitorInfo.class);
                    startActivity(goVisitorInfo);
                }
            });

            moreSocialMedia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent goSocialMedia = new Intent(More.this, SocialMedia.class);
                    startActivity(goSocialMedia);
                }
            });

            moreSubForm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent goRegistration = new Intent(More.this, Registration.class);
                    startActivity(goRegistration);
                }
            });

            moreSignIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent goStaffLogin = new Intent(More.this, StafLoginHome.class);
                    startActivity(goStaffLogin);
                }
            });

            /*
             * ImageViews Settings
             */

            moreMediaCornerImgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent goMediaCorner = new Intent(More.this, MediaCorner.class);
                    startActivity(goMediaCorner);
                }
            });
            moreVisitorInfoImgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent goVisitorInfo = new Intent(More.this, VisitorInfo.class);
                    startActivity(goVisitorInfo);
                }
            });
            moreSocialMediaImgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent goSocialMedia = new Intent(More.this, SocialMedia.class);
                    startActivity(goSocialMedia);
                }
            });
            moreSubFormImgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent goRegistration = new Intent(More.this, Registration.class);
                    startActivity(goRegistration);
                }
            });
            moreSignInImgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent goStaffLogin = new Intent(More.this, StafLoginHome.class);
                    startActivity(goStaffLogin);
                }
            });
        }

    }

    /**
     * Inflates R.layout.more and binds views by the same ids as initArabicUI, so onCreate can use
     * the fields whatever the language. Here only the title and the five entry labels get fonts.
     * The home label keeps its layout font, and all texts keep what the layout defines.
     */
    private void initEnglishUI() {

        // Must come before every findViewById below, which searches this layout.
        setContentView(R.layout.more);

        // The title gets the bold face and the five entry labels get the light face.
        eagleBold = Typeface.createFromAsset(getAssets(), "eaglebold.ttf");
        eagleLight = Typeface.createFromAsset(getAssets(), "eaglelight.otf");

        MoredetailsHomeButton = (ImageButton) findViewById(R.id.MoreDetailsHomeButton);
        MoreDetailsHomeText = (TextView) findViewById(R.id.MoreDetailsHomeText);

        moreMediaCorner = (ImageButton) findViewById(R.id.moreMediaCorner);
        moreVisitorInfo = (ImageButton) findViewById(R.id.moreVisitorInfo);
        moreSocialMedia = (ImageButton) findViewById(R.id.moreSocialMedia);
        moreSubForm = (ImageButton) findViewById(R.id.moreSubForm);
        moreSignIn = (ImageButton) findViewById(R.id.moreSignIn);

        moreMediaCornerImgView = (ImageView) findViewById(R.id.moreMediaCornerImgView);
        moreVisitorInfoImgView = (ImageView) findViewById(R.id.moreVisitorInfoImgView);
        moreSocialMediaImgView = (ImageView) findViewById(R.id.moreSocialMediaImgView);
        moreSubFormImgView = (ImageView) findViewById(R.id.moreSubFormImgView);
        moreSignInImgView = (ImageView) findViewById(R.id.moreSignInImgView);

        title = (TextView) findViewById(R.id.Moredetails);
        mediatextView = (TextView) findViewById(R.id.mediatextView);
        visitortextView = (TextView) findViewById(R.id.visitortextView);
        socialtextView = (TextView) findViewById(R.id.socialtextView);
        subformtextView = (TextView) findViewById(R.id.subformtextView);
        signintextView = (TextView) findViewById(R.id.signintextView);

        title.setTypeface(eagleBold);
        mediatextView.setTypeface(eagleLight);
        visitortextView.setTypeface(eagleLight);
        socialtextView.setTypeface(eagleLight);
        subformtextView.setTypeface(eagleLight);
        signintextView.setTypeface(eagleLight);
    }

    /**
     * Inflates more_arabic and binds the same ids as the English path. Unlike that path, it also
     * sets the home label's font and overwrites every entry label's text from string resources.
     */
    private void initArabicUI() {

        setContentView(R.layout.more_arabic);

        // One face is used for all Arabic labels; eagleBold and eagleLight are left unset on this
        // path.
        Typeface trado_arabic = Typeface.createFromAsset(getAssets(), "Byagut.ttf");

        MoredetailsHomeButton = (ImageButton) findViewById(R.id.MoreDetailsHomeButton);
        MoreDetailsHomeText = (TextView) findViewById(R.id.MoreDetailsHomeText);
        MoreDetailsHomeText.setTypeface(trado_arabic);

        moreMediaCorner = (ImageButton) findViewById(R.id.moreMediaCorner);
        moreVisitorInfo = (ImageButton) findViewById(R.id.moreVisitorInfo);
        moreSocialMedia = (ImageButton) findViewById(R.id.moreSocialMedia);
        moreSubForm = (ImageButton) findViewById(R.id.moreSubForm);
        moreSignIn = (ImageButton) findViewById(R.id.moreSignIn);

        moreMediaCornerImgView = (ImageView) findViewById(R.id.moreMediaCornerImgView);
        moreVisitorInfoImgView = (ImageView) findViewById(R.id.moreVisitorInfoImgView);
        moreSocialMediaImgView = (ImageView) findViewById(R.id.moreSocialMediaImgView);
        moreSubFormImgView = (ImageView) findViewById(R.id.moreSubFormImgView);
        moreSignInImgView = (ImageView) findViewById(R.id.moreSignInImgView);

        title = (TextView) findViewById(R.id.Moredetails);
        mediatextView = (TextView) findViewById(R.id.mediatextView);
        visitortextView = (TextView) findViewById(R.id.visitortextView);
        socialtextView = (TextView) findViewById(R.id.socialtextView);
        subformtextView = (TextView) findViewById(R.id.subformtextView);
        signintextView = (TextView) findViewById(R.id.signintextView);

        title.setTypeface(trado_arabic);
        mediatextView.setTypeface(trado_arabic);
        visitortextView.setTypeface(trado_arabic);
        socialtextView.setTypeface(trado_arabic);
        subformtextView.setTypeface(trado_arabic);
        signintextView.setTypeface(trado_arabic);

        // Label texts are set from string resources here, replacing whatever text the Arabic
        // layout holds for these views.
        title.setText(R.string.More);
        mediatextView.setText(R.string.MediaCorner);
        visitortextView.setText(R.string.VisitorInfo);
        socialtextView.setText(R.string.SocialMedia);
        subformtextView.setText(R.string.SubForm);
        signintextView.setText(R.string.SignIn);
    }

    /**
     * super.onBackPressed finishes this activity and HomePage is then started. Back from this menu
     * therefore opens HomePage rather than whichever screen lay beneath.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, HomePage.class);
        startActivity(intent);
        finish();

    }

}
