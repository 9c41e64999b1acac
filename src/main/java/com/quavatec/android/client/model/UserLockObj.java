/*
 * Wraps the list of keys one user holds on the admin's locks. Each entry gives the key and lock
 * ids, the lock alias, admin right, key type and status, and the validity times.
 */
package com.quavatec.android.client.model;

import java.util.ArrayList;

/**
 * The keys one user holds of the admin's locks.
 */
public class UserLockObj extends Error {

    private ArrayList<ListBean> list;

    /**
     * Not created here, so null when the reply carries no list.
     */
    public ArrayList<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int uid;
        private int lockId;
        private int keyId;
        private String lockAlias;
        /** 1 = authorised admin */
        private int keyRight;
        private int keyType;
        private String keyStatus;
        /** 0 permanent, 1 single use, else the period */
        private long startDate;
        private long endDate;

        public int getUid() {
            return uid;
        }

        public int getLockId() {
            return lockId;
        }

        public int getKeyId() {
            return keyId;
        }

        public String getLockAlias() {
            return lockAlias;
        }

        public int getKeyRight() {
            return keyRight;
        }

        public int getKeyType() {
            return keyType;
        }

        public String getKeyStatus() {
            return keyStatus;
        }

        /**
         * Check for 0 and 1 before formatting as a date, since those values mark permanent and
         * single-use keys rather than moments in time.
         */
        public long getStartDate() {
            return startDate;
        }

        public long getEndDate() {
            return endDate;
        }
    }
}
