/*
 * Loads one page of service records of type 3 and replaces the observable items with it, setting
 * the empty flag whenever a successful page arrives.
 */
package com.quavatec.android.client.vm;

import androidx.annotation.NonNull;

import com.brirozo.rvmvvmlib.BasePagingViewModel;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.ListObj;
import com.quavatec.android.client.model.OrderRecordObj;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 人脸认证购买记录
 */
public class FaceAuthPurchaseRecordViewModel extends BasePagingViewModel<OrderRecordObj> {

    @Override
    public void loadData(final int start, int length) {

        // Set before the connectivity check and cleared at once when offline, so an offline call
        // does not leave the flag set.
        if (start == 0) {
            dataLoading.set(true);
        }

        if (!NetworkUtil.isNetConnected()) {
            dataLoading.set(false);
            return;
        }

        // 1-based page number, e.g. start 30 with length 15 gives page 3.
        int pageNum = start / length + 1;

        Map<String, String> map = new HashMap<>();
        // The record type is sent as the fixed value 3 on every page request.
        map.put("type", "3");
        map.put("pageNo", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(length));
        RetrofitAPIManager.provideClientApi().serviceRecordList(map)
                .enqueue(new Callback<ListObj<OrderRecordObj>>() {
                    @Override
                    public void onResponse(@NonNull Call<ListObj<OrderRecordObj>> call, @NonNull Response<ListObj<OrderRecordObj>> response) {

                        if (start == 0) {
                            dataLoading.set(false);
                        }

                        ListObj<OrderRecordObj> listObj = response.body();

                        // A null or unsuccessful body leaves items unchanged and shows no message,
                        // whereas onFailure shows a network error.
                        if (listObj == null || !listObj.isSuccess()) {
                            return;
                        }

                        items.clear();
                        // A successful body without a list clears the items, and the empty flag
                        // then becomes true.
                        items.addAll(listObj.getList() != null ? listObj.getList() : new ArrayList<OrderRecordObj>());
                        empty.setValue(items.isEmpty());

                    }

                    @Override
                    public void onFailure(@NonNull Call<ListObj<OrderRecordObj>> call, @NonNull Throwable t) {
                        if (start == 0) {
                            dataLoading.set(false);
                        }
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                });
    }

}
