/*
 * Posted when loadAllApps finishes its batches. It calls onAppsChanged with the full AppList on
 * each listener whose weak reference still resolves.
 */
package com.syreto.apps;

import java.lang.ref.WeakReference;

class NotifyLoadedTask implements Runnable {

	final AppsLoader loader;
	
	NotifyLoadedTask(AppsLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		for (WeakReference ref : loader.callbacks) {
			AppListListener allAppsView = null;
			if (ref != null) {
				allAppsView = (AppListListener) ref.get();
			}
			if (allAppsView != null) {
				allAppsView.onAppsChanged(loader.appList);
			}
		}
	}
}
