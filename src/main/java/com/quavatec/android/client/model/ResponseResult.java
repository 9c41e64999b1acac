package com.quavatec.android.client.model;

/**
 * Reply envelope {errorCode, alert, data}: the same as DataObj.
 */
public class ResponseResult<T> extends DataObj<T> {
}
