/*
 * Carries the outcome of one lock operation: which Operation ran, an optional payload of type T
 * and the SDK Error. The two-argument constructor leaves the payload null until setEventContent
 * fills it.
 */
package com.quavatec.android.client.model;

import com.quavatec.android.client.enumtype.Operation;
import com.ttlock.bl.sdk.entity.Error;

public class LockOperationEvent<T> {

    Operation operation;
    T eventContent;
    Error error;

    public LockOperationEvent(Operation operation, Error error) {
        this.operation = operation;
        this.error = error;
    }

    public LockOperationEvent(Operation operation, T eventContent, Error error) {
        this.operation = operation;
        this.eventContent = eventContent;
        this.error = error;
    }

    public Operation getEvent() {
        return operation;
    }

    public void setEventContent(T eventContent) {
        this.eventContent = eventContent;
    }

    public T getEventContent() {
        return eventContent;
    }

    public Error getError() {
        return error;
    }

    /**
     * True only when the error is Error.SUCCESS, so a null error counts as a failure.
     */
    public boolean isSuccess(){
        return error == Error.SUCCESS;
    }
}
