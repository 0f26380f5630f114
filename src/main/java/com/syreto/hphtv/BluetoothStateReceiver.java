/*
 * Forwards the adapter state of every broadcast it receives to the controller, without checking
 * the intent's action.
 */
package com.syreto.hphtv;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the adapter state of each Bluetooth state broadcast to the controller's icon.
 */
class BluetoothStateReceiver extends BroadcastReceiver {
	final BluetoothIconController controller;

	BluetoothStateReceiver(BluetoothIconController controller) {
		this.controller = controller;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// An intent without the state extra passes BluetoothAdapter.ERROR, so updateIconForState
		// also receives that value.
		controller.updateIconForState(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR));
	}
}
