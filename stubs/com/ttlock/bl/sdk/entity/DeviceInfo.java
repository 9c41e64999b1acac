// Stand-in for the lock SDK's device information read from a lock.
package com.ttlock.bl.sdk.entity;

public class DeviceInfo {
    public String modelNum;
    public String hardwareRevision;
    public String firmwareRevision;
    public String factoryDate;
    public String nbNodeId;
    public String nbOperator;
    public String nbCardNumber;
    public int nbRssi;
}
