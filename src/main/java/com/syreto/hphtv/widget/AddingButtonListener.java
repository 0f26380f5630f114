/*
 * Callback that the adding-click relays invoke with the clicked view.
 */
package com.syreto.hphtv.widget;

import android.view.View;

public interface AddingButtonListener {
	public void onAddingClick(View v);
}
