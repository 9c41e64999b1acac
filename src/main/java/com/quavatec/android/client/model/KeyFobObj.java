/*
 * Describes a wireless key fob paired with a lock: id, MAC, name, validity type and window,
 * repeating schedule, battery level, status and creation time. Only name, the two dates and the
 * schedule have setters; the other fields are read-only. The class is Serializable.
 */
package com.quavatec.android.client.model;

import com.ttlock.bl.sdk.entity.CyclicConfig;

import java.io.Serializable;
import java.util.List;

/**
 * A wireless key fob paired with a lock.
 */
public class KeyFobObj implements Serializable {

    private int keyId;
    private String mac;
    private String name;
    /** validity type: permanent, period or cyclic */
    private int type;
    private long startDate;
    private long endDate;
    /**
     * Serializing a fob also writes this list, so each CyclicConfig in it goes through Java
     * serialization too.
     */
    private List<CyclicConfig> cyclicConfig;
    /** battery in percent */
    private int electricQuantity;
    /** 1 valid, 2 expired, 3 not yet valid */
    private int status;
    private long createDate;

    public int getKeyId() {
        return keyId;
    }

    public String getMac() {
        return mac;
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

    public int getElectricQuantity() {
        return electricQuantity;
    }

    public int getStatus() {
        return status;
    }

    public long getCreateDate() {
        return createDate;
    }
}
