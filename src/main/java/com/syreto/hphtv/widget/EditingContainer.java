/*
 * Loads apps into FrameItemLayout tiles for editing and marks each tile selected from the app's
 * extra flag. Unlike CategoryContainer it appends no add tile, though the inherited init still
 * builds one.
 */
package com.syreto.hphtv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.syreto.apps.AppInfo;

import java.util.ArrayList;

public class EditingContainer extends CategoryContainer {

	public EditingContainer(Context context) {
		super(context);
	}

	public EditingContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EditingContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void loadApps(ArrayList appList) {
		removeAllViews();
		if (appList == null) {
			requestLayout();
			return;
		}
		for (int i = 0; i < appList.size(); ++i) {
			AppInfo app = (AppInfo) appList.get(i);
			FrameItemLayout item = new FrameItemLayout(getContext());
			item.setLabel(app.title.toString());
			item.setIcon(app.icon);
			item.setTag(app);

			// Only a Boolean extra sets the flag; any other or missing extra leaves the tile at
			// its default.
			if (app.extra != null && app.extra instanceof Boolean) {
				item.setSelectedFlag((Boolean) app.extra);
			}

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// The AppInfo tag set above lets the click handler find which app was clicked.
			item.setOnClickListener(appClickListener);
			addView(item, lp);
		}
		requestLayout();
	}

	@Override
	public void focusFirstChild() {
		View firstView = getChildAt(0);
		if (firstView != null) {
			firstView.requestFocus();
		}
	}
}
