/*
 * Stand-in for the touch gallery's base adapter: tells its listener which page is shown
 * whenever the shown page changes.
 */
package ru.truba.touchgallery.GalleryWidget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Notifies an optional listener once per change of shown page; the -1 start makes the first page
 * count.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
	private OnItemChangeListener onItemChangeListener;
	private int currentPosition = -1;

	public void setOnItemChangeListener(OnItemChangeListener listener) {
		onItemChangeListener = listener;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		if (position != currentPosition) {
			currentPosition = position;
			if (onItemChangeListener != null) {
				onItemChangeListener.onItemChange(position);
			}
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public interface OnItemChangeListener {
		void onItemChange(int currentPosition);
	}
}
