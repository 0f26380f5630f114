/*
 * Asks ActivityManager to kill the background processes of running apps, except this one and a
 * fixed list of system and named processes. The constructor fetches the ActivityManager and the
 * installed package list once, while killBackgroundProcesses reads the running processes on each
 * call.
 */
package com.syreto.system;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

@SuppressLint("NewApi")
public class ProcessKiller {
	boolean DEBUG = false;
	Context context;
	private ActivityManager activityManager;
	private List installedPackages;
	public static long freedMemoryTotal = 0;
	public static long freedMemoryCount = 0;

	public ProcessKiller(Context c) {
		context = c;
		// 获取ActivityManager
		activityManager = (ActivityManager) c
				.getSystemService(Context.ACTIVITY_SERVICE);
		
		PackageManager pm = context.getPackageManager();
		installedPackages = pm.getInstalledPackages(PackageManager.GET_ACTIVITIES
				| PackageManager.MATCH_UNINSTALLED_PACKAGES);
	}

	/** 结束除排除列表以外的后台进程 */
	public boolean killBackgroundProcesses() {
		List<ActivityManager.RunningAppProcessInfo> procList = activityManager
				.getRunningAppProcesses();
		// Each process name is passed as the package name to killBackgroundProcesses. A process is
		// skipped when its pid is this app's own or its name is in the list below.
		for (int i = 0; i < procList.size(); i++) {
			// killBackgroundProcesses()此方法需要权限android.permission.KILL_BACKGROUND_PROCESSES
			String procName = procList.get(i).processName;
			// 排除不能杀掉的进程
			if (procList.get(i).pid != android.os.Process.myPid()
					&& !"system".equals(procName)
					&& !"com.mobilesafe".equals(procName)
					&& !"com.android.phone".equals(procName)
					&& !"android.process.acore".equals(procName)
					&& !"com.jimmy.RemoteService".equals(procName)
					&& !"com.tencent.qqmusicpad".equals(procName)
					&& !"android.process.media".equals(procName))
			{
				activityManager.killBackgroundProcesses(procName);
			}
		}
		// Returns true no matter which processes were killed.
		return true;
	}

}
