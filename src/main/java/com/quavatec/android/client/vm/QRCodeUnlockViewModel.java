/*
 * Loads one page of QR codes for the chosen key's lock from the server into the paging list,
 * optionally filtered by a search string. The key must be set and the network connected before
 * loadData sends anything. The loading indicator is driven only for the first page.
 */
package com.quavatec.android.client.vm;

import android.text.TextUtils;

import com.brirozo.rvmvvmlib.BasePagingViewModel;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.ListObj;
import com.quavatec.android.client.model.QRCodeObj;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRCodeUnlockViewModel extends BasePagingViewModel<QRCodeObj> {
    private String searchStr;

    public String getSearchStr() {
        return searchStr;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    private VirtualKey key;

    public VirtualKey getKey() {
        return key;
    }

    public void setKey(VirtualKey key) {
        this.key = key;
    }


    /**
     * Converts the start offset into a 1-based page number; for example, startIndex 20 with
     * pageSize 10 requests page 3.
     */
    public void loadData(int startIndex, int pageSize) {
        if(startIndex==0){
            dataLoading.set(true);
        }

        // With no network or no key, the request is skipped and the indicator cleared, leaving
        // items and the empty flag unchanged.
        if (!NetworkUtil.isNetConnected()||key==null) {
           dataLoading.set(false);
            return;
        }

        int pageNo = (startIndex / pageSize) + 1;
        Map<String, String> params = new HashMap<>();
        params.put("lockId", String.valueOf(key.getLockId()));
        // A null or empty search string sends no searchStr parameter, so the request carries no
        // filter.
        if (!TextUtils.isEmpty(searchStr)) {
            params.put("searchStr", searchStr);
        }

        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));

        RetrofitAPIManager.provideClientApi()
                .getQRCodeList(params)
                .enqueue(new Callback<ListObj<QRCodeObj>>() {
                    @Override
                    public void onResponse(Call<ListObj<QRCodeObj>> call, Response<ListObj<QRCodeObj>> response) {
                        if(startIndex==0){
                            dataLoading.set(false);
                        }
                        ListObj<QRCodeObj> listObj=response.body();
                        if(listObj!=null){
                            if(listObj.isSuccess()){
                                // A successful body replaces the whole list with this page's
                                // items, and a null list becomes empty. An unsuccessful body keeps
                                // the old items.
                                items.clear();
                                items.addAll(listObj.getList()!=null?listObj.getList():new ArrayList<>());
                            }
                        }


                        // Updated after every response, even one without a body, but not on
                        // failure, where only a message is shown.
                        empty.setValue(items.isEmpty());
                    }

                    @Override
                    public void onFailure(Call<ListObj<QRCodeObj>> call, Throwable t) {
                        if(startIndex==0){
                            dataLoading.set(false);
                        }

                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                });

    }



    public boolean isSearch() {
       return !TextUtils.isEmpty(searchStr);
    }
}
