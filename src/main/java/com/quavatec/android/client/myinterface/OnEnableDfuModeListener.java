/*
 * Callback that receives an int value together with the Bluetooth device it concerns.
 */
package com.quavatec.android.client.myinterface;

import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;

public interface OnEnableDfuModeListener {

    void onGetDfuModeEnable(int value, ExtendedBluetoothDevice extendedBluetoothDevice);
}
