package com.syreto.hphtvlauncherex;

import android.view.View;

class RemoveResultListener implements View.OnClickListener {

	final ReplaceOrRemoveActivity replaceActivity;

	RemoveResultListener(ReplaceOrRemoveActivity ca) {
		replaceActivity = ca;
	}

	@Override
	public void onClick(View v) {
		// Result code 1 means remove (ReplaceResultListener uses 2). The original intent goes back
		// with it.
		replaceActivity.setResult(1, replaceActivity.getIntent());
		replaceActivity.finish();
	}

}
