/*
 * Holds status, number and totalCount; the only constructor overwrites the field defaults, so
 * those defaults never survive.
 */
package com.quavatec.android.client.model;

public class FingerPrint {
    public int status = 0;
    public long number = 0L;
    public int totalCount = 0;

    public FingerPrint(int status, long number, int totalCount) {
        this.status = status;
        this.number = number;
        this.totalCount = totalCount;
    }

}
