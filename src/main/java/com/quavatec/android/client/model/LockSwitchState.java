/*
 * Server reply that also inherits ServerError's fields and reports a lock's switch state, door
 * sensor state, update time and gateway flag.
 */
package com.quavatec.android.client.model;

public class LockSwitchState extends ServerError {

    public static final int LOCKED = 0;
    public static final int UNLOCKED = 1;
    public static final int DOOR_LOCKED = 1;
    public static final int DOOR_UNLOCKED = 0;
    public static final int UNKNOWN = 2;
    public static final int CONNECT_GATEWAY = 1;
    public static final int UNCONNECT_GATEWAY = 0;

    public static final int TYPE_LAST_STATUS = 1;
    public static final int TYPE_GATEWAY = 2;

    /**
     * -1 marks a value not yet filled. The constants overlap: UNLOCKED and DOOR_LOCKED are both 1.
     * So read each value against its own field.
     */
    public int state = -1;
    public int sensorState = -1;
    public long updateDate;
    public int hasGateway;
}
