/*
 * Returns the picked app to the caller. A click on a view tagged with an AppInfo puts its package
 * and class names in the launching intent as "ret_pkgName" and "ret_clsName", with result code 1.
 * Any other click returns result code 0 with both extras null. In both cases the activity
 * finishes.
 */
package com.syreto.hphtvlauncherex;

import android.content.Intent;
import android.view.View;

import com.syreto.apps.AppInfo;

class PickResultListener implements View.OnClickListener {
	final SingleSelectActivity activity;

	PickResultListener(SingleSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getTag() != null && v.getTag() instanceof AppInfo) {
			AppInfo ai = (AppInfo) v.getTag();
			Intent intent = activity.getIntent();
			intent.putExtra("ret_pkgName", ai.componentName.getPackageName());
			intent.putExtra("ret_clsName", ai.componentName.getClassName());
			activity.setResult(1, intent);
			activity.finish();
		} else {
			Intent intent = activity.getIntent();
			intent.putExtra("ret_pkgName", (String) null);
			intent.putExtra("ret_clsName", (String) null);
			activity.setResult(0, intent);
			activity.finish();
		}
	}
}
