/*
 * Error subclass that adds one factoryDate string.
 */
package com.quavatec.android.client.model;

public class LockFactoryInfo extends Error {

    public String factoryDate;
}
