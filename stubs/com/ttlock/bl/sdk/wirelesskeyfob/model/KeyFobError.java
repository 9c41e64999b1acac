// Stand-in for the key-fob client's failure reasons.
package com.ttlock.bl.sdk.wirelesskeyfob.model;

public enum KeyFobError {
    /** The key fob is out of range. */
    NOT_FOUND,
    /** The key fob is not in setting mode. */
    NOT_IN_SETTING_MODE,
    /** No simulated lock has that MAC. */
    LOCK_NOT_FOUND,
    /** The lock key or AES key is not the lock's. */
    KEY_INVALID
}
