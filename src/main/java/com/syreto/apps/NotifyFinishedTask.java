/*
 * Posted last by each AppsLoadTask that finds a listener. It calls onAppsChanged with the full
 * AppList on each listener whose weak reference still resolves.
 */
package com.syreto.apps;

import java.lang.ref.WeakReference;

class NotifyFinishedTask implements Runnable {
	@Override
	public void run() {
		for (WeakReference ref : task.loader.callbacks) {
			AppListListener allAppsView = null;
			if (ref != null) {
				allAppsView = (AppListListener) ref.get();
			}
			if (allAppsView != null) {
				allAppsView.onAppsChanged(task.loader.appList);
			}
		}
	}

	final AppsLoadTask task;

	NotifyFinishedTask(AppsLoadTask task1) {
		task = task1;
	}
}
