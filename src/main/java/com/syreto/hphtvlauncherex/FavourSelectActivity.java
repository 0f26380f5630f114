/*
 * Offers the loaded apps that are not yet in the "favour" category as choices in an eight-column
 * grid. Item clicks go to the itemClickListener inherited from SingleSelectActivity. If
 * CategoryManager returns a null favourite list, nothing is loaded.
 */
package com.syreto.hphtvlauncherex;

import android.content.ComponentName;

import com.syreto.app.category.CategoryManager;
import com.syreto.apps.AppInfo;
import com.syreto.apps.AppList;
import com.syreto.hphtv.widget.AllAppsViewForSelect;
import com.syreto.hphtv.widget.DimensionUtil;

import java.util.ArrayList;

public class FavourSelectActivity extends SingleSelectActivity {

	@Override
	public void onAppsChanged(AppList apps) {
		ArrayList<ComponentName> favours = CategoryManager.getApps(this, "favour");

		if (favours == null) {
			return;
		}

		ArrayList<AppInfo> choices = new ArrayList<AppInfo>();
		for (int i = 0; i < apps.apps.size(); i++) {
			boolean isFavour = false;
			for (ComponentName cn : favours) {
				// An app counts as a favourite when its package and class names both equal those
				// of a stored entry.
				if (apps.apps.get(i).componentName.compareTo(cn) == 0) {
					isFavour = true;
					break;
				}
			}
			if (!isFavour) {
				choices.add(apps.apps.get(i));
			}
		}

		AllAppsViewForSelect rf = (AllAppsViewForSelect) findViewById(R.id.aav);
		rf.setColumnCount(8);
		rf.setHGap(DimensionUtil.dipToPx(mActivity, 50.0F));
		rf.setVGap(DimensionUtil.dipToPx(mActivity, 24.0F));
		rf.loadApps(choices);
		rf.setOnItemClickListener(itemClickListener);
		rf.focusFirstChild();
	}
}
