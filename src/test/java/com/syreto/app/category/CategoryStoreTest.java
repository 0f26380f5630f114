/*
 * Tests the category store from several sides: CategoryManager's add, insert, update and remove
 * calls, the content provider's URIs and MIME types, CategoryFileReader's XML reading, and
 * CategoryUri's selection building. Every test works on Robolectric's application context, and the
 * category name picks the set of rows, so movie, music and game never see each other's entries.
 * Stored values are read back as ComponentNames, and rows that don't parse are skipped.
 */
package com.syreto.app.category;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategoryStoreTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final ComponentName a = new ComponentName("com.a", "com.a.Main");
	private final ComponentName b = new ComponentName("com.b", "com.b.Main");
	private final ComponentName c = new ComponentName("com.c", "com.c.Main");

	/**
	 * Reads the movie category's components in stored order; the first test checks each step
	 * against this list.
	 */
	private List<ComponentName> movies() {
		return CategoryManager.getApps(app, "movie");
	}

	@Test
	public void storeAddsInsertsUpdatesRemovesAndTellsObservers() {
		// A one-element array lets the anonymous observer set a flag that the test can read
		// afterwards.
		final boolean[] changed = { false };
		app.getContentResolver().registerContentObserver(AppCategoryContentProvider.buildUri("movie"), true,
				new ContentObserver(null) {
					@Override
					public void onChange(boolean selfChange) {
						changed[0] = true;
					}
				});
		// addApp keeps a component once, however often it is added, while insertApp appends a row
		// each time, hence the list a, b, b below.
		assertTrue(CategoryManager.addApp(app, "movie", a));
		assertTrue(CategoryManager.addApp(app, "movie", a));
		CategoryManager.insertApp(app, "movie", b);
		CategoryManager.insertApp(app, "movie", b);
		// Runs whatever is queued on the main looper, so a posted change notice has arrived before
		// the flag is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(changed[0]);
		assertEquals(Arrays.asList(a, b, b), movies());

		// The entries hold row ids in the order a, b, b; entry 1 is the first b row, which
		// updateApp turns into c without moving it.
		ArrayList<CategoryItem> entries = CategoryManager.getAppEntries(app, "movie");
		assertTrue(CategoryManager.updateApp(app, "movie", entries.get(1).id, c));
		assertEquals(Arrays.asList(a, c, b), movies());
		// removeApp drops the remaining b by its component, then removeById drops entry 0, the a
		// row, by its id.
		assertTrue(CategoryManager.removeApp(app, "movie", b));
		assertEquals(Arrays.asList(a, c), movies());
		assertTrue(CategoryManager.removeById(app, "movie", entries.get(0).id));
		assertEquals(Arrays.asList(c), movies());
		// A category with no rows gives an empty list, not null.
		assertEquals(0, CategoryManager.getApps(app, "music").size());

		Uri movie = AppCategoryContentProvider.buildUri("movie");
		// The type is dir for the category URI and item once a row id is appended, with the
		// category name as the subtype.
		assertEquals("vnd.android.cursor.dir/movie", app.getContentResolver().getType(movie));
		assertEquals("vnd.android.cursor.item/movie",
				app.getContentResolver().getType(ContentUris.withAppendedId(movie, 3)));
	}

	@Test
	public void seedSampleReadsItsCategoriesAndApps() {
		// Reads the bundled sample; a missing file gives null rather than an empty list.
		List categories = new CategoryFileReader().readCategories("stubs/app_category.xml");
		assertEquals(3, categories.size());
		Category movie = (Category) categories.get(0);
		assertEquals("movie", movie.name);
		assertEquals(Arrays.asList("com.example.player/com.example.player.MainActivity",
				"com.example.tvshows/com.example.tvshows.Home"), movie.apps);
		assertEquals("tools", ((Category) categories.get(2)).name);
		assertNull(new CategoryFileReader().readCategories("stubs/no_such_file.xml"));
	}

	@Test
	public void categoryWithoutANameEndsTheParse() throws Exception {
		File file = File.createTempFile("app_category", ".xml");
		// A category element without a name attribute makes the whole read return null, not a
		// partial list.
		Files.write(file.toPath(), "<categories><category><app name=\"p/c\"/></category></categories>".getBytes("UTF-8"));
		assertNull(new CategoryFileReader().readCategories(file.getPath()));
	}

	@Test
	public void rowIdInTheUriSelectsThatRowAlongsideTheGivenSelection() {
		Uri item = ContentUris.withAppendedId(AppCategoryContentProvider.buildUri("music"), 7);
		// A row id in the URI becomes the first clause and first argument, ahead of the caller's
		// own selection: id 7 with component_name=? gives _id=? AND (component_name=?) with the
		// arguments 7 and p/c.
		CategoryUri uri = new CategoryUri(item, "component_name=?", new String[] { "p/c" });
		assertEquals("music", uri.table);
		assertEquals("_id=? AND (component_name=?)", uri.where);
		assertArrayEquals(new String[] { "7", "p/c" }, uri.args);

		CategoryManager.addApp(app, "music", a);
		int id = CategoryManager.getAppEntries(app, "music").get(0).id;
		// Deleting by an id one past the only row removes nothing, while the exact id removes one
		// row.
		assertEquals(0, app.getContentResolver().delete(
				ContentUris.withAppendedId(AppCategoryContentProvider.buildUri("music"), id + 1), null, null));
		assertEquals(1, app.getContentResolver().delete(
				ContentUris.withAppendedId(AppCategoryContentProvider.buildUri("music"), id), null, null));
	}

	@Test
	public void storedValuesThatAreNoComponentAreSkipped() {
		// Only the last value, padded with spaces, reads back as a component; the others have no
		// slash, an empty class name or too many parts.
		for (String value : new String[] { "nonsense", "pkg/", "a/b/c", " com.a/com.a.Main " }) {
			ContentValues values = new ContentValues();
			values.put("component_name", value);
			app.getContentResolver().insert(AppCategoryContentProvider.buildUri("game"), values);
		}
		assertEquals(Arrays.asList(a), CategoryManager.getApps(app, "game"));
		// getAppEntries applies the same filter, so the unparsable rows aren't listed there
		// either.
		assertEquals(1, CategoryManager.getAppEntries(app, "game").size());
	}
}
