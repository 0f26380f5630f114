/*
 * Flips the selected flag of a clicked FrameItemLayout and ignores null or other views.
 * ConfirmClickListener later reads these flags to update the category.
 */
package com.syreto.hphtvlauncherex;

import android.view.View;

import com.syreto.hphtv.widget.FrameItemLayout;

class SelectToggleListener implements View.OnClickListener {
	final MultiEditingActivity activity;

	SelectToggleListener(MultiEditingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v != null && v instanceof FrameItemLayout) {
			FrameItemLayout fil = (FrameItemLayout) v;
			fil.setSelectedFlag(!fil.getSelectedFlag());
		}
	}
}
