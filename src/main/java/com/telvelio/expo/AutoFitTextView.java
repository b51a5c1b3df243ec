/*
 * A text view that keeps its text on one line by shrinking it to fit the view's width. Each time
 * the text or the width changes, the size is refitted. It starts from the size the layout gave and
 * never goes below 8 pixels.
 */
package com.telvelio.expo;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A one-line TextView that shrinks its text size, from the size the layout gives, until the
 * text fits its width.
 */
public class AutoFitTextView extends TextView {

	private static final float MIN_TEXT_SIZE = 8;
	private float maxTextSize;

	public AutoFitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The size from the layout is kept as the upper bound, so refitting can grow the text
		// again after a shrink.
		maxTextSize = getTextSize();
	}

	private void refitText(int width) {
		int available = width - getPaddingLeft() - getPaddingRight();
		if (available <= 0) {
			return;
		}
		// The paint is copied, so measuring at trial sizes leaves the view's own paint unchanged.
		Paint paint = new Paint(getPaint());
		float size = maxTextSize;
		paint.setTextSize(size);
		// The size steps down 1 pixel at a time. For example, 20 px text that is still too wide at
		// 12 px ends at 11 px, and it stops at 8 px even if the text still does not fit.
		while (size > MIN_TEXT_SIZE && paint.measureText(getText().toString()) > available) {
			size -= 1;
			paint.setTextSize(size);
		}
		setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int before, int after) {
		super.onTextChanged(text, start, before, after);
		refitText(getWidth());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A change in height alone leaves the width available to the text unchanged, so it needs
		// no refit.
		if (w != oldw) {
			refitText(w);
		}
	}
}
