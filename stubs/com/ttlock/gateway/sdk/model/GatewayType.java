// Stand-in for the gateway SDK's gateway generation type (only its class name is used, as an extra key).
package com.ttlock.gateway.sdk.model;

public final class GatewayType {

    private GatewayType() {
    }
}
