/*
 * Tests the app list loader taken from MainApp, along with the grid and picker screens that show
 * its apps. The test class is itself the loader's listener: each helper starts a load or sends a
 * package broadcast, settles the loopers, and returns the titles that the latest onAppsChanged
 * call recorded. Tests that send broadcasts call register after the first load and unregister at
 * the end. Apps come from TestApps.install, and relabel edits a label in place to imitate an
 * update.
 */
package com.syreto.hphtvlauncherex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.syreto.app.category.CategoryManager;
import com.syreto.apps.AppInfo;
import com.syreto.apps.AppList;
import com.syreto.apps.AppListListener;
import com.syreto.apps.AppsLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppListTest implements AppListListener {
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Taken from MainApp, so the callbacks and receivers set up here belong to the application's
	 * loader.
	 */
	private final AppsLoader loader = MainApp.getInstance().getAppManager();
	private List<String> titles;
	private boolean onMainThread;

	/**
	 * Records the titles in delivered order and whether delivery ran on the main thread; every app
	 * must arrive with an icon.
	 */
	@Override
	public void onAppsChanged(AppList apps) {
		titles = new ArrayList<String>();
		for (AppInfo info : apps.apps) {
			assertNotNull(info.icon);
			titles.add(info.title);
		}
		// Compares Looper identity: true only when the callback runs on the main looper's thread.
		onMainThread = Looper.myLooper() == Looper.getMainLooper();
	}

	/**
	 * Adds this listener, starts a full load and settles; returns the titles the latest callback
	 * left, which stays null if no callback came.
	 */
	private List<String> load() {
		loader.addCallbacks(this);
		loader.startLoader();
		TestApps.settle();
		return titles;
	}

	private List<String> broadcast(String action, String pkg, boolean replacing) {
		// EXTRA_REPLACING marks the remove and add halves of an update; the loader's answer to
		// each is read after settling.
		app.sendBroadcast(new Intent(action, Uri.parse("package:" + pkg)).putExtra(Intent.EXTRA_REPLACING, replacing));
		TestApps.settle();
		return titles;
	}

	private List<String> external(String action, String... packages) {
		// External-storage broadcasts carry their packages in EXTRA_CHANGED_PACKAGE_LIST rather
		// than in a package URI.
		app.sendBroadcast(new Intent(action).putExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST, packages));
		TestApps.settle();
		return titles;
	}

	private static void relabel(String pkg, String cls, String label) {
		// For an installed component this returns its existing entry, so the label changes in
		// place.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addActivityIfNotPresent(new ComponentName(pkg, cls)).nonLocalizedLabel = label;
	}

	@Test
	public void loadsEveryLauncherActivityByLabelButItsOwn() {
		TestApps.install("com.zed", "zed", "com.zed.Main");
		TestApps.install("com.alpha", "Alpha", "com.alpha.Main");
		TestApps.install("com.beta", "beta", "com.beta.Main");
		// Titles come back sorted by label, not in install order, and the launcher's own activity
		// is left out.
		assertEquals(Arrays.asList("Alpha", "beta", "zed"), load());
		assertTrue(onMainThread);
	}

	@Test
	public void followsPackageEvents() {
		TestApps.install("com.alpha", "Alpha", "com.alpha.Main");
		load();
		loader.register();
		TestApps.install("com.beta", "Beta", "com.beta.Main");
		assertEquals(Arrays.asList("Alpha", "Beta"), broadcast(Intent.ACTION_PACKAGE_ADDED, "com.beta", false));
		// A replacing removal keeps Beta listed, since the matching add follows.
		assertEquals(Arrays.asList("Alpha", "Beta"), broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.beta", true));
		relabel("com.beta", "com.beta.Main", "Beta 2");
		assertEquals(Arrays.asList("Alpha", "Beta 2"), broadcast(Intent.ACTION_PACKAGE_ADDED, "com.beta", true));
		relabel("com.beta", "com.beta.Main", "Beta 3");
		assertEquals(Arrays.asList("Alpha", "Beta 3"), broadcast(Intent.ACTION_PACKAGE_CHANGED, "com.beta", false));
		// The activity is removed before the broadcast, so the reload finds nothing left for
		// com.beta.
		shadowOf(app.getPackageManager()).removeActivity(new ComponentName("com.beta", "com.beta.Main"));
		assertEquals(Arrays.asList("Alpha"), broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.beta", false));
		// Apps on unavailable external storage are dropped and come back once they are available
		// again.
		assertEquals(Arrays.asList(), external(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE, "com.alpha"));
		assertEquals(Arrays.asList("Alpha"), external(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE, "com.alpha"));
		loader.unregister();
	}

	@Test
	public void aLocaleChangeReloadsLabelsOnceTheAppFlushedItsCaches() {
		TestApps.install("com.alpha", "Alpha", "com.alpha.Main");
		load();
		loader.register();
		relabel("com.alpha", "com.alpha.Main", "Alphonse");
		// Before the app's configuration change, the locale broadcast still yields the old label
		// Alpha; after onConfigurationChanged, the same broadcast reads Alphonse.
		assertEquals(Arrays.asList("Alpha"), external(Intent.ACTION_LOCALE_CHANGED));
		Configuration french = new Configuration(app.getResources().getConfiguration());
		french.locale = Locale.FRENCH;
		MainApp.getInstance().onConfigurationChanged(french);
		assertEquals(Arrays.asList("Alphonse"), external(Intent.ACTION_LOCALE_CHANGED));
		loader.unregister();
	}

	@Test
	public void aFullLoadAfterAnUpdateSortsByTheNewLabel() {
		TestApps.install("com.apricot", "Apricot", "com.apricot.Main");
		TestApps.install("com.banana", "Banana", "com.banana.Main");
		load();
		loader.register();
		relabel("com.apricot", "com.apricot.Main", "Zucchini");
		broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.apricot", true);
		// An update keeps the relabelled app in its old position, so Zucchini stays ahead of
		// Banana until a full load sorts again.
		assertEquals(Arrays.asList("Zucchini", "Banana"), broadcast(Intent.ACTION_PACKAGE_ADDED, "com.apricot", true));
		assertEquals(Arrays.asList("Banana", "Zucchini"), load());
		loader.unregister();
	}

	@Test
	public void updatesDropVanishedActivitiesAndEmptyPackages() {
		// One package with two launcher activities: each package change drops the activity that
		// was removed, and the list empties once none is left.
		TestApps.install("com.suite", "Mail", "com.suite.Mail", "Calendar", "com.suite.Calendar");
		assertEquals(Arrays.asList("Calendar", "Mail"), load());
		loader.register();
		shadowOf(app.getPackageManager()).removeActivity(new ComponentName("com.suite", "com.suite.Calendar"));
		assertEquals(Arrays.asList("Mail"), broadcast(Intent.ACTION_PACKAGE_CHANGED, "com.suite", false));
		shadowOf(app.getPackageManager()).removeActivity(new ComponentName("com.suite", "com.suite.Mail"));
		assertEquals(Arrays.asList(), broadcast(Intent.ACTION_PACKAGE_CHANGED, "com.suite", false));
		loader.unregister();
	}

	@Test
	public void allAppsGridStartsTheClickedAppAndScrollsToTheFocusedOne() {
		// Installs App 10 to App 49, forty apps in all, so child 3 in label order is App 13.
		for (int i = 10; i < 50; i++) {
			TestApps.install("com.app" + i, "App " + i, "com.app" + i + ".Main");
		}
		AllappsActivity screen = Robolectric.buildActivity(AllappsActivity.class).setup().get();
		TestApps.settle();
		ViewGroup grid = (ViewGroup) screen.findViewById(R.id.aav);
		assertEquals(40, grid.getChildCount());
		grid.getChildAt(3).performClick();
		assertEquals(new ComponentName("com.app13", "com.app13.Main"),
				shadowOf(screen).getNextStartedActivityForResult().intent.getComponent());

		// The grid sits two levels inside the ScrollView.
		ScrollView scroll = (ScrollView) grid.getParent().getParent();
		View last = grid.getChildAt(39);
		assertEquals(0, scroll.getScrollY());
		last.requestFocus();
		TestApps.settle();
		assertTrue(scroll.getScrollY() > 0);
		// Focusing the last tile scrolls far enough that its bottom edge lies inside the visible
		// window.
		assertTrue(last.getBottom() <= scroll.getScrollY() + scroll.getHeight());
	}

	@Test
	public void pickersReturnTheClickedAppAndOfferOnlyNewFavourites() {
		TestApps.install("com.alpha", "Alpha", "com.alpha.Main");
		TestApps.install("com.beta", "Beta", "com.beta.Main");
		SingleSelectActivity picker = Robolectric.buildActivity(SingleSelectActivity.class).setup().get();
		TestApps.settle();
		((ViewGroup) picker.findViewById(R.id.aav)).getChildAt(1).performClick();
		// The picker finishes with result code 1 and puts the clicked app's package and class in
		// ret_pkgName and ret_clsName.
		assertEquals(1, shadowOf(picker).getResultCode());
		assertEquals("com.beta", shadowOf(picker).getResultIntent().getStringExtra("ret_pkgName"));
		assertEquals("com.beta.Main", shadowOf(picker).getResultIntent().getStringExtra("ret_clsName"));

		// Alpha is already a favourite, so the favourite picker offers only Beta.
		CategoryManager.addApp(app, "favour", new ComponentName("com.alpha", "com.alpha.Main"));
		FavourSelectActivity favourPicker = Robolectric.buildActivity(FavourSelectActivity.class).setup().get();
		TestApps.settle();
		ViewGroup offered = (ViewGroup) favourPicker.findViewById(R.id.aav);
		assertEquals(1, offered.getChildCount());
		assertEquals("Beta", ((AppInfo) offered.getChildAt(0).getTag()).title);
	}
}
