/*
 * Describes a plug device: its name, MAC, online state, ID, network, type, selection flag and
 * mobile-card details. It can be passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the same twelve values in the same order, because a
 * Parcel is read back in sequence without field names.
 */
package com.quavatec.android.client.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Plug extends Error implements Parcelable {
    // 信号等级-弱
    public static final int RSSI_WEAK = 1;
    // 信号等级-中
    public static final int RSSI_MIDUM = 2;
    // 信号等级-强
    public static final int RSSI_STRONG = 3;

    private int lockNum;
    private String plugName;
    private String plugMac;
    /**
     * Stored as a raw int code; isOnline() treats only 1 as online.
     */
    private int isOnline;
    private int plugId;
    private String networkName;
    private int plugVersion;//插座类型
    /**
     * Public and also reachable through the setters; it goes into the parcel as a single byte.
     */
    public boolean checked;//是否选中

    /**
     * 手机号
     */
    public String mobileCardNum;
    /**
     * sim卡imsi
     */
    public String imsi;
    /**
     * 手机卡信号强度
     */
    public int mobileCardRssi;
    /**
     * 手机卡运营商
     */
    public String mobileCardOperator;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getLockNum() {
        return lockNum;
    }

    public void setLockNum(int lockNum) {
        this.lockNum = lockNum;
    }

    public String getPlugName() {
        return plugName;
    }

    public void setPlugName(String plugName) {
        this.plugName = plugName;
    }

    public String getPlugMac() {
        return plugMac;
    }

    public void setPlugMac(String plugMac) {
        this.plugMac = plugMac;
    }

    /**
     * Only 1 counts as online; 0 or any other value reads as offline.
     */
    public boolean isOnline() {
        return isOnline == 1;
    }

    /**
     * Takes the raw int code, not a boolean, so callers pass 1 to mark the plug online.
     */
    public void setOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public int getPlugId() {
        return plugId;
    }

    public void setPlugId(int plugId) {
        this.plugId = plugId;
    }

    /**
     * Declared explicitly because adding the Parcel constructor removes Java's implicit
     * no-argument constructor.
     */
    public Plug() {
        super();
    }


    public String getNetworkName() {
        return networkName;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public int getPlugVersion() {
        return plugVersion;
    }

    public void setPlugVersion(int plugVersion) {
        this.plugVersion = plugVersion;
    }

    /**
     * Leaves out checked and the four mobile-card fields.
     */
    @Override
    public String toString() {
        return "Plug{" +
                "lockNum=" + lockNum +
                ", plugName='" + plugName + '\'' +
                ", plugMac='" + plugMac + '\'' +
                ", isOnline=" + isOnline +
                ", plugId=" + plugId +
                ", networkName='" + networkName + '\'' +
                ", plugVersion=" + plugVersion +
                '}';
    }

    /**
     * Android uses this to rebuild Plug objects from a Parcel and to size arrays of them.
     */
    public static final Creator<Plug> CREATOR = new Creator<Plug>() {
        @Override
        public Plug createFromParcel(Parcel in) {
            return new Plug(in);
        }

        @Override
        public Plug[] newArray(int size) {
            return new Plug[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout: the seven core fields first, then checked as a
        // byte, then the four mobile-card fields. Any new field must go in at the same position in
        // the Parcel constructor.
        dest.writeInt(this.lockNum);
        dest.writeString(this.plugName);
        dest.writeString(this.plugMac);
        dest.writeInt(this.isOnline);
        dest.writeInt(this.plugId);
        dest.writeString(this.networkName);
        dest.writeInt(this.plugVersion);
        dest.writeByte(checked ? (byte) 1 : 0);
        dest.writeString(mobileCardNum);
        dest.writeString(imsi);
        dest.writeInt(mobileCardRssi);
        dest.writeString(mobileCardOperator);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. A mismatch would shift every
     * later value into the wrong field.
     */
    protected Plug(Parcel in) {
        this.lockNum = in.readInt();
        this.plugName = in.readString();
        this.plugMac = in.readString();
        this.isOnline = in.readInt();
        this.plugId = in.readInt();
        this.networkName = in.readString();
        this.plugVersion = in.readInt();
        // Any non-zero byte becomes true, matching the 1 or 0 that writeToParcel writes.
        this.checked = in.readByte() != 0;
        this.mobileCardNum = in.readString();
        this.imsi = in.readString();
        this.mobileCardRssi = in.readInt();
        this.mobileCardOperator = in.readString();
    }
}
