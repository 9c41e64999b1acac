/*
 * Drives the one-time code screen used both to confirm a login from a new device and to confirm
 * account deletion. launch records which flow is meant in a static flag, chosen by the calling
 * activity, and passes the account details as extras. init runs from both onCreate and
 * onNewIntent, reads those extras and shapes the UI. Tapping get_code requests a code and starts a
 * 60-second countdown that blocks resending. Typing exactly six characters enables the check
 * button, which either deletes the account and clears local data, or validates the device, stores
 * the returned session and profile and opens the main screen.
 */
package com.quavatec.android.client.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bugtags.library.Bugtags;
import com.bumptech.glide.Glide;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityTerifyBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.User;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.JPushUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录验证码界面
 */
public class TerifyLoginActivity extends BaseActivity implements TextWatcher {

	private String email;
	private String mobile;
	private String account;
	public static final String TAG = "TerifyLoginActivity";
	/**
	 * Static, so its value is shared by every instance and outlives them; launch sets it only for
	 * the settings and login callers, and any other caller leaves the previous value in place.
	 */
	private static boolean isDeleteAccount;
	private String areaCode;
	/**
	 * The code request is sent to this value and the prompt shows it, while account is what gets
	 * sent with the code for validation.
	 */
	private String selAccount;// 当前选择的登录账号

	private EditText terifyText;
	private Button tfCode;

