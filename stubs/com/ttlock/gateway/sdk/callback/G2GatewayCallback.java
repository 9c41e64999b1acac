// Stand-in for the gateway SDK's callback for Wi-Fi lists, configuration and firmware-update mode.
package com.ttlock.gateway.sdk.callback;

import com.ttlock.gateway.sdk.model.DeviceInfo;
import com.ttlock.gateway.sdk.model.Error;
import com.ttlock.gateway.sdk.model.WiFi;

import java.util.List;

public interface G2GatewayCallback {
    /** status 1: the list is complete. */
    void onScanWiFiByGateway(List<WiFi> wifiList, int status, Error error);

    void onInitializeGateway(Error error, DeviceInfo deviceInfo);

    void onEnterDFU(Error error);
}
