/* Stand-in for the pinch-zoom helper: the app only constructs it. */
package com.gallery.zoom;

import android.content.Context;

public class PinchZoom {
	public PinchZoom(Context context) {
	}
}
