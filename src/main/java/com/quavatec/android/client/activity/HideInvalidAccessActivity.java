/*
 * Toggles the account's invalid-access flag on the server. The flag cached in appCache is copied
 * once at startup into currentAccessFlag, where 1 is shown as on and any other value as off.
 * Pressing submit sends the opposite value. When the server answers errorCode 0, the new value is
 * cached and the screen closes, so the next visit reads the updated flag.
 */
package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityHideInvalidAccessBinding;
import com.quavatec.android.client.model.ResponseResult;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;

import retrofit2.Call;
import retrofit2.Response;

public class HideInvalidAccessActivity extends BaseActivity {

    private ActivityHideInvalidAccessBinding binding;
    /**
     * Copy of the cached flag taken in init; it is never updated after a successful call because
     * the activity finishes instead.
     */
    private int currentAccessFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hide_invalid_access);
        initActionBar(R.string.hide_invalid_access);
        currentAccessFlag = MyApplication.appCache.getInvalidAccessFlag();
        updateUI();
    }

    private void updateUI() {
        // Any value other than 1, including 0 or 2, is shown as off with a "turn on" button.
        if (currentAccessFlag == 1) {
            binding.state.setText(R.string.words_on);
            binding.submit.setText(R.string.words_turn_off);
        } else {
            binding.state.setText(R.string.words_off);
            binding.submit.setText(R.string.words_turn_on);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                setInvalidAccess();
                break;
            default:
                break;
        }
    }

    private void setInvalidAccess() {
        // With no connection the method returns silently, before the loading dialog is shown.
        if (!NetworkUtil.isNetConnected()) {
            return;
        }
        // toggle between 1 (on) and 2 (off)
        final int setValue = currentAccessFlag == 1 ? 2 : 1;
        // With a cached flag of 1 this sends 2, and with 0 or 2 it sends 1, so an unset flag is
        // treated as off and switched on.
        Call<ResponseResult<String>> call = RetrofitAPIManager.provideClientApi().updateSettings(setValue, 2);
        showLoadingDialog();
        call.enqueue(new retrofit2.Callback<ResponseResult<String>>() {
            @Override
            public void onResponse(Call<ResponseResult<String>> call, retrofit2.Response<ResponseResult<String>> response) {
                dismissLoadingDialog();
                if (response.code() == 200) {
                    ResponseResult<String> responseResult = response.body();
                    if (responseResult.errorCode == 0) {
                        // The new value is cached only on success and before finish, so the stored
                        // flag matches what the server accepted.
                        MyApplication.appCache.setInvalidAccessFlag(setValue);
                        HideInvalidAccessActivity.this.finish();
                        CommonUtils.showLongMessage(R.string.words_operator_success);
                    } else {
                        CommonUtils.showLongMessage(responseResult.alert);
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseResult<String>> call, Throwable t) {
                dismissLoadingDialog();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }

        });
    }
}
