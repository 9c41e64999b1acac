/*
 * Record that LitePal persists, tying an operator uid and a lock ID to a bond password string;
 * each field maps to a table column, and LitePal uses the no-argument constructor to build
 * instances from rows.
 */
package com.quavatec.android.client.model;

import org.litepal.crud.LitePalSupport;

public class BondPwdRepeater extends LitePalSupport {

    private int id;

    private String operatorUid;

    private String lockId;

    private String bondPassword;

    public BondPwdRepeater() {
    }

    /**
     * Leaves id at 0, and LitePal fills it only once the record is saved.
     */
    public BondPwdRepeater(String uid, String lockId, String bondPassword) {
        this.operatorUid = uid;
        this.lockId = lockId;
        this.bondPassword = bondPassword;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOperatorUid() {
        return operatorUid;
    }

    public void setOperatorUid(String operatorUid) {
        this.operatorUid = operatorUid;
    }

    public String getLockId() {
        return lockId;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }

    public String getBondPassword() {
        return bondPassword;
    }

    public void setBondPassword(String bondPassword) {
        this.bondPassword = bondPassword;
    }
}
