// Stand-in for the key-fob client's scan result.
package com.ttlock.bl.sdk.device;

import com.ttlock.sim.SimDevice;

import java.io.Serializable;

public class WirelessKeyFob implements Serializable {
    private final String name;
    private final String address;
    private final boolean settingMode;
    private int rssi;
    private long date;

    public WirelessKeyFob(SimDevice d) {
        name = d.name;
        address = d.mac;
        settingMode = d.settingMode;
        rssi = d.rssi;
        date = System.currentTimeMillis();
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public boolean isSettingMode() {
        return settingMode;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
