package com.quavatec.android.client.constant;

/**
 * Broadcast actions sent by the Bluetooth layer (MyApplication's lock SDK callback).
 */
public class ACTION {

    private static final String PREFIX = "com.quavatec.android.client.action.";

    /** a lock has been connected */
    public static final String ACTION_BLE_CONNECTED = PREFIX + "BLE_CONNECTED";

    /** a lock or device was found by the scan; extra "ExtendedBluetoothDevice" */
    public static final String ACTION_BLE_DEVICE = PREFIX + "BLE_DEVICE";

    /** the connection to the lock was lost */
    public static final String ACTION_BLE_DISCONNECTED = PREFIX + "BLE_DISCONNECTED";
}
