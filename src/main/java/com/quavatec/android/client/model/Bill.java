/*
 * Models a list of rent bills, where each ListBean entry has an amount, a record id, an overdue
 * flag, collection and payment dates and a status. Two constants give the status values for unpaid
 * and paid. Beyond field access there is no logic; values are stored and returned as they are.
 */
package com.quavatec.android.client.model;

import java.util.ArrayList;

public class Bill extends Error {

    /**
     * Values expected in ListBean.status; the default of 0 matches neither constant.
     */
    public static final int STATUS_WAIT_TO_PAY = 1;   //  未支付
    public static final int STATUS_ALREADY_PAID = 2; //  已支付


    /**
     * list : [{"amount":0,"rentCollectRecordId":0,"isOverdue":0,"rentCollectDate":0,"status":0,"rentPaidDate":0}]
     */

    private ArrayList<ListBean> list;

    /**
     * Returns the stored list itself, which is null until setList is called.
     */
    public ArrayList<ListBean> getList() {
        return list;
    }

    public void setList(ArrayList<ListBean> list) {
        this.list = list;
    }

    /**
     * isOverdue is an int flag and both dates are longs; nothing here converts or checks them.
     */
    public static class ListBean {
        /**
         * amount : 0
         * rentCollectRecordId : 0
         * isOverdue : 0
         * rentCollectDate : 0
         * status : 0
         * rentPaidDate : 0
         */

        private double amount;
        private int rentCollectRecordId;
        private int isOverdue;
        private long rentCollectDate;
        private int status;
        private long rentPaidDate;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getRentCollectRecordId() {
            return rentCollectRecordId;
        }

        public void setRentCollectRecordId(int rentCollectRecordId) {
            this.rentCollectRecordId = rentCollectRecordId;
        }

        public int getIsOverdue() {
            return isOverdue;
        }

        public void setIsOverdue(int isOverdue) {
            this.isOverdue = isOverdue;
        }

        public long getRentCollectDate() {
            return rentCollectDate;
        }

        public void setRentCollectDate(long rentCollectDate) {
            this.rentCollectDate = rentCollectDate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getRentPaidDate() {
            return rentPaidDate;
        }

        public void setRentPaidDate(long rentPaidDate) {
            this.rentPaidDate = rentPaidDate;
        }
    }
}
