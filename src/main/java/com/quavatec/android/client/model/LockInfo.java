/*
 * Lock details held as strings and numbers, with the password, fingerprint and card lists kept as
 * raw strings; it inherits errorCode and alert from Error.
 */
package com.quavatec.android.client.model;

public class LockInfo extends Error {

    /**
     * timestamp:13 位时间戳
     * pwdInfo:密码组信息
     * keyboardPwdList:密码列表
     * fingerprintList:指纹列表
     * identityCardList:IC卡列表
     */
    public String modelNum;
    public String hardwareRevision;
    public String firmwareRevision;
    public long lockDate;
    public String mac;
    public int electricQuantity;
    public String timestamp;
    public String pwdInfo;
    public String keyboardPwdList;
    public String fingerprintList;
    public String identityCardList;
}
