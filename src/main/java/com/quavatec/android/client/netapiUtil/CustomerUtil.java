/*
 * Fetches the customer record from the client API through an asynchronous Retrofit call and hands
 * the result to an OnResultListener. The listener gets the parsed body only when the HTTP status
 * is 200 and the body reports success. Every other outcome delivers null, and most of them also
 * show a long message to the user. Results always pass through SuccessListenerUtil.callback rather
 * than calling the listener directly.
 */
package com.quavatec.android.client.netapiUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.CustomerInfoObj;
import com.quavatec.android.client.myinterface.OnResultListener;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerUtil {


    public static void getLockFaceAuthTimes(OnResultListener<CustomerInfoObj> onResultListener) {
        // When offline, null is reported at once, no request is sent and no message is shown.
        if (!NetworkUtil.isNetConnected()) {
            SuccessListenerUtil.callback(onResultListener, null);
            return;
        }
        RetrofitAPIManager.provideClientApi().getCustomerInfo().enqueue(new Callback<CustomerInfoObj>() {
            @Override
            public void onResponse(Call<CustomerInfoObj> call, Response<CustomerInfoObj> response) {
                // Only status 200 is accepted; any other code, such as 401 or 500, delivers null
                // with the generic network error.
                if (response.code() == 200) {
                    CustomerInfoObj faceAuthInfo = response.body();
                    // A 200 response can still fail: a missing body or isSuccess false also
                    // delivers null.
                    if (faceAuthInfo != null && faceAuthInfo.isSuccess()) {
                        SuccessListenerUtil.callback(onResultListener, faceAuthInfo);
                    } else {
                        SuccessListenerUtil.callback(onResultListener, null);
                        // The server's own alert text is shown when a body was parsed; without a
                        // body the generic network error is used.
                        if (faceAuthInfo != null) {
                            CommonUtils.showLongMessage(faceAuthInfo.alert);
                        } else {
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        }
                    }
                } else {
                    SuccessListenerUtil.callback(onResultListener, null);
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            }

            @Override
            public void onFailure(Call<CustomerInfoObj> call, Throwable throwable) {
                // A transport failure means no response arrived at all, so only the generic error
                // can be shown.
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                SuccessListenerUtil.callback(onResultListener, null);
            }
        });
    }


}
