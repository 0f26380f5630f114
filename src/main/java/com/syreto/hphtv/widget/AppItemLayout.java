/*
 * Linear layout that builds a focusable frame view, sized 108 by 136 dp, with the app item
 * background. Clicks on that frame go through an AddingClickRelay to whatever AddingButtonListener
 * is set at the time. The listeners are plain fields that the relays read on each click, so they
 * can be set or replaced at any time after construction.
 */
package com.syreto.hphtv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.syreto.hphtvlauncherex.R;

public class AppItemLayout extends LinearLayout {

	protected View frameView;
	protected AddingButtonListener addingButtonListener;
	protected OnClickListener itemClickListener;
	/**
	 * Field initialisers run after super and before the constructor body, so init already sees
	 * this relay as non-null when it attaches it.
	 */
	protected OnClickListener addingClickRelay = new AddingClickRelay(this);
	protected OnClickListener itemClickRelay = new ItemClickRelay(this);

	public AppItemLayout(Context context) {
		super(context);
		init();
	}

	public AppItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AppItemLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		frameView = new View(getContext());
		frameView.setBackgroundResource(R.drawable.app_item_bg);
		frameView.setFocusable(true);
		// Both sizes go through DimensionUtil.dipToPx, so the frame keeps the same dp size on
		// every screen density.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				DimensionUtil.dipToPx(getContext(), 108),
				DimensionUtil.dipToPx(getContext(), 136));
		frameView.setLayoutParams(params);
		frameView.setOnClickListener(addingClickRelay);
	}

	public void setOnAddingButtonClickListener(AddingButtonListener listener) {
		addingButtonListener = listener;
	}

	public void setOnItemClickListener(OnClickListener listener) {
		itemClickListener = listener;
	}
}
