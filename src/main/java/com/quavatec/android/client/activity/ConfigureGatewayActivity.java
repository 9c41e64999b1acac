/*
 * Walks the user through putting a gateway, handed over as a Bluetooth device, onto a Wi-Fi
 * network and then registering it. Tapping the Wi-Fi row asks the gateway to scan. Submitting
 * checks the name length, asks the server whether the name is free, then sends
 * ConfigureGatewayInfo to the gateway. Gateway results come back on the main thread as
 * GatewayOperationEvent: a scan fills the Wi-Fi dialog, and a finished configuration triggers a
 * bind check and then a detail upload, after which the success screen opens. The gatewayInfo
 * object gathers the SSID, password, name, user and server fields across these steps.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityConfigureGatewayBinding;
import com.quavatec.android.client.enumtype.GatewayOp;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.Error;
import com.quavatec.android.client.model.GatewayOperationEvent;
import com.quavatec.android.client.model.Plug;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.ttlock.GatewayApiHelper;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.widgets.dialog.ChooseNetDialog;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.util.LogUtil;
import com.ttlock.gateway.sdk.model.ConfigureGatewayInfo;
import com.ttlock.gateway.sdk.model.DeviceInfo;
import com.ttlock.gateway.sdk.model.WiFi;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigureGatewayActivity extends BaseActivity implements
        TextWatcher{

    /**
     * Upper bound on the gateway name in UTF-8 bytes, not characters; isLengthCorrect enforces it.
     */
    private static final int LINK_NAME_LENGTH = 49;

    private ActivityConfigureGatewayBinding binding;

    /**
     * Created lazily on the first Wi-Fi row click and reused after that; updateSsid touches it
     * only once it exists.
     */
    private ChooseNetDialog dialog;

    //接收过来的设备
    private ExtendedBluetoothDevice device;
    /**
     * Filled in steps: updateSsid sets ssid, and configure sets the rest just before it goes to
     * the gateway. isBindSuccess later reads plugName from it.
     */
    private ConfigureGatewayInfo gatewayInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_configure_gateway);
        gatewayInfo = new ConfigureGatewayInfo();

        init(getIntent());

        // Must pair with the unregister in onDestroy, or events would keep reaching a destroyed
        // activity.
        EventBus.getDefault().register(this);
    }

    private void init(Intent intent) {
        device = intent.getParcelableExtra(ExtendedBluetoothDevice.class.getName());
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GatewayOperationEvent event){
        LogUtil.d(event.getEvent() + ":" + event.getError());
        if (event.getError() == com.ttlock.gateway.sdk.model.Error.SUCCESS) {
            switch (event.getEvent()) {
                case SCAN_GATEWAY:
                    // The event content is cast to a Wi-Fi list here. Scans start only from
                    // chooseWifiDialog, which creates dialog before asking for one.
                    List<WiFi> wifis = (List<WiFi>) event.getEventContent();
                    findSelectWifi(wifis);
                    break;
                case CONFIGURE_GATEWAY:
                    DeviceInfo deviceInfo = (DeviceInfo) event.getEventContent();
                    isBindSuccess(deviceInfo);
                    break;
                default:
                    break;
            }
        } else {
            pd.cancel();
            switch (event.getError()) {
                case BAD_WIFI_NAME:
                    CommonUtils.showLongMessage(R.string.bad_wifi_name);
                    break;
                case BAD_WIFI_PASSWORD:
                    CommonUtils.showLongMessage(R.string.bad_wifi_password);
                    break;
                case FAILED_TO_CONFIGURE_ROUTER:
                    CommonUtils.showLongMessage(R.string.unable_to_connect_the_router);
                    break;
                default:
                    if (event.getEvent() == GatewayOp.DISCONNECT) {
                        CommonUtils.showLongMessage(R.string.plug_out_of_setting_mode);
                        finish();
                    } else {
                        CommonUtils.showLongMessage(R.string.operate_failed_and_retry);
                    }
                    break;
            }
        }
    }

    /**
     * Second server step after a successful bind. It sends the model, hardware and firmware
     * revisions reported by the gateway, plus the Wi-Fi name still shown in the field. Only HTTP
     * 200 with errorCode 0 sets the plug to version 2, opens the success screen and finishes.
     * Without a network it cancels pd and stops without a message.
     */
    private void uploadDetail(final Plug plug, DeviceInfo deviceInfo) {
        if (!NetworkUtil.isNetConnected()) {
            pd.cancel();
            return;
        }
        Call<Error> call = RetrofitAPIManager.provideClientApi().plugUploadDetail(
                plug.getPlugId(),
                deviceInfo.modelNum,
                deviceInfo.hardwareRevision,
                deviceInfo.firmwareRevision,
                binding.wifiName.getText().toString());
        pd.show();
        call.enqueue(new Callback<Error>() {
            @Override
            public void onResponse(Call<Error> call, Response<Error> response) {
                pd.cancel();
                if (response.code() == 200) {
                    Error error = response.body();
                    if (error.errorCode == 0) {
                        plug.setPlugVersion(2);
                        GatewayAddSuccessActivity.launch((Activity) mContext,
                                plug);
                        finish();
                    } else {
                        pd.cancel();
                        CommonUtils.showLongMessage(error.alert);
                    }
                } else {
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            }

            @Override
            public void onFailure(Call<Error> call, Throwable t) {
                pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    /**
     * Runs once the gateway reports a finished configuration, asking the server about the plug
     * named in gatewayInfo together with the Bluetooth device name. The local name is set on the
     * returned Plug before its error code is checked. uploadDetail runs only if the activity is
     * neither finishing nor destroyed, because the response can arrive after the user has left.
     */
    private void isBindSuccess(final DeviceInfo deviceInfo) {
        if (!NetworkUtil.isNetConnected()) {
            pd.cancel();
            return;
        }
        Call<Plug> call = RetrofitAPIManager.provideClientApi().isBindSuccess(gatewayInfo.plugName, device.getName());
        pd.show();
        call.enqueue(new Callback<Plug>() {
            @Override
            public void onResponse(Call<Plug> call, Response<Plug> response) {
                if (response.code() == 200) {
                    final Plug plug = response.body();
                    plug.setPlugName(gatewayInfo.plugName);
                    if (plug.errorCode == 0) {
                        if (!isDestroyed() && !isFinishing()) {
                            uploadDetail(plug, deviceInfo);
                        }
                    } else {
                        pd.cancel();
                        CommonUtils.showLongMessage(plug.alert);
                    }

                } else {
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            }

            @Override
            public void onFailure(Call<Plug> call, Throwable t) {
                pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    /**
     * Moves the network whose SSID equals the typed name to the front and tells the dialog whether
     * it was found; an empty field passes the list unchanged. Example: [A, B, C] with field "C"
     * becomes [C, A, B] with true. The remove and reinsert are followed by break, so the loop
     * never continues over the changed list.
     */
    private void findSelectWifi(List<WiFi> wifis) {
        String ssid = binding.wifiName.getText().toString().trim();
        if (TextUtils.isEmpty(ssid)) {
            dialog.updateWiFi(wifis, false);
        } else {
            boolean isContain = false;
            for (int i = 0; i < wifis.size(); i++) {
                WiFi wiFi = wifis.get(i);
                if (wiFi.ssid.equals(ssid)) {
                    wifis.remove(wiFi);
                    wifis.add(0, wiFi);
                    isContain = true;
                    break;
                }
            }
            dialog.updateWiFi(wifis, isContain);
        }
    }


    //初始化view
    private void initView(){
        //actionbar
        initActionBar(R.string.configure_net);

        // Pre-fills the SSID only when the phone itself is on Wi-Fi; otherwise the field stays
        // empty and submit stays disabled.
        if (com.ttlock.bl.sdk.util.NetworkUtil.isWifiConnected(this))
            updateSsid(com.quavatec.android.client.utils.NetworkUtil.getWifiSSid());
        binding.wifiName.addTextChangedListener(this);
        binding.wifiPwd.addTextChangedListener(this);
        binding.gatewayName.addTextChangedListener(this);
    }

    /**
     * Keeps the field, gatewayInfo.ssid and the dialog's selected entry in step. The dialog may
     * still be null on the first call from initView.
     */
    private void updateSsid(String ssid) {
        binding.wifiName.setText(ssid);
        gatewayInfo.ssid = ssid;
        if (dialog != null) {
            dialog.setSelWifiSSid(ssid);
        }
    }

    //启动 入口
    public static void launch(Activity activity, ExtendedBluetoothDevice device) {
        Intent intent = new Intent(activity, ConfigureGatewayActivity.class);
        intent.putExtra(ExtendedBluetoothDevice.class.getName(), device);
        activity.startActivity(intent);

    }

    /**
     * Referenced from the layout rather than set as a listener here. Submit runs the byte-length
     * check first, and only a name within the limit goes on to the server name check.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                if (isLengthCorrect(binding.gatewayName.getText().toString().trim())) {
                    judgeIsSameName();
                }
                break;
            case R.id.rl_wifi_name:
                chooseWifiDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Returns silently without a network. On errorCode 0 the name is accepted and configuration
     * starts; otherwise the server's error JSON is shown. A 504 response, or an exception whose
     * text contains "timeout", gets the timeout message instead of the generic one.
     */
    private void judgeIsSameName() {
        if (!NetworkUtil.isNetConnected()) {
            return;
        }
        pd.show();
        ScienerApi.isSamePlugName(binding.gatewayName.getText().toString().trim()).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, @Nullable okhttp3.Response response) throws IOException, JSONException {
                pd.cancel();
                String json = response.body().string();
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.optInt("errorCode") == 0) {
                    configure();
                } else {
                    ErrorUtil.showErrorMsg(jsonObject);
                }
            }

            @Override
            public void onError(boolean isFromCache, okhttp3.Call call, @Nullable okhttp3.Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                if ((response != null && response.code() == 504) || (e != null && e.toString().contains("timeout"))) {
                    CommonUtils.showLongMessage(R.string.common_time_out);
                } else {
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            }
        });
    }

    /**
     * Copies the trimmed password and name, the numeric user id and the value stored under
     * md5_password (empty if absent) into gatewayInfo. It then parses the server and port and
     * hands everything to the gateway API; the result returns as a CONFIGURE_GATEWAY event.
     */
    private void configure() {
        gatewayInfo.wifiPwd = binding.wifiPwd.getText().toString().trim();
        gatewayInfo.plugName = binding.gatewayName.getText().toString().trim();
        gatewayInfo.uid = Integer.valueOf(MyApplication.appCache.getUserId());
        gatewayInfo.userPwd = (String) SPUtils.get(this, "md5_password", "");
        // server config has the form "IP:<port>,<host>\r"
        gatewayInfo.server = "IP:2999,gw.host.example\r".substring("IP:2999,gw.host.example\r"
                .lastIndexOf(',') + 1, 23);
        // The host above runs from just after the last comma up to index 23, which leaves out the
        // trailing carriage return. The comma is at 7, so substring(8, 23) gives gw.host.example.
        // The port takes exactly four characters after the first colon: substring(3, 7) gives
        // 2999.
        gatewayInfo.port = Integer.valueOf("IP:2999,gw.host.example\r"
                .substring("IP:2999,gw.host.example\r".indexOf(':') + 1, "IP:2999,gw.host.example\r"
                        .indexOf(':') + 5));
        com.quavatec.android.client.utils.LogUtil.d("tag", "gatewayInfo.server:" + gatewayInfo.server);
        com.quavatec.android.client.utils.LogUtil.d("tag", "gatewayInfo.port:" + gatewayInfo.port);

        pd.show();
        GatewayApiHelper.getInstance().mGatewayApi.initializeGateway(gatewayInfo);
    }

    /**
     * Sets up the dialog once, with a selection writing back through updateSsid, and marks the
     * current field value as selected. It then asks the gateway at the device's Bluetooth address
     * to scan; the list arrives later through findSelectWifi.
     */
    private void chooseWifiDialog() {
        if (dialog == null) {
            dialog = new ChooseNetDialog(this);
            dialog.setOnSelectListener(new ChooseNetDialog.OnSelectListener() {
                @Override
                public void onSelect(WiFi wifi) {
                    updateSsid(wifi.ssid);
                }
            });
        }
        dialog.setSelWifiSSid(binding.wifiName.getText().toString().trim());
        GatewayApiHelper.getInstance().mGatewayApi.scanWiFiByGateway(device.getAddress());
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the dialog stops its window from outliving the activity.
        if (dialog != null)
            dialog.cancel();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shared by all three fields. Submit is enabled only when both the gateway name and the Wi-Fi
     * name are non-blank after trimming; the password may be empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (binding.gatewayName.getText().toString().trim().length() > 0 && binding.wifiName.getText().toString().trim().length() > 0) {
            binding.submit.setEnabled(true);
        } else {
            binding.submit.setEnabled(false);
        }
    }

    /**
     * Counts UTF-8 bytes, so multibyte characters use up the limit faster: 16 three-byte
     * characters make 48 bytes and pass, while 17 make 51 and fail. If the encoding is
     * unavailable, the exception is printed and the name counts as correct.
     */
    private boolean isLengthCorrect(String name) {
        boolean correct = true;
        try {
            byte[] bytes = name.getBytes("UTF-8");
            if (bytes.length > LINK_NAME_LENGTH) {
                CommonUtils.showLongMessage(R.string.words_name_too_long);
                correct = false;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return correct;
    }
}
