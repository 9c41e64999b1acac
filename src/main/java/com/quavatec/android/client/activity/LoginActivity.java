/*
 * A login screen that checks the user's credentials against the server and then moves on to the
 * lock screens. onCreate applies the saved locale, builds the form and, if a stored session flag
 * is set, skips straight to the next screen. Otherwise a login tap needs the agreement box ticked
 * and, on phones below Android 10, the phone-state permission before sendRequestForServer posts
 * the credentials. The reply's errorCode then picks one of three paths: let the user choose among
 * several accounts, confirm a new device and go to TerifyLoginActivity, or save the profile and
 * open the main flow. The fields userName, mobile, email and singlePage carry state between the
 * click handler, the response callback and the navigation helpers.
 */
package com.quavatec.android.client.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bugtags.library.Bugtags;
import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityLoginBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.User;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.JPushUtil;
import com.quavatec.android.client.utils.MD5Util;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.view.ListPopWindow;
import com.quavatec.android.client.vm.NBDataViewModel;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.loader.autohideime.HideIMEUtil;

/**
 * 登录界面
 *
 */
public class LoginActivity extends BaseActivity implements TextWatcher {

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; no
     * other request code is handled there.
     */
    private static final int REQUEST_PERMISSION_REQ_CODE = 1;
    private static final String TAG = "LoginActivity";

    /**
     * Set from the trimmed account field on a login tap. terifyNewDevice falls back to the field
     * text when this is still empty.
     */
    private String userName;
    private String password;
    /**
     * mobile and email come from the -1014 or 0 replies and are passed to the device-verification
     * screen. clearData resets both before each attempt.
     */
    private String mobile;
    private String email;
    /**
     * State of the agreement checkbox. Login is refused while it is false; the ftvCheck click
     * toggles it and mirrors it into the binding.
     */
    private boolean check = false;

    /**
     * Holds the next screen's Intent, reassigned by each navigation path before it is started.
     */
    private Intent intent;

    private ActivityLoginBinding binding;
    /**
     * True when the current user owns exactly one key. It decides whether showUserAndStarAct opens
     * that key's panel directly.
     */
    private boolean singlePage;
    /**
     * Created on first use and then reused, so its listener is attached only once.
     */
    private ListPopWindow mChooseWindow;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the layout is inflated, so the views are built after the saved locale has
        // been applied.
        setLanguage();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Scrolls mainLl so the login button stays above the soft keyboard.
        addLayoutListener(binding.mainLl, binding.login);

        init();
        // Runs after init. When a session flag is stored, this starts the next activity and
        // finishes this one.
        checkIsAutoLoginAndGesture();
        // The same check runs again in onNewIntent when this activity is reused.
        fillPassword(getIntent());
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * Both preferences default to an empty string. Nothing changes unless a language was saved; an
     * empty country gives a language-only Locale.
     */
    private void setLanguage() {
        String language = (String) SPUtils.get(this, "language", "");
        String country = (String) SPUtils.get(this, "country", "");
        if (!TextUtils.isEmpty(language)) {
            LogUtil.d("lan:" + language + "-" + country);
            Locale locale = new Locale(language, country);
            AppUtil.setLan(this, locale);
        }
    }

