/*
 * Content observer that calls the owner's setTimeFormat on every change, delivered through a
 * Handler on the constructing thread's looper.
 */
package com.syreto.hphtv.widget;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * settings修改时，更新DailyInfoView的时间格式
 */
class DailyInfoObserver extends ContentObserver {
	final DailyInfoView owner;

	public DailyInfoObserver(DailyInfoView c) {
		super(new Handler());
		owner = c;
	}

	@Override
	public void onChange(boolean selfChange) {
		owner.setTimeFormat();
	}
}
