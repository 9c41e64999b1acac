/*
 * A LitePal row for one push message, tied to a user through operator so messages can be kept per
 * account. It holds the message id, type, title and content, along with lock data: key id, lock
 * name, MAC, battery and the start and end dates. readed marks whether the message has been read.
 * It also implements Serializable, so a whole message can be put into an Intent or Bundle.
 */
package com.quavatec.android.client.model;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * A push message kept on the phone for the signed-in user (operator).
 */
public class Message extends LitePalSupport implements Serializable {

    /**
     * LitePal assigns this on save; there is no setter, so it is 0 until then.
     */
    private long id;
    /** uid of the user the message belongs to */
    private String operator;
    private int messageId;
    private int keyId;
    private int type;
    private String title;
    private String content;
    private String lockname;
    private String lockmac;
    private int battery;
    private long date;
    private long startdate;
    private long enddate;
    /**
     * Starts false; after setReaded, the row must be saved or updated for the change to reach the
     * table.
     */
    private boolean readed;

    public long getId() {
        return id;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLockname() {
        return lockname;
    }

    public void setLockname(String lockname) {
        this.lockname = lockname;
    }

    public String getLockmac() {
        return lockmac;
    }

    public void setLockmac(String lockmac) {
        this.lockmac = lockmac;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getStartdate() {
        return startdate;
    }

    public void setStartdate(long startdate) {
        this.startdate = startdate;
    }

    public long getEnddate() {
        return enddate;
    }

    public void setEnddate(long enddate) {
        this.enddate = enddate;
    }

    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }
}
