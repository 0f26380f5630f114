/*
 * A TextView that sets the shared bold typeface from FontCache in each of its constructors. If
 * that font failed to load, setTypeface is given null.
 */
package com.syreto.hphtv.widget.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class HelTextView extends TextView {

	public HelTextView(Context context) {
		super(context);
		init();
	}

	public HelTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public HelTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		Typeface font = FontCache.getBoldFont(getContext());
		setTypeface(font);
	}
}
