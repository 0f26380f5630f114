/*
 * Content observer that calls the clock's updateFormat on every change, delivered through a
 * Handler on the constructing thread's looper.
 */
package com.syreto.hphtv.widget;

import android.database.ContentObserver;
import android.os.Handler;

/**
 *  settings修改时，更新时间格式
 */
class ClockSettingsObserver extends ContentObserver {
	final SimpleDayClock clock;
	public ClockSettingsObserver(SimpleDayClock c) {
		super(new Handler());
		clock = c;
	}
	@Override
	public void onChange(boolean selfChange) {
		clock.updateFormat();
	}
}
