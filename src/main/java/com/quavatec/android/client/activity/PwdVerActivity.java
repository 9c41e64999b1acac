/*
 * Asks the signed-in user to re-enter their password before continuing, with a partly masked
 * account shown above the field. The submit button is enabled only while the trimmed input is
 * non-empty. Pressing it sends the password with the user id to the server, and the parsed reply
 * decides the outcome. Success resets the app cache's background time and closes the screen,
 * opening MainActivity first when the app counts at most one activity; failure shows the server's
 * alert and may log out. The boolean extra "flag" picks operation verification, which also records
 * a timestamp and posts an event, or plain verification, where Back exits the whole app.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityPwdVerBinding;
import com.quavatec.android.client.eventmodel.VerificationSuccesssEvent;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.loader.autohideime.HideIMEUtil;

public class PwdVerActivity extends AppCompatActivity implements TextWatcher {

    private ActivityPwdVerBinding binding;
    private Dialog pd;

    /**
     * True when launched with launch(activity, true); read from the "flag" extra in onCreate,
     * defaulting to false. It decides whether success records a timestamp and posts an event, and
     * whether Back is intercepted.
     */
    private boolean isOperationVer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = DataBindingUtil.setContentView(this,R.layout.activity_pwd_ver);
        HideIMEUtil.wrap(this);

        String account = MyApplication.appCache.getUserAccount();
        StringBuilder builder = new StringBuilder(account);
        if (account.contains("@")) {
            int site = account.indexOf('@');
            if (site < 3) {
                builder.replace(site, site, "******");
            } else {
                builder.replace(3, site, "******");
            }
        } else {
            if (account.length() >= 7) {
                builder.replace(3, 7, "****");
            }
        }

        binding.setAccount(builder.toString());

        binding.etPwd.requestFocus();
        // Queued on the UI thread so it runs after onCreate returns, once etPwd holds focus.
        // toggleSoftInput flips the keyboard's state, which here opens it for the focused field.
        binding.etPwd.post(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        binding.etPwd.addTextChangedListener(this);

        // Created once here. The show and dismiss helpers check for null and for the current
        // showing state, so repeated calls do not show or cancel it twice.
        pd = AppUtil.greProgressDialog(this);
        isOperationVer = getIntent().getBooleanExtra("flag",false);
    }

    /**
     * isOperator travels as the "flag" extra and becomes isOperationVer in onCreate.
     */
    public static void launch(Activity activity, boolean isOperator) {
        Intent intent = new Intent(activity,PwdVerActivity.class);
        intent.putExtra("flag", isOperator);
        activity.startActivity(intent);
    }

    public void showLoadingDialog() {
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
    }

    public void dismissLoadingDialog() {
        if (pd != null && pd.isShowing()) {
            pd.cancel();
        }
    }

    /**
     * Without a network connection this returns at once, with no dialog or message. Otherwise the
     * loading dialog stays up until one of the two callbacks dismisses it.
     */
    private void pwdVer() {
        if(!NetworkUtil.isNetConnected()){
            return;
        }
        showLoadingDialog();
        ScienerApi.checkPassword(MyApplication.appCache.getUserId(),binding.etPwd.getText().toString().trim())
                .execute(new JsonCallback() {

                    @Override
                    public void onResponse(boolean isFromCache,
                                           Object t,
                                           Request request,
                                           @Nullable
                                                   Response response) throws IOException, JSONException {
                        dismissLoadingDialog();
                        // The reply body is parsed as a ServerError, and only errorCode 0 counts
                        // as success.
                        ServerError error= GsonUtil.toObject(response.body().string(), ServerError.class);
                        if (error.errorCode == 0) {
                            MyApplication.appCache.setBackgroundTime(System.currentTimeMillis());
                            // When the app counts at most one activity, MainActivity is started
                            // before finish(), so closing this screen still leaves one open.
                            if (MyApplication.getInstance().getActivitySize() <= 1) {
                                startActivity(new Intent(PwdVerActivity.this, MainActivity.class));
                            }
                            // Only operation verification stores the success time under
                            // "operation_verification_date" and posts VerificationSuccesssEvent to
                            // subscribers.
                            if(isOperationVer){
                                SPUtils.put("operation_verification_date", System.currentTimeMillis());
                                EventBus.getDefault().post(new VerificationSuccesssEvent());
                            }
                            finish();
                        } else {
                            CommonUtils.showLongMessage(error.alert);
                            // The alert is shown for every failure. Any errorCode other than -2000
                            // also logs the user out, while -2000 keeps them here to try again.
                            if (error.errorCode != -2000) {
                                MyApplication.getInstance().logout();
                            }
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache,
                                        Call call,
                                        @Nullable
                                                Response response,
                                        @Nullable
                                                Exception e) {
                        // Transport errors never log out. They only dismiss the dialog and show a
                        // generic network message.
                        super.onError(isFromCache, call, response, e);
                        dismissLoadingDialog();
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                });
    }

    /**
     * Handles taps on the submit button and the forgot-password link; other view ids are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                pwdVer();
                break;
            case R.id.tv_forget_pwd:
                ForgetPasswordActivity.launch(this, PwdVerActivity.class);
                break;
        }
    }

    /**
     * Required by TextWatcher. Only afterTextChanged does any work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, so submit is disabled again as soon as the field holds nothing or
        // only spaces.
        binding.submit.setEnabled(binding.etPwd.getText().toString().trim().length() > 0);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            // In plain verification, a Back key-down finishes every tracked activity and resets
            // the background time to 0. The event is then consumed, so this screen cannot simply
            // be dismissed. In operation verification, Back falls through to super and closes this
            // screen normally. Any exception is printed, and the event still goes to super.
            if(!isOperationVer){
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    MyApplication.getInstance().finishAllActivitys();
                    MyApplication.appCache.setBackgroundTime(0L);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.dispatchKeyEvent(event);
    }
}
