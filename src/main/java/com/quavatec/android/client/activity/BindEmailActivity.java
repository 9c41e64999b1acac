/*
 * Lets the signed-in user link an email address to the account, or remove the linked one,
 * depending on whether an "email" extra was supplied. init picks the mode. In bind mode, typing
 * goes through afterTextChanged, which enables the code button for a valid address and the bind
 * button once a six-character code is entered. A successful code request starts a sixty-second
 * TimeCount that holds the button locked. Bind and unbind each read errorCode from the server's
 * JSON, then move on and finish. With registerBind set, navigation and back lead to MainActivity.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityBindEmailBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定邮箱
 */
public class BindEmailActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    private ActivityBindEmailBinding binding;

    private static final String TAG = "BindEmailActivity";
    private int REQ_SAVE = 1;
    private int REQ_UNBIND = 2;
    private int RequestType;
    private String emailTxt;
    /**
     * Taken from the app cache in init and sent with both the bind and the unbind request.
     */
    private String userId;
    /**
     * Address already linked, read from the launching intent; null or empty selects bind mode,
     * anything else selects delete mode, and onClick repeats the same test to choose its action.
     */
    private String email;
    /**
     * Created only in bind mode, so it stays null in delete mode; onDestroy checks for that before
     * cancelling.
     */
    private TimeCount time;
    /**
     * True when the screen is reached during registration; then leaving the screen or finishing a
     * bind leads to MainActivity rather than the personal account screen.
     */
    private boolean registerBind;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before init, which reads and changes every view through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_email);
        init();
    }

    /**
     * Puts only registerBind in the intent, so a screen started this way finds no email extra and
     * opens in bind mode.
     */
    public static void launch(Activity activity, Boolean registerBind) {
        Intent intent = new Intent(activity, BindEmailActivity.class);
        intent.putExtra("registerBind", registerBind);
        activity.startActivity(intent);
    }

    private void init() {
        initActionBar(getString(R.string.email), getResources().getColor(R.color.white));
        userId = MyApplication.appCache.getUserId();
        // getExtras() is used without a null check, so the launching intent must carry at least
        // one extra; launch always adds registerBind.
        email = (String) getIntent().getExtras().get("email");
        registerBind = getIntent().getBooleanExtra("registerBind", false);
        // During registration the toolbar's navigation button opens MainActivity instead of its
        // default action.
        if (registerBind) {
            getToolBar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    start_activity(MainActivity.class);
                }
            });
        }
        binding.accountPassword.account.setHint(R.string.register_email_info);
        binding.accountPassword.rlPassword.setVisibility(View.GONE);
        // Bind mode: an email keyboard for the address, and both the address and code fields feed
        // afterTextChanged so the buttons follow what is typed.
        if (TextUtils.isEmpty(email)) {
            binding.accountPassword.account.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            binding.accountPassword.account.addTextChangedListener(this);
            binding.layoutCode.code.addTextChangedListener(this);
            // Sixty seconds in one-second steps, which gives the resend countdown shown by onTick.
            time = new TimeCount(1000 * 60, 1000);
            binding.accountPassword.ivAccount.setVisibility(View.GONE);
            binding.accountPassword.passwordLine.setVisibility(View.GONE);
        } else {
            binding.accountPassword.account.setText(email);
            binding.accountPassword.account.setEnabled(false);
            binding.layoutCode.llCode.setVisibility(View.GONE);
            binding.bind.setText(R.string.words_delete);
            binding.bind.setEnabled(true);
            binding.info.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so onTick and onFinish do not touch views after the activity is
        // gone; time is null in delete mode.
        if (time != null)
            time.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind://OK

                // Same emptiness test as init, so the button binds in bind mode and asks for
                // confirmation before unbinding in delete mode.
                if (TextUtils.isEmpty(email)) {
                    bind();
                } else {
                    materialDialogOneBtn3();
                }
                break;
            case R.id.cancel://取消

                binding.accountPassword.account.setText("");
                break;
            case R.id.get_code://获取验证码

                // Sends the trimmed address typed by the user as the target of the verification
                // code.
                getCode(binding.accountPassword.account.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode(String area_code) {

        if (CommonUtils.isNetworkAvailable(mContext)) {
            pd.show();
            // The button stays unclickable from here until an error response, a network failure or
            // the end of the countdown, which blocks repeat requests while one is pending or
            // recently sent.
            binding.layoutCode.getCode.setClickable(false);
            ScienerApi.getVerfixCode(area_code, 8).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean b, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                    if (pd != null)
                        pd.cancel();
                    String str = response.body().string();
                    JSONObject jsonObj = new JSONObject(str);
                    // A body without errorCode reads as 0 and counts as success; any other value
                    // leaves the countdown stopped and shows the server's message.
                    int errCode = jsonObj.optInt("errorCode", 0);
                    if (errCode != 0) {
                        binding.layoutCode.getCode.setClickable(true);
                        ErrorUtil.showErrorMsg(jsonObj);
                    } else {
                        // Success starts the sixty-second lock; only TimeCount.onFinish makes the
                        // button clickable again.
                        time.start();
                        CommonUtils.showShortMessage(mContext, getString(R.string.checkcode_hassend));
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    if (pd != null)
                        pd.cancel();
                    binding.layoutCode.getCode.setClickable(true);
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
                }
            });
        } else {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
        }
    }

    private void bind() {
        if (NetworkUtil.isNetConnected()) {
            pd.show();
            // Sends the user id, trimmed address and trimmed code; afterTextChanged has already
            // limited the button to a valid address and a six-character code.
            ScienerApi.phoneBindEmail(userId, binding.accountPassword.account.getText().toString().trim(), binding.layoutCode.code.getText().toString().trim()).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                    if (pd != null)
                        pd.cancel();
                    String str = response.body().string();
                    JSONObject jsonObject = new JSONObject(str);
                    int errCode = jsonObject.optInt("errorCode", 0);
                    if (errCode != 0) {
                        ErrorUtil.showErrorMsg(jsonObject);
                    } else {
                        // Skips navigation when the activity is already closing, for example if
                        // the user left during the request, and only logs it.
                        if (!isFinishing()) {
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            // After registration the user goes on to MainActivity; otherwise back
                            // to the personal account screen.
                            Class clazz = registerBind ? MainActivity.class : PersonalAccountActivity.class;
                            start_activity(clazz);
                            finish();
                        } else {
                            LogUtil.w("activity is finishing", DBG);
                        }
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    if (pd != null)
                        pd.cancel();
                    CommonUtils.showShortMessage(R.string.Network_error_please_try_again);
                }
            });

        } else {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
        }
    }

    /**
     * Removes the linked email for userId; the confirm dialog has already shown the progress
     * dialog before this runs.
     */
    private void unbind() {
        if (NetworkUtil.isNetConnected()) {
            pd.show();
            ScienerApi.unbindEmail(userId).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                    if (pd != null)
                        pd.cancel();
                    String str = response.body().string();
                    JSONObject jsonObject = new JSONObject(str);
                    int errCode = jsonObject.optInt("errorCode", 0);//errCode 为 0,成功
                    if (errCode != 0) {
                        ErrorUtil.showErrorMsg(jsonObject);
                    } else {
                        if (!isFinishing()) {
                            CommonUtils.showShortMessage(mContext, getResources().getString(R.string.words_operator_success));
                            // Clears the email value kept in SPUtils storage, but only after the
                            // server confirms removal.
                            SPUtils.put(mContext, "email", "");
                            start_activity(PersonalAccountActivity.class);
                            finish();
                        } else {
                            LogUtil.w("activity is finishing", DBG);
                        }
                    }
                }


                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    if (pd != null)
                        pd.cancel();
                    CommonUtils.showShortMessage(R.string.Network_error_please_try_again);
                }
            });
        } else {
            // The confirm dialog showed the progress dialog before calling here, so it has to be
            // dismissed when there is no network.
            if (pd != null)
                pd.cancel();
            CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem save = menu.findItem(R.id.action_save);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        LogUtil.e("s:" + s, DBG);
        // The clear button shows only while the address field has text.
        binding.accountPassword.cancel.setVisibility(binding.accountPassword.account.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        if (AppUtil.isEmail(binding.accountPassword.account.getText().toString().trim())) {
            binding.layoutCode.getCode.setEnabled(true);
        } else {
            binding.layoutCode.getCode.setEnabled(false);
        }
        // Needs exactly six characters, so a seven-character paste keeps bind disabled.
        if (binding.layoutCode.getCode.isEnabled() && binding.layoutCode.code.length() == 6) {
            binding.bind.setEnabled(binding.layoutCode.getCode.isEnabled());
        } else {
            binding.bind.setEnabled(false);
        }

    }


    /**
     * one btn
     */
    private void materialDialogOneBtn3() {
        // Confirmation before removing the linked email; only the positive button goes on, closing
        // the dialog, showing progress and calling unbind.
        final MultiButtonDialog dialog = new MultiButtonDialog(this);
        dialog.show();
        dialog.setContentText(R.string.words_delete_info);
        dialog.setRightBtnText(R.string.words_delete);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String etText) {
                dialog.cancel();
                pd.show();
                unbind();

            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes back presses: after registration it opens MainActivity, otherwise it finishes.
        // Returning true keeps the default back handling from also running.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

                if (registerBind) {
                    start_activity(MainActivity.class);
                } else {
                    finish();
                }
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Countdown that locks the code button: each tick shows the whole seconds left, and the finish
     * restores the label, makes the button clickable again and clears the entered code.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发

            binding.layoutCode.getCode.setText(getString(R.string.get_checkcode));
            binding.layoutCode.getCode.setClickable(true);
            // Clearing the code runs afterTextChanged through the code field's listener, which
            // disables bind until a new code is typed.
            binding.layoutCode.code.setText("");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division drops the fraction, so 59400 ms left shows 59.
            binding.layoutCode.getCode.setText(millisUntilFinished / 1000 + getString(R.string.second_resend));
        }
    }

}
