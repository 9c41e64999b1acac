/*
 * Describes one wireless keypad by id, name, number, MAC string and charge value. It inherits from
 * Error and is Serializable, so it can be passed whole.
 */
package com.quavatec.android.client.model;

import java.io.Serializable;

public class WirelessKeyboardObj extends Error implements Serializable {

    /**
     * The fields are public as well as having accessors, so direct writes skip the setters. The
     * setters add no checks, so both routes give the same result.
     */
    public int wirelessKeypadId;
    public String wirelessKeypadName;
    public String wirelessKeypadNumber;
    public String wirelessKeypadMac;
    /**
     * electricQuantity is a plain int with no range check here.
     */
    public int electricQuantity;

    public int getWirelessKeypadId() {
        return wirelessKeypadId;
    }

    public void setWirelessKeypadId(int wirelessKeypadId) {
        this.wirelessKeypadId = wirelessKeypadId;
    }

    public String getWirelessKeypadName() {
        return wirelessKeypadName;
    }

    public void setWirelessKeypadName(String wirelessKeypadName) {
        this.wirelessKeypadName = wirelessKeypadName;
    }

    public String getWirelessKeypadNumber() {
        return wirelessKeypadNumber;
    }

    public void setWirelessKeypadNumber(String wirelessKeypadNumber) {
        this.wirelessKeypadNumber = wirelessKeypadNumber;
    }

    public String getWirelessKeypadMac() {
        return wirelessKeypadMac;
    }

    public void setWirelessKeypadMac(String wirelessKeypadMac) {
        this.wirelessKeypadMac = wirelessKeypadMac;
    }

    public int getElectricQuantity() {
        return electricQuantity;
    }

    public void setElectricQuantity(int electricQuantity) {
        this.electricQuantity = electricQuantity;
    }
}
