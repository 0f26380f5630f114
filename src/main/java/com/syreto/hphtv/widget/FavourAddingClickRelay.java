/*
 * Forwards clicks to the FavourLayout's addingListener, looked up at click time. It does nothing
 * while the listener is null.
 */
package com.syreto.hphtv.widget;

import android.view.View;

class FavourAddingClickRelay implements View.OnClickListener {
	final FavourLayout owner;

	FavourAddingClickRelay(FavourLayout owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.addingListener != null) {
			owner.addingListener.onAddingClick(v);
		}
	}
}