    private void fillPassword(Intent intent) {
        String pwd = intent.getStringExtra("password");
        // Logs only whether a password extra is present, masking its value as ***.
        LogUtil.e("password:" + (TextUtils.isEmpty(pwd) ? "" : "***"), DBG);
        if (!TextUtils.isEmpty(pwd)) {
            LogUtil.e("写密码", DBG);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        fillPassword(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu.add(int) creates the item with id 0, which is why findItem(0) finds it on the next
        // line.
        menu.add(R.string.words_register);
        menu.findItem(0).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu holds only the register item, so any selection opens RegisterActivity and the
        // event is consumed.
        start_activity(RegisterActivity.class);
        return true;
    }


    /**
     * Dispatches clicks by view id. Ids not listed fall to default and do nothing.
     */
    public void onClick(View view) {
        LogUtil.e("id:" + view.getId(), DBG);
        switch (view.getId()) {
            case R.id.login:
                // Stops the login before any request is made until the agreement box is ticked,
                // and shows a hint.
                if(!check){
                    CommonUtils.showLongMessage(R.string.read_and_check_agreement);
                    return;
                }
                // Drops mobile and email from an earlier attempt so stale values can't reach the
                // verification screen.
                clearData();
                // Tablets and Android 10 and above skip the phone-state check. If the check must
                // first ask for permission, it returns false and onRequestPermissionsResult
                // resumes the login.
                if (CommonUtils.isPad(mContext) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || checkReadPhoneState()) {
                    userName = binding.accountPassword.account.getText().toString().trim();
                    password = binding.accountPassword.password.getText().toString().trim();
                    sendRequestForServer(userName, password);
                }
                break;
            case R.id.forget_password:
                ForgetPasswordActivity.launch(mContext, LoginActivity.class);
                break;
            case R.id.iv_show_password:
                // Compares against the shared singleton instance to tell whether the password is
                // currently masked, then flips both the masking and the eye icon.
                if (binding.accountPassword.password.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    binding.accountPassword.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.accountPassword.ivShowPassword.setImageResource(R.drawable.icon_invisible);
                } else {
                    binding.accountPassword.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.accountPassword.ivShowPassword.setImageResource(R.drawable.eye_gone);
                }
                break;
            case R.id.cancel:
                // Clearing the account fires afterTextChanged, which hides this button and
                // disables login.
                binding.accountPassword.account.setText("");
                break;
            case R.id.xieyi:
                start_activity(UserXiyiActivity.class);

                break;
            default:
                break;
        }
    }

    private void clearData() {
        mobile = null;
        email = null;
    }

    /**
     * Any exception from the key count or the preference read is printed and ignored, leaving the
     * login form on screen.
     */
    private void checkIsAutoLoginAndGesture() {
        try {
            // Computed before the session check because showUserAndStarAct reads singlePage.
            singlePage = DBService.getInstance(mContext).getKeyCount(MyApplication.appCache.getUserId()) == 1;
            LogUtil.d("singlePage:" + singlePage, DBG);
            boolean isLogin = (boolean) SPUtils.get(mContext, "isLogin", false);
            if (isLogin) {
                showUserAndStarAct();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        initActionBar(R.string.title_activity_login);
        HideIMEUtil.wrap(this);

        binding.accountPassword.account.setHint(R.string.phone_or_email);
        // Both fields share this watcher, so editing either one re-evaluates afterTextChanged.
        binding.accountPassword.account.addTextChangedListener(this);
        binding.accountPassword.password.addTextChangedListener(this);
        // A transparent icon with an empty listener keeps the toolbar's navigation slot but shows
        // no arrow and does nothing when tapped.
        ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
        mToolBar.setNavigationIcon(drawable);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Pushes the initial unchecked state into the layout binding.
        binding.setCheck(check);
        binding.ftvCheck.setOnClickListener((View v)->{
            check = !check;
            binding.setCheck(check);
        });
        // Underlines the agreement link text.
        binding.xieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.xieyi.getPaint().setAntiAlias(true);//抗锯齿

    }


    /**
     * Checks the network first, so no progress dialog is shown when offline. Both callbacks cancel
     * pd once the request ends.
     */
    private void sendRequestForServer(final String userName, String password) {
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showShortMessage(this, getString(R.string.words_checknetwork));
            return;
        }
        pd.show();
        ScienerApi.login(userName, password).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean savedFromCache, Object savedCache, Request request, @Nullable Response response) throws IOException, JSONException {
                if (pd != null) {
                    pd.cancel();
                }
                // The body can be read only once, so it is parsed right away into a JSONObject.
                String data = response.body().string();
                JSONObject obj = new JSONObject(data);
                // A reply with no errorCode counts as 0 and takes the success path.
                int code = obj.optInt("errorCode", 0);
                switch (code) {
                    // Several accounts match. Their names fill the chooser, and the one picked is
                    // written into the account field, so the user must tap login again.
                    case -1025:
                        if (obj.has("accountList")) {
                            JSONArray jsonArray = obj.getJSONArray("accountList");
                            String[] accounts = new String[jsonArray.length()];
                            for (int i = 0; i < accounts.length; i++) {
                                JSONObject accountObj = (JSONObject) jsonArray.get(i);
                                accounts[i] = accountObj.getString("account");
                            }
                            showChooseWindow(accounts);
                        }
                        boolean haveSafeAnswer = obj.getBoolean("haveSafeAnswer");
                        SPUtils.put(mContext,"has_safe_answer",haveSafeAnswer);
                        break;

                    // Login from a new device. It keeps the contact details and both password
                    // digests, then asks for confirmation before the verification screen.
                    case -1014:
                        if (obj.has("mobile")) {
                            mobile = obj.getString("mobile");
                        }
                        if (obj.has("email")) {
                            email = obj.getString("email");
                        }
                        SPUtils.put(mContext, "md5Password", MD5Util.MD5Encode(password, null));
                        // Both digests come from the trimmed password. This one re-reads the
                        // field, while the line above uses the value sent with the request.
                        SPUtils.put(mContext, "md5_password", DigitUtil.getMD5(binding.accountPassword.password.getText().toString().trim()));
                        haveSafeAnswer = obj.getBoolean("haveSafeAnswer");
                        SPUtils.put(mContext,"has_safe_answer",haveSafeAnswer);
                        normalDialogStyleOne();
                        break;
                    // Success. It saves the profile to preferences and the database and sets
                    // isLogin, so the next onCreate skips the form.
                    case 0:
                        String nickname = obj.getString("nickname");
                        mobile = obj.getString("mobile");
                        String uid = obj.getString("uid");
                        String headUrl = obj.getString("headUrl");
                        String userid = obj.getString("userid");
                        email = obj.getString("email");
                        String accessToken = obj.getString("accessToken");
                        haveSafeAnswer = obj.getBoolean("haveSafeAnswer");
                        SPUtils.put(mContext,"has_safe_answer",haveSafeAnswer);
                        SPUtils.put(LoginActivity.this, "userName", userid);
                        SPUtils.put(LoginActivity.this, "userName", userid);
                        SPUtils.put(mContext, "nickname", nickname);
                        SPUtils.put(mContext, "email", email);
                        SPUtils.put(mContext, "mobile", mobile);
                        SPUtils.put(mContext, "headUrl", headUrl);
                        SPUtils.put(mContext, "isLogin", true);
                        SPUtils.put(mContext, "access_token", accessToken);
                        SPUtils.put(mContext, "md5Password", MD5Util.MD5Encode(password, null));
                        SPUtils.put(mContext, "md5_password", DigitUtil.getMD5(binding.accountPassword.password.getText().toString().trim()));

                        // Stores the current time in milliseconds, giving image_signature a new
                        // value on every successful login.
                        SPUtils.put(mContext, "image_signature", String.valueOf(System.currentTimeMillis()));

                        User user = new User();
                        user.setNickname(nickname);
                        user.setMobile(mobile);
                        user.setAccount(userid);
                        user.setHeadUrl(headUrl);
                        LogUtil.e("uid:" + uid, DBG);
                        // The cache's user id is set only for a non-empty uid, but the database
                        // lookup below still uses uid as received.
                        if (CommonUtils.isNotEmpty(uid)) {
                            MyApplication.appCache.setUserId(uid);
                            LogUtil.e("getUserId:"+MyApplication.appCache.getUserId(), DBG);
                            user.setUid(uid);
                        }
                        // Starts a separate asynchronous request and does not wait for it before
                        // navigating.
                        getCid();
                        NBDataViewModel.getNBData(null);

                        user.setEmail(email);
                        // Updates the stored user if one with this uid exists, otherwise inserts
                        // it.
                        if (DBService.getInstance(mContext).isExistCurrentUser(uid)) {
                            DBService.getInstance(mContext).updateUser(user);
                        } else {
                            DBService.getInstance(mContext).saveUser(user);
                        }
                        /**记录用户账号**/
                        MyApplication.appCache.setUserAccount(userid);
                        Bugtags.setUserData("user", userid);
                        JPushUtil.setJpushTag(mContext);
                        CommonUtils.showShortMessage(LoginActivity.this, getString(R.string.words_login_success));
                        // Opens the next screen and finishes this one, so back does not return to
                        // the form.
                        showUserAndStarAct();
                        break;

                    default:
                        // Any other errorCode is handed to ErrorUtil to show the server's message.
                        ErrorUtil.showErrorMsg(obj);
                        break;
                }
            }


            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response,
                                @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                if (pd != null) {
                    pd.cancel();
                }
                // Substring match on the Response text, which includes its status code. For
                // example, a reply whose text shows code=400 gets no network-error toast, while a
                // null response always gets one.
                if(response == null || !response.toString().contains("400")) {
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            }
        });
    }

