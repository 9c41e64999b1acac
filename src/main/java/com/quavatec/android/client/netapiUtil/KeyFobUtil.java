/*
 * Sends key-fob update and delete requests to the server and reports each outcome to the caller's
 * listener through SuccessListenerUtil, which posts it to the main thread. Both methods forward
 * the caller's map unchanged and treat only HTTP 200 with a successful ServerError as success.
 * Neither checks connectivity first, so offline cases surface through onFailure.
 */
package com.quavatec.android.client.netapiUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.myinterface.OnSuccessListener;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KeyFobUtil {

    /**
     * On success it shows the operation-success toast and then reports true. A server rejection
     * reports false and shows the server's alert; a non-200 status or a transport failure reports
     * false with the network-error toast.
     */
    public static void updateKeyFobInfo(Map<String, String> map, OnSuccessListener onSuccessListener) {
        RetrofitAPIManager.provideClientApi()
                .updateKeyFobInfo(map)
                .enqueue(new Callback<ServerError>() {
                    @Override
                    public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                        if (response.code() == 200) {
                            ServerError e = response.body();
                            if (e.isSuccess()) {
                                CommonUtils.showLongMessage(R.string.words_operator_success);
                                SuccessListenerUtil.callback(onSuccessListener, true);
                            } else {
                                SuccessListenerUtil.callback(onSuccessListener, false);
                                CommonUtils.showLongMessage(e.alert);
                            }
                        } else {
                            SuccessListenerUtil.callback(onSuccessListener, false);
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        }
                    }

                    @Override
                    public void onFailure(Call<ServerError> call, Throwable t) {
                        // Here the toast comes before the report, the reverse of the other failure
                        // branches. Because the report is posted, the listener runs after both
                        // either way.
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        SuccessListenerUtil.callback(onSuccessListener, false);
                    }
                });
    }

    /**
     * 删除蓝牙钥匙
     */
    public static void deleteKeyFob(Map<String, String> map, OnSuccessListener onSuccessListener) {
        // Outcome handling is the same as in updateKeyFobInfo; the map is forwarded unchanged.
        RetrofitAPIManager.provideClientApi().deleteKeyFob(map).enqueue(new Callback<ServerError>() {
            @Override
            public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                if (response.code() == 200) {
                    ServerError serverError = response.body();
                    if (serverError.isSuccess()) {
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
}
