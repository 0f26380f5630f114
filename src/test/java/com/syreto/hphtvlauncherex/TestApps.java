/*
 * Helpers shared by the launcher tests. install puts a package into Robolectric's package manager,
 * with activities that answer MAIN and LAUNCHER queries. settle drains the main looper, which
 * Robolectric leaves paused, while moving the shadow clock forward.
 */
package com.syreto.hphtvlauncherex;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Installs other apps into Robolectric's package manager, which stands in for the device's.
 */
public class TestApps {

	/** Installs a package whose launcher activities are the given labels and class names, in pairs. */
	public static void install(String pkg, String... labelsAndClasses) {
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		packages.installPackage(info);
		// Arguments come in label-then-class pairs; for example, install("p", "Game", "p.Main")
		// adds p/p.Main labelled Game, and an odd count throws ArrayIndexOutOfBoundsException at i
		// + 1.
		for (int i = 0; i < labelsAndClasses.length; i += 2) {
			ComponentName component = new ComponentName(pkg, labelsAndClasses[i + 1]);
			packages.addActivityIfNotPresent(component).nonLocalizedLabel = labelsAndClasses[i];
			// Without MAIN plus LAUNCHER, the activity would not appear in launcher queries.
			IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
			filter.addCategory(Intent.CATEGORY_LAUNCHER);
			packages.addIntentFilterForActivity(component, filter);
		}
	}

	/**
	 * Runs the main looper until the loader's worker has nothing left to hand it. The clock moves on
	 * a millisecond a task, as on a device, so the focus effects' scroll steps come to an end.
	 */
	public static void settle() {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// Twenty rounds, each sleeping 25 ms of real time so other threads can post work, then
		// running at most 1000 tasks. A task that keeps reposting itself therefore can't hang the
		// test, and the clock moves by at most 20,000 ms per call.
		for (int i = 0; i < 20; i++) {
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				// An interrupt fails the test instead of being swallowed.
				throw new AssertionError(e);
			}
			for (int n = 0; n < 1000 && !looper.isIdle(); n++) {
				ShadowSystemClock.advanceBy(Duration.ofMillis(1));
				looper.runOneTask();
			}
		}
	}
}
