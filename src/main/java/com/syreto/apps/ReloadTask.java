package com.syreto.apps;

/**
 * Runs a full load on the worker thread; only startLoader posts it.
 */
class ReloadTask implements Runnable {

	final AppsLoader loader;
	
	public ReloadTask(AppsLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		loader.loadAllApps();
	}
}
