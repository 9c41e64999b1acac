/*
 * Loads the current user's plug list from the server page by page and publishes it to the paging
 * base class's observable state. loadData turns an item offset into a 1-based page index and sends
 * the request. Its callback parses the JSON body into a ListObj of Plug, then either replaces
 * items or shows the server's alert. Only the first page (start 0) drives the dataLoading flag and
 * the empty flag, so later pages load without changing either.
 */
package com.quavatec.android.client.vm;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.brirozo.rvmvvmlib.BasePagingViewModel;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.model.ListObj;
import com.quavatec.android.client.model.Plug;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class GatewayListViewModel extends BasePagingViewModel<Plug> {


    /**
     * start is an item offset, not a page number. Nothing is sent and no flag changes when there
     * is no network connection.
     */
    public void loadData(final int start, int pageSize) {
        if (NetworkUtil.isNetConnected()) {
            if (start == 0) {
                dataLoading.set(true);
            }
            // Offsets map to 1-based pages: start 20 with pageSize 10 gives page 3, and start 0
            // gives page 1. Integer division drops any remainder, so start 25 also gives page 3.
            int pageIndex = start / pageSize + 1;
            ScienerApi.getPlugList(MyApplication.appCache.getUserId(), pageIndex, pageSize)
                    .execute(new JsonCallback() {
                        @Override
                        public void onResponse(boolean success, Object object, Request request, @Nullable Response response) throws IOException, JSONException {
                            if (start == 0) {
                                dataLoading.set(false);
                            }
                            // The anonymous TypeToken subclass keeps the full generic type
                            // ListObj<Plug> so the body is parsed into Plug entries rather than
                            // untyped maps.
                            ListObj<Plug> obj = GsonUtil.toObject(response.body().string(), new TypeToken<ListObj<Plug>>() {

                            });
                            if (obj != null) {
                                if (obj.errorCode == 0) {
                                    items.clear();
                                    items.addAll(obj.list);
                                    if (start == 0) {
                                        empty.setValue(items.isEmpty());
                                    }
                                } else {
                                    CommonUtils.showLongMessage(obj.alert);
                                }
                            }


                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                            // The loading flag is also cleared on error, so a failed first-page
                            // request does not leave it set.
                            super.onError(isFromCache, call, response, e);
                            if (start == 0) {
                                dataLoading.set(false);
                            }
                        }
                    });

        }

    }
}
