/*
 * Runs the sign-up screen: the user picks phone or email, enters an account, a password twice and
 * a verification code, then registers through ScienerApi. Edits to any of the four fields go to
 * afterTextChanged, which turns the get-code and register buttons on or off. The radio group
 * switches the account field between phone and email mode and clears the inputs. getCode sends the
 * account, with areaCode prefixed for phones, and on success starts the 60-second TimeCount that
 * keeps the code button locked. On success, register stores login state in the app cache, SPUtils
 * and DBService, then opens MainActivity and finishes.
 */
package com.quavatec.android.client.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bugtags.library.Bugtags;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityRegisterBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.CityAreaCode;
import com.quavatec.android.client.model.User;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.JPushUtil;
import com.quavatec.android.client.utils.MD5Util;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.vm.NBDataViewModel;
import com.ttlock.bl.sdk.util.DigitUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own TextWatcher and radio listener, so every field edit and every mode switch goes
 * through afterTextChanged and onCheckedChanged.
 */
public class RegisterActivity extends BaseActivity implements TextWatcher, RadioGroup.OnCheckedChangeListener {
    /**
     * Request code matched in onRequestPermissionsResult to resume getCode once READ_PHONE_STATE
     * is granted.
     */
    private static final int REQUEST_PERMISSION_REQ_CODE = 1;
    private TimeCount time;// 验证码倒计时
    private String areaCode;// 区号
    private String city;// 地区名称
    private ActivityRegisterBinding  binding;
    /**
     * Pushed into the binding with setCheck; Register is refused with a message while this is
     * false.
     */
    private boolean check = false;//阅读并同意协议

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding  = DataBindingUtil.setContentView(this, R.layout.activity_register);
        // Both values are read before init() because init writes them into the city label; the
        // string resources are passed as the defaults.
        areaCode = (String) SPUtils.get(RegisterActivity.this, "area_code", getString(R.string.default_area_code));
        city = (String) SPUtils.get(RegisterActivity.this, "city", getString(R.string.default_country));
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent carrying a CityAreaCode changes the prefix; other intents leave areaCode
        // and city as they were. The local name shadows the field, hence this.city below.
        CityAreaCode city = intent.getParcelableExtra(CityAreaCode.class.getName());
        if (city != null) {
            areaCode = city.getCode();
            this.city = city.getName();
            binding.selCity.city.setText(this.city + " " + areaCode);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from writing to the binding after the
        // activity is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    private void init() {
        int colorId = getResources().getColor(R.color.white);
        initActionBar(getString(R.string.words_register), colorId);
        // 60000 ms total with 1000 ms ticks gives a countdown from about 60 down to 1 on the code
        // button; it is created here but started only after a successful code request.
        time = new TimeCount(60000, 1000);
        // 初始化区域号信息
        binding.selCity.city.setText(this.city + " " + areaCode);
        // The shared account/password layout is reused, with its confirm-password row revealed
        // because register() compares against it.
        binding.accountPassword.rlConfirmPassword.setVisibility(View.VISIBLE);
        binding.accountPassword.confirmPasswordLine.setVisibility(View.VISIBLE);
        // All four watchers call the same afterTextChanged, so the button states are recomputed
        // after any edit, whichever field changed.
        binding.accountPassword.account.addTextChangedListener(this);
        binding.accountPassword.password.addTextChangedListener(this);
        binding.accountPassword.confirmPassword.addTextChangedListener(this);
        binding.layoutCode.code.addTextChangedListener(this);
        binding.layoutRadio.radioGroup.setOnCheckedChangeListener(this);
        binding.accountPassword.account.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.accountPassword.account.setHint(R.string.input_tel);
        binding.accountPassword.password.setHint(R.string.words_input_checkpassword);

        //协议文字加下划线
        binding.xieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.xieyi.getPaint().setAntiAlias(true);

        binding.setCheck(check);
        // Flips the agreement flag on each tap and pushes it to the layout; the flag is read only
        // when Register is tapped.
        binding.ftvCheck.setOnClickListener(v->{
            check=!check;
            binding.setCheck(check);
        });

        // 按当前选中的注册方式初始化界面
        if (binding.layoutRadio.phone.isChecked()) {
            phoneCheckedUI();
        } else if (binding.layoutRadio.email.isChecked()) {
            emailCheckedUI();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkId) {
        // Clearing the fields fires afterTextChanged, which disables both buttons until the user
        // types again in the new mode.
        binding.accountPassword.account.setText("");
        binding.accountPassword.password.setText("");
        binding.accountPassword.confirmPassword.setText("");
        switch (checkId) {
            case R.id.phone:
                phoneCheckedUI();
                break;
            case R.id.email:
                emailCheckedUI();
                break;
        }
    }

    private void phoneCheckedUI() {
        binding.accountPassword.ivAccount.setImageResource(R.mipmap.ic_account);
        binding.accountPassword.account.setHint(R.string.input_tel);
        binding.accountPassword.account.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.selCity.rlCity.setVisibility(View.VISIBLE);
    }

    private void emailCheckedUI() {
        binding.accountPassword.ivAccount.setImageResource(R.mipmap.ic_account);
        binding.selCity.rlCity.setVisibility(View.GONE);
        binding.accountPassword.account.setHint(R.string.register_email_info);
        binding.accountPassword.account.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                binding.accountPassword.account.setText("");
                break;
            case R.id.get_code:
                // The READ_PHONE_STATE check is skipped on tablets and on Android 10 (Q) and
                // later. Otherwise a missing permission triggers a request, and the code is then
                // fetched from onRequestPermissionsResult instead.
                if (CommonUtils.isPad(mContext) || android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || checkReadPhoneState()) {
                    getCode(binding.accountPassword.account.getText().toString().trim());
                }
                break;
            case R.id.register:
            	// Checked before any field validation, so an unticked agreement blocks
            	// registration with a long message.
            	if(!check){
            		CommonUtils.showLongMessage(R.string.read_and_check_agreement);
            		return;
            	}
                register();
                break;
            case R.id.iv_show_password:
                // The current transformation method is the state: HideReturns means the password
                // is visible, so a tap masks it and swaps the icon, and the reverse on the next
                // tap.
                if (binding.accountPassword.password.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    binding.accountPassword.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.accountPassword.ivShowPassword.setImageResource(R.drawable.eye_gone);
                } else {
                    binding.accountPassword.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.accountPassword.ivShowPassword.setImageResource(R.drawable.icon_invisible);
                }
                break;
            case R.id.iv_confirm_show_password:
                if (binding.accountPassword.confirmPassword.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    binding.accountPassword.confirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.accountPassword.ivConfirmShowPassword.setImageResource(R.drawable.eye_gone);
                } else {
                    binding.accountPassword.confirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.accountPassword.ivConfirmShowPassword.setImageResource(R.drawable.icon_invisible);
                }
                break;
            case R.id.rl_city:
                // onNewIntent applies a CityAreaCode extra if one is delivered back to this
                // activity.
                SelectCity.launch(this, RegisterActivity.class);
                break;
            case R.id.xieyi:
            	start_activity(UserXiyiActivity.class);
            	break;
        }
    }

