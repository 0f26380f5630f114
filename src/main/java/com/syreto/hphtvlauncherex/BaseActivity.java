/*
 * Base for the launcher screens. On create it registers itself as a callback with the
 * application-wide AppsLoader and starts loading, and on destroy it removes that callback.
 * Subclasses override onAppsChanged to render the list. reload registers and starts the loader
 * again after the stored data has changed.
 */
package com.syreto.hphtvlauncherex;

import android.app.Activity;
import android.os.Bundle;

import com.syreto.apps.AppList;
import com.syreto.apps.AppListListener;
import com.syreto.apps.AppsLoader;

public class BaseActivity extends ImmersiveActivity implements AppListListener {
	protected Activity mActivity = BaseActivity.this;
	protected AppsLoader appManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appManager = MainApp.getInstance().getAppManager();
		appManager.addCallbacks(this);
		appManager.startLoader();
	}

	@Override
	public void onAppsChanged(AppList apps) {
	}

	protected void reload() {
		appManager.addCallbacks(this);
		appManager.startLoader();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		appManager.removeCallbacks(this);
	}
}
