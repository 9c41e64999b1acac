/*
 * Sends user-setting changes to the server and reports the outcome to a listener through
 * SuccessListenerUtil on the main thread.
 */
package com.quavatec.android.client.netapiUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.myinterface.OnSuccessListener;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 更新用户的信息
 *
 */

public class UpdateUserInfoUtil {

    /**
     * Puts the frequency under faceAuthFrequence as a decimal string, so 3 becomes "3", and then
     * reuses the general update.
     */
    public static void updateFaceAuthFrequency(int frequency, OnSuccessListener onSuccessListener) {
        Map<String, String> map = new HashMap<>();
        map.put("faceAuthFrequence", String.valueOf(frequency));
        updateUserInfo(map, onSuccessListener);
    }

    /**
     * Offline, it reports false at once. Success means errorCode 0 in a 200 reply; a server
     * rejection shows the server's alert and reports false.
     */
    public static void updateUserInfo(Map<String, String> map, OnSuccessListener onSuccessListener) {
        if (!NetworkUtil.isNetConnected()) {
            SuccessListenerUtil.callback(onSuccessListener, false);
            return;
        }
        RetrofitAPIManager.provideClientApi()
                .updateUserInfo(map)
                .enqueue(new Callback<ServerError>() {
                    @Override
                    public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                        if (response.code() == 200) {
                            ServerError error = response.body();
                            if (error.errorCode == 0) {
                                CommonUtils.showLongMessage(R.string.words_operator_success);
                                SuccessListenerUtil.callback(onSuccessListener, true);
                            } else {
                                CommonUtils.showLongMessage(error.alert);
                                SuccessListenerUtil.callback(onSuccessListener, false);
                            }
                        } else {
                            // A non-200 status reports false with no toast, while a transport
                            // failure also shows the network-error toast.
                            SuccessListenerUtil.callback(onSuccessListener, false);
                        }
                    }

                    @Override
                    public void onFailure(Call<ServerError> call, Throwable t) {
                        SuccessListenerUtil.callback(onSuccessListener, false);
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                });
    }


}
