package com.syreto.hphtvlauncherex;

import android.view.View;

class ReplaceResultListener implements View.OnClickListener {

	final ReplaceOrRemoveActivity activity;

	ReplaceResultListener(ReplaceOrRemoveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Result code 1 means replace (RemoveResultListener uses 2). The original intent goes back
		// with it.
		activity.setResult(1, activity.getIntent());
		activity.finish();
	}

}
