/*
 * Wraps a lock's repair-request reply as a list of records, each with an id, description, creation
 * time, progress status and a picture list. The records are Serializable while the wrapper is not,
 * so a single record can be serialized on its own.
 */
package com.quavatec.android.client.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Repair requests of a lock.
 */
public class RepairObj extends Error {

    private ArrayList<ListBean> list;

    public ArrayList<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int repairRecordId;
        private String description;
        private long createDate;
        /** 1, 2, 3: progress of the repair */
        private int status;
        /** JSON array of picture urls */
        private String pictureUrlList;

        public int getRepairRecordId() {
            return repairRecordId;
        }

        public String getDescription() {
            return description;
        }

        public long getCreateDate() {
            return createDate;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Returned as the raw string; callers parse the JSON array themselves to get the urls.
         */
        public String getPictureUrlList() {
            return pictureUrlList;
        }
    }
}
