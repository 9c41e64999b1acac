/*
 * Keeps a live list of nearby Bluetooth devices built from scan results, ordered by signal
 * strength and dropping devices not seen for three seconds. updateData merges each result into the
 * private mAddStatusList and copies that list into the bound items at most once per second.
 * doWithTimeout prunes stale devices and republishes every time it is called. Both methods are
 * synchronized on the instance because they share the working list.
 */
package com.quavatec.android.client.vm;

import android.app.Application;

import androidx.databinding.ObservableArrayList;

import com.brirozo.rvmvvmlib.BaseViewModel;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;

import java.util.LinkedList;

public class GatewayViewModel extends BaseViewModel {
    public ObservableArrayList<ExtendedBluetoothDevice> items=new ObservableArrayList<>();
    /**
     * Time of the last copy into items, in milliseconds. Starting at 0 lets the first call publish
     * at once.
     */
    private long lastSyncTimeStamp=0;
    private LinkedList<ExtendedBluetoothDevice> mAddStatusList=new LinkedList<ExtendedBluetoothDevice>();
    /**
     * Age in milliseconds, measured from a device's getDate stamp, after which it is removed.
     */
    private static final int TIMEOUT=3000;

    public GatewayViewModel(Application application) {
        super(application);
    }

    @Override
    public void loadData(boolean isRefesh) {

    }



    public synchronized void updateData(ExtendedBluetoothDevice gateway) {
        if (gateway==null){
            return;
        }
        addOrSortLock(gateway, mAddStatusList);
        long currentTime = System.currentTimeMillis();
        // Results arriving within a second of the last copy are merged but shown only at the next
        // call outside that window.
        if (currentTime - lastSyncTimeStamp >= 1000) {
            lastSyncTimeStamp = currentTime;
            if (!items.isEmpty()) {
                items.clear();
            }
        items.addAll(mAddStatusList);
        }

    }
    public synchronized void doWithTimeout(){
        // 检测设备是否失效
        for (int i=0;i<mAddStatusList.size();i++){
            ExtendedBluetoothDevice lock=mAddStatusList.get(i);
            if((System.currentTimeMillis()-lock.getDate())>=TIMEOUT){
                mAddStatusList.remove(i);
                i--;
            }
        }
        items.clear();
        items.addAll(mAddStatusList);

    }
    /**
     * Inserts device before the first entry with weaker RSSI, or appends it. It also removes any
     * older entry with the same address and any stale entry. Example: [A -50, B -70] plus D -60
     * with B's address: at i 1, D is inserted giving [A, D, B]; i then moves to B, which matches
     * and is removed, leaving [A, D].
     */
    private void addOrSortLock(ExtendedBluetoothDevice device, LinkedList<ExtendedBluetoothDevice> statusList) {
        boolean isAdded = false;
        for (int i = 0; i < statusList.size(); i++) {
            ExtendedBluetoothDevice oldLock = statusList.get(i);
            if (!isAdded) {
                if (device.getRssi() > oldLock.getRssi()) {
                    statusList.add(i, device);
                    isAdded = true;
                    // Step past the inserted device so the address and age checks apply to the
                    // entry that was at i.
                    i++;
                }
            }
            if (device.getAddress().equals(oldLock.getAddress())) {
                statusList.remove(i);
                i--;
            } else if (System.currentTimeMillis() - oldLock.getDate() >= (TIMEOUT)) {
                statusList.remove(i);
                i--;
            }

        }
        if (!isAdded) {
            statusList.add(device);
        }

    }



}
