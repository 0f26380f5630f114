package com.syreto.hphtv.widget;

import android.view.View;

/**
 * Forwards clicks to the AppItemLayout's itemClickListener as it stands at click time, or ignores
 * them while it is null.
 */
class ItemClickRelay implements View.OnClickListener {
	final AppItemLayout owner;

	ItemClickRelay(AppItemLayout owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.itemClickListener != null) {
			owner.itemClickListener.onClick(v);
		}
	}
}