	/**
	 * Recreated on every init call, with 60 000 ms in total and a tick every 1 000 ms.
	 */
	private TimeCount time;
	private Button terify_tf;
	private static final int REQUEST_PERMISSION_REQ_CODE = 1;
	private int REQ_CHECKCODE = 1;
	private int REQ_TERIFY = 2;
	private int RequestType;
	private ActivityTerifyBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_terify);
        LogUtil.d("savedInstanceState:" + savedInstanceState, DBG);
        init(getIntent());
	}

	/**
	 * The caller's class decides the flow: from SystemSettingActivity the screen deletes the
	 * account, and from LoginActivity it completes a login. The four strings travel as extras and
	 * are read back in init.
	 */
	public static void launch(Activity activity, String account, String mobile, String email, String selAccount) {
		final Intent intent = new Intent(activity, TerifyLoginActivity.class);
		Class clazz = activity.getClass();
		if (clazz != null){
			if (clazz == SystemSettingActivity.class) {
				isDeleteAccount = true;
			} else if (clazz == LoginActivity.class) {
				isDeleteAccount = false;
			}
		}
		intent.putExtra("account", account);
		intent.putExtra("mobile", mobile);
		intent.putExtra("email", email);
		intent.putExtra("selAccount", selAccount);
		activity.startActivity(intent);
	}

    @Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		init(intent);
		LogUtil.d("intent:" + intent, DBG);
	}

	private void init(Intent intent) {
        // Falls back to the default area code resource when nothing has been saved under
        // area_code.
        areaCode = (String) SPUtils.get(this, "area_code", getString(R.string.default_area_code));
        initActionBar(getString(R.string.words_safe_terify), getResources().getColor(R.color.white));

		account = intent.getStringExtra("account");
		email = intent.getStringExtra("email");
		mobile = intent.getStringExtra("mobile");
		selAccount = intent.getStringExtra("selAccount");

		if (time == null) {
			time = new TimeCount(60000, 1000);
		}

		binding.account.setText(String.format(Locale.ENGLISH, getString(R.string.words_get_verify_code), selAccount));
		binding.code.addTextChangedListener(this);

		// Switching to the other account only makes sense when both email and mobile are known, so
		// the option is hidden if either is missing.
		if (TextUtils.isEmpty(email) || TextUtils.isEmpty(mobile)) {
			binding.change.setVisibility(View.GONE);
		}

		// The security-question route is never offered for deletion; for a login it appears only
		// when has_safe_answer was stored as true.
		if (isDeleteAccount) {
			binding.problemVerify.setVisibility(View.GONE);
		} else {
			Boolean has_safe_answer = (Boolean) SPUtils.get(mContext, "has_safe_answer", false);
			binding.problemVerify.setVisibility(has_safe_answer ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Dispatches the four clickable views by id; the check button branches on the static flow
	 * flag.
	 */
	public void onClick(View v) {
		LogUtil.e("view:" + v.getId(), DBG);
		switch (v.getId()) {
			case R.id.get_code:
				getCode(account);
				break;
			case R.id.check:
				LogUtil.e("验证", DBG);
				if (isDeleteAccount) {
					deleteUser();
				} else {
					verify();
				}
				break;
			case R.id.problem_verify:
				SafeQuestionVerifyActivity.launch(this, account);
				break;
			case R.id.change:
				LogUtil.e("登录", DBG);
				SelectAccountActivity.launch(this, account, mobile, email);
				break;
		}
	}

	private void deleteUser() {
		// Without a connection this returns silently: no request is made and no message is shown.
		if (NetworkUtil.isNetConnected()) {
			pd.show();
			ScienerApi.deleteAccount(binding.code.getText().toString().trim()).execute(new JsonCallback() {
				@Override
				public void onResponse(boolean isFromCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
					pd.cancel();
					String result = response.body().string().trim();
					// The body is parsed into the Error model; errorCode 0 means the deletion
					// succeeded, and any other value shows the server's alert text instead.
					com.quavatec.android.client.model.Error error = GsonUtil.toObject(result, com.quavatec.android.client.model.Error.class);
					if (error.errorCode == 0) {
                        CommonUtils.showLongMessage(R.string.words_account_delete_successful);
                        clearDataAndQuite();
					} else {
						CommonUtils.showLongMessage(error.alert);
					}
				}

				@Override
				public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception exception) {
					super.onError(isFromCache, call, response, exception);
					if (null != pd) pd.cancel();
					CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
				}
			});
		}
	}

	/**
	 * Marks the session logged out, empties the image caches, removes this user's stored keys and
	 * user row, sends the logout notice, then returns to the login screen.
	 */
	private void clearDataAndQuite() {
		// 现清除缓存
		SPUtils.put(mContext, "isLogin", false);
		SPUtils.put(mContext, "isCheck", true);
		Glide.get(mContext).clearMemory();
		// Glide requires disk-cache clearing off the main thread, hence the separate thread, while
		// clearMemory above runs on the main thread as Glide requires.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Glide.get(mContext).clearDiskCache();
			}
		}).start();
		DBService.getInstance(mContext).deleteAllKeyByUid(MyApplication.appCache.getUserId());
		MyApplication.getInstance().sendLogoutInfo();
        int i = DBService.getInstance(mContext).deleteUser(MyApplication.appCache.getUserId());
        LogUtil.e("delete user:" + i,true);
        start_activity(LoginActivity.class);
	}

	/**
	 * Stores the raw response text only when it mentions both list and cid; any other reply leaves
	 * the cached cid unchanged.
	 */
	private void getCid() {
		ScienerApi.getCid().execute(new JsonCallback() {
			@Override
			public void onResponse(boolean isFromCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
				String result = response.body().string().toString();
				if (result.contains("list") && result.contains("cid")) {
					MyApplication.appCache.setCid(result);
				}
			}
		});
	}

	private void verify() {
		if (CommonUtils.isNetworkAvailable(mContext)) {
			pd.show();
			LogUtil.e("selAccount:" + selAccount, DBG);
			// The code is validated against account, not selAccount.
			ScienerApi.newDeviceValidation(account, binding.code.getText().toString().trim()).execute(new JsonCallback() {
				@Override
				public void onResponse(boolean isFromCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
					if (null != pd) pd.cancel();
					String responseStr = response.body().string();
					JSONObject object = new JSONObject(responseStr);
					// A reply without errorCode counts as 0, which is treated as success.
					int errorCode = object.optInt("errorCode", 0);
					if (errorCode != 0) {
						ErrorUtil.showErrorMsg(object);
					} else {
						// getString throws JSONException if any of these seven fields is absent,
						// so a success reply must carry all of them.
						String nickname = object.getString("nickname");
						mobile = object.getString("mobile");
						String uid = object.getString("uid");
						String headUrl = object.getString("headUrl");
						String userid = object.getString("userid");
						email = object.getString("email");
						String accessToken = object.getString("accessToken");
						// The token and profile go to shared preferences, and isLogin true marks
						// the session as active for later launches.
						SPUtils.put(mContext, "access_token", accessToken);
						SPUtils.put(TerifyLoginActivity.this, "userName", userid);
						SPUtils.put(mContext, "nickname", nickname);
						SPUtils.put(mContext, "email", email);
						SPUtils.put(mContext, "mobile", mobile);
						SPUtils.put(mContext, "headUrl", headUrl);
						SPUtils.put(mContext, "isLogin", true);

						User user = new User();
						user.setNickname(nickname);
						user.setMobile(mobile);
						user.setAccount(userid);
						user.setHeadUrl(headUrl);
						// Only a non-empty uid replaces the app's cached user id.
						if (CommonUtils.isNotEmpty(uid)) {
							MyApplication.appCache.setUserId(uid);
							user.setUid(uid);
						}
						// Runs asynchronously; the user save and navigation below do not wait for
						// it.
						getCid();
						user.setEmail(email);
						// Updates the existing row for this uid or inserts a new one, so the same
						// user is not stored twice.
						boolean existLoginUser = DBService.getInstance(mContext).isExistCurrentUser(uid);
						if (existLoginUser) {
							DBService.getInstance(mContext).updateUser(user);
						} else {
							DBService.getInstance(mContext).saveUser(user);
						}

						MyApplication.appCache.setUserAccount(userid);

						Bugtags.setUserData("user", userid);
						JPushUtil.setJpushTag(mContext);
						start_activity(MainActivity.class);
						// Finishing removes the code screen from the back stack, so pressing back
						// from the main screen does not return here.
						finish();
					}
				}

				@Override
				public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception exception) {
					super.onError(isFromCache, call, response, exception);
					if (null != pd) pd.cancel();
					CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
				}
			});
		} else {
			CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
		}
	}

	// 请求验证码
	private void getCode(String account) {
		if (CommonUtils.isNetworkAvailable(mContext)) {
			pd.show();
			// Disabled at once so repeated taps cannot send several requests; an error re-enables
			// it, and on success the countdown keeps it blocked.
			binding.getCode.setClickable(false);
            // The flow flag set in launch picks the code type, and the request goes to selAccount,
            // the same value shown in the prompt.
            int type = isDeleteAccount ? 10 : 4;
            ScienerApi.getVerfixCode(selAccount, type).execute(new JsonCallback() {
				@Override
				public void onResponse(boolean isFromCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
					if (null != pd)
						pd.cancel();
					String responseStr = response.body().string();
					JSONObject object = new JSONObject(responseStr);
					int errorCode = object.optInt("errorCode", 0);
					if (errorCode != 0) {
						binding.getCode.setClickable(true);
						ErrorUtil.showErrorMsg(object);
					} else {
						time.start();
						CommonUtils.showShortMessage(mContext, getString(R.string.checkcode_hassend));
					}
				}

				@Override
				public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception exception) {
					super.onError(isFromCache, call, response, exception);
					if (null != pd) pd.cancel();
					binding.getCode.setClickable(true);
					CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
				}
			});
		} else {
			CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only a length of exactly six enables verification; for example, 5 or 7 characters keep
		// the button disabled.
		if (binding.code.length() == 6) {
			binding.check.setEnabled(true);
		} else {
			binding.check.setEnabled(false);
		}
	}

	/**
	 * Controls the resend button: each tick shows the remaining whole seconds and keeps the button
	 * unclickable, and onFinish restores the label and makes it clickable again.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			binding.getCode.setText(getString(R.string.get_checkcode));
			binding.getCode.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			binding.getCode.setClickable(false);
			// For example, 42 500 ms left shows 42 followed by the resend suffix, because integer
			// division truncates.
			binding.getCode.setText(millisUntilFinished / 1000 + getString(R.string.second_resend));
		}
	}

	@TargetApi(23)
	private boolean checkReadPhoneState() {
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(this,
					Manifest.permission.ACCESS_FINE_LOCATION)) {
				LogUtil.w("not grant", true);
				return false;
			} else {
				requestPermissions(
						new String[]{Manifest.permission.READ_PHONE_STATE},
						REQUEST_PERMISSION_REQ_CODE);
				return false;
			}
		}
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		if (time != null) {
			time.cancel();
		}
		super.onDestroy();
	}
}
