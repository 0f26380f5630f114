/*
 * Runnable that is posted to the ethernet icon view. It sets the view's image from the status
 * item's ethernetConnected flag: connected gives getEthernetIconRes(true), and anything else gives
 * getEthernetIconRes(false). Both networkConnected branches pick icons the same way, so only
 * ethernetConnected decides the image. Each branch skips the update when no ethernet view has been
 * set.
 */
package com.syreto.hphtvlauncherex;

class EthernetIconUpdater implements Runnable {

    final NetworkStatusItem statusView;

    EthernetIconUpdater(NetworkStatusItem view) {
        this.statusView = view;
    }

    @Override
    public void run() {
        if (statusView.networkConnected) {
            if (statusView.ethernetConnected) {
                if (statusView.ethernetView != null) {
                    statusView.ethernetView.setImageResource(statusView.getEthernetIconRes(true));
                }
            } else {
                if (statusView.ethernetView != null) {
                    statusView.ethernetView.setImageResource(statusView.getEthernetIconRes(false));
                }
            }
        } else {
            if (statusView.ethernetConnected) {
                if (statusView.ethernetView != null) {
                    statusView.ethernetView.setImageResource(statusView.getEthernetIconRes(true));
                }
            } else {
                if (statusView.ethernetView != null) {
                    statusView.ethernetView.setImageResource(statusView.getEthernetIconRes(false));
                }
            }
        }
    }
}
