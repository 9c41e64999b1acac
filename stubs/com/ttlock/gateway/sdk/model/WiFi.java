// Stand-in for the gateway SDK's Wi-Fi network seen by a gateway.
package com.ttlock.gateway.sdk.model;

public class WiFi {
    public String ssid;
    public int rssi;

    public WiFi(String ssid, int rssi) {
        this.ssid = ssid;
        this.rssi = rssi;
    }
}
