/*
 * Shows one IC card and drives its changes: each change goes to the server first, through the
 * lock's gateway, and the server's error code decides what follows. Codes -3002 and -2012 switch
 * straight to Bluetooth, -1 switches after a prompt when Bluetooth is off, and 0 ends the change.
 * A Bluetooth job is started with bleOperate after the card number and dates are put in
 * MyApplication.bleSession. Its result comes back as a LockOperationEvent on the main thread,
 * whose handler then sends the change to the server. The fields deleting, newStartDate and
 * newEndDate carry the pending change between these steps, and icInfo's name and dates change only
 * once the server accepts.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.TimePickerView;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityIcinfoBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.ICInfo;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.DialogUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.entity.CyclicConfig;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Details of one IC card: rename, change its period (the recurring kind in
 * ModifyCyclicIcPeriodActivity), its records, and delete (report lost for hotel cards). Changes go
 * through the lock's gateway; when the lock has none they are made by Bluetooth and then sent to
 * the server. The lock's key is the signed-in user's key of the card's lock.
 */
public class ICInfoActivity extends NewBaseKeyActivity {

    private ActivityIcinfoBinding binding;
    /**
     * The card shown. Only an intent that carries a card replaces it, so an intent without one
     * keeps the current card.
     */
    private ICInfo icInfo;
    /** true while the lock deletes the card, false while it changes its period */
    private boolean deleting;
    /**
     * The period being applied, held here from the pickers until the server or the lock accepts
     * it; onPeriodChanged copies it into icInfo, and uploadPeriod sends it after a Bluetooth
     * change.
     */
    private long newStartDate;
    private long newEndDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_icinfo);
        initActionBar(R.string.words_ic);
        init(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // With the flags launch sets, an open card screen gets the next card here instead of a
        // second instance, so init must read the new intent and redraw.
        init(intent);
    }

    public static void launch(Activity activity, ICInfo icInfo) {
        Intent intent = new Intent(activity, ICInfoActivity.class);
        intent.putExtra(ICInfo.class.getName(), icInfo);
        // back to the open card screen rather than stacking a new one
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    private void init(Intent intent) {
        ICInfo info = (ICInfo) intent.getSerializableExtra(ICInfo.class.getName());
        // An intent without a card leaves the previous card and key as they were; on a first start
        // that leaves icInfo null, and onClick then ignores taps.
        if (info == null) {
            return;
        }
        icInfo = info;
        // The signed-in user's key for the card's lock; when none is stored this is null and
        // onClick returns before any action.
        mDoorkey = DBService.getInstance(mContext).getCurrentKeyByUidAndLockId(MyApplication.appCache.getUserId(), icInfo.lockId);
        updateUI();
    }

    private boolean isCyclic() {
        // A card counts as recurring when its type is 4 or it has any cyclic entries. A type-4
        // card with no entries still takes this branch, but updateCyclicUI then leaves the day and
        // time rows as they were.
        return icInfo.cardType == 4 || (icInfo.cyclicConfig != null && !icInfo.cyclicConfig.isEmpty());
    }

    private void updateUI() {
        binding.setICInfo(icInfo);
        binding.adder.setText(TextUtils.isEmpty(icInfo.nickName) ? icInfo.userId : icInfo.nickName);
        // Hidden first so a card that is no longer recurring does not keep showing the day row.
        binding.llCyclicContent.setVisibility(View.GONE);
        String validity;
        if (isCyclic()) {
            validity = DateUtil.getyyMMdd(icInfo.startDate) + "-" + DateUtil.getyyMMdd(icInfo.endDate);
            binding.textValidity.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            binding.llCyclicContent.setVisibility(View.VISIBLE);
            updateCyclicUI(icInfo.cyclicConfig);
        } else if (icInfo.startDate == 0 || icInfo.endDate == 0) {
            validity = getString(R.string.words_pwd_permanent);
            binding.textValidity.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        } else {
            validity = DateUtil.getyyMMddHHmm(icInfo.startDate) + "\n" + DateUtil.getyyMMddHHmm(icInfo.endDate);
            // Two full date-times on two lines, hence the smaller 12 dip text against 15 in the
            // other cases.
            binding.textValidity.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
        binding.textValidity.setText(validity);
    }

    private void updateCyclicUI(List<CyclicConfig> configs) {
        if (configs == null || configs.isEmpty()) {
            return;
        }
        String[] weeks = getResources().getStringArray(R.array.simple_day);
        StringBuilder days = new StringBuilder();
        for (CyclicConfig config : configs) {
            // Days are named only when the resource has exactly seven entries. weekDay is taken
            // modulo 7, so weekDay 7 and weekDay 0 both pick the first entry.
            if (weeks.length == 7) {
                days.append(weeks[config.weekDay % 7]).append('、');
            }
        }
        // Drops the separator after the last day, so weekdays 1 and 3 give two names with one
        // separator between them.
        if (days.length() > 0) {
            days.deleteCharAt(days.length() - 1);
        }
        binding.tvValidDay.setText(days.toString());
        // Only the first entry's start and end times are shown, so every listed day appears with
        // those hours.
        binding.tvValidTime.setText(DateUtil.getHHmmByMinutes(configs.get(0).startTime) + "-"
                + DateUtil.getHHmmByMinutes(configs.get(0).endTime));
    }

    public void onClick(View view) {
        // Without a card, or a key for its lock, no action is offered.
        if (icInfo == null || mDoorkey == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_name:
                renameDialog();
                break;
            case R.id.rl_validity:
                // A hotel card's period cannot be changed from this screen.
                if (icInfo.isHotelCard()) {
                    return;
                }
                if (isCyclic()) {
                    ModifyCyclicIcPeriodActivity.launch(this, mDoorkey, icInfo);
                } else {
                    choosePeriod();
                }
                break;
            case R.id.rl_record:
                ICUnlockRecordActivity.launch(this, icInfo);
                break;
            case R.id.delete:
                if (icInfo.isHotelCard()) {
                    // A hotel card is reported lost instead of deleted, and the report goes
                    // through the gateway first.
                    DialogUtils.showMultiButtonDialog(this, R.string.is_lost, text -> {
                        DialogUtils.dismissDialog();
                        deleteIC(ICInfo.TYPE_GATEWAY_DELETE_ONE);
                    });
                    DialogUtils.setRightBtnText(R.string.report_loss);
                } else {
                    deleteDialog();
                }
                break;
        }
    }

    // ---- rename

    private void renameDialog() {
        MultiButtonDialog dialog = new MultiButtonDialog(this, true);
        dialog.show();
        dialog.setInputMaxLength(50);
        dialog.setDialogTitle(R.string.title_modify_name);
        dialog.setEditInputHint(R.string.words_input_name);
        dialog.setInputText(icInfo.cardName);
        dialog.setPositiveClickListener(text -> {
            String name = text == null ? "" : text.trim();
            // A blank or whitespace-only name returns before cancel, so the dialog stays open
            // until the user enters a real name.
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
        // The card's current dates go with the new name, so only the name changes on the server.
        ScienerApi.updateICInfo(icInfo.lockId, icInfo.cardId, name, icInfo.startDate, icInfo.endDate, this)
                .execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                        pd.cancel();
                        JSONObject json = new JSONObject(response.body().string());
                        // A reply without errorCode counts as 0, which is success; the other
                        // callbacks read it the same way.
                        if (json.optInt("errorCode", 0) == 0) {
                            icInfo.cardName = name;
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

    // ---- period

    private void choosePeriod() {
        long now = System.currentTimeMillis();
        // Defaults when the card has no dates: the start is now and the end one hour later (60 ×
        // 60 × 1000 = 3,600,000 ms).
        newStartDate = icInfo.startDate > 0 ? icInfo.startDate : now;
        newEndDate = icInfo.endDate > 0 ? icInfo.endDate : now + 60 * 60 * 1000;
        // The end picker opens only after a start is confirmed, and modifyPeriod runs only after
        // an end is confirmed as well.
        showPicker(newStartDate, date -> {
            newStartDate = date.getTime();
            showPicker(newEndDate, end -> {
                newEndDate = end.getTime();
                modifyPeriod();
            });
        });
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

    private void modifyPeriod() {
        // Rejects an empty or reversed period: a start and end both at 10:00 fail, while an end at
        // 10:01 passes.
        if (newEndDate <= newStartDate) {
            CommonUtils.showLongMessage(R.string.words_endtime_comparestartime);
            return;
        }
        // For a key whose user type is 110304 and which has its own start time, the card's period
        // must lie within the key's. With a key valid 1 to 31 March, a card ending on 1 April is
        // refused.
        if ("110304".equals(mDoorkey.getUserType()) && mDoorkey.getStartTime() != 0
                && (newStartDate < mDoorkey.getStartTime() || newEndDate > mDoorkey.getEndTime())) {
            CommonUtils.showLongMessage(R.string.words_period_can_not_beyond_yours);
            return;
        }
        if (!NetworkUtil.isNetConnected()) {
            CommonUtils.showLongMessage(R.string.words_checknetwork);
            return;
        }
        // The request carries only the lock, the card and the new dates; icInfo keeps its old
        // dates until onPeriodChanged.
        ICInfo period = new ICInfo();
        period.lockId = icInfo.lockId;
        period.cardId = icInfo.cardId;
        period.startDate = newStartDate;
        period.endDate = newEndDate;
        pd.show();
        ScienerApi.updateICPeriodByPlug(period).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                JSONObject json = new JSONObject(response.body().string());
                switch (json.optInt("errorCode", 0)) {
                    case 0:
                        onPeriodChanged();
                        break;
                    // These two codes go to Bluetooth without asking the user.
                    case -3002:
                    case -2012:
                        modifyPeriodByBle();
                        break;
                    case -1:
                        // the gateway did not reach the lock
                        askBle(R.string.words_modify_date_by_ble, R.string.words_modify, () -> modifyPeriodByBle());
                        break;
                    default:
                        ErrorUtil.showErrorMsg(json);
                        break;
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

    private void modifyPeriodByBle() {
        // Tells the event handler that the pending Bluetooth job is a period change, so it uploads
        // the period afterwards.
        deleting = false;
        // The card number is parsed to a long and set in the shared bleSession together with the
        // dates before the job starts.
        MyApplication.bleSession.setNo(Long.parseLong(icInfo.cardNumber));
        MyApplication.bleSession.setStartDate(newStartDate);
        MyApplication.bleSession.setEndDate(newEndDate);
        bleOperate(Operation.MODIFY_IC_PERIOD);
    }

    /**
     * Tells the server the period the lock took.
     */
    private void uploadPeriod() {
        showLoadingDialog();
        // Sends the card's current name with the dates the lock took.
        ScienerApi.updateICInfo(icInfo.lockId, icInfo.cardId, icInfo.cardName, newStartDate, newEndDate, this)
                .execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                        dismissLoadingDialog();
                        JSONObject json = new JSONObject(response.body().string());
                        if (json.optInt("errorCode", 0) == 0) {
                            onPeriodChanged();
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

    private void onPeriodChanged() {
        // Copies the pending dates into the card so updateUI and a later rename use them.
        icInfo.startDate = newStartDate;
        icInfo.endDate = newEndDate;
        updateUI();
        CommonUtils.showLongMessage(R.string.words_operator_success);
    }

    // ---- delete

    private void deleteDialog() {
        DialogUtils.showMultiButtonDialog(this, R.string.words_delete_info, R.string.words_delete, text -> {
            DialogUtils.dismissDialog();
            // The card's status picks the route: 5 goes to the server alone, 4, 6 and 8 are
            // refused, and any other status goes through the gateway first.
            if (icInfo.status == 5) {
                // not on the lock: the server alone
                deleteIC(ICInfo.TYPE_DELETE_ONE);
            } else if (icInfo.status == 4 || icInfo.status == 6 || icInfo.status == 8) {
                CommonUtils.showLongMessage(R.string.nb_unable_to_operate);
            } else {
                deleteIC(ICInfo.TYPE_GATEWAY_DELETE_ONE);
            }
        });
    }

    private void deleteIC(int deleteType) {
        if (!NetworkUtil.isNetConnected()) {
            CommonUtils.showLongMessage(R.string.words_checknetwork);
            return;
        }
        pd.show();
        ScienerApi.deleteICCard(mDoorkey.getUid(), icInfo.lockId, icInfo.cardId, deleteType, this).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                JSONObject json = new JSONObject(response.body().string());
                int errorCode = json.optInt("errorCode", 0);
                // These codes turn to Bluetooth for either delete type. Code -1 asks only on the
                // gateway route; on the server-only route it is shown as an error.
                if (errorCode == -3002 || errorCode == -2012) {
                    deleteByBle();
                } else if (errorCode == -1 && deleteType == ICInfo.TYPE_GATEWAY_DELETE_ONE) {
                    askBle(icInfo.isHotelCard() ? R.string.is_lost_by_ble : R.string.words_delete_pwd_by_ble,
                            icInfo.isHotelCard() ? R.string.report_loss : R.string.words_delete, () -> deleteByBle());
                } else if (errorCode != 0) {
                    ErrorUtil.showErrorMsg(json);
                } else {
                    CommonUtils.showLongMessage(R.string.words_operator_success);
                    // The card is gone after success, so its screen closes.
                    finish();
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

    /**
     * Removes the card from the lock: a hotel card is deleted, any other gets a period that has
     * ended, as the card list does.
     */
    private void deleteByBle() {
        deleting = true;
        MyApplication.bleSession.setNo(Long.parseLong(icInfo.cardNumber));
        if (icInfo.isHotelCard()) {
            bleOperate(Operation.DELETE_IC_CARD);
        } else {
            // The card stays in the lock but is given the ended period INVALID_START_DATE to
            // INVALID_END_DATE; the event handler then removes the card from the server.
            MyApplication.bleSession.setStartDate(ICInfo.INVALID_START_DATE);
            MyApplication.bleSession.setEndDate(ICInfo.INVALID_END_DATE);
            bleOperate(Operation.MODIFY_IC_PERIOD);
        }
    }

    /**
     * Bluetooth at once when it is on, else after the user agrees.
     */
    private void askBle(int content, int button, Runnable action) {
        if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
            action.run();
            return;
        }
        // The action runs once the user confirms, and Bluetooth is not checked again.
        DialogUtils.showMultiButtonDialog(this, content, button, text -> {
            DialogUtils.dismissDialog();
            action.run();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockOperationEvent event) {
        Operation op = event.getEvent();
        // Acts only while opStatus is 2, and only for the two operations this screen starts.
        // Setting opStatus to 0 or 1 below makes any later event for the same job be ignored.
        if (opStatus != 2 || (op != Operation.MODIFY_IC_PERIOD && op != Operation.DELETE_IC_CARD)) {
            return;
        }
        dismissLoadingDialog();
        // A failed lock step stops here: nothing is sent to the server, and the pending dates stay
        // in the fields.
        if (!event.isSuccess()) {
            opStatus = 0;
            CommonUtils.showLongMessage(R.string.operate_failed_and_retry);
            return;
        }
        opStatus = 1;
        // Set by modifyPeriodByBle or deleteByBle, whichever started this job.
        if (deleting) {
            // gone from the lock: now from the server
            deleteIC(ICInfo.TYPE_DELETE_ONE);
        } else {
            // The server step after the lock took the new period.
            uploadPeriod();
        }
    }
}
