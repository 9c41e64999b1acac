/*
 * Changes settings of one electronic key on the server and copies accepted changes into the held
 * UserEkeyManager. Each helper builds a parameter map with keyId and one or two settings and
 * passes it to updateKey, which enqueues a Retrofit call. Only when the server reports success
 * does updateValue copy the same map entries onto keyInfo. setKeyInfo must be called first, since
 * every helper does nothing while keyInfo is null. Results reach the caller through
 * OnSuccessListener, with a toast for each outcome.
 */
package com.quavatec.android.client.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;

import com.brirozo.rvmvvmlib.BaseViewModel;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.model.UserEkeyManager;
import com.quavatec.android.client.myinterface.OnSuccessListener;
import com.quavatec.android.client.netapiUtil.SuccessListenerUtil;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.ResGetUtils;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KeyInfoViewModel extends BaseViewModel {
    public ObservableArrayList<String> items = new ObservableArrayList<>();

    public KeyInfoViewModel(Application application) {
        super(application);
    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    /**
     * Appends the sound_volume string array to items rather than replacing their contents.
     */
    public void initData() {
        String[] array = ResGetUtils.getStrArray(R.array.sound_volume);
        items.addAll(Arrays.asList(array));
    }
    private UserEkeyManager keyInfo;

    public UserEkeyManager getKeyInfo() {
        return keyInfo;
    }

    public void setKeyInfo(UserEkeyManager keyInfo) {
        this.keyInfo = keyInfo;
    }

    public void closeFaceAuth(final OnSuccessListener onSuccessListener) {
        if (keyInfo != null) {
            Map<String, String> map = new HashMap<>();
            map.put("keyId", String.valueOf(keyInfo.getKeyId()));
            // closeFaceAuth sends faceAuthentication 2, while updateID sends 1 together with
            // idNumber.
            map.put("faceAuthentication", String.valueOf(2));
            updateKey(map, onSuccessListener);
        }
    }
    public void updateID(final String id, final OnSuccessListener onSuccessListener) {
        if (keyInfo != null) {
            Map<String, String> map = new HashMap<>();
            map.put("keyId", String.valueOf(keyInfo.getKeyId()));
            map.put("faceAuthentication", String.valueOf(1));
            map.put("idNumber",id);
            updateKey(map, onSuccessListener);
        }
    }
    public void updateRemoteUnlock(final int isRemoteUnlock, final OnSuccessListener onSuccessListener) {
        if (keyInfo != null) {
            Map<String, String> map = new HashMap<>();
            map.put("keyId", String.valueOf(keyInfo.getKeyId()));
            map.put("isRemoteUnlock", String.valueOf(isRemoteUnlock));
            updateKey(map, onSuccessListener);
        }
    }

    /**
     * params maps server field names to string values. The same map is applied locally after
     * success, so its keys must match the ones updateValue reads.
     */
    public void updateKey(final Map<String, String> params, final OnSuccessListener onSuccessListener){
        if(!NetworkUtil.isNetConnected() && keyInfo == null){
            SuccessListenerUtil.callback(onSuccessListener,false);
            return;
        }
        RetrofitAPIManager.provideClientApi().updateKey(params).enqueue(new Callback<ServerError>() {
            @Override
            public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                LogUtil.d("response:" + response);
                // Retrofit gives a null body for non-2xx replies or unparsable content; that case
                // is reported like a network error.
                ServerError json = response.body();
                if(json == null){
                    SuccessListenerUtil.callback(onSuccessListener,false);
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    return;
                }
                if (!json.isSuccess()) {
                    SuccessListenerUtil.callback(onSuccessListener,false);
                    CommonUtils.showLongMessage(json.alert);
                    return;
                }

                //本地更新
                updateValue(params);
                SuccessListenerUtil.callback(onSuccessListener,true);
                CommonUtils.showLongMessage(R.string.words_operator_success);
            }

            @Override
            public void onFailure(Call<ServerError> call, Throwable t) {
                SuccessListenerUtil.callback(onSuccessListener,false);
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }

        });

    }
    /**
     * Copies only non-empty idNumber, isRemoteUnlock and faceAuthentication entries; other keys
     * such as keyId are ignored. Example: {keyId "5", faceAuthentication "2"} sets
     * faceAuthentication to 2 and leaves idNumber unchanged. Integer.valueOf relies on the helpers
     * putting only String.valueOf of ints in the numeric fields.
     */
    private void updateValue(Map<String, String> params) {


        if (keyInfo == null) {
            return;
        }
        if (params == null) {
            return;
        }
        if (!TextUtils.isEmpty(params.get("idNumber"))) {
            keyInfo.setIdNumber(params.get("idNumber"));
        }
        if (!TextUtils.isEmpty(params.get("isRemoteUnlock"))) {
            keyInfo.setIsRemoteUnlock(Integer.valueOf(params.get("isRemoteUnlock")));
        }
        if (!TextUtils.isEmpty(params.get("faceAuthentication"))) {
            keyInfo.setFaceAuthentication(Integer.valueOf(params.get("faceAuthentication")));
        }


    }
}
