/*
 * Saves a multi-select edit. It walks the editing grid's children, and for each item tagged with
 * an AppInfo it adds the component to the activity's category if the item is flagged selected, and
 * removes it otherwise. It then returns result code 1 with the launching intent and closes the
 * activity.
 */
package com.syreto.hphtvlauncherex;

import android.content.Intent;
import android.view.View;

import com.syreto.app.category.CategoryManager;
import com.syreto.apps.AppInfo;
import com.syreto.hphtv.widget.EditingContainer;
import com.syreto.hphtv.widget.FrameItemLayout;

class ConfirmClickListener implements View.OnClickListener {
	final MultiEditingActivity activity;

	ConfirmClickListener(MultiEditingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		EditingContainer ec = (EditingContainer) activity.findViewById(R.id.ec);
		// Children that are not FrameItemLayouts, or that carry no AppInfo tag, are skipped.
		for (int i = 0; i < ec.getChildCount(); i++) {
			View view = ec.getChildAt(i);
			if (view != null && view instanceof FrameItemLayout) {
				FrameItemLayout fil = (FrameItemLayout) view;
				if (fil.getTag() != null && fil.getTag() instanceof AppInfo) {
					AppInfo ai = (AppInfo) fil.getTag();
					if (fil.getSelectedFlag()) {
						CategoryManager.addApp(activity.mActivity, activity.category, ai.componentName);
					} else {
						CategoryManager.removeApp(activity.mActivity, activity.category, ai.componentName);
					}
				}
			}
		}

		Intent intent = activity.getIntent();
		activity.setResult(1, intent);
		activity.finish();
	}
}
