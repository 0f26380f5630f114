/*
 * Self-rescheduling tick for a SimpleDayClock. Each run sets the calendar to now, writes the
 * formatted time and the weekday name, and posts the clock's ticker at the next whole second of
 * uptime. Once the clock is marked detached, a run does nothing and the cycle stops.
 */
package com.syreto.hphtv.widget;

import android.os.SystemClock;

import java.util.Calendar;
import java.util.TimeZone;

class ClockTickTask implements Runnable {
	final SimpleDayClock clock;

	ClockTickTask(SimpleDayClock sdc) {
		clock = sdc;
	}

	@Override
	public void run() {
		if (!clock.detached) {
			try {
				// The zone is reset on every tick, so a change of system time zone shows within a
				// second.
				clock.mCalendar.setTimeZone(TimeZone.getDefault());
				clock.mCalendar.setTimeInMillis(System.currentTimeMillis());
				clock.timeText.setText(android.text.format.DateFormat.format(
						clock.mFormat, clock.mCalendar));
				int dayOfWeek = clock.mCalendar.get(Calendar.DAY_OF_WEEK);
				clock.weekdayText.setText(clock.weekdayName(dayOfWeek));
				clock.invalidate();
				// Next tick at the start of the next second
				long now = SystemClock.uptimeMillis();
				// This rounds up to the next multiple of 1000. Uptime 12345 gives 12345 + 655 =
				// 13000, and an exact 13000 gives 14000.
				long next = now + (1000 - now % 1000);
				clock.mHandler.postAtTime(clock.ticker, next);
			} catch (Exception e) {
			}
		}
	}
}
