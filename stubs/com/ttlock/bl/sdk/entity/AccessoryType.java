// Stand-in for the lock SDK's accessory kind.
package com.ttlock.bl.sdk.entity;

public enum AccessoryType {
    WIRELESS_KEYPAD(1),
    WIRELESS_KEY_FOB(2);

    private final int value;

    AccessoryType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
