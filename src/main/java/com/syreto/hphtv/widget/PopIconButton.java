/*
 * Pop button that draws its own icon and label in onDraw. It renders its pop image as the
 * app_pop_frame drawable with the view drawn over it. If asked for that image before layout, it
 * first measures and lays itself out at 88 by 104 dp, so a bitmap is produced rather than null.
 * setIcon and setLabel only store the values that the next onDraw reads.
 */
package com.syreto.hphtv.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.syreto.hphtv.widget.font.FontCache;
import com.syreto.hphtvlauncherex.R;

public class PopIconButton extends FocuspopButton {

	private Bitmap mIcon;
	private String mLabel;

	public PopIconButton(Context context) {
		super(context);
	}

	public PopIconButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PopIconButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * This forces an exact size and places the view at the origin, so getWidth and getHeight
	 * return w and h afterwards.
	 */
	private void measureAndLayout(int w, int h) {
		this.measure(
				MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
		this.layout(0, 0, w, h);
	}

	@Override
	public Bitmap getPopImageBitmap() {
		int w = this.getWidth();
		int h = this.getHeight();
		// Not laid out yet: force the default size so the view can be drawn
		if (w <= 0 || h <= 0) {
			w = DimensionUtil.dipToPx(getContext(), 88.f);
			h = DimensionUtil.dipToPx(getContext(), 104.f);
			measureAndLayout(w, h);
		}
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		Drawable frame = getResources().getDrawable(R.drawable.app_pop_frame);
		frame.setBounds(0, 0, w, h);
		frame.draw(c);
		draw(c);
		return b;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Context c = getContext();
		if (mIcon != null) {
			// The icon is scaled into the square from 16 to 72 dp, a 56 dp box, whatever the
			// bitmap's own size.
			BitmapDrawable bm = new BitmapDrawable(mIcon);
			bm.setBounds(
					DimensionUtil.dipToPx(c, 16.f),
					DimensionUtil.dipToPx(c, 16.f),
					DimensionUtil.dipToPx(c, 72.f),
					DimensionUtil.dipToPx(c, 72.f)
					);
			bm.draw(canvas);
		}
		if (mLabel != null) {
			// mPaint and textBounds are inherited fields, reused on every draw.
			mPaint.setColor(0xFFFFFFFF);
			mPaint.setTypeface(FontCache.getFzFont(c));
			mPaint.setTextSize(DimensionUtil.dipToPx(c, 14));
			// Bounds are measured after the typeface and size are set, because both change the
			// text width.
			mPaint.getTextBounds(mLabel,0,mLabel.length(), textBounds);
			
			int width = this.getWidth();
			// Text that fits is centred: a width of 176 px and text of 100 px give x = 38. Wider
			// text starts at x = 0.
			if(textBounds.width()<=width){
				// The y value is the text baseline, 92 dp from the top, below the icon box.
				canvas.drawText(mLabel, (width-textBounds.width()) / 2, DimensionUtil.dipToPx(c, 92), mPaint);
			}else{
				canvas.drawText(mLabel, 0, DimensionUtil.dipToPx(c, 92), mPaint);
			}
		}
	}

	public void setIcon(Bitmap bm) {
		mIcon = bm;
	}

	public void setLabel(String label) {
		mLabel = label;
	}
}
