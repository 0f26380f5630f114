/*
 * Base activity that hides the status bar and pins the system UI visibility to the value 8.
 * onCreate applies the flags on the decor view and registers itself as the visibility listener
 * before calling super.onCreate. The Menu key is swallowed.
 */
package com.syreto.hphtvlauncherex;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

public class ImmersiveActivity extends Activity implements View.OnSystemUiVisibilityChangeListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 隐藏状态栏
		getWindow()
				.getDecorView()
				.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		// setSystemUiVisibility replaces the whole value rather than adding to it, so after this
		// call 8 alone is in effect.
		getWindow()
				.getDecorView()
				.setSystemUiVisibility(8);
		getWindow()
				.getDecorView()
				.setOnSystemUiVisibilityChangeListener(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes Menu, so the superclass never handles it.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSystemUiVisibilityChange(int visibility) {
		// 系统栏状态改变后恢复为 8
		if (visibility != 8) {
			getWindow()
			.getDecorView()
			.setSystemUiVisibility(8);

		}
	}

}
