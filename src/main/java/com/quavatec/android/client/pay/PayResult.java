/*
 * Holds one payment outcome, either copied from an SDK result map by its constructor or filled
 * from server JSON, where only status is read.
 */
package com.quavatec.android.client.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付结果
 *
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;
    /**
     * Not set by the constructor, so it stays 0 unless the object is built from parsed data;
     * PayResultQueryUtils compares it against PAY_SUCCESS.
     */
    private int status;

    public static final int PAY_SUCCESS = 2; //支付成功

    public int getStatus() {
        return status;
    }

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves every field null, so each string getter then returns null.
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * @return the memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }
}
