/*
 * Main-thread step posted by AppsLoadTask after refreshes. It calls onAppsChanged with the whole
 * AppList on each reachable listener, not with the updated entries.
 */
package com.syreto.apps;

import java.lang.ref.WeakReference;

class NotifyUpdatedTask implements Runnable {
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

	NotifyUpdatedTask(AppsLoadTask task1) {
		task = task1;
	}
}