    private void getCode(String account) {
        if (CommonUtils.isNetworkAvailable(mContext)) {
            pd.show();
            // Locked before the request so repeated taps don't send it again; both failure paths
            // unlock it, while success leaves it locked until TimeCount.onFinish.
            binding.layoutCode.getCode.setClickable(false);
            // Anything without an @ is treated as a phone number and gets the area code prefixed
            // by plain concatenation, e.g. areaCode 86 and 55501234 become 8655501234.
            if (!account.contains("@")) {
                account = areaCode + account;
            }
            ScienerApi.getVerfixCode(account, 1).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object dataModel, Request request, @Nullable Response response) throws IOException, JSONException {
                    if (null != pd) {
                        pd.cancel();
                    }
                    String json = response.body().string();
                    JSONObject obj = new JSONObject(json);
                    // A missing errorCode counts as 0, so only a non-zero value is handled as an
                    // error.
                    if (obj.optInt("errorCode", 0) != 0) {
                        binding.layoutCode.getCode.setClickable(true);
                        ErrorUtil.showErrorMsg(obj);
                    } else {
                        time.start();
                        CommonUtils.showShortMessage(mContext, getString(R.string.checkcode_hassend));
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    if (null != pd) {
                        pd.cancel();
                    }
                    binding.layoutCode.getCode.setClickable(true);
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
                }
            });
        } else CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
    }

    private void register() {
        String password = binding.accountPassword.password.getText().toString();
        // Returns with no message from this method if AppUtil rejects the password.
        if (!AppUtil.isValidPassword(password)) {
            return;
        }
        // The two passwords must match before the network is even checked.
        if (!binding.accountPassword.confirmPassword.getText().toString().trim().equals(password)) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_input_not_same));
            return;
        }

        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showShortMessage(this, getString(R.string.words_checknetwork));
            return;
        }
        // Only one of u and e carries the account: u in phone mode, e in email mode, and the other
        // stays empty. areaCode is sent in both modes.
        String u, e = "";
        if (binding.layoutRadio.phone.isChecked()) {
            u = binding.accountPassword.account.getText().toString().trim();
        } else {
            u = "";
            if (binding.layoutRadio.email.isChecked()) {
                e = binding.accountPassword.account.getText().toString().trim();
            }
        }

        pd.show();
        // The password and the code are both trimmed before sending.
        ScienerApi.register(areaCode, u, binding.accountPassword.password.getText().toString().trim(), e, binding.layoutCode.code.getText().toString().trim()).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object dataModel, Request request, @Nullable Response response) throws IOException, JSONException {
                if (null != pd) {
                    pd.cancel();
                }
                String json = response.body().string();
                JSONObject obj;
                obj = new JSONObject(json);
                if (obj.optInt("errorCode", 0) != 0) {
                    ErrorUtil.showErrorMsg(obj);
                } else {
                    // 获取用户Uid
                    String uid = obj.getString("uid");
                    // An empty uid leaves the user on this screen with no message and nothing
                    // stored.
                    if (CommonUtils.isNotEmpty(uid)) {
                        // 设置Uid为登录状态
                        MyApplication.appCache.setUserId(uid);
                        MyApplication.appCache.setLogin(true);
                        String userName = obj.getString("userid");
                        String accessToken = obj.getString("accessToken");

                        // The token and account name go into SPUtils, while the app cache holds
                        // the account name for the running process.
                        SPUtils.put(mContext, "access_token", accessToken);
                        SPUtils.put(mContext, "userName", userName);
                        MyApplication.appCache.setUserAccount(userName);
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_register_success));
                        // 缓存该用户登录密码
                        SPUtils.put(mContext, "md5Password", MD5Util.MD5Encode(binding.accountPassword.password.getText().toString().trim(), null));
                        // Two digests of the same trimmed password are stored under different
                        // keys: md5Password via MD5Util and md5_password via DigitUtil.
                        String md5_password = DigitUtil.getMD5(binding.accountPassword.password.getText().toString().trim());
                        SPUtils.put(mContext, "md5_password", md5_password);
                        String nickname = userName;
                        // The nickname is the part before the first @, e.g. userid ab@cd gives ab;
                        // an account without @ keeps the whole name.
                        if (userName.contains("@")) {
                            nickname = userName.substring(0, userName.indexOf('@'));
                        }
                        SPUtils.put(mContext, "nickname", nickname);
                        SPUtils.put(mContext, "isLogin", true);
                        // Saving area_code and city means the next onCreate starts from the same
                        // region.
                        SPUtils.put(mContext, "area_code", areaCode);
                        SPUtils.put(mContext, "city", city);
                        User user = new User();
                        user.setNickname(nickname);
                        user.setAccount(userName);
                        // 将User对应的Uid存入数据库中
                        if (CommonUtils.isNotEmpty(uid)) {
                            MyApplication.appCache.setUserId(uid);
                            user.setUid(uid);
                        }
                        // getCid runs asynchronously and is not awaited; MainActivity is started
                        // right after these calls.
                        getCid();
                        NBDataViewModel.getNBData(null);
                        // The lookup by uid means an account already stored locally is updated
                        // instead of being saved a second time.
                        if (DBService.getInstance(mContext).isExistCurrentUser(uid)) {
                            // 更新账号信息
                            DBService.getInstance(mContext).updateUser(user);
                        } else {
                            // 存储登录的账号信息
                            DBService.getInstance(mContext).saveUser(user);
                        }
                        //添加反馈的用户信息
                        Bugtags.setUserData("user",userName);
                        // 添加Jpush标签
                        JPushUtil.setJpushTag(mContext);
                        start_activity(MainActivity.class);
                        finish();
                    }
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                if (null != pd) {
                    pd.cancel();
                }
                // Failure re-enables the code button in case an earlier getCode left it locked.
                binding.layoutCode.getCode.setClickable(true);
                CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            }
        });
    }

    /**
     * 获取登录用户的cid
     */
    private void getCid() {
        ScienerApi.getCid().execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object dataModel, Request request, @Nullable Response response) throws IOException, JSONException {
                String json = response.body().string().toString();
                // The raw JSON text is cached only if it contains both the list and cid
                // substrings; otherwise the cached cid is left as it was.
                if (json.contains("list") && json.contains("cid")) {
                    MyApplication.appCache.setCid(json);
                }
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean checkReadPhoneState() {
        // Returns true only when READ_PHONE_STATE is already granted. Otherwise it requests it on
        // API 23+ or shows a note, and returns false so the caller doesn't fetch the code yet.
        int i = ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.READ_PHONE_STATE);
        if (i != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{android.Manifest.permission.READ_PHONE_STATE},
                        REQUEST_PERMISSION_REQ_CODE);
            } else {
                CommonUtils.showLongMessage(mContext, getString(R.string.read_device_info_note));
            }
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty result arrays, which Android delivers when a request is interrupted, are ignored.
        if (null == permissions || null == grantResults || permissions.length == 0 || grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PERMISSION_REQ_CODE:
                // Only the first entry is checked because a single permission is requested with
                // this code.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getCode(binding.accountPassword.account.getText().toString().trim());
                } else {
                    CommonUtils.showLongMessage(mContext, getString(R.string.read_device_info_note));
                }
                break;
        }
    }

    /* 验证码倒计时类 */
    class TimeCount extends CountDownTimer {
        /**
         * Built in init with 60000 and 1000, so ticks arrive about once a second for a minute.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the label and the clickable state that getCode removed.
            binding.layoutCode.getCode.setText(getString(R.string.get_checkcode));
            binding.layoutCode.getCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Whole seconds left come from integer division, e.g. 42700 ms shows 42 followed by
            // the resend text.
            binding.layoutCode.getCode.setText(millisUntilFinished / 1000
                    + getString(R.string.second_resend));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The clear button shows only while the account field has text.
        binding.accountPassword.cancel.setVisibility(binding.accountPassword.account.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        if (binding.accountPassword.account.length() > 0) {
            // Phone mode accepts any non-empty account; email mode also needs AppUtil.isEmail to
            // pass.
            if (binding.layoutRadio.phone.isChecked() || (binding.layoutRadio.email.isChecked() && AppUtil.isEmail(binding.accountPassword.account.getText().toString()))) {
                binding.layoutCode.getCode.setEnabled(true);
            } else binding.layoutCode.getCode.setEnabled(false);
        } else binding.layoutCode.getCode.setEnabled(false);
        // Once a code is typed, Register follows the get-code button's enabled state, so an
        // invalid account also disables it. The countdown only changes clickability, so Register
        // stays usable while it runs.
        if (binding.layoutCode.code.length() > 0) {
            binding.register.setEnabled(binding.layoutCode.getCode.isEnabled());
        } else binding.register.setEnabled(false);
    }
}
