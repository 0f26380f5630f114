/*
 * Drives CategoryActivity, which shows one stored category, and MultiEditingActivity, which edits
 * that category's membership. Zed, Alpha and Beta are installed before each test, and categories
 * are filled through CategoryManager before a screen opens. A grid shows AppInfo-tagged tiles
 * followed by an add tile. The editor's result reaches the category screen through receiveResult,
 * and only then does the screen reload.
 */
package com.syreto.hphtvlauncherex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syreto.app.category.CategoryManager;
import com.syreto.apps.AppInfo;
import com.syreto.hphtv.widget.CategoryContainer;
import com.syreto.hphtv.widget.EditingContainer;
import com.syreto.hphtv.widget.FrameItemLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CategoryScreenTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final ComponentName zed = new ComponentName("com.zed", "com.zed.Main");
	private final ComponentName alpha = new ComponentName("com.alpha", "com.alpha.Main");
	private final ComponentName beta = new ComponentName("com.beta", "com.beta.Main");
	private final ComponentName gone = new ComponentName("com.gone", "com.gone.Main");

	@Before
	public void installApps() {
		TestApps.install("com.zed", "Zed", "com.zed.Main");
		TestApps.install("com.alpha", "Alpha", "com.alpha.Main");
		TestApps.install("com.beta", "Beta", "com.beta.Main");
	}

	/**
	 * The screen takes its category and title from intent extras; settling lets the grid fill.
	 */
	private CategoryActivity openMovies() {
		Intent intent = new Intent(app, CategoryActivity.class).putExtra("category", "movie").putExtra("title", "Movies");
		CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
		TestApps.settle();
		return screen;
	}

	/**
	 * A tile tagged with AppInfo gives its title; any other tile, the add tile, shows as +.
	 */
	private static List<String> titles(View grid) {
		List<String> titles = new ArrayList<String>();
		CategoryContainer container = (CategoryContainer) grid;
		for (int i = 0; i < container.getChildCount(); i++) {
			Object tag = container.getChildAt(i).getTag();
			titles.add(tag instanceof AppInfo ? ((AppInfo) tag).title : "+");
		}
		return titles;
	}

	@Test
	public void showsStoredInstalledAppsByTitleAndDropsGoneOnes() {
		CategoryManager.addApp(app, "movie", zed);
		CategoryManager.addApp(app, "movie", gone);
		CategoryManager.addApp(app, "movie", alpha);
		CategoryActivity screen = openMovies();
		assertEquals("Movies", ((TextView) screen.findViewById(R.id.title)).getText().toString());
		// Titles are sorted, with the add tile last, and the uninstalled com.gone is dropped from
		// the store itself, leaving zed and alpha in stored order.
		assertEquals(Arrays.asList("Alpha", "Zed", "+"), titles(screen.findViewById(R.id.fc)));
		assertEquals(Arrays.asList(zed, alpha), CategoryManager.getApps(app, "movie"));
	}

	@Test
	public void aNewIntentSwitchesToItsCategory() {
		CategoryManager.addApp(app, "music", beta);
		Intent movies = new Intent(app, CategoryActivity.class).putExtra("category", "movie").putExtra("title", "Movies");
		// A new intent after setup must replace the movie category with music, title included.
		CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class, movies).setup()
				.newIntent(new Intent(app, CategoryActivity.class).putExtra("category", "music").putExtra("title", "Music"))
				.get();
		TestApps.settle();
		assertEquals("Music", ((TextView) screen.findViewById(R.id.title)).getText().toString());
		assertEquals(Arrays.asList("Beta", "+"), titles(screen.findViewById(R.id.fc)));
	}

	@Test
	public void multiEditTogglesTilesAndConfirmReloadsTheCategory() {
		CategoryManager.addApp(app, "movie", zed);
		CategoryActivity screen = openMovies();
		CategoryContainer grid = (CategoryContainer) screen.findViewById(R.id.fc);
		// The last tile is the add tile; clicking it starts MultiEditingActivity for a result with
		// request code 0.
		grid.getChildAt(grid.getChildCount() - 1).performClick();
		ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(MultiEditingActivity.class.getName(), request.intent.getComponent().getClassName());
		assertEquals(0, request.requestCode);

		MultiEditingActivity editor = Robolectric.buildActivity(MultiEditingActivity.class, request.intent).setup().get();
		TestApps.settle();
		assertEquals("Add to Movies", ((TextView) editor.findViewById(R.id.title)).getText().toString());
		EditingContainer tiles = (EditingContainer) editor.findViewById(R.id.ec);
		// All three installed apps are offered, and each one starts selected only if it is already
		// in the category.
		assertEquals(3, tiles.getChildCount());
		for (int i = 0; i < tiles.getChildCount(); i++) {
			FrameItemLayout tile = (FrameItemLayout) tiles.getChildAt(i);
			ComponentName component = ((AppInfo) tile.getTag()).componentName;
			assertEquals(component.equals(zed), tile.getSelectedFlag());
			// Every tile except alpha is clicked: zed is deselected and beta selected, so the
			// category should end up holding only beta.
			if (!component.equals(alpha)) {
				tile.performClick();
			}
		}
		// Confirm writes the selection to the store before finishing with result 1; the category
		// screen reloads only once that result is delivered.
		editor.findViewById(R.id.comfirm_btn).performClick();
		assertTrue(editor.isFinishing());
		assertEquals(1, shadowOf(editor).getResultCode());
		assertEquals(Arrays.asList(beta), CategoryManager.getApps(app, "movie"));

		shadowOf(screen).receiveResult(request.intent, 1, shadowOf(editor).getResultIntent());
		TestApps.settle();
		assertEquals(Arrays.asList("Beta", "+"), titles(grid));
		assertFalse(screen.isFinishing());
	}
}
