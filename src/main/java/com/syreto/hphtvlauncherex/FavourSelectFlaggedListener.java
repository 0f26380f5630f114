/*
 * Adding-button handler on the main screen that opens FavourSelectActivity for a result with
 * request code 0. FLAG_ACTIVITY_NO_HISTORY keeps the picker off the back stack once the user
 * navigates away from it.
 */
package com.syreto.hphtvlauncherex;

import android.content.Intent;
import android.view.View;

import com.syreto.hphtv.widget.AddingButtonListener;

class FavourSelectFlaggedListener implements AddingButtonListener {

	final MainActivity mainActivity;

	FavourSelectFlaggedListener(MainActivity main) {
		mainActivity = main;
	}

	@Override
	public void onAddingClick(View v) {
		Intent intent = new Intent();
		intent.setClass(mainActivity.mActivity, FavourSelectActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		mainActivity.mActivity.startActivityForResult(intent, 0);
	}

}
