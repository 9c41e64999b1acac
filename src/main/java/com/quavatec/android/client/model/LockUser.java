/*
 * Holds the users who have keys to the admin's locks. Each user has a uid, an account, a nickname
 * and an avatar URL. list stays null until something fills it, and only the entries implement
 * Serializable.
 */
package com.quavatec.android.client.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Users holding keys of the admin's locks.
 */
public class LockUser extends Error {

    private ArrayList<ListBean> list;

    public ArrayList<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int uid;
        /** account */
        private String userid;
        private String nickname;
        private String headUrl;

        public int getUid() {
            return uid;
        }

        public String getUserid() {
            return userid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadUrl() {
            return headUrl;
        }
    }
}
