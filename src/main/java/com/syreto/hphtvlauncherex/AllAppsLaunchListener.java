/*
 * Click handler for the all-apps screen: if the clicked view's tag is an AppInfo, it starts that
 * app's component through the owning activity's base context. Any other click is ignored.
 */
package com.syreto.hphtvlauncherex;

import android.view.View;

import com.syreto.apps.AppInfo;
import com.syreto.apps.IconUtils;

class AllAppsLaunchListener implements View.OnClickListener {

    final AllappsActivity allAppsActivity;

    AllAppsLaunchListener(AllappsActivity main) {
        allAppsActivity = main;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null && v.getTag() instanceof AppInfo) {
            AppInfo info = (AppInfo) v.getTag();
            IconUtils.startComponent(allAppsActivity.getBaseContext(), info.componentName);
        }
    }

}
