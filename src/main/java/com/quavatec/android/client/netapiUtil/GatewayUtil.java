/*
 * Drives the network setup of a plug through the gateway SDK and then registers it with the
 * server. initGateway stores the Bluetooth device and listener in static fields, fills a
 * ConfigureGatewayInfo and starts the SDK. gatewayEvent handles SDK results: a successful
 * CONFIGURE_GATEWAY event leads to isBindSuccess, which saves the returned Plug on a good server
 * reply and then calls uploadDetail. The chain reports one outcome through callback, true only
 * when the detail upload succeeds and false with a toast at any failing step. Because gatewayInfo,
 * device, plug and the listener are shared statics, initGateway must run before the event is
 * handled, and a second setup overwrites the first.
 */
package com.quavatec.android.client.netapiUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.enumtype.GatewayOp;
import com.quavatec.android.client.model.GatewayOperationEvent;
import com.quavatec.android.client.model.Plug;
import com.quavatec.android.client.myinterface.OnSuccessListener;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.ttlock.GatewayApiHelper;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.util.LogUtil;
import com.ttlock.gateway.sdk.model.ConfigureGatewayInfo;
import com.ttlock.gateway.sdk.model.DeviceInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 配网关，完成插排入网操作
 *
 */

public class GatewayUtil
{
    /**
     * Built by initGateway and read later by isBindSuccess (plugName, plugVersion), so it must be
     * set before a configure event is handled.
     */
    private static ConfigureGatewayInfo gatewayInfo;

    /**
     * Set from the server reply in isBindSuccess, only once the bind check returns errorCode 0;
     * read through getPlug.
     */
    private static Plug plug;
    /**
     * A single shared listener: each initGateway call replaces it, so only the latest caller hears
     * the result.
     */
    private static OnSuccessListener  onSuccessListener;
    public static OnSuccessListener getOnSuccessListener() {
        return onSuccessListener;
    }
    public static void setOnSuccessListener(OnSuccessListener onSuccessListener) {
        GatewayUtil.onSuccessListener = onSuccessListener;
    }

    /**
     * Invokes the listener directly on the calling thread, unlike SuccessListenerUtil, which posts
     * to the main looper; with a null listener the result is dropped.
     */
    public static void callback(boolean result)
    {
        if(onSuccessListener!=null)
        {
            onSuccessListener.onSuccess(result);
        }
    }

    /**
     * Supplies the name sent to the bind check and set on the returned Plug; isBindSuccess reads
     * it, so it must be set first.
     */
    private static ExtendedBluetoothDevice device;//默认配网所需要

    public static Plug getPlug() {
        LogUtil.d("plug:" + plug);
        return plug;
    }


    public static void setPlug(Plug p) {
        plug = p;
    }

    public static void setDevice(ExtendedBluetoothDevice device) {
        GatewayUtil.device = device;
    }

    /**
     * Only a successful CONFIGURE_GATEWAY event moves the flow forward; other successful events
     * are ignored. Any error reports false first, then picks a toast from the error code, falling
     * back to a disconnect message or a generic retry message.
     */
    public static void gatewayEvent(GatewayOperationEvent gatewayOperationEvent) {
        LogUtil.d(gatewayOperationEvent.getEvent()+":"+gatewayOperationEvent.getError());
        if (gatewayOperationEvent.getError() == com.ttlock.gateway.sdk.model.Error.SUCCESS) {
            switch (gatewayOperationEvent.getEvent()) {
                case CONFIGURE_GATEWAY: {
                    // The success branch relies on the event content being a DeviceInfo; its model
                    // number and revision fields are uploaded later in uploadDetail.
                    DeviceInfo deviceInfo = (DeviceInfo)gatewayOperationEvent.getEventContent();
                    isBindSuccess(deviceInfo);
                    break;
                }
            }
        } else {
            callback(false);
            switch (gatewayOperationEvent.getError()) {
                case BAD_WIFI_NAME:
                    CommonUtils.showLongMessage(R.string.bad_wifi_name);
                    break;
                case BAD_WIFI_PASSWORD:
                    CommonUtils.showLongMessage(R.string.bad_wifi_password);
                    break;
                case FAILED_TO_CONFIGURE_ROUTER:
                    CommonUtils.showLongMessage(R.string.unable_to_connect_the_router);
                    break;
                case NO_SIM_CARD:
                    CommonUtils.showLongMessage(R.string.no_sim_card);
                    break;
                case NO_CABLE:
                    CommonUtils.showLongMessage(R.string.no_cable_inserted);
                    break;
                default:
                    // An unlisted error during a DISCONNECT event is shown as the plug having left
                    // setting mode, rather than as a generic failure.
                    if (gatewayOperationEvent.getEvent() == GatewayOp.DISCONNECT) {
                        CommonUtils.showLongMessage(R.string.plug_out_of_setting_mode);
                    } else {
                        CommonUtils.showLongMessage(R.string.operate_failed_and_retry);
                    }
                    break;
            }
        }
    }

