/*
 * Image view that holds one effect's data for an EffectLayout and exposes it through the
 * BitmapSource and ClipInfoProvider getters. The data is a type, an order, a mask, an overlay, a
 * clip rectangle and visibility and focus flags. The setters only store values and trigger no
 * redraw. getBounds maps the clip rectangle from an anchor view's size into this view's padded
 * content area. onMeasure pins the view to targetWidth by targetHeight.
 */
package com.syreto.hphtv.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

/**
 * getState returns the type, getIndex the order (default 0), getBitmap the overlay and getMask
 * the mask. isReady is always true.
 */
class EffectImageView extends ImageView implements BitmapSource,
		ClipInfoProvider {

	final EffectLayout layout;

	public EffectImageView(EffectLayout layout, Context context) {
		super(context);
		this.layout = layout;
	}

	private int type, order = 0;
	private Bitmap mask;
	private Bitmap overlay = null;
	private Rect clipRect = null;
	private View anchor = null;
	private boolean visibleEffect = true;
	private boolean focusedEffect = false;

	public void setType(int t) {
		type = t;
	}

	public void setOrder(int index) {
		order = index;
	}

	public void setAnchor(View view) {
		anchor = view;
	}

	public void setMask(Bitmap bitmap) {
		mask = bitmap;
	}

	public void setClipRect(Rect rect) {
		clipRect = rect;
	}

	@Override
	public boolean isReady() {
		return true;
	}

	@Override
	public int getState() {
		return type;
	}

	@Override
	public Bitmap getMask() {
		return mask;
	}

	@Override
	public int getIndex() {
		return order;
	}

	@Override
	public Bitmap getBitmap() {
		return overlay;
	}

	public Rect getClipRect() {
		return clipRect;
	}

	// Scales the clip rect from the anchor's size to this view's content area
	@Override
	public Rect getBounds() {
		// Returns null when no anchor is set. With an anchor, clipRect must be non-null and the
		// anchor must have nonzero width and height. Otherwise the Rect copy or the integer
		// divisions throw.
		Rect bounds = null;
		if (anchor != null) {
			int self_width = getWidth() - getPaddingLeft() - getPaddingRight();
			int anchor_width = anchor.getWidth();
			int self_height = getHeight() - getPaddingTop()
					- getPaddingBottom();
			int anchor_height = anchor.getHeight();
			bounds = new Rect(clipRect);
			// Multiplying before dividing keeps integer precision. With an anchor 200 wide,
			// content 100 wide and left 50, this gives 50 * 100 / 200 = 25.
			bounds.left = bounds.left * self_width / anchor_width;
			bounds.top = bounds.top * self_height / anchor_height;
			bounds.right = bounds.right * self_width / anchor_width;
			bounds.bottom = bounds.bottom * self_height / anchor_height;
			// This shifts the result from content coordinates into view coordinates. Left padding
			// 10 moves left from 25 to 35.
			bounds.offset(getPaddingLeft(), getPaddingTop());
		}
		return bounds;
	}

	@Override
	public boolean isVisible() {
		return visibleEffect;
	}

	@Override
	public boolean hasFocusedEffect() {
		return focusedEffect;
	}

	public void setOverlay(Bitmap bitmap) {
		overlay = bitmap;
	}

	public void setVisibleEffect(boolean b) {
		visibleEffect = b;
	}

	public void setFocusedEffect(boolean b) {
		focusedEffect = b;
	}

	/**
	 * Both values are 0 until the owner sets them, which would measure the view as 0 by 0.
	 */
	public int targetWidth, targetHeight;

	// Always reports the preset target size
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = targetWidth;
		int h = targetHeight;
		// ImageView measures with exact specs, and the measured size is then set to the targets
		// whatever super chose.
		super.onMeasure(
				MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
		setMeasuredDimension(w, h);
	}
}
