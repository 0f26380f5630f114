/*
 * Hosts a floating image view that shows an enlarged copy of the focused child, and draws
 * reflections and clip decorations under the other children. A child reports focus through
 * showPopup, which records its id, fills the pop view from the child's PopupSource data in
 * updatePopContent and requests layout. onMeasure then sizes the pop view exactly to its layout
 * params, and layoutPopview centres it over the focused child. When the layout's grandparent is a
 * HorizontalScrollView, showing a popup can also start a timed scroll whose steps are posted to
 * the main-thread handler.
 */
package com.syreto.hphtv.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.syreto.hphtvlauncherex.R;
import com.syreto.hphtvlauncherex.StyleableAttrs;

public class EffectLayout extends RelativeLayout {

	/**
	 * Drawable drawn over the pop view's full bounds in drawPopShadow; subclasses may replace it
	 * after construction.
	 */
	protected int popShadowRes = R.drawable.pop_shadow;
	protected int edgeShadowRes = R.drawable.ref_edge_shadow;

	private int lastFocusedId = -1;
	private Handler handler;

	/**
	 * Created hidden with 0x0 params in init; it only enters the child list through attachPopview.
	 */
	private EffectImageView popView;
	private BitmapCache renderer;

	public EffectLayout(Context context) {
		this(context, null);
	}

