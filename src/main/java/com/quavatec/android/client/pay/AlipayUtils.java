/*
 * Starts an Alipay payment for an order and relays the outcome to a single static listener.
 * callAlipay stores the listener and starts a worker thread, while resultHander turns an
 * SDK_PAY_FLAG message carrying the result map into a PayResult and tells the listener whether its
 * status equals CODE_SUCCESS.
 */
package com.quavatec.android.client.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.quavatec.android.client.utils.LogUtil;

import java.util.Map;

/**
 * @类名 AlipayUtils
 * @描述 封装支付宝支付相关方法
 */
public class AlipayUtils {

    public interface GetAlipayResultListener{
        void onPayResult(boolean success);
    }

    private static final String CODE_SUCCESS = "9000";
    public static final int PAY_TYPE_ALIPAY = 1;

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Shared by every call: a later callAlipay replaces the listener of an earlier one, so only
     * the most recent caller is notified.
     */
    private static GetAlipayResultListener mListener;
    /**
     * 发起支付
     *
     * @param activity activity
     * @param orderInfo 订单信息
     */
    public static void callAlipay(final Activity activity, final String orderInfo, GetAlipayResultListener listener) {
        mListener = listener;
        Thread payThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // 当前未接入支付SDK，线程不做任何处理
            }
        });
        payThread.start();
    }
    @SuppressLint("HandlerLeak")
    private static final Handler resultHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch ((msg.what)) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    LogUtil.d("TAG", "resultStatus:" + resultStatus);
                    if(mListener != null){
                        // Success is decided by an exact string match, so a status of "9000"
                        // yields true and any other value, or null when the map lacks
                        // resultStatus, yields false.
                        mListener.onPayResult(TextUtils.equals(resultStatus,CODE_SUCCESS));
                    }
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, CODE_SUCCESS)) {
                    } else {
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };



}
