/*
 * Attendance settings of a company bound to one lock, made Parcelable so that it can be written
 * into an Android Parcel and rebuilt from one. It extends Error, so an instance also carries
 * errorCode and alert. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, and the platform calls CREATOR to rebuild an instance.
 */
package com.quavatec.android.client.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyAttendance extends Error implements Parcelable {

    private int lockId;

    /**
     * Read and written through getCompanyIdForSciener and setCompanyIdForSciener, whose names
     * differ from the field's.
     */
    private int companyForScienerId;
    private String companyForScienerName;
    private String workDay;
    private long workEndTime;
    private long workStartTime;
    private int staffNum;
    private int attendanceType;

    public int getLockId() {
        return lockId;
    }

    public void setLockId(int lockId) {
        this.lockId = lockId;
    }

    public String getCompanyForScienerName() {
        return companyForScienerName;
    }

    public int getCompanyIdForSciener() {
        return companyForScienerId;
    }

    public void setCompanyIdForSciener(int companyIdForSciener) {
        this.companyForScienerId = companyIdForSciener;
    }

    public void setCompanyForScienerName(String companyForScienerName) {
        this.companyForScienerName = companyForScienerName;
    }

    public String getWorkDay() {
        return workDay;
    }

    public void setWorkDay(String workDay) {
        this.workDay = workDay;
    }

    public long getWorkEndTime() {
        return workEndTime;
    }

    public void setWorkEndTime(long workEndTime) {
        this.workEndTime = workEndTime;
    }

    public long getWorkStartTime() {
        return workStartTime;
    }

    public void setWorkStartTime(long workStartTime) {
        this.workStartTime = workStartTime;
    }

    public int getAttendanceType() {
        return attendanceType;
    }

    public void setAttendanceType(int attendanceType) {
        this.attendanceType = attendanceType;
    }

    public int getStaffNum() {
        return staffNum;
    }

    public void setStaffNum(int staffNum) {
        this.staffNum = staffNum;
    }

    public CompanyAttendance() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, which is the only case this flag marks.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is lockId, company id, name, workDay, end time, start time, staffNum and
        // attendanceType; moving any write without the same change in the Parcel constructor
        // shifts every later value.
        dest.writeInt(this.lockId);
        dest.writeInt(this.companyForScienerId);
        dest.writeString(this.companyForScienerName);
        dest.writeString(this.workDay);
        // The end time is written before the start time, and the constructor reads them in that
        // same order.
        dest.writeLong(this.workEndTime);
        dest.writeLong(this.workStartTime);
        dest.writeInt(this.staffNum);
        dest.writeInt(this.attendanceType);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; reading an int where a long was
     * written would misalign every later field.
     */
    protected CompanyAttendance(Parcel in) {
        this.lockId = in.readInt();
        this.companyForScienerId = in.readInt();
        this.companyForScienerName = in.readString();
        this.workDay = in.readString();
        this.workEndTime = in.readLong();
        this.workStartTime = in.readLong();
        this.staffNum = in.readInt();
        this.attendanceType = in.readInt();
    }

    /**
     * The Parcelable contract requires this public static field, and newArray returns an array of
     * nulls for the platform to fill.
     */
    public static final Creator<CompanyAttendance> CREATOR = new Creator<CompanyAttendance>() {
        @Override
        public CompanyAttendance createFromParcel(Parcel source) {
            return new CompanyAttendance(source);
        }

        @Override
        public CompanyAttendance[] newArray(int size) {
            return new CompanyAttendance[size];
        }
    };
}
