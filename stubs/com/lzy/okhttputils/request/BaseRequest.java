// Stands in for com.lzy.okhttputils.request.BaseRequest: url, params, headers and tag of a request, sent through okhttp3.
package com.lzy.okhttputils.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;
import com.lzy.okhttputils.model.HttpHeaders;
import com.lzy.okhttputils.model.HttpParams;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class BaseRequest<R extends BaseRequest> {

    private static final String TAG = "OkHttpUtils";
    private static String userAgent;

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    protected Object tag;

    protected BaseRequest(String url) {
        this.url = url;
    }

    /** The User-Agent header sent with every later request. */
    public static void setUserAgent(String agent) {
        userAgent = agent;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.urlParamsMap.putAll(params.urlParamsMap);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        this.headers.headersMap.putAll(headers.headersMap);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    protected abstract Request buildRequest();

    /** A builder holding the url, headers and tag. */
    protected Request.Builder requestBuilder() {
        Headers.Builder h = new Headers.Builder();
        if (userAgent != null) {
            h.set("User-Agent", userAgent);
        }
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            h.addUnsafeNonAscii(entry.getKey(), entry.getValue());
        }
        return new Request.Builder().url(url).headers(h.build()).tag(tag);
    }

    /** Sends the request; the callback's steps run as AbsCallback describes. */
    public <T> void execute(final AbsCallback<T> callback) {
        // Nothing is read from or written to a cache, so every callback step gets isFromCache
        // false; the library's cache modes, which can deliver an answer from the cache, are not
        // imitated here.
        final Handler main = OkHttpUtils.getInstance().getDelivery();
        runOnMain(main, () -> callback.onBefore(this));
        final Request request;
        try {
            request = buildRequest();
        } catch (RuntimeException e) {
            // a bad url or header: nothing was sent
            Log.e(TAG, "cannot build request for " + url, e);
            runOnMain(main, () -> {
                callback.onError(false, null, null, e);
                callback.onAfter(false, null, null, null, e);
            });
            return;
        }
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(main, callback, call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                byte[] bytes;
                MediaType type = response.body() == null ? null : response.body().contentType();
                try (ResponseBody body = response.body()) {
                    bytes = body == null ? new byte[0] : body.bytes();
                } catch (IOException e) {
                    deliverError(main, callback, call, null, e);
                    return;
                }
                if (!response.isSuccessful()) {
                    deliverError(main, callback, call, copy(response, type, bytes),
                            new IOException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                final T t;
                try {
                    t = callback.parseNetworkResponse(copy(response, type, bytes));
                } catch (Exception e) {
                    deliverError(main, callback, call, copy(response, type, bytes), e);
                    return;
                }
                main.post(() -> {
                    if (call.isCanceled()) {
                        return;
                    }
                    try {
                        callback.onResponse(false, t, request, copy(response, type, bytes));
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception e) {
                        Log.e(TAG, "onResponse failed for " + url, e);
                        callback.onError(false, call, copy(response, type, bytes), e);
                        callback.onAfter(false, t, call, copy(response, type, bytes), e);
                        return;
                    }
                    callback.onAfter(false, t, call, copy(response, type, bytes), null);
                });
            }
        });
    }

    private static <T> void deliverError(Handler main, AbsCallback<T> callback, Call call, Response response, Exception e) {
        main.post(() -> {
            if (call.isCanceled()) {
                return;
            }
            callback.onError(false, call, response, e);
            callback.onAfter(false, null, call, response, e);
        });
    }

    /** The response with a fresh body holding the bytes read, so that every step can read it. */
    private static Response copy(Response response, MediaType type, byte[] bytes) {
        return response.newBuilder().body(ResponseBody.create(type, bytes)).build();
    }

    private static void runOnMain(Handler main, Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            main.post(r);
        }
    }
}
