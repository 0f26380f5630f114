package com.syreto.apps;

/**
 * AppsLoader holds listeners only weakly and calls them on the main thread.
 */
public interface AppListListener {
    /**
     * Called when the list of applications has changed.
     */
    public abstract void onAppsChanged(AppList appList);
}
