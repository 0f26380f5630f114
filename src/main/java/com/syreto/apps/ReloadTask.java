package com.syreto.apps;

/**
 * Runs a full load on the worker thread; only startLoader posts it. The cached labels are dropped
 * first, so the load sorts and titles apps by their labels as they are now.
 */
class ReloadTask implements Runnable {

	final AppsLoader loader;
	
	public ReloadTask(AppsLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		loader.clearLabelCache();
		loader.loadAllApps();
	}
}
