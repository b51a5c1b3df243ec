/*
 * Post-login menu listing two survey entries, each with an icon and a title in the saved language,
 * through Staff_Login_Adapter. The adapter also receives the user name passed in by StafLoginHome
 * and a language code. The home button opens HomePage; the logout button opens More and finishes
 * this screen. The back key does not close the screen.
 */
package com.telvelio.expo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.example.expoui.customlist_adapter.Staff_Login_Adapter;
import com.syravel.preference.LanguagePreference;

public class StaffLogin extends Activity {

	Context context = this;

	ListView staffloginListView;
	ImageButton stafflogin_HomeButton, staffloginHomeButton, StaffLoginLogout, staffloginContactButton,staffloginEventButton,staffloginFavouritButton,staffloginMoreButton;
	Staff_Login_Adapter staff_Login_Adapter;
	TextView StaffloginHomeButtonText, Stafflogintitle;
	LanguagePreference languagePreference;
	String currentLanguage;

	Typeface eagleBold;
	Typeface eagleLight;

	String userName;

	/**
	 * Englishtitles, ArabicTitles and icons are parallel arrays: index 0 pairs the first title
	 * with the event visitor icon and index 1 with the exhibitor icon, so their lengths must stay
	 * equal.
	 */
	String[] Englishtitles = {  "Event Visitor Survey", "Exhibitor Survey"};
	String[] ArabicTitles = { "مسح زوار الحدث", "مسح العارضين" };
	int icons[] = { R.drawable.eventvisitorsurvey, R.drawable.exhibitorsurvey };
	private boolean EnglishLanguage = false;
	String languageMode = "";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Intent intent = getIntent();
		// The launching intent must carry extras; StafLoginHome supplies the name under the key
		// "userName".
		userName = intent.getExtras().getString("userName");

		languagePreference = new LanguagePreference(context);
		currentLanguage = languagePreference.getCurrentLanguage();

		if (currentLanguage.equalsIgnoreCase("en")) {
			EnglishLanguage = true;
		} else {
			EnglishLanguage = false;
		}

		// The init method must run before setAdapter and the listeners, because it binds
		// staffloginListView, stafflogin_HomeButton and StaffLoginLogout.
		if (EnglishLanguage) {
			initEnglishUI();
		} else {
			initArabicUI();
		}
		// The adapter receives a literal "en" or "ar" that matches the languageMode value set by
		// the init method chosen above.
		if (currentLanguage.equalsIgnoreCase("en")) {
			staff_Login_Adapter = new Staff_Login_Adapter(StaffLogin.this, Englishtitles, icons, userName, "en");
		} else {
			staff_Login_Adapter = new Staff_Login_Adapter(StaffLogin.this, ArabicTitles, icons, userName, "ar");
		}
		staffloginListView.setAdapter(staff_Login_Adapter);

		stafflogin_HomeButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent intent = new Intent(StaffLogin.this, HomePage.class);
				startActivity(intent);

			}
		});

		StaffLoginLogout.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(StaffLogin.this, More.class);
				startActivity(intent);
				// Finishing removes this screen from the back stack, so returning from More does
				// not land on the staff menu again.
				StaffLogin.this.finish();

			}
		});

	}

	/**
	 * Binds the English layout's list, title and button views and applies the bold and light asset
	 * fonts.
	 */
	private void initEnglishUI() {
		setContentView(R.layout.staff_login);
		eagleBold = Typeface.createFromAsset(getAssets(), "eaglebold.ttf");
		eagleLight = Typeface.createFromAsset(getAssets(), "eaglelight.otf");

		staffloginListView = (ListView) findViewById(R.id.staffLoginlistView);
		Stafflogintitle = (TextView) findViewById(R.id.Stafflogin);
		Stafflogintitle.setTypeface(eagleBold);
		stafflogin_HomeButton = (ImageButton) findViewById(R.id.StaffloginHomeButton);

		StaffloginHomeButtonText = (TextView) findViewById(R.id.StaffloginHomeButtonText);

		StaffLoginLogout = (ImageButton) findViewById(R.id.StaffLoginLogout);
		TextView StaffLoginLogouttext = (TextView) findViewById(R.id.StaffLoginLogoutText);

		StaffloginHomeButtonText.setTypeface(eagleLight);
		StaffLoginLogouttext.setTypeface(eagleLight);
		
		languageMode = "en";

	}

	/**
	 * Binds the same ids in the Arabic layout, using one asset font throughout.
	 */
	private void initArabicUI() {

		setContentView(R.layout.staff_login_arabic);
		Typeface trado_arabic = Typeface.createFromAsset(getAssets(), "Byagut.ttf");
		staffloginListView = (ListView) findViewById(R.id.staffLoginlistView);

		Stafflogintitle = (TextView) findViewById(R.id.Stafflogin);
		Stafflogintitle.setTypeface(trado_arabic);

		stafflogin_HomeButton = (ImageButton) findViewById(R.id.StaffloginHomeButton);
		StaffloginHomeButtonText = (TextView) findViewById(R.id.StaffloginHomeButtonText);
		StaffloginHomeButtonText.setTypeface(trado_arabic);

		TextView StaffLoginLogouttext = (TextView) findViewById(R.id.StaffLoginLogoutText);

		StaffLoginLogouttext.setTypeface(trado_arabic);
		StaffLoginLogout = (ImageButton) findViewById(R.id.StaffLoginLogout);
		
		languageMode = "ar";

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// the back key is swallowed on this screen
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Because super is not called, the default back handling never runs; Home and logout
			// are the only ways out of this screen.
			return false;

		}
		// All other keys keep the default handling.
		return super.onKeyDown(keyCode, event);
	}
}
