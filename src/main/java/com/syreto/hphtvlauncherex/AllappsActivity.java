/*
 * Shows every loaded app in an eight-column grid with no gaps. BaseActivity starts the loader, and
 * each onAppsChanged callback refills the grid, attaches the launch listener and moves focus to
 * the first item.
 */
package com.syreto.hphtvlauncherex;

import android.os.Bundle;
import android.view.View;

import com.syreto.apps.AppList;
import com.syreto.hphtv.widget.AllAppsView;

public class AllappsActivity extends BaseActivity {
	protected View.OnClickListener itemClickListener = new AllAppsLaunchListener(AllappsActivity.this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_allapps);
	}

	@Override
	public void onAppsChanged(AppList apps) {
		AllAppsView aav = (AllAppsView) findViewById(R.id.aav);
		aav.setColumnCount(8);
		aav.setVGap(0);
		aav.setHGap(0);
		aav.loadApps(apps.apps);
		aav.setOnItemClickListener(itemClickListener);
		aav.focusFirstChild();
	}
}
