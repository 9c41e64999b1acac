/*
 * Holds one entry of the country picker: list section, name and calling code. It can travel in a
 * Parcel. writeToParcel writes group, name and code, and the Parcel constructor reads them back in
 * that same order; changing one order without the other mixes up the fields.
 */
package com.quavatec.android.client.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country or area with its calling code, for the country picker.
 */
public class CityAreaCode implements Parcelable {

    /** section letter of the list */
    private String group;
    /** country or area name */
    private String name;
    /** calling code */
    private String code;

    /**
     * Leaves all three fields null.
     */
    public CityAreaCode() {
    }

    public CityAreaCode(String group, String name, String code) {
        this.group = group;
        this.name = name;
        this.code = code;
    }

    public String getGroup() {
        return group;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(group);
        dest.writeString(name);
        dest.writeString(code);
    }

    protected CityAreaCode(Parcel in) {
        group = in.readString();
        name = in.readString();
        code = in.readString();
    }

    /**
     * Rebuilds entries through the Parcel constructor; newArray only allocates an empty array.
     */
    public static final Creator<CityAreaCode> CREATOR = new Creator<CityAreaCode>() {
        @Override
        public CityAreaCode createFromParcel(Parcel source) {
            return new CityAreaCode(source);
        }

        @Override
        public CityAreaCode[] newArray(int size) {
            return new CityAreaCode[size];
        }
    };
}
