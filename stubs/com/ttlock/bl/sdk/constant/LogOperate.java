// Stand-in for the lock SDK's operation record, one element of the JSON list getOperateLog returns.
package com.ttlock.bl.sdk.constant;

public class LogOperate {
    /** 1 app unlock, 4 passcode, 7 IC card, 8 fingerprint, 11 lock, 55 key fob. */
    public int recordType;
    public int recordId;
    public int uid;
    public String password;
    public long operateDate;
    public int electricQuantity;
}
