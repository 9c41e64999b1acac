// Stand-in for the lock SDK's notice that a scan could not start.
package com.ttlock.bl.sdk.callback;

public interface OnScanFailedListener {
    /** errorCode 1: Bluetooth is off. */
    void onScanFailed(int errorCode);
}
