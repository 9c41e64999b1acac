/*
 * Carries a payment result pushed as JSON. MyReceiver parses every custom message into it first
 * and posts it on the EventBus only when isValid passes.
 */
package com.quavatec.android.client.pay.model;

public class PayRealResultObj {
    String dateTime;//发送支付结果日期
    int errorCode;
    int transactionRecordId;

    public static final int RESULT_CODE_SUCCESS = 0;

    public String getDateTime() {
        return dateTime;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getTransactionRecordId() {
        return transactionRecordId;
    }

    /**
     * A transaction record id above zero marks the payload as a payment result. A payload without
     * that field leaves the int at its default of 0, so it fails here and is handled as an
     * ordinary message.
     */
    public boolean isValid(){
        return transactionRecordId>0;
    }

    @Override
    public String toString() {
        return "PayRealResultObj{" +
                "errorCode=" + errorCode +
                ", transactionRecordId=" + transactionRecordId +
                ", dateTime='" + dateTime + '\'' +
                '}';
    }
}
