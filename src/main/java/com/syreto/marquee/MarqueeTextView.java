/*
 * A view that draws one line of text. The text is centered when it fits; while scrolling is on and
 * the text is wider than the view, it slides left in a loop. mStartTime and waiting act as the
 * clock: a fresh start waits about one second, then the offset grows with elapsed time and wraps
 * after one text width plus gap. Each scrolling frame calls postInvalidate, so drawing repeats
 * until stopScroll.
 */
package com.syreto.marquee;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.syreto.hphtv.widget.DimensionUtil;

public class MarqueeTextView extends View {

  protected Rect mTextBounds = new Rect();
  private String mText;
  protected Paint mPaint;
  private long mStartTime = -1L;
  private int mGap = 20;
  private boolean mScrolling = false;
  private boolean waiting = false;
  
  public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public MarqueeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public MarqueeTextView(Context context) {
    super(context);
    init();
  }

  private void init() {
    mGap = DimensionUtil.dipToPx(getContext(), 20.0F);
    mPaint = new Paint();
    // This size is in raw pixels, while setTextSize converts from dip.
    mPaint.setTextSize(30F);
    mPaint.setAntiAlias(true);
    mPaint.setColor(Color.WHITE);
  }

  public void startScroll() {
    mScrolling = true;
    mStartTime = -1L;
    postInvalidate();
  }

  public void stopScroll() {
    mScrolling = false;
    mStartTime = -1L;
    postInvalidate();
  }

  public String getText() {
    return mText;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (mText != null) {
      String text = mText;
      float textWidth = mPaint.measureText(text);
      float maxWidth = getWidth();
      float cHeight = getHeight();
      long now = SystemClock.uptimeMillis();

      if ((mScrolling) && (textWidth > maxWidth)) {
        canvas.save();
        // The second copy is drawn w to the right, so it fills the view as the first copy moves
        // out.
        int w = (int) (textWidth + mGap);
        if (mStartTime < 0L) {
          mStartTime = SystemClock.uptimeMillis();
          waiting = true;
        } else if (waiting) {
          // pause for one second before the text starts to move
          if (now - mStartTime > 1000) {
            mStartTime = now;
            waiting = false;
          }
        } else {
          // The offset is elapsed ms × 3 / 100, which is 30 px per second; after 500 ms it is 15.
          // When it reaches w the clock restarts, and because the second copy then sits where the
          // first began, the loop shows no jump.
          int offsetX = (int) ((now - mStartTime) * 3L / 100L);
          if (offsetX >= w) {
            offsetX -= w;
            mStartTime = now;
          }
          canvas.translate(-offsetX, 0);
        }
        postInvalidate();
        // The baseline (height - descent - ascent) / 2 centers the text vertically, since ascent
        // is negative.
        canvas.drawText(text, 0, (cHeight - mPaint.descent() - mPaint.ascent()) / 2, mPaint);
        canvas.drawText(text, w, (cHeight - mPaint.descent() - mPaint.ascent()) / 2, mPaint);
        canvas.restore();
      } else {
        // Without scrolling, text that is too wide starts at the left edge, and text that fits is
        // centered horizontally.
        if (textWidth > maxWidth) {
          canvas.drawText(text, 0, (cHeight - mPaint.descent() - mPaint.ascent()) / 2, mPaint);
        } else {
          canvas.drawText(text, (maxWidth - textWidth) / 2, (cHeight - mPaint.descent() - mPaint.ascent()) / 2, mPaint);
        }
      }
    }
  }

  public void setText(int resId) {
    setText(getContext().getResources().getString(resId));
  }

  public void setText(String text) {
    mText = text;
    postInvalidate();
  }

  public void setTextColor(int textColor) {
    mPaint.setColor(textColor);
    postInvalidate();
  }

  public void setTextSize(float textSize) {
    mPaint.setTextSize(DimensionUtil.dipToPx(getContext(), textSize));
    postInvalidate();
  }
}
