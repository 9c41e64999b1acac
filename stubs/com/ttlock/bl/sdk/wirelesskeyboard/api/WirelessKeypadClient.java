// Stand-in for the wireless keypad client: finds the simulated keypads and ties one to a lock.
package com.ttlock.bl.sdk.wirelesskeyboard.api;

import android.app.Activity;
import android.content.Context;

import com.ttlock.bl.sdk.wirelesskeyboard.callback.InitKeypadCallback;
import com.ttlock.bl.sdk.wirelesskeyboard.callback.ScanKeypadCallback;
import com.ttlock.bl.sdk.wirelesskeyboard.model.InitKeypadResult;
import com.ttlock.bl.sdk.wirelesskeyboard.model.KeypadError;
import com.ttlock.bl.sdk.wirelesskeyboard.model.WirelessKeypad;
import com.ttlock.sim.SimDevice;
import com.ttlock.sim.SimDevices;

/** Results arrive on the main thread. */
public class WirelessKeypadClient {

    private static final WirelessKeypadClient DEFAULT = new WirelessKeypadClient();

    private SimDevices.Scan scan;

    public static WirelessKeypadClient getDefault() {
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

    /** Reports the keypads in range each scan interval until a keypad is initialised; errorCode 1: Bluetooth off. */
    public void startScanKeyboard(ScanKeypadCallback callback) {
        stopScanKeyboard();
        if (!SimDevices.isBluetoothOn()) {
            SimDevices.post(() -> callback.onScanFailed(1), 0);
            return;
        }
        scan = SimDevices.scan(SimDevice.KEYPAD, d -> callback.onScanKeyboardSuccess(new WirelessKeypad(d)));
    }

    /** Ties the keypad (in setting mode) to the lock; it leaves setting mode. */
    public void initializeKeypad(WirelessKeypad keypad, String lockMac, InitKeypadCallback callback) {
        stopScanKeyboard();
        SimDevices.post(() -> {
            SimDevice d = SimDevices.reach(keypad.getAddress());
            SimDevice lock = SimDevices.find(lockMac);
            if (d == null) {
                callback.onFail(KeypadError.NOT_FOUND);
            } else if (!d.settingMode) {
                callback.onFail(KeypadError.NOT_IN_SETTING_MODE);
            } else if (lock == null || !lock.isLock()) {
                callback.onFail(KeypadError.LOCK_NOT_FOUND);
            } else {
                d.lockMac = lock.mac;
                d.settingMode = false;
                callback.onInitKeypadSuccess(new InitKeypadResult(d.battery, d.featureValue));
            }
        }, SimDevices.STEP);
    }

    public void stopScanKeyboard() {
        if (scan != null) {
            scan.cancel();
            scan = null;
        }
    }
}
