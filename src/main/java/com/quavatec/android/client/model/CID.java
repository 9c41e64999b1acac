/*
 * Plain holder whose only field is a list of ListBean entries, each pairing two int codes, cid1
 * and cid2, with a specialStr string.
 */
package com.quavatec.android.client.model;

import java.util.List;

public class CID {

    /**
     * Has no initializer, so it stays null until setList is called and callers must check it
     * before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so entries can be created without an outer CID instance.
     */
    public static class ListBean {

        private int cid1;
        private int cid2;
        private String specialStr;

        public int getCid2() {
            return cid2;
        }

        public void setCid2(int cid2) {
            this.cid2 = cid2;
        }

        public String getSpecialStr() {
            return specialStr;
        }

        public void setSpecialStr(String specialStr) {
            this.specialStr = specialStr;
        }

        public int getCid1() {
            return cid1;
        }

        public void setCid1(int cid1) {
            this.cid1 = cid1;
        }
    }
}
