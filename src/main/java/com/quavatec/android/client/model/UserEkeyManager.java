/*
 * Describes one e-key in the admin's key management: key and lock ids, the receiver's account,
 * nickname and picture, status, type, rights, the remote-unlock flag, validity dates and days with
 * cyclic week days, face authentication, id number and the sender. The class is Serializable, but
 * the transient fromKeyInfo is skipped and reads back as false on the deserialized copy, so it
 * must be set again there.
 */
package com.quavatec.android.client.model;

import java.io.Serializable;

/**
 * An e-key as the lock admin sees it.
 */
public class UserEkeyManager implements Serializable {

    /** key status: valid */
    public static final String KEY_STATUS_NORMAL = "110401";

    private int uid;
    private int keyId;
    private int lockId;
    private String keyname;
    /** receiver account */
    private String userId;
    private String usernickName;
    private String userHeadUrl;
    /**
     * A string code; a valid key carries the value in KEY_STATUS_NORMAL, so compare with equals,
     * not ==.
     */
    private String keyStatus;
    private int keyType;
    /** 1 = authorised admin */
    private int keyRight;
    private int isRemoteUnlock;
    /**
     * The four validity times are public and also have getters and setters, so code can reach them
     * either way; both change the same field.
     */
    public long startDate;
    public long endDate;
    public long startDay;
    public long endDay;
    /** JSON array of week days, for cyclic keys */
    private String weekDays;
    /** 1 = face authentication on */
    private int faceAuthentication;
    private String idNumber;
    /** sender account and nickname */
    public String admin;
    public String adminNickname;
    /** opened from the key details, which are shown again after a change */
    private transient boolean fromKeyInfo;

    public int getUid() {
        return uid;
    }

    public int getKeyId() {
        return keyId;
    }

    public int getLockId() {
        return lockId;
    }

    public String getKeyname() {
        return keyname;
    }

    public void setKeyname(String keyname) {
        this.keyname = keyname;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsernickName() {
        return usernickName;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public String getKeyStatus() {
        return keyStatus;
    }

    public int getKeyType() {
        return keyType;
    }

    public int getKeyRight() {
        return keyRight;
    }

    public int getIsRemoteUnlock() {
        return isRemoteUnlock;
    }

    public void setIsRemoteUnlock(int isRemoteUnlock) {
        this.isRemoteUnlock = isRemoteUnlock;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public long getStartDay() {
        return startDay;
    }

    public void setStartDay(long startDay) {
        this.startDay = startDay;
    }

    public long getEndDay() {
        return endDay;
    }

    public void setEndDay(long endDay) {
        this.endDay = endDay;
    }

    public String getWeekDays() {
        return weekDays;
    }

    public void setWeekDays(String weekDays) {
        this.weekDays = weekDays;
    }

    /**
     * Only the value 1 counts as on; any other value, including the default 0 before anything is
     * set, reads as off.
     */
    public boolean isFaceAuth() {
        return faceAuthentication == 1;
    }

    /**
     * Takes the raw int, so pass 1 to switch face authentication on; any other value reads as off
     * through isFaceAuth.
     */
    public void setFaceAuthentication(int faceAuthentication) {
        this.faceAuthentication = faceAuthentication;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public boolean isFromKeyInfo() {
        return fromKeyInfo;
    }

    /**
     * Not serialized: set it again after the object has been deserialized.
     */
    public void setFromKeyInfo(boolean fromKeyInfo) {
        this.fromKeyInfo = fromKeyInfo;
    }
}
