package com.syreto.hphtv.widget;

class WeatherUpdateTask implements Runnable {

	final DailyInfoView view;
	final String condition;

	WeatherUpdateTask(DailyInfoView view, String condition) {
		this.view = view;
		this.condition = condition;
	}

	@Override
	public void run() {
		view.dateText = condition;
		// Reads view.weatherInfo, so it must be assigned before this runs.
		view.setWeatherPic(view.weatherInfo.conditionCode);
		view.lunarText = view.getWeatherText(view.weatherInfo.conditionCode);
		view.refreshView();
	}
}
