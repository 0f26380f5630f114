/*
 * Contract for views that supply a pop image, its rectangle and an edge width. By extending
 * OnFocusChangeListener, every source also receives focus changes.
 */
package com.syreto.hphtv.widget;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

public interface PopupSource extends View.OnFocusChangeListener {

	public Bitmap getPopImageBitmap();

	public Rect getPopRect();

	public int getPopupEdgeWidth();
}