    /**
     * Saves the raw body as the cid only when it contains both "list" and "cid"; otherwise the
     * cached value is left unchanged.
     */
    private void getCid() {
        ScienerApi.getCid().execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object cache, Request request, @Nullable Response response) throws IOException, JSONException {
                String data = response.body().string().toString();
                if(data.contains("list") && data.contains("cid")) {
                    MyApplication.appCache.setCid(data);
                }
            }
        });
    }

    /**
     * 检测是否有读取手机信息的权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean checkReadPhoneState() {
        // Returns true only when the permission is already granted. Otherwise it asks for it, or
        // shows a note on pre-M devices, and returns false so the caller does not log in yet.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                        REQUEST_PERMISSION_REQ_CODE);
            } else {
                CommonUtils.showLongMessage(mContext, getString(R.string.read_device_info_note));
            }
            return false;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_REQ_CODE: {
                // A cancelled permission dialog can return empty arrays, so indexing is skipped
                // then.
                if (permissions == null || grantResults == null || permissions.length == 0 || grantResults.length == 0) {// 安全写法，如果小于1，会有IndexOutOfBoundException
                    return;
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Re-reads both fields, because the login tap that asked for permission never
                    // stored userName and password. terifyNewDevice later falls back to the
                    // account text.
                    sendRequestForServer(binding.accountPassword.account.getText().toString().trim(),
                            binding.accountPassword.password.getText().toString().trim());
                } else {
                    // Denial leaves the form as it is and shows why the permission is needed.
                    CommonUtils.showLongMessage(mContext, getString(R.string.read_device_info_note));
                    LogUtil.w("Permission denied.", true);
                }
                return;
            }
        }
    }


    /**
     * Only the positive button leads on, to the verification screen; the text passed to its
     * listener is not used.
     */
    private void normalDialogStyleOne() {
        final MultiButtonDialog dialog = new MultiButtonDialog(mContext, false);
        dialog.show();
        dialog.setContentText(R.string.new_device_logid);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String password) {
                terifyNewDevice();
                dialog.dismiss();
            }
        });
    }


    /**
     * On every layout pass, treats more than a quarter of the root height being covered as the
     * keyboard being open. Example: root 2000, visible bottom 1200, hidden 800 > 500; if the
     * button's bottom is at 1300, main scrolls by 100 so the button sits just above the keyboard.
     * Otherwise it scrolls back to 0.
     */
    public void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        main.getWindowVisibleDisplayFrame(rect);
                        int mainInvisibleHeight = main.getRootView().getHeight() - rect.bottom;
                        int screenHeight = main.getRootView().getHeight();

                        if (mainInvisibleHeight > screenHeight / 4) {
                            int[] location = new int[2];
                            scroll.getLocationInWindow(location);
                            int srollHeight = (location[1] + scroll.getHeight()) - rect.bottom;
                            main.scrollTo(0, srollHeight);
                        } else {
                            main.scrollTo(0, 0);
                        }
                    }
                });
    }


    private void terifyNewDevice() {
        // The fallback reads the field untrimmed, unlike the login tap.
        if (TextUtils.isEmpty(userName)) {
            userName = binding.accountPassword.account.getText().toString();
        }
        intent = new Intent(this, TerifyLoginActivity.class);
        // userName is passed in two argument positions.
        TerifyLoginActivity.launch(this, userName, mobile, email, userName);
    }


    /**
     * 单门锁直接显示主界面
     */
    private void showUserAndStarAct() {

        // With exactly one key, opens that key's control panel directly. With no keys, or when the
        // user doesn't have exactly one key, it opens MainActivity.
        if (singlePage) {
            Bundle bundle = new Bundle();
            // Keys are looked up by the cached user id, which the success path has just set.
            List<VirtualKey> allKeyListByUid = DBService.getInstance(mContext).getAllKeyListByUid(MyApplication.appCache.getUserId());
            if (allKeyListByUid.size()==0) {
                intent = new Intent(this, MainActivity.class);
            } else{
                // The panel gets the first and only key, plus a flag telling it it was opened as
                // the single page.
                bundle.putSerializable("mDoorkey", allKeyListByUid.get(0));
                bundle.putBoolean("single_page", true);
                intent = new Intent(this, DoorkeyControlPanelActivity.class);
                intent.putExtras(bundle);
            }
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        start_activity(intent);
        // Removes the login screen from the back stack.
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and puts the remembered account back into the field, replacing
        // whatever was typed.
        String account = MyApplication.appCache.getUserAccount();
       if(!TextUtils.isEmpty(account)){
           binding.accountPassword.account.setText(account);
       }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending request under the "/user/login" tag once the screen is gone.
        OkHttpUtils.getInstance().cancelTag("/user/login");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear button shows whenever the account has text. Login is enabled only with a
        // non-empty account and a password of at least six characters: account "a" with a
        // 5-character password stays disabled, and 6 characters enables it.
        binding.accountPassword.cancel.setVisibility(binding.accountPassword.account.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        if (binding.accountPassword.account.length() > 0 && binding.accountPassword.password.length() >= 6) {
            binding.login.setEnabled(true);
        } else {
            binding.login.setEnabled(false);
        }
    }


    /**
     * The account list is replaced on each call, and the window is shown at the bottom centre over
     * the toolbar's window.
     */
    private void showChooseWindow(String[] accounts) {
        if (mChooseWindow == null) {
            mChooseWindow = new ListPopWindow(this);
            mChooseWindow.setOnCheckedListener(new ListPopWindow.onCheckedListener() {
                @Override
                public void onChecked(int position, String account) {
                    binding.accountPassword.account.setText(account);
                }
            });
        }
        mChooseWindow.setListData(accounts);
        mChooseWindow.showAtLocation(binding.toolbar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
