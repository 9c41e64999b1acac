/*
 * Loads purchasable packages from the server into an observable list and tracks which single
 * package is selected, so that its price can be shown. getFacePackageList replaces the list and
 * preselects its first entry. setNewCheckedItem moves the selection by clearing the old item's
 * checked flag, and getTotalFee reads the price of the current selection.
 */
package com.quavatec.android.client.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.brirozo.rvmvvmlib.BaseViewModel;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.ListObj;
import com.quavatec.android.client.model.PurchasePackageObj;
import com.quavatec.android.client.myinterface.OnSuccessListener;
import com.quavatec.android.client.netapiUtil.SuccessListenerUtil;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseViewModel extends BaseViewModel {
    public ObservableArrayList<PurchasePackageObj> items = new ObservableArrayList<>();

    public PurchaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Currently selected package, or null before any selection; its checked flag is kept true
     * while it is selected.
     */
    private PurchasePackageObj checkedItem;

    public PurchasePackageObj getCheckedItem() {
        return checkedItem;
    }


    /**
     * The new item must not be null, since it is marked checked without a check. Selecting the
     * already checked item leaves it checked instead of toggling it off.
     */
    public void setNewCheckedItem(PurchasePackageObj newCheckedItem) {
        if(checkedItem!=null&&checkedItem!=newCheckedItem){
            checkedItem.setChecked(false);
        }

        checkedItem=newCheckedItem;
        checkedItem.setChecked(true);
    }

    /**
     * Price of the selected package, or 0.0 when none is selected.
     */
    public double getTotalFee(){
        return checkedItem!=null?checkedItem.getPrice():0.0;
    }


    /**
     * Requests the packages with type 3; only an HTTP 200 with a body and a non-null list counts
     * as success. An empty list still succeeds and clears items, but leaves the previous selection
     * in place.
     */
    public void getFacePackageList(final OnSuccessListener onSuccessListener){
        Map<String, String> params = new HashMap<>(1);
        params.put("type", String.valueOf(3));
        RetrofitAPIManager.provideClientApi()
                .getPackageList(params)
                .enqueue(new Callback<ListObj<PurchasePackageObj>>() {
                    @Override
                    public void onResponse(Call<ListObj<PurchasePackageObj>> call, Response<ListObj<PurchasePackageObj>> response) {
                        ListObj<PurchasePackageObj> result=response.body();
                        if(result!=null&&response.code() == 200){
                            List<PurchasePackageObj> list=result.getList();
                            if(list!=null){
                                if(list.size()>0){
                                    checkedItem=list.get(0);
                                    checkedItem.setChecked(true);
                                }
                                items.clear();
                                items.addAll(list);
                                SuccessListenerUtil.callback(onSuccessListener,true);
                            }else{
                                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                                SuccessListenerUtil.callback(onSuccessListener,false);
                            }

                        }else{
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                            SuccessListenerUtil.callback(onSuccessListener,false);
                        }
                    }

                    @Override
                    public void onFailure(Call<ListObj<PurchasePackageObj>> call, Throwable t) {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        SuccessListenerUtil.callback(onSuccessListener,false);
                    }
                });
    }



    @Override
    public void loadData(boolean isRefresh) {
    }
}
