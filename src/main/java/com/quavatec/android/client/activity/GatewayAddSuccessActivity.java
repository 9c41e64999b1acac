/*
 * Shows the result of adding a gateway, which arrives as a Plug extra, and lets the user name
 * types 3 and 4 before returning to the gateway list. launch stores the Plug under its class name,
 * and init reads it back with the same key. updateUI picks the layout by plug version: type 2 only
 * confirms success, while types 3 and 4 show a name field whose text enables the submit button.
 * Submitting for those types sends the name to the server and, on errorCode 0, updates the local
 * Plug and opens the list. The toolbar arrow and the back key go straight to the list.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityGatewayAddSuccessBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.Plug;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加网关成功
 */

public class GatewayAddSuccessActivity extends BaseActivity {


    private ActivityGatewayAddSuccessBinding binding;
    /**
     * This is null when the intent carried no Plug; updateUI and submit then return early, and the
     * name field stays empty.
     */
    private Plug plug;//网关对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getIntent());
    }

    public static void launch(Activity activity, Plug plug) {
        Intent intent = new Intent(activity, GatewayAddSuccessActivity.class);
        // The class name is the extra key, which matches the read in init.
        intent.putExtra(Plug.class.getName(), plug);
        activity.startActivity(intent);
    }

    //初始化
    public void init(Intent intent) {
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_gateway_add_success);
        initActionBar(R.string.words_add_gateway);
        // The toolbar's back arrow opens the gateway list, the same as the back key.
        mToolBar.setNavigationOnClickListener(v -> toGatewayListPage());
        plug = intent.getParcelableExtra(Plug.class.getName());
        updateUI();
    }

    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.submit:
                submit();
                break;

            default:
                break;
        }
    }

    //网关命名
    public void submit() {
        if (plug == null) return;
        // Versions other than 2, 3 and 4 match no case, so submit does nothing for them.
        switch (plug.getPlugVersion()) {
            case 2:
                toGatewayListPage();
                break;
            case 3:
            case 4:
                // The trimmed field text becomes the new gateway name sent to the server.
                rename( binding.etName.getText().toString().trim());
                break;
        }
    }

    //网关重命名
    private void rename(final String linkName) {
        if (!NetworkUtil.isNetConnected()) {
            return;
        }
        pd.show();
        ScienerApi.modifyPlugInfo(MyApplication.appCache.getUserId(), plug.getPlugId(), linkName).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isSuccess, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                String json = response.body().string();
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.optInt("errorCode") == 0) {
                    // The local Plug gets the new name only after the server confirms it with
                    // errorCode 0.
                    plug.setPlugName(linkName);
                    CommonUtils.showLongMessage(R.string.words_operator_success);
                    toGatewayListPage();
                } else {
                    ErrorUtil.showErrorMsg(jsonObject);
                }
            }

            @Override
            public void onError(boolean isSuccess, Call call, @Nullable Response response, @Nullable Exception ex) {
                super.onError(isSuccess, call, response, ex);
                pd.cancel();
                // A 504 response or an exception mentioning "timeout" gets the timeout message;
                // any other failure gets the general network error.
                if (response != null && response.code() == 504 || ex != null && ex.toString().contains("timeout")) {
                    CommonUtils.showLongMessage(R.string.common_time_out);
                } else {
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            }
        });
    }

    public void updateUI() {
        if (plug == null) return;
        // The name is set before initTextListener adds the watcher, so this first text does not
        // pass through the watcher.
        binding.etName.setText(plug.getPlugName());
        switch (plug.getPlugVersion()) {
            case 2:
                binding.tvSuccess.setText(R.string.words_add_success);
                binding.rlName.setVisibility(View.GONE);
                break;
            case 3:
            case 4:
                binding.tvSuccess.setText(R.string.add_success_and_name);
                binding.rlName.setVisibility(View.VISIBLE);
                initTextListener();
                break;

        }
    }

    public void initTextListener() {
        binding.etName.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // Submit is enabled only while the trimmed text is non-empty, so a field of only
                // spaces counts as empty.
                binding.submit.setEnabled(binding.etName.getText().toString().trim().length() > 0 ? true : false);
            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        });
        // The clear button empties the field, and through the watcher this disables submit.
        binding.cancel.setOnClickListener((v) -> binding.etName.setText(""));
    }

    @Override
    public void onBackPressed() {
        // Back skips the default handling and opens the gateway list instead.
        toGatewayListPage();

    }


    public void toGatewayListPage() {
        start_activity(GatewayListActivity.class);
    }
}
