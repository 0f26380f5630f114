/*
 * IconLabelView subclass that adds an ImageView as a selection frame. The frame's background
 * switches between selected_frame and transparent with the selected flag. It is added with
 * zero-size layout params and then placed by hand in onLayout, after the parent has positioned the
 * other children.
 */
package com.syreto.hphtv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syreto.hphtvlauncherex.R;

public class FrameItemLayout extends IconLabelView {

	protected boolean selected;
	protected  ImageView frameView;
	
	public FrameItemLayout(Context context) {
		super(context);
		init();
	}

	public FrameItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FrameItemLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		Context context = getContext();
		frameView = new ImageView(context);
		int frameWidth = DimensionUtil.dipToPx(context,0);
		int frameHeight = DimensionUtil.dipToPx(context,0);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				frameWidth,
				frameHeight);
		// Index 0 makes the frame the first child. In default child order it is drawn first,
		// beneath the children added later.
		this.addView(frameView, 0, params);
		// This sets the initial background, so a new item starts unselected with a transparent
		// frame.
		setSelectedFlag(false);
	}

	public boolean getSelectedFlag() {
		return selected;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The parent lays out first, so the manual placement below overrides whatever position the
		// zero-size params produced.
		super.onLayout(changed, l, t, r, b);

		// The selection frame is positioned manually over the item
		int frameLeft = DimensionUtil.dipToPx(getContext(), 2);
		int frameTop = DimensionUtil.dipToPx(getContext(), 2);
		int frameWidth = DimensionUtil.dipToPx(getContext(), 84);
		int frameHeight = DimensionUtil.dipToPx(getContext(), 100);

		int frameRight = frameLeft + frameWidth;
		int frameBottom = frameTop + frameHeight;
		// Coordinates are relative to this view. The frame spans from 2 dp to 86 dp across and
		// from 2 dp to 102 dp down.
		frameView.layout(frameLeft, frameTop, frameRight, frameBottom);

	}

	/**
	 * Changing the flag also swaps the drawable, so the flag and the frame's look stay in step.
	 */
	public void setSelectedFlag(boolean selected) {
		this.selected = selected;
		frameView.setBackgroundResource(this.selected ? R.drawable.selected_frame
				: R.drawable.transparent);
	}

}
