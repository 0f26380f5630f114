/*
 * Once-a-second refresher for a DailyInfoView. It formats the current time with the view's mFormat
 * and looks up the day name. It passes both to updateDayAndTime, then reposts the view's timeTask
 * at the next second boundary. While the view is detached, no work is done and no repost happens.
 */
package com.syreto.hphtv.widget;

import android.os.SystemClock;

import java.util.Calendar;
import java.util.TimeZone;

class DateRefreshTask implements Runnable {

	final DailyInfoView view;

	DateRefreshTask(DailyInfoView view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (!view.detached) {
			try {
				view.mCalendar.setTimeZone(TimeZone.getDefault());
				view.mCalendar.setTimeInMillis(System.currentTimeMillis());
				int dayOfWeek = view.mCalendar.get(Calendar.DAY_OF_WEEK);
				CharSequence time = android.text.format.DateFormat.format(
						view.mFormat, view.mCalendar);
				String dayName = view.getDayName(dayOfWeek);
				view.updateDayAndTime(dayName, time.toString());
				// Next run at the start of the next second
				long now = SystemClock.uptimeMillis();
				// The delay lands on whole seconds of uptime, for example 7002 ms schedules 8000.
				long next = now + (1000 - now % 1000);
				view.mHandler.postAtTime(view.timeTask, next);
			} catch (Exception e) {
			}
		}
	}
}
