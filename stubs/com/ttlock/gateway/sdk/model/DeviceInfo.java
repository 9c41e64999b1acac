// Stand-in for the gateway SDK's hardware details of a configured gateway.
package com.ttlock.gateway.sdk.model;

public class DeviceInfo {
    public String modelNum;
    public String hardwareRevision;
    public String firmwareRevision;
}
