/*
 * Applies a fetched result on the handler. It sets the temperature text, then the picture and
 * condition text for weatherInfo's condition code, then refreshes the view. view.weatherInfo must
 * be non-null when this runs.
 */
package com.syreto.hphtv.widget;

class WeatherUpdateTask implements Runnable {

	final DailyInfoView view;
	final String temperatureText;

	WeatherUpdateTask(DailyInfoView view, String temperatureText) {
		this.view = view;
		this.temperatureText = temperatureText;
	}

	@Override
	public void run() {
		view.temperatureText = temperatureText;
		view.setWeatherPic(view.weatherInfo.conditionCode);
		view.conditionText = view.getWeatherText(view.weatherInfo.conditionCode);
		view.refreshView();
	}
}
