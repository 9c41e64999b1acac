/*
 * Carries one lock-opening QR code: its id and number, name, validity type with the matching dates
 * or cyclic rules, status and creation time. Setters exist only for name, type, dates and cyclic
 * rules, so those can be filled in on the phone. Id, number, status and creation time have only
 * getters and come from the reply.
 */
package com.quavatec.android.client.model;

import com.ttlock.bl.sdk.entity.CyclicConfig;

import java.io.Serializable;
import java.util.List;

/**
 * A QR code that opens a lock.
 */
public class QRCodeObj extends ServerError implements Serializable {

    /** valid in a period */
    public static final int TYPE_PERIOD = 1;
    /** always valid */
    public static final int TYPE_PERMANENT = 2;
    /** valid on some days at some hours */
    public static final int TYPE_CYCLIC = 4;

    private int qrCodeId;
    private String qrCodeNumber;
    private String name;
    private int type;
    /**
     * Read together with type: startDate and endDate bound a TYPE_PERIOD code, and cyclicConfig
     * holds the day and hour rules of a TYPE_CYCLIC code.
     */
    private long startDate;
    private long endDate;
    private List<CyclicConfig> cyclicConfig;
    /** 1 valid, 2 expired, 3 not yet valid */
    private int status;
    private long createDate;

    public int getQrCodeId() {
        return qrCodeId;
    }

    public String getQrCodeNumber() {
        return qrCodeNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public List<CyclicConfig> getCyclicConfig() {
        return cyclicConfig;
    }

    public void setCyclicConfig(List<CyclicConfig> cyclicConfig) {
        this.cyclicConfig = cyclicConfig;
    }

    public int getStatus() {
        return status;
    }

    public long getCreateDate() {
        return createDate;
    }
}
