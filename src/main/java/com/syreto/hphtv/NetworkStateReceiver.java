/*
 * Tracks network status from system broadcasts and turns it into an icon resource for a view.
 * onReceive sends Wi-Fi actions to handleWifiEvent, connectivity actions to
 * handleConnectivityChange and the Ethernet action to handleEthernetState. Each of these updates
 * shared fields such as wifiConnected, ssid, signalLevel and networkType. Every handled action
 * then calls updateIcon, which posts a NetworkIconUpdater to iconView when one is set. register()
 * must run before any Wi-Fi broadcast arrives, because it is what sets wifiManager.
 */
package com.syreto.hphtv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.ImageView;

import java.util.Iterator;

public class NetworkStateReceiver extends BroadcastReceiver {
	private Context mContext;
	private String networkTypeName;
	private WifiManager wifiManager;
	protected boolean wifiEnabled = false;
	public boolean wifiConnected = false;
	public boolean networkConnected = false;
	public boolean ethernetConnected;
	private int networkType = -1;
	private int internetConnected = 0;
	/**
	 * Wi-Fi signal bucket from 0 to 4, recomputed only on RSSI broadcasts.
	 */
	private int signalLevel;
	private String ssid;
	private int rssi;
	public int iconRes = 0; // current icon
	protected int ethernetIconRes = 0;
	/**
	 * Set from outside this file; while it is null, updateIcon posts nothing.
	 */
	ImageView iconView;
	int iconIndex = -1;

	public NetworkStateReceiver(Context context) {
		mContext = context;
	}

	/**
	 * When the connection info carries no SSID, searches the saved network list for the
	 * configuration whose networkId matches and returns its SSID, or null if none matches. It
	 * needs wifiManager, so it works only after register().
	 */
	private String getSsidFromInfo(WifiInfo wifiinfo) {
		String ssid = wifiinfo.getSSID();
		if (ssid == null) {
			Iterator<WifiConfiguration> iterator = wifiManager
					.getConfiguredNetworks().iterator();
			WifiConfiguration configuration;
			do {
				if (!iterator.hasNext())
					return null;
				configuration = iterator.next();
			} while (configuration.networkId != wifiinfo.getNetworkId());
			ssid = configuration.SSID;
		}

		return ssid;
	}

	private void handleWifiEvent(Intent intent) {
		String action = intent.getAction();
		if (action.equals("android.net.wifi.WIFI_STATE_CHANGED"))
			wifiEnabled = intent
					.getIntExtra("wifi_state", WifiManager.WIFI_STATE_UNKNOWN) == WifiManager.WIFI_STATE_ENABLED;
		else if (action.equals("android.net.wifi.STATE_CHANGE")) {
			NetworkInfo networkinfo = (NetworkInfo) intent
					.getParcelableExtra("networkInfo");
			// wasConnected keeps the previous state, so the SSID is looked up only on the transition
			// to connected.
			boolean wasConnected = wifiConnected;
			wifiConnected = networkinfo != null && networkinfo.isConnected();
			if (wifiConnected && !wasConnected) {
				WifiInfo wifiinfo = (WifiInfo) intent
						.getParcelableExtra("wifiInfo");
				// The broadcast may omit the WifiInfo extra, so the current connection is asked
				// for instead.
				if (wifiinfo == null)
					wifiinfo = wifiManager.getConnectionInfo();
				if (wifiinfo != null)
					ssid = getSsidFromInfo(wifiinfo);
				else
					ssid = null;
			} else if (!wifiConnected)
				ssid = null;
		} else if (action.equals("android.net.wifi.RSSI_CHANGED")) {
			// A missing extra gives -200, which calculateSignalLevel with 5 levels maps to 0;
			// stronger readings map to higher levels, up to 4.
			rssi = intent.getIntExtra("newRssi", -200);
			signalLevel = WifiManager.calculateSignalLevel(rssi, 5);
		}
		// Runs for all three Wi-Fi actions, though only the RSSI branch changes signalLevel.
		updateSignalIcon();
	}

