// Stand-in for the lock SDK's lock data: what adding an administrator returns and the app sends to the server.
package com.ttlock.bl.sdk.entity;

import com.ttlock.bl.sdk.util.GsonUtil;

public class LockData {
    public String lockName;
    public String lockMac;
    public String lockVersion;
    public String adminPwd;
    public String lockKey;
    public int lockFlagPos;
    public String noKeyPwd;
    public String deletePwd;
    public String pwdInfo;
    public long timestamp;
    public String aesKeyStr;
    public String featureValue;
    public int electricQuantity;
    public long timezoneRawOffset;
    public String modelNum;
    public String hardwareRevision;
    public String firmwareRevision;
    public String nbNodeId;
    public String nbOperator;
    public String nbCardNumber;
    public int nbRssi;
    public String version;
    public String factoryDate;
    public String ref;

    public String toJson() {
        return GsonUtil.toJson(this);
    }
}
