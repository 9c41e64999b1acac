// Stand-in for the gateway SDK's scan callback.
package com.ttlock.gateway.sdk.callback;

import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;

public interface ScanCallback {
    void onScanResult(ExtendedBluetoothDevice device);

    void onScanFailed(int errorCode);
}
