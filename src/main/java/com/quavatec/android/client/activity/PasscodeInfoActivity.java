/*
 * Shows one passcode handed over by launch() and lets the user rename, change or delete it. Rename
 * goes straight to the server. Change and delete first ask the server to act through the gateway
 * (type 2). On errorCode -3002 or -2012, or on -1 after askBle, the same operation runs on the
 * lock by Bluetooth with its data placed in MyApplication.bleSession. onEventMainThread then
 * reports the result to the server with type 1. The pending change waits in the new* fields
 * between these steps. Only a lock event that arrives while opStatus is 2 is acted on.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.TimePickerView;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityPasscodeInfoBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.fragment.SendPasswordForThreeKeyFragment;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.model.UserPasswordManager;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.DialogUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;

import java.io.IOException;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Details of one passcode of a lock: rename, change the digits or the period (permanent and timed
 * passcodes of third-generation locks), its records, and delete. Changes go through the lock's
 * gateway; when the lock has none they are made by Bluetooth and then sent to the server.
 */
public class PasscodeInfoActivity extends NewBaseKeyActivity {

    /** keyboardPwdVersion of third-generation passcodes */
    private static final int VERSION_THREE = 4;
    /**
     * keyboardPwdType values: type 2 has no period, so its dates are sent as 0; type 3 has a start
     * and an end.
     */
    private static final int TYPE_PERMANENT = 2;
    private static final int TYPE_TIMED = 3;
    /** changeType / deleteType: 1 already done by Bluetooth, 2 through the gateway */
    private static final int BY_BLE = 1;
    private static final int BY_GATEWAY = 2;

    private ActivityPasscodeInfoBinding binding;
    /**
     * Set once from the intent in onCreate and updated in place after a rename or change succeeds;
     * while it is null, onClick ignores every tap.
     */
    private UserPasswordManager pwdInfo;

