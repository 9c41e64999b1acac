/*
 * Loads the wireless keyboards of the lock held by an owning activity into a bindable list. It
 * reads the activity's mDoorkey and its progress dialog pd, shows the dialog while the request
 * runs and cancels it on either outcome. There is no listener: results appear only through items,
 * empty and on-screen messages.
 */
package com.quavatec.android.client.vm;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.WirelessKeyboardListActivity;
import com.quavatec.android.client.model.WirelessKeyboardListObj;
import com.quavatec.android.client.model.WirelessKeyboardObj;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WirelessKeyboardListViewModel {

    private WirelessKeyboardListActivity activity;

    /**
     * The activity supplies both the lock key and the progress dialog used by loadData, so it must
     * not be null.
     */
    public WirelessKeyboardListViewModel(WirelessKeyboardListActivity wirelessKeyboardListActivity) {
        activity = wirelessKeyboardListActivity;
    }

    public WirelessKeyboardListObj listObj;

    public ObservableArrayList<WirelessKeyboardObj> items = new ObservableArrayList<WirelessKeyboardObj>();

    public final MutableLiveData<Boolean> empty = new MutableLiveData<>();


    public void loadData() {
        // When there is no network or no key, nothing happens at all: no request, no dialog and no
        // message.
        if (NetworkUtil.isNetConnected() && activity.mDoorkey != null) {
            Call<WirelessKeyboardListObj> call = RetrofitAPIManager
                    .provideClientApi()
                    .wirelessKeyboardList(activity.mDoorkey.getLockId());
            // The dialog is shown before enqueue so that both callbacks below can cancel it.
            activity.pd.show();
            call.enqueue(new Callback<WirelessKeyboardListObj>() {
                @Override
                public void onResponse(Call<WirelessKeyboardListObj> call, Response<WirelessKeyboardListObj> response) {
                    activity.pd.cancel();
                    LogUtil.d("response:" + response);
                    if (response.code() == 200) {
                        // The latest response is kept in the public listObj field even when its
                        // errorCode reports a failure.
                        listObj = response.body();
                        if (listObj.errorCode == 0) {
                            // Clearing before adding replaces the earlier results rather than
                            // appending to them.
                            items.clear();
                            items.addAll(listObj.getList());
                            empty.setValue(items.size() == 0);
                        } else {
                            //如果请求失败，则显示
                            CommonUtils.showLongMessage(listObj.alert);
                        }
                    } else {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                }

                @Override
                public void onFailure(Call<WirelessKeyboardListObj> call, Throwable t) {
                    activity.pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        }
    }
}
