/*
 * Holds attendance results: summary counts of missed punches, early leaves and late arrivals, and
 * a list of per-staff records. It also answers whether a view should show an empty state. The
 * outer isNoData looks only at the first record in the list, while
 * AttendanceRecordListBean.isNoData checks one record by itself. Both classes implement Parcelable
 * by writing and reading their fields in a fixed order, so each write method and its Parcel
 * constructor must change together.
 */
package com.quavatec.android.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * 描述:打卡记录
 */

public class AttendanceRecord extends Error implements Parcelable {

    /**
     * Summary counters stored as given; they are not computed from attendanceRecordList.
     */
    private int noPunchTimes;
    private int earlyTimes;
    /**
     * Deprecated, but still written to and read from the Parcel, so removing it means changing
     * both sides.
     */
    @Deprecated
    private String workDay;
    private int lateTimes;
    /**
     * Can be null when never set; size(), getSize() and getFirstAttencanceRecord() treat null as
     * empty.
     */
    private List<AttendanceRecordListBean> attendanceRecordList;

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

    public String getWorkDay() {
        return workDay;
    }

    public void setWorkDay(String workDay) {
        this.workDay = workDay;
    }

    public int getLateTimes() {
        return lateTimes;
    }

    public void setLateTimes(int lateTimes) {
        this.lateTimes = lateTimes;
    }

    public List<AttendanceRecordListBean> getAttendanceRecordList() {
        return attendanceRecordList;
    }

    /**
     * Returns element 0, or null when the list is null or empty.
     */
    public AttendanceRecord.AttendanceRecordListBean getFirstAttencanceRecord() {
        if (attendanceRecordList != null && attendanceRecordList.size() > 0) {
            return attendanceRecordList.get(0);
        }
        return null;
    }

    public int size() {
        return attendanceRecordList != null ? attendanceRecordList.size() : 0;
    }

    /**
     * id picks the check and type picks which form of the field is used. id 0 is true when a first
     * record exists with openingTimeStart 0 for type 0, or with an empty openingTimeStartStr for
     * type 1. id 1 is true only when there is no first record. id 2 is true when a first record
     * exists with an empty totalTime. For an empty list, ids 0 and 2 give false but id 1 gives
     * true, and any other id gives false.
     */
    public boolean isNoData(int type, int id) {
        switch (id) {
            case 0:
                AttendanceRecord.AttendanceRecordListBean firstAttencanceRecord = getFirstAttencanceRecord();
                if (firstAttencanceRecord != null && ((type == 0 && firstAttencanceRecord.getOpeningTimeStart() == 0) || (type == 1 && TextUtils.isEmpty(firstAttencanceRecord.getOpeningTimeStartStr()))))
                    return true;
                break;
            case 1:
                if (getFirstAttencanceRecord() == null)
                    return true;
                break;
            case 2:
                AttendanceRecord.AttendanceRecordListBean listBean = getFirstAttencanceRecord();
                if (listBean != null && (TextUtils.isEmpty(listBean.getTotalTime())))
                    return true;
                break;
        }
        return false;
    }

    /**
     * Gives the same count as size(), with 0 for a null list.
     */
    public int getSize(){
        return attendanceRecordList !=null  ?  attendanceRecordList.size() : 0;
    }

    /**
     * Returns the index of the first record whose isSelf is 1, or -1 when none matches. It expects
     * a non-null list; for isSelf values [0, 1, 1] it returns 1.
     */
    public int getSelfPosition(){
        for (int i = 0, size = attendanceRecordList.size(); i < size; i++) {
            AttendanceRecordListBean record = attendanceRecordList.get(i);
            if(record.getIsSelf() == 1)
                return i;
        }
        return -1;
    }

    public void setAttendanceRecordList(List<AttendanceRecord.AttendanceRecordListBean> attendanceRecordList) {
        this.attendanceRecordList = attendanceRecordList;
    }

