/* Stand-in for the touch gallery's url adapter: one page per url, showing that url's image. */
package ru.truba.touchgallery.GalleryWidget;

import java.util.List;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fedorvlasov.lazylist.ImageLoader;

/**
 * Shows each url as a plain ImageView, tagged with its url and filled by ImageLoader.
 */
public class UrlPagerAdapter extends BasePagerAdapter {
	private final Context context;
	private final List<String> urls;
	private final ImageLoader imageLoader;

	public UrlPagerAdapter(Context context, List<String> urls) {
		this.context = context;
		this.urls = urls;
		this.imageLoader = new ImageLoader(context);
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = new ImageView(context);
		image.setTag(urls.get(position));
		imageLoader.DisplayImage(urls.get(position), image);
		container.addView(image);
		return image;
	}
}
