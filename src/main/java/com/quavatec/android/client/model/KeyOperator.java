/*
 * Serializable log entry that LitePal persists, tying a key id to the time and kind of an
 * operation on that key.
 */
package com.quavatec.android.client.model;

import java.io.Serializable;
import java.util.Date;

import org.litepal.crud.LitePalSupport;

public class KeyOperator extends LitePalSupport implements Serializable {
    private int keyid;//钥匙id
    /**
     * Stored as a java.util.Date; it stays null unless the caller sets it.
     */
    private Date operatordate;//操作时间
    private int operatortype;//1：重置密码；2：充值

    public int getKeyid() {
        return keyid;
    }

    public void setKeyid(int keyid) {
        this.keyid = keyid;
    }

    public Date getOperatordate() {
        return operatordate;
    }

    public void setOperatordate(Date operatordate) {
        this.operatordate = operatordate;
    }

    public int getOperatortype() {
        return operatortype;
    }

    public void setOperatortype(int operatortype) {
        this.operatortype = operatortype;
    }
}
