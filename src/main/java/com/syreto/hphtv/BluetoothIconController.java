/*
 * Shows whether the Bluetooth adapter is on or off on an ImageView. refresh() reads the adapter's
 * current state, and register() attaches a receiver for adapter state-change broadcasts. Both
 * paths end in updateIconForState, which draws nothing until setIcon has supplied a view. register
 * and unregister must be called in pairs on the same context.
 */
package com.syreto.hphtv;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.widget.ImageView;

import com.syreto.hphtvlauncherex.R;

public class BluetoothIconController {
	private ImageView mIcon;
	private Context mContext;

	/**
	 * Null when the device has no Bluetooth adapter, in which case refresh shows the off icon.
	 */
	BluetoothAdapter mAdapter;
	private final IntentFilter stateFilter;

	private final BroadcastReceiver mReceiver = new BluetoothStateReceiver(this);

	public BluetoothIconController(Context context) {
		mContext = context;
		mAdapter = BluetoothAdapter.getDefaultAdapter();
		stateFilter = new IntentFilter(
				BluetoothAdapter.ACTION_STATE_CHANGED);
	}

	/**
	 * A transitional state shows the icon of the state being left: TURNING_ON still shows off, and
	 * the icon changes only once the adapter reaches STATE_ON. Unknown values show off.
	 */
	protected void updateIconForState(int state) {
		switch (state) {
		case BluetoothAdapter.STATE_ON:
			if(mIcon != null){
				mIcon.setBackgroundResource(R.drawable.bluetooth_on);
			}
			break;

		case BluetoothAdapter.STATE_OFF:
			if(mIcon != null){
				mIcon.setBackgroundResource(R.drawable.bluetooth_off);
			}
			break;

		case BluetoothAdapter.STATE_TURNING_ON:
			if(mIcon != null){
				mIcon.setBackgroundResource(R.drawable.bluetooth_off);
			}
			break;

		case BluetoothAdapter.STATE_TURNING_OFF:
			if(mIcon != null){
				mIcon.setBackgroundResource(R.drawable.bluetooth_on);
			}
			break;

		default:
			if(mIcon != null){
				mIcon.setBackgroundResource(R.drawable.bluetooth_off);
			}
			break;
		}
	}

	public void refresh() {
		if (mAdapter != null) {
			updateIconForState(mAdapter.getState());
		} else {
			updateIconForState(BluetoothAdapter.STATE_OFF);
		}
	}

	public void setIcon(ImageView icon) {
		mIcon = icon;
	}

	public void register() {
		mContext.registerReceiver(mReceiver, stateFilter);
	}

	public void unregister() {
		mContext.unregisterReceiver(mReceiver);
	}
}
