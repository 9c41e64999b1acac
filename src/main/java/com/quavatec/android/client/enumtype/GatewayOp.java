package com.quavatec.android.client.enumtype;

public enum GatewayOp {
    SCAN_GATEWAY, CONFIGURE_GATEWAY, ENTER_DFU, DISCONNECT
}
