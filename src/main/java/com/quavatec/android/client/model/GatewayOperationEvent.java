/*
 * Event that records which gateway operation ran, an optional result of type T and the gateway
 * SDK's error object.
 */
package com.quavatec.android.client.model;

import com.quavatec.android.client.enumtype.GatewayOp;

public class GatewayOperationEvent<T> {

    GatewayOp operation;

    T eventContent;

    com.ttlock.gateway.sdk.model.Error error;


    /**
     * Leaves eventContent null, and setEventContent can fill it later.
     */
    public GatewayOperationEvent(GatewayOp operation, com.ttlock.gateway.sdk.model.Error error) {
        this.operation = operation;
        this.error = error;
    }

    public GatewayOperationEvent(GatewayOp operation, T eventContent, com.ttlock.gateway.sdk.model.Error error) {
        this.operation = operation;
        this.eventContent = eventContent;
        this.error = error;
    }

    /**
     * Returns the operation field, which has no setter, so it stays as set at construction.
     */
    public GatewayOp getEvent() {
        return operation;
    }


    public void setEventContent(T eventContent) {
        this.eventContent = eventContent;
    }


    public T getEventContent() {
        return eventContent;
    }

    public com.ttlock.gateway.sdk.model.Error getError() {
        return error;
    }
}
