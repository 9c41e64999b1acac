/*
 * Lets the signed-in user change their account password. Edits to the three text fields feed
 * afterTextChanged, which shows or hides each field's clear button and enables submit. A submit
 * click runs modifyPwd, which checks the entries locally, and then sendRequestForServer posts the
 * change through ScienerApi with MethodCallBack as the receiver. The new password waits in the
 * newPasswordStr field between the click and the response. On errorCode 0 the callback hashes it,
 * stores it in SPUtils under md5_password, and closes the screen.
 */
package com.quavatec.android.client.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.databinding.ActivityModifyPasswordBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class ModifyPasswordActivity extends BaseActivity implements TextWatcher{

    private ActivityModifyPasswordBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_password);
        init();
    }

    /**
     * Registers this activity as the watcher on all three fields, so any edit in any of them
     * re-runs the whole afterTextChanged check.
     */
    private void init() {
        initActionBar(getString(R.string.words_modify_password_title), getResources().getColor(R.color.white));
        binding.currentPwd.addTextChangedListener(this);
        binding.newPwd.addTextChangedListener(this);
        binding.confirmPwd.addTextChangedListener(this);
    }

    /**
     * Routes clicks by view id. Emptying a field with setText("") also fires afterTextChanged,
     * which then disables submit again because that field is now too short.
     */
    public void onClick(View v) {//保存修改，忘记密码，取消输入

        LogUtil.e("id:" + v.getId(), DBG);
        switch (v.getId()) {
            case R.id.cancel_cur_pwd:
                binding.cancelCurPwd.setVisibility(View.INVISIBLE);
                binding.currentPwd.setText("");
                break;
            case R.id.cancel_new_pwd:
                binding.cancelNewPwd.setVisibility(View.INVISIBLE);
                binding.newPwd.setText("");
                break;
            case R.id.cancel_con_pwd:
                binding.cancelConPwd.setVisibility(View.INVISIBLE);
                binding.confirmPwd.setText("");
                break;
            case R.id.submit:
                modifyPwd();
                break;
            case R.id.forget_password:
                // Opens the forgotten-password flow and passes PersonalAccountActivity as the
                // class to hand back to.
                ForgetPasswordActivity.launch(mContext, PersonalAccountActivity.class);
                break;
        }
    }

    /**
     * Shared with MethodCallBack, which reads it when the response arrives. Each submit overwrites
     * it, so it always holds the most recently sent new password.
     */
    private String newPasswordStr;

    /**
     * The checks run in order: AppUtil.isValidPassword, then confirm equals new, then new differs
     * from current. A password that fails the first check shows no message from this method. The
     * current entry is trimmed but the new and confirm entries are not, so spaces count as part of
     * the new password.
     */
    private void modifyPwd() {
        String username = MyApplication.appCache.getUserId();
        String oldPasswordMD5Str = binding.currentPwd.getText().toString().trim();
        newPasswordStr = binding.newPwd.getText().toString();
        String conPwd = binding.confirmPwd.getText().toString();
        // The click-time timestamp is sent along with the request.
        long currentTime = System.currentTimeMillis();
        if (AppUtil.isValidPassword(newPasswordStr)) {
            if (!conPwd.equals(newPasswordStr)) {
                CommonUtils.showShortMessage(mContext, getString(R.string.words_input_not_same));
            } else {
                if (oldPasswordMD5Str.equals(newPasswordStr)) {
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_input_newpassword_sameold));
                } else {
                    sendRequestForServer(username, oldPasswordMD5Str, newPasswordStr, currentTime);
                }
            }
        }
    }

    /**
     * The progress dialog opens only when a network is available, and the callback cancels it.
     * When offline, only a toast is shown and nothing is sent.
     */
    private void sendRequestForServer(String username, String oldPasswordMD5Str, String newPasswordMD5Str, long currentTime) {
        if (CommonUtils.isNetworkAvailable(mContext)) {
            pd.show();
            ScienerApi sm = new ScienerApi(mContext, OkHttpUtils.getInstance());
            sm.modifyAccont(username, oldPasswordMD5Str, newPasswordMD5Str, currentTime).execute(new MethodCallBack<RequestInfo>(this, RequestInfo.class));
        } else {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
        }
    }

    /**
     * Returns true without inflating anything, so the action bar shows no menu items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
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

        if (binding.currentPwd.length() > 0) {
            binding.cancelCurPwd.setVisibility(View.VISIBLE);
        } else {
            binding.cancelCurPwd.setVisibility(View.INVISIBLE);
        }

        if (binding.newPwd.length() > 0) {
            binding.cancelNewPwd.setVisibility(View.VISIBLE);
        } else {
            binding.cancelNewPwd.setVisibility(View.INVISIBLE);
        }

        if (binding.confirmPwd.length() > 0) {
            binding.cancelConPwd.setVisibility(View.VISIBLE);
        } else {
            binding.cancelConPwd.setVisibility(View.INVISIBLE);
        }

        // Submit is enabled only when the current entry has at least 6 characters and the new and
        // confirm entries have at least 8 each. For example, 6/8/7 keeps it disabled.
        if (binding.currentPwd.getText().toString().length() >= 6 && binding.newPwd.getText().toString().length() >= 8 && binding.confirmPwd.getText().toString().length() >= 8) {
            binding.submit.setEnabled(true);
        } else {
            binding.submit.setEnabled(false);
        }
    }

    /**
     * Inner class, so it can reach pd, mContext, newPasswordStr and finish() of the enclosing
     * activity.
     */
    private class MethodCallBack<T> extends DialogCallback<T> {

        public MethodCallBack(Context context, Class<T> clazz) {
            super(context, clazz);
        }

        @Override
        public void onResponse(boolean isFromCache, T t, Request request, Response response) {

            try {
                // The outcome is decided from the raw JSON body, not from the parsed t. A body
                // with no errorCode defaults to 0 and takes the success branch.
                String result = response.body().string();
                JSONObject obj = new JSONObject(result);
                int errorCode = obj.optInt("errorCode", 0);
                String desc = obj.optString("description", "");
                // The dialog is closed before branching, so every recognised outcome dismisses it.
                pd.cancel();
                switch (errorCode) {
                    case 0:
                        CommonUtils.showShortMessage(mContext, getResources().getString(R.string.Change_password_successfully));
                        // Stores the MD5 of the new password, so the saved hash follows the
                        // changed credentials.
                        SPUtils.put(mContext, "md5_password", DigitUtil.getMD5(newPasswordStr));
                        finish();
                        break;
                    case -2000:
                        // errorCode -2000 gets its own password_error message instead of the
                        // generic handler.
                        CommonUtils.showShortMessage(mContext, getString(R.string.password_error));
                        break;
                    default:
                        // Any other code is passed as the whole JSON object to ErrorUtil, which
                        // builds the message.
                        ErrorUtil.showErrorMsg(obj);
                        break;

                }

            } catch (Exception e) {
                // Reading or parsing failures end here, where the stack trace is printed and the
                // dialog is closed.
                e.printStackTrace();
                pd.cancel();
                CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_fail));
            }


        }

        /**
         * Leaves all error handling to DialogCallback.
         */
        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            super.onError(isFromCache, call, response, e);
        }
    }

}
