/*
 * Lays out one IconLabelItem per app in a two-column grid with gaps of 60, rebuilding all children
 * each time loadApps is called.
 */
package com.syreto.hphtv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.syreto.apps.AppInfo;

import java.util.ArrayList;

public class AllAppsView extends GridContainer {

	public AllAppsView(Context context) {
		super(context);
		init();
	}

	public AllAppsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AllAppsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setColumnCount(2);
		setHGap(60);
		setVGap(60);
	}

	
	//加载应用列表
	public void loadApps(ArrayList appList) {
		removeAllViews();
		if (appList == null) {
			requestLayout();
			return;
		}
		// Each element must be an AppInfo with a non-null title, or the cast or toString throws.
		// The AppInfo is kept as the tag so a click handler can tell which app was chosen.
		for (int i = 0; i < appList.size(); ++i) {
			AppInfo app = (AppInfo) appList.get(i);
			IconLabelItem item = new IconLabelItem(getContext());
			item.setLabel(app.title.toString());
			item.setIcon(app.icon);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			addView(item, lp);
			item.setTag(app);
			item.setOnClickListener(appClickListener);
		}
		requestLayout();
	}

	/**
	 * getChildAt returns null for an empty grid, so this does nothing when no apps are loaded.
	 */
	public void focusFirstChild() {
		View firstView = getChildAt(0);
		if (firstView != null) {
			firstView.requestFocus();
		}
	}
}
