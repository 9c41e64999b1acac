package com.quavatec.android.client.model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Pages of lock records, with the date sections the list shows as floating titles.
 */
public class UnlockRecordEntity extends Error {

    private int total;
    private ArrayList<ListBean> list;
    /** adapter position of the first record of each day -> the day */
    private transient Map<Integer, String> titleMap;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<ListBean> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public Map<Integer, String> getTitleMap() {
        if (titleMap == null) {
            removeTitle();
        }
        return titleMap;
    }

    /**
     * Rebuilds the section titles from the current records.
     */
    public void removeTitle() {
        titleMap = new HashMap<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        String last = null;
        ArrayList<ListBean> records = getList();
        for (int i = 0; i < records.size(); i++) {
            String day = format.format(new Date(records.get(i).getLockDate()));
            if (!day.equals(last)) {
                titleMap.put(i, day);
                last = day;
            }
        }
    }

    public static class ListBean {
        private int recordType;
        private String username;
        private String description;
        private String headUrl;
        /** time of the operation on the lock */
        private long lockDate;

        public int getRecordType() {
            return recordType;
        }

        public String getUsername() {
            return username;
        }

        public String getDescription() {
            return description;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public long getLockDate() {
            return lockDate;
        }
    }
}
