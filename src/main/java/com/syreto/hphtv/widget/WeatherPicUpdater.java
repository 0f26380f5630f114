/*
 * Runnable that writes a fetched temperature text onto the owning task's view, passes the
 * condition code to setWeatherPic and getWeatherText, and stores the resulting text there.
 */
package com.syreto.hphtv.widget;

import com.weather.feed.WeatherInfo;

class WeatherPicUpdater implements Runnable {

	final WeatherFetchTask owner;
	final String temperatureText;
	final WeatherInfo weatherInfo;

	@Override
	final public void run() {
		owner.view.temperatureText = temperatureText;
		owner.view.setWeatherPic(weatherInfo.conditionCode);
		owner.view.conditionText = owner.view
				.getWeatherText(weatherInfo.conditionCode);
		// Runs last so the refresh sees both texts already set.
		owner.view.refreshView();
	}

	WeatherPicUpdater(WeatherFetchTask owner, String temperatureText, WeatherInfo weatherInfo) {

		this.owner = owner;
		this.temperatureText = temperatureText;
		this.weatherInfo = weatherInfo;
	}
}
