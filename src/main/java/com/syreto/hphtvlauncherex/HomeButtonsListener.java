/*
 * Routes the home screen's tile clicks. bindButtonListeners must run after the activity's layout
 * is set, because it looks up thirteen tile views by id and registers this single object on all of
 * them. onClick switches on the view id: nine content tiles go to CategoryActivity with a category
 * key and a localized title, and the other four open all-apps, speed-up, system settings or a file
 * explorer. Each launch swallows exceptions, so a target that cannot start leaves the click doing
 * nothing.
 */
package com.syreto.hphtvlauncherex;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

public class HomeButtonsListener implements View.OnClickListener {

	private Activity mActivity;

	public HomeButtonsListener(Activity activity) {
		this.mActivity = activity;
	}

	public void bindButtonListeners() {
		mActivity.findViewById(R.id.fb_movie).setOnClickListener(this);
		mActivity.findViewById(R.id.fb_xbmc).setOnClickListener(this);
		mActivity.findViewById(R.id.fb_music).setOnClickListener(this);
		mActivity.findViewById(R.id.fb_game).setOnClickListener(this);
		mActivity.findViewById(R.id.fb_browser).setOnClickListener(this);
		mActivity.findViewById(R.id.fb_nv).setOnClickListener(this);
		mActivity.findViewById(R.id.fb_wcs).setOnClickListener(this);
		mActivity.findViewById(R.id.fb_social).setOnClickListener(this);
		mActivity.findViewById(R.id.fb_market).setOnClickListener(this);
		mActivity.findViewById(R.id.fb_allapps).setOnClickListener(this);
		mActivity.findViewById(R.id.fb_speedup).setOnClickListener(this);
		mActivity.findViewById(R.id.fb_settings).setOnClickListener(this);
		mActivity.findViewById(R.id.fb_devices).setOnClickListener(this);
	}

	public void openAllApps() {
		try {
			Intent intent = new Intent();
			intent.setClass(mActivity, AllappsActivity.class);
			mActivity.startActivity(intent);
		} catch (Exception e) {
		}
	}

	public void openSpeedup() {
		try {
			Intent intent = new Intent();
			intent.setClass(mActivity, SpeedupActivity.class);
			mActivity.startActivity(intent);
		} catch (Exception e) {
		}
	}

	public void openSystemSettings() {
		try {
			Intent intent = new Intent();
			// NEW_TASK starts settings in its own task instead of on top of the launcher.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClassName("com.android.settings", "com.android.settings.Settings");
			// If that package is not installed, startActivity throws ActivityNotFoundException,
			// which the catch below absorbs.
			mActivity.startActivity(intent);
		} catch (Exception e) {
		}
	}

	public void openRockExplorer() {
		try {
			Intent intent = new Intent();
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// An explicit component in another package; on devices without it, the launch fails
			// silently through the catch.
			intent.setClassName("com.android.rockchip", "com.android.rockchip.RockExplorer");
			mActivity.startActivity(intent);
		} catch (Exception e) {
		}
	}

	public void updateLogoVisibility() {
		ImageView logoView = (ImageView) mActivity.findViewById(R.id.logo);
		// MODEL is null-checked before startsWith. A model name beginning with "HPH" shows the
		// logo; any other leaves it INVISIBLE, still taking its layout space.
		if (Build.MODEL != null && Build.MODEL.startsWith("HPH")) {
			logoView.setVisibility(View.VISIBLE);
		} else {
			logoView.setVisibility(View.INVISIBLE);
		}
	}

	public void openCategoryByTitleRes(String category, int titleRes) {
		// The title is resolved from the activity's resources, so the extra follows the device
		// locale.
		openCategory(category, mActivity.getResources().getString(titleRes));
	}

	public void openCategory(String category, String title) {
		try {
			Intent intent = new Intent();
			intent.setClass(mActivity, CategoryActivity.class);
			intent.putExtra("category", category);
			intent.putExtra("title", title);
			mActivity.startActivity(intent);
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		// An id that is not listed falls through with no action.
		switch (v.getId()) {
		case R.id.fb_movie:
			openCategoryByTitleRes("movie", R.string.movie);
			break;
		case R.id.fb_xbmc:
			openCategoryByTitleRes("xbmc", R.string.xbmc);
			break;
		case R.id.fb_music:
			openCategoryByTitleRes("music", R.string.music);
			break;
		case R.id.fb_game:
			openCategoryByTitleRes("game", R.string.game);
			break;
		case R.id.fb_browser:
			openCategoryByTitleRes("browser", R.string.browser);
			break;
		case R.id.fb_nv:
			openCategoryByTitleRes("nv", R.string.nv);
			break;
		case R.id.fb_wcs:
			openCategoryByTitleRes("wcs", R.string.wcs);
			break;
		case R.id.fb_social:
			openCategoryByTitleRes("social", R.string.social);
			break;
		case R.id.fb_market:
			openCategoryByTitleRes("market", R.string.market);
			break;
		case R.id.fb_devices:
			openRockExplorer();
			break;
		case R.id.fb_allapps:
			openAllApps();
			break;
		case R.id.fb_settings:
			openSystemSettings();
			break;
		case R.id.fb_speedup:
			openSpeedup();
			break;
		}
	}
}
