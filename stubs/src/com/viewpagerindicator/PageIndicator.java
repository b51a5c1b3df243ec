/* Stand-in for the page indicator library's interface: an indicator follows a ViewPager. */
package com.viewpagerindicator;

import android.support.v4.view.ViewPager;

public interface PageIndicator {
	void setViewPager(ViewPager view);
}
