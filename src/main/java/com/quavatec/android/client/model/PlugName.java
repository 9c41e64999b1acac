/*
 * Holds a plug's name, signal value and type; only name and rssi have getters and setters.
 */
package com.quavatec.android.client.model;

public class PlugName {
    public String plugName;
    public int rssi;
    public int plugVersion;//插座类型

    public void setPlugName(String plugName) {
        this.plugName = plugName;
    }

    public String getPlugName() {
        return plugName;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
