/*
 * Drives the home screen: the fixed category and function tiles, the favourites row backed by the
 * favour category, status icons switched by broadcasts, the model-dependent logo and the pop-up
 * shown on focus. startHome installs Player and Radio before building the activity, so favourites
 * can resolve them, and settles so loading finishes. Favourites change through activity results. A
 * pick returns ret_pkgName and ret_clsName, the Menu key opens a replace-or-remove dialog with
 * request code 2, and choosing replace opens the picker with request code 1.
 */
package com.syreto.hphtvlauncherex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syreto.app.category.CategoryManager;
import com.syreto.apps.AppInfo;
import com.syreto.hphtv.widget.FavourLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final ComponentName player = new ComponentName("com.player", "com.player.Main");
	private final ComponentName radio = new ComponentName("com.radio", "com.radio.Main");

	/**
	 * Order matters: tilesStartTheirScreens expects the first nine to open category screens and
	 * the last four, from index 9, to open fixed activities.
	 */
	private static final int[] TILES = { R.id.fb_movie, R.id.fb_xbmc, R.id.fb_music, R.id.fb_game, R.id.fb_browser,
			R.id.fb_nv, R.id.fb_wcs, R.id.fb_social, R.id.fb_market, R.id.fb_allapps, R.id.fb_speedup,
			R.id.fb_settings, R.id.fb_devices };

	private MainActivity startHome() {
		TestApps.install("com.player", "Player", "com.player.Main");
		TestApps.install("com.radio", "Radio", "com.radio.Main");
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestApps.settle();
		return home;
	}

	private static FavourLayout favourites(MainActivity home) {
		return (FavourLayout) home.findViewById(R.id.fl);
	}

	/**
	 * Names the resource a drawable was created from, such as wifi_off.
	 */
	private static String resourceName(Drawable drawable) {
		return RuntimeEnvironment.getApplication().getResources()
				.getResourceEntryName(shadowOf(drawable).getCreatedFromResId());
	}

	/** Focuses the first favourite and answers its Menu dialog with the given result. */
	private ShadowActivity.IntentForResult answerMenu(MainActivity home, int button) {
		// Menu acts on the focused favourite, so focus is set first.
		favourites(home).getChildAt(0).requestFocus();
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		ShadowActivity.IntentForResult dialog = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(ReplaceOrRemoveActivity.class.getName(), dialog.intent.getComponent().getClassName());
		assertEquals(2, dialog.requestCode);
		ReplaceOrRemoveActivity replaceOrRemove = Robolectric.buildActivity(ReplaceOrRemoveActivity.class,
				dialog.intent).setup().get();
		replaceOrRemove.findViewById(button).performClick();
		// The dialog's own result code and intent are passed back to the home screen as if the
		// dialog had returned.
		shadowOf(home).receiveResult(dialog.intent, shadowOf(replaceOrRemove).getResultCode(),
				shadowOf(replaceOrRemove).getResultIntent());
		TestApps.settle();
		// Returns what the home screen starts next in reply: the picker after replace, or null
		// after remove.
		return shadowOf(home).getNextStartedActivityForResult();
	}

	/**
	 * Builds the same extras the pickers return.
	 */
	private static Intent picked(ComponentName component) {
		return new Intent().putExtra("ret_pkgName", component.getPackageName())
				.putExtra("ret_clsName", component.getClassName());
	}

	@Test
	public void startsWithTilesFavouritesAndStatusIcons() {
		assertNotNull(MainApp.getInstance());
		MainActivity home = startHome();
		for (int id : TILES) {
			assertNotNull(home.findViewById(id));
		}
		// The row's last child isn't counted; with no favourites stored, one empty add slot
		// remains.
		assertEquals(1, favourites(home).getChildCount() - 1);
		assertEquals("wifi_off", resourceName(((ImageView) home.findViewById(R.id.wifi_flag)).getDrawable()));
		assertEquals("ethernet_off", resourceName(((ImageView) home.findViewById(R.id.ethernet_flag)).getDrawable()));
		assertEquals("bluetooth_off", resourceName(home.findViewById(R.id.bluetooth_flag).getBackground()));
		// On the default build model the logo stays invisible.
		assertEquals(View.INVISIBLE, home.findViewById(R.id.logo).getVisibility());
		// Back on the home screen doesn't finish the activity.
		home.onBackPressed();
		assertFalse(home.isFinishing());
	}

	@Test
	public void tilesStartTheirScreens() {
		MainActivity home = startHome();
		String[] categories = { "movie", "xbmc", "music", "game", "browser", "nv", "wcs", "social", "market" };
		int[] titles = { R.string.movie, R.string.xbmc, R.string.music, R.string.game, R.string.browser, R.string.nv,
				R.string.wcs, R.string.social, R.string.market };
		for (int i = 0; i < categories.length; i++) {
			home.findViewById(TILES[i]).performClick();
			Intent started = shadowOf(home).getNextStartedActivity();
			assertEquals(CategoryActivity.class.getName(), started.getComponent().getClassName());
			assertEquals(categories[i], started.getStringExtra("category"));
			assertEquals(app.getString(titles[i]), started.getStringExtra("title"));
		}
		String[] components = { AllappsActivity.class.getName(), SpeedupActivity.class.getName(),
				"com.android.settings.Settings", "com.android.rockchip.RockExplorer" };
		for (int i = 0; i < components.length; i++) {
			// Tiles 9 to 12 start fixed activities rather than category screens.
			home.findViewById(TILES[9 + i]).performClick();
			assertEquals(components[i], shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
		// With activity checks on, the missing settings app can't be started: the click is swallowed.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		home.findViewById(R.id.fb_settings).performClick();
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void logoShowsOnlyOnHphModels() {
		// The HPH-T2 model shows the logo, which stays hidden on the default model in the first
		// test.
		ShadowBuild.setModel("HPH-T2");
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.VISIBLE, home.findViewById(R.id.logo).getVisibility());
	}

	@Test
	public void favouritesArePickedStartedReplacedAndRemoved() {
		MainActivity home = startHome();
		favourites(home).getChildAt(0).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(FavourSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
		// Result code 1 with picked extras stores the app as a favourite and fills the clicked
		// slot, and the row grows by a new empty slot, from 1 to 2.
		shadowOf(home).receiveResult(pick.intent, 1, picked(player));
		TestApps.settle();
		assertEquals(Arrays.asList(player), CategoryManager.getApps(app, "favour"));
		View tile = favourites(home).getChildAt(0);
		assertEquals("Player", ((AppInfo) tile.getTag()).title);
		assertEquals(2, favourites(home).getChildCount() - 1);

		tile.performClick();
		// A filled favourite starts its own app with startActivityForResult.
		assertEquals(player, shadowOf(home).getNextStartedActivityForResult().intent.getComponent());

		ShadowActivity.IntentForResult replace = answerMenu(home, R.id.replace);
		assertEquals(FavourSelectActivity.class.getName(), replace.intent.getComponent().getClassName());
		assertEquals(1, replace.requestCode);
		// The row id is kept: replacing swaps only the stored component, and focus stays on the
		// replaced tile.
		int id = CategoryManager.getAppEntries(app, "favour").get(0).id;
		shadowOf(home).receiveResult(replace.intent, 1, picked(radio));
		TestApps.settle();
		assertEquals(id, CategoryManager.getAppEntries(app, "favour").get(0).id);
		assertEquals(Arrays.asList(radio), CategoryManager.getApps(app, "favour"));
		assertEquals("Radio", ((AppInfo) favourites(home).getChildAt(0).getTag()).title);
		assertSame(favourites(home).getChildAt(0), favourites(home).getFocusedChild());

		// Remove starts nothing further, deletes the row and leaves the first slot untagged, as an
		// empty add slot.
		assertNull(answerMenu(home, R.id.remove));
		assertEquals(0, CategoryManager.getApps(app, "favour").size());
		assertNull(((ViewGroup) favourites(home)).getChildAt(0).getTag());
	}

	@Test
	public void aReplaceWithNoTileHeldChangesNothing() {
		MainActivity home = startHome();
		CategoryManager.insertApp(app, "favour", player);
		Intent pick = new Intent(app, FavourSelectActivity.class);
		// This result arrives without going through the Menu flow, so no tile is held for
		// replacement and the stored favourite stays as it was.
		home.startActivityForResult(pick, 1);
		shadowOf(home).receiveResult(pick, 1, picked(radio));
		assertEquals(Arrays.asList(player), CategoryManager.getApps(app, "favour"));
	}

	@Test
	public void favouritesWhoseAppIsGoneAreDroppedAndTheRowHoldsTen() {
		// One favourite points to an uninstalled app and ten to installed ones; loading drops the
		// missing one from the store and shows ten filled tiles with no extra empty slot.
		CategoryManager.insertApp(app, "favour", new ComponentName("com.gone", "com.gone.Main"));
		for (int i = 0; i < 10; i++) {
			CategoryManager.insertApp(app, "favour", i % 2 == 0 ? player : radio);
		}
		MainActivity home = startHome();
		assertEquals(10, CategoryManager.getApps(app, "favour").size());
		assertEquals(10, favourites(home).getChildCount() - 1);
		for (int i = 0; i < 10; i++) {
			assertTrue(favourites(home).getChildAt(i).getTag() instanceof AppInfo);
		}
	}

	@Test
	public void statusIconsFollowNetworkAndBluetoothBroadcasts() {
		MainActivity home = startHome();
		// A connected Wi-Fi NetworkInfo in the networkInfo extra turns the Wi-Fi icon on.
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				android.net.ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		app.sendBroadcast(new Intent("android.net.wifi.STATE_CHANGE").putExtra("networkInfo", wifi));
		// An ethernet_state of 2 turns the ethernet icon on, and 0 further down turns it off.
		app.sendBroadcast(new Intent("android.net.ethernet.ETHERNET_STATE_CHANGED").putExtra("ethernet_state", 2));
		app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
				.putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
		TestApps.settle();
		assertEquals("wifi_on", resourceName(((ImageView) home.findViewById(R.id.wifi_flag)).getDrawable()));
		assertEquals("ethernet_on", resourceName(((ImageView) home.findViewById(R.id.ethernet_flag)).getDrawable()));
		assertEquals("bluetooth_on", resourceName(home.findViewById(R.id.bluetooth_flag).getBackground()));

		app.sendBroadcast(new Intent("android.net.ethernet.ETHERNET_STATE_CHANGED").putExtra("ethernet_state", 0));
		app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
				.putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_OFF));
		TestApps.settle();
		assertEquals("ethernet_off", resourceName(((ImageView) home.findViewById(R.id.ethernet_flag)).getDrawable()));
		assertEquals("bluetooth_on", resourceName(home.findViewById(R.id.bluetooth_flag).getBackground()));
	}

	@Test
	public void aFocusedTilePopsUpAnEnlargedCopy() {
		MainActivity home = startHome();
		View movie = home.findViewById(R.id.fb_movie);
		ViewGroup effects = (ViewGroup) movie.getParent();
		// The pop-up is the last child of the tile's parent and stays hidden until a tile is
		// focused.
		View pop = effects.getChildAt(effects.getChildCount() - 1);
		assertEquals(View.INVISIBLE, pop.getVisibility());
		movie.requestFocus();
		TestApps.settle();
		assertEquals(View.VISIBLE, pop.getVisibility());
		assertTrue(pop.getWidth() > movie.getWidth() && pop.getHeight() > movie.getHeight());
		// The centres must match within 1 pixel, which allows for integer halving of odd sizes.
		assertEquals(movie.getLeft() + movie.getWidth() / 2, pop.getLeft() + pop.getWidth() / 2, 1);
		assertEquals(movie.getTop() + movie.getHeight() / 2, pop.getTop() + pop.getHeight() / 2, 1);
	}
}