    public AttendanceRecord() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four scalar fields and then the list, in the same order the Parcel constructor
     * reads them. Only the fields declared in this class are written here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.noPunchTimes);
        dest.writeInt(this.earlyTimes);
        dest.writeString(this.workDay);
        dest.writeInt(this.lateTimes);
        dest.writeTypedList(this.attendanceRecordList);
    }

    protected AttendanceRecord(Parcel in) {
        this.noPunchTimes = in.readInt();
        this.earlyTimes = in.readInt();
        this.workDay = in.readString();
        this.lateTimes = in.readInt();
        // The bean CREATOR rebuilds each element; a list written as null comes back as null.
        this.attendanceRecordList = in.createTypedArrayList(AttendanceRecord.AttendanceRecordListBean.CREATOR);
    }

    /**
     * Required by Parcelable; it rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<AttendanceRecord> CREATOR = new Parcelable.Creator<AttendanceRecord>() {
        @Override
        public AttendanceRecord createFromParcel(Parcel source) {
            return new AttendanceRecord(source);
        }

        @Override
        public AttendanceRecord[] newArray(int size) {
            return new AttendanceRecord[size];
        }
    };

    public static class AttendanceRecordListBean implements Parcelable {
        /**
         * isLate : 0
         * headurl :
         * staffName : string
         * openingTimeEnd : 0
         * openingTimeStart : 0
         * isEarly : 0
         * isPunch : 0
         * staffId : 0
         */

        @Deprecated
        private int isLate;
        private String headurl;
        private String staffName;
        private long openingTimeEnd;
        /**
         * isNoData treats a value of 0 here as no data when type is 0.
         */
        private long openingTimeStart;
        @Deprecated
        private int isEarly;
        @Deprecated
        private int isPunch;
        private int staffId;
        /**
         * colorType : 0
         * attendanceType : 0
         */

        private int colorType;
        private int attendanceType;
        /**
         * The string fields are read by isNoData, where a null or empty string counts as no data.
         */
        private String totalTime;
        private String openingTimeStartStr;
        private String lateTimesStr;
        /**
         * isSelf : 1 ,当前用户
         */

        private int isSelf;

        /**
         * Uses the same id and type scheme as AttendanceRecord.isNoData, but on this record only.
         * id 0 checks openingTimeStart for type 0 or openingTimeStartStr for type 1. id 1 checks
         * openingTimeStart for type 0 or lateTimesStr for type 1. id 2 checks totalTime for any
         * type. For example, openingTimeStart 0 with type 0 gives true for both id 0 and id 1, and
         * any other id gives false.
         */
        public boolean isNoData(int type, int id) {
            switch (id) {
                case 0:
                    if ((type == 0 && getOpeningTimeStart() == 0) || (type == 1 && TextUtils.isEmpty(getOpeningTimeStartStr())))
                        return true;
                    break;
                case 1:
                    if ((type == 0 && getOpeningTimeStart() == 0) || (type == 1 && TextUtils.isEmpty(getLateTimesStr())))
                        return true;
                    break;
                case 2:
                    if (TextUtils.isEmpty(getTotalTime()))
                        return true;
                    break;
            }
            return false;
        }

        public String getOpeningTimeStartStr() {
            return openingTimeStartStr;
        }

        public void setOpeningTimeStartStr(String openingTimeStartStr) {
            this.openingTimeStartStr = openingTimeStartStr;
        }

        public String getLateTimesStr() {
            return lateTimesStr;
        }

        public void setLateTimesStr(String lateTimesStr) {
            this.lateTimesStr = lateTimesStr;
        }

        public int getIsSelf() {
            return isSelf;
        }

        public void setIsSelf(int isSelf) {
            this.isSelf = isSelf;
        }

        public int getColorType() {
            return colorType;
        }

        public void setColorType(int colorType) {
            this.colorType = colorType;
        }

        public int getAttendanceType() {
            return attendanceType;
        }

        public void setAttendanceType(int attendanceType) {
            this.attendanceType = attendanceType;
        }

        public int getIsLate() {
            return isLate;
        }

        public void setIsLate(int isLate) {
            this.isLate = isLate;
        }

        public String getHeadurl() {
            return headurl;
        }

        public void setHeadurl(String headurl) {
            this.headurl = headurl;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public long getOpeningTimeEnd() {
            return openingTimeEnd;
        }

        public void setOpeningTimeEnd(long openingTimeEnd) {
            this.openingTimeEnd = openingTimeEnd;
        }

        public long getOpeningTimeStart() {
            return openingTimeStart;
        }

        public void setOpeningTimeStart(long openingTimeStart) {
            this.openingTimeStart = openingTimeStart;
        }

        public int getIsEarly() {
            return isEarly;
        }

        public void setIsEarly(int isEarly) {
            this.isEarly = isEarly;
        }

        public int getIsPunch() {
            return isPunch;
        }

        public void setIsPunch(int isPunch) {
            this.isPunch = isPunch;
        }

        public int getStaffId() {
            return staffId;
        }

        public void setStaffId(int staffId) {
            this.staffId = staffId;
        }

        public AttendanceRecordListBean() {
        }

        public String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            return "AttendanceRecordListBean{" +
                    "isLate=" + isLate +
                    ", headurl='" + headurl + '\'' +
                    ", staffName='" + staffName + '\'' +
                    ", openingTimeEnd=" + openingTimeEnd +
                    ", openingTimeStart=" + openingTimeStart +
                    ", isEarly=" + isEarly +
                    ", isPunch=" + isPunch +
                    ", staffId=" + staffId +
                    ", colorType=" + colorType +
                    ", attendanceType=" + attendanceType +
                    ", totalTime='" + totalTime + '\'' +
                    ", openingTimeStartStr='" + openingTimeStartStr + '\'' +
                    ", lateTimesStr='" + lateTimesStr + '\'' +
                    ", isSelf=" + isSelf +
                    '}';
        }

        /**
         * Writes fourteen values from isLate to isSelf; Parcel reads are positional, so this order
         * must match the constructor below exactly.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.isLate);
            dest.writeString(this.headurl);
            dest.writeString(this.staffName);
            dest.writeLong(this.openingTimeEnd);
            dest.writeLong(this.openingTimeStart);
            dest.writeInt(this.isEarly);
            dest.writeInt(this.isPunch);
            dest.writeInt(this.staffId);
            dest.writeInt(this.colorType);
            dest.writeInt(this.attendanceType);
            dest.writeString(this.totalTime);
            dest.writeString(this.openingTimeStartStr);
            dest.writeString(this.lateTimesStr);
            dest.writeInt(this.isSelf);
        }

        /**
         * Reads in the write order; reading one value out of place would shift every field after
         * it.
         */
        protected AttendanceRecordListBean(Parcel in) {
            this.isLate = in.readInt();
            this.headurl = in.readString();
            this.staffName = in.readString();
            this.openingTimeEnd = in.readLong();
            this.openingTimeStart = in.readLong();
            this.isEarly = in.readInt();
            this.isPunch = in.readInt();
            this.staffId = in.readInt();
            this.colorType = in.readInt();
            this.attendanceType = in.readInt();
            this.totalTime = in.readString();
            this.openingTimeStartStr = in.readString();
            this.lateTimesStr = in.readString();
            this.isSelf = in.readInt();
        }

        public static final Parcelable.Creator<AttendanceRecordListBean> CREATOR = new Parcelable.Creator<AttendanceRecordListBean>() {
            @Override
            public AttendanceRecordListBean createFromParcel(Parcel source) {
                return new AttendanceRecordListBean(source);
            }

            @Override
            public AttendanceRecordListBean[] newArray(int size) {
                return new AttendanceRecordListBean[size];
            }
        };
    }
}
