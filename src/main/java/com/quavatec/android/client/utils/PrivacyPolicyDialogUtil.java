/*
 * Makes sure the user has accepted the privacy policy and user terms before the app continues.
 * showPrivacyPolicyDialog answers at once through SuccessListenerUtil when the activity is gone
 * (false) or consent is already stored (true). Otherwise it shows a non-cancelable dialog whose
 * text links to both documents. Agreeing stores consent, runs the app's init and reports true;
 * refusing reports false and shuts the app's activities down.
 */
package com.quavatec.android.client.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.UserTermsActivity;
import com.quavatec.android.client.activity.UserXiyiActivity;
import com.quavatec.android.client.myinterface.OnSuccessListener;
import com.quavatec.android.client.netapiUtil.SuccessListenerUtil;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;

public class PrivacyPolicyDialogUtil {

    /**
     * Holds the open dialog so the button handlers can close it through
     * dismissPrivacyPolicyDialog; a later call replaces it.
     */
    private static MultiButtonDialog privacyPolicyDialog;


    /**
     * 展示隐私协议对话框。
     */
    public static void showPrivacyPolicyDialog(final Activity phoneActivity, final OnSuccessListener onSuccessListener) {
        // A finishing or destroyed activity cannot host a dialog, so the caller gets false without
        // any UI.
        if(phoneActivity == null || phoneActivity.isFinishing() || phoneActivity.isDestroyed()) {
            SuccessListenerUtil.callback(onSuccessListener, false);
            return;
        }
        com.ttlock.bl.sdk.util.LogUtil.d("show privacy:" + MyApplication.appCache.isAgreePrivacyPolicy());
        if(!MyApplication.appCache.isAgreePrivacyPolicy()) {
            privacyPolicyDialog = new MultiButtonDialog(phoneActivity, false);
            privacyPolicyDialog.show();
            // With back and outside taps disabled, the only way out is one of the two buttons.
            privacyPolicyDialog.setCancelable(false);
            privacyPolicyDialog.setDialogTitle(R.string.user_terms_and_privacy_policy);
            String privacyPolicyInfo = ResGetUtils.getString(R.string.privacy_policy_info);
            String privacyPolicy = ResGetUtils.getString(R.string.privacy_policy_with_angle_brackets);
            String userTerms = ResGetUtils.getString(R.string.user_terms_with_angle_brackets);

            // Both bracketed titles must appear verbatim in the info text, since indexOf returns
            // -1 when they are absent and the span bounds would then be invalid.
            SpannableString spannableString = new SpannableString(privacyPolicyInfo);
            // 隐私政策
            int ppSeratIndx = privacyPolicyInfo.indexOf(privacyPolicy);
            // The span covers the title itself: with the title at index 5 and 16 characters long,
            // it runs from 5 up to but excluding 21.
            int ppEndIndex = ppSeratIndx + privacyPolicy.length();
            // Tapping a link opens the document page on top while the dialog stays open.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // 跳转到隐私协议
                    Intent intent = new Intent(phoneActivity, UserXiyiActivity.class);
                    phoneActivity.startActivity(intent);
                }
            }, ppSeratIndx, ppEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Colors the same range blue; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
            // out of the span.
            spannableString.setSpan(new ForegroundColorSpan(ResGetUtils.getColor(R.color.scienerblue)), ppSeratIndx, ppEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 用户协议
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // 跳转到用户协议
                    Intent intent = new Intent(phoneActivity, UserTermsActivity.class);
                    phoneActivity.startActivity(intent);
                }

            };
            // The user terms link is located and styled the same way as the privacy link above.
            int utSeratIndx = privacyPolicyInfo.indexOf(userTerms);
            int utEndIndex = utSeratIndx + userTerms.length();
            spannableString.setSpan(clickableSpan, utSeratIndx, utEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ResGetUtils.getColor(R.color.scienerblue)), utSeratIndx, utEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            privacyPolicyDialog.setContentText(spannableString);
            privacyPolicyDialog.setLeftBtnText(R.string.do_not_agree);
            privacyPolicyDialog.setRightBtnText(R.string.agree);
            privacyPolicyDialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
                @Override
                public void onPositiveClick(String result) {
                    // Closes the dialog, then persists consent so later calls skip the dialog, and
                    // only then runs init and reports success.
                    dismissPrivacyPolicyDialog();
                    MyApplication.appCache.setAgreePrivacyPolicy();
                    // 隐私协议同意得时候再初始化。
                    MyApplication.getInstance().init();
                    SuccessListenerUtil.callback(onSuccessListener, true);
                }
            });
            privacyPolicyDialog.setLeftClickListener(new MultiButtonDialog.LeftButtonClickListener() {
                @Override
                public void onLeftClick() {
                    dismissPrivacyPolicyDialog();
                    // 不同意时关闭所有页面
                    SuccessListenerUtil.callback(onSuccessListener, false);
                    // Bluetooth scanning is stopped and every activity finished only after the
                    // caller has been told false.
                    MyApplication.mTTLockAPI.stopBTDeviceScan();
                    MyApplication.getInstance().finishAllActivitys();
                    // Clears the push tags with sequence 1, the value JPushUtil.setJpushTag uses
                    // when setting them.
                    JPushInterface.cleanTags(phoneActivity, 1);
                }
            });
        } else {
            SuccessListenerUtil.callback(onSuccessListener, true);
        }
    }

    private static void dismissPrivacyPolicyDialog() {
        // The null check makes a second dismiss harmless, and clearing the field drops the
        // reference to the closed dialog.
        if(privacyPolicyDialog != null) {
            privacyPolicyDialog.dismiss();
            privacyPolicyDialog = null;
        }
    }
}
