/*
 * Draws a clock and the current weather on a focusable button: hour, minutes and day of week at
 * the top, and a weather icon with temperature and condition text near the bottom. Time text
 * changes through updateDayAndTime. The view registers a DailyInfoObserver on system settings and
 * runs a DateRefreshTask each time it is attached. Weather starts when the LocationProvider
 * reports success, which calls getWeather, and results are posted to a main-looper Handler as
 * update or placeholder tasks. Attach and detach pair up the observer and location registrations.
 */
package com.syreto.hphtv.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.syreto.hphtv.widget.font.FontCache;
import com.syreto.hphtvlauncherex.R;
import com.weather.feed.LocationProvider;
import com.weather.feed.ResultListener;
import com.weather.feed.WeatherInfo;
import com.weather.feed.WeatherRequester;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

public class DailyInfoView extends FocuspopButton implements ResultListener {
	/**
	 * 3600000 ms, that is one hour.
	 */
	static long updateIntervalMs = 3600000L;
	/**
	 * Holds 49 condition strings indexed 0 to 48; getWeatherText clamps any code outside 0 to 47
	 * to index 48.
	 */
	private static final int weatherConditionNames[] = { R.string.weather_condition_0,
			R.string.weather_condition_1, R.string.weather_condition_2,
			R.string.weather_condition_3, R.string.weather_condition_4,
			R.string.weather_condition_5, R.string.weather_condition_6,
			R.string.weather_condition_7, R.string.weather_condition_8,
			R.string.weather_condition_9, R.string.weather_condition_10,
			R.string.weather_condition_11, R.string.weather_condition_12,
			R.string.weather_condition_13, R.string.weather_condition_14,
			R.string.weather_condition_15, R.string.weather_condition_16,
			R.string.weather_condition_17, R.string.weather_condition_18,
			R.string.weather_condition_19, R.string.weather_condition_20,
			R.string.weather_condition_21, R.string.weather_condition_22,
			R.string.weather_condition_23, R.string.weather_condition_24,
			R.string.weather_condition_25, R.string.weather_condition_26,
			R.string.weather_condition_27, R.string.weather_condition_28,
			R.string.weather_condition_29, R.string.weather_condition_30,
			R.string.weather_condition_31, R.string.weather_condition_32,
			R.string.weather_condition_33, R.string.weather_condition_34,
			R.string.weather_condition_35, R.string.weather_condition_36,
			R.string.weather_condition_37, R.string.weather_condition_38,
			R.string.weather_condition_39, R.string.weather_condition_40,
			R.string.weather_condition_41, R.string.weather_condition_42,
			R.string.weather_condition_43, R.string.weather_condition_44,
			R.string.weather_condition_45, R.string.weather_condition_46,
			R.string.weather_condition_47, R.string.weather_condition_48 };
	Calendar mCalendar;
	String mFormat;
	WeatherRequester weatherRequest;
	WeatherInfo weatherInfo;
	/**
	 * Expected to be at least two characters long with the hours first, since drawClock splits it
	 * at index 2.
	 */
	private String timeText;
	private String dayOfWeek;
	private Bitmap weatherBitmap;
	private String failureText;
	private DailyInfoObserver timeObserver;
	private LocationProvider locationProvider;
	Runnable timeTask;
	Runnable weatherTask;
	Handler mHandler;
	boolean detached;
	String temperatureText;
	String conditionText;

	public DailyInfoView(Context context) {
		super(context);
		detached = false;
		dayOfWeek = "Firday";
		timeText = "00:00";
		init();
	}

