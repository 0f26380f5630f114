/*
 * Confirm button of the main activity's favourite dialog. It reads the AppInfo stashed in mTag,
 * and if that AppInfo's extra is a CategoryItem, it removes that item by id from "favour" and
 * reloads the main screen. Whatever mTag held, even null or another type, the tag is then cleared
 * and the dialog is dismissed if it is showing.
 */
package com.syreto.hphtvlauncherex;

import android.view.View;

import com.syreto.app.category.CategoryItem;
import com.syreto.app.category.CategoryManager;
import com.syreto.apps.AppInfo;

class FavourDialogConfirmListener implements View.OnClickListener {

    final MainActivity mainActivity;

    FavourDialogConfirmListener(MainActivity main) {
        mainActivity = main;
    }

    @Override
    public void onClick(View v) {
        if (mainActivity.mTag != null && mainActivity.mTag instanceof AppInfo) {
            AppInfo info = (AppInfo) mainActivity.mTag;
            if (info.extra != null && info.extra instanceof CategoryItem) {
                CategoryItem item = (CategoryItem) info.extra;
                CategoryManager.removeById(mainActivity.mActivity, "favour", item.id);
                mainActivity.reload();
            }
        }
        mainActivity.mTag = null;
        if (mainActivity.mDialog != null && mainActivity.mDialog.isShowing()) {
            mainActivity.mDialog.dismiss();
        }
    }
}
