/*
 * Keeps the in-memory list of launcher apps, plus three side lists recording which entries each
 * package operation added, removed or refreshed. addPackage, updatePackage and removePackage bring
 * apps in line with the package manager's launcher activities for one package, and keep the icon
 * cache in step. The side lists only grow here. AppsLoadTask drains them after each operation, and
 * clear resets everything before a full load.
 */
package com.syreto.apps;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public class AppList {

    /** The list off all apps. */
    public ArrayList<AppInfo> apps = new ArrayList<AppInfo>(42);

    /** The set of apps that were added, removed, or modified */
    public ArrayList addedApps = new ArrayList(42);
    public ArrayList removed = new ArrayList();
    /**
     * Existing entries whose title and icon updatePackage reloaded. There is no duplicate check,
     * so updating the same package again before a clear adds the entry again.
     */
    public ArrayList updatedApps = new ArrayList();
    
    private IconCache iconCache;
    

    public AppList(IconCache res) {
        iconCache = res;
    }

    private static boolean containsComponent(ArrayList list,
            ComponentName componentName) {
        final int N = list.size();
        for (int i = 0; i < N; i++) {
            final AppInfo appInfo = (AppInfo) list.get(i);
            if (appInfo.componentName.equals(componentName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares class names only. That is enough here because updatePackage's query was limited to
     * one package, and only entries of that package are checked.
     */
    private static boolean containsActivity(List<ResolveInfo> list,
            ComponentName comp) {
        final String className = comp.getClassName();
        for (ResolveInfo info : list) {
            if (info.activityInfo.name.equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Find an existing application we already loaded.
     */
    private AppInfo findApp(String packageName, String className) {
        // Matches on the launch intent's component rather than on componentName, and returns the
        // first hit or null.
        final int count = apps.size();
        for (int i = 0; i < count; i++) {
            final AppInfo appInfo = apps.get(i);
            final ComponentName component = appInfo.intent.getComponent();
            if (packageName.equals(component.getPackageName())
                    && className.equals(component.getClassName())) {
                return appInfo;
            }
        }
        return null;
    }

    /**
     * A MAIN/LAUNCHER intent pinned with setPackage resolves only that package's launchable
     * activities. A null result becomes an empty list, so callers can check size without a null
     * test.
     */
    private static List queryLauncherActivities(Context context,
            String packageName) {
        final PackageManager manager = context.getPackageManager();
        final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        mainIntent.setPackage(packageName);
        final List<ResolveInfo> apps = manager.queryIntentActivities(mainIntent,
                0);
        return apps != null ? apps : new ArrayList();
    }

    /**
     * Each match goes through addApp, so components already listed or excluded are skipped. A
     * package with no launcher activities changes nothing.
     */
    public void addPackage(Context context, String packageName) {
        final List<ResolveInfo> matches = queryLauncherActivities(context,
                packageName);
        if (matches.size() > 0) {
            for (ResolveInfo info : matches) {
                final AppInfo application = new AppInfo(
                        context.getPackageManager(), info, iconCache, null);
                addApp(application);
            }
        }
    }

    public void addApp(AppInfo application) {
        if (!containsComponent(apps, application.componentName)) {
            if (!application.isExcluded()) { 
                apps.add(application);
                addedApps.add(application);
            }
        }
    }

    /**
     * Walks backwards so that remove(i) does not shift entries still to be visited. Afterwards the
     * whole icon cache is flushed, not only this package's entries.
     */
    public void removePackage(String packageName) {
        final List<AppInfo> data = apps;
        for (int i = data.size() - 1; i >= 0; i--) {
            AppInfo info = data.get(i);
            final ComponentName component = info.intent.getComponent();
            if (packageName.equals(component.getPackageName())) {
                removed.add(info);
                data.remove(i);
            }
        }
        iconCache.flush();
    }

    /**
     * Works in two passes: first it drops listed activities that no longer resolve, then it adds
     * new ones and reloads existing ones. Example: A and B are listed and the query returns B and
     * C. A moves to removed, C goes through addApp, and B gets a fresh title and icon and joins
     * updatedApps. An empty query removes every entry of the package.
     */
    public void updatePackage(Context context, String packageName) {
        final List<ResolveInfo> matches = queryLauncherActivities(context,
                packageName);
        if (matches.size() > 0) {
            // Find disabled/removed activities and remove them from data and
            // add them
            // to the removed list.
            for (int i = apps.size() - 1; i >= 0; i--) {
                final AppInfo appInfo = apps.get(i);
                final ComponentName component = appInfo.intent.getComponent();
                if (packageName.equals(component.getPackageName())) {
                    if (!containsActivity(matches, component)) {
                        removed.add(appInfo);
                        iconCache.removeEntry(component);
                        apps.remove(i);
                    }
                }
            }

            // Find enabled activities and add them to the adapter
            // Also updates existing activities with new labels/icons
            final int count = matches.size();
            for (int i = 0; i < count; i++) {
                final ResolveInfo info = matches.get(i);
                final AppInfo existingApp = findApp(
                        info.activityInfo.applicationInfo.packageName,
                        info.activityInfo.name);

                if (existingApp == null) {
                    final AppInfo application = new AppInfo(
                            context.getPackageManager(), info, iconCache, null);
                    addApp(application);
                } else {
                    // The entry must be removed first because updateEntry loads only on a cache
                    // miss. Without this it would return the old label and icon.
                    iconCache.removeEntry(existingApp.componentName);
                    iconCache.updateEntry(existingApp, info, null);
                    updatedApps.add(existingApp);
                }
            }
        } else {
            // Remove all data for this package.
            for (int i = apps.size() - 1; i >= 0; i--) {
                final AppInfo info = apps.get(i);
                final ComponentName component = info.intent.getComponent();
                if (packageName.equals(component.getPackageName())) {
                    removed.add(info);
                    iconCache.removeEntry(component);
                    apps.remove(i);
                }
            }
        }
    }

    public void clear() {
        apps.clear();
        addedApps.clear();
        removed.clear();
        updatedApps.clear();
    }
}
