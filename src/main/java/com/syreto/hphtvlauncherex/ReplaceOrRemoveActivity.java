/*
 * Attaches ReplaceResultListener and RemoveResultListener to the replace and remove buttons.
 * MainActivity starts this screen with request code 2 and treats result code 1 as replace and
 * result code 2 as remove.
 */
package com.syreto.hphtvlauncherex;

import android.os.Bundle;
import android.view.View;

public class ReplaceOrRemoveActivity extends ImmersiveActivity {
	protected View.OnClickListener replaceClickListener = new ReplaceResultListener(ReplaceOrRemoveActivity.this);
	protected View.OnClickListener removeClickListener = new RemoveResultListener(ReplaceOrRemoveActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.replace_and_remove_dlg);

		findViewById(R.id.replace).setOnClickListener(replaceClickListener);
		findViewById(R.id.remove).setOnClickListener(removeClickListener);
	}
}
