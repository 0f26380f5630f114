/*
 * Sets the network icon from flags the NetworkStateReceiver already holds, reading them when run
 * rather than when posted.
 */
package com.syreto.hphtv;

class NetworkIconUpdater implements Runnable {
	final NetworkStateReceiver receiver;

	NetworkIconUpdater(NetworkStateReceiver receiver) {
		this.receiver = receiver;
	}

	/**
	 * Runs on the icon view's thread. Wi-Fi wins over Ethernet, which wins over the generic
	 * network icon.
	 */
	@Override
	public void run() {
		// When networkConnected is false, ethernetConnected is never read, so only Wi-Fi can
		// change the icon from the generic one.
		if (receiver.networkConnected) {
			if (receiver.wifiConnected) {
				// Each branch re-checks iconView, since the receiver may have no view attached.
				if (receiver.iconView != null)
					receiver.iconView.setImageResource(receiver.iconRes);
			} else if (receiver.ethernetConnected) {
				// Ethernet gets its own icon only while networkConnected is true and Wi-Fi is not
				// connected.
				if (receiver.iconView != null)
					receiver.iconView.setImageResource(receiver.ethernetIconRes);
			} else if (receiver.iconView != null)
				receiver.iconView.setImageResource(receiver.getNetworkIconRes());
		} else if (receiver.wifiConnected) {
			if (receiver.iconView != null)
				receiver.iconView.setImageResource(receiver.iconRes);
		} else if (receiver.iconView != null)
			receiver.iconView.setImageResource(receiver.getNetworkIconRes());
	}
}
