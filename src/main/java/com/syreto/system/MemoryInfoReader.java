/*
 * Each getMemoryInfo call creates a new MemoryInfo and has ActivityManager fill it, so every
 * caller gets its own snapshot of system memory.
 */
package com.syreto.system;

import android.app.ActivityManager;
import android.content.Context;

public class MemoryInfoReader {

	String TAG = "SystemInfo";

	Context mContext;

	public MemoryInfoReader(Context context) {
		mContext = context;
	}

	// 读取系统当前的内存状态
	public ActivityManager.MemoryInfo getMemoryInfo() {
		ActivityManager activityManager = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(info);

		return info;
	}
}
