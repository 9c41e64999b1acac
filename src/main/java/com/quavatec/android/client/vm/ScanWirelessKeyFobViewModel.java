/*
 * Keeps a de-duplicated, signal-ordered list of wireless key fobs seen in scan results and
 * registers one chosen fob with the server. Each result goes through updateData. It files the
 * device into one of two lists according to whether it is in setting mode, and removes the same
 * address from the other list. Entries not refreshed within TIMEOUT ms are pruned. At most every
 * 500 ms the bound items list is rebuilt, with setting-mode fobs first. For upload, setKeyFob,
 * setValidityInfo and setmDoorkey must be called before addKeyFob2Server, which reports the
 * outcome only through the listener.
 */
package com.quavatec.android.client.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.brirozo.rvmvvmlib.BaseViewModel;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.myinterface.OnSuccessListener;
import com.quavatec.android.client.netapiUtil.SuccessListenerUtil;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.ttlock.bl.sdk.device.WirelessKeyFob;
import com.ttlock.bl.sdk.entity.ValidityInfo;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanWirelessKeyFobViewModel extends BaseViewModel {
    /**
     * Age in milliseconds after which an entry whose setDate stamp has not been refreshed is
     * removed from either status list, but only when a later call walks that list.
     */
    private final static int TIMEOUT = 5000;

    /**
     * Copy of mDataList bound to the UI; it is only replaced wholesale in updateData or emptied by
     * clearData.
     */
    public ObservableArrayList<WirelessKeyFob> items = new ObservableArrayList<>();

    /**
     * Starting at 0 makes the very first updateData call publish immediately, because the elapsed
     * time is then the whole epoch time.
     */
    private long lastSyncTimeStamp = 0L;
    /**
     * Fobs reporting setting mode; mNormalStatusList holds the others. Both are ordered by front
     * insertion of stronger signals, and updateData removes an address from one list whenever it
     * lands in the other.
     */
    private LinkedList<WirelessKeyFob> mAddStatusList = new LinkedList<>();
    private LinkedList<WirelessKeyFob> mNormalStatusList = new LinkedList<>();

    //缓存集合
    public LinkedList<WirelessKeyFob> mDataList = new LinkedList<>();

    private WirelessKeyFob keyFob;
    private String keyFobName;
    private ValidityInfo validityInfo;
    private int electricQuantity;
    private VirtualKey mDoorkey;

    public ScanWirelessKeyFobViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Only the published lists are emptied; the two status lists keep their entries, so the next
     * published update shows them again.
     */
    public void clearData() {
        mDataList.clear();
        items.clear();
    }


    /**
     * Synchronized so that concurrent calls cannot interleave changes to the shared status and
     * published lists.
     */
    public synchronized void updateData(WirelessKeyFob device) {
        if (device == null)
            return;
        //update lockStatusList
        if (device.isSettingMode()) {
            addOrSortLock(device, mAddStatusList);
            removeOtherStatusLock(device, mNormalStatusList);
        } else {
            addOrSortLock(device, mNormalStatusList);
            removeOtherStatusLock(device, mAddStatusList);
        }
        long now = System.currentTimeMillis();
        //距上次同步不足500ms则不刷新列表
        if (now - lastSyncTimeStamp >= 500) {
            if (!mDataList.isEmpty())
                mDataList.clear();
            // Setting-mode fobs are placed ahead of normal ones; index 0 is used because the list
            // was just emptied.
            mDataList.addAll(0, mAddStatusList);
            mDataList.addAll(mNormalStatusList);
            lastSyncTimeStamp = now;
            if (!items.isEmpty())
                items.clear();
            items.addAll(mDataList);
        }
    }

    /**
     * The device is stamped with the current time. If its address is already listed and it is not
     * the head but is stronger than the head, the stored entry is replaced by moving the new
     * object to the front. Otherwise the stored entry takes the new time and RSSI. Other entries
     * older than TIMEOUT are removed along the way. Example: with [A at -60, B at -80] and B
     * arriving at -50, B matches at index 1, -50 > -60, and the list becomes [B, A].
     */
    private void addOrSortLock(WirelessKeyFob device, LinkedList<WirelessKeyFob> lockList) {
        int size = lockList.size();
        device.setDate(System.currentTimeMillis());
        if (size > 0) {
            boolean isExist = false;
            // The head is captured before the loop, so RSSI comparisons use it even if it is
            // pruned during the walk.
            WirelessKeyFob baseLock = lockList.get(0);
            WirelessKeyFob tmpLock;
            for (int i = 0; i < size; i++) {
                if (i >= size)
                    break;
                tmpLock = lockList.get(i);
                if (device.getAddress().equals(tmpLock.getAddress())) {// update
                    // The remove-then-insert keeps the size unchanged, so the loop bound stays
                    // valid after the move.
                    if (i != 0 && device.getRssi() > baseLock.getRssi()) {
                        //sort，信号值大的，排到第一位
                        lockList.remove(i);
                        lockList.add(0, device);
                    } else { // update
                        tmpLock.setDate(System.currentTimeMillis());
                        tmpLock.setRssi(device.getRssi());
                        lockList.set(i, tmpLock);
                    }
                    isExist = true;
                } else {
                    long dur = System.currentTimeMillis() - tmpLock.getDate();
                    if (dur >= TIMEOUT) {//过期时间5s
                        lockList.remove(i);
                        // After a removal, the size is refreshed and the index stepped back, so
                        // the element that shifted into slot i is still examined.
                        size = lockList.size();
                        i--;
                    }
                }
            }
            // A new address goes to the front only if it is stronger than the original head;
            // otherwise it is appended. Later updates can promote it.
            if (!isExist) {
                if (device.getRssi() > baseLock.getRssi()) {
                    lockList.add(0, device);
                } else {
                    lockList.add(device);
                }
            }
        } else {
            lockList.add(device);
        }
    }

    /**
     * Drops the device's address from the list it does not belong to, and prunes expired entries
     * with the same step-back pattern as addOrSortLock. Nothing happens on an empty list.
     */
    private void removeOtherStatusLock(WirelessKeyFob device, LinkedList<WirelessKeyFob> lockList) {
        if (!lockList.isEmpty()) {
            WirelessKeyFob tmpLock;
            int size = lockList.size();
            for (int i = 0; i < size; i++) {
                tmpLock = lockList.get(i);
                if (tmpLock.getAddress().equals(device.getAddress())) {
                    lockList.remove(i);
                    size = lockList.size();
                    i--;
                } else {
                    long dur = System.currentTimeMillis() - tmpLock.getDate();
                    if (dur >= TIMEOUT) {//过期时间5s
                        lockList.remove(i);
                        size = lockList.size();
                        i--;
                    }
                }
            }
        }
    }


    public void setKeyFob(WirelessKeyFob keyFob) {
        this.keyFob = keyFob;
    }


    public void setKeyFobName(String keyFobName) {
        this.keyFobName = keyFobName;
    }

    public void setValidityInfo(ValidityInfo validityInfo) {
        this.validityInfo = validityInfo;
    }

    public void setElectricQuantity(int electricQuantity) {
        this.electricQuantity = electricQuantity;
    }

    public void setmDoorkey(VirtualKey mDoorkey) {
        this.mDoorkey = mDoorkey;
    }

    /**
     * Without a key, a fob or validity info, the call returns false at once and sends no request.
     * keyFobName and electricQuantity are sent as they stand, even if their setters were never
     * called.
     */
    public void addKeyFob2Server(OnSuccessListener onSuccessListener) {

        if (mDoorkey == null || keyFob == null || validityInfo == null) {
            SuccessListenerUtil.callback(onSuccessListener, false);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("lockId", String.valueOf(mDoorkey.getLockId()));
        params.put("keyNumber", keyFob.getName());//wireless key fob no.
        params.put("name", keyFobName);//wireless key fob name
        params.put("mac", keyFob.getAddress());//wireless key fob mac address
        params.put("startDate", String.valueOf(validityInfo.startDate));
        params.put("endDate", String.valueOf(validityInfo.endDate));
        params.put("type", String.valueOf(validityInfo.type));
        // cyclicConfig is included only when non-empty; all other fields are always sent.
        if (!TextUtils.isEmpty(validityInfo.cyclicConfig))
            params.put("cyclicConfig", validityInfo.cyclicConfig);
        params.put("electricQuantity", String.valueOf(electricQuantity));//battery capacity
        LogUtil.w("params:" + params);
        // Asynchronous: the listener is invoked later from the Retrofit callback. Success needs
        // both HTTP 200 and a body reporting success. A null body falls back to the generic
        // network message, and an unsuccessful body shows the server's alert text.
        RetrofitAPIManager.provideClientApi().addKeyFob(params).enqueue(new Callback<ServerError>() {
            @Override
            public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                if (response.code() == 200) {
                    ServerError serverError = response.body();
                    if (serverError != null && serverError.isSuccess()) {
                        CommonUtils.showLongMessage(R.string.words_operator_success);
                        SuccessListenerUtil.callback(onSuccessListener, true);
                    } else {
                        SuccessListenerUtil.callback(onSuccessListener, false);
                        if (serverError != null)
                            CommonUtils.showLongMessage(serverError.alert);
                        else
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                } else {
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    SuccessListenerUtil.callback(onSuccessListener, false);
                }

            }

            @Override
            public void onFailure(Call<ServerError> call, Throwable t) {
                LogUtil.w("t:" + t);
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                SuccessListenerUtil.callback(onSuccessListener, false);
            }
        });

    }

    /**
     * No-op: this list is fed through updateData instead of a load.
     */
    @Override
    public void loadData(boolean refresh) {

    }
}
