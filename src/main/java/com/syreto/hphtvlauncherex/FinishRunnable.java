/*
 * Finishes the given SpeedupActivity when run, so it can be posted to a Handler.
 */
package com.syreto.hphtvlauncherex;

class FinishRunnable implements Runnable {
	final SpeedupActivity activity;

	FinishRunnable(SpeedupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
	}
}
