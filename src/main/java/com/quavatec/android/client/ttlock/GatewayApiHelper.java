/*
 * Bridges the gateway SDK to the rest of the app. A lazily created shared instance owns the
 * G2GatewayAPI and forwards connect requests to it. Because the helper is also the callback that
 * API was built with, Wi-Fi scan, initialisation and DFU results come back through it and are
 * posted as GatewayOperationEvent objects on the default EventBus. initGatewayApi must run before
 * either connect method, since both silently do nothing while mGatewayApi is null. Subscribers
 * tell results apart by the GatewayOp value in each event.
 */
package com.quavatec.android.client.ttlock;

import android.content.Context;

import com.quavatec.android.client.enumtype.GatewayOp;
import com.quavatec.android.client.model.GatewayOperationEvent;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.util.LogUtil;
import com.ttlock.gateway.sdk.api.G2GatewayAPI;
import com.ttlock.gateway.sdk.callback.G2GatewayCallback;
import com.ttlock.gateway.sdk.callback.G2GatewayConnectCallback;
import com.ttlock.gateway.sdk.model.DeviceInfo;
import com.ttlock.gateway.sdk.model.WiFi;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GatewayApiHelper implements G2GatewayCallback {
    private static GatewayApiHelper mHelper;
    public G2GatewayAPI mGatewayApi;

    /**
     * Creates the shared instance on the first call; later calls return that same object.
     */
    public static GatewayApiHelper getInstance() {
        if (mHelper == null) {
            mHelper = new GatewayApiHelper();
        }
        return mHelper;
    }

    public void initGatewayApi(Context context) {
        // Passes this helper as the SDK callback, so the on* methods below receive the results.
        // Calling this again replaces the previous API object.
        mGatewayApi = new G2GatewayAPI(context, this);
    }

    /**
     * connect Gateway
     */
    public void connectGateway(ExtendedBluetoothDevice mDevice, G2GatewayConnectCallback g2GatewayConnectCallback) {
        if (mGatewayApi != null) {
            mGatewayApi.connectGateway(mDevice, g2GatewayConnectCallback);
        }
    }

    /**
     * connect Gateway
     *
     * @param mMacAddress              // Mac address of the gateway
     */
    public void connectGateway(String mMacAddress, G2GatewayConnectCallback g2GatewayConnectCallback) {
        if (mGatewayApi != null) {
            mGatewayApi.connectGateway(mMacAddress, g2GatewayConnectCallback);
        }
    }

    @Override
    public void onScanWiFiByGateway(List<WiFi> wifiList, int status, com.ttlock.gateway.sdk.model.Error error) {
        LogUtil.d("size:" + wifiList.size());
        // Scan results are posted for every status except 5, so no SCAN_GATEWAY event reaches
        // subscribers for that status.
        if (status != 5)
            EventBus.getDefault().post(new GatewayOperationEvent<List<WiFi>>(GatewayOp.SCAN_GATEWAY, wifiList, error));
    }

    @Override
    public void onInitializeGateway(com.ttlock.gateway.sdk.model.Error error, DeviceInfo deviceInfo) {
        EventBus.getDefault().post(new GatewayOperationEvent<DeviceInfo>(GatewayOp.CONFIGURE_GATEWAY, deviceInfo, error));

    }

    @Override
    public void onEnterDFU(com.ttlock.gateway.sdk.model.Error error) {
        // Uses the two-argument event constructor, so only the error travels with ENTER_DFU.
        EventBus.getDefault().post(new GatewayOperationEvent<Object>(GatewayOp.ENTER_DFU, error));
    }


}
