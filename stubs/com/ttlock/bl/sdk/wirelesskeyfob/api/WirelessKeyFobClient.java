// Stand-in for the key-fob client: finds the simulated key fobs and ties one to a lock.
package com.ttlock.bl.sdk.wirelesskeyfob.api;

import android.app.Activity;
import android.content.Context;

import com.ttlock.bl.sdk.device.WirelessKeyFob;
import com.ttlock.bl.sdk.wirelesskeyfob.callback.InitKeyFobCallback;
import com.ttlock.bl.sdk.wirelesskeyfob.callback.ScanKeyFobCallback;
import com.ttlock.bl.sdk.wirelesskeyfob.model.InitKeyFobResult;
import com.ttlock.bl.sdk.wirelesskeyfob.model.KeyFobError;
import com.ttlock.sim.SimDevice;
import com.ttlock.sim.SimDevices;

/** Results arrive on the main thread. */
public class WirelessKeyFobClient {

    private static final WirelessKeyFobClient DEFAULT = new WirelessKeyFobClient();

    private SimDevices.Scan scan;

    public static WirelessKeyFobClient getDefault() {
        return DEFAULT;
    }

    public void prepareBTService(Context context) {
    }

    public boolean isBLEEnabled(Context context) {
        return SimDevices.isBluetoothOn();
    }

    public void requestBleEnable(Activity activity) {
        SimDevices.requestBluetooth(activity);
    }

    /** Reports the key fobs in range each scan interval until one is initialised; nothing while Bluetooth is off. */
    public void startScan(ScanKeyFobCallback callback) {
        stopScan();
        if (SimDevices.isBluetoothOn()) {
            scan = SimDevices.scan(SimDevice.KEY_FOB, d -> callback.onScanResult(new WirelessKeyFob(d)));
        }
    }

    /** Gives the key fob (in setting mode) the lock's MAC, lock key and AES key; it leaves setting mode. */
    public void initialize(WirelessKeyFob keyFob, String lockMac, String lockKey, String aesKeyStr, InitKeyFobCallback callback) {
        stopScan();
        SimDevices.post(() -> {
            SimDevice d = SimDevices.reach(keyFob.getAddress());
            SimDevice lock = SimDevices.find(lockMac);
            if (d == null) {
                callback.onFail(KeyFobError.NOT_FOUND);
            } else if (!d.settingMode) {
                callback.onFail(KeyFobError.NOT_IN_SETTING_MODE);
            } else if (lock == null || !lock.isLock()) {
                callback.onFail(KeyFobError.LOCK_NOT_FOUND);
            } else if (lockKey == null || !lockKey.equals(lock.lockKey) || aesKeyStr == null || !aesKeyStr.equals(lock.aesKeyStr)) {
                callback.onFail(KeyFobError.KEY_INVALID);
            } else {
                d.lockMac = lock.mac;
                d.settingMode = false;
                callback.onInitSuccess(new InitKeyFobResult(d.battery));
            }
        }, SimDevices.STEP);
    }

    private void stopScan() {
        if (scan != null) {
            scan.cancel();
            scan = null;
        }
    }
}
