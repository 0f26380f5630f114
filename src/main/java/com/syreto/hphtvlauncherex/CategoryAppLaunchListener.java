/*
 * Click handler for a category screen. It starts the component of the AppInfo held in the clicked
 * view's tag, through the category activity's base context. Untagged views are ignored.
 */
package com.syreto.hphtvlauncherex;

import android.view.View;

import com.syreto.apps.AppInfo;
import com.syreto.apps.IconUtils;

class CategoryAppLaunchListener implements View.OnClickListener {

	final CategoryActivity categoryActivity;

	CategoryAppLaunchListener(CategoryActivity ca) {
		categoryActivity = ca;
	}

	@Override
	public void onClick(View v) {
		if (v.getTag() != null && v.getTag() instanceof AppInfo) {
			AppInfo info = (AppInfo) v.getTag();
			IconUtils.startComponent(categoryActivity.getBaseContext(), info.componentName);
		}
	}

}
