/*
 * Loads one page from the expire-user request through a JSON callback, parses the body with Gson,
 * and replaces the items with it when errorCode is 0.
 */
package com.quavatec.android.client.vm;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.brirozo.rvmvvmlib.BasePagingViewModel;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.model.DueKeyObj;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class DueKeyViewModel extends BasePagingViewModel<DueKeyObj.ListBean> {

    @Override
    public void loadData(final int start, int length) {

        if (!NetworkUtil.isNetConnected()) {
            return;
        }

        // Only the first page sets the loading flag; an offline call has already returned, so the
        // flag is not left set.
        if (start == 0) {
            dataLoading.set(true);
        }
        // 1-based page number, e.g. start 10 with length 10 gives page 2.
        int pageNum = (start / length) + 1;
        ScienerApi.getExpireUser(pageNum, length).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object any, Request request, @Nullable Response response) throws IOException, JSONException {

                // The response body can be read only once, so it is read into a string here and
                // reused for logging and parsing.
                String json = response.body().string();
                LogUtil.d("json:" + json, true);

                if (start == 0) {
                    dataLoading.set(false);
                }

                DueKeyObj obj = GsonUtil.toObject(json, new TypeToken<DueKeyObj>() {
                });

                // errorCode 0 replaces items with this page; any other code shows the server's
                // alert and leaves items as they are.
                if (obj.errorCode == 0) {
                    items.clear();
                    items.addAll(obj.getList());
                    if (start == 0) {
                        empty.setValue(items.isEmpty());
                    }
                } else {
                    CommonUtils.showLongMessage(obj.alert);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // The base error handling runs first, and then the loading flag is cleared for the
                // first page.
                super.onError(isFromCache, call, response, e);
                if (start == 0) {
                    dataLoading.set(false);
                }
            }
        });
    }
}
