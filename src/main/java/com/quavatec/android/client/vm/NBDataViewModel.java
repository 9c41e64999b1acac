/*
 * Downloads data from the server as a raw string and stores the JSON array under its "list" key in
 * the application cache. getNBData is static and keeps no state; it reports true only after the
 * array has been stored.
 */
package com.quavatec.android.client.vm;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.myinterface.OnSuccessListener;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.ttlock.bl.sdk.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NBDataViewModel {
    public static void getNBData(final OnSuccessListener onSuccessListener) {

        RetrofitAPIManager.provideClientApiString().getNBData().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String json = response.body();

                LogUtil.d("response:" + response);
                LogUtil.d("json:" + json);
                // This is a plain substring test. A body that mentions "list" but has no top-level
                // "list" array reaches getJSONArray, which throws JSONException and reports false;
                // for example {"alert":"no list"} fails this way.
                if (json != null && json.contains("list")) {
                    try {
                        json = new JSONObject(json).getJSONArray("list").toString();
                        LogUtil.d("json:" + json);
                        // Stores the array's JSON text, such as "[{...}]", not the whole response.
                        MyApplication.appCache.setNBData(json);
                        if (onSuccessListener != null)
                            onSuccessListener.onSuccess(true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (onSuccessListener != null)
                            onSuccessListener.onSuccess(false);
                    }
                } else if (onSuccessListener != null) {
                    onSuccessListener.onSuccess(false);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtil.d("call:" + call);
                // A null listener is allowed; every path checks it before calling.
                if (onSuccessListener != null)
                    onSuccessListener.onSuccess(false);
            }
        });
    }
}
