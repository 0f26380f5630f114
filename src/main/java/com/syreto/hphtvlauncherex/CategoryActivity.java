/*
 * Shows the apps assigned to one category, named by the "category" intent extra, in an
 * eight-column grid sorted with TitleComparator. Each onAppsChanged reads the category's stored
 * component names from CategoryManager and matches them against the loaded apps. A stored entry
 * with no loaded app is deleted unless its component is still a launcher activity. The list is
 * reloaded when a new intent arrives, or when request 0 comes back with result code 1.
 */
package com.syreto.hphtvlauncherex;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syreto.app.category.CategoryManager;
import com.syreto.apps.AppInfo;
import com.syreto.apps.AppList;
import com.syreto.apps.IconUtils;
import com.syreto.apps.TitleComparator;
import com.syreto.hphtv.widget.CategoryContainer;
import com.syreto.hphtv.widget.AddingButtonListener;
import com.syreto.hphtv.widget.DimensionUtil;

import java.util.ArrayList;
import java.util.Collections;

public class CategoryActivity extends BaseActivity {
	String category;
	String title;
	protected AddingButtonListener addingClickListener = new CategoryEditListener(CategoryActivity.this);
	protected View.OnClickListener itemClickListener = new CategoryAppLaunchListener(CategoryActivity.this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category);
		category = getIntent().getStringExtra("category");
		// finish() does not return, so the rest of onCreate still runs after it.
		if (category == null) {
			finish();
		}
		title = getIntent().getStringExtra("title");
		((TextView) findViewById(R.id.title)).setText(title);
	}

	@Override
	public void onAppsChanged(AppList apps) {
		ArrayList<ComponentName> categoryIds = CategoryManager.getApps(this, category);

		// On a null list the grid keeps its previous contents and no listeners are attached.
		if (categoryIds == null) {
			return;
		}

		CategoryContainer rf = (CategoryContainer) findViewById(R.id.fc);
		ArrayList<AppInfo> ai = new ArrayList<AppInfo>();
		for (ComponentName cn : categoryIds) {
			AppInfo appInfo = null;
			// The match uses compareTo == 0, so the package and class names must both be equal.
			// The search is linear, which makes the cost stored entries times loaded apps.
			for (int j = 0; j < apps.apps.size(); j++) {
				if (apps.apps.get(j).componentName.compareTo(cn) == 0) {
					appInfo = apps.apps.get(j);
					break;
				}
			}
			if (appInfo != null) {
				ai.add(appInfo);
			} else {
				// if this app still is launcher activity, skip remove it.
				// we assume the the app which is removed is a launcher
				// activity.
				if (!IconUtils.isLauncherActivity(mActivity, cn))
					CategoryManager.removeApp(mActivity, category, cn);
			}
		}
		// Sorting here means the display order does not follow the stored order.
		Collections.sort(ai, new TitleComparator());

		rf.setColumnCount(8);
		rf.setHGap(DimensionUtil.dipToPx(mActivity, 50.0F));
		rf.setVGap(DimensionUtil.dipToPx(mActivity, 24.0F));
		rf.loadApps(ai);
		rf.setOnAddingButtonClickListener(addingClickListener);
		rf.setOnItemClickListener(itemClickListener);
		rf.focusFirstChild();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent results) {
		super.onActivityResult(requestCode, resultCode, results);

		// Result code 1 is the value ConfirmClickListener sets after it has saved a category edit.
		if (requestCode == 0 && resultCode == 1) {
			reload();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without setIntent, getIntent would keep returning the first intent and the old extras.
		setIntent(intent);

		category = getIntent().getStringExtra("category");
		if (category == null) {
			finish();
		}
		title = getIntent().getStringExtra("title");
		((TextView) findViewById(R.id.title)).setText(title);
		reload();
	}
}
