/*
 * Shows a weekday and time side by side and holds package-visible state: the format string, a
 * Calendar, a Handler, a ticker and a detached flag. Construction builds the views, then registers
 * a ClockSettingsObserver on Settings.System whose changes call updateFormat. The observer's
 * registration follows the window: it is dropped on detach and restored on the next attach.
 * weekdayName turns Calendar day constants into string resources.
 */
package com.syreto.hphtv.widget;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syreto.hphtv.widget.font.FontCache;
import com.syreto.hphtvlauncherex.R;

import java.util.Calendar;

/**
 * Horizontal row: right-aligned weekday, a 12dp spacer, then the left-aligned time. Setup runs
 * once, from the constructors.
 */
public class SimpleDayClock extends LinearLayout {

	private View separatorView;
	TextView weekdayText;
	TextView timeText;

	/**
	 * String that holds the current time format
	 */
	String mFormat;
	/**
	 * Created once in setUpObserver and kept for the view's lifetime.
	 */
	Calendar mCalendar;

	private ClockSettingsObserver settingsObserver;
	Handler mHandler;
	Runnable ticker;
	/**
	 * Starts false because the constructor already registered the observer, so the first attach
	 * must not register it a second time.
	 */
	boolean detached = false;

	public SimpleDayClock(Context context) {
		super(context);
		init();
	}

	public SimpleDayClock(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SimpleDayClock(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Takes a Calendar day-of-week value, SUNDAY (1) to SATURDAY (7); any other value yields an
	 * empty string.
	 */
	final String weekdayName(int jday) {
		final Context context = getContext();
		String retStr = "";
		switch (jday) {
		case Calendar.SUNDAY:
			retStr = context.getString(R.string.sunday);
			break;
		case Calendar.MONDAY:
			retStr = context.getString(R.string.monday);
			break;
		case Calendar.TUESDAY:
			retStr = context.getString(R.string.tuesday);
			break;
		case Calendar.WEDNESDAY:
			retStr = context.getString(R.string.wednesday);
			break;
		case Calendar.THURSDAY:
			retStr = context.getString(R.string.thursday);
			break;
		case Calendar.FRIDAY:
			retStr = context.getString(R.string.friday);
			break;
		case Calendar.SATURDAY:
			retStr = context.getString(R.string.saturday);
			break;
		default:
			break;
		}
		return retStr;
	}

	final private boolean get24HourMode() {
		return DateFormat.is24HourFormat(getContext());
	}

	private void setUpObserver() {
		if (mCalendar == null) {
			mCalendar = Calendar.getInstance();
		}

		// 设置settings改变的监听器
		settingsObserver = new ClockSettingsObserver(this);

		// With notifyForDescendants true, a change to any URI under Settings.System triggers
		// onChange, not only the exact content URI.
		getContext().getContentResolver().registerContentObserver(
				Settings.System.CONTENT_URI, true, settingsObserver);

		// Sets the format here so it is non-null before the first attach.
		updateFormat();
	}

	final void updateFormat() {
		// A fixed pattern of two-digit hour and two-digit minute, e.g. 09:05.
		mFormat = "kk:mm";
	}

	private void init() {
		// Both steps run inside the constructor, so the observer is registered before the view is
		// attached to any window.
		initViews();
		setUpObserver();
	}

	private void initViews() {
		timeText = new TextView(getContext());
		separatorView = new View(getContext());
		weekdayText = new TextView(getContext());

		timeText.setTypeface(FontCache.getBoldFont(getContext()));
		weekdayText.setTypeface(FontCache.getFzFont(getContext()));

		this.setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		// Fixed widths of 120dp and 88dp keep the gap in one place as the text lengths change.
		LinearLayout.LayoutParams weekdayParams = new LinearLayout.LayoutParams(
				DimensionUtil.dpToPx(getContext(), 120), LayoutParams.WRAP_CONTENT);
		addView(weekdayText, weekdayParams);

		weekdayText.setGravity(Gravity.RIGHT);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				DimensionUtil.dpToPx(getContext(), 12), DimensionUtil.dpToPx(
						getContext(), 12));
		addView(separatorView, layoutParams);

		LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(
				DimensionUtil.dpToPx(getContext(), 88), LayoutParams.WRAP_CONTENT);
		addView(timeText, timeParams);
		timeText.setGravity(Gravity.LEFT);

		// Single line, so a long weekday or time stays inside its fixed width rather than wrapping
		// and changing the row's height.
		timeText.setSingleLine();
		weekdayText.setSingleLine();

		timeText.setTextColor(0xffffffff);
		weekdayText.setTextColor(0xffffffff);
		// Size is in scaled pixels, the TextView default unit.
		timeText.setTextSize(21);
		weekdayText.setTextSize(21);
	}

	@Override
	protected void onAttachedToWindow() {
		// Cleared on every attach and set on detach. Each attach creates a new Handler and
		// ClockTickTask and runs the first tick at once; an attach after a detach registers the
		// settings observer again.
		if (detached) {
			getContext().getContentResolver().registerContentObserver(
					Settings.System.CONTENT_URI, true, settingsObserver);
		}
		detached = false;
		super.onAttachedToWindow();
		mHandler = new Handler();
		ticker = new ClockTickTask(this);
		ticker.run();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Sets the flag and releases the settings observer; no pending callback is removed here.
		detached = true;
		getContext().getContentResolver().unregisterContentObserver(settingsObserver);
	}

	@Override
	public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
		super.onInitializeAccessibilityEvent(event);
		// Reports this class name to accessibility services in place of LinearLayout's; the node
		// info below does the same.
		event.setClassName(SimpleDayClock.class.getName());
		return;
	}

	@Override
	public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(info);
		info.setClassName(SimpleDayClock.class.getName());
		return;
	}
}
