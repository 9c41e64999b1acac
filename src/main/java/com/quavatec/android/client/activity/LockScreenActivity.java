/*
 * Turns the app's lock-screen setting on or off, asking the user to prove identity before turning
 * it on. onResume shows the current state from appCache. A tap while the setting is off runs
 * verify, which opens the fingerprint screen when fingerprints are enrolled on API 23+ and
 * otherwise asks for the login password and checks it with the server. A tap while the setting is
 * on goes straight to setLockScreen. Fingerprint success comes back as a VerificationSuccesssEvent
 * on the main thread, and setLockScreen sends the flipped value to the server, updating the local
 * cache and closing the screen only after the server reports success.
 */
package com.quavatec.android.client.activity;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityLockScreenBinding;
import com.quavatec.android.client.eventmodel.VerificationSuccesssEvent;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.ResponseResult;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LockScreenActivity extends BaseActivity {

    private ActivityLockScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_lock_screen);
        initActionBar(R.string.lock_screen);
        // Registration lets the fingerprint screen's success event reach this activity; it is
        // paired with unregister in onDestroy so that a destroyed activity receives no events.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VerificationSuccesssEvent verificationSuccesssEvent) {
        setLockScreen();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initUI();
    }

    private void initUI() {
        LogUtil.d("show:" + MyApplication.appCache.showLockScreen());
        if (MyApplication.appCache.showLockScreen()){
            binding.state.setText(R.string.words_on);
            binding.submit.setText(R.string.words_turn_off);
        }else {
            binding.state.setText(R.string.words_off);
            binding.submit.setText(R.string.words_turn_on);
        }
    }

    public void onClick(View view){
        // Only turning the setting on requires verification; turning it off needs none.
        if (!MyApplication.appCache.showLockScreen()) {
            verify();
        }else {
            setLockScreen();
        }
    }

    private void verify() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = getSystemService(FingerprintManager.class);
            // All three checks must pass for the fingerprint screen. Missing hardware, no enrolled
            // fingerprints, or an API level below 23 fall back to the password dialog.
            if (fingerprintManager != null && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {
                FRVerActivity.launch(LockScreenActivity.this,true);
            } else {
                showCheckDialog();
            }
        } else {
            showCheckDialog();
        }
    }

    private void showCheckDialog() {
        final MultiButtonDialog dialog = new MultiButtonDialog(this,true);
        dialog.show();
        dialog.setDialogTitle(R.string.words_check_login);
        dialog.setEditInputHint(R.string.words_input_checkpassword);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String password) {
                // The dialog is closed before the password check, so any network or error message
                // appears over the activity.
                dialog.cancel();
                pwdVerify(password);
            }
        });
    }

    private void pwdVerify(String password) {
        String userId = MyApplication.appCache.getUserId();
        // Without a network connection the method returns before any loading dialog is shown.
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showShortMessage(mContext,getString(R.string.words_checknetwork));
            return;
        }
        showLoadingDialog();
        ScienerApi.checkPassword(userId,password).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object responseData, Request request, @Nullable Response response) throws IOException, JSONException {
                String respon = response.body().string();
                JSONObject jsonObject = new JSONObject(respon);
                // A missing errorCode counts as 0, meaning success. On success the loading dialog
                // stays open, and setLockScreen shows its own dialog and dismisses it when the
                // request finishes.
                int errCode = jsonObject.optInt("errorCode",0);
                if (errCode!=0){
                    dismissLoadingDialog();
                    ErrorUtil.showErrorMsg(jsonObject);
                }else {
                    setLockScreen();
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                dismissLoadingDialog();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    private void setLockScreen() {
        if (NetworkUtil.isNetConnected()) {
            // screen is the value sent to the server: 2 when the lock screen is currently shown
            // (turning it off) and 1 when it is hidden. show keeps a copy for the callback; for
            // example, while the setting is on, 2 is sent and success stores false.
            int   screen = MyApplication.appCache.showLockScreen() ?2:1,show = screen;
            retrofit2.Call<ResponseResult<String>> call = RetrofitAPIManager.provideClientApi()
                    .updateSettings(screen,1);
            showLoadingDialog();
            call.enqueue(new retrofit2.Callback<ResponseResult<String>>() {
                @Override
                public void onResponse(retrofit2.Call<ResponseResult<String>> call, retrofit2.Response<ResponseResult<String>> response) {
                    dismissLoadingDialog();
                    // Only an HTTP 200 reply is examined; any other code just closes the dialog
                    // without a message.
                    if (200 == response.code()){
                        ResponseResult result = response.body();
                        if (result.errorCode == 0){
                            // The local flag changes only after the server accepts, so a failed
                            // call leaves the cached state as it was.
                            MyApplication.appCache.setLockScreen(show == 1);
                            finish();
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                        }else {
                            CommonUtils.showLongMessage(result.alert);
                        }
                    }
                }
                @Override
                public void onFailure(retrofit2.Call<ResponseResult<String>> call, Throwable t) {
                    dismissLoadingDialog();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        }else {
            // With no connection no request is sent; this only closes a loading dialog that
            // pwdVerify may have left open.
            dismissLoadingDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
