/*
 * Pages a list of hotel locks into the observable items, loads hotel info into hotelInfoObj, and
 * sends requests that set hotel mode or delete the hotel. The name and download URL getters read
 * hotelInfoObj and return null until getHotelData has stored a body with those fields filled. Each
 * single-shot request reports once through the listener, with true only when the body is present
 * and reports success. Otherwise it shows the server's alert, or a network-error message when
 * there is no body or the call fails.
 */
package com.quavatec.android.client.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brirozo.rvmvvmlib.ObserverBasePagingViewModel;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.HotelInfoObj;
import com.quavatec.android.client.model.HotelLock;
import com.quavatec.android.client.model.ListObj;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.myinterface.OnSuccessListener;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardIssueViewModel extends ObserverBasePagingViewModel<HotelLock> {

    /**
     * Last body from getHotelData, replaced on every response, including failed responses and null
     * bodies; the getters below read it.
     */
    public HotelInfoObj hotelInfoObj;

    public CardIssueViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * No connectivity check is made here, so offline failures arrive through onFailure with the
     * network-error message.
     */
    @Override
    public void loadData(final int start, int length) {


        if (start == 0) {
            dataLoading.set(true);
        }

        // 1-based page number from the item offset: start 0 with length 20 is page 1, and start 20
        // is page 2.
        int pageNo = start / length + 1;
        RetrofitAPIManager.provideClientApi().getHotelLockList(pageNo, length).enqueue(new Callback<ListObj<HotelLock>>() {
            @Override
            public void onResponse(@NonNull Call<ListObj<HotelLock>> call, @NonNull Response<ListObj<HotelLock>> response) {

                if (start == 0) {
                    dataLoading.set(false);
                }

                ListObj<HotelLock> listObj = response.body();
                // A null body, as Retrofit gives for a non-2xx status, is shown as a network error
                // and leaves items as they were.
                if (listObj == null) {
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                } else if (!listObj.isSuccess()) {
                    CommonUtils.showLongMessage(listObj.alert);
                } else {

                    // A successful body with no list leaves items and the empty flag unchanged;
                    // otherwise items become this page and empty is updated on every page, not
                    // only the first.
                    if (listObj.list != null) {
                        items.clear();
                        items.addAll(listObj.list);
                        empty.setValue(items.size() == 0);
                    }

                    LogUtil.d("tag", "size:" + items.size());

                }

            }

            @Override
            public void onFailure(@NonNull Call<ListObj<HotelLock>> call, @NonNull Throwable t) {
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                if (start == 0) {
                    dataLoading.set(false);
                }
            }
        });

    }

    /**
     * Stores the body in hotelInfoObj before any check, so the getters reflect this response even
     * when it failed.
     */
    public void getHotelData(final OnSuccessListener listener) {
        RetrofitAPIManager.provideClientApi().getHotelData().enqueue(new Callback<HotelInfoObj>() {
            @Override
            public void onResponse(@NonNull Call<HotelInfoObj> call, @NonNull Response<HotelInfoObj> response) {
                hotelInfoObj = response.body();
                if (hotelInfoObj == null) {
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    RetrofitAPIManager.successCallback(listener, false);
                } else if (!hotelInfoObj.isSuccess()) {
                    CommonUtils.showLongMessage(hotelInfoObj.alert);
                    RetrofitAPIManager.successCallback(listener, false);
                } else {
                    RetrofitAPIManager.successCallback(listener, true);
                }
            }

            @Override
            public void onFailure(@NonNull Call<HotelInfoObj> call, @NonNull Throwable t) {
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                RetrofitAPIManager.successCallback(listener, false);
            }
        });
    }

    /**
     * The mode argument is fixed at 1 and only the hotel id varies.
     */
    public void turnOnHotelMode(int hotelId, final OnSuccessListener listener) {
        RetrofitAPIManager.provideClientApi().setHotelMode(hotelId, 1)
                .enqueue(new Callback<ServerError>() {
                    @Override
                    public void onResponse(@NonNull Call<ServerError> call, @NonNull Response<ServerError> response) {

                        ServerError error = response.body();
                        if (error == null) {
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                            RetrofitAPIManager.successCallback(listener, false);
                        } else if (!error.isSuccess()) {
                            CommonUtils.showLongMessage(error.alert);
                            RetrofitAPIManager.successCallback(listener, false);
                        } else {
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            RetrofitAPIManager.successCallback(listener, true);
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<ServerError> call, @NonNull Throwable t) {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        RetrofitAPIManager.successCallback(listener, false);
                    }
                });

    }

    /**
     * Sends the delete request with no arguments and handles the reply the same way as
     * turnOnHotelMode.
     */
    public void delteHotel(final OnSuccessListener listener) {
        RetrofitAPIManager.provideClientApi().deleteHotel().enqueue(new Callback<ServerError>() {
            @Override
            public void onResponse(@NonNull Call<ServerError> call, @NonNull Response<ServerError> response) {
                ServerError error = response.body();
                if (error == null) {
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    RetrofitAPIManager.successCallback(listener, false);
                } else if (!error.isSuccess()) {
                    CommonUtils.showLongMessage(error.alert);
                    RetrofitAPIManager.successCallback(listener, false);
                } else {
                    CommonUtils.showLongMessage(R.string.words_operator_success);
                    RetrofitAPIManager.successCallback(listener, true);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServerError> call, @NonNull Throwable t) {
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                RetrofitAPIManager.successCallback(listener, false);
            }
        });
    }

    /**
     * True when no hotel info has been stored, or when its name is null or empty.
     */
    public boolean isNameEmpty() {
        return hotelInfoObj == null || TextUtils.isEmpty(hotelInfoObj.name);
    }

    public boolean isUrlEmpty() {
        return hotelInfoObj == null || TextUtils.isEmpty(hotelInfoObj.downloadUrl);
    }

    /**
     * Returns the name only when isNameEmpty is false, otherwise null, so callers never receive an
     * empty string.
     */
    public String getHotelName() {
        return !isNameEmpty() ? hotelInfoObj.name : null;
    }

    /**
     * Same rule as getHotelName, applied to the download URL through isUrlEmpty.
     */
    public String getDownloadUrl() {
        return !isUrlEmpty() ? hotelInfoObj.downloadUrl : null;
    }

}
