package com.quavatec.android.client.callback;

import androidx.annotation.Nullable;

import com.lzy.okhttputils.callback.AbsCallback;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Callback of the app's HTTP requests. With a class given, the reply is also parsed into it; the
 * body itself stays readable, since most callers read it in onResponse.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Class<T> clazz;

    public JsonCallback() {
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        if (clazz == null || response == null || response.body() == null) {
            return null;
        }
        // peek, so that onResponse can still read the whole body
        ResponseBody copy = response.peekBody(Long.MAX_VALUE);
        String json = copy.string();
        if (clazz == String.class) {
            return clazz.cast(json);
        }
        try {
            return GsonUtil.toObject(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Logs the failure; the callers tell the user.
     */
    @Override
    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
        super.onError(isFromCache, call, response, e);
        LogUtil.d("request failed: " + (call != null ? call.request().url() : "") + " "
                + (response != null ? response.code() : "") + " " + e, true);
    }
}
