/*
 * Holds an auto-lock time and its minimum and maximum; the constructor stores them without
 * checking the range.
 */
package com.quavatec.android.client.model;

public class AutoLockTime {
    public int currentTime;
    public int minTime;
    public int maxTime;
    public AutoLockTime(){}
    public AutoLockTime(int currentTime ,int minTime ,int maxTime){
        this.currentTime = currentTime;
        this.minTime = minTime;
        this.maxTime = maxTime;
    }
}
