/*
 * On start it kills background processes, computes memory usage as one minus available over total
 * memory, and animates a RocketView up to that fraction. When the growth ends, onGrown posts a
 * FinishRunnable that closes the activity one second later.
 */
package com.syreto.hphtvlauncherex;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.syreto.hphtv.widget.RocketView;
import com.syreto.hphtv.widget.OnGrownListener;
import com.syreto.system.MemoryInfoReader;
import com.syreto.system.ProcessKiller;

public class SpeedupActivity extends ImmersiveActivity implements OnGrownListener {
	private MemoryInfoReader memoryHelper;
	private ProcessKiller processHelper;

	@Override
	public void onGrown(float usage) {
		new Handler(getMainLooper()).postDelayed(new FinishRunnable(this), 1000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_speedup);
		RocketView rv = (RocketView) findViewById(R.id.rv);
		rv.setOnGrownListener(this);

		memoryHelper = new MemoryInfoReader(this);
		processHelper = new ProcessKiller(this);

		processHelper.killBackgroundProcesses();
		ActivityManager.MemoryInfo memoryInfo = memoryHelper.getMemoryInfo();
		// The values are held as floats so the division below is not an integer division.
		float availMemo = memoryInfo.availMem;
		float totalMemo = memoryInfo.totalMem;
		// For example, 512 MB free out of 2048 MB gives 1 - 0.25 = 0.75.
		float percent = 1 - availMemo / totalMemo;

		rv.startGrow(percent);
	}

	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		// Any key other than back or home finishes the activity at once. The key event is still
		// passed on to the superclass.
		if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_HOME) {
			finish();
		}

		return super.onKeyDown(keyCode, keyEvent);
	}
}
