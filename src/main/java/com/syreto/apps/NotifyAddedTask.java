/*
 * Main-thread step posted by AppsLoadTask after additions. It calls onAppsChanged with the whole
 * AppList on each reachable listener, not with the additions alone.
 */
package com.syreto.apps;

import java.lang.ref.WeakReference;

class NotifyAddedTask implements Runnable {
	@Override
	public void run() {
		for (WeakReference ref : task.loader.callbacks) {
			AppListListener allAppsView = null;
			if (ref != null) {
				allAppsView = (AppListListener) ref.get();
			}

			if (allAppsView != null) {
				// handled together
				allAppsView.onAppsChanged(task.loader.appList);
			}
		}
	}

	final AppsLoadTask task;

	NotifyAddedTask(AppsLoadTask task1) {
		task = task1;
	}
}
