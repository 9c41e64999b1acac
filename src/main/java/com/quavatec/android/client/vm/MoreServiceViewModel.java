/*
 * Fetches the list of extra services from the server and exposes it as bound items plus an empty
 * flag. getMoreService enqueues one Retrofit call. On success it replaces items, sets empty and
 * reports true. Otherwise it shows the server alert or a generic network message and reports
 * false.
 */
package com.quavatec.android.client.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import com.brirozo.rvmvvmlib.BaseViewModel;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.ListObj;
import com.quavatec.android.client.model.MoreServiceObj;
import com.quavatec.android.client.myinterface.OnSuccessListener;
import com.quavatec.android.client.netapiUtil.SuccessListenerUtil;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreServiceViewModel extends BaseViewModel {
    public ObservableArrayList<MoreServiceObj> items = new ObservableArrayList<>();
    /**
     * Set only after a successful fetch and stays null until then.
     */
    public final MutableLiveData<Boolean> empty = new MutableLiveData<>();
    public MoreServiceViewModel(@NonNull Application application) {
        super(application);

    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    public void getMoreService(final OnSuccessListener onSuccessListener){
        RetrofitAPIManager.provideClientApi().getMoreService().enqueue(new Callback<ListObj<MoreServiceObj>>() {
            @Override
            public void onResponse(Call<ListObj<MoreServiceObj>> call, Response<ListObj<MoreServiceObj>> response) {
                ListObj<MoreServiceObj> obj = response.body();
                // A missing body or a missing list counts as a network error, whatever the success
                // flag says.
                if (obj != null && obj.getList() != null) {
                    if (obj.isSuccess()) {
                        // Clearing first makes a repeated call replace the entries instead of
                        // adding duplicates.
                        items.clear();
                        items.addAll(obj.getList());
                        empty.setValue(items.size()==0? true:false);
                        SuccessListenerUtil.callback(onSuccessListener,true);
                    } else {
                        CommonUtils.showLongMessage(obj.alert);
                        SuccessListenerUtil.callback(onSuccessListener,false);
                    }
                }else{
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    SuccessListenerUtil.callback(onSuccessListener,false);
                }
            }

            @Override
            public void onFailure(Call<ListObj<MoreServiceObj>> call, Throwable t) {
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                SuccessListenerUtil.callback(onSuccessListener,false);
            }
        });


    }
}
