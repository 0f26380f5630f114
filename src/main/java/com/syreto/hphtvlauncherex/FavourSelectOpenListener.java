/*
 * Click handler that opens FavourSelectActivity for a result with request code 1, which differs
 * from the adding button's code 0. It then dismisses the main activity's dialog if that dialog
 * exists and is showing.
 */
package com.syreto.hphtvlauncherex;

import android.content.Intent;
import android.view.View;

class FavourSelectOpenListener implements View.OnClickListener {

    final MainActivity mainActivity;

    FavourSelectOpenListener(MainActivity main) {
        mainActivity = main;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(mainActivity.mActivity, FavourSelectActivity.class);
        mainActivity.mActivity.startActivityForResult(intent, 1);
        if (mainActivity.mDialog != null && mainActivity.mDialog.isShowing()) {
            mainActivity.mDialog.dismiss();
        }

    }

}
