/*
 * Keeps a live, ordered list of wireless keypads built from scan results. Each result passes
 * through updateData, which files it in the setting-mode or normal list, removes it from the other
 * list, and drops entries not seen for TIMEOUT milliseconds. At most every 500 ms, updateData
 * rebuilds mDataList and items with setting-mode keypads first. Within each list, the keypad with
 * the strongest RSSI is moved to the front. updateData is synchronized, so scan results arriving
 * from several threads never edit the lists at the same time.
 */
package com.quavatec.android.client.vm;

import android.app.Application;

import androidx.databinding.ObservableArrayList;

import com.brirozo.rvmvvmlib.BaseViewModel;
import com.ttlock.bl.sdk.wirelesskeyboard.model.WirelessKeypad;

import java.util.LinkedList;

public class WirelessKeyboardViewModel extends BaseViewModel {

    //keypads not seen for this long are dropped from the lists
    private static final int TIMEOUT = 5000;

    public ObservableArrayList<WirelessKeypad> items = new ObservableArrayList<>();
    //time of the last list refresh
    private long lastSyncTimeStamp = 0;

    // setting mode scan list
    private LinkedList<WirelessKeypad> mAddStatusList = new LinkedList<>();
    // normal mode scan list
    private LinkedList<WirelessKeypad> mNormalStatusList = new LinkedList<>();
    //setting mode keypads first, then normal mode keypads
    public LinkedList<WirelessKeypad> mDataList = new LinkedList<>();

    public WirelessKeyboardViewModel(Application application) {
        super(application);
    }

    @Override
    public void loadData(boolean loadMore) {

    }


    public synchronized void updateData(WirelessKeypad wirelessKeypad) {

        if (wirelessKeypad != null) {

            // A keypad that changes mode moves between the two lists instead of appearing in both.
            if (wirelessKeypad.isSettingMode()) {
                addOrSortLock(wirelessKeypad, mAddStatusList);
                removeOtherStatusLock(wirelessKeypad, mNormalStatusList);
            } else {
                addOrSortLock(wirelessKeypad, mNormalStatusList);
                removeOtherStatusLock(wirelessKeypad, mAddStatusList);
            }

            //refresh at most every 500ms
            long now = System.currentTimeMillis();
            long timeInterval = now - lastSyncTimeStamp;
            // Example: after a refresh at 1000 ms, a result at 1300 ms updates only the two mode
            // lists, and one at 1500 ms rebuilds the shown list. Results between refreshes are
            // kept, but appear only when a later result triggers a refresh.
            if (timeInterval >= 500) {//refresh list
                if (!mDataList.isEmpty()) {
                    mDataList.clear();
                }
                // mAdd first ordered list
                mDataList.addAll(0, mAddStatusList);
                // then other data
                mDataList.addAll(mNormalStatusList);
                lastSyncTimeStamp = now;

                if (!items.isEmpty()) {
                    items.clear();
                }
                // items gets the same keypad objects as mDataList, in the same order.
                items.addAll(mDataList);
            }

        }
    }

    private void addOrSortLock(WirelessKeypad wirelessKeypad, LinkedList<WirelessKeypad> list) {
        int size = list.size();
        // The incoming keypad is stamped with the current time, which becomes its last-seen time
        // if it is inserted.
        wirelessKeypad.setDate(System.currentTimeMillis());
        if (size > 0) {

            WirelessKeypad firstDevice = list.get(0);
            boolean hasDeviceInList = false;

            for (int i = 0; i < size && i < size; i++) {
                WirelessKeypad deviceFromList = list.get(i);
                if (wirelessKeypad.getAddress().equals(deviceFromList.getAddress())) {
                    //in list
                    hasDeviceInList = true;
                    // A matching entry stays in place if it is already first or is not stronger
                    // than the first entry; it then only gets the new RSSI and time. Otherwise it
                    // is replaced at the front. For example, if the first entry has -60 and the
                    // match at index 2 now reads -50, it moves to index 0.
                    if ((i == 0) || ((i != 0) && (wirelessKeypad.getRssi() <= firstDevice.getRssi()))) {
                        deviceFromList.setDate(System.currentTimeMillis());
                        deviceFromList.setRssi(wirelessKeypad.getRssi());
                        list.set(i, deviceFromList);
                    } else {
                        // stronger than the first entry, move to the front
                        list.remove(i);
                        list.add(0, wirelessKeypad);
                    }
                } else {
                    // Other entries seen less than TIMEOUT ago are kept. Older ones are removed,
                    // and i is stepped back so the entry that shifts into index i is checked next.
                    if (System.currentTimeMillis() - deviceFromList.getDate() < TIMEOUT) {
                        continue;
                    } else {
                        list.remove(i);
                        size = list.size();
                        i--;
                    }
                }
            }

            if (!hasDeviceInList) {
                // A new keypad goes to the front only if its RSSI beats the entry that was first
                // before the loop; otherwise it is appended at the end.
                if (wirelessKeypad.getRssi() > firstDevice.getRssi()) {//first
                    list.add(0, wirelessKeypad);
                } else {
                    list.add(wirelessKeypad);
                }
            }
        } else {
            // With an empty list, the keypad is simply added as its only entry.
            list.add(wirelessKeypad);
        }
    }

    /**
     * Removes the keypad's own entry and every expired entry from the list of the other mode. Each
     * removal decrements both size and i, so the element that shifts into the freed index is not
     * skipped.
     */
    private void removeOtherStatusLock(WirelessKeypad wirelessKeypad, LinkedList<WirelessKeypad> list) {
        if (!list.isEmpty()) {

            int size = list.size();

            for (int i = 0; i < size; i++) {
                WirelessKeypad deviceFromList = list.get(i);
                if (deviceFromList.getAddress().equals(wirelessKeypad.getAddress())) {
                    list.remove(i);
                    size--;
                    i--;
                    continue;
                } else {
                    if (System.currentTimeMillis() - deviceFromList.getDate() < TIMEOUT) {
                        continue;
                    } else {
                        list.remove(i);
                        size--;
                        i--;
                    }
                }
            }
        }
    }


}
