/*
 * Generic wrapper that adds one data value of type T to ServerError.
 */
package com.quavatec.android.client.model;

public class DataObj<T> extends ServerError {

    public T data;

    public T getData() {
        return data;
    }
}
