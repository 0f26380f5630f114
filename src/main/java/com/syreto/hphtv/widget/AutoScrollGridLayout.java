/*
 * Lays children out as a grid of equal cells and, when a child reports gained focus through
 * onChildFocusChange, animates the ScrollView two levels up so that child is fully in view.
 * scrollToView picks a target scrollY, and startScroll stores the start position, target and start
 * time in shared fields. Each posted ScrollStepRunnable calls scrollStep, which moves the
 * ScrollView and posts the next step until the target or the 300 ms duration is reached. A new
 * startScroll overwrites these fields, and later steps then head for the new target.
 */
package com.syreto.hphtv.widget;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

public class AutoScrollGridLayout extends AppItemLayout implements FocusChildListener {

	private int vGap;
	private int hGap;
	private int columnCount = 5;
	private long scrollDuration = 300;
	private int speedFactor = 5;
	private ScrollView scrollView;
	private int startScrollY;
	private int targetScrollY;
	private boolean scrollFinished = true;
	private long startTime;
	private Handler handler;

	public AutoScrollGridLayout(Context context) {
		super(context);
		init();
	}

	public AutoScrollGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AutoScrollGridLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * scrollview应该是AutoScrollGridLayout的父角色，
	 * 即根据控件b和scrollview的相对位置，让scrollview自己滚动
	 */
	private void scrollToView(View b) {

		// Anything other than a ScrollView as the grandparent leaves the scroll position
		// unchanged.
		ViewParent p = getParent();

		if (p == null) {

			return;
		}

		p = p.getParent();

		if (p == null || !(p instanceof ScrollView)) {
			return;
		}

		ScrollView sv = (ScrollView) p;

		// Child edges are grid coordinates compared directly with the ScrollView's scrollY, which
		// fits when the grid starts at the top of the scrolled content.
		int top = b.getTop();
		int bot = b.getBottom();

		int svScrollY = sv.getScrollY();

		int svh = sv.getHeight();

		// The child's top is above the viewport. target is an absolute scroll position that aligns
		// the child's top.
		if (top - svScrollY < 0) {
			// 図の上にはみ出す場合

			int target = top - 0;

			// 不滚动到负位置
			if (target < 0) {

				target = 0;
			}

			startScroll(sv, target);
		} else if (svScrollY + svh - bot < 0) {
			// 図の下にはみ出す場合
			int target = 0 + bot - svh;
			// 下にはみ出し過ぎる

			if (target + svh > getHeight()) {
				// Keeps scrollY plus the viewport height within the grid's own height.
				target = getHeight() - svh;
			}

			startScroll(sv, target);
		}

		return;
	}

	/**
	 * targetY is the absolute scrollY to reach.
	 */
	private void startScroll(ScrollView sv, int targetY) {
		// 正在滚动
		scrollFinished = false;
		scrollView = sv;
		startScrollY = sv.getScrollY();
		targetScrollY = targetY;
		startTime = SystemClock.uptimeMillis();
		postScrollStep();
	}

	/**
	 * Each step measures from startScrollY and startTime, not from the previous step, so its
	 * position depends only on elapsed time.
	 */
	void scrollStep() {
		long now = SystemClock.uptimeMillis();
		long dt = now - startTime;
		if (dt >= scrollDuration) {
			scrollView.smoothScrollTo(0, targetScrollY);
			scrollFinished = true;
			return;
		}

		// Travel is the larger of 5 px per ms and a linear share of the distance; e.g. 200 px at
		// 60 ms gives 300 against 40, so 300, which passes the target and finishes.
		int dy = (int) (dt * speedFactor);
		int dy2 = (int) (dt * Math.abs(targetScrollY - startScrollY) / scrollDuration);

		if (dy <= dy2) {
			dy = dy2;
		}

		if (startScrollY < targetScrollY) {
			// 下向き

			if (startScrollY + dy > targetScrollY) {
				// スクロール完了
				scrollFinished = true;
				scrollView.smoothScrollTo(0, targetScrollY);
			} else {
				scrollView.smoothScrollTo(0, startScrollY + dy);
				postScrollStep();
			}

		} else {
			// 上向き
			if (startScrollY - dy < targetScrollY) {
				scrollFinished = true;
				scrollView.smoothScrollTo(0, targetScrollY);
			} else {
				scrollView.smoothScrollTo(0, startScrollY - dy);

				postScrollStep();
			}
		}

		return;
	}

	private void postScrollStep() {

		handler.post(new ScrollStepRunnable(this));
	}

	private void init() {
		// Bound to the main looper so every step runs on the UI thread.
		handler = new Handler(getContext().getMainLooper());
	}

	@Override
	public void onChildFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			scrollToView(v);
		}
		return;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Every child is placed at the first child's measured size, moving right by width plus
		// hGap and wrapping after each columnCount children.
		int count = getChildCount();
		if (count <= 0)
			return;
		View child0 = getChildAt(0);
		int childWidth = child0.getMeasuredWidth();
		int childHeight = child0.getMeasuredHeight();

		int left = getPaddingLeft();
		int top = getPaddingTop();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			child.layout(left, top, left + childWidth, top + childHeight);
			left += childWidth + hGap;

			if ((i + 1) % columnCount == 0) {
				top += childHeight + vGap;
				left = getPaddingLeft();
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int parentWidth = MeasureSpec.getSize(widthMeasureSpec);

		int count = getChildCount();
		if (count <= 0) {
			setMeasuredDimension(parentWidth, 0);
		} else {
			int height = getChildAt(0).getMeasuredHeight();

			// Ceiling division: 7 children in 5 columns give 2 rows, so the height is 2 cell
			// heights, one vGap and the vertical padding.
			int rows = (count + columnCount - 1) / columnCount;

			height = height * rows + vGap * (rows - 1) + getPaddingTop() + getPaddingBottom();
			setMeasuredDimension(parentWidth, height);
		}
	}

	public void setColumnCount(int count) {
		// Zero is stored as 1 so the modulo in onLayout and the division in onMeasure cannot
		// divide by zero.
		this.columnCount = count == 0 ? 1 : count;
	}

	public void setHGap(int hGap) {
		this.hGap = hGap;
	}

	public void setVGap(int vGap) {
		this.vGap = vGap;
	}
}
