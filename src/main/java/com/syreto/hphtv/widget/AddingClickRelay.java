/*
 * Click listener that forwards each click to its owner's adding listener. It reads the field at
 * click time, so it does nothing while the field is null and follows later replacements.
 */
package com.syreto.hphtv.widget;

import android.view.View;

class AddingClickRelay implements View.OnClickListener {
	final AppItemLayout owner;

	AddingClickRelay(AppItemLayout owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.addingButtonListener != null) {
			owner.addingButtonListener.onAddingClick(v);
		}
	}
}
