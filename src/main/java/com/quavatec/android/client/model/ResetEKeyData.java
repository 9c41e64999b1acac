/*
 * Persists, as a LitePal database row, an operator UID, a lock ID and the position of the lock.
 */
package com.quavatec.android.client.model;

import org.litepal.crud.LitePalSupport;

public class ResetEKeyData extends LitePalSupport {
    //自增长
    private int id;
    //操作用户uid
    private int operatorUid;
    //客户端后台Lockid标志
    private int lockId;
    //第几个门锁
    private int lockFlagPos;

    /**
     * id is the field LitePal treats as the row key; the library fills it in when the row is
     * saved.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getLockFlagPos() {
        return lockFlagPos;
    }

    public void setLockFlagPos(int lockFlagPos) {
        this.lockFlagPos = lockFlagPos;
    }
}
