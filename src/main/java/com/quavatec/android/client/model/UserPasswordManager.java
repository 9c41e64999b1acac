/*
 * Models a keyboard passcode for a lock, with sender, receiver, name, type, status and a validity
 * window, and can build itself from a server JSON array. getUserPasswordFromServer takes one
 * element out by index, reads each key through the GsonUtil helpers and copies the values in
 * through the setters. The result is Serializable, so it can be handed on whole.
 */
package com.quavatec.android.client.model;

import com.ttlock.bl.sdk.util.GsonUtil;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description:自定义时间段密码管理对象
 */
public class UserPasswordManager implements Serializable {

    /**
     * The field names match the JSON keys read in getUserPasswordFromServer one for one, except
     * nbErrorMsg, which the factory never fills.
     */
    private int id;
    private int lockId;
    private int senderUid;
    private String senderUsername;
    private int receiverUid;
    private String receiverUsername;
    private String receiverAccount;
    private String keyboardPwd;
    private String keyboardPwdName;
    private int keyboardPwdVersion;
    private int keyboardPwdType;
    private int sendType;
    /**
     * pwdStatus is a String, while the type, version and send codes are ints, so the status is
     * compared as text.
     */
    private String pwdStatus;
    /**
     * sendDate, startDate and endDate are copied straight from the JSON with no range check, so
     * nothing here makes sure that startDate comes before endDate.
     */
    private long sendDate;
    private long startDate;
    private long endDate;
    private int custom;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLockId() {
        return lockId;
    }

    public void setLockId(int lockId) {
        this.lockId = lockId;
    }

    public int getSenderUid() {
        return senderUid;
    }

    public void setSenderUid(int senderUid) {
        this.senderUid = senderUid;
    }

    public String getSenderUsername() {
        return senderUsername;
    }

    public void setSenderUsername(String senderUsername) {
        this.senderUsername = senderUsername;
    }

    public int getReceiverUid() {
        return receiverUid;
    }

    public void setReceiverUid(int receiverUid) {
        this.receiverUid = receiverUid;
    }

    public String getReceiverUsername() {
        return receiverUsername;
    }

    public void setReceiverUsername(String receiverUsername) {
        this.receiverUsername = receiverUsername;
    }

    public String getReceiverAccount() {
        return receiverAccount;
    }

    public void setReceiverAccount(String receiverAccount) {
        this.receiverAccount = receiverAccount;
    }

    public String getKeyboardPwd() {
        return keyboardPwd;
    }

    public void setKeyboardPwd(String keyboardPwd) {
        this.keyboardPwd = keyboardPwd;
    }

    public String getKeyboardPwdName() {
        return keyboardPwdName;
    }

    public void setKeyboardPwdName(String keyboardPwdName) {
        this.keyboardPwdName = keyboardPwdName;
    }

    public int getKeyboardPwdVersion() {
        return keyboardPwdVersion;
    }

    public void setKeyboardPwdVersion(int keyboardPwdVersion) {
        this.keyboardPwdVersion = keyboardPwdVersion;
    }

    public int getKeyboardPwdType() {
        return keyboardPwdType;
    }

    public void setKeyboardPwdType(int keyboardPwdType) {
        this.keyboardPwdType = keyboardPwdType;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public String getPwdStatus() {
        return pwdStatus;
    }

    public void setPwdStatus(String pwdStatus) {
        this.pwdStatus = pwdStatus;
    }

    public long getSendDate() {
        return sendDate;
    }

    public void setSendDate(long sendDate) {
        this.sendDate = sendDate;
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

    public int getCustom() {
        return custom;
    }

    public void setCustom(int custom) {
        this.custom = custom;
    }

    /**
     * Builds a new instance on each call from the array element at index. How a missing key or a
     * bad index is handled is decided inside GsonUtil, not here.
     */
    public static UserPasswordManager getUserPasswordFromServer(JSONArray array, int index) {
        JSONObject obj = GsonUtil.getJsonObject(array, index);
        UserPasswordManager passwordGateway = new UserPasswordManager();

        int id = GsonUtil.getJsonIntegerValue(obj, "id");
        int lockId = GsonUtil.getJsonIntegerValue(obj, "lockId");
        int senderUid = GsonUtil.getJsonIntegerValue(obj, "senderUid");
        String senderUsername = GsonUtil.getJsonStringValue(obj, "senderUsername");
        int receiverUid = GsonUtil.getJsonIntegerValue(obj, "receiverUid");
        String receiverUsername = GsonUtil.getJsonStringValue(obj, "receiverUsername");
        String receiverAccount = GsonUtil.getJsonStringValue(obj, "receiverAccount");
        String keyboardPwd = GsonUtil.getJsonStringValue(obj, "keyboardPwd");
        String keyboardPwdName = GsonUtil.getJsonStringValue(obj, "keyboardPwdName");
        int keyboardPwdVersion = GsonUtil.getJsonIntegerValue(obj, "keyboardPwdVersion");
        int keyboardPwdType = GsonUtil.getJsonIntegerValue(obj, "keyboardPwdType");
        int sendType = GsonUtil.getJsonIntegerValue(obj, "sendType");
        String pwdStatus = GsonUtil.getJsonStringValue(obj, "pwdStatus");
        // These helpers return a boxed Long, which is unboxed when passed to the long setters
        // below. A null result would throw NullPointerException at that point, unlike the int
        // reads, which are already primitive.
        Long sendDate = GsonUtil.getJsonLongValue(obj, "sendDate");
        Long startDate = GsonUtil.getJsonLongValue(obj, "startDate");
        Long endDate = GsonUtil.getJsonLongValue(obj, "endDate");
        int custom = GsonUtil.getJsonIntegerValue(obj, "custom");

        // The order of the setters does not matter, because each one writes only its own field, so
        // setting the dates end-first has no effect.
        passwordGateway.setId(id);
        passwordGateway.setLockId(lockId);
        passwordGateway.setSenderUid(senderUid);
        passwordGateway.setSenderUsername(senderUsername);
        passwordGateway.setReceiverUid(receiverUid);
        passwordGateway.setReceiverUsername(receiverUsername);
        passwordGateway.setReceiverAccount(receiverAccount);
        passwordGateway.setKeyboardPwd(keyboardPwd);
        passwordGateway.setKeyboardPwdName(keyboardPwdName);
        passwordGateway.setKeyboardPwdVersion(keyboardPwdVersion);
        passwordGateway.setKeyboardPwdType(keyboardPwdType);
        passwordGateway.setSendType(sendType);
        passwordGateway.setPwdStatus(pwdStatus);
        passwordGateway.setEndDate(endDate);
        passwordGateway.setStartDate(startDate);
        passwordGateway.setSendDate(sendDate);
        passwordGateway.setCustom(custom);
        return passwordGateway;

    }
    /**
     * getUserPasswordFromServer leaves this field null. Any value comes from code that sets this
     * public field directly.
     */
    public String nbErrorMsg;
}
