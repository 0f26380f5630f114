package com.syreto.hphtvlauncherex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	@Test
	public void startsWithTilesFavouritesAndStatusIcons() {
		assertTrue(MainApp.getInstance() != null);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		int[] ids = { R.id.fb_movie, R.id.fb_xbmc, R.id.fb_music, R.id.fb_game, R.id.fb_browser, R.id.fb_nv,
				R.id.fb_wcs, R.id.fb_social, R.id.fb_market, R.id.fb_allapps, R.id.fb_speedup, R.id.fb_settings,
				R.id.fb_devices, R.id.fl, R.id.wifi_flag, R.id.ethernet_flag, R.id.bluetooth_flag };
		for (int id : ids) {
			assertNotNull(activity.findViewById(id));
		}
	}
}
