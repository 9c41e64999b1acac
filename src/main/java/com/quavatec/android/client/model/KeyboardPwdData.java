/*
 * A LitePal row for one passcode operation done offline. It records who did it (operatorUid), on
 * which lock (lockId and lockMac), the passcode data as a single string, and a timestamp. id is
 * assigned by LitePal on save and has no setter; every other field has one.
 */
package com.quavatec.android.client.model;

import org.litepal.crud.LitePalSupport;

/**
 * A passcode operation done offline, kept until it is uploaded.
 */
public class KeyboardPwdData extends LitePalSupport {

    private long id;
    private int operatorUid;
    private int lockId;
    private String lockMac;
    private String pwdInfo;
    private long timestamp;

    public long getId() {
        return id;
    }

    public int getOperatorUid() {
        return operatorUid;
    }

    public void setOperatorUid(int operatorUid) {
        this.operatorUid = operatorUid;
    }

    public int getLockId() {
        return lockId;
    }

    public void setLockId(int lockId) {
        this.lockId = lockId;
    }

    public String getLockMac() {
        return lockMac;
    }

    public void setLockMac(String lockMac) {
        this.lockMac = lockMac;
    }

    public String getPwdInfo() {
        return pwdInfo;
    }

    public void setPwdInfo(String pwdInfo) {
        this.pwdInfo = pwdInfo;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
