/*
 * Base fields errorCode and alert, which CustomerUrl, LockInfo and other models here inherit.
 */
package com.quavatec.android.client.model;

public class Error {
    public int errorCode;

    public String alert;
}
