/*
 * Shows placeholder weather. It sets the temperature text to "--℃" and takes the picture and
 * condition text for code 48, then refreshes the view.
 */
package com.syreto.hphtv.widget;

class WeatherPlaceholderTask implements Runnable {

	final DailyInfoView view;

	WeatherPlaceholderTask(DailyInfoView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.temperatureText = "--℃";
		view.setWeatherPic(48);
		view.conditionText = view.getWeatherText(48);
		view.refreshView();
	}
}
