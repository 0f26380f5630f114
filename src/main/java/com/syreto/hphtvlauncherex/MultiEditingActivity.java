/*
 * Lets the user choose which of all the loaded apps belong to the category named by the "category"
 * extra. Each loaded app is wrapped in a new AppInfo whose extra is a Boolean telling whether it
 * is already in the category. EditingContainer shows these in an eight-column grid.
 * SelectToggleListener flips an item's selected flag, and ConfirmClickListener writes the final
 * state back and finishes.
 */
package com.syreto.hphtvlauncherex;

import android.content.ComponentName;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syreto.app.category.CategoryManager;
import com.syreto.apps.AppInfo;
import com.syreto.apps.AppList;
import com.syreto.hphtv.widget.DimensionUtil;
import com.syreto.hphtv.widget.EditingContainer;

import java.util.ArrayList;

public class MultiEditingActivity extends BaseActivity {
	String category;
	protected View.OnClickListener itemClickListener = new SelectToggleListener(MultiEditingActivity.this);
	protected View.OnClickListener confirmClickListener = new ConfirmClickListener(MultiEditingActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_multiediting);

		// 获取category
		category = getIntent().getStringExtra("category");
		// finish() does not return, so the title lookup below still runs.
		if (category == null) {
			finish();
		}

		String title = getIntent().getStringExtra("title");
		// With no title extra, the title view keeps its layout text. Otherwise the "addto" string
		// is put in front of the title.
		if (title != null) {
			((TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.addto) + title);
		}
	}

	@Override
	public void onAppsChanged(AppList apps) {
		EditingContainer ec = (EditingContainer) findViewById(R.id.ec);
		ec.setColumnCount(8);
		ec.setHGap(DimensionUtil.dipToPx(mActivity, 50.0F));
		ec.setVGap(DimensionUtil.dipToPx(mActivity, 24.0F));
		ArrayList<AppInfo> ai = new ArrayList<AppInfo>();
		ArrayList<ComponentName> categoryIds = CategoryManager.getApps(this, category);

		for (int i = 0; i < apps.apps.size(); i++) {
			boolean inCategory = false;
			for (ComponentName cn : categoryIds) {
				// Membership means the package and class names both equal those of a stored entry.
				if (apps.apps.get(i).componentName.compareTo(cn) == 0) {
					inCategory = true;
					break;
				}
			}

			AppInfo info = new AppInfo(apps.apps.get(i));
			// The extra is autoboxed to a Boolean that records the app's current membership.
			info.extra = inCategory;
			ai.add(info);
		}

		ec.loadApps(ai);
		ec.setOnItemClickListener(itemClickListener);

		TextView confirm = (TextView) findViewById(R.id.comfirm_btn);
		confirm.setOnClickListener(confirmClickListener);
		ec.focusFirstChild();
	}
}
