// Stands in for com.lzy.okhttputils.callback.AbsCallback: the steps of a request that a caller's callback overrides.
package com.lzy.okhttputils.callback;

import androidx.annotation.Nullable;

import com.lzy.okhttputils.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Order of calls: onBefore (main looper, before the request is sent), parseNetworkResponse (the
 * network thread, on a 2xx answer), then on the main looper onResponse or onError, and onAfter last.
 * Each step that receives a Response gets its own copy of the body, so each can read it whole.
 */
public abstract class AbsCallback<T> {

    public void onBefore(BaseRequest request) {
    }

    /** Turns the answer into the value handed to onResponse; runs off the main looper. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    /** A checked exception thrown here is passed on to onError. */
    public abstract void onResponse(boolean isFromCache, T t, Request request, @Nullable Response response) throws Exception;

    /** The request failed: no answer (response null), an answer that is not 2xx, or a parse failure. */
    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
    }

    public void onAfter(boolean isFromCache, @Nullable T t, Call call, @Nullable Response response, @Nullable Exception e) {
    }
}
