/*
 * A plain holder for the model number, hardware revision and firmware revision read from a lock.
 * Its fields are public and also have setters. The no-argument constructor leaves all three null.
 */
package com.quavatec.android.client.model;

/**
 * Model number, hardware and firmware revision read from a lock.
 */
public class LockVersionInfo {

    public String modelNum;
    public String hardwareRevision;
    public String firmwareRevision;

    public LockVersionInfo() {
    }

    public LockVersionInfo(String modelNum, String hardwareRevision, String firmwareRevision) {
        this.modelNum = modelNum;
        this.hardwareRevision = hardwareRevision;
        this.firmwareRevision = firmwareRevision;
    }

    public void setModelNum(String modelNum) {
        this.modelNum = modelNum;
    }

    public void setHardwareRevision(String hardwareRevision) {
        this.hardwareRevision = hardwareRevision;
    }

    public void setFirmwareRevision(String firmwareRevision) {
        this.firmwareRevision = firmwareRevision;
    }
}
