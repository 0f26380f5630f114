/*
 * Fetches weather through the view's weatherRequest. On success it stores the result in the view
 * and posts a WeatherPicUpdater carrying the temperature text to the view's handler. On a null
 * result it calls updateTemperature directly.
 */
package com.syreto.hphtv.widget;

import com.weather.feed.WeatherInfo;

class WeatherFetchTask implements Runnable {

	final DailyInfoView view;

	WeatherFetchTask(DailyInfoView view) {
		this.view = view;
	}

	@Override
	public void run() {
		WeatherInfo info = view.weatherRequest.fetchWeather();
		if (info != null) {
			view.weatherInfo = info;
			// The Celsius sign is appended, so a temperature of 21 becomes "21℃".
			String temperatureText = info.temperature + "℃";
			view.mHandler.post(new WeatherPicUpdater(this, temperatureText, info));
		} else {
			view.updateTemperature();
		}
	}
}