	public DailyInfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		detached = false;
		dayOfWeek = "Firday";
		timeText = "00:00";
		init();
	}

	public DailyInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		detached = false;
		dayOfWeek = "Firday";
		timeText = "00:00";
		init();
	}

	private void drawClock(Canvas canvas) {// 时钟绘制
		Context context = getContext();
		mPaint.setAntiAlias(true);
		if (timeText != null && dayOfWeek != null) {
			// For "12:34" the hour part is "12" and the rest is ":34", so the colon is drawn with
			// the minutes in the clock font.
			String hourText = timeText.substring(0, 2);
			String minuteText = timeText.substring(2);
			/* 时钟 */
			// Hour Text Paint
			mPaint.setTextSize(DimensionUtil.dipToPx(context, 64));// 时钟字体大小
			mPaint.setColor(0xFF1092D6);// 时钟字体颜色
			mPaint.setTypeface(FontCache.getBoldFont(context));
			drawTextLeft(canvas, hourText, DimensionUtil.dipToPx(context, 10),
					DimensionUtil.dipToPx(context, 60));

			// 冒号+分钟
			mPaint.setTextSize(DimensionUtil.dipToPx(context, 64));// 时钟字体大小
			mPaint.setColor(0xFF1092D6);// 时钟字体颜色
			mPaint.setTypeface(FontCache.getClockFont(context));
			drawTextLeft(canvas, minuteText, DimensionUtil.dipToPx(context, 82),
					DimensionUtil.dipToPx(context, 60));

			/* 星期 */
			mPaint.setTextSize(DimensionUtil.dipToPx(context, 18));// 星期字体大小
			mPaint.setColor(0xFF1092D6);// 星期文字颜色
			mPaint.setTypeface(FontCache.getFzFont(context));
			drawTextLeft(canvas, dayOfWeek, DimensionUtil.dipToPx(context, 168),
					DimensionUtil.dipToPx(context, 72));
		}

		// 天气图标
		if (weatherBitmap != null) {
			// The icon is a 60 dp square at the left edge whose top sits 62 dp above the bottom of
			// the view. At density 1 in a 200 px tall view, that is the rect from 0,138 to 60,198.
			int canvasHeight = getHeight();
			int topPos = canvasHeight - DimensionUtil.dipToPx(context, 62);
			int bottomPos = topPos + DimensionUtil.dipToPx(context, 60);
			Rect drawRect = new Rect(0, topPos, 0
					+ DimensionUtil.dipToPx(context, 60), bottomPos);
			canvas.drawBitmap(weatherBitmap, null, drawRect, mPaint);
		}

		if (temperatureText != null) {
			mPaint.setTextSize(DimensionUtil.dipToPx(context, 18));
			mPaint.setColor(Color.WHITE);// 文字颜色
			mPaint.setTypeface(FontCache.getBoldFont(context));
			// Temperature and condition text start at 66 dp, just right of the 60 dp icon.
			drawTextLeft(canvas, temperatureText, DimensionUtil.dipToPx(context, 66),
					DimensionUtil.dipToPx(context, 132));
		}

		if (conditionText != null) {
			mPaint.setTextSize(DimensionUtil.dipToPx(context, 16));
			mPaint.setColor(Color.WHITE);// 文字颜色
			mPaint.setTypeface(FontCache.getFzFont(context));
			drawTextLeft(canvas, conditionText, DimensionUtil.dipToPx(context, 66),
					DimensionUtil.dipToPx(context, 154));
		}
	}

	/**
	 * Redraws only when the day or time text has actually changed; both arguments must be
	 * non-null.
	 */
	final void updateDayAndTime(String dayName, String timeName) {
		if (!dayName.equals(dayOfWeek) || !timeName.equals(timeText)) {
			dayOfWeek = dayName;
			timeText = timeName;
			refreshView();
		}
	}

	/**
	 * Maps the Calendar day constants 1 to 7 to English names; any other value gives an empty
	 * string.
	 */
	final String getDayName(int i) {
		String dayName = "";
		switch (i) {
		case Calendar.SUNDAY:
			dayName = "Sunday";
			break;
		case Calendar.MONDAY:
			dayName = "Monday";
			break;
		case Calendar.TUESDAY:
			dayName = "Tuesday";
			break;
		case Calendar.WEDNESDAY:
			dayName = "Wednesday";
			break;
		case Calendar.THURSDAY:
			dayName = "Thursday";
			break;
		case Calendar.FRIDAY:
			dayName = "Friday";
			break;
		case Calendar.SATURDAY:
			dayName = "Saturday";
			break;
		}

		return dayName;
	}

	final String getWeatherText(int i) {
		// Example: -3 and 60 both become 48, while 47 stays 47, so every code from 48 up maps to
		// the last entry.
		if (i < 0)
			i = 48;
		else if (i > 47)
			i = 48;
		int j = weatherConditionNames[i];
		return getResources().getString(j);
	}

	private boolean get24HourMode() {
		return DateFormat.is24HourFormat(getContext());
	}

	/**
	 * Registering on Settings.System with descendants included means any system setting change
	 * notifies the observer, not just the time format.
	 */
	private void initTimeObserver() {
		if (mCalendar == null)
			mCalendar = Calendar.getInstance();
		timeObserver = new DailyInfoObserver(this);
		getContext().getContentResolver().registerContentObserver(
				Settings.System.CONTENT_URI, true, timeObserver);
		setTimeFormat();
	}

	final void setTimeFormat() {
		mFormat = "kk:mm";
	}

	private void init() {
		// Posted weather tasks run on the main thread through this handler, whatever thread the
		// weather callback comes from.
		mHandler = new Handler(getContext().getMainLooper());
		initTimeObserver();
		weatherRequest = new WeatherRequester();
		locationProvider = new LocationProvider(getContext());
		locationProvider.setResultListener(this);
		// Gives the view a weather icon before any weather has been fetched.
		setWeatherPic(0);
		failureText = getResources().getString(R.string.cant_get_weather);
	}

	final void refreshView() {
		// postInvalidate can be called from any thread. An EffectLayout parent is also asked to
		// refreshPopContent for this view.
		postInvalidate();
		if (getParent() != null && getParent() instanceof EffectLayout)
			((EffectLayout) getParent()).refreshPopContent(this);
	}

	final void updateTemperature() {
		if (weatherInfo != null) {
			// A temperature of 23 gives the text "23℃"; with no weatherInfo yet, a placeholder
			// task is posted instead.
			String text = weatherInfo.temperature + "℃";
			WeatherUpdateTask weatherUpdateTask = new WeatherUpdateTask(this,
					text);
			mHandler.post(weatherUpdateTask);
		} else {
			WeatherPlaceholderTask weatherPlaceholderTask = new WeatherPlaceholderTask(
					this);
			mHandler.post(weatherPlaceholderTask);
		}
	}

	final void setWeatherPic(int i) {
		if (i < 0)
			i = 48;
		else if (i > 47)
			i = 48;
		// Loads the asset tianqi/<index>.png; for example, index 5 reads tianqi/5.png. If the file
		// cannot be opened, the previous bitmap is kept.
		try {
			InputStream is = getResources().getAssets().open(
					"tianqi/" + i + ".png");
			weatherBitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResult(boolean success) {
		// A failed location lookup leaves the current display unchanged.
		if (success)
			getWeather();
	}

	public void getWeather() {
		// Posts the current or placeholder temperature before the request, so the view shows
		// something while the request is pending.
		updateTemperature();
		WeatherFetchTask weatherFetchTask = new WeatherFetchTask(this);
		weatherRequest.requestWeather(weatherFetchTask);
	}

	/**
	 * Clears detached before the tasks run, and runs both tasks at once on attach. A view attached
	 * again registers the settings observer that its detach released.
	 */
	protected void onAttachedToWindow() {
		if (detached)
			getContext().getContentResolver().registerContentObserver(
					Settings.System.CONTENT_URI, true, timeObserver);
		detached = false;
		super.onAttachedToWindow();
		timeTask = new DateRefreshTask(this);
		timeTask.run();
		weatherTask = new WeatherRefreshTask(this);
		weatherTask.run();
		locationProvider.register();
	}

	/**
	 * Unregisters the location provider registered in onAttachedToWindow, and the settings
	 * observer.
	 */
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		detached = true;
		locationProvider.unregister();
		getContext().getContentResolver().unregisterContentObserver(timeObserver);
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Log.d("DailyInfo", "div onDraw");
		// Drawn after the button's own drawing, so the clock and weather sit on top of it.
		drawClock(canvas);
	}

	public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
		super.onInitializeAccessibilityEvent(event);
		// Accessibility events report this view under the SimpleDayClock class name.
		event.setClassName(SimpleDayClock.class.getName());
	}

	public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(info);
		info.setClassName(SimpleDayClock.class.getName());
	}
}
