// Stand-in for the lock SDK's notice that its Bluetooth service has started.
package com.ttlock.bl.sdk.callback;

public interface OnStartBleServiceListener {
    void onStart();
}
