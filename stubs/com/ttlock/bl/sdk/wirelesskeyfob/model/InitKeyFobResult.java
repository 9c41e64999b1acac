// Stand-in for the key-fob client's result of initialising a key fob.
package com.ttlock.bl.sdk.wirelesskeyfob.model;

public class InitKeyFobResult {
    private final int batteryLevel;

    public InitKeyFobResult(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }
}
