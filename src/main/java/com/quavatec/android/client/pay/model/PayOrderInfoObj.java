/*
 * Holds the server's reply to a payment order request. It adds rent and transaction record ids,
 * the alipayOrderString order string and an end date to the error fields it inherits from
 * ServerError; only the order string and end date have setters.
 */
package com.quavatec.android.client.pay.model;

import com.quavatec.android.client.model.ServerError;

public class PayOrderInfoObj extends ServerError {
    int rentRecordId;
    String alipayOrderString;//支付宝订单字符串
    long endDate;

    int transactionRecordId;


    public String getAlipayOrderString() {
        return alipayOrderString;
    }

    public void setAlipayOrderString(String alipayOrderString) {
        this.alipayOrderString = alipayOrderString;
    }

    public int getRentRecordId() {
        return rentRecordId;
    }

    public int getTransactionRecordId() {
        return transactionRecordId;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
}
