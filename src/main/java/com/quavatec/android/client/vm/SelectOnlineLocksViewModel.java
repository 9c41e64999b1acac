/*
 * Lets the user choose which valid locks require online unlocking, then sends that choice to the
 * server. getAllLocks fills allLocks from the local database and puts the same VirtualKey objects
 * into items, so a flag change through either list shows in both. On each lock, flag 1 means it
 * must be online and 2 means not. setAllCheck writes the flag to every lock, and isAllCheck
 * derives the select-all state from the flags. setOnlineLock reads the cached isAllLock as last
 * set by either method, and sends either that flag alone or that flag plus the ids flagged 1.
 */
package com.quavatec.android.client.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import com.brirozo.rvmvvmlib.BaseViewModel;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.myinterface.OnSuccessListener;
import com.quavatec.android.client.netapiUtil.SuccessListenerUtil;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectOnlineLocksViewModel extends BaseViewModel {

    public ObservableArrayList<VirtualKey> items = new ObservableArrayList<>();
    public final MutableLiveData<Boolean> empty = new MutableLiveData<>();
    public List<VirtualKey> allLocks = new ArrayList<>();

    /**
     * Cached select-all state; it stays false until setAllCheck or isAllCheck changes it.
     */
    private boolean isAllLock;//是否全选 默认值false


    public SelectOnlineLocksViewModel(@NonNull Application application) {
        super(application);

    }

    public void getAllLocks() {

        // The list reference is replaced, so callers holding the old allLocks no longer see
        // updates.
        allLocks = DBService.getInstance(MyApplication.getInstance()).getAllValidLocksByUid();

        items.clear();
        if (allLocks != null)
            items.addAll(allLocks);

        // True when the database returned null or no locks.
        empty.setValue(items.size() == 0);
    }

    /**
     * If allLocks is null, nothing changes, including the cached isAllLock.
     */
    public void setAllCheck(boolean isAllCheck) {
        if (allLocks != null) {
            isAllLock = isAllCheck;
            // 1: 必须在线开锁, 2: 不要求在线
            int mustOnline = isAllCheck ? 1 : 2;
            for (VirtualKey lock : allLocks) {
                lock.setAppUnlockMustOnline(mustOnline);
            }
        }
    }

    /**
     * No locks gives false. The first lock flagged 2 gives false. Otherwise the result is true, so
     * any value other than 2 counts as selected. Example: flags [1, 1, 2] give false and [1, 1]
     * give true.
     */
    public boolean isAllCheck() {

        if (allLocks == null || allLocks.size() == 0) {
            isAllLock = false;
        } else {
            for (VirtualKey lock : allLocks) {
                if (lock.getAppUnlockMustOnline() == 2) {
                    isAllLock = false;
                    return isAllLock;
                }
            }
            isAllLock = true;
        }
        return isAllLock;
    }


    /**
     * Case-insensitive substring match on key names over items. Empty or null text returns an
     * empty list, and locks without a name are skipped. Example: "door" matches "Front Door".
     */
    public ArrayList<VirtualKey> getSearchLocks(String text) {
        ArrayList<VirtualKey> searchedLockList = new ArrayList<>();
        if (!TextUtils.isEmpty(text)) {
            for (VirtualKey lock : items) {
                if (TextUtils.isEmpty(lock.getKeyName()))
                    continue;
                if (lock.getKeyName().toLowerCase().contains(text.toLowerCase())) {
                    searchedLockList.add(lock);
                }
            }
        }
        return searchedLockList;
    }

    public void setOnlineLock(OnSuccessListener onSuccessListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("isAllLock", isAllLock);
        // When every lock is selected, the id list is left out and only the flag is sent.
        if (!isAllLock) {
            String lockIdList = getOnlineLocksData();
            params.put("lockIdList", lockIdList);
        }
        // HTTP status is not checked separately: a null body, as with an error status, is reported
        // as a network error. Only a body reporting success yields true.
        RetrofitAPIManager.provideClientApi()
                .setOnlineLock(params)
                .enqueue(new Callback<ServerError>() {
                    @Override
                    public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                        LogUtil.d("response:" + response);
                        ServerError serverError = response.body();
                        if (serverError == null) {
                            SuccessListenerUtil.callback(onSuccessListener, false);
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                            return;
                        }
                        if (!serverError.isSuccess()) {
                            SuccessListenerUtil.callback(onSuccessListener, false);
                            CommonUtils.showLongMessage(serverError.alert);
                            return;
                        }
                        SuccessListenerUtil.callback(onSuccessListener, true);
                    }

                    @Override
                    public void onFailure(Call<ServerError> call, Throwable t) {
                        SuccessListenerUtil.callback(onSuccessListener, false);
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                });
    }

    /**
     * Collects the ids of locks in items flagged 1 and serialises them with GsonUtil; an empty
     * selection still produces a serialised empty list.
     */
    public String getOnlineLocksData() {
        List<Integer> onlineLocks = new ArrayList<>();
        for (VirtualKey lock : items) {
            if (lock.getAppUnlockMustOnline() == 1)
                onlineLocks.add(lock.getLockId());
        }
        return GsonUtil.toJson(onlineLocks);
    }

    @Override
    public void loadData(boolean refresh) {

    }
}
