/*
 * Tests weather display and fetching: through the home screen with a location simulated at (10.1,
 * 10.2), through direct WeatherRequester calls, and through the clock widget and the settings
 * observers. The weather.server system property is process-wide, so each test sets it before
 * fetching and the @After method points it at an unreachable port. The feed is either
 * WeatherFeedStub with CSV place data or a bare HttpServer giving a fixed answer.
 */
package com.syreto.hphtv.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.format.DateFormat;

import com.syreto.hphtvlauncherex.MainActivity;
import com.syreto.hphtvlauncherex.R;
import com.syreto.hphtvlauncherex.TestApps;
import com.sun.net.httpserver.HttpServer;
import com.weather.feed.LocationProvider;
import com.weather.feed.WeatherRequester;

import feedstub.WeatherFeedStub;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@After
	public void pointAtNothing() {
		// Resets the shared property after every test, so a later test can't reach a feed left
		// over from this one; the placeholder test below treats port 1 on loopback as unreachable.
		System.setProperty("weather.server", "http://127.0.0.1:1");
	}

	/** Starts the home screen, reports a location at (10.1, 10.2) and waits for the weather. */
	private DailyInfoView homeWeather(String server, String doneText) {
		// Set before the activity starts, since the fetch reads the property whenever it runs.
		System.setProperty("weather.server", server);
		LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		DailyInfoView daily = (DailyInfoView) home.findViewById(R.id.daily_info);
		Location here = new Location(LocationManager.NETWORK_PROVIDER);
		here.setLatitude(10.1);
		here.setLongitude(10.2);
		shadowOf(locations).simulateLocation(here);
		// Polls up to 50 settles until the expected text shows; callers still assert afterwards,
		// so running out of tries shows up as a failed assertion.
		for (int i = 0; i < 50 && !doneText.equals(daily.temperatureText); i++) {
			TestApps.settle();
		}
		return daily;
	}

	private Bitmap picture(String asset) throws Exception {
		return BitmapFactory.decodeStream(app.getAssets().open(asset));
	}

	/**
	 * DailyInfoView keeps its picture in a private field, read here by reflection, so renaming
	 * that field breaks this helper.
	 */
	private static Bitmap shownPicture(DailyInfoView daily) throws Exception {
		Field field = DailyInfoView.class.getDeclaredField("weatherBitmap");
		field.setAccessible(true);
		return (Bitmap) field.get(daily);
	}

	@Test
	public void showsTheNearestPlacesConditions() throws Exception {
		File data = File.createTempFile("places", ".csv");
		// Two places: Near at (10, 10) with 21 and condition 32, and Far at (50, 50); the location
		// (10.1, 10.2) is nearer Near, so 21℃ and condition 32 are expected.
		Files.write(data.toPath(), "1,Near,10,10,21,32,Sunny\n2,Far,50,50,-5,16,Snow\n".getBytes("UTF-8"));
		WeatherFeedStub feed = new WeatherFeedStub(data.getPath(), 0);
		try {
			DailyInfoView daily = homeWeather("http://127.0.0.1:" + feed.port(), "21℃");
			assertEquals("21℃", daily.temperatureText);
			assertEquals(app.getString(R.string.weather_condition_32), daily.conditionText);
			assertTrue(picture("tianqi/32.png").sameAs(shownPicture(daily)));
		} finally {
			feed.stop();
		}
	}

	@Test
	public void showsThePlaceholderWhileTheFeedCantBeReached() throws Exception {
		// Nothing answers on port 1, so the fetch fails and the view keeps its placeholder text,
		// condition and picture.
		DailyInfoView daily = homeWeather("http://127.0.0.1:1", "--℃");
		assertEquals("--℃", daily.temperatureText);
		assertEquals(app.getString(R.string.weather_condition_48), daily.conditionText);
		assertTrue(picture("tianqi/48.png").sameAs(shownPicture(daily)));
	}

	/** Reports a location near Beijing to the weather requester. */
	private void nearBeijing() {
		Location here = new Location(LocationManager.NETWORK_PROVIDER);
		here.setLatitude(39.9);
		here.setLongitude(116.3);
		// Hands the location to a LocationProvider directly; fetchWeather reads its location from
		// LocationProvider.latest.
		new LocationProvider(app).onLocationChanged(here);
	}

	@Test
	public void anErrorAnswerDoesNotStopTheNextFetch() throws Exception {
		nearBeijing();
		WeatherFeedStub feed = new WeatherFeedStub("stubs/feedstub/places.csv", 0);
		try {
			// The /missing prefix sends both requests to paths the stub doesn't serve, so
			// fetchWeather gives null; the next fetch with the plain address must still succeed.
			System.setProperty("weather.server", "http://127.0.0.1:" + feed.port() + "/missing");
			assertNull(new WeatherRequester().fetchWeather());
			System.setProperty("weather.server", "http://127.0.0.1:" + feed.port());
			// 3 is the temperature the sample place data gives for the location near Beijing.
			assertEquals("3", new WeatherRequester().fetchWeather().temperature);
		} finally {
			feed.stop();
		}
	}

	@Test
	public void anAnswerWithoutConditionsGivesNoWeather() throws Exception {
		// Both the place look-up and the conditions get this list: a place, but no yweather:condition.
		byte[] body = "<places xmlns:yahoo=\"http://www.yahooapis.com/v1/base.rng\"><place yahoo:uri=\"p/1\"/></places>"
				.getBytes("UTF-8");
		// Port 0 lets the system pick a free port, read back later through getAddress.
		HttpServer feed = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// Every path gets the same body, so the conditions request receives the place list as
		// well.
		feed.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		feed.start();
		try {
			nearBeijing();
			System.setProperty("weather.server", "http://127.0.0.1:" + feed.getAddress().getPort());
			// The place parse finds p/1, but the conditions parse finds no temperature, so the
			// requester returns null.
			assertNull(new WeatherRequester().fetchWeather());
		} finally {
			feed.stop(0);
		}
	}

	@Test
	public void simpleDayClockShowsTimeAndWeekday() {
		SimpleDayClock clock = new SimpleDayClock(app);
		// The clock is attached to an activity's window before its texts are read.
		Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(clock);
		Calendar now = Calendar.getInstance();
		// kk formats the hour as 1 to 24, and the expected text comes from the same Calendar
		// moment the test read.
		assertEquals(DateFormat.format("kk:mm", now).toString(), clock.timeText.getText().toString());
		assertEquals(clock.weekdayName(now.get(Calendar.DAY_OF_WEEK)), clock.weekdayText.getText().toString());
		// weekdayName maps Calendar's day constants to string resources, for example MONDAY to
		// R.string.monday.
		assertEquals(app.getString(R.string.monday), clock.weekdayName(Calendar.MONDAY));
	}

	@Test
	public void theClockAndWeatherWatchTheSettingsOnlyWhileOnScreen() {
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		// Two observers are on the system settings URI while the home screen exists and none after
		// destroy, so both are unregistered on teardown.
		assertEquals(2, shadowOf(app.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).size());
		home.destroy();
		assertEquals(0, shadowOf(app.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).size());
	}
}
