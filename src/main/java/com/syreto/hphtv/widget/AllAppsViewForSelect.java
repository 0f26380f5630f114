/*
 * Loads apps into the grid the same way as AllAppsView but with IconLabelView children. Its
 * constructors set no column count or gaps.
 */
package com.syreto.hphtv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.syreto.apps.AppInfo;

import java.util.ArrayList;

public class AllAppsViewForSelect extends GridContainer {

	public AllAppsViewForSelect(Context context) {
		super(context);
	}

	public AllAppsViewForSelect(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AllAppsViewForSelect(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public void loadApps(ArrayList appList) {
		// Old children are removed first, so a null list leaves the grid empty.
		removeAllViews();
		if (appList == null) {
			requestLayout();
			return;
		}
		//加载所有应用(选择)
		for (int i = 0; i < appList.size(); ++i) {
			// Elements must be AppInfo with a non-null title; the AppInfo tag lets the click
			// handler find the app.
			AppInfo app = (AppInfo) appList.get(i);
			IconLabelView item = new IconLabelView(
					getContext());
			item.setLabel(app.title.toString());
			item.setIcon(app.icon);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			addView(item, lp);
			item.setTag(app);
			item.setOnClickListener(appClickListener);
		}
		requestLayout();
	}

	public void focusFirstChild() {
		View firstView = getChildAt(0);
		if (firstView != null) {
			firstView.requestFocus();
		}
	}

}
