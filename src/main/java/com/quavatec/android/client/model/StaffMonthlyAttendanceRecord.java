/*
 * Carries one month of attendance figures for a staff member: three counters (no-punch, early and
 * late times) plus a list of entries, each with a start time, an end time and a colour type code.
 * It only holds data, with no logic, and its values change only through the setters or, for the
 * nested entries, by direct field access.
 */
package com.quavatec.android.client.model;

import java.util.List;

public class StaffMonthlyAttendanceRecord {

    private int noPunchTimes;
    private int earlyTimes;
    private int lateTimes;
    private List<MonthListBean> monthList;

    public int getNoPunchTimes() {
        return noPunchTimes;
    }

    public void setNoPunchTimes(int noPunchTimes) {
        this.noPunchTimes = noPunchTimes;
    }

    public int getEarlyTimes() {
        return earlyTimes;
    }

    public void setEarlyTimes(int earlyTimes) {
        this.earlyTimes = earlyTimes;
    }

    public int getLateTimes() {
        return lateTimes;
    }

    public void setLateTimes(int lateTimes) {
        this.lateTimes = lateTimes;
    }

    public List<MonthListBean> getMonthList() {
        return monthList;
    }

    public void setMonthList(List<MonthListBean> monthList) {
        this.monthList = monthList;
    }

    public static class MonthListBean {
        /**
         * openingTimeEnd and openingTimeStart have package access rather than private, so classes
         * in this package can read and write them without the accessors. colorType can only be
         * reached through its getter and setter.
         */
        String openingTimeEnd;
        String openingTimeStart;
        private int colorType;

        public String getOpeningTimeEnd() {
            return openingTimeEnd;
        }

        public void setOpeningTimeEnd(String openingTimeEnd) {
            this.openingTimeEnd = openingTimeEnd;
        }

        public String getOpeningTimeStart() {
            return openingTimeStart;
        }

        public void setOpeningTimeStart(String openingTimeStart) {
            this.openingTimeStart = openingTimeStart;
        }

        public int getColorType() {
            return colorType;
        }

        public void setColorType(int colorType) {
            this.colorType = colorType;
        }
    }
}