	private void handleConnectivityChange(Intent intent) {
		// Reads the active network from ConnectivityManager rather than from the intent, so both
		// connectivity actions end with the same current state.
		NetworkInfo networkinfo = ((ConnectivityManager) mContext
				.getSystemService("connectivity")).getActiveNetworkInfo();
		networkConnected = networkinfo != null && networkinfo.isConnected();
		if (networkConnected) {
			networkType = networkinfo.getType();
			networkTypeName = networkinfo.getTypeName();
		} else {
			networkType = -1;
			networkTypeName = null;
		}
		// An inetCondition above 50 gives 1, while 50 or less, or a missing extra, gives 0; for
		// example, 100 gives 1 and 50 gives 0.
		internetConnected = intent.getIntExtra("inetCondition", 0) <= 50 ? 0
				: 1;
		updateSignalIcon();
	}

	protected void handleEthernetState(int state) {
		switch (state) {
		// Only state 2 counts as connected; the default of 0 used for a missing extra gives the
		// disconnected icon.
		case 2:
			ethernetIconRes = getEthernetIconRes(true);
			ethernetConnected = true;
			break;

		default:
			ethernetIconRes = getEthernetIconRes(false);
			ethernetConnected = false;
			break;
		}
	}

	protected int getEthernetIconRes(boolean connected) {
		return 0;
	}

	protected int getNetworkIconRes() {
		return 0;
	}

	protected int getSignalIconRes(int signal) {
		return 0;
	}

	/**
	 * Posting to the view runs NetworkIconUpdater on the view's UI thread, after the new state has
	 * already been stored in the fields.
	 */
	protected void updateIcon() {
		if (iconView != null)
			iconView.post(new NetworkIconUpdater(this));
	}

	protected void updateSignalIcon() {
		switch (signalLevel) {
		case 1:
			iconRes = getSignalIconRes(1);
			break;
		case 2:
			iconRes = getSignalIconRes(2);
			break;
		case 3:
			iconRes = getSignalIconRes(3);
			break;
		case 4:
			iconRes = getSignalIconRes(4);
			break;
		case 0:
		default:
			iconRes = getSignalIconRes(0);
			break;
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String intentAction = intent.getAction();
		if (intentAction.equals("android.net.wifi.RSSI_CHANGED")
				|| intentAction.equals("android.net.wifi.WIFI_STATE_CHANGED")
				|| intentAction.equals("android.net.wifi.STATE_CHANGE")) {
			handleWifiEvent(intent);
			updateIcon();
		} else if (intentAction
				.equals("android.net.conn.CONNECTIVITY_CHANGE")
				|| intentAction.equals("android.net.conn.INET_CONDITION_ACTION")) {
			handleConnectivityChange(intent);
			updateIcon();
		} else if (intentAction.equals("android.intent.action.CONFIGURATION_CHANGED")) {
			updateIcon();
		} else if (intentAction
				.equals("android.net.ethernet.ETHERNET_STATE_CHANGED")) {
			handleEthernetState(intent.getIntExtra(
					"ethernet_state",
					0));
			updateIcon();
		} else if (intentAction.equals("android.intent.action.LOCALE_CHANGED")) {
			updateIcon();
		}
	}

	public void register() {
		// Fetched here rather than in the constructor, so the Wi-Fi handlers that use it work only
		// after registration.
		wifiManager = (WifiManager) mContext
				.getSystemService(Context.WIFI_SERVICE);
		IntentFilter intentfilter = new IntentFilter();
		intentfilter.addAction("android.net.wifi.RSSI_CHANGED");
		intentfilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
		intentfilter.addAction("android.net.wifi.STATE_CHANGE");
		intentfilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		intentfilter.addAction("android.net.conn.INET_CONDITION_ACTION");
		intentfilter.addAction("android.intent.action.CONFIGURATION_CHANGED");
		intentfilter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
		intentfilter.addAction("android.intent.action.LOCALE_CHANGED");
		// Registers this receiver itself. unregister() must be called on the same context, and
		// calling it without a prior register makes the platform throw IllegalArgumentException.
		mContext.registerReceiver(this, intentfilter);
	}

	public void unregister() {
		mContext.unregisterReceiver(this);
	}
}
