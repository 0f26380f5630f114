/*
 * Builds launcher entries either from a resolved activity or by copying another entry.
 */
package com.syreto.apps;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * One launcher activity: its component, the MAIN/LAUNCHER intent that starts it, its title and
 * icon, and a slot the screens use for their own data.
 */
public class AppInfo {
	public ComponentName componentName;
	public Intent intent;
	public String title;
	public Bitmap icon;
	public Object extra;

	public AppInfo(AppInfo info) {
		componentName = info.componentName;
		// Only the intent is a new object; componentName, icon and extra stay shared with the
		// source entry, so changing the copy's intent leaves the original's alone.
		intent = new Intent(info.intent);
		title = info.title;
		icon = info.icon;
		extra = info.extra;
	}

	/**
	 * Title and icon come through the icon cache, which reuses labels already in labelCache.
	 */
	public AppInfo(PackageManager pm, ResolveInfo info, IconCache iconCache, HashMap labelCache) {
		componentName = IconUtils.toComponentName(info);
		intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setComponent(componentName);
		// setFlags replaces any flags rather than adding to them; NEW_TASK lets the intent be
		// started from a context that is not an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		// updateEntry runs last and receives this object, so componentName and intent are already
		// set when it runs.
		iconCache.updateEntry(this, info, labelCache);
	}

	/**
	 * The launcher's own activities are never listed.
	 */
	public boolean isExcluded() {
		return HiddenApps.OWN_PACKAGE.equals(componentName.getPackageName());
	}
}
