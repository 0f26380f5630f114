/*
 * Shows an app category as a two-column grid of IconLabelView tiles followed by an add tile. init
 * builds the add tile once and reuses it. loadApps clears the grid and always appends that tile
 * last, even for a null list.
 */
package com.syreto.hphtv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.syreto.apps.AppInfo;
import com.syreto.hphtvlauncherex.R;

import java.util.ArrayList;

public class CategoryContainer extends GridContainer {

	public CategoryContainer(Context context) {
		super(context);
		init();
	}

	public CategoryContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CategoryContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	private void init() {
		// addItemView and addClickListener are not declared in this class, so they are inherited
		// fields; the add tile is created once per container.
		addItemView = new AddItemView(getContext());
		addItemView.setBackgroundResource(R.drawable.cate_app_bg);
		addItemView.setFocusable(true);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		addItemView.setLayoutParams(lp);
		addItemView.setOnClickListener(addClickListener);

		setColumnCount(2);
		setHGap(60);
		setVGap(60);
	}

	public void loadApps(ArrayList appList) {
		// Removing all children also detaches the add tile. This must happen before the tile is
		// added again, because a view that already has a parent cannot be added.
		removeAllViews();
		if (appList == null) {
			addView(addItemView);
			requestLayout();
			return;
		}
		
		//应用分类图标
		for (int i = 0; i < appList.size(); ++i) {
			AppInfo app = (AppInfo) appList.get(i);
			IconLabelView item = new IconLabelView(
					getContext());
			item.setLabel(app.title.toString());
			item.setIcon(app.icon);
			item.setTag(app);
			item.setOnClickListener(appClickListener);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			addView(item, lp);
		}
		// For example, three apps give four children, with the add tile at index 3.
		addView(addItemView);
		requestLayout();
	}

	public void focusFirstChild() {
		View firstView = getChildAt(0);
		if (firstView != null) {
			firstView.requestFocus();
		}
	}
}
