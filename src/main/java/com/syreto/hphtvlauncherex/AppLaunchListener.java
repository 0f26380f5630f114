/*
 * Click handler for the main screen. It launches the app whose AppInfo is stored as the clicked
 * view's tag, using the main activity's base context. Views without such a tag do nothing.
 */
package com.syreto.hphtvlauncherex;

import android.view.View;

import com.syreto.apps.AppInfo;
import com.syreto.apps.IconUtils;

class AppLaunchListener implements View.OnClickListener {

    final MainActivity mainActivity;

    AppLaunchListener(MainActivity main) {
        mainActivity = main;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null && v.getTag() instanceof AppInfo) {
            AppInfo info = (AppInfo) v.getTag();
            IconUtils.startComponent(mainActivity.getBaseContext(), info.componentName);
        }
    }

}
