package com.quavatec.android.client.ttlock.model;

/**
 * A key as the watch receives it from the phone: what the watch needs to show and unlock the lock.
 */
public class VirtualKey {

    private String lockMac;
    private String lockAlias;
    private String aesKeyStr;
    private String lockKey;
    private int lockFlagPos;
    private int uid;
    /** 0 = no limit */
    private long startDate;
    private long endDate;
    private long timezoneRawOffSet;
    private String keyStatus;
    /** "110301" admin, "110302" e-key ... */
    private String userType;
    private LockVersionObj lockVersion;

    public String getLockMac() {
        return lockMac;
    }

    public String getLockAlias() {
        return lockAlias;
    }

    public String getAesKeyStr() {
        return aesKeyStr;
    }

    public String getLockKey() {
        return lockKey;
    }

    public int getLockFlagPos() {
        return lockFlagPos;
    }

    public int getUid() {
        return uid;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public long getTimezoneRawOffSet() {
        return timezoneRawOffSet;
    }

    public String getKeyStatus() {
        return keyStatus;
    }

    public String getUserType() {
        return userType;
    }

    public LockVersionObj getLockVersion() {
        return lockVersion;
    }
}
