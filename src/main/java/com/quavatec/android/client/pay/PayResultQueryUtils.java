/*
 * Asks the server for the true state of an order and reports a single yes/no answer.
 * getRealPayResult sends the order id through ScienerApi, parses the response body into a
 * PayResult and passes whether its status is 2 to the caller's callback.
 */
package com.quavatec.android.client.pay;

import androidx.annotation.Nullable;

import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.network.ScienerApi;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

/**
 * @类名 PayResultQueryUtils
 * @描述 根据订单id，向服务器查询实际的支付结果
 */
public class PayResultQueryUtils {

    /**
     * Order states as numbered by the server; only the value 2, matching PayResult.PAY_SUCCESS,
     * counts as paid.
     */
    public static final int STATUS_TRADE_CREATE = 1;
    public static final int STATUS_PAY_SUCCESS = 2;
    public static final int STATUS_TRADE_TIME_OUT = 3;
    public static final int STATUS_TRADE_CANCEL = 4;

    public interface PayResultResponse {
        void onPayResult(boolean success);
    }

    /**
     * 调用服务端接口确认真实的支付情况
     *
     * @param orderId 订单id
     * @param resultResponse
     */
    public static void getRealPayResult(int orderId, final PayResultResponse resultResponse) {
        ScienerApi.payResult(orderId).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean success, Object msg, Request request, @Nullable Response response) throws IOException, JSONException {
                String result = response.body().string().trim();
                PayResult payResult = GsonUtil.toObject(result, PayResult.class);
                // Any other status, including 1 for a still open trade, gives false.
                boolean isPaySuccess = payResult.getStatus() == PayResult.PAY_SUCCESS;
                if (resultResponse != null) {
                    resultResponse.onPayResult(isPaySuccess);
                }
            }
        });
    }
}
