/*
 * Looks up weather for the latest known location in two HTTP steps: a place query by latitude and
 * longitude, then a conditions query for the first place returned. Each answer goes to its own
 * parser, and the server base is read on every fetch, so a changed property takes effect on the
 * next call.
 */
package com.weather.feed;

import android.location.Location;

import java.util.List;

/**
 * Asks the weather feed for the conditions where the device is: the place nearest to the latest
 * location, then that place's current conditions.
 */
public class WeatherRequester {
	/**
	 * The feed's address is a setting: the system property "weather.server" overrides it.
	 */
	static final String DEFAULT_SERVER = "http://weather.yahooapis.com";

	/**
	 * Runs the task on its own thread, since fetching blocks.
	 */
	public void requestWeather(Runnable task) {
		new Thread(task).start();
	}

	/**
	 * Returns null while no location is known, or when the feed can't be reached or has no place
	 * or conditions for it.
	 */
	public WeatherInfo fetchWeather() {
		Location location = LocationProvider.latest;
		if (location == null) {
			return null;
		}
		String server = System.getProperty("weather.server", DEFAULT_SERVER);
		try {
			String placeXml = HttpFetcher.fetch(server + "/places?lat=" + location.getLatitude()
					+ "&lon=" + location.getLongitude());
			if (placeXml == null) {
				return null;
			}
			List places = new PlaceParser(this).parse(placeXml);
			if (places == null || places.isEmpty()) {
				return null;
			}
			// Only the first parsed place is asked about, so the place answer's order decides
			// which one that is.
			String weatherXml = HttpFetcher.fetch(server + "/forecastrss?w=" + ((Place) places.get(0)).placeId);
			WeatherInfo info = weatherXml == null ? null : new WeatherParser(this).parse(weatherXml);
			// An answer without a yweather:condition leaves the temperature unset.
			return info == null || info.temperature == null ? null : info;
		} catch (Exception e) {
			// Any failure in fetching or parsing ends in null, the same result as a missing
			// answer.
			return null;
		}
	}
}
