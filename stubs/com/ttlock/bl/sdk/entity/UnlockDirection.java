// Stand-in for the lock SDK's opening direction of a door.
package com.ttlock.bl.sdk.entity;

public enum UnlockDirection {
    LEFT,
    RIGHT
}
