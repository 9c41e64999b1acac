package com.quavatec.android.client.model;

/**
 * A lock in reach of a gateway.
 */
public class PlugLock {

    private String lockMac;
    private String lockName;
    /** 0 none, 1 weak, 2 medium, 3 strong */
    private int rssi;
    /** chosen to be bound to the gateway */
    private boolean bind;

    public String getLockMac() {
        return lockMac;
    }

    public String getLockName() {
        return lockName;
    }

    public int getRssi() {
        return rssi;
    }

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }
}
