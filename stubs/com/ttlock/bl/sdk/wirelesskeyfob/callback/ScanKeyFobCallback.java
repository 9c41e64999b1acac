// Stand-in for the key-fob client's scan callback.
package com.ttlock.bl.sdk.wirelesskeyfob.callback;

import com.ttlock.bl.sdk.device.WirelessKeyFob;

public interface ScanKeyFobCallback {
    void onScanResult(WirelessKeyFob keyFob);
}
