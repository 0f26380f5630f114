/*
 * On click, it adds the app in the clicked view's AppInfo tag to the "favour" category through
 * CategoryManager, keyed by its component name. This handler does not reload the screen, and views
 * without such a tag are ignored.
 */
package com.syreto.hphtvlauncherex;

import android.view.View;

import com.syreto.app.category.CategoryManager;
import com.syreto.apps.AppInfo;

class FavourAddListener implements View.OnClickListener {

    final MainActivity mainActivity;

    FavourAddListener(MainActivity main) {
        mainActivity = main;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null && v.getTag() instanceof AppInfo) {
            AppInfo info = (AppInfo) v.getTag();
            CategoryManager.addApp(mainActivity.mActivity, "favour", info.componentName);
        }
    }

}
