/*
 * Shows full-screen, swipeable gallery images loaded from the URL list passed in the "galleryUrl"
 * intent extra. When offline it only shows a toast and sets up no pager. Otherwise it builds a
 * UrlPagerAdapter from the URLs and attaches it to the GalleryViewPager.
 */
package com.telvelio.expo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.syravel.util.NetConnectionChecker;

import java.util.ArrayList;

import ru.truba.touchgallery.GalleryWidget.BasePagerAdapter;
import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import ru.truba.touchgallery.GalleryWidget.UrlPagerAdapter;

public class MediaCornerImageGalleryViewer extends Activity {
	private GalleryViewPager mViewPager;
	UrlPagerAdapter pagerAdapter;
	Typeface eagleBold, eagleLight;
	ArrayList<String> imageList;
	ArrayList<Bitmap> imageBitmaps;
	Bitmap ScaledBitmaps;
	NetConnectionChecker netConnectionChecker;
	Context context = this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.image_gallery_view_pager); 
		netConnectionChecker =new NetConnectionChecker(context);
		if (!netConnectionChecker.isConnectingToInternet()) {

			Toast.makeText(context, "Please Check Your Internet Connection",
					Toast.LENGTH_SHORT).show();
		} else {
			eagleBold = Typeface.createFromAsset(getAssets(), "eaglebold.ttf");
			eagleLight = Typeface.createFromAsset(getAssets(), "eaglelight.otf");
			imageBitmaps = new ArrayList<Bitmap>();
			
			Intent i = getIntent();
			// The intent must carry extras that include the "galleryUrl" string list.
			imageList = i.getExtras().getStringArrayList("galleryUrl");
			
			// With an empty list pagerAdapter stays null; the null check below then skips the
			// listener, and the pager is given a null adapter and shows no page.
			if(imageList.size()>0){
				pagerAdapter = new UrlPagerAdapter(MediaCornerImageGalleryViewer.this, imageList);
			}
			
			if (pagerAdapter != null) {
				// The listener is empty, so page changes trigger no action.
				pagerAdapter.setOnItemChangeListener(new BasePagerAdapter.OnItemChangeListener() {
		            @Override
		            public void onItemChange(int currentPosition) {
		            }
		        });
			}

	        mViewPager = (GalleryViewPager) findViewById(R.id.viewer);
	        // Asks the pager to keep three pages on each side of the current page loaded.
	        mViewPager.setOffscreenPageLimit(3);
	        mViewPager.setAdapter(pagerAdapter);
			
		}
		
	}

}
