/*
 * Wraps the user's feedback threads, each a message with its id, text and creation time plus its
 * replies, where a reply's uid tells who wrote it.
 */
package com.quavatec.android.client.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's feedback threads with the replies.
 */
public class Suggestion extends Error {

    private ArrayList<ListBean> list;

    public ArrayList<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String content;
        private long createDate;
        private ArrayList<ReplyListBean> replyList;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public long getCreateDate() {
            return createDate;
        }

        /**
         * Creates and keeps an empty list when the reply had none, so callers can iterate without
         * a null check. Later calls return that same list, so entries added to it stay with the
         * thread.
         */
        public List<ReplyListBean> getReplyList() {
            if (replyList == null) {
                replyList = new ArrayList<>();
            }
            return replyList;
        }

        public static class ReplyListBean {
            /** author: the user or the support staff */
            private int uid;
            private String content;

            public int getUid() {
                return uid;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
