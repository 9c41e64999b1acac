/*
 * Carries one pending lock operation and its arguments between the screen that asks for it and the
 * Bluetooth callbacks that run and answer it. Callers set the operation, the lock MAC and whatever
 * arguments that operation reads, and MyApplication reads them once the lock is connected. Nothing
 * here resets the arguments: a value stays until it is set again, so an operation that reads a
 * field its caller did not set sees the last value written.
 */
package com.quavatec.android.client;

import com.quavatec.android.client.enumtype.Operation;
import com.ttlock.bl.sdk.entity.AccessoryInfo;
import com.ttlock.bl.sdk.entity.OperateLogType;
import com.ttlock.bl.sdk.entity.ValidityInfo;

/**
 * The pending Bluetooth operation and its arguments, read back when the lock is connected.
 */
public class BleSession {

    /** which records GET operate log reads */
    public OperateLogType operateLogType = OperateLogType.ALL;

    /**
     * null means nothing is pending; MyApplication clears it when the result for it arrives.
     */
    private Operation operation;
    /**
     * onDeviceConnected overwrites it with the address actually connected.
     */
    private String lockmac;
    private String lockalias;
    /** card, fingerprint, passcode-type or switch number, by operation */
    private long no;
    /**
     * Milliseconds; SET_LOCK_TIME treats 0 as the current time.
     */
    private long startDate;
    private long endDate;
    /**
     * Read by the passcode operations and used as the new code by SET_DELETE_PASSWORD and
     * SET_ADMIN_KEYBOARD_PASSWORD.
     */
    private String password;
    private ValidityInfo validityInfo;
    private String keyFobMac;
    /**
     * SET_LOCK_TIME treats 0 as a request to use the stored key's own offset.
     */
    private long timezoneOffset;
    /** JSON data of the operation (recovery data ...) */
    private String data;
    private String wristKey;
    private AccessoryInfo accessoryInfo;
    /**
     * Sent to the lock as is and echoed back as the SET_SOUND_VOLUME result.
     */
    private int soundVolume;

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    public String getLockmac() {
        return lockmac;
    }

    public void setLockmac(String lockmac) {
        this.lockmac = lockmac;
    }

    public String getLockalias() {
        return lockalias;
    }

    public void setLockalias(String lockalias) {
        this.lockalias = lockalias;
    }

    public long getNo() {
        return no;
    }

    public void setNo(long no) {
        this.no = no;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public ValidityInfo getValidityInfo() {
        return validityInfo;
    }

    public void setValidityInfo(ValidityInfo validityInfo) {
        this.validityInfo = validityInfo;
    }

    public String getKeyFobMac() {
        return keyFobMac;
    }

    public void setKeyFobMac(String keyFobMac) {
        this.keyFobMac = keyFobMac;
    }

    public long getTimezoneOffset() {
        return timezoneOffset;
    }

    public void setTimezoneOffset(long timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getWristKey() {
        return wristKey;
    }

    public void setWristKey(String wristKey) {
        this.wristKey = wristKey;
    }

    public AccessoryInfo getAccessoryInfo() {
        return accessoryInfo;
    }

    public void setAccessoryInfo(AccessoryInfo accessoryInfo) {
        this.accessoryInfo = accessoryInfo;
    }

    public int getSoundVolume() {
        return soundVolume;
    }

    public void setSoundVolume(int soundVolume) {
        this.soundVolume = soundVolume;
    }
}
