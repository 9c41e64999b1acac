// Stand-in for the gateway SDK's result code.
package com.ttlock.gateway.sdk.model;

public enum Error {
    SUCCESS,
    FAILED,
    BAD_WIFI_NAME,
    BAD_WIFI_PASSWORD,
    FAILED_TO_CONFIGURE_ROUTER,
    NO_SIM_CARD,
    NO_CABLE
}
