/*
 * When the adding button is pressed, it opens MultiEditingActivity for a result with request code
 * 0. It passes the category activity's current category and title as the "category" and "title"
 * extras.
 */
package com.syreto.hphtvlauncherex;

import android.content.Intent;
import android.view.View;

import com.syreto.hphtv.widget.AddingButtonListener;

class CategoryEditListener implements AddingButtonListener {

	final CategoryActivity categoryActivity;

	CategoryEditListener(CategoryActivity ca) {
		categoryActivity = ca;
	}

	@Override
	public void onAddingClick(View v) {
		Intent intent = new Intent();
		intent.setClass(categoryActivity.mActivity, MultiEditingActivity.class);
		intent.putExtra("category", categoryActivity.category);
		intent.putExtra("title", categoryActivity.title);
		categoryActivity.mActivity.startActivityForResult(intent, 0);
	}

}
