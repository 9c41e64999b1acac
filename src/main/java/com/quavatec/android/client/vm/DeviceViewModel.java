/*
 * Keeps a live list of scanned Bluetooth lock devices, split into those in setting mode and the
 * rest, and publishes it to an observable list. Each scan result passed to updateData goes into
 * the list for its current mode and is removed from the other list. Entries not seen for TIMEOUT
 * milliseconds are evicted. The published items are rebuilt at most once every 500 ms, with
 * setting-mode devices first. The key and lock data are only held for the caller and play no part
 * in the list logic.
 */
package com.quavatec.android.client.vm;

import android.app.Application;

import androidx.databinding.ObservableArrayList;

import com.brirozo.rvmvvmlib.BaseViewModel;
import com.quavatec.android.client.model.VirtualKey;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;

import java.util.LinkedList;

public class DeviceViewModel extends BaseViewModel {

    /**
     * Milliseconds since a device was last seen after which it is dropped from a status list; 5000
     * is five seconds.
     */
    private static final int TIMEOUT = 5000;
    /**
     * Observable copy of mDataList for binding, rebuilt only when updateData passes its 500 ms
     * throttle.
     */
    public ObservableArrayList<ExtendedBluetoothDevice> items = new ObservableArrayList<>();

    /**
     * Time of the last rebuild of items; starting at 0 lets the first update publish at once.
     */
    private long lastSyncTimeStamp = 0;
    private LinkedList<ExtendedBluetoothDevice> mAddStatusList = new LinkedList<>();
    private LinkedList<ExtendedBluetoothDevice> mNormalStatusList = new LinkedList<>();
    public LinkedList<ExtendedBluetoothDevice> mDataList = new LinkedList<>();

    private VirtualKey key;
    private String lockData;

    public DeviceViewModel(Application application) {
        super(application);
    }

    @Override
    public void loadData(boolean isShow) {

    }

    public VirtualKey getKey() {
        return key;
    }

    public void setKey(VirtualKey key) {
        this.key = key;
    }

    public String getLockData() {
        return lockData;
    }

    public void setLockData(String lockData) {
        this.lockData = lockData;
    }

    /**
     * Synchronized so that concurrent calls cannot interleave edits of the two status lists and
     * the published lists.
     */
    public synchronized void updateData(ExtendedBluetoothDevice bluetoothDevice) {

        if (bluetoothDevice == null) {
            return;
        }

        if (bluetoothDevice.isSettingMode()) {
            addOrSortLock(bluetoothDevice, mAddStatusList);
            removeOtherStatusLock(bluetoothDevice, mNormalStatusList);
        } else {
            addOrSortLock(bluetoothDevice, mNormalStatusList);
            removeOtherStatusLock(bluetoothDevice, mAddStatusList);
        }

        long currentTimeStampt = System.currentTimeMillis();
        // The status lists are always updated, but publishing is skipped if the last rebuild was
        // under 500 ms ago; e.g. after a publish at time T, an update at T+300 is held back and
        // one at T+600 publishes every change since.
        if (currentTimeStampt - lastSyncTimeStamp < 500) {
            return;
        }

        if (!mDataList.isEmpty()) {
            mDataList.clear();
        }

        // Setting-mode devices go first, followed by all other devices.
        mDataList.addAll(0, mAddStatusList);
        mDataList.addAll(mNormalStatusList);

        lastSyncTimeStamp = currentTimeStampt;

        if (!items.isEmpty()) {
            items.clear();
        }

        items.addAll(mDataList);

    }

    /**
     * Stamps the device with the current time, then refreshes its existing entry or inserts it,
     * putting it at the front when its RSSI beats the entry that was first. Other entries older
     * than TIMEOUT are removed along the way.
     */
    private void addOrSortLock(ExtendedBluetoothDevice bluetoothDevice, LinkedList<ExtendedBluetoothDevice> list) {
        int sameIndex = -1;
        int listSize = list.size();

        bluetoothDevice.setDate(System.currentTimeMillis());

        if (listSize > 0) {

            ExtendedBluetoothDevice tempLock = list.get(0);
            for (int i = 0; i < listSize && i < list.size(); i++) {
                ExtendedBluetoothDevice temp = list.get(i);
                if (bluetoothDevice.getAddress().equals(temp.getAddress())) {
                    sameIndex = i;

                    // An existing entry keeps its slot and only gets a new time when it is already
                    // first or its new RSSI is not above the first entry's; a stronger signal
                    // replaces it with the new object at the front.
                    if (i == 0 || bluetoothDevice.getRssi() <= tempLock.getRssi()) {
                        temp.setDate(System.currentTimeMillis());
                        list.set(i, temp);
                    } else {
                        list.remove(i);
                        list.add(0, bluetoothDevice);
                    }
                } else if (System.currentTimeMillis() - temp.getDate() >= TIMEOUT) {
                    list.remove(i);
                    listSize = list.size();
                    i--;
                }

            }

            // A new address goes to the front if its RSSI exceeds that of the entry that was first
            // before the loop, e.g. -50 over -70; otherwise it goes to the end.
            if (sameIndex == -1) {
                if (bluetoothDevice.getRssi() > tempLock.getRssi()) {
                    list.add(0, bluetoothDevice);
                } else {
                    list.add(bluetoothDevice);
                }
            }

        } else {
            list.add(bluetoothDevice);
        }
    }

    /**
     * Removes this address from the other mode's list, so a device appears under only its current
     * mode, and drops entries older than TIMEOUT.
     */
    private void removeOtherStatusLock(ExtendedBluetoothDevice bluetoothDevice, LinkedList<ExtendedBluetoothDevice> list) {
        if (!list.isEmpty()) {
            int listSize = list.size();
            for (int i = 0; i < listSize; i++) {

                ExtendedBluetoothDevice temp = list.get(i);
                if (temp.getAddress().equals(bluetoothDevice.getAddress())) {
                    // Stepping the index and size back after a removal keeps the element that
                    // shifted into slot i from being skipped.
                    list.remove(i);
                    listSize--;
                    i--;
                } else if (System.currentTimeMillis() - temp.getDate() >= TIMEOUT) {
                    list.remove(i);
                    listSize--;
                    i--;
                }

            }
        }
    }


}
