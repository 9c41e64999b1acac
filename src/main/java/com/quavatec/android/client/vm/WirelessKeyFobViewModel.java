/*
 * Loads a lock's key fobs from the server into the bindable items list, and can clear all fobs or
 * delete one. Each request sends a string map keyed by lockId. The Retrofit calls are made with
 * enqueue, and each outcome reaches the listener as true or false through SuccessListenerUtil,
 * with either the server's alert or a network error shown to the user. items and empty change only
 * after a list load succeeds; clearing and deleting leave the list unchanged until it is loaded
 * again.
 */
package com.quavatec.android.client.vm;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.KeyFobObj;
import com.quavatec.android.client.model.ListObj;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.myinterface.OnSuccessListener;
import com.quavatec.android.client.netapiUtil.KeyFobUtil;
import com.quavatec.android.client.netapiUtil.SuccessListenerUtil;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WirelessKeyFobViewModel extends ViewModel {

    public ObservableArrayList<KeyFobObj> items = new ObservableArrayList<KeyFobObj>();

    public final MutableLiveData<Boolean> empty = new MutableLiveData<>();

    /**
     * Returns null for any position at or past the end of the list, for example position 3 when 3
     * fobs are loaded.
     */
    public KeyFobObj getKeyFobObj(int position) {
        if (position < items.size()) {
            return items.get(position);
        } else return null;
    }

    /**
     * 获取keyfob列表
     */
    public void getKeyFobList(final int lockId, final OnSuccessListener listener) {
        Map<String, String> map = new HashMap<>();
        // The id is sent as its decimal string, so 1024 becomes "1024".
        map.put("lockId", String.valueOf(lockId));
        RetrofitAPIManager
                .provideClientApi()
                .getKeyFobList(map)
                .enqueue(new Callback<ListObj<KeyFobObj>>() {
                    @Override
                    public void onResponse(Call<ListObj<KeyFobObj>> call, Response<ListObj<KeyFobObj>> response) {
                        LogUtil.d("response:" + response);
                        // Only HTTP 200 responses are parsed. Any other code, such as 500, is
                        // reported as a network error.
                        if (response.code() == 200) {
                            ListObj obj = response.body();
                            // errorCode 0 means the server accepted the request. Any other value
                            // shows the server's alert and leaves items as they were.
                            if (obj.errorCode == 0) {
                                items.clear();
                                // Clearing and then adding replaces the list instead of appending
                                // to it, and a null list from the server counts as empty.
                                items.addAll(obj.getList() != null ? obj.getList() : new ArrayList());
                                // setValue must run on the main thread; Retrofit on Android
                                // delivers enqueue callbacks there.
                                empty.setValue(items.size() == 0);
                                SuccessListenerUtil.callback(listener, true);
                            } else {
                                SuccessListenerUtil.callback(listener, false);
                                CommonUtils.showLongMessage(obj.alert);
                            }
                        } else {
                            SuccessListenerUtil.callback(listener, false);
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        }
                    }

                    @Override
                    public void onFailure(Call<ListObj<KeyFobObj>> call, Throwable t) {
                        // A transport failure, such as no connection or a timeout, leaves items
                        // and empty unchanged.
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        SuccessListenerUtil.callback(listener, false);
                    }
                });
    }

    /**
     * 清空无线钥匙
     */
    public void clearKeyFob(int lockId, OnSuccessListener onSuccessListener) {
        Map<String, String> map = new HashMap<>();
        map.put("lockId", String.valueOf(lockId));
        RetrofitAPIManager
                .provideClientApi()
                .clearKeyFob(map)
                .enqueue(new Callback<ServerError>() {
                    @Override
                    public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                        if (response.code() == 200) {
                            ServerError serverError = response.body();
                            if (serverError.isSuccess()) {
                                // A successful clear shows a confirmation but does not empty
                                // items. The caller has to reload the list to reflect the change.
                                CommonUtils.showLongMessage(R.string.words_operator_success);
                                SuccessListenerUtil.callback(onSuccessListener, true);
                            } else {
                                SuccessListenerUtil.callback(onSuccessListener, false);
                                CommonUtils.showLongMessage(serverError.alert);
                            }
                        } else {
                            SuccessListenerUtil.callback(onSuccessListener, false);
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        }
                    }

                    @Override
                    public void onFailure(Call<ServerError> call, Throwable t) {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        SuccessListenerUtil.callback(onSuccessListener, false);
                    }
                });
    }

    /**
     * 删除无线钥匙
     */
    public void deleteKeyFob(int lockId, int keyId, OnSuccessListener onSuccessListener) {
        Map<String, String> map = new HashMap<>();
        map.put("lockId", String.valueOf(lockId));  //锁的ID
        map.put("keyId", String.valueOf(keyId));    //钥匙ID
        // Uses the same map and delegation as the detail model's deleteKeyFob, but takes the ids
        // directly instead of from stored objects.
        KeyFobUtil.deleteKeyFob(map, onSuccessListener);
    }

}
