// Stand-in for the gateway SDK's API: finds, connects and configures the simulated gateways of ttlock-devices.json.
package com.ttlock.gateway.sdk.api;

import android.app.Activity;
import android.content.Context;

import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.gateway.sdk.callback.G2GatewayCallback;
import com.ttlock.gateway.sdk.callback.G2GatewayConnectCallback;
import com.ttlock.gateway.sdk.callback.ScanCallback;
import com.ttlock.gateway.sdk.model.ConfigureGatewayInfo;
import com.ttlock.gateway.sdk.model.DeviceInfo;
import com.ttlock.gateway.sdk.model.Error;
import com.ttlock.gateway.sdk.model.WiFi;
import com.ttlock.sim.SimDevice;
import com.ttlock.sim.SimDevices;

import java.util.ArrayList;
import java.util.List;

/** One gateway connection at a time; results arrive on the main thread. */
public class G2GatewayAPI {

    private final G2GatewayCallback callback;
    private volatile SimDevice connected;
    private SimDevices.Scan scan;

    public G2GatewayAPI(Context context, G2GatewayCallback callback) {
        this.callback = callback;
    }

    public boolean isBLEEnabled(Context context) {
        return SimDevices.isBluetoothOn();
    }

    public void requestBleEnable(Activity activity) {
        SimDevices.requestBluetooth(activity);
    }

    /** Reports the gateways in range each scan interval until stopped; errorCode 1: Bluetooth off. */
    public void startScanGateway(ScanCallback scanCallback) {
        stopScanGateway();
        if (!SimDevices.isBluetoothOn()) {
            SimDevices.post(() -> scanCallback.onScanFailed(1), 0);
            return;
        }
        scan = SimDevices.scan(SimDevice.GATEWAY, d -> scanCallback.onScanResult(new ExtendedBluetoothDevice(d)));
    }

    public void stopScanGateway() {
        if (scan != null) {
            scan.cancel();
            scan = null;
        }
    }

    public void connectGateway(ExtendedBluetoothDevice device, G2GatewayConnectCallback connectCallback) {
        connectGateway(device.getAddress(), connectCallback);
    }

    /** onConnectGateway when the gateway is in range, else onDisconnectGateway. */
    public void connectGateway(String mac, G2GatewayConnectCallback connectCallback) {
        SimDevices.post(() -> {
            SimDevice d = SimDevices.reach(mac);
            if (d == null || !SimDevice.GATEWAY.equals(d.kind)) {
                SimDevice known = SimDevices.find(mac);
                connectCallback.onDisconnectGateway(known != null ? new ExtendedBluetoothDevice(known) : new ExtendedBluetoothDevice(mac));
                return;
            }
            connected = d;
            connectCallback.onConnectGateway(new ExtendedBluetoothDevice(d));
        }, SimDevices.STEP);
    }

    private SimDevice gateway(String mac) {
        SimDevice g = connected;
        return g != null && (mac == null || g.mac.equalsIgnoreCase(mac)) ? g : null;
    }

    /** The Wi-Fi networks the connected gateway sees, strongest first. */
    public void scanWiFiByGateway(String mac) {
        SimDevices.post(() -> {
            SimDevice g = gateway(mac);
            List<WiFi> list = new ArrayList<>();
            if (g != null) {
                for (SimDevice.WiFiNet net : g.wifi) {
                    list.add(new WiFi(net.ssid, net.rssi));
                }
                list.sort((a, b) -> b.rssi - a.rssi);
            }
            callback.onScanWiFiByGateway(list, 1, g != null ? Error.SUCCESS : Error.FAILED);
        }, SimDevices.STEP);
    }

    /**
     * Configures the connected gateway (in setting mode): a Wi-Fi gateway (type 2) joins info.ssid
     * with info.wifiPwd; type 3 needs its SIM card, type 4 its cable. It then leaves setting mode.
     */
    public void initializeGateway(ConfigureGatewayInfo info) {
        SimDevices.post(() -> {
            SimDevice g = gateway(null);
            Error e = g == null || !g.settingMode ? Error.FAILED : Error.SUCCESS;
            if (e == Error.SUCCESS && g.gatewayType == 2) {
                SimDevice.WiFiNet net = null;
                for (SimDevice.WiFiNet n : g.wifi) {
                    if (n.ssid.equals(info.ssid)) {
                        net = n;
                    }
                }
                if (net == null) {
                    e = Error.BAD_WIFI_NAME;
                } else if (!net.password.equals(info.wifiPwd == null ? "" : info.wifiPwd)) {
                    e = Error.BAD_WIFI_PASSWORD;
                } else if (!net.internet) {
                    e = Error.FAILED_TO_CONFIGURE_ROUTER;
                }
            } else if (e == Error.SUCCESS && g.gatewayType == 3 && !g.simCard) {
                e = Error.NO_SIM_CARD;
            } else if (e == Error.SUCCESS && g.gatewayType == 4 && !g.cable) {
                e = Error.NO_CABLE;
            }
            DeviceInfo deviceInfo = null;
            if (e == Error.SUCCESS) {
                g.settingMode = false;
                g.configuredSsid = info.ssid;
                g.plugName = info.plugName;
                g.ownerUid = info.uid;
                g.server = info.server + ":" + info.port;
                deviceInfo = new DeviceInfo();
                deviceInfo.modelNum = g.modelNum;
                deviceInfo.hardwareRevision = g.hardwareRevision;
                deviceInfo.firmwareRevision = g.firmwareRevision;
            }
            callback.onInitializeGateway(e, deviceInfo);
        }, SimDevices.STEP * 3);
    }

    /** The connected gateway reboots into firmware-update mode; scans then report isDfuMode(). */
    public void enterDfu(String mac) {
        SimDevices.post(() -> {
            SimDevice g = gateway(mac);
            if (g != null) {
                g.dfuMode = true;
            }
            callback.onEnterDFU(g != null ? Error.SUCCESS : Error.FAILED);
        }, SimDevices.STEP);
    }
}
