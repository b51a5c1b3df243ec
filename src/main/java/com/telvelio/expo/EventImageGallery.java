/*
 * Shows event photos from a list of image URLs in a swipeable full-screen pager. onCreate sets the
 * layout, checks connectivity, and only when online reads the URL list from the extras, builds a
 * URL-backed pager adapter and attaches it to the pager view. When offline it only shows a toast
 * and leaves the layout without an adapter.
 */
package com.telvelio.expo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.syravel.util.NetConnectionChecker;
import com.gallery.zoom.PinchZoom;

import java.util.ArrayList;

import ru.truba.touchgallery.GalleryWidget.BasePagerAdapter;
import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import ru.truba.touchgallery.GalleryWidget.UrlPagerAdapter;

public class EventImageGallery extends Activity {

	Context context=this;
	
	
	PinchZoom pinchZoom;
	NetConnectionChecker netConnectionChecker;
	ArrayList<String> imageUrlList;
   ArrayList<Bitmap> result;
	private GalleryViewPager mViewPager;
	UrlPagerAdapter pagerAdapter;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.image_gallery_view_pager);
		
		pinchZoom= new PinchZoom(context);
		netConnectionChecker = new NetConnectionChecker(context);
		
		if(!netConnectionChecker.isConnectingToInternet())
		{
			Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
		}
		
		else
		{
			Intent intent = getIntent();
			Bundle bundle = intent.getExtras();
			imageUrlList = bundle.getStringArrayList("eventGalleryUrl");
	
			// With an empty list no adapter is created, so pagerAdapter keeps its default null
			// value when it is passed to setAdapter below.
			if(imageUrlList.size()>0)
			{
				pagerAdapter= new UrlPagerAdapter(this, imageUrlList);
				
				pagerAdapter.setOnItemChangeListener(new BasePagerAdapter.OnItemChangeListener() {
					
					@Override
					public void onItemChange(int currentPosition) {
						// currentPosition is zero-based, so the first page shows "Image  1" and
						// the third shows "Image  3".
						Toast.makeText(EventImageGallery.this, "Image  "+ (currentPosition + 1), Toast.LENGTH_SHORT).show();
					}
				});
			}
	
			mViewPager= (GalleryViewPager)findViewById(R.id.viewer);
			
			// Keeps up to three pages on each side of the current one loaded, so nearby images are
			// ready before they are swiped into view.
			mViewPager.setOffscreenPageLimit(3);
			mViewPager.setAdapter(pagerAdapter);
		}

	}


}
