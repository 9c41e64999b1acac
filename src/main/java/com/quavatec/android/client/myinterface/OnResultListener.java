/*
 * Generic callback that delivers one result of type T to the caller.
 */
package com.quavatec.android.client.myinterface;

public interface OnResultListener<T> {
    void onResult(T object);
}
