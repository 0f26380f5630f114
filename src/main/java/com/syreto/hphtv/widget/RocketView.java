/*
 * Draws a rocket over a space background with a gauge whose fill level and percentage text follow
 * usage. startGrow sets a target and start time; each onDraw then takes usage from an 800 ms
 * decelerating curve, draws, and requests another frame until the target is reached, then notifies
 * the OnGrownListener. Three static offscreen bitmaps serve every instance, and layout uses a 275
 * by 340 design frame scaled to the view.
 */
package com.syreto.hphtv.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.syreto.hphtvlauncherex.R;

/**
 * 火箭动画图
 * 
 * 缩放，并不改变view本身的大小，而是在对应区域绘制对应的内容
 */
public class RocketView extends View {

	protected static Bitmap bgBitmap;
	protected static Bitmap textBitmap;
	protected static Bitmap maskBitmap;
	// 当前显示的使用率
	private float usage;
	// 是否正在进行放大动画
	private boolean growing;
	// 一次放大的起始时间
	private long growStartTime;
	// 目标使用率
	private float targetUsage;
	// 监听放大结束的监听器
	private OnGrownListener onGrownListener;
	// 辅助缩放的interpolator
	private DecelerateInterpolator interpolator = new DecelerateInterpolator();

	/**
	 * Rounds half up for non-negative values; e.g. 2.5 gives 3.
	 */
	private static int round(float a) {
		return (int) (0.5f + a);
	}

	private float getGrowNow() {

		long now = SystemClock.uptimeMillis();

		long timeGone = now - growStartTime;

		int gdt = 800;

		if (timeGone > gdt) {

			// Past 800 ms the exact target is returned, which is what lets onDraw stop.
			return targetUsage;
		}

		// Elapsed fraction; e.g. 400 ms gives 0.5, which the decelerate curve maps to 0.75, so
		// usage is 75% of the target.
		float q = (float) timeGone / (float) gdt;

		float i = interpolator.getInterpolation(q);

		return targetUsage * i;
	}

	public RocketView(Context context) {

		super(context);

		init();
	}

	public RocketView(Context context, AttributeSet attrs) {

		super(context, attrs);

		init();
	}

	public RocketView(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);

