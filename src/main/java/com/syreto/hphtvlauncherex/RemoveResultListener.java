package com.syreto.hphtvlauncherex;

import android.view.View;

class ReplaceResultListener implements View.OnClickListener {

	final ReplaceOrRemoveActivity replaceActivity;

	ReplaceResultListener(ReplaceOrRemoveActivity ca) {
		replaceActivity = ca;
	}

	@Override
	public void onClick(View v) {
		// Result code 2 means replace (RemoveResultListener uses 1). The original intent goes back
		// with its extras.
		replaceActivity.setResult(2, replaceActivity.getIntent());
		replaceActivity.finish();
	}

}
