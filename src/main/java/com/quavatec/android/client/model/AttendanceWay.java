package com.quavatec.android.client.model;

import java.util.List;

/**
 * Existing attendance credentials (accounts, passcodes, cards, fingerprints) a staff member can use.
 */
public class AttendanceWay extends Error {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Labels of the entries, for the chooser.
     */
    public String[] getArray() {
        if (list == null) {
            return new String[0];
        }
        String[] array = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            array[i] = list.get(i).getAttendanceWay();
        }
        return array;
    }

    public static class ListBean {
        private String attendanceWay;

        public String getAttendanceWay() {
            return attendanceWay;
        }
    }
}