    /** the change being made: the new digits (null to keep them) and period */
    private String newPasscode;
    private long newStartDate;
    private long newEndDate;
    /**
     * Filled by change() before the upload and read again by changeByBle and onChanged, so they
     * must still hold the same change when the Bluetooth result comes back.
     */
    private int newType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_passcode_info);
        initActionBar(R.string.opendoor_password);
        pwdInfo = (UserPasswordManager) getIntent().getSerializableExtra(UserPasswordManager.class.getName());
        if (pwdInfo != null) {
            // The current user's key for this passcode's lock; onClick does nothing while it is
            // null, and choosePeriod reads its user type and period.
            mDoorkey = DBService.getInstance(mContext).getCurrentKeyByUidAndLockId(MyApplication.appCache.getUserId(), pwdInfo.getLockId());
            updateUI();
        }
    }

    public static void launch(Activity activity, UserPasswordManager pwdInfo) {
        Intent intent = new Intent(activity, PasscodeInfoActivity.class);
        intent.putExtra(UserPasswordManager.class.getName(), pwdInfo);
        activity.startActivity(intent);
    }

    /** only custom-style passcodes of third-generation locks can be changed */
    private boolean isChangeable() {
        int type = pwdInfo.getKeyboardPwdType();
        return pwdInfo.getKeyboardPwdVersion() == VERSION_THREE && (type == TYPE_PERMANENT || type == TYPE_TIMED);
    }

    private void updateUI() {
        binding.setPwdInfo(pwdInfo);
        binding.textValidity.setText(validityText());
        // Only changeable passcodes get clickable rows, and onClick checks isChangeable again
        // before opening these two dialogs.
        binding.rlValidity.setClickable(isChangeable());
        binding.rlPasscode.setClickable(isChangeable());
        // The error line appears only when nbErrorMsg has text, and is hidden otherwise.
        if (TextUtils.isEmpty(pwdInfo.nbErrorMsg)) {
            binding.tvError.setVisibility(View.GONE);
        } else {
            binding.tvError.setVisibility(View.VISIBLE);
            binding.tvError.setText(pwdInfo.nbErrorMsg);
        }
    }

    private String validityText() {
        // Type 2 shows only the kind name and type 3 shows start and end on two lines. Types 5 to
        // 14 show the kind name followed by HH:mm-HH:mm, so 08:00 to 18:00 gives the kind name and
        // " 08:00-18:00". Any other type shows the start date and then the kind name.
        int type = pwdInfo.getKeyboardPwdType();
        String typeText = SendPasswordForThreeKeyFragment.getKeyBoardPasswordTypeStringForKeyBoardType(type);
        String start = DateUtil.getyyMMddHHmm(pwdInfo.getStartDate());
        if (type == TYPE_PERMANENT) {
            return typeText;
        } else if (type == TYPE_TIMED) {
            return start + "\n" + DateUtil.getyyMMddHHmm(pwdInfo.getEndDate());
        } else if (type >= 5 && type <= 14) {
            // recurring: the days and the hours of the day
            return typeText + " " + DateUtil.getFormatTimeString(pwdInfo.getStartDate(), "HH:mm") + "-"
                    + DateUtil.getFormatTimeString(pwdInfo.getEndDate(), "HH:mm");
        }
        return start + " " + typeText;
    }

    public void onClick(View view) {
        // Taps that arrive before the passcode or key is loaded are dropped.
        if (pwdInfo == null || mDoorkey == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_name:
                renameDialog();
                break;
            case R.id.rl_passcode:
                if (isChangeable()) {
                    passcodeDialog();
                }
                break;
            case R.id.rl_validity:
                if (isChangeable()) {
                    choosePeriod();
                }
                break;
            case R.id.rl_record:
                PasscodeUnlockRecordActivity.launch(this, pwdInfo);
                break;
            case R.id.delete:
                deleteDialog();
                break;
        }
    }

    // ---- rename

    private void renameDialog() {
        MultiButtonDialog dialog = new MultiButtonDialog(this, true);
        dialog.show();
        // The name is capped at 50 characters. A blank entry keeps the dialog open with a message,
        // and the dialog closes only once the name passes.
        dialog.setInputMaxLength(50);
        dialog.setDialogTitle(R.string.title_modify_name);
        dialog.setEditInputHint(R.string.words_input_name);
        dialog.setInputText(pwdInfo.getKeyboardPwdName());
        dialog.setPositiveClickListener(text -> {
            String name = text == null ? "" : text.trim();
            if (TextUtils.isEmpty(name)) {
                CommonUtils.showLongMessage(R.string.common_not_null);
                return;
            }
            dialog.cancel();
            rename(name);
        });
    }

    private void rename(String name) {
        if (!NetworkUtil.isNetConnected()) {
            CommonUtils.showLongMessage(R.string.words_checknetwork);
            return;
        }
        pd.show();
        ScienerApi.renameKeyBoardPassword(pwdInfo.getId(), name).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                JSONObject json = new JSONObject(response.body().string());
                // A body without errorCode counts as 0 and is handled as success.
                if (json.optInt("errorCode", 0) == 0) {
                    // The local copy changes only on success, so after a failure the screen keeps
                    // the old name.
                    pwdInfo.setKeyboardPwdName(name);
                    updateUI();
                    CommonUtils.showLongMessage(R.string.words_operator_success);
                } else {
                    ErrorUtil.showErrorMsg(json);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    // ---- change the digits or the period

    private void passcodeDialog() {
        // The minimum length comes from the stored setting and defaults to 6; the hint reads 4–9
        // only when it is exactly 4, and 6–9 otherwise.
        int minLength = (int) SPUtils.get("min_passcode_length", 6);
        MultiButtonDialog dialog = new MultiButtonDialog(this, true);
        dialog.show();
        dialog.setInputMaxLength(9);
        dialog.setInputTypeNumber();
        dialog.setDialogTitle(R.string.words_modify);
        dialog.setEditInputHint(minLength == 4 ? R.string.digits_4_9 : R.string.digits_6_9);
        dialog.setPositiveClickListener(text -> {
            String passcode = text == null ? "" : text.trim();
            if (TextUtils.isEmpty(passcode)) {
                CommonUtils.showLongMessage(R.string.common_not_null);
                return;
            }
            // Accepts minLength to 9 digits. With the default 6, "12345" is refused and "123456"
            // passes; any non-digit fails isDigitsOnly.
            if (passcode.length() < minLength || passcode.length() > 9 || !TextUtils.isDigitsOnly(passcode)) {
                CommonUtils.showLongMessage(R.string.check_adminpassword_length);
                return;
            }
            dialog.cancel();
            // Only the digits change; the type and both dates are passed through as they are.
            change(passcode, pwdInfo.getKeyboardPwdType(), pwdInfo.getStartDate(), pwdInfo.getEndDate());
        });
    }

    private void choosePeriod() {
        long now = System.currentTimeMillis();
        // A timed passcode opens the pickers at its own period; any other type opens at now and
        // one hour later (60 * 60 * 1000 = 3,600,000 ms).
        long start = pwdInfo.getKeyboardPwdType() == TYPE_TIMED ? pwdInfo.getStartDate() : now;
        long end = pwdInfo.getKeyboardPwdType() == TYPE_TIMED ? pwdInfo.getEndDate() : now + 60 * 60 * 1000;
        // The end picker opens only after a start is picked, and the nested listeners bring both
        // dates to the checks.
        showPicker(start, startDate -> showPicker(end, endDate -> {
            if (endDate.getTime() <= startDate.getTime()) {
                CommonUtils.showLongMessage(R.string.words_endtime_comparestartime);
                return;
            }
            // For a key of user type "110304" with a nonzero start time, the new period must lie
            // within the key's own start and end.
            if ("110304".equals(mDoorkey.getUserType()) && mDoorkey.getStartTime() != 0
                    && (startDate.getTime() < mDoorkey.getStartTime() || endDate.getTime() > mDoorkey.getEndTime())) {
                CommonUtils.showLongMessage(R.string.words_period_can_not_beyond_yours);
                return;
            }
            // Choosing a period always makes the passcode timed and keeps its digits (passcode
            // null).
            change(null, TYPE_TIMED, startDate.getTime(), endDate.getTime());
        }));
    }

    private void showPicker(long time, TimePickerView.OnTimeSelectListener listener) {
        TimePickerView picker = new TimePickerView(mContext, TimePickerView.Type.ALL);
        picker.setTime(new Date(time));
        picker.setCyclic(false);
        picker.setCancelable(true);
        picker.minuteWheel.setVisibility(View.VISIBLE);
        picker.setOnTimeSelectListener(listener);
        picker.show();
    }

    /**
     * @param passcode the new digits, null to change the period only
     */
    private void change(String passcode, int type, long startDate, long endDate) {
        newPasscode = passcode;
        newType = type;
        // Permanent passcodes send 0 for both dates; for example, change("123456", 2, s, e)
        // uploads 0 and 0.
        newStartDate = type == TYPE_PERMANENT ? 0 : startDate;
        newEndDate = type == TYPE_PERMANENT ? 0 : endDate;
        // Every change starts as a gateway request; Bluetooth is tried only when that response
        // leads there.
        uploadChange(BY_GATEWAY);
    }

    private void uploadChange(int changeType) {
        if (!NetworkUtil.isNetConnected()) {
            CommonUtils.showLongMessage(R.string.words_checknetwork);
            return;
        }
        showLoadingDialog();
        // Sends the current digits, the new ones (null for a period-only change), the new dates
        // and changeType.
        ScienerApi.changeKeyboardPassword(pwdInfo.getId(), pwdInfo.getKeyboardPwd(), newPasscode, newStartDate, newEndDate, changeType)
                .execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                        dismissLoadingDialog();
                        JSONObject json = new JSONObject(response.body().string());
                        int errorCode = json.optInt("errorCode", 0);
                        if (errorCode == 0) {
                            onChanged();
                        } else if (changeType == BY_GATEWAY && (errorCode == -3002 || errorCode == -2012)) {
                            changeByBle();
                        } else if (changeType == BY_GATEWAY && errorCode == -1) {
                            askBle(R.string.words_modify_date_by_ble, R.string.words_modify, () -> changeByBle());
                        } else {
                            ErrorUtil.showErrorMsg(json);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        dismissLoadingDialog();
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                });
    }

    private void changeByBle() {
        // setNo carries the new type, setPassword the current digits and setData the new digits,
        // which is null when only the period changes.
        MyApplication.bleSession.setNo(newType);
        MyApplication.bleSession.setPassword(pwdInfo.getKeyboardPwd());
        MyApplication.bleSession.setData(newPasscode);
        if (newType == TYPE_PERMANENT) {
            // For the lock, a permanent passcode gets the fixed dates held in
            // SendPasswordForThreeKeyFragment rather than the 0 values sent to the server.
            MyApplication.bleSession.setStartDate(SendPasswordForThreeKeyFragment.permanentStartDate);
            MyApplication.bleSession.setEndDate(SendPasswordForThreeKeyFragment.permanentEndDate);
        } else {
            MyApplication.bleSession.setStartDate(newStartDate);
            MyApplication.bleSession.setEndDate(newEndDate);
        }
        // The operation is chosen by whether there are new digits; onEventMainThread reacts only
        // to these operations and the delete one.
        bleOperate(newPasscode == null ? Operation.MODIFY_PASSCODE_PERIOD : Operation.MODIFY_PASSWORD);
    }

    private void onChanged() {
        // Only what changed is copied into pwdInfo; the dates are replaced only for a timed
        // passcode, so a permanent one keeps its old dates locally.
        if (newPasscode != null) {
            pwdInfo.setKeyboardPwd(newPasscode);
        }
        pwdInfo.setKeyboardPwdType(newType);
        if (newType == TYPE_TIMED) {
            pwdInfo.setStartDate(newStartDate);
            pwdInfo.setEndDate(newEndDate);
        }
        updateUI();
        CommonUtils.showLongMessage(R.string.words_operator_success);
    }

    // ---- delete

    private void deleteDialog() {
        DialogUtils.showMultiButtonDialog(this, R.string.words_delete_info, R.string.words_delete, text -> {
            DialogUtils.dismissDialog();
            // Status "110507" deletes with type 1 at once, the three listed statuses refuse with a
            // message, and any other status tries the gateway.
            String status = pwdInfo.getPwdStatus();
            if ("110507".equals(status)) {
                // never reached the lock: the server alone
                delete(BY_BLE);
            } else if ("110506".equals(status) || "110508".equals(status) || "110510".equals(status)) {
                CommonUtils.showLongMessage(R.string.nb_unable_to_operate);
            } else {
                delete(BY_GATEWAY);
            }
        });
    }

    private void delete(int deleteType) {
        if (!NetworkUtil.isNetConnected()) {
            CommonUtils.showLongMessage(R.string.words_checknetwork);
            return;
        }
        showLoadingDialog();
        ScienerApi.deleteKeyboardPassword(MyApplication.appCache.getUserId(), pwdInfo.getId(), deleteType)
                .execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                        dismissLoadingDialog();
                        JSONObject json = new JSONObject(response.body().string());
                        int errorCode = json.optInt("errorCode", 0);
                        if (errorCode == 0) {
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            finish();
                        } else if (errorCode == -3002 || errorCode == -2012) {
                            deleteByBle();
                        } else if (deleteType == BY_GATEWAY && errorCode == -1) {
                            askBle(R.string.words_delete_pwd_by_ble, R.string.words_delete, () -> deleteByBle());
                        } else {
                            ErrorUtil.showErrorMsg(json);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        dismissLoadingDialog();
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                });
    }

    private void deleteByBle() {
        // The lock is sent the passcode's current type and digits to find the passcode to remove.
        MyApplication.bleSession.setNo(pwdInfo.getKeyboardPwdType());
        MyApplication.bleSession.setPassword(pwdInfo.getKeyboardPwd());
        bleOperate(Operation.SET_DELETE_ONE_KEYBOARDPASSWORD);
    }

    /**
     * Bluetooth at once when it is on, else after the user agrees.
     */
    private void askBle(int content, int button, Runnable action) {
        // With Bluetooth on, the action runs without a dialog; otherwise it runs only after the
        // dialog's button is pressed.
        if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
            action.run();
            return;
        }
        DialogUtils.showMultiButtonDialog(this, content, button, text -> {
            DialogUtils.dismissDialog();
            action.run();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockOperationEvent event) {
        Operation op = event.getEvent();
        // only the answer to this screen's own Bluetooth operation
        if (opStatus != 2 || (op != Operation.MODIFY_PASSWORD && op != Operation.MODIFY_PASSCODE_PERIOD
                && op != Operation.SET_DELETE_ONE_KEYBOARDPASSWORD)) {
            return;
        }
        // On failure opStatus goes back to 0 and a message is shown; the lock's passcode-exists
        // error gets its own text.
        dismissLoadingDialog();
        if (!event.isSuccess()) {
            opStatus = 0;
            if (event.getError() == com.ttlock.bl.sdk.entity.Error.LOCK_PASSWORD_EXIST) {
                CommonUtils.showLongMessage(R.string.passcode_is_exist);
            } else {
                CommonUtils.showLongMessage(R.string.operate_failed_and_retry);
            }
            return;
        }
        // Setting 1 means a repeated event for the same operation fails the opStatus check above
        // and is ignored.
        opStatus = 1;
        // done on the lock: now on the server
        if (op == Operation.SET_DELETE_ONE_KEYBOARDPASSWORD) {
            delete(BY_BLE);
        } else {
            // uploadChange reads the new* fields that were set before the Bluetooth step.
            uploadChange(BY_BLE);
        }
    }
}
