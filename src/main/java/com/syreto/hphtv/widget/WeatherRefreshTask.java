/*
 * Repeating task that calls the view's getWeather and reposts the view's weatherTask after
 * DailyInfoView.updateIntervalMs of uptime, until the view is detached.
 */
package com.syreto.hphtv.widget;

import android.os.SystemClock;

class WeatherRefreshTask implements Runnable {

	final DailyInfoView view;

	WeatherRefreshTask(DailyInfoView view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (!view.detached) {
			try {
				view.getWeather();
				// The repost comes after getWeather inside the try, so an exception from
				// getWeather ends the cycle.
				long next = SystemClock.uptimeMillis()
						+ DailyInfoView.updateIntervalMs;
				view.mHandler.postAtTime(view.weatherTask, next);
			} catch (Exception e) {
			}
		}
	}
}
