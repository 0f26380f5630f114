/*
 * Runnable posted to the wifi icon view that sets the view's image from wifiConnected. When
 * connected, it shows the receiver's current iconRes; otherwise it shows getNetworkIconRes, which
 * NetworkStatusItem maps to the wifi-off icon. Both networkConnected branches choose the same way,
 * so that flag does not change the result. Each branch skips the update when no wifi view has been
 * set.
 */
package com.syreto.hphtvlauncherex;

class WifiIconUpdater implements Runnable {

    final NetworkStatusItem statusView;

    WifiIconUpdater(NetworkStatusItem view) {
        this.statusView = view;
    }

    @Override
    public void run() {
        if (statusView.networkConnected) {
            if (statusView.wifiConnected) {
                if (statusView.wifiView != null) {
                    statusView.wifiView.setImageResource(statusView.iconRes);
                }
            } else {
                if (statusView.wifiView != null) {
                    statusView.wifiView.setImageResource(statusView.getNetworkIconRes());
                }
            }
        } else {
            if (statusView.wifiConnected) {
                if (statusView.wifiView != null) {
                    statusView.wifiView.setImageResource(statusView.iconRes);
                }
            } else {
                if (statusView.wifiView != null) {
                    statusView.wifiView.setImageResource(statusView.getNetworkIconRes());
                }
            }
        }
    }
}
