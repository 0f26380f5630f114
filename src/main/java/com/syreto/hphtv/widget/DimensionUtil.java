/*
 * Adds 0.5 before the int cast: 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px, and dpToPx just
 * calls dipToPx.
 */
package com.syreto.hphtv.widget;

import android.content.Context;

/**
 * Turns dp into whole pixels for the context's screen density, rounded to the nearest pixel.
 */
public class DimensionUtil {

	public static int dipToPx(Context context, float dip) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dip * density + 0.5f);
	}

	public static int dpToPx(Context context, float dp) {
		return dipToPx(context, dp);
	}
}
