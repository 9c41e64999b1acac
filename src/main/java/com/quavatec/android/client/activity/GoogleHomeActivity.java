/*
 * Lets the user turn a numeric security code on or off. updateView reads the code cached in
 * appCache: when a code is set it shows the code with a "turn off" button, and when the code is
 * empty it hides that row and offers "turn on". Submitting with no code opens an input dialog,
 * while submitting with a code clears it by sending an empty string. In both cases
 * updateSecurityCode posts the value to the server, and only on errorCode 0 stores it in the cache
 * and redraws the screen. The cache therefore keeps the last value the server accepted.
 */
package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityGoogleHomeBinding;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.retrofit.ApiService;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GoogleHomeActivity extends BaseActivity {

    private ActivityGoogleHomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_google_home);
        initActionBar(R.string.google_home);
        updateView();
    }

    /**
     * An empty or null cached code means the off state; TextUtils.isEmpty treats both the same
     * way.
     */
    private void updateView() {
        String securityCode = MyApplication.appCache.getSecurityCode();
        if (TextUtils.isEmpty(securityCode)) {
            binding.rlCode.setVisibility(View.GONE);
            binding.submit.setText(R.string.words_turn_on);
        } else {
            binding.tvCode.setText(securityCode);
            binding.rlCode.setVisibility(View.VISIBLE);
            binding.submit.setText(R.string.words_turn_off);
        }
    }

    /**
     * Tapping the code row while a code is set opens the same dialog, so the code can be replaced
     * without turning it off first.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                doSubmit();
                break;
            case R.id.rl_code:
                showSecurityCodeDialog();
                break;
        }
    }

    private void doSubmit() {
        if (TextUtils.isEmpty(MyApplication.appCache.getSecurityCode())) {
            showSecurityCodeDialog();
        } else {
            // Turning the code off is done by saving an empty code, not through a separate call.
            updateSecurityCode("");
        }
    }

    private void showSecurityCodeDialog() {
        MultiButtonDialog dialog = new MultiButtonDialog(this, true);
        dialog.show();
        dialog.setDialogTitle(R.string.set_security_code);
        // Typing is limited to digits and at most 9 characters; the positive listener below
        // rejects an empty entry with a message instead of sending it.
        dialog.setInputCharacteristic("0123456789");
        dialog.setInputMaxLength(9);
        dialog.setEditInputHint(R.string.digits_4_9);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String securityCode) {
                dialog.cancel();
                if (TextUtils.isEmpty(securityCode)) {
                    CommonUtils.showLongMessage(R.string.common_not_null);
                } else {
                    updateSecurityCode(securityCode);
                }
            }
        });
    }

    private void updateSecurityCode(final String securityCode) {
        // When NetworkUtil reports no connection, nothing is sent and no message is shown.
        if (NetworkUtil.isNetConnected()) {
            ApiService service = RetrofitAPIManager.provideClientApi();
            Map<String, String> map = new HashMap<>();
            map.put("securityCode", securityCode);
            Call<ServerError> call = service.updateUserInfo(map);
            showLoadingDialog();
            call.enqueue(new retrofit2.Callback<ServerError>() {
                @Override
                public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                    dismissLoadingDialog();
                    // Only HTTP 200 is examined; any other status just closes the loading dialog.
                    if (response.code() == 200) {
                        ServerError mServerError = response.body();
                        if (mServerError.errorCode == 0) {
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            // The cache changes only after the server accepts the value, and
                            // updateView then redraws the screen from that cache.
                            MyApplication.appCache.setSecurityCode(securityCode);
                            updateView();
                        } else {
                            CommonUtils.showLongMessage(mServerError.alert);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ServerError> call, Throwable t) {
                    dismissLoadingDialog();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        }
    }
}
