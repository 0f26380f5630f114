/*
 * Applies one package-change operation to the loader's AppList on the shared worker thread, then
 * passes the result to listeners on the main thread. run switches on action to add, update or
 * remove each named package, and copies and clears the AppList change lists. It then posts notify
 * tasks to the loader's main-thread handler only if at least one listener is still reachable,
 * ending with a NotifyFinishedTask.
 */
package com.syreto.apps;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

class AppsLoadTask implements Runnable {

    final AppsLoader loader;
    
    /**
     * Holds one of the constants below. Any other value skips the switch and goes straight to the
     * drain and notify steps.
     */
    int action;
    String[] packages;

    /** Operations on the given packages. */
    static final int ADD = 1;
    /**
     * These values are the case labels in run().
     */
    static final int CHANGED = 2;
    static final int REMOVE = 3;
    /**
     * UNAVAILABLE is handled exactly like REMOVE.
     */
    static final int UNAVAILABLE = 4;

    public AppsLoadTask(AppsLoader loader, int action, String[] packages) {
        this.loader = loader;
        this.action = action;
        this.packages = packages;
    }

    @Override
    public void run() {
        Context context = loader.mContext;
        String[] packages = this.packages;

        final int N = packages.length;
        switch (action) {
            default:
                break;
            case ADD:
                for (int i = 0; i < N; i++) {
                    loader.appList.addPackage(context, packages[i]);
                }
                break;
            case CHANGED:
                for (int i = 0; i < N; i++) {
                    loader.appList.updatePackage(context, packages[i]);
                }
                break;
            case REMOVE:
            case UNAVAILABLE:
                for (int i = 0; i < N; i++) {
                    loader.appList.removePackage(packages[i]);
                }
                break;
        }

        ArrayList courierAddedApps = null;
        ArrayList courierUpdatedApps = null;
        ArrayList courierRemoved = new ArrayList();

        // Copying and then clearing means the next operation starts with empty change lists.
        if (loader.appList.addedApps.size() > 0) {
            courierAddedApps = new ArrayList(
            		loader.appList.addedApps);
            loader.appList.addedApps.clear();
        }
        if (loader.appList.updatedApps.size() > 0) {
            courierUpdatedApps = new ArrayList(
            		loader.appList.updatedApps);
            loader.appList.updatedApps.clear();
        }
        // courierRemoved gets this task's package names, not the removed AppInfo objects. It only
        // decides whether a NotifyRemovedTask is posted.
        if (loader.appList.removed.size() > 0) {
            // copy list of removed components
            loader.appList.removed.clear();
            for (int i = 0; i < N; i++) {
                courierRemoved.add(packages[i]);
            }
        }

        boolean found = false;
        // Reads callbacks under mLock, the lock addCallbacks and removeCallbacks also take. A
        // listener counts only if its weak reference still resolves.
        synchronized (loader.mLock) {
            for (WeakReference ref : loader.callbacks) {
                Object testCallbacks = null;
                if (ref != null) {
                    testCallbacks = ref.get();
                }
                if (testCallbacks != null) {
                    found = true;
                    break;
                }
            }
        }

        // When nothing is posted here, the change lists have still been cleared above.
        if (!found) {
            // Nobody's listening.
            Log.w("AllAppsLoader",
                    "Nobody to tell about the new app. "
                            + " Launcher is probably loading.");
            return;
        }

        // All tasks go to one main-looper handler, so they run in posting order: added, updated,
        // removed, then finished.
        if (courierAddedApps != null) {
            loader.mHandler.post(new NotifyAddedTask(this));
        }

        if (courierUpdatedApps != null) {
            loader.mHandler.post(new NotifyUpdatedTask(this));
        }

        if (!courierRemoved.isEmpty()) {
            loader.mHandler.post(new NotifyRemovedTask(this));
        }

        loader.mHandler.post(new NotifyFinishedTask(this));
    }
}
