/*
 * Runs a fingerprint check, either to unlock the app or, when the "flag" extra is true, to confirm
 * a single operation. A FingerprintCore is created in onResume and destroyed in onPause, so
 * scanning runs only while the screen is in front and starts fresh on each return. Success reaches
 * mResultListener, which records the time, marks the login state and finishes. In operation mode
 * it also stores a verification time and posts VerificationSuccesssEvent. Cancel or back in unlock
 * mode closes every activity instead of returning to the guarded screen.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.eventmodel.VerificationSuccesssEvent;
import com.quavatec.android.client.fr.core.FingerprintCore;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class FRVerActivity extends AppCompatActivity {

    private FingerprintCore mFingerprintCore;
    private Dialog pd;
    private FingerprintCore.IFingerprintResultListener mResultListener = new FingerprintCore.IFingerprintResultListener() {
        @Override
        public void onAuthenticateSuccess() {
            MyApplication.appCache.setBackgroundTime(System.currentTimeMillis());
            SPUtils.put(FRVerActivity.this, "isLogin", true);
            // When this is the only activity left there is nothing beneath it to return to, so the
            // login screen is started before finishing.
            int activityNum = MyApplication.getInstance().getActivitySize();
            if (activityNum <= 1) {
                startActivity(new Intent(FRVerActivity.this, LoginActivity.class));
            }
            if (isOperationVer) {
                SPUtils.put("operation_verification_date", System.currentTimeMillis());// 记录成功时间
                EventBus.getDefault().post(new VerificationSuccesssEvent());
            }
            FRVerActivity.this.finish();
        }

        @Override
        public void onAuthenticateFailed(int errorCode) {//非正常操作  提示---操作失败  请重试
            // A failed read only shows a retry message and leaves this screen open.
            CommonUtils.showLongMessage(R.string.operate_failed_and_retry);
        }

        @Override
        public void onStartAuthenticateResult(boolean isSuccess) {
            Log.d("TAG", "isSuccess:" + isSuccess);
        }

        @Override
        public void onAuthenticateError(int errorCode) {
        }
    };
    private boolean isOperationVer;//是否为操作验证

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pd = AppUtil.greProgressDialog(this);
        setContentView(R.layout.activity_frver);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A missing flag defaults to false, which means unlock mode.
        isOperationVer = getIntent().getBooleanExtra("flag", false);
    }

    public static void launch(Activity context, boolean flag) {
        Intent intent = new Intent(context, FRVerActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing the core here pairs with init() in onResume, so each resume builds a new one.
        if (null != mFingerprintCore) {
            mFingerprintCore.onDestroy();
            mFingerprintCore = null;
        }
    }

    private void init() {
        mFingerprintCore = new FingerprintCore(this);
        mFingerprintCore.setFingerprintManager(mResultListener);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_use_pwd://使用密码
                // The password screen gets the same mode, and this screen closes so it does not
                // stay beneath it.
                PwdVerActivity.launch(this, isOperationVer);
                this.finish();
                break;
            case R.id.tv_cancel:
                if (isOperationVer) {
                    this.finish();
                } else {
                    // In unlock mode, cancelling must not reveal the app, so all activities are
                    // closed and the background time is reset to 0.
                    MyApplication.getInstance().finishAllActivitys(); //移除所有Activity
                    MyApplication.appCache.setBackgroundTime(0);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            // Only the back key's down event in unlock mode is consumed; in operation mode back
            // falls through to the default handling.
            if (!isOperationVer && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                MyApplication.getInstance().finishAllActivitys(); //移除所有Activity
                MyApplication.appCache.setBackgroundTime(0);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        // onPause has usually released the core already, and the null check keeps it from being
        // released twice.
        if (null != mFingerprintCore) {
            mFingerprintCore.onDestroy();
            mFingerprintCore = null;
        }
        pd = null;
        mResultListener = null;
        super.onDestroy();
    }
}
