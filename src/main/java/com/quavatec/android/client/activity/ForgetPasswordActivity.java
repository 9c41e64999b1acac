/*
 * Lets a user reset a forgotten password by entering an account, a new password twice and a
 * six-digit code sent by the server. afterTextChanged recomputes which buttons are enabled after
 * every edit, and onClick sends taps to getCode (sometimes after a READ_PHONE_STATE request) or to
 * resetPassword. Both methods call ScienerApi asynchronously and update the views from their
 * JsonCallback. After a code is sent, a 60-second TimeCount blocks resending. The caller class,
 * passed through launch and read by parseIntent in onCreate and onNewIntent, decides what happens
 * after a successful reset.
 */
package com.quavatec.android.client.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityForgetpasswordBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.view.ListPopWindow;
import com.quavatec.android.client.widgets.dialog.SingleButtonAlertDialog;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity implements TextWatcher {

    private int REQ_RESETPASSWORD=2;
    /**
     * Created lazily in showChooseWindow and then reused, so its checked listener is attached only
     * once.
     */
    private ListPopWindow mChooseWindow;

    /**
     * Caller activity class taken from the intent extra; it picks the post-reset path, and null
     * leads to the success dialog.
     */
    private Class clazz;
    /**
     * Built in init and cancelled in onDestroy; started only when the server confirms a code was
     * sent.
     */
    private TimeCount time;

    private ActivityForgetpasswordBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before init, because initView and every handler read views
        // through it.
        binding= DataBindingUtil.setContentView(this, R.layout.activity_forgetpassword);
        init();
        parseIntent(getIntent());
    }

    /**
     * The class goes in under the key Class.class.getName(); a Class is Serializable, which is why
     * parseIntent reads it back with getSerializableExtra.
     */
    public static void launch(Context context, Class clazz) {

        Intent starter = new Intent(context, ForgetPasswordActivity.class);
        starter.putExtra(Class.class.getName(), clazz);
        context.startActivity(starter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A relaunch onto an existing instance replaces clazz, so the latest caller decides the
        // post-reset path.
        super.onNewIntent(intent);
        parseIntent(intent);
    }
    private void parseIntent(Intent intent) {
        clazz = (Class) intent.getSerializableExtra(Class.class.getName());
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so onTick and onFinish do not touch views after the activity is
        // gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    private void init() {
        initActionBar(getString(R.string.words_find_password), getResources().getColor(R.color.white));
        // 60000 ms in total with 1000 ms ticks gives about one label update per second for a
        // minute.
        time = new TimeCount(60000, 1000);
        initView();
    }

    private void initView(){
        // The shared account/password layout has its confirm row shown here, so confirmPassword is
        // part of the length gate and the match check.
        binding.accountPassword.rlConfirmPassword.setVisibility(View.VISIBLE);
        binding.accountPassword.confirmPasswordLine.setVisibility(View.VISIBLE);
        binding.accountPassword.account.setHint(R.string.phone_or_email);
        binding.accountPassword.password.setHint(R.string.words_input_checkpassword);

        // All four fields share this activity as their watcher, so any edit re-runs
        // afterTextChanged over every field.
        binding.accountPassword.account.addTextChangedListener(this);
        binding.accountPassword.password.addTextChangedListener(this);
        binding.accountPassword.confirmPassword.addTextChangedListener(this);
        binding.layoutCode.code.addTextChangedListener(this);
    }

    public void onClick(View v) {
        LogUtil.e("view:"+v.getId(),DBG);
        // Dispatches by view id; ids not listed fall through to default and do nothing.
        switch (v.getId()) {
            case R.id.get_code:
                LogUtil.e("获取验证码",DBG);

                // Only non-tablet devices below Android 10 go through the phone-state permission
                // request before getCode; all others request the code directly.
                if (!CommonUtils.isPad(mContext) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // 10.0 不需要获取设备信息
                    getReadDeviceInfoPermission();
                } else {
                    // Skips the network call when the activity is finishing or destroyed.
                    if (!isFinishing() && !isDestroyed()) {
                        getCode(binding.accountPassword.account.getText().toString().trim());
                    }
                }
                break;
            case R.id.iv_confirm_show_password:
                // Both eye toggles compare against the singleton transformation methods by
                // identity, flipping between hidden and shown text and swapping the icon to match.
                if(binding.accountPassword.confirmPassword.getTransformationMethod()== HideReturnsTransformationMethod.getInstance()){
                    binding.accountPassword.confirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.accountPassword.ivConfirmShowPassword.setImageResource(R.drawable.eye_gone);
                }else{
                    binding.accountPassword.confirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.accountPassword.ivConfirmShowPassword.setImageResource(R.drawable.icon_invisible);
                }
                break;
            case R.id.iv_show_password:
                if(binding.accountPassword.password.getTransformationMethod()== PasswordTransformationMethod.getInstance()){
                    binding.accountPassword.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.accountPassword.ivShowPassword.setImageResource(R.drawable.icon_invisible);
                }else{
                    binding.accountPassword.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.accountPassword.ivShowPassword.setImageResource(R.drawable.eye_gone);
                }
                break;
            case R.id.cancel:
                binding.accountPassword.account.setText("");
                break;
            case R.id.reset_password:
                // The account is trimmed but the password is passed untrimmed, while resetPassword
                // compares trimmed copies of both password fields.
                String password = binding.accountPassword.password.getText().toString();
                String code = binding.layoutCode.code.getText().toString();
                resetPassword(binding.accountPassword.account.getText().toString().trim(),code, password);
                break;
            default:
                break;
        }
    }

    private void getReadDeviceInfoPermission() {
        // onGranted repeats the finishing/destroyed guard before getCode; onDenied only shows a
        // note, so no code is requested.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                new String[]{Manifest.permission.READ_PHONE_STATE},
                new PermissionsResultAction() {

                    @Override
                    public void onGranted() {

                        if (!isFinishing() && !isDestroyed()) {
                            getCode(binding.accountPassword.account.getText().toString().trim());
                        }

                    }

                    @Override
                    public void onDenied(String permission) {

                        CommonUtils.showLongMessage(R.string.read_device_info_note);
                    }
                });
    }

    /**
     * Checks run in a fixed order (password rule, confirm match, network) and each failure returns
     * before the progress dialog appears. A failed password rule returns here without a message of
     * its own.
     */
    private void resetPassword( final String userName,final String code, final String newPassword) {
        if (!AppUtil.isValidPassword(newPassword)) {
            return;
        }

        // Both sides are trimmed, so "abc12345 " and "abc12345" count as the same.
        if (!binding.accountPassword.confirmPassword.getText().toString().trim().equals(binding.accountPassword.password.getText().toString().trim())) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_input_not_same));
            return;
        }

        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            return;
        }
        pd.show();

        ScienerApi.resetPassword( userName,code,newPassword).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                // The dialog is closed before parsing, so it does not stay open if the body fails
                // to parse.
                pd.cancel();
                String result = response.body().string();
                JSONObject jsonObject = new JSONObject(result);
                // A body without errorCode counts as success because the default is 0.
                int errorCode = jsonObject.optInt("errorCode", 0);
                if (errorCode != 0) {
                    ErrorUtil.showErrorMsg(jsonObject);
                } else {

                    if (clazz != null) {
                        if (clazz == PwdVerActivity.class) {
                            // The stored MD5 is replaced only when the reset account equals the
                            // logged-in account, so another account's reset leaves the saved hash
                            // alone.
                            String userAccount = MyApplication.appCache.getUserAccount();
                            if (!TextUtils.isEmpty(userAccount)) {
                                if (userName.equals(userAccount)) {
                                    SPUtils.put(mContext, "md5_password", DigitUtil.getMD5(newPassword));
                                }
                            }
                            CommonUtils.showShortMessage(mContext, ForgetPasswordActivity.this.getResources().getString(R.string.Change_password_successfully));
                            // From PwdVerActivity the flow just closes this screen; from
                            // PersonalAccountActivity it starts that class instead.
                            ForgetPasswordActivity.this.finish();
                        }
                        else if (clazz == PersonalAccountActivity.class) {
                            String userAccount = MyApplication.appCache.getUserAccount();
                            if (!TextUtils.isEmpty(userAccount)) {
                                if (userName.equals(userAccount)) {
                                    SPUtils.put(mContext, "md5_password", DigitUtil.getMD5(newPassword));
                                }
                            }
                            CommonUtils.showShortMessage(mContext, ForgetPasswordActivity.this.getResources().getString(R.string.Change_password_successfully));
                            ForgetPasswordActivity.this.start_activity(clazz);
                        }
                        else {
                            // Any other caller class, or none at all, gets the success dialog that
                            // leads to login.
                            materialDialogOneBtn3();
                        }
                    } else {
                        materialDialogOneBtn3();
                    }
                }
            }


            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                CommonUtils.showShortMessage(mContext, ForgetPasswordActivity.this.getString(R.string.Network_error_please_try_again));
            }
        });


    }

    /**
     * Disables get-code clicks before the request. Every failure path makes it clickable again,
     * but success leaves it blocked until TimeCount.onFinish. This uses the clickable flag, which
     * is separate from the enabled flag set in afterTextChanged.
     */
    private void getCode(String username) {
        if(!CommonUtils.isNetworkAvailable(mContext)){
            CommonUtils.showShortMessage(mContext,getString(R.string.words_checknetwork));
            return;
        }
        pd.show();
        binding.layoutCode.getCode.setClickable(false);

        // The second argument 3 is passed through unchanged to the API call.
        ScienerApi.getVerfixCode(username,3).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                if (pd != null) {
                    pd.cancel();
                }

                String result = response.body().string();
                JSONObject jsonObject = new JSONObject(result);

                int errorCode = jsonObject.optInt("errorCode",0);
                // Only errorCode 0 starts the countdown and confirms the code was sent.
                if(errorCode == 0){
                    time.start();
                    CommonUtils.showShortMessage(mContext,getString(R.string.checkcode_hassend));
                }else if(errorCode == -1025){
                    binding.layoutCode.getCode.setClickable(true);
                    if (jsonObject.has("accountList")){
                        JSONArray accountList = jsonObject.getJSONArray("accountList");
                        String tempArray [] = new String[accountList.length()];
                        for(int i = 0;i<tempArray.length;i++){
                            tempArray[i] = ((JSONObject)accountList.get(i)).getString("account");
                        }
                        showChooseWindow(tempArray);
                    }
                }else {
                    binding.layoutCode.getCode.setClickable(true);
                    ErrorUtil.showErrorMsg(jsonObject);
                }
            }


            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                if (pd != null) {
                    pd.cancel();
                }
                binding.layoutCode.getCode.setClickable(true);
                CommonUtils.showShortMessage(mContext,getString(R.string.words_checknetwork));
            }
        });

    }

    /**
     * The content text is set after show(). The positive button closes the dialog and opens
     * LoginActivity; this activity is not finished here.
     */
    private void materialDialogOneBtn3() {
        SingleButtonAlertDialog dialog = new SingleButtonAlertDialog(mContext);
        dialog.show();
        dialog.setContentText(R.string.modify_successfully);

        dialog.setPositiveClickListener(() -> {
            dialog.cancel();
            Intent intent = new Intent(ForgetPasswordActivity.this, LoginActivity.class);
            start_activity(intent);
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads every field's length instead of s, since one watcher serves all four fields.
        // Get-code is enabled only with a non-empty account and both password fields at least 8
        // characters long. Reset is enabled only when the code has exactly 6 characters and
        // get-code is enabled. For example, a 5-character code keeps reset disabled.
        binding.accountPassword.cancel.setVisibility(binding.accountPassword.account.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        if (binding.accountPassword.account.length() > 0 && binding.accountPassword.password.length() >= 8 && binding.accountPassword.confirmPassword.length() >= 8) {
            binding.layoutCode.getCode.setEnabled(true);
        } else {
            binding.layoutCode.getCode.setEnabled(false);
        }

        if(binding.layoutCode.code.length() == 6){
            binding.resetPassword.setEnabled(binding.layoutCode.getCode.isEnabled());
        }else {
            binding.resetPassword.setEnabled(false);
        }
    }

    /**
     * Each call replaces the list data. Picking an item writes it into the account field, which
     * fires afterTextChanged.
     */
    private void showChooseWindow(String[] accountList){

        if (mChooseWindow == null) {
            mChooseWindow = new ListPopWindow(ForgetPasswordActivity.this);
            mChooseWindow.setOnCheckedListener(new ListPopWindow.onCheckedListener() {
                @Override
                public void onChecked(int position, String item) {
                    binding.accountPassword.account.setText(item);
                }
            });
        }
        mChooseWindow.setListData(accountList);
        mChooseWindow.showAtLocation(binding.toolbar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//显示
    }
    /**
     * Inner (non-static) class, so it can reach binding and the activity's resources.
     */
    class TimeCount extends CountDownTimer{
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            binding.layoutCode.getCode.setText(getString(R.string.get_checkcode));
            binding.layoutCode.getCode.setClickable(true);
            // Clearing the code drops its length to 0, so the watcher disables the reset button as
            // well.
            binding.layoutCode.code.setText("");
        }
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division shows whole seconds; for example, 42500 ms gives "42" followed by
            // the resend suffix.
            binding.layoutCode.getCode.setText(millisUntilFinished / 1000 + getResources().getString(R.string.second_resend));
        }
    }
}
