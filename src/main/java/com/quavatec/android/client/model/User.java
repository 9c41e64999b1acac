/*
 * Stores the signed-in account as a LitePal row, and as a plain object also holds account info
 * read from the server. errorCode and alert are marked ignore, so they can come with a server
 * reply but are not written to the table.
 */
package com.quavatec.android.client.model;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * The signed-in account, kept on the phone; also the account info of a receiver read from the server.
 */
public class User extends LitePalSupport {

    @Column(ignore = true)
    public int errorCode;

    @Column(ignore = true)
    public String alert;

    /**
     * The row id LitePal assigns on save; it has only a getter here.
     */
    private long id;
    public String uid;
    /** account name */
    public String userid;
    private String account;
    public String nickname;
    private String email;
    private String mobile;
    public String headUrl;
    /** time of the last data sync */
    private long asyncTime;

    public long getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public long getAsyncTime() {
        return asyncTime;
    }

    /**
     * Like the other setters, this changes only the object; the stored row changes when it is
     * saved again.
     */
    public void setAsyncTime(long asyncTime) {
        this.asyncTime = asyncTime;
    }
}
