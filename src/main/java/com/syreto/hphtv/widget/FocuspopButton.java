/*
 * A focusable button that draws an optional bold title right-aligned near its top edge, and on
 * focus change asks a parent EffectLayout to show or hide its popup. As a PopupSource it provides
 * a snapshot of itself and a pop rect 12% larger than the button plus a 96 px edge on each side,
 * centred on it.
 */
package com.syreto.hphtv.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;

import com.syreto.hphtv.widget.font.FontCache;
import com.syreto.hphtvlauncherex.StyleableAttrs;

public class FocuspopButton extends Button implements PopupSource {

	protected Rect textBounds = new Rect();
	protected String topText;
	protected String bottomText;
	protected int textColor;

	protected Paint mPaint;

	public FocuspopButton(Context context) {
		this(context, null);
	}

	public FocuspopButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FocuspopButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					StyleableAttrs.FocuspopButton, defStyle, 0);
			// The text colour defaults to white; without attributes it stays 0.
			topText = a.getString(StyleableAttrs.FocuspopButton_title);
			bottomText = a.getString(StyleableAttrs.FocuspopButton_subtitle);
			textColor = a.getColor(StyleableAttrs.FocuspopButton_textcolor, Color.WHITE);
			a.recycle();
		}
		init();
	}

	private void init() {
		mPaint = new Paint();
		mPaint.setTextSize(20);
		mPaint.setAntiAlias(true);
		mPaint.setColor(Color.WHITE);
		setFocusable(true);
		setOnFocusChangeListener(this);
	}

	protected int drawTextRight(Canvas canvas, String text, int right, int top) {
		// Measures the text into the shared textBounds and offsets the baseline by half its
		// height; returns that height.
		mPaint.getTextBounds(text, 0, text.length(), textBounds);
		canvas.drawText(text, right - textBounds.width(), top
				+ textBounds.height() / 2, mPaint);
		return textBounds.height();
	}

	protected int drawTextLeft(Canvas canvas, String text, int left, int top) {
		mPaint.getTextBounds(text, 0, text.length(), textBounds);
		canvas.drawText(text, left, top + textBounds.height() / 2, mPaint);
		return textBounds.height();
	}

	@Override
	public Bitmap getPopImageBitmap() {
		int w = getWidth();
		int h = getHeight();

		Bitmap bitmap = null;
		if (w > 0 && h > 0) {
			// Snapshot of the current rendering; null when the button has not been laid out yet.
			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			draw(canvas);
		}
		return bitmap;
	}

	@Override
	public Rect getPopRect() {
		int width = getWidth();
		int height = getHeight();

		int left = getLeft();
		int top = getTop();

		int edges = getPopupEdgeWidth();
		// For example, 200x100 with edges 96 gives 224x112, a rect 416x304, and a left edge 108 px
		// left of the button.
		int w = (int) (width * 1.12f);
		int h = (int) (height * 1.12f);
		left = left - (w + edges * 2 - width) / 2;
		top = top - (h + edges * 2 - height) / 2;

		return new Rect(left, top, left + w + edges * 2, top + h + edges * 2);
	}

	@Override
	public int getPopupEdgeWidth() {
		return 96;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int width = getWidth();

		// Without a title only the standard button drawing is done.
		if (topText == null || topText.length() == 0)
			return;
		Context context = getContext();
		mPaint.setColor(textColor);
		mPaint.setTextSize(DimensionUtil.dipToPx(context, 20));
		mPaint.setTypeface(FontCache.getBoldFont(context));
		drawTextRight(canvas, topText,
				width - DimensionUtil.dipToPx(context, 20),
				DimensionUtil.dipToPx(context, 22));
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		ViewParent vp = getParent();
		if (vp instanceof EffectLayout) {
			((EffectLayout) vp).showPopup(this, hasFocus);
		}
	}
}
