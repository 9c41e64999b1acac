// Stand-in for the wireless keypad client's failure reasons.
package com.ttlock.bl.sdk.wirelesskeyboard.model;

public enum KeypadError {
    /** The keypad is out of range. */
    NOT_FOUND,
    /** The keypad is not in setting mode. */
    NOT_IN_SETTING_MODE,
    /** No simulated lock has that MAC. */
    LOCK_NOT_FOUND
}