    /**
     * s becomes plugVersion in the config and later on the stored Plug. The plug name sent to the
     * SDK and the server is the device's Bluetooth address, and the user password comes from the
     * stored md5_password value, defaulting to empty.
     */
    public static void initGateway(int s, ExtendedBluetoothDevice device, OnSuccessListener onSuccessListener) {
        setDevice(device);
        setOnSuccessListener(onSuccessListener);
        gatewayInfo = new ConfigureGatewayInfo();
        gatewayInfo.plugName = device.getAddress();
        gatewayInfo.uid = Integer.valueOf(MyApplication.appCache.getUserId());
        gatewayInfo.userPwd = (String) SPUtils.get(MyApplication.getInstance().getCurContext(), "md5_password", "");
        gatewayInfo.plugVersion = s;
        // server and port are cut out of the fixed "IP:port,host" string
            String host = "IP:2999,gateway.example\r";
            // The start is just past the last comma and the end is fixed at 23. In
            // "IP:2999,gateway.example\r" the comma sits at index 7, so substring(8, 23) gives
            // "gateway.example" and leaves out the trailing carriage return.
            gatewayInfo.server = host.substring(host.lastIndexOf(',') + 1, 23);
            // Takes the four characters after the first colon. The colon is at index 2, so
            // substring(3, 7) gives "2999", which is parsed to the port number.
            gatewayInfo.port = Integer.valueOf(host.substring(host.indexOf(':') + 1, host.indexOf(':') + 5));

        // Starts configuration with the filled info; device and listener were stored above, before
        // this call.
        GatewayApiHelper.getInstance().mGatewayApi.initializeGateway(gatewayInfo);
    }


    /**
     * Sent as the network-name field in uploadDetail.
     */
    private static String networkName = "";

    /**
     * Asks the server whether the plug, identified by its Bluetooth address and device name, is
     * bound. Offline, a non-200 reply and a transport failure all report false with a
     * network-error toast; a reply with a nonzero errorCode reports false with the server's alert.
     */
    public static void isBindSuccess(DeviceInfo deviceInfo) {
        if (NetworkUtil.isNetConnected()) {
            RetrofitAPIManager.provideClientApi()
                    .isBindSuccess(gatewayInfo.plugName, device.getName())
                    .enqueue(new Callback<Plug>() {
                        @Override
                        public void onResponse(Call<Plug> call, Response<Plug> response) {
                            if (response.code() == 200) {
                                Plug p = response.body();
                                // The device name is set on the reply before errorCode is checked,
                                // so even a rejected reply carries it.
                                p.setPlugName(device.getName());
                                if (p.errorCode == 0) {
                                    p.setPlugVersion(gatewayInfo.plugVersion);
                                    // Saved only on errorCode 0, together with the version given
                                    // to initGateway, before the detail upload starts; a later
                                    // upload failure leaves it set.
                                    GatewayUtil.plug = p;
                                    uploadDetail(p, deviceInfo);
                                } else {
                                    callback(false);
                                    CommonUtils.showLongMessage(p.alert);
                                }
                            } else {
                                callback(false);
                                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                            }
                        }

                        @Override
                        public void onFailure(Call<Plug> call, Throwable t) {
                            callback(false);
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        }
                    });
        } else {
            callback(false);
            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
        }

    }


    /**
     * The final step sends the plug id with the model number, hardware revision and firmware
     * revision from the SDK's DeviceInfo. This is the only point where the flow reports true, when
     * the server answers 200 with errorCode 0.
     */
    public static void uploadDetail(Plug p, DeviceInfo deviceInfo) {
        if (NetworkUtil.isNetConnected()) {
            RetrofitAPIManager.provideClientApi()
                    .plugUploadDetail(p.getPlugId(), deviceInfo.modelNum,deviceInfo.hardwareRevision
                    ,deviceInfo.firmwareRevision,networkName)
                    .enqueue(new Callback<com.quavatec.android.client.model.Error>() {
                        @Override
                        public void onResponse(Call<com.quavatec.android.client.model.Error> call, Response<com.quavatec.android.client.model.Error> response) {
                            if (response.code() == 200) {
                                com.quavatec.android.client.model.Error e = response.body();
                                if (e.errorCode == 0) {
                                    callback(true);
                                } else {
                                    callback(false);
                                    CommonUtils.showLongMessage(e.alert);
                                }
                            } else {
                                callback(false);
                                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                            }
                        }

                        @Override
                        public void onFailure(Call<com.quavatec.android.client.model.Error> call, Throwable t) {
                            callback(false);
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        }
                    });
        } else {
            callback(false);
            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
        }
    }


}
