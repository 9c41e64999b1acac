/*
 * Holds one holiday period, with a name, year, start and end values, a fill-class date string and
 * a month number, and can be passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor mirror each other field for field, so both must change together.
 */
package com.quavatec.android.client.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @功能描述: 假期请款对象类
 */

public class Vacation implements Parcelable {

    /**
     * vacationId : 115
     * tenantId : 74
     * vacationYear : 2019
     * vacationName : 测19-2
     * vacationStartDate : 1561320000000
     * vacationEndDate : 1561363200000
     * fillClassDate
     */

    private int vacationId;
    private int vacationYear;
    private String vacationName;
    private long vacationStartDate;
    private long vacationEndDate;
    /**
     * Starts as an empty string for objects made with the no-arg constructor, so a caller reading
     * it right away gets "" rather than null. A parcelled copy gets back whatever was written,
     * null included.
     */
    private String fillClassDate = "";
    private int month;

    public Vacation() {
    }

    /**
     * Reads in the same order that writeToParcel writes: vacationId, vacationYear, vacationName,
     * vacationStartDate, vacationEndDate, fillClassDate, month. Adding a field means inserting the
     * matching read and write at the same position in both.
     */
    protected Vacation(Parcel in) {
        vacationId = in.readInt();
        vacationYear = in.readInt();
        vacationName = in.readString();
        vacationStartDate = in.readLong();
        vacationEndDate = in.readLong();
        fillClassDate = in.readString();
        month = in.readInt();
    }

    public int getVacationId() {
        return vacationId;
    }

    public void setVacationId(int vacationId) {
        this.vacationId = vacationId;
    }

    public int getVacationYear() {
        return vacationYear;
    }

    public void setVacationYear(int vacationYear) {
        this.vacationYear = vacationYear;
    }

    public String getVacationName() {
        return vacationName;
    }

    public void setVacationName(String vacationName) {
        this.vacationName = vacationName;
    }

    public long getVacationStartDate() {
        return vacationStartDate;
    }

    public void setVacationStartDate(long vacationStartDate) {
        this.vacationStartDate = vacationStartDate;
    }

    public long getVacationEndDate() {
        return vacationEndDate;
    }

    public void setVacationEndDate(long vacationEndDate) {
        this.vacationEndDate = vacationEndDate;
    }

    public String getFillClassDate() {
        return fillClassDate;
    }

    public void setFillClassDate(String fillClassDate) {
        this.fillClassDate = fillClassDate;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.vacationId);
        dest.writeInt(this.vacationYear);
        dest.writeString(this.vacationName);
        dest.writeLong(this.vacationStartDate);
        dest.writeLong(this.vacationEndDate);
        dest.writeString(this.fillClassDate);
        dest.writeInt(this.month);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Parcel uses CREATOR to rebuild instances. newArray only allocates the array, which is filled
     * with nulls.
     */
    public static final Creator<Vacation> CREATOR = new Creator<Vacation>() {
        @Override
        public Vacation createFromParcel(Parcel source) {
            return new Vacation(source);
        }

        @Override
        public Vacation[] newArray(int size) {
            return new Vacation[size];
        }
    };
}
