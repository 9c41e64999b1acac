/*
 * Adds a gateway to the user's account by handing it the Wi-Fi name and password through the
 * smart-link library's SmartLinkManipulator. When the gateway module reports its IP, account data
 * is written to it over a TCP socket. The server is then asked whether binding succeeded. onClick
 * first needs an MD5 of the app password cached in SharedPreferences; if none is cached, a dialog
 * asks for the password, checks it with the server and caches the hash. addUI then switches to the
 * progress state and startConnectLink starts the link. Most failure paths call initUI, which
 * brings back the instructions and the submit button.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.example.smartlinklib.ModuleInfo;
import com.example.smartlinklib.SmartLinkManipulator;
import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityGatewayGuideBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.Plug;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.DigitUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GatewayGuideActivity extends BaseActivity {

    /**
     * These intent extra keys are written by launch and read back in init.
     */
    public static final String WIFI_NAME = "wifi_name";
    public static final String WIFI_PWD = "wifi_pwd";
    /**
     * Sent verbatim as the first bytes of the socket payload, including the trailing carriage
     * return.
     */
    private static final String serverAddress = "IP:2999,plug.gateway.example\r";
    public static final String GATEWAY_NAME = "gateway_name";
    /**
     * Fixed byte width of the name field in the socket payload; getCorrentNameBytes pads to it.
     */
    private static final int LINK_NAME_LENGTH = 51;
    /**
     * TCP port on the gateway module that receives the payload in onConnect.
     */
    private final int port = 8899;
    private String WiFiPwd;
    private String WiFiName;
    private SmartLinkManipulator mLinkOperater;
    private Socket clientSocket;
    private String gatewayName;
    private ActivityGatewayGuideBinding binding;
    private String operatorUid;
    /**
     * Hash of the app password, taken from preferences in onClick or computed after a server
     * check; its string bytes go into the socket payload.
     */
    private String md5Password;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gateway_guide);
        init(getIntent());
        // This id is later parsed with Integer.valueOf in onConnect, so it must be a numeric
        // string.
        operatorUid = MyApplication.appCache.getUserId();
        initActionBar(getString(R.string.words_add_gateway));
        mLinkOperater = SmartLinkManipulator.getInstence();

    }

    public static void launch(Activity activity, String WiFiName, String WiFiPwd, String gatewayName) {
        Intent intent = new Intent(activity, GatewayGuideActivity.class);
        intent.putExtra(WIFI_NAME, WiFiName);
        intent.putExtra(WIFI_PWD, WiFiPwd);
        intent.putExtra(GATEWAY_NAME, gatewayName);
        activity.startActivity(intent);
    }

    private void init(Intent intent) {
        WiFiName = intent.getStringExtra(WIFI_NAME);
        WiFiPwd = intent.getStringExtra(WIFI_PWD);
        gatewayName = intent.getStringExtra(GATEWAY_NAME);
    }


    public void onClick(View view) {
        // Read on every click, so a hash saved by an earlier check is picked up. The default ""
        // counts as empty and leads to the password dialog.
        md5Password = (String) SPUtils.get(mContext, "md5_password", "");
        if (TextUtils.isEmpty(md5Password)) {
            showCheckPasswordDialog();
        } else {
            addUI();
            startConnectLink();
        }
    }

    private void showCheckPasswordDialog() {
        final MultiButtonDialog dialog = new MultiButtonDialog(this, true);
        dialog.show();
        dialog.setDialogTitle(R.string.words_check_login);
        dialog.setEditInputHint(R.string.words_input_app_password);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String input) {
                // With input but no network, the dialog stays open and no message is shown.
                if (CommonUtils.isNotEmpty(input)) {
                    if (NetworkUtil.isNetConnected()) {
                        dialog.cancel();
                        checkPwdWithServer(input);
                    }
                } else {
                    CommonUtils.showShortMessage(mContext, getString(R.string.common_not_null));
                }
            }
        });
    }

    private void addUI() {
        binding.status.setText(R.string.adding);
        binding.info.setVisibility(View.GONE);
        binding.submit.setVisibility(View.GONE);
        binding.progress.setVisibility(View.VISIBLE);
    }

    private void initUI() {
        // initUI is also reached from the link callback, which does socket I/O and therefore runs
        // off the main thread, so view changes are posted to the main looper.
        mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                binding.status.setText(R.string.press_setting_key);
                binding.info.setVisibility(View.VISIBLE);
                binding.submit.setVisibility(View.VISIBLE);
                binding.progress.setVisibility(View.GONE);
            }
        });
    }

    private void checkPwdWithServer(String input) {
        if (!NetworkUtil.isNetConnected())
            return;

        pd.show();
        // The instance is not kept; it is built only for what its constructor does before the
        // static call below.
        new ScienerApi(this, OkHttpUtils.getInstance());
        ScienerApi.checkPassword(operatorUid, input).execute(new JsonCallback<RequestInfo>(RequestInfo.class) {
            @Override
            public void onResponse(boolean isFromCache, RequestInfo requestInfo, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                String json = response.body().string();
                JSONObject jsonOBject = new JSONObject(json);
                if (jsonOBject.optInt("errorCode") == 0) {
                    addUI();
                    // The hash is computed locally only after the server accepts the password. It
                    // is stored so later clicks skip the dialog.
                    md5Password = DigitUtil.getMD5(input);
                    SPUtils.put(mContext, "md5_password", md5Password);
                    startConnectLink();
                } else {
                    // A rejected password returns the screen to its instruction state before the
                    // error is shown.
                    initUI();
                    ErrorUtil.showErrorMsg(jsonOBject);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                initUI();
                pd.cancel();
                if (response != null && response.code() == 504 || e != null && e.toString().contains("timeout")) {
                    CommonUtils.showLongMessage(R.string.common_time_out);
                } else {
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            }
        });
    }

    private void startConnectLink() {
        try {
            // If setConnection throws, its text is shown raw, the UI is reset and Startconnection
            // is never called.
            mLinkOperater.setConnection(WiFiName, WiFiPwd, this);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showLongMessage(e.toString());
            initUI();
            return;
        }

        mLinkOperater.Startconnection(callback);
        // This toast appears as soon as scanning starts, before any result arrives.
        CommonUtils.showLongMessage(R.string.words_scan_gateway);
    }

    SmartLinkManipulator.ConnectCallBack callback = new SmartLinkManipulator.ConnectCallBack() {

        @Override
        public void onConnectTimeOut() {
            // The link timed out, so the screen goes back to the instructions.
            pd.cancel();
            initUI();
            CommonUtils.showLongMessage(R.string.words_connect_gateway_time_out);
        }

        // No action is taken here; binding continues only in onConnect, once the module's IP is
        // known.
        @Override
        public void onConnectOk() {


        }

        @Override
        public void onConnect(ModuleInfo moduleInfo) {
            CommonUtils.showLongMessage(R.string.words_connect_gateway_successed);
            String moduleIP = moduleInfo.getModuleIP();
            try {
                clientSocket = new Socket(moduleIP, port);
                // The payload is sent in this order: server string, user id as an integer,
                // password hash, two integers of value 0, then the padded gateway name.
                OutputStream outputStream = clientSocket.getOutputStream();
                outputStream.write(serverAddress.getBytes());
                outputStream.write(DigitUtil.integerToByteArray(Integer.valueOf(operatorUid)));//手机端用户id
                // getBytes without a charset uses the platform default encoding.
                outputStream.write(md5Password.getBytes());
                outputStream.write(DigitUtil.integerToByteArray(0));
                outputStream.write(DigitUtil.integerToByteArray(0));
                outputStream.write(getCorrentNameBytes(gatewayName));
                outputStream.flush();
                // The stream and socket are closed before the server query. On an IOException, the
                // catch closes the socket instead.
                outputStream.close();
                clientSocket.close();

                // The server is asked by gateway name, the same name sent to the module, whether
                // binding has finished.
                ScienerApi.isBindPlugSuccess(gatewayName).execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                        pd.cancel();
                        String json = response.body().string();
                        JSONObject jsonOBject = new JSONObject(json);
                        if (jsonOBject.optInt("errorCode") == 0) {
                            CommonUtils.showLongMessage(R.string.gateway_added);
                            // The new id comes from the reply, and optInt yields 0 if it is
                            // missing.
                            int plugId = jsonOBject.optInt("plugId");
                            Plug plug = new Plug();
                            plug.setPlugId(plugId);
                            plug.setPlugName(gatewayName);
                            // uploadDetail runs asynchronously, so the bound-lock screen opens at
                            // once without waiting for it. It passes true, as the detail screen
                            // does for a gateway with no locks.
                            uploadDetail(plug);
                            GatewayBindedLockActivity.launch((Activity) mContext, plug,true);
                        } else {
                            initUI();
                            ErrorUtil.showErrorMsg(jsonOBject);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        pd.cancel();
                        initUI();
                        if (response != null && response.code() == 504 || e != null && e.toString().contains("timeout")) {
                            CommonUtils.showLongMessage(R.string.common_time_out);
                        } else {
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        }
                    }
                });
            } catch (IOException e) {
                // A socket opened before the failure is closed, and any error from closing it is
                // ignored.
                if (clientSocket != null) {
                    try {
                        clientSocket.close();
                    } catch (IOException ignored) {
                    }
                }
                pd.cancel();
                initUI();
                CommonUtils.showLongMessage(R.string.words_operator_fail);
                e.printStackTrace();
            }
        }
    };

    private void uploadDetail(Plug plug) {
        if (!NetworkUtil.isNetConnected())
            return;

        // Only the plug id and the Wi-Fi name are sent; the three middle fields are null.
        retrofit2.Call<com.quavatec.android.client.model.Error> call = RetrofitAPIManager.provideClientApi().plugUploadDetail(
                plug.getPlugId(), null, null, null, WiFiName);
        pd.show();
        call.enqueue(new retrofit2.Callback<com.quavatec.android.client.model.Error>() {
            @Override
            public void onResponse(retrofit2.Call<com.quavatec.android.client.model.Error> call, retrofit2.Response<com.quavatec.android.client.model.Error> response) {
                pd.cancel();
                // HTTP 200 with errorCode 0 stays silent, a nonzero errorCode shows the server's
                // alert, and any other status shows the generic network error.
                if (response.code() == 200) {
                    com.quavatec.android.client.model.Error error = response.body();
                    if (error.errorCode != 0) {
                        pd.cancel();
                        CommonUtils.showLongMessage(error.alert);
                    }
                } else {
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<com.quavatec.android.client.model.Error> call, Throwable t) {
                pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });

    }

    /**
     * 获取换行补齐的名字的byte[]
     */
    private byte[] getCorrentNameBytes(String name) {
        byte[] bs = null;
        StringBuilder correctName = new StringBuilder(name);

        try {
            bs = correctName.toString().getBytes("UTF-8");
            // The name is padded with newline characters until its UTF-8 length reaches 51. Each
            // newline is one byte, so for example "Home" (4 bytes) gets 47 newlines and a
            // two-character Chinese name (6 bytes) gets 45. A name of 51 bytes or more is returned
            // unchanged, neither padded nor cut.
            int length = LINK_NAME_LENGTH - bs.length;
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    correctName.append("\n");
                }
                bs = correctName.toString().getBytes("UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a standard charset on every Java platform, so this branch is not expected
            // to run; if it did, bs would stay null.
            e.printStackTrace();
        }
        return bs;
    }
}