	public EffectLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EffectLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Without attributes, both shadow resources keep their field defaults.
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					StyleableAttrs.EffectLayout, defStyle, 0);
			popShadowRes = a.getResourceId(StyleableAttrs.EffectLayout_pop_shadow_resid, R.drawable.pop_shadow);
			edgeShadowRes = a.getResourceId(StyleableAttrs.EffectLayout_ref_edge_shadow_resid,
					R.drawable.ref_edge_shadow);
			a.recycle();
		}

		init();
	}

	/**
	 * Scrolls the HorizontalScrollView two levels up so that v keeps a 100 dp margin from the
	 * visible edge; does nothing for any other parent chain.
	 */
	private void ensureViewVisible(View v) {
		ViewParent vp = getParent();
		if (vp == null) {
			return;
		}

		ViewParent vvp = vp.getParent();
		if (vvp == null || !(vvp instanceof HorizontalScrollView)) {
			return;
		}

		HorizontalScrollView scrollView = (HorizontalScrollView) vvp;

		int left = v.getLeft();
		int right = v.getRight();
		int scrollX = scrollView.getScrollX();
		int padding = dipToPxFromInt(100);
		// Near the left edge: scroll to 100 dp before v, clamped at 0. For example, at density 1.5
		// the padding is 150 px, so a child at left 100 scrolls to 0.
		if (left - scrollX < padding) {
			left -= padding;
			if (left < 0) {
				left = 0;
			}
			startScrollTo(scrollView, left);
		} else {
			int scrollWidth = scrollView.getWidth();
			if (scrollX + scrollWidth - right < padding) {
				right = right + padding - scrollWidth;
				// Clamps the target so that the viewport does not pass this layout's right end.
				if (right + scrollWidth > getWidth()) {
					right = getWidth() - scrollWidth;
				}
				startScrollTo(scrollView, right);
			}

		}

	}

	private static int dipToPx(Context context, float dip) {
		float density = context.getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel; 100 dp at density 1.5 gives (int)(150.5) = 150.
		return (int) (dip * density + 0.5f);
	}

	/**
	 * Takes the wider horizontal span of the two rects, but its top from src2 and its bottom from
	 * src1.
	 */
	private Rect unionRect(Rect src1, Rect src2) {
		Rect r = new Rect();
		r.left = src1.left < src2.left ? src1.left : src2.left;
		r.top = src2.top;
		r.right = src1.right > src2.right ? src1.right : src2.right;
		r.bottom = src1.bottom;
		return r;
	}

	/**
	 * @param canvas
	 *            画布
	 * @param d
	 *            装饰
	 * 
	 *            左右边距相当于popview的padding，如果设定不当会导致view离阴影区域过远； 对于不同的阴影资源可有可无；
	 *            阴影宽度：width-left-right；高度根据阴影宽度自动适应
	 */
	private void drawPopShadow(final Canvas canvas, Drawable d) {

		int width = popView.getWidth();
		int height = popView.getHeight();
		int left = popView.getPaddingLeft();
		int right = popView.getPaddingRight();
		int top = popView.getPaddingTop();
		int bottom = popView.getPaddingBottom();

		// Height without vertical padding; only the padded inner box of the pop view is used for
		// the shadow placement.
		height = height - top - bottom;

		// 缩放效果的左右边界
		int vl = popView.getLeft() + left;
		int vb = popView.getBottom() - bottom;
		int vr = popView.getRight() - right;
		int vt = popView.getTop() + top;

		int sw = width - left - right;
		float f = d.getIntrinsicWidth();
		// The shadow keeps the drawable's aspect ratio at the inner width; for example, a 200 px
		// width with a 400x100 drawable gives sh = 50.
		int sh = (int) (((float) sw * d.getIntrinsicHeight()) / f);

		// Placed 6 px under the inner bottom edge, the same offset used for pop-view reflections
		// in drawPopupDecoration.
		d.setBounds(vl, vb + 6, vr, vb + sh + 6);
		d.draw(canvas);

		// 边降阴影
		Drawable edge = getResources().getDrawable(edgeShadowRes);
		edge.setBounds(vl - 1, vb + 5, vr + 1, sh + vb + 5);
		edge.draw(canvas);

		// 超出popview的阴影
		Drawable popShadow = getResources().getDrawable(popShadowRes);
		popShadow.setBounds(popView.getLeft(), popView.getTop(),
				popView.getRight(), popView.getBottom());
		popShadow.draw(canvas);
	}

	/**
	 * @param canvas
	 *            画布
	 * @param view
	 *            控件
	 * @param d
	 *            装饰
	 */
	private void drawPopupDecoration(final Canvas canvas, final View view,
			final ClipInfoProvider d) {
		// Nothing is drawn for a hidden decoration or one without bounds.
		if (!d.isVisible()) {
			return;
		}
		if (d.getBounds() == null) {
			return;
		}

		int vl = view.getLeft();
		int vt = view.getTop();

		// Decoration bounds are relative to the view, so they are shifted by its left and top into
		// this layout's coordinates.
		Rect innerRect = new Rect(d.getBounds());
		innerRect.left += vl;
		innerRect.right += vl;
		innerRect.top += vt;
		innerRect.bottom += vt;

		Rect viewRect = new Rect(vl + view.getPaddingLeft(), vt
				+ view.getPaddingTop(), view.getRight() - view.getPaddingRight(),
				view.getBottom() - view.getPaddingBottom());
		Rect union = unionRect(viewRect, innerRect);

		// A positive index is used as a drawable resource id; otherwise the provider's bitmap, if
		// any, is drawn instead.
		if (d.getIndex() > 0) {
			Drawable alphaIcon = getResources().getDrawable(d.getIndex());
			alphaIcon.setBounds(innerRect);
			alphaIcon.draw(canvas);

			if (union.width() > 0 && union.height() > 0 && d.hasFocusedEffect()) {
				Rect drawRect = null;
				int offset = 0;
				// The pop view uses its own clip rect and a 6 px gap; ordinary children use the
				// decoration bounds and a 4 px gap, matching the child reflections in drawChild.
				if (view == popView) {
					drawRect = popView.getClipRect();
					offset = 6;
				} else {
					drawRect = d.getBounds();
					offset = 4;
				}
				Bitmap theBitmap = renderer.getCachedBitmap(d.getIndex(),
						drawRect, union.width(), union.height(),
						0, 0);
				Drawable dr = new BitmapDrawable(theBitmap);
				float f = union.width();
				float w = dr.getIntrinsicWidth();
				// Scales the cached bitmap to the union width while keeping its aspect ratio, and
				// places it just below the view's padded bottom.
				int h = (int) ((f * dr.getIntrinsicHeight()) / w);
				int top = view.getBottom() - view.getPaddingBottom();

				dr.setBounds(union.left, top + offset, union.right, h + top
						+ offset);
				dr.draw(canvas);
			}
		} else if (d.getBitmap() != null) {
			Drawable dr = new BitmapDrawable(d.getBitmap());
			dr.setBounds(innerRect);
			dr.draw(canvas);
		}

	}

	private void drawPopviewBackground(final Canvas canvas) {
		// Only a pop view that also acts as a BitmapSource gets a shadow; a resource id takes
		// precedence over the mask bitmap, and neither is used until isReady.
		if (!(popView instanceof BitmapSource)) {
			return;
		}
		BitmapSource s = (BitmapSource) popView;
		int resId = s.getState();
		Bitmap bmp = s.getMask();

		if (resId > 0 && s.isReady()) {
			drawPopShadow(canvas, getResources().getDrawable(resId));
		} else if (bmp != null && s.isReady()) {
			drawPopShadow(canvas, new BitmapDrawable(bmp));
		}
	}

	/**
	 * State of the single scroll animation in flight; startScrollTo overwrites it, so a new
	 * request replaces any running one.
	 */
	private int startScroll;
	private int targetScroll;
	private long startTime;
	private long scrollDuration = 300L;
	private int scrollSpeed = 5;
	private HorizontalScrollView scrollView;
	private boolean scrollFinished = true;

	/**
	 * Records the start position and time and posts the first step; later steps are reposted by
	 * scrollStep until scrollFinished is set.
	 */
	private void startScrollTo(HorizontalScrollView scrollView, int to) {
		scrollFinished = false;

		this.scrollView = scrollView;
		startScroll = scrollView.getScrollX();
		targetScroll = to;
		startTime = SystemClock.uptimeMillis();
		postScrollStep();
	}

	private int dipToPxFromInt(int dip) {
		return dipToPx(getContext(), dip);
	}

	/**
	 * Moves max(elapsed*scrollSpeed, a linear share of the distance) from the start. For 0 to 600
	 * over 300 ms, at 60 ms s0 = 300 and s1 = 120, so it scrolls to 300; at 121 ms s0 = 605
	 * overshoots, so it snaps to 600 and stops.
	 */
	final void scrollStep() {
		long elapsed = SystemClock.uptimeMillis() - startTime;
		// Once the duration has passed, jump to the target and end no matter how far the scroll
		// has got.
		if (elapsed >= scrollDuration) {
			int s = targetScroll;
			scrollView.smoothScrollTo(s, 0);
			scrollFinished = true;
		} else {
			int s;
			int s0 = (int) (elapsed * scrollSpeed);
			int s1 = (int) ((elapsed * Math.abs(targetScroll - startScroll))
					/ scrollDuration);
			if (s0 > s1) {
				s = s0;
			} else {
				s = s1;
			}

			if (startScroll < targetScroll) {
				s = startScroll + s;
				if (s > targetScroll) {
					scrollFinished = true;
					scrollView.smoothScrollTo(targetScroll, 0);
				} else {
					scrollView.smoothScrollTo(s, 0);
					postScrollStep();
				}
			} else {
				s = startScroll - s;
				if (s < targetScroll) {
					scrollFinished = true;
					scrollView.smoothScrollTo(targetScroll, 0);
				} else {
					scrollView.smoothScrollTo(s, 0);
					postScrollStep();
				}
			}
		}
	}

	/**
	 * Posts an EffectLayoutTask built on this layout to the handler bound to the main looper.
	 */
	private void postScrollStep() {
		handler.post(new EffectLayoutTask(this));
	}

	// View Method

	private void init() {
		renderer = new BitmapCache(getContext());
		popView = new EffectImageView(this, getContext());
		// Zero-sized params keep the hidden pop view measured at 0x0 until updatePopContent
		// supplies real ones.
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(0, 0);
		popView.setLayoutParams(p);
		popView.setVisibility(View.INVISIBLE);
		handler = new Handler(getContext().getMainLooper());
	}

	/**
	 * Centres the pop view on the child using measured sizes; for example, a 200 px child under a
	 * 416 px pop view shifts it 108 px left.
	 */
	private void setupPopviewLT(View view) {
		int left = view.getLeft();
		int top = view.getTop();

		int width = popView.getMeasuredWidth();
		int height = popView.getMeasuredHeight();

		int viewWidth = view.getMeasuredWidth();
		int viewHeight = view.getMeasuredHeight();

		left = left - (width - viewWidth) / 2;
		top = top - (height - viewHeight) / 2;
		popView.setLeft(left);
		popView.setTop(top);
	}

	/**
	 * Only direct children that are PopupSources and return a non-null bitmap change the pop view;
	 * other calls leave it as it was.
	 */
	protected void updatePopContent(View view) {
		int index = this.indexOfChild(view);
		if (index < 0) {
			return;
		}
		if (!(view instanceof PopupSource)) {
			return;
		}
		PopupSource ps = (PopupSource) view;
		Rect rect = ps.getPopRect();
		Bitmap bmp = ps.getPopImageBitmap();
		if (bmp == null) {
			return;
		}

		int edges = ps.getPopupEdgeWidth();

		popView.setImageBitmap(bmp);
		popView.setBackgroundResource(popShadowRes);
		// The pop rect's size becomes the pop view's exact measure size in onMeasure, and its
		// padding equals the source's edge width.
		LayoutParams p = new LayoutParams(rect.width(), rect.height());
		popView.setLayoutParams(p);
		popView.targetWidth = rect.width();
		popView.targetHeight = rect.height();
		popView.setPadding(edges, edges, edges, edges);

		if (view instanceof BitmapSource) {
			BitmapSource bs = (BitmapSource) view;
			popView.setType(bs.getState());
			popView.setMask(bs.getMask());

			// Clears the shadow background set a few lines above for BitmapSource children.
			popView.setBackground(null);
		} else {
			popView.setType(-1);
			popView.setMask(null);
		}
		// Copies the child's decoration settings so that the pop view can draw them in place of
		// the hidden child.
		if (view instanceof ClipInfoProvider) {
			ClipInfoProvider decos = (ClipInfoProvider) view;
			popView.setAnchor(view);
			popView.setVisibleEffect(true);
			popView.setFocusedEffect(decos.hasFocusedEffect());
			popView.setOrder(decos.getIndex());
			popView.setOverlay(decos.getBitmap());
			popView.setClipRect(decos.getBounds());
		} else {
			popView.setVisibleEffect(false);
		}

	}

	/**
	 * Refreshes only while the view holds focus; otherwise the call is ignored.
	 */
	public void refreshPopContent(View view) {
		if (getFocusedChild() == view) {
			updatePopContent(view);
			popView.postInvalidate();
		}
	}

	/**
	 * Both branches request layout so that layoutPopview repositions or collapses the pop view.
	 */
	public void showPopup(View view, boolean show) {
		if (show) {
			ensureViewVisible(view);
			lastFocusedId = view.getId();
			popView.setVisibility(View.VISIBLE);
			updatePopContent(view);
			requestLayout();
		} else {
			popView.setVisibility(View.INVISIBLE);
			requestLayout();
		}
	}

	/**
	 * The parent check prevents a second add; setItems in subclasses relies on this after
	 * removeAllViews.
	 */
	public void attachPopview() {
		if (popView.getParent() != this) {
			addView(popView);
		}
	}

	/**
	 * A hidden pop view, or one with no focused child, is collapsed to an empty rect at the
	 * origin.
	 */
	protected void layoutPopview() {
		View focused = getFocusedChild();

		if (popView.getVisibility() == View.VISIBLE && focused != null) {
			setupPopviewLT(focused);
			int left = popView.getLeft();
			int top = popView.getTop();
			popView.layout(left, top, left + popView.getMeasuredWidth(), top
					+ popView.getMeasuredHeight());
		} else {
			popView.setVisibility(View.INVISIBLE);
			popView.layout(0, 0, 0, 0);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
	}

	@Override
	protected boolean drawChild(Canvas canvas, View view, long drawingTime) {
		View focused = getFocusedChild();
		// popView
		boolean b = false;
		// The focused child is not drawn while a visible pop view larger than 100x100 px covers
		// it, and true is returned as if it had been drawn.
		if (view == focused && popView.getVisibility() == View.VISIBLE
				&& popView.getWidth() > 100 && popView.getHeight() > 100) {
			b = true;
		} else {
			if (view instanceof BitmapSource) {
				if (view == popView) {
					drawPopviewBackground(canvas);
				} else {
					BitmapSource s = (BitmapSource) view;
					int resId = s.getState();
					Bitmap bmp = s.getMask();
					if (resId > 0 && s.isReady()) {
						Drawable d = getResources().getDrawable(resId);
						float f = view.getWidth();
						float w = d.getIntrinsicWidth();
						// Reflection height keeps the drawable's aspect ratio at the child's
						// width, and it is drawn 4 px under the child before the child itself.
						int h = (int) ((f * d.getIntrinsicHeight()) / w);
						d.setBounds(view.getLeft(), view.getBottom() + 4,
								view.getRight(), view.getBottom() + h + 4);
						d.draw(canvas);
					} else if (bmp != null && s.isReady()) {
						Drawable d = new BitmapDrawable(bmp);
						float f = view.getWidth();
						float w = d.getIntrinsicWidth();
						int h = (int) ((f * d.getIntrinsicHeight()) / w);
						d.setBounds(view.getLeft(), view.getBottom() + 4,
								view.getRight(), view.getBottom() + h + 4);
						d.draw(canvas);
					}

				}
			}
			b = super.drawChild(canvas, view, drawingTime);
			// The focused child gets no decoration here while the popup is visible.
			if (view == focused && popView.getVisibility() == View.VISIBLE) {
				;
			} else if (view.getVisibility() == View.VISIBLE
					&& (view instanceof ClipInfoProvider)) {
				drawPopupDecoration(canvas, view, (ClipInfoProvider) view);
			}
		}
		return b;
	}

	/**
	 * Returns -1 until showPopup has shown a popup for the first time.
	 */
	public int getLastFocusedId() {
		return lastFocusedId;
	}

	protected EffectImageView getPopview() {
		return popView;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		attachPopview();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Positions the pop view after the normal RelativeLayout pass, so its centring uses the
		// children's final positions.
		layoutPopview();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// The pop view is measured exactly at its layout params, which updatePopContent sets from
		// the source's pop rect.
		int w = popView.getLayoutParams().width;
		int h = popView.getLayoutParams().height;

		int width = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);

		popView.measure(width, height);
	}
}
