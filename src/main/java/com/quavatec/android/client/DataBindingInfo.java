/*
 * Holds no state; its only member is a public no-argument constructor.
 */
package com.quavatec.android.client;

public class DataBindingInfo {
    public DataBindingInfo() {
    }
}