		init();
	}

	private void init() {

		if (bgBitmap == null) {

			bgBitmap = Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888);
		}

		if (textBitmap == null) {
			textBitmap = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
		}

		if (maskBitmap == null) {

			maskBitmap = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
		}

		return;
	}

	/**
	 * 绘制缩放时的一个状态（图形绘制）
	 */
	protected void drawScene(Canvas cvs) {

		usage = usage > 1 ? 1 : usage < 0 ? 0 : usage;

		final int w = getWidth();
		final int h = getHeight();
		// Scale from the design frame to the view; e.g. a 550 by 680 view gives 2 on both axes.
		final float xzoom = w / 275f;
		final float yzoom = h / 340f;

		Resources res = getResources();
		Paint p = new Paint();

		Drawable drawableBg = res.getDrawable(R.drawable.space_bg);
		Drawable drawableFg = res.getDrawable(R.drawable.space_fg);
		Drawable drawableRocket = res.getDrawable(R.drawable.rocket);

		drawableBg.setBounds(round(0), round(65 * yzoom),
				round(275 * xzoom), round(340 * yzoom));
		drawableBg.draw(cvs);

		final Canvas rocketCvs = new Canvas(bgBitmap);
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		rocketCvs.drawPaint(p);

		drawableFg.setBounds(0, 0, 250, 250);
		drawableFg.draw(rocketCvs);

		// Still in CLEAR mode, this erases the top (1 - usage) of the foreground; at 0.4, rows 0
		// to 150 vanish and the bottom 100 px remain as the fill.
		rocketCvs.drawRect(0, 0, 250, 250 * (1 - usage), p);

		final Canvas txtCvs = new Canvas(textBitmap);
		txtCvs.drawPaint(p);
		p.setXfermode(null);
		p.setAntiAlias(true);

		String t = Integer.toString((int) (usage * 100)) + "%";

		Rect tr = new Rect();
		float tsz = DimensionUtil.dpToPx(getContext(), 32);
		p.setTextSize(tsz);
		p.getTextBounds(t, 0, t.length(), tr);

		// The text sits at y 45 to 205 of the 250 px gauge, so the fill edge crosses it only while
		// 250 * usage is between 45 and 205; below that the text is all green, above it all white.
		if (250 * usage < 205 - 160) {
			p.setColor(0xff7dcc3f);
			// x centres the measured width; y centres the ascent-to-descent box on the buffer's
			// midline.
			txtCvs.drawText(t, (160 - tr.width()) / 2, 160 / 2f + (-p.descent() - p.ascent())/2f,
					p);
		} else if (250 * usage > 205) {
			p.setColor(0xffffffff);
			txtCvs.drawText(t, (160 - tr.width()) / 2, 160 / 2f + (-p.descent() - p.ascent())/2f,
					p);
		} else {

			// Partly filled: the text is built from two masked copies, white below the fill edge
			// and green above it. The edge is at 205 - 250 * usage in buffer rows; e.g. usage 0.5
			// puts it at 80, the middle.
			final Canvas maskCvs = new Canvas(maskBitmap);
			// 文字をクリア
			p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			maskCvs.drawPaint(p);

			p.setXfermode(null);
			p.setColor(0xffffffff);// 色は白、文字をマスク
			maskCvs.drawText(t, (160 - tr.width()) / 2, 160 / 2f + (-p.descent() - p.ascent())/2f,
					p);

			p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			maskCvs.drawRect(0, 0, 160, 205 - 250 * usage, p);

			// 下部の白い文字を合成
			p.setXfermode(null);
			txtCvs.drawBitmap(maskBitmap, 0, 0, p);

			// マスクをクリア
			p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			maskCvs.drawPaint(p);

			// マスク作成
			p.setXfermode(null);
			p.setColor(0xff7dcc3f);
			maskCvs.drawText(t, (160 - tr.width()) / 2, 160 / 2f + (-p.descent() - p.ascent())/2f,
					p);

			// 下部を消去
			p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			maskCvs.drawRect(0, 205 - 250 * usage, 160, 160, p);

			p.setXfermode(null);
			txtCvs.drawBitmap(maskBitmap, 0, 0, p);
		}
		rocketCvs.drawBitmap(textBitmap, null, new Rect(45, 45, 205, 205), p);

		cvs.drawBitmap(bgBitmap, null, new Rect(round(12.5f * xzoom),
				round(77.5f * yzoom), round(262.5f * xzoom),
				round(327.5f * yzoom)), p);

		// 绘制火箭
		drawableRocket.setBounds(round(107.0f * xzoom), round(0),
				round(168f * xzoom), round(130.0f * yzoom));
		drawableRocket.draw(cvs);
	}

	/**
	 * 开始动画，toUsage为用户设置的目标缩放改变量
	 * 
	 * @param toUsage
	 *            目标放大/缩小值，取值范围0.0-1.0
	 * 
	 */
	public void startGrow(float toUsage) {

		Log.d("rowan", "startGrow " + "toUsage = " + toUsage);

		// 开始时间
		growStartTime = SystemClock.uptimeMillis();

		targetUsage = toUsage;

		growing = true;
		//生成一次绘制消息
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {

		if (growing) {

			// The curve restarts from 0 at growStartTime, not from the usage shown before.
			usage = getGrowNow();

			drawScene(canvas);

			// For a target in (0, 1] the curve stays below it until 800 ms, then equals it, so the
			// listener gets the target once and growing ends; a target of 0 ends on the first
			// frame.
			if (usage < targetUsage) {

				postInvalidate();
			} else {
				if (onGrownListener != null) {
					onGrownListener.onGrown(targetUsage);
				}
				growing = false;
			}
		} else {

			drawScene(canvas);
		}

		return;
	}

	public void setOnGrownListener(OnGrownListener l) {

		this.onGrownListener = l;

		return;
	}

	/**
	 * Sets the shown value without animation; it appears on the next draw, which this method does
	 * not request.
	 */
	public void setUsage(float u) {
		usage = u;
	}

}
