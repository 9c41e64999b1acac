/*
 * Loads the plug list from the server into the bound items list, and tracks how many plugs are
 * checked for the transfer screen. checkedNum is public, so callers adjust it for single
 * selections, while setAllCheckStatus sets every plug and the count together. The last response is
 * kept in transferGatewayObj, and updateGatewayObj copies the count into it. loadData runs only
 * when a network is connected and shows the activity's progress dialog around the request.
 */
package com.quavatec.android.client.vm;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.TransferGatewayActivity;
import com.quavatec.android.client.model.Plug;
import com.quavatec.android.client.model.TransferGatewayObj;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferGatewayListViewModel {
    //rvbinding 绑定的字段值
    public ObservableArrayList<Plug> items = new ObservableArrayList<>();


    public final MutableLiveData<Boolean> empty = new MutableLiveData<>();


    private TransferGatewayActivity activity;
    public TransferGatewayObj transferGatewayObj;
    public int checkedNum;

    public TransferGatewayListViewModel(TransferGatewayActivity activity) {
        this.activity = activity;

    }

    /**
     * Compares the tracked count with the list size, so an empty list with a count of 0 counts as
     * all checked.
     */
    public boolean isAllChecked() {
        return checkedNum == items.size();
    }

    /**
     * Updates each plug's checked field and sets the count to the full size or 0 to match.
     */
    public void setAllCheckStatus(boolean check) {
        for (Plug plug : items) {
            plug.checked = check;
        }
        if (check) {
            checkedNum = items.size();
        } else {
            checkedNum = 0;
        }
    }

    /**
     * Does nothing until a response has been stored by loadData.
     */
    public void  updateGatewayObj() {
        if (transferGatewayObj != null && items != null) {
            transferGatewayObj.checkedNum = checkedNum;
        }
    }

    public void loadData() {

        if (NetworkUtil.isNetConnected()) {
            // The call is built with the fixed arguments 1 and 10000.
            Call<TransferGatewayObj> call = RetrofitAPIManager.provideClientApi().plugList(1, 10000);
            activity.pd.show();
            call.enqueue(new Callback<TransferGatewayObj>() {
                @Override
                public void onResponse(Call<TransferGatewayObj> call, Response<TransferGatewayObj> response) {
                    // On a response, the dialog is dismissed through delayDismissLoadingDialog; on
                    // a failure it is cancelled immediately.
                    activity.delayDismissLoadingDialog();
                    LogUtil.d("response:" + response);
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        // errorCode 0 means success and replaces items. Any other code shows the
                        // server's alert and leaves items and the empty flag as they were.
                        transferGatewayObj = response.body();
                        if (transferGatewayObj.errorCode == 0) {
                            items.clear();
                            items.addAll(transferGatewayObj.getList());
                            empty.setValue(items.isEmpty());
                        } else {
                            CommonUtils.showLongMessage(transferGatewayObj.alert);
                        }

                    } else {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }

                }

                @Override
                public void onFailure(Call<TransferGatewayObj> call, Throwable t) {
                    activity.pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        }
    }

}
