/*
 * Error subclass that adds the ints lockId, nbRegisterSuccess and keyId.
 */
package com.quavatec.android.client.model;

public class LockInitObj extends Error {
    public int lockId;
    public int nbRegisterSuccess;
    public int keyId;

}
