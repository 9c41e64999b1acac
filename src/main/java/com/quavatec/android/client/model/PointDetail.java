/*
 * Wraps the points history reply as a list of entries, each a title, a signed point change and a
 * timestamp.
 */
package com.quavatec.android.client.model;

import java.util.List;

/**
 * History of the user's points.
 */
public class PointDetail extends Error {

    private List<ListBean> list;

    /**
     * The list is not created here, so it stays null unless the reply fills it; check before
     * iterating.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        /** points won (positive) or spent */
        private int point;
        private long date;

        public String getTitle() {
            return title;
        }

        public int getPoint() {
            return point;
        }

        public long getDate() {
            return date;
        }
    }
}
