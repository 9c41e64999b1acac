/*
 * Holds an employee's profile and attendance check-in settings, and passes them between Android
 * components as a Parcelable. Attendance permission is stored as an int but exposed as a boolean
 * through getIsAttendance and setIsAttendance. writeToParcel and the Parcel constructor handle the
 * same eleven fields in one fixed order, and the two must stay matched.
 */
package com.quavatec.android.client.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 员工信息
 */
public class Staff implements Parcelable {
    /**
     * App打卡
     */
    public static final int TYPE_APP = 1;
    /**
     * 密码打卡
     */
    public static final int TYPE_PASSCODE = 2;
    /**
     * IC卡打卡
     */
    public static final int TYPE_IC = 3;
    /**
     * 人脸打卡
     */
    public static final int TYPE_FR = 4;


    private int staffId;//员工ID
    private String headurl;//头像路径
    private int departmentId;//部门ID
    private String staffName;//员工姓名

    /**
     * Deprecated, but still written to and read from the parcel, so dropping it means changing
     * both methods together.
     */
    @Deprecated
    private int staffUid;

    /**
     * 打卡类型
     */
    private int attendanceType;
    /**
     * 打卡方式
     */
    private String attendanceWay;

    /**
     * 提示信息
     */
    private String alertMessage;

    /**
     * Plain int passed through the getter, setter and parcel unchanged; nothing here interprets
     * it.
     */
    private int noAttendanceWay;

    /**
     * 员工所属部门名称
     */
    private String departmentName = "";

    @Deprecated
    private int isAttendance;//是否有考勤权限

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument
     * constructor.
     */
    public Staff() {
    }

    /**
     * True only when the stored value is 1.
     */
    public boolean getIsAttendance() {
        return this.isAttendance == 1;
    }

    public void setIsAttendance(boolean isAttendance) {
        // Maps true to 1 and false to 0, which matches the check in getIsAttendance.
        this.isAttendance = isAttendance ? 1 : 0;
    }


    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public int getStaffUid() {
        return staffUid;
    }

    public void setStaffUid(int staffUid) {
        this.staffUid = staffUid;
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public int getAttendanceType() {
        return attendanceType;
    }

    public void setAttendanceType(int attendanceType) {
        this.attendanceType = attendanceType;
    }

    public String getAttendanceWay() {
        return attendanceWay;
    }

    public void setAttendanceWay(String attendanceWay) {
        this.attendanceWay = attendanceWay;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public int getNoAttendanceWay() {
        return noAttendanceWay;
    }

    public void setNoAttendanceWay(int noAttendanceWay) {
        this.noAttendanceWay = noAttendanceWay;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    /**
     * Android calls createFromParcel to rebuild a Staff and newArray to size arrays when
     * unmarshalling.
     */
    public static final Parcelable.Creator<Staff> CREATOR = new Parcelable.Creator<Staff>() {
        @Override
        public Staff createFromParcel(Parcel source) {
            return new Staff(source);
        }

        @Override
        public Staff[] newArray(int size) {
            return new Staff[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // departmentName is written right after departmentId and before staffName, which differs
        // from the order the fields are declared in. The Parcel constructor follows this same
        // write order.
        dest.writeInt(this.staffId);
        dest.writeString(this.headurl);
        dest.writeInt(this.departmentId);
        dest.writeString(this.departmentName);
        dest.writeString(this.staffName);
        dest.writeInt(this.isAttendance);
        dest.writeInt(this.staffUid);
        dest.writeInt(this.attendanceType);
        dest.writeString(this.attendanceWay);
        dest.writeInt(this.noAttendanceWay);
        dest.writeString(this.alertMessage);
    }

    /**
     * Reads values back in writeToParcel's order. A Parcel has no field names, so any change to
     * one method needs the same change in the other, or every later value shifts.
     */
    protected Staff(Parcel in) {
        this.staffId = in.readInt();
        this.headurl = in.readString();
        this.departmentId = in.readInt();
        this.departmentName = in.readString();
        this.staffName = in.readString();
        // Read as the raw int, so a value other than 0 or 1 survives the round trip, though
        // getIsAttendance reports it as false.
        this.isAttendance = in.readInt();
        this.staffUid = in.readInt();
        this.attendanceType = in.readInt();
        this.attendanceWay = in.readString();
        this.noAttendanceWay = in.readInt();
        this.alertMessage = in.readString();
    }


}
