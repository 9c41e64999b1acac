/*
 * Asks the server to create a hotel with the given name and reports the result through the
 * listener. On success, it stores any returned hotel info with SPUtils under the key hotel_info,
 * shows a success message and reports true. A null body or an unsuccessful body reports false
 * after showing a message.
 */
package com.quavatec.android.client.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.brirozo.rvmvvmlib.BaseViewModel;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.HotelInfoObj;
import com.quavatec.android.client.myinterface.OnSuccessListener;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.SPUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TurnOnCardIssueViewModel extends BaseViewModel {


    public TurnOnCardIssueViewModel(@NonNull Application application) {
        super(application);

    }

    public void createHotel(String hotelName, OnSuccessListener onSuccessListener) {
        RetrofitAPIManager.provideClientApi()
                .createHotel(hotelName)
                .enqueue(new Callback<HotelInfoObj>() {
                    @Override
                    public void onResponse(Call<HotelInfoObj> call, Response<HotelInfoObj> response) {
                        // A null body, for example from an error status, is shown as a network
                        // error.
                        HotelInfoObj infoObj = response.body();
                        if (infoObj == null) {
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                            RetrofitAPIManager.successCallback(onSuccessListener, false);
                            return;
                        }
                        if (!infoObj.isSuccess()) {
                            CommonUtils.showLongMessage(infoObj.alert);
                            RetrofitAPIManager.successCallback(onSuccessListener, false);
                            return;
                        }
                        // A successful response without hotelInfo still reports success but stores
                        // nothing, so any value saved earlier under hotel_info stays.
                        if (infoObj.hotelInfo != null) {
                            SPUtils.put("hotel_info", infoObj.hotelInfo);
                        }
                        CommonUtils.showLongMessage(R.string.words_operator_success);
                        RetrofitAPIManager.successCallback(onSuccessListener, true);
                    }

                    @Override
                    public void onFailure(Call<HotelInfoObj> call, Throwable t) {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        RetrofitAPIManager.successCallback(onSuccessListener, false);
                    }
                });
    }

    /**
     * No-op: the request is started by createHotel only.
     */
    @Override
    public void loadData(boolean refresh) {

    }
}
