/*
 * Holds the server's minimum passcode length, alongside a default length of six.
 */
package com.quavatec.android.client.model;

public class PasscodeLengthObj {
    public static final int DEFAULT_PASSCODE_LENGTH = 6;

    /**
     * 密码最小长度
     */
    public int passcodeMinLength;
}
