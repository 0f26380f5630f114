/*
 * Home screen: it shows the "favour" category in a FavourLayout of at most ten tiles, along with
 * network and Bluetooth icons and the home buttons. Each onAppsChanged rebuilds the tiles from the
 * CategoryManager entries and tries to put focus back on the tile that had it before. The menu key
 * opens ReplaceOrRemoveActivity for the focused tile, which is remembered in mTag. The results for
 * request 0 insert a favourite, those for request 1 update one, and those for request 2 call the
 * replace or remove listener.
 */
package com.syreto.hphtvlauncherex;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.syreto.app.category.CategoryItem;
import com.syreto.app.category.CategoryManager;
import com.syreto.apps.AppInfo;
import com.syreto.apps.AppList;
import com.syreto.apps.IconUtils;
import com.syreto.hphtv.BluetoothIconController;
import com.syreto.hphtv.widget.FavourLayout;
import com.syreto.hphtv.widget.AddingButtonListener;
import com.syreto.hphtv.widget.DimensionUtil;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
	private boolean resumed = false;
	private NetworkStatusItem networkMonitor;
	private BluetoothIconController bluetoothMonitor;
	private HomeButtonsListener homeButtons;

	protected View.OnClickListener itemClickListener = new AppLaunchListener(MainActivity.this);
	protected View.OnClickListener selectClickListener = new FavourAddListener(MainActivity.this);
	protected AddingButtonListener addingClickListener = new FavourSelectFlaggedListener(MainActivity.this);
	protected View.OnClickListener replaceClickListener = new FavourSelectOpenListener(MainActivity.this);
	protected View.OnClickListener removeClickListener = new FavourDialogConfirmListener(MainActivity.this);
	AlertDialog mDialog;
	/**
	 * Tag of the tile chosen in showReplaceOrRemove. The replace path reads it back when request 1
	 * returns.
	 */
	Object mTag;

	/**
	 * Id of the tile that had focus before the last rebuild, or View.NO_ID.
	 */
	private int focusedViewId = View.NO_ID;

	private void saveFocus() {
		FavourLayout fvf = (FavourLayout) findViewById(R.id.fl);
		View focusedChild = fvf.getFocusedChild();
		if (focusedChild != null) {
			focusedViewId = focusedChild.getId();
		} else {
			focusedViewId = View.NO_ID;
		}
	}

	private void restoreFocus() {
		if (focusedViewId != View.NO_ID) {
			FavourLayout fvf = ((FavourLayout) findViewById(R.id.fl));
			// Searches ids downward from the saved one, stopping at 1000. If the saved tile is
			// gone, focus falls to the nearest lower id. For example, a saved id of 1003 with only
			// 1000 and 1001 left focuses 1001.
			for (int i = focusedViewId; i >= 1000; i--) {
				View target = fvf.findViewById(i);
				if (target != null) {
					target.requestFocus();
					fvf.refreshPopContent(target);
					// The saved id is cleared only while the activity is resumed. A rebuild that
					// happens in the background keeps it, so a later rebuild can restore focus
					// again.
					if (resumed) {
						focusedViewId = View.NO_ID;
					}
					break;
				}
			}
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with appManager.unregister() in onDestroy.
		appManager.register();
		mActivity = MainActivity.this;
		setContentView(R.layout.activity_main);

		networkMonitor = new NetworkStatusItem(mActivity);

		ImageView wifiIv = (ImageView) findViewById(R.id.wifi_flag);
		ImageView ethernetIv = (ImageView) findViewById(R.id.ethernet_flag);
		ImageView bluetoothIv = (ImageView) findViewById(R.id.bluetooth_flag);

		networkMonitor.setWifiView(wifiIv);
		networkMonitor.setEthernetView(ethernetIv);

		networkMonitor.register();

		bluetoothMonitor = new BluetoothIconController(mActivity);
		bluetoothMonitor.setIcon(bluetoothIv);
		bluetoothMonitor.register();
		bluetoothMonitor.refresh();

		homeButtons = new HomeButtonsListener(MainActivity.this);
		homeButtons.updateLogoVisibility();
		homeButtons.bindButtonListeners();
	}

	/**
	 * 主界面不响应返回键
	 */
	@Override
	public void onBackPressed() {

	}

	@Override
	public void onAppsChanged(AppList apps) {
		// This must run before setItems replaces the tiles, or the focused child is lost.
		saveFocus();
		ArrayList<CategoryItem> categoryItems = CategoryManager.getAppEntries(this, "favour");
		ArrayList<AppInfo> ais = new ArrayList<AppInfo>();
		if (categoryItems != null) {
			for (CategoryItem ci : categoryItems) {
				AppInfo appInfo = null;
				for (int j = 0; j < apps.apps.size(); j++) {
					if (apps.apps.get(j).componentName.compareTo(ci.component) == 0) {
						appInfo = apps.apps.get(j);
						break;
					}
				}
				if (appInfo != null) {
					// The new AppInfo carries the CategoryItem as extra. The request 1 branch of
					// onActivityResult reads the entry id from it.
					AppInfo newAppInfo = new AppInfo(appInfo);
					newAppInfo.extra = ci;
					ais.add(newAppInfo);
				} else if (!IconUtils.isLauncherActivity(mActivity, ci.component)) {
					CategoryManager.removeById(mActivity, "favour", ci.id);
				}
			}
		}

		FavourLayout fl = (FavourLayout) findViewById(R.id.fl);
		fl.setOnAddingButtonClickListener(addingClickListener);
		fl.setGap(DimensionUtil.dipToPx(mActivity, 12.0F));
		fl.setMaxCount(10);
		fl.setItems(ais);
		fl.setOnItemClickListener(itemClickListener);

		restoreFocus();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent results) {
		super.onActivityResult(requestCode, resultCode, results);
		// "ret_pkgName" and "ret_clsName" are the extras PickResultListener sets with result code
		// 1.
		if (requestCode == 0 && resultCode == 1) {
			String pkgName = results.getStringExtra("ret_pkgName");
			String clsName = results.getStringExtra("ret_clsName");

			CategoryManager.insertApp(mActivity, "favour", new ComponentName(pkgName, clsName));
			reload();
		} else if (requestCode == 1 && resultCode == 1) {
			AppInfo appInfo = null;
			if (mTag != null && mTag instanceof AppInfo) {
				appInfo = (AppInfo) mTag;
				String pkgName = results.getStringExtra("ret_pkgName");
				String clsName = results.getStringExtra("ret_clsName");
				// The stored entry is updated in place by its id, so the favourite keeps its slot
				// while its component changes.
				CategoryItem ci = (CategoryItem) appInfo.extra;
				CategoryManager.updateApp(mActivity, "favour", ci.id, new ComponentName(pkgName, clsName));
				reload();
			}
			// mTag is cleared after every request 1 result code 1, even when it held no AppInfo.
			mTag = null;
		} else if (requestCode == 2 && resultCode == 1) {
			replaceClickListener.onClick(null);
		} else if (requestCode == 2 && resultCode == 2) {
			removeClickListener.onClick(null);
		}
	}

	public void showReplaceOrRemove(Object tag) {
		// Only tiles tagged with an AppInfo open the dialog. Any other tag does nothing.
		if (tag != null && tag instanceof AppInfo) {
			mTag = tag;
			Intent intent = new Intent();
			intent.setClass(mActivity, ReplaceOrRemoveActivity.class);
			mActivity.startActivityForResult(intent, 2);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (networkMonitor != null) {
			networkMonitor.unregister();
		}

		if (bluetoothMonitor != null) {
			bluetoothMonitor.unregister();
		}
		appManager.unregister();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;

		switch (keyCode) {
		// The menu key is always reported as handled, even when no tile has focus.
		case KeyEvent.KEYCODE_MENU:
			FavourLayout fvf = ((FavourLayout) findViewById(R.id.fl));
			View target = fvf.getFocusedChild();
			if (target != null) {
				showReplaceOrRemove(target.getTag());
			}
			break;
		default:
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}

	protected void onPause() {
		super.onPause();
		resumed = false;
	}

	protected void onResume() {
		super.onResume();
		resumed = true;
	}
}
