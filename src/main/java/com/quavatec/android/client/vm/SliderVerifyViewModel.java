/*
 * Runs a two-step slider verification for an account: first fetch the puzzle data, then submit the
 * slider offset. The caller sets account before either call. getSliderVerifyImg stores the
 * response in sliderObj for the screen to use. Both requests send type 2 and report through the
 * listener: false after showing a message on a non-200 status, a transport failure or an
 * unsuccessful body, and true otherwise.
 */
package com.quavatec.android.client.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.brirozo.rvmvvmlib.BaseViewModel;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.model.SliderObj;
import com.quavatec.android.client.myinterface.OnSuccessListener;
import com.quavatec.android.client.netapiUtil.SuccessListenerUtil;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SliderVerifyViewModel extends BaseViewModel {

    //传递的参数
    public String account;
    //返回的数据
    public SliderObj sliderObj;

    public SliderVerifyViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * 获取滑动验证码图片接口
     *
     * @param onSuccessListener
     */
    public void getSliderVerifyImg(OnSuccessListener onSuccessListener) {
        // account is read from the public field at call time; if it was never set, null is put
        // into the map.
        Map<String, String> params = new HashMap<>(2);
        params.put("account", account);
        params.put("type", String.valueOf(2));
        RetrofitAPIManager.provideClientApi()
                .getSliderVerifyImg(params)
                .enqueue(new Callback<SliderObj>() {
                    @Override
                    public void onResponse(Call<SliderObj> call, Response<SliderObj> response) {
                        // Any status other than 200 is shown as a network error without reading
                        // the body.
                        if (response.code() != HttpURLConnection.HTTP_OK) {
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                            SuccessListenerUtil.callback(onSuccessListener, false);
                            return;
                        }
                        // sliderObj is replaced before the success check, so an unsuccessful
                        // response still overwrites earlier data.
                        sliderObj = response.body();

                        if (!sliderObj.isSuccess()) {
                            CommonUtils.showLongMessage(sliderObj.alert);
                            SuccessListenerUtil.callback(onSuccessListener, false);
                            return;
                        }
                        SuccessListenerUtil.callback(onSuccessListener, true);
                    }

                    @Override
                    public void onFailure(Call<SliderObj> call, Throwable t) {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        SuccessListenerUtil.callback(onSuccessListener, false);
                    }
                });
    }

    /**
     * @param xWidth            滑动块移动的位置
     * @param onSuccessListener
     */
    public void sliderVerify(int xWidth, OnSuccessListener onSuccessListener) {
        // xWidth is the caller's reported slider position, sent as a decimal string with the same
        // account and type as the image request.
        Map<String, String> params = new HashMap<>(4);
        params.put("account", account);
        params.put("type", String.valueOf(2));
        params.put("xWidth", String.valueOf(xWidth));
        RetrofitAPIManager.provideClientApi()
                .sliderVerify(params)
                .enqueue(new Callback<ServerError>() {
                    @Override
                    public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                        if (response.code() != HttpURLConnection.HTTP_OK) {
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                            SuccessListenerUtil.callback(onSuccessListener, false);
                            return;
                        }
                        ServerError serverError = response.body();
                        if (!serverError.isSuccess()) {
                            CommonUtils.showLongMessage(serverError.alert);
                            SuccessListenerUtil.callback(onSuccessListener, false);
                            return;
                        }
                        SuccessListenerUtil.callback(onSuccessListener, true);
                    }

                    @Override
                    public void onFailure(Call<ServerError> call, Throwable t) {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        SuccessListenerUtil.callback(onSuccessListener, false);
                    }
                });
    }


    /**
     * No-op: both requests are started explicitly by the caller.
     */
    @Override
    public void loadData(boolean refresh) {

    }
}
