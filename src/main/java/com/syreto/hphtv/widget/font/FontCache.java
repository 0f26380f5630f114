/*
 * Lazily loads three typefaces from the app's asset "fonts" folder and keeps each in a static
 * field, so later calls get the same Typeface object. A load failure is swallowed and leaves the
 * field null. The caller then receives null, and the next call tries the load again.
 */
package com.syreto.hphtv.widget.font;

import android.content.Context;
import android.graphics.Typeface;

public class FontCache {
	private static Typeface boldFont = null;
	private static Typeface fzFont = null;
	private static Typeface clockFont = null;

	public static Typeface getBoldFont(Context context) {
		if (boldFont != null) {
			return boldFont;
		} else {
			try {
				boldFont = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeue_Bold.ttf");
			} catch (Exception e) {
				/* Ignore apk load font error */
			}

			return boldFont;
		}
	}

	public static Typeface getFzFont(Context context) {
		if (fzFont != null) {
			return fzFont;
		} else {
			try {
				fzFont = Typeface.createFromAsset(context.getAssets(), "fonts/FZHTJW.ttf");
			} catch (Exception e) {
			}
			return fzFont;
		}
	}

	public static Typeface getClockFont(Context context) {
		if (clockFont != null) {
			return clockFont;
		} else {
			try {
				clockFont = Typeface.createFromAsset(context.getAssets(), "fonts/AndroidClock.ttf");
			} catch (Exception e) {
			}
			return clockFont;
		}
	}

}
