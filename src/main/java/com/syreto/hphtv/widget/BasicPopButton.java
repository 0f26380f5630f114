/*
 * Pop button whose pop image is a snapshot. The app_pop_frame drawable is painted at the view's
 * full size, and the view is drawn over it.
 */
package com.syreto.hphtv.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.syreto.hphtvlauncherex.R;

public class BasicPopButton extends FocuspopButton {

	public BasicPopButton(Context context) {
		super(context);
	}

	public BasicPopButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BasicPopButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public Bitmap getPopImageBitmap() {
		int w = this.getWidth();
		int h = this.getHeight();
		Bitmap b = null;
		// Before layout the width or height is zero, and Bitmap.createBitmap rejects zero sizes.
		// The method returns null instead, so callers must handle a null bitmap.
		if (w > 0 && h > 0) {
			b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			Drawable frame = getResources().getDrawable(R.drawable.app_pop_frame);
			frame.setBounds(0, 0, w, h);
			// The frame is painted first so that the view's own drawing lands on top of it.
			frame.draw(c);
			draw(c);
		}
		return b;
	}
}
