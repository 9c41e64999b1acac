// Stand-in for the lock SDK's Bluetooth service: only its connection state is read.
package com.ttlock.bl.sdk.service;

public class BluetoothLeService {

    /** 2 while a lock is connected (BluetoothGatt.STATE_CONNECTED), 0 otherwise. */
    public static volatile int mConnectionState;
}
