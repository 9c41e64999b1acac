/*
 * Holds the keys that are close to expiring. Each entry has the holder's nickname and avatar URL,
 * the lock alias, a description and a badge colour type. list stays null when nothing fills it, so
 * callers must check it before iterating.
 */
package com.quavatec.android.client.model;

import java.util.List;

/**
 * Keys about to expire.
 */
public class DueKeyObj extends Error {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String nickname;
        private String headUrl;
        private String lockAlias;
        private String description;
        /** 1 = red badge, else orange */
        private int colorType;

        public String getNickname() {
            return nickname;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getLockAlias() {
            return lockAlias;
        }

        public String getDescription() {
            return description;
        }

        public int getColorType() {
            return colorType;
        }
    }
}
