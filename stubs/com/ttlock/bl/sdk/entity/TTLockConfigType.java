// Stand-in for the lock SDK's lock switches read and written with getLockConfig / setLockConfig.
package com.ttlock.bl.sdk.entity;

public enum TTLockConfigType {
    TAMPER_ALERT,
    RESET_BUTTON,
    PRIVACY_LOCK
}
