/*
 * Builds the icon cache and the app loader once in onCreate, then publishes itself through
 * getInstance, which returns null until then. When the configuration's locale is null or differs
 * from the last one seen, the cached icons and labels are flushed so they are rebuilt for the new
 * locale.
 */
package com.syreto.hphtvlauncherex;

import android.app.Application;
import android.content.res.Configuration;

import com.syreto.apps.AppsLoader;
import com.syreto.apps.IconCache;

import java.util.Locale;

/**
 * Main Application class holding the global app loader and the cache of
 * application icons.
 */
public class MainApp extends Application {
	private static MainApp instance;
	private AppsLoader appManager;
	private IconCache cache;
	private Locale locale;

	public static MainApp getInstance() {
		return instance;
	}

	public AppsLoader getAppManager() {
		return appManager;
	}

	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);

		if (locale == null || !locale.equals(config.locale)) {
			cache.flush();
			appManager.clearLabelCache();
		}
		locale = config.locale;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		locale = getResources().getConfiguration().locale;
		cache = new IconCache(this);
		appManager = new AppsLoader(this, cache);
		instance = this;
	}
}
