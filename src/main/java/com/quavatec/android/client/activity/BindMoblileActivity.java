/*
 * Lets the user link a mobile number to the account, or remove the linked one, choosing the mode
 * in init by whether a "mobile" extra was supplied. The dialling code and country come from
 * SPUtils storage and are replaced when a new intent carries a CityAreaCode. Requesting a code
 * prepends the area code unless the number starts with '+', may offer a wheel of matching
 * accounts, and starts a sixty-second TimeCount. Linking and removal both call emailbindPhone, and
 * the shared RequestType field tells MethodCallBack which request finished.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActBindMobileBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.CityAreaCode;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.view.WheelPopWindow;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.quavatec.android.client.widgets.wheel.WheelView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机
 */
public class BindMoblileActivity extends BaseActivity implements TextWatcher {

    private ActBindMobileBinding binding;
    /**
     * Set just before each emailbindPhone call and read in MethodCallBack.onResponse to choose the
     * success branch; the starting value 0 matches neither branch.
     */
    private int RequestType = 0;
    private int REQ_CHECKCODE = 1;
    /**
     * REQ_BINDSUCC marks a link request and REQ_RESOLVEBIND a removal; REQ_CHECKCODE is not read
     * in this class.
     */
    private int REQ_BINDSUCC = 3;
    private int REQ_RESOLVEBIND = 4;
    private String userId;
    /**
     * Number already linked, read from the launching intent; null or empty selects link mode.
     */
    private String mobile;
    private TimeCount time;
    /**
     * Dialling code put in front of numbers that do not start with '+', and sent with the link
     * request.
     */
    private String areaCode;
    private String city;
    private boolean registerBind;
    private String userName;
    private WheelPopWindow mChooseWindow;
    /**
     * Last list given to the chooser; the wheel listener reads this field, so it always sees the
     * list from the most recent showChooseWindow call.
     */
    private String[] mAccountList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_bind_mobile);
        // Loaded before init because init writes city and area code into the city row.
        areaCode = (String) SPUtils.get(this, "area_code", getString(R.string.default_area_code));
        city = (String) SPUtils.get(this, "city", getString(R.string.default_country));
        init();
    }

    public static void launch(Activity activity, Boolean registerBind) {
        Intent intent = new Intent(activity, BindMoblileActivity.class);
        intent.putExtra("registerBind", registerBind);
        activity.startActivity(intent);
    }

    /**
     * Replaces area code and city only when the new intent carries a CityAreaCode, then refreshes
     * the city row; the new values are kept in memory here and not written to SPUtils.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CityAreaCode cityAreaCode = intent.getParcelableExtra(CityAreaCode.class.getName());
        if (cityAreaCode != null) {
            areaCode = cityAreaCode.getCode();
            city = cityAreaCode.getName();
            binding.selCity.city.setText(city + " " + areaCode);
        }

    }

    private void init() {
        initActionBar(getResources().getString(R.string.mobilephone), getResources().getColor(R.color.white));
        userId = MyApplication.appCache.getUserId();
        // Created in both modes, which lets onDestroy cancel it without a null check.
        time = new TimeCount(1000 * 60, 1000);
        // getExtras() is used without a null check, so the launching intent must carry at least
        // one extra; launch always adds registerBind.
        mobile = (String) getIntent().getExtras().get("mobile");
        userName = (String) SPUtils.get(mContext, "userName", "");
        registerBind = getIntent().getBooleanExtra("registerBind", false);
        if (registerBind) {
            getToolBar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    start_activity(MainActivity.class);
                }
            });
        }
        binding.accountPassword.rlPassword.setVisibility(View.GONE);
        binding.accountPassword.ivAccount.setVisibility(View.GONE);
        // Link mode: phone keyboard, city row shown with the current country and code, and both
        // fields feed afterTextChanged.
        if (TextUtils.isEmpty(mobile)) {
            binding.accountPassword.passwordLine.setVisibility(View.GONE);
            binding.selCity.city.setText(city + " " + areaCode);
            binding.accountPassword.account.addTextChangedListener(this);
            binding.accountPassword.account.setInputType(InputType.TYPE_CLASS_PHONE);
            binding.layoutCode.code.addTextChangedListener(this);
        } else {
            binding.accountPassword.account.setText(mobile);
            binding.accountPassword.account.setEnabled(false);
            binding.info.setVisibility(View.GONE);
            binding.selCity.rlCity.setVisibility(View.GONE);
            binding.layoutCode.llCode.setVisibility(View.GONE);
            binding.bind.setText(R.string.words_delete);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        time.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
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

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind://OK

                if (TextUtils.isEmpty(mobile)) {
                    // RequestType is set before the call because MethodCallBack is shared with
                    // removal and picks its success branch from this field.
                    RequestType = REQ_BINDSUCC;
                    new ScienerApi(mContext, OkHttpUtils.getInstance()).emailbindPhone(MyApplication.appCache.getUserId(), areaCode, binding.accountPassword.account.getText().toString().trim(), binding.layoutCode.code.getText().toString().trim()).execute(new MethodCallBack<RequestInfo>(mContext, RequestInfo.class));
                } else {
                    materialDialogOneBtn3();
                }

                break;

            case R.id.cancel://取消
                binding.accountPassword.account.setText("");
                break;
            case R.id.rl_city:
                // Passes this class to SelectCity.launch; any CityAreaCode later delivered to this
                // activity as a new intent is handled in onNewIntent.
                SelectCity.launch(this, BindMoblileActivity.class);
                break;
            case R.id.get_code://获取验证码
                getCode(binding.accountPassword.account.getText().toString().trim());
                break;
            default:
                break;

        }
    }

    /**
     * Handles the result of both emailbindPhone calls. optInt without a default gives 0 when
     * errorCode is absent, so that counts as success. On success a link finishes, opening
     * MainActivity first if registerBind, and a removal dismisses progress and finishes; both
     * clear the stored "mobile" value. A non-zero code dismisses progress and shows the server
     * message.
     */
    private class MethodCallBack<T> extends DialogCallback<T> {

        public MethodCallBack(Context context, Class<T> clazz) {
            super(context, clazz);
        }

        @Override
        public void onResponse(boolean isFromCache, T t, Request request, @Nullable Response response) throws IOException, JSONException {
            String str = response.body().string();
            JSONObject jsonObject = new JSONObject(str);
            int errCode = jsonObject.optInt("errorCode");
            if (errCode == 0) {
                if (RequestType == REQ_BINDSUCC) {
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_success));
                    SPUtils.put(mContext, "mobile", "");
                    if (registerBind)
                        start_activity(MainActivity.class);
                    finish();
                }
                if (RequestType == REQ_RESOLVEBIND) {
                    pd.cancel();
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_success));
                    SPUtils.put(mContext, "mobile", "");
                    finish();
                }
            } else {
                if (pd != null)
                    pd.cancel();
                ErrorUtil.showErrorMsg(jsonObject);
            }
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // Runs the parent error handling, then dismisses pd, which the removal path shows
            // before its request.
            super.onError(isFromCache, call, response, e);
            if (pd != null)
                pd.cancel();
        }
    }

    /**
     * 获取验证码
     */
    private void getCode(String area_code) {

        // Receives the trimmed text of the account field, that is, the typed number.
        if (CommonUtils.isNetworkAvailable(mContext)) {
            pd.show();
            // Button stays unclickable until an error, a failure or the end of the countdown
            // re-enables it.
            binding.layoutCode.getCode.setClickable(false);
            String account;
            // A leading '+' means the input already has its dialling code; otherwise the stored
            // one is prepended, so area code "+44" and input "7700900123" give "+447700900123".
            if (area_code.charAt(0) == '+') {
                account = area_code;
            } else {
                account = areaCode + area_code;
            }
            ScienerApi.getVerfixCode(account, 5).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean b, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                    if (pd != null)
                        pd.cancel();
                    String str = response.body().string();
                    JSONObject jsonObj = new JSONObject(str);
                    int errCode = jsonObj.optInt("errorCode", 0);
                    // 0 starts the lock, -1025 offers the accounts listed in accountList, and any
                    // other code shows the server message; the last two make the button clickable
                    // again.
                    switch (errCode) {
                        case 0:
                            time.start();
                            CommonUtils.showShortMessage(mContext, getString(R.string.checkcode_hassend));
                            break;
                        case -1025://有多个账户问题
                            binding.layoutCode.getCode.setClickable(true);
                            // Without accountList the button is re-enabled but nothing else is
                            // shown.
                            if (jsonObj.has("accountList")) {
                                JSONArray jsonArray = jsonObj.getJSONArray("accountList");
                                String[] accountList = new String[jsonArray.length()];
                                for (int i = 0; i < accountList.length; i++) {
                                    JSONObject object = (JSONObject) jsonArray.get(i);
                                    // Each element must be an object with an account string;
                                    // otherwise the cast or getString throws out of onResponse.
                                    accountList[i] = object.getString("account");
                                }
                                showChooseWindow(accountList);
                            }
                            break;
                        default:
                            binding.layoutCode.getCode.setClickable(true);
                            ErrorUtil.showErrorMsg(jsonObj);
                            break;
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


    /**
     * one btn
     */
    private void materialDialogOneBtn3() {
        // Confirmation before removal; the positive button closes the dialog, shows progress,
        // marks the request as REQ_RESOLVEBIND and calls emailbindPhone with an empty area code,
        // number and code.
        final MultiButtonDialog dialog = new MultiButtonDialog(this);
        dialog.show();
        dialog.setContentText(R.string.words_delete_info);
        dialog.setRightBtnText(R.string.words_delete);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String etText) {
                dialog.cancel();
                pd.show();
                RequestType = REQ_RESOLVEBIND;
                new ScienerApi(mContext, OkHttpUtils.getInstance()).emailbindPhone(MyApplication.appCache.getUserId(), "", "", "").execute(new MethodCallBack<RequestInfo>(mContext, RequestInfo.class));
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs for both the number and code fields. get_code needs at least six characters in the
     * number and checks nothing else; bind needs that plus exactly six code characters. Example:
     * "12345" keeps both off, "123456" enables get_code, and adding code "000000" enables bind.
     */
    @Override
    public void afterTextChanged(Editable s) {
        binding.accountPassword.cancel.setVisibility(binding.accountPassword.account.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.accountPassword.ivShowPassword.setVisibility(binding.accountPassword.password.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        if (binding.accountPassword.account.length() >= 6) {
            binding.layoutCode.getCode.setEnabled(true);
        } else {
            binding.layoutCode.getCode.setEnabled(false);
        }
        if (binding.layoutCode.getCode.isEnabled() && binding.layoutCode.code.length() == 6) {
            binding.bind.setEnabled(binding.layoutCode.getCode.isEnabled());

        } else {
            binding.bind.setEnabled(false);
        }
    }

    /**
     * Countdown that locks the code button: ticks show whole seconds left, and the finish restores
     * the label, makes the button clickable again and clears the code.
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
            // disables bind.
            binding.layoutCode.code.setText("");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division drops the fraction, so 59400 ms left shows 59.
            binding.layoutCode.getCode.setText(millisUntilFinished / 1000 + getString(R.string.second_resend));
        }
    }

    /**
     * The window and its listener are built once and reused, and later calls only swap the wheel
     * data. Turning the wheel writes the account at the new index into the account field, which
     * through afterTextChanged can enable get_code.
     */
    private void showChooseWindow(final String[] accountList) {
        mAccountList = accountList;
        if (mChooseWindow == null) {
            mChooseWindow = new WheelPopWindow(BindMoblileActivity.this);
            mChooseWindow.addOnWheelChangeListener(new WheelPopWindow.onWheelViewChangeListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    binding.accountPassword.account.setText(mAccountList[newValue]);
                }
            });
        }
        mChooseWindow.setWheelData(accountList);
        // Anchored to the toolbar's window and shown at the bottom centre with no offset.
        mChooseWindow.showAtLocation(binding.toolbar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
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
}
