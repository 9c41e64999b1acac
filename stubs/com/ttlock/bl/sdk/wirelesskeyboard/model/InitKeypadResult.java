// Stand-in for the wireless keypad client's result of initialising a keypad.
package com.ttlock.bl.sdk.wirelesskeyboard.model;

public class InitKeypadResult {
    private final int batteryLevel;
    private final String featureValue;

    public InitKeypadResult(int batteryLevel, String featureValue) {
        this.batteryLevel = batteryLevel;
        this.featureValue = featureValue;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public String getFeatureValue() {
        return featureValue;
    }
}
