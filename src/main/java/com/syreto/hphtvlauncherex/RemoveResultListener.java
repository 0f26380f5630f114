package com.syreto.hphtvlauncherex;

import android.view.View;

class RemoveResultListener implements View.OnClickListener {

	final ReplaceOrRemoveActivity activity;

	RemoveResultListener(ReplaceOrRemoveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Result code 2 means remove (ReplaceResultListener uses 1). The original intent goes back
		// with its extras.
		activity.setResult(2, activity.getIntent());
		activity.finish();
	}

}
