/*
 * Boots the launcher's home screen against a local weather feed stub and prints a text summary of
 * its tiles, favourites, status icons, clock and weather. The stub's address goes into the
 * weather.server property before the activity starts. The location is simulated only after setup,
 * and the test then polls until the temperature leaves its placeholder. It asserts nothing and
 * stops the feed at the end.
 */
package com.syreto.hphtv.widget;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;

import com.syreto.apps.AppInfo;
import com.syreto.hphtvlauncherex.MainActivity;
import com.syreto.hphtvlauncherex.R;
import com.syreto.hphtvlauncherex.TestApps;

import feedstub.WeatherFeedStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher's start: MainApp and MainActivity under Robolectric, with the weather feed's
 * stand-in running, a few other apps installed and a location near Beijing; prints what the home
 * screen holds. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStart {

	@Test
	public void start() throws Exception {
		WeatherFeedStub feed = new WeatherFeedStub("stubs/feedstub/places.csv", 0);
		// The address is built from the port the stub reports, so the weather fetch goes to it.
		System.setProperty("weather.server", "http://127.0.0.1:" + feed.port());
		TestApps.install("com.example.player", "Player", "com.example.player.MainActivity");
		TestApps.install("com.example.radio", "Radio", "com.example.radio.Start");
		Context app = RuntimeEnvironment.getApplication();
		LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		// Enabled before setup, to match the provider of the location simulated below.
		shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		Location here = new Location(LocationManager.NETWORK_PROVIDER);
		here.setLatitude(39.9);
		here.setLongitude(116.3);
		shadowOf(locations).simulateLocation(here);
		DailyInfoView daily = (DailyInfoView) home.findViewById(R.id.daily_info);
		// Settles up to 100 times and stops once a temperature other than the -- placeholder
		// shows; a null text also counts as not loaded yet.
		for (int i = 0; i < 100 && (daily.temperatureText == null || daily.temperatureText.startsWith("--")); i++) {
			TestApps.settle();
		}
		// One more settle after the loop lets any work still queued finish before the views are
		// read.
		TestApps.settle();

		StringBuilder out = new StringBuilder("\n== Home screen ==\nTiles:");
		int[] tiles = { R.id.fb_movie, R.id.fb_xbmc, R.id.fb_music, R.id.fb_game, R.id.fb_browser, R.id.fb_nv,
				R.id.fb_wcs, R.id.fb_social, R.id.fb_market, R.id.fb_allapps, R.id.fb_speedup, R.id.fb_settings,
				R.id.fb_devices };
		for (int id : tiles) {
			out.append(" [").append(((FocuspopButton) home.findViewById(id)).topText).append(']');
		}
		out.append("\nFavourites:");
		FavourLayout favourites = (FavourLayout) home.findViewById(R.id.fl);
		// The layout's last child is skipped; each earlier child is either an app tile tagged with
		// AppInfo or an empty add slot.
		for (int i = 0; i < favourites.getChildCount() - 1; i++) {
			View child = favourites.getChildAt(i);
			out.append(child.getTag() instanceof AppInfo ? " [" + ((AppInfo) child.getTag()).title + "]" : " [+ add]");
		}
		out.append("\nStatus icons: wifi=").append(name(((ImageView) home.findViewById(R.id.wifi_flag)).getDrawable()))
				.append(" ethernet=").append(name(((ImageView) home.findViewById(R.id.ethernet_flag)).getDrawable()))
				.append(" bluetooth=").append(name(home.findViewById(R.id.bluetooth_flag).getBackground()))
				.append("\nLogo shown: ").append(home.findViewById(R.id.logo).getVisibility() == View.VISIBLE);
		SimpleDayClock clock = findClock(home.getWindow().getDecorView());
		out.append("\nClock: ").append(clock.timeText.getText()).append(' ').append(clock.weekdayText.getText())
				.append("\nWeather: ").append(daily.temperatureText).append(", ").append(daily.conditionText).append('\n');
		System.out.println(out);
		feed.stop();
	}

	private static String name(Drawable drawable) {
		// Names a drawable by the resource it was created from; a missing drawable, or one with no
		// resource id, prints none.
		int id = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
		return id <= 0 ? "none" : RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
	}

	/**
	 * Searches the view tree depth first and returns the first SimpleDayClock found, or null.
	 */
	private static SimpleDayClock findClock(View view) {
		if (view instanceof SimpleDayClock) {
			return (SimpleDayClock) view;
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				SimpleDayClock found = findClock(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
