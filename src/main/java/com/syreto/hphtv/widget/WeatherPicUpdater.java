package com.syreto.hphtv.widget;

import com.weather.feed.WeatherInfo;

class WeatherPicUpdater implements Runnable {

	final WeatherFetchTask owner;
	final String picName;
	final WeatherInfo weatherInfo;

	@Override
	final public void run() {
		// All fields are set before refreshView so the redraw sees them together.
		owner.view.dateText = picName;
		owner.view.setWeatherPic(weatherInfo.conditionCode);
		owner.view.lunarText = owner.view
				.getWeatherText(weatherInfo.conditionCode);
		owner.view.refreshView();
	}

	WeatherPicUpdater(WeatherFetchTask owner, String f, WeatherInfo w) {

		this.owner = owner;
		this.picName = f;
		this.weatherInfo = w;
	}
}
