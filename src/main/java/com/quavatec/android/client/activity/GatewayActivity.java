/*
 * Collects the Wi-Fi password and a name for a new gateway and checks the name before moving on.
 * The Wi-Fi name is filled from the current network when the screen is created. On submit, the
 * trimmed name must be non-empty and at most 51 bytes. The server is then asked whether the name
 * is taken, and only an errorCode of 0 opens the gateway guide with the network name, the password
 * and the gateway name.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.OnClick;

import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GatewayActivity extends BaseActivity {
    /**
     * The limit counts bytes, not characters, and is checked in isLengthCorrect.
     */
    private static final int LINK_NAME_LENGTH = 51;

    @Bind(R.id.wifi_name)
    TextView wifiName;
    @Bind(R.id.wifi_pwd)
    EditText wifiPwd;
    @Bind(R.id.gateway_name)
    EditText gatewayName;
    @Bind(R.id.submit)
    Button submit;

    private Dialog mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gateway);
        initActionBar(getString(R.string.words_add_gateway));
        wifiName.setText(NetworkUtil.getWifiSSid());
    }

    //下一步。
    @OnClick(R.id.submit)
    public void onClick() {
        if (TextUtils.isEmpty(gatewayName.getText().toString().trim())) {
            CommonUtils.showLongMessage(R.string.common_not_null);
            return;
        }
        if (!isLengthCorrect(gatewayName.getText().toString().trim())) return;
        judgeIsSameName();
    }

    private void judgeIsSameName() {
        // With no connection, the method returns without showing the progress dialog or calling
        // the server.
        if (!NetworkUtil.isNetConnected()) return;
        pd.show();
        ScienerApi.isSamePlugName(gatewayName.getText().toString().trim()).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isSuccess, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                String json = response.body().string();
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.optInt("errorCode") == 0) {
                    // The activity may have finished while the request ran; in that case the guide
                    // is not launched.
                    if (!isFinishing())
                        GatewayGuideActivity.launch((Activity) mContext, NetworkUtil.getWifiSSid(), wifiPwd.getText().toString().trim(), gatewayName.getText().toString().trim());
                } else {
                    ErrorUtil.showErrorMsg(jsonObject);
                }
            }

            @Override
            public void onError(boolean isSuccess, Call call, @Nullable Response response, @Nullable Exception ex) {
                super.onError(isSuccess, call, response, ex);
                pd.cancel();
                // Because && binds tighter than ||, this test reads as either a 504 response or an
                // exception whose text contains "timeout". Either case shows the timeout message,
                // and any other failure shows the general network error.
                if (response != null && response.code() == 504 || ex != null && ex.toString().contains("timeout")) {
                    CommonUtils.showLongMessage(R.string.common_time_out);
                } else {
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            }
        });
    }

    /**
     * 限制最大51字节
     * @param name
     * @return
     */
    private boolean isLengthCorrect(String name) {
        // Under UTF-8, the Android default, one character can take several bytes. For example, 20
        // three-byte characters make 60 bytes and fail the 51-byte limit.
        if (name.getBytes().length > LINK_NAME_LENGTH) {
            CommonUtils.showLongMessage(R.string.words_name_too_long);
            return false;
        }
        return true;
    }

}
