// Stand-in for the gateway SDK's configuration written into a gateway.
package com.ttlock.gateway.sdk.model;

public class ConfigureGatewayInfo {
    public int uid;
    public String userPwd;
    public String ssid;
    public String wifiPwd;
    public String plugName;
    /** Gateway generation: 2 Wi-Fi, 3 mobile network (SIM card), 4 Ethernet cable. */
    public int plugVersion;
    public String server;
    public int port;
}
