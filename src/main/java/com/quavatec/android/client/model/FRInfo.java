package com.quavatec.android.client.model;

import com.ttlock.bl.sdk.entity.CyclicConfig;

import java.io.Serializable;
import java.util.List;

public class FRInfo extends ServerError implements Serializable {

    /**
     * <code>lockId</code>: Lock ID
     */
    public int lockId;

    /**
     * fingerprintId: fingerprint ID
     */
    public int fingerprintId;

    /**
     * fingerprintName: fingerprint name
     */
    public String fingerprintName;

    /**
     * fingerprintNumber: The number corresponding to the fingerprint.
     */
    public String fingerprintNumber;

    /**
     * startDate :Effective start time, UTC ms
     */
    public long startDate;

    /**
     * endDate :Expiry date, UTC ms
     */
    public long endDate;

    /**
     * createDate :Creation time of fingerprint, UTC ms
     */
    public long createDate;

    public String nickName;

    public String userId;

    /**
     * appDate :App Random number generation time
     */
    public long appDate;

    /**
     * recordType :record type
     */
    public int recordType;

    /**
     * success :<br>
     * Whether to lock successfully<br>
     * 1: success，<br>
     * 2: fail<br>
     */
    public int success;

    /**
     * status: Fingerprint state
     */
    public int status;

    /**
     * fingerprintType :fingerprintType：<br>
     * 0 is normal<br>
     * 1 periodic<br>
     */
    public int fingerprintType;

    public List<CyclicConfig> cyclicConfig;

    /**
     * adminPwd :Administrator password<br>
     */
    public String adminPwd;

    /**
     * nbErrorMsg :error msg
     */
    public String nbErrorMsg;


    public long getAppDate() {
        return appDate;
    }

    public void setAppDate(long appDate) {
        this.appDate = appDate;
    }

    @Override
    public String toString() {
        return "FRInfo{" +
                "lockId=" + lockId +
                ", fingerprintId=" + fingerprintId +
                ", fingerprintName='" + fingerprintName + '\'' +
                ", fingerprintNumber='" + fingerprintNumber + '\'' +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", createDate=" + createDate +
                ", nickName='" + nickName + '\'' +
                ", userId='" + userId + '\'' +
                ", appDate=" + appDate +
                ", recordType=" + recordType +
                ", success=" + success +
                ", status=" + status +
                ", fingerprintType=" + fingerprintType +
                ", cyclicConfig=" + cyclicConfig +
                ", adminPwd='" + adminPwd + '\'' +
                ", nbErrorMsg='" + nbErrorMsg + '\'' +
                '}';
    }
}
