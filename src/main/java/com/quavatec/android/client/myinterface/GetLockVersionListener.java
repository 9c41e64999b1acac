/*
 * Callback that receives a lock's version details together with the Bluetooth device they were
 * read from.
 */
package com.quavatec.android.client.myinterface;

import com.quavatec.android.client.model.LockVersionInfo;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;

public interface GetLockVersionListener {
    void onGetInfo(LockVersionInfo versionInfo, ExtendedBluetoothDevice extendedBluetoothDevice);

}
