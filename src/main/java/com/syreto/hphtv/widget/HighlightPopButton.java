/*
 * A FocuspopButton that draws both title and subtitle left-aligned, and whose popup image is the
 * optional highlight drawable with the texts painted over it. That image is rendered once on first
 * request and reused afterwards.
 */
package com.syreto.hphtv.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.syreto.hphtv.widget.font.FontCache;
import com.syreto.hphtvlauncherex.StyleableAttrs;

public class HighlightPopButton extends FocuspopButton {

	private int backgroundResId = 0;
	private Bitmap backgroundBitmap = null;

	public HighlightPopButton(Context context) {
		this(context, null);
	}

	public HighlightPopButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HighlightPopButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					StyleableAttrs.HighlightPopButton, defStyle, 0);
			// 0 means no background is drawn.
			backgroundResId = a.getResourceId(StyleableAttrs.HighlightPopButton_highlight_resid, 0);
			a.recycle();
		}
		init();
	}

	private void drawTexts(Canvas canvas) {
		// Title at 22 dp and subtitle at 44 dp from the top, each 12 dp from the left, in the same
		// bold 20 dp font.
		if (topText != null && topText.length() != 0) {
			Context context = getContext();
			mPaint.setColor(textColor);
			mPaint.setTextSize(DimensionUtil.dipToPx(context, 20));
			mPaint.setTypeface(FontCache.getBoldFont(context));
			drawTextLeft(canvas, topText, DimensionUtil.dipToPx(context, 12),
					DimensionUtil.dipToPx(context, 22));
		}
		if (bottomText != null && bottomText.length() != 0) {
			Context context = getContext();
			mPaint.setColor(textColor);
			mPaint.setTextSize(DimensionUtil.dipToPx(context, 20));
			mPaint.setTypeface(FontCache.getBoldFont(context));
			drawTextLeft(canvas, bottomText,
					DimensionUtil.dipToPx(context, 12),
					DimensionUtil.dipToPx(context, 44));
		}
	}

	private void init() {
		if (backgroundResId > 0) {
		}
	}

	private void renderBackground() {
		int w = getWidth();
		int h = getHeight();
		// Before layout no bitmap is made, so getPopImageBitmap returns null and tries again on
		// the next call.
		if (w <= 0 || h <= 0) {
			return;
		}
		backgroundBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(backgroundBitmap);
		if (backgroundResId > 0) {
			Drawable background = getResources().getDrawable(backgroundResId);
			background.setBounds(0, 0, w, h);
			background.draw(canvas);
		}
		drawTexts(canvas);
	}

	@Override
	public Bitmap getPopImageBitmap() {
		// Once created, the bitmap is returned unchanged on later calls.
		if (backgroundBitmap == null) {
			renderBackground();
		}
		return backgroundBitmap;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Hides the texts while the superclass draws, so its right-aligned title is skipped, then
		// restores them and draws both left-aligned.
		String top = topText;
		String bottom = bottomText;
		topText = null;
		bottomText = null;
		super.onDraw(canvas);
		topText = top;
		bottomText = bottom;
		drawTexts(canvas);
	}

}
