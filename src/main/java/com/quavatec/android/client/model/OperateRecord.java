/*
 * A LitePal row for a lock operation record waiting to be uploaded. It holds the user (uid), the
 * lock (lockId), the record type, the operation date and the record data as one string. id is
 * assigned by LitePal on save and has no setter; every other field has one.
 */
package com.quavatec.android.client.model;

import org.litepal.crud.LitePalSupport;

/**
 * A lock operation record kept on the phone until it is uploaded.
 */
public class OperateRecord extends LitePalSupport {

    private long id;
    private int uid;
    private int lockId;
    private int recordType;
    private long operateDate;
    private String records;

    public long getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getLockId() {
        return lockId;
    }

    public void setLockId(int lockId) {
        this.lockId = lockId;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public long getOperateDate() {
        return operateDate;
    }

    public void setOperateDate(long operateDate) {
        this.operateDate = operateDate;
    }

    public String getRecords() {
        return records;
    }

    public void setRecords(String records) {
        this.records = records;
    }
}
