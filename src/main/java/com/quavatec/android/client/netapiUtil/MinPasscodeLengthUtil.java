/*
 * Fetches the minimum passcode length from the server and caches it in shared preferences under
 * min_passcode_length, with no listener and no user message.
 */
package com.quavatec.android.client.netapiUtil;

import com.quavatec.android.client.model.PasscodeLengthObj;
import com.quavatec.android.client.model.ResponseResult;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MinPasscodeLengthUtil {

    /**
     * 更新最小密码字符位数
     */
    public static void updateMinPasscodeLength() {
        // Offline, the call is skipped and any value stored earlier stays in place.
        if (NetworkUtil.isNetConnected()) {
            RetrofitAPIManager.provideClientApi()
                    .getPasscodeMinLength()
                    .enqueue(new Callback<ResponseResult<PasscodeLengthObj>>() {
                        @Override
                        public void onResponse(Call<ResponseResult<PasscodeLengthObj>> call, Response<ResponseResult<PasscodeLengthObj>> response) {
                            if (response.code() == 200) {
                                ResponseResult<PasscodeLengthObj> responseResult = response.body();
                                if (responseResult.isSuccess()) {
                                    PasscodeLengthObj passcodeLengthObj = responseResult.getData();
                                    LogUtil.d("len:" + passcodeLengthObj.passcodeMinLength);
                                    // Written only when the reply is 200 and marked successful;
                                    // any other reply leaves the cached value untouched.
                                    SPUtils.put("min_passcode_length", passcodeLengthObj.passcodeMinLength);
                                }
                            }
                        }

                        // Transport failures are dropped silently, so the cached value may be out
                        // of date.
                        @Override
                        public void onFailure(Call<ResponseResult<PasscodeLengthObj>> call, Throwable t) {
                        }
                    });
        }

    }

}
