// Stand-in for the lock SDK's weekly time slot of a cyclic validity.
package com.ttlock.bl.sdk.entity;

public class CyclicConfig {
    public int weekDay;
    public int startTime;
    public int endTime;

    public CyclicConfig(int weekDay, int startTime, int endTime) {
        this.weekDay = weekDay;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
