/*
 * Asks the server whether a given key is currently valid and reports true or false to an
 * OnSuccessListener. Unlike the Retrofit-based helpers, it uses ScienerApi with a JsonCallback. It
 * reads the raw response body and parses it with GsonUtil into the Error model. An errorCode of 0
 * is the only value treated as valid. Offline checks, server-side rejections and request errors
 * all report false.
 */
package com.quavatec.android.client.netapiUtil;

import androidx.annotation.Nullable;

import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.myinterface.OnSuccessListener;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class CyclicUtil {

    public static void checkCyclicValid(VirtualKey key, OnSuccessListener onSuccessListener) {
        // When offline, false is reported without a request and without any message.
        if (!NetworkUtil.isNetConnected()) {
            SuccessListenerUtil.callback(onSuccessListener, false);
            return;
        }
        // The key must be non-null, because its id is read before the request is built.
        ScienerApi.checkValid(key.getKeyId()).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object cachedData, Request request, @Nullable Response response) throws IOException, JSONException {
                // The body is read once as a string and mapped onto the Error model, and only its
                // errorCode and alert are used.
                com.quavatec.android.client.model.Error error = GsonUtil.toObject(response.body().string(), com.quavatec.android.client.model.Error.class);
                if (error.errorCode == 0) {
                    SuccessListenerUtil.callback(onSuccessListener, true);
                } else {
                    // For a non-zero errorCode, the server's alert is shown before false is
                    // delivered.
                    CommonUtils.showLongMessage(error.alert);
                    SuccessListenerUtil.callback(onSuccessListener, false);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // JsonCallback's own error handling runs first, then false is reported and the
                // generic network error is shown.
                super.onError(isFromCache, call, response, e);
                SuccessListenerUtil.callback(onSuccessListener, false);
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }
}
