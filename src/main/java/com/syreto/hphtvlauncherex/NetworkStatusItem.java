/*
 * Network state receiver that reflects status on up to two optional image views. updateIcon posts
 * a WifiIconUpdater and an EthernetIconUpdater to their views, so each image changes on the UI
 * thread, and only for views that were set. The icon getters map states to this app's drawables.
 * getSignalIconRes ignores the level and returns the wifi-on icon for every value.
 */
package com.syreto.hphtvlauncherex;

import android.content.Context;
import android.widget.ImageView;

import com.syreto.hphtv.NetworkStateReceiver;

public class NetworkStatusItem extends NetworkStateReceiver {

    protected ImageView wifiView;
    protected ImageView ethernetView;

    public NetworkStatusItem(Context context) {
        super(context);
    }

    public void setWifiView(ImageView v) {
        this.wifiView = v;
    }

    public void setEthernetView(ImageView v) {
        this.ethernetView = v;
    }

    @Override
    protected void updateIcon() {
        if (wifiView != null) {
            wifiView.post(new WifiIconUpdater(this));
        }
        if (ethernetView != null) {
            ethernetView.post(new EthernetIconUpdater(this));
        }
    }

    @Override
    protected int getNetworkIconRes() {
        return R.drawable.wifi_off;
    }

    @Override
    protected int getEthernetIconRes(boolean connected) {
        return connected ? R.drawable.ethernet_on : R.drawable.ethernet_off;
    }

    @Override
    protected int getSignalIconRes(int level) {
        return R.drawable.wifi_on;
    }
}
