/*
 * One static field, latest, is shared by all instances; register and unregister bracket the
 * updates, and the listener must be set before register to hear the no-provider case.
 */
package com.weather.feed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.List;

/**
 * Follows the system's location and keeps the latest one for WeatherRequester. The listener hears
 * true for each location that arrives, and false when no location provider is enabled.
 */
public class LocationProvider implements LocationListener {
	/**
	 * Written on the main thread, since updates are requested with the main looper; volatile makes
	 * each new location visible to other threads reading it.
	 */
	static volatile Location latest;

	private final LocationManager manager;
	private ResultListener listener;

	public LocationProvider(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void setResultListener(ResultListener listener) {
		this.listener = listener;
	}

	/**
	 * Updates come at most once an hour, as often as the weather is refreshed.
	 */
	public void register() {
		List<String> providers = manager.getProviders(true);
		for (String provider : providers) {
			// 3600000 ms is 60 minutes as the minimum time, and a minimum distance of 0 puts no
			// distance limit on updates.
			manager.requestLocationUpdates(provider, 3600000L, 0, this, Looper.getMainLooper());
		}
		if (providers.isEmpty() && listener != null) {
			listener.onResult(false);
		}
	}

	public void unregister() {
		// Removes this listener from every provider in one call.
		manager.removeUpdates(this);
	}

	@Override
	public void onLocationChanged(Location location) {
		latest = location;
		if (listener != null) {
			listener.onResult(true);
		}
	}
}
