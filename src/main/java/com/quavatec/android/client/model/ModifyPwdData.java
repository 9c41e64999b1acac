/*
 * Holds one password entry for a lock along with the acting user's id, stored as a LitePal table
 * row through LitePalSupport. Its fields are package-private and have plain getters and setters.
 */
package com.quavatec.android.client.model;

import org.litepal.crud.LitePalSupport;

public class ModifyPwdData extends LitePalSupport {

    public static final int ADMIN_KEYBOARD_PWD = 1;
    public static final int DELETE_PWD = 2;

    /**
     * LitePal treats a field named id as the row's primary key and assigns it when the row is
     * saved.
     */
    int id;
    //当前操作用户的id
    int operatorUid;
    //电子锁Id
    int lockId;
    String password;
    int passwordType;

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getPasswordType() {
        return passwordType;
    }

    public void setPasswordType(int passwordType) {
        this.passwordType = passwordType;
    }

    /**
     * These static getters only return the two type constants, 1 and 2.
     */
    public static int getAdminKeyboardPwd() {
        return ADMIN_KEYBOARD_PWD;
    }

    public static int getDeletePwd() {
        return DELETE_PWD;
    }
}
