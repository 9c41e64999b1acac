// Stand-in for the lock SDK's result code, the last argument of every TTLockCallback method.
package com.ttlock.bl.sdk.entity;

public enum Error {
    SUCCESS,
    /** The lock is not connected (or the MAC is not a simulated lock). */
    NOT_CONNECTED,
    /** The AES key does not match the lock's, so the command cannot be decrypted. */
    LOCK_CRC_CHECK_ERROR,
    /** Wrong admin code. */
    LOCK_ADMIN_CHECK_ERROR,
    /** Wrong lock key or an eKey whose flag position was reset. */
    LOCK_KEY_INVALID,
    /** The eKey's validity period does not cover the lock's clock. */
    LOCK_KEY_OUT_OF_PERIOD,
    /** The lock is frozen for eKeys. */
    LOCK_FROZEN,
    /** Adding an administrator needs the lock in setting mode. */
    LOCK_NOT_IN_SETTING_MODE,
    /** The lock's feature value lacks the operation. */
    LOCK_NOT_SUPPORT,
    LOCK_NO_FREE_MEMORY,
    LOCK_PASSWORD_EXIST,
    LOCK_PASSWORD_NOT_EXIST,
    RECORD_NOT_EXIST
}
