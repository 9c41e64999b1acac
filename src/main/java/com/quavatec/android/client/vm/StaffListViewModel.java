/*
 * Fetches the staff list for the company held in a CompanyAttendance and publishes it to the bound
 * items list and the empty flag. The view model holds the activity to show and cancel its progress
 * dialog around the request. If no network is connected, loadData does nothing and shows no
 * message. The raw body text is parsed by hand: a body mentioning errorCode is treated as an
 * error, and otherwise its top-level list array is deserialised into Staff objects.
 */
package com.quavatec.android.client.vm;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.BaseActivity;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.CompanyAttendance;
import com.quavatec.android.client.model.Staff;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class StaffListViewModel {
    public ObservableArrayList<Staff> items = new ObservableArrayList<>();
    public final MutableLiveData<Boolean> empty = new MutableLiveData<>();


    private BaseActivity activity;

    private CompanyAttendance companyAttendance;

    public StaffListViewModel(BaseActivity activity, CompanyAttendance companyAttendance) {
        this.activity = activity;
        this.companyAttendance = companyAttendance;
    }

    public void loadData() {
        if (NetworkUtil.isNetConnected()) {
            activity.pd.show();
            // The request uses the company id from getCompanyIdForSciener.
            ScienerApi.staffList(companyAttendance.getCompanyIdForSciener()).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                    // The dialog is closed before parsing, so it is closed even if reading or
                    // parsing then throws one of the declared exceptions.
                    activity.pd.cancel();
                    String response_data = response.body().string().trim();
                    // This is a substring test on the raw text, so any body containing errorCode
                    // anywhere takes the error path and items are left unchanged.
                    if (response_data.contains("errorCode")) {
                        ErrorUtil.showErrorMsg(response_data);
                    } else {
                        // getJSONArray throws JSONException if the list key is missing, which this
                        // callback declares rather than handles.
                        String listJson = new JSONObject(response_data).getJSONArray("list").toString();
                        items.clear();
                        items.addAll(GsonUtil.toObject(listJson, new TypeToken<ArrayList<Staff>>() {
                        }));
                        empty.setValue(items.isEmpty());
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    // The base handling runs first, then the dialog is closed and the generic
                    // network message shown.
                    super.onError(isFromCache, call, response, e);
                    activity.pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);

                }
            });

        }
    }


}
