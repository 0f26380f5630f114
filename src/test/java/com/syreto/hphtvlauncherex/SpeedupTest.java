/*
 * Drives the launcher's speed-up screen under Robolectric. Before each test, a fake process list
 * and memory figures go into the activity-manager shadow, and KillRecorder stands in as that
 * shadow so that kill requests are recorded instead of acted on. The first test clicks the home
 * tile and builds the activity the click asked for. It then checks which processes were killed,
 * draws the rocket in 100 ms steps while TestApps.settle runs the looper, and reads the rocket's
 * private usage. The second test only checks that a key press finishes the screen.
 */
package com.syreto.hphtvlauncherex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;

import com.syreto.hphtv.widget.RocketView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeedupTest.KillRecorder.class)
public class SpeedupTest {

	/** Robolectric's activity manager, keeping every name it is asked to kill. */
	@Implements(ActivityManager.class)
	public static class KillRecorder extends ShadowActivityManager {
		/**
		 * Static, so it outlives each test; processesAndMemory clears it, or names from an earlier
		 * test would stay in the list.
		 */
		static final List<String> killed = new ArrayList<String>();

		@Implementation
		@Override
		protected void killBackgroundProcesses(String name) {
			killed.add(name);
		}
	}

	/**
	 * A process with no package list, just a name and a pid.
	 */
	private static ActivityManager.RunningAppProcessInfo process(String name, int pid) {
		return new ActivityManager.RunningAppProcessInfo(name, pid, null);
	}

	@Before
	public void processesAndMemory() {
		KillRecorder.killed.clear();
		ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.ACTIVITY_SERVICE);
		// This cast holds only because @Config registers KillRecorder as the shadow of
		// ActivityManager.
		KillRecorder shadow = (KillRecorder) shadowOf(manager);
		// Of these six, the first test expects only com.example.game and com.example.mail to be
		// killed, in this order.
		shadow.setProcesses(Arrays.asList(process("com.example.game", 101), process("system", 102),
				process("android.process.media", 103), process("com.syreto.hphtvlauncherex", android.os.Process.myPid()),
				process("com.example.mail", 104), process("com.android.phone", 105)));
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// The shift by 20 gives MiB: 300 of 1000 free leaves (1000 - 300) / 1000 = 0.7 in use, the
		// value checked below.
		memory.availMem = 300L << 20;
		memory.totalMem = 1000L << 20;
		shadow.setMemoryInfo(memory);
	}

	@Test
	public void speedUpTileKillsBackgroundProcessesShowsMemoryInUseAndCloses() throws Exception {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Robolectric records the started intent without launching it, so the next line builds the
		// activity from that intent.
		home.findViewById(R.id.fb_speedup).performClick();
		SpeedupActivity speedup = Robolectric.buildActivity(SpeedupActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		assertEquals(Arrays.asList("com.example.game", "com.example.mail"), KillRecorder.killed);

		View rocket = speedup.findViewById(R.id.rv);
		Bitmap frame = Bitmap.createBitmap(275, 340, Bitmap.Config.ARGB_8888);
		// At most ten frames, about one simulated second, stopping early if the screen already
		// finishes.
		for (int i = 0; i < 10 && !speedup.isFinishing(); i++) {
			rocket.draw(new Canvas(frame));
			ShadowSystemClock.advanceBy(Duration.ofMillis(100));
			TestApps.settle();
		}
		// Reads the private field by name, so renaming usage in RocketView breaks this test.
		Field usage = RocketView.class.getDeclaredField("usage");
		usage.setAccessible(true);
		assertEquals(0.7f, usage.getFloat(rocket), 0.001f);
		assertFalse(speedup.isFinishing());
		// The screen must still be open after the frames and must close within one more second.
		ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
		TestApps.settle();
		assertTrue(speedup.isFinishing());
	}

	@Test
	public void aKeyClosesTheSpeedUpScreen() {
		SpeedupActivity speedup = Robolectric.buildActivity(SpeedupActivity.class).setup().get();
		// Calls onKeyDown directly, without dispatching the event through the window.
		speedup.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		assertTrue(speedup.isFinishing());
	}
}
