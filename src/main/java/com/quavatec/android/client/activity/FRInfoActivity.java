/*
 * Shows one fingerprint record from the intent and lets the user rename it, change its period, see
 * its records or delete it. init runs both on creation and on a new intent, because launch uses
 * single-top. It replaces frInfo, looks up the user's key for the same lock and redraws. Deletion
 * starts at the server through deleteFR. On some error codes it falls back to a Bluetooth delete,
 * and a successful LockOperationEvent then ends with deleteFR(0). The opStatus kept by the base
 * class links the Bluetooth step to the event handler.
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

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityFrinfoBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.FRInfo;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.model.ModifyCyclicFrPeriodActivity;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.DialogUtils;
import com.quavatec.android.client.utils.FingerUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.ttlock.bl.sdk.entity.CyclicConfig;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Details of one fingerprint (or finger vein): rename (FRRenameActivity), change its period
 * (ModifyFRPeriodActivity, or ModifyCyclicFrPeriodActivity for a recurring one), its records, and
 * delete, through the lock's gateway or else by Bluetooth. The counterpart of ICInfoActivity.
 */
public class FRInfoActivity extends NewBaseKeyActivity {

    /** fingerprintType of a recurring fingerprint */
    private static final int TYPE_CYCLIC = 4;

    private ActivityFrinfoBinding binding;
    /**
     * Replaced by each init that carries a record; every other member reads this one.
     */
    private FRInfo frInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_frinfo);
        init(getIntent());
    }

    /**
     * With FLAG_ACTIVITY_SINGLE_TOP, a relaunch of an already open screen arrives here instead of
     * in onCreate, so the same setup runs again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        init(intent);
    }

    public static void launch(Activity activity, FRInfo frInfo) {
        Intent intent = new Intent(activity, FRInfoActivity.class);
        intent.putExtra(FRInfo.class.getName(), frInfo);
        // back to the open fingerprint screen rather than stacking a new one
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    private void init(Intent intent) {
        FRInfo info = (FRInfo) intent.getSerializableExtra(FRInfo.class.getName());
        // An intent without a record leaves the current one in place; on the first launch frInfo
        // stays null, and onClick guards against that.
        if (info == null) {
            return;
        }
        frInfo = info;
        // The key is looked up by user and lock id and may be null if the user holds no key for
        // that lock; onClick then does nothing.
        mDoorkey = DBService.getInstance(mContext).getCurrentKeyByUidAndLockId(MyApplication.appCache.getUserId(), frInfo.lockId);
        initActionBar(FingerUtil.getFingerStringId(mDoorkey));
        updateUI();
    }

    private boolean isCyclic() {
        // Either the type or a non-empty list of recurrence rules marks the record as recurring.
        return frInfo.fingerprintType == TYPE_CYCLIC || (frInfo.cyclicConfig != null && !frInfo.cyclicConfig.isEmpty());
    }

    private void updateUI() {
        binding.setFRInfo(frInfo);
        // Without a nickname, the user id is shown in its place.
        binding.adder.setText(TextUtils.isEmpty(frInfo.nickName) ? frInfo.userId : frInfo.nickName);
        // The recurring rows are hidden first because init can run again on the same screen for a
        // different record.
        binding.llCyclicContent.setVisibility(View.GONE);
        String validity;
        if (isCyclic()) {
            validity = DateUtil.getyyMMdd(frInfo.startDate) + "-" + DateUtil.getyyMMdd(frInfo.endDate);
            binding.textValidity.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            binding.llCyclicContent.setVisibility(View.VISIBLE);
            updateCyclicUI(frInfo.cyclicConfig);
        } else if (frInfo.startDate == 0 || frInfo.endDate == 0) {
            validity = getString(R.string.words_pwd_permanent);
            binding.textValidity.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        } else {
            // A timed record shows start and end on two lines with a smaller text size.
            validity = DateUtil.getyyMMddHHmm(frInfo.startDate) + "\n" + DateUtil.getyyMMddHHmm(frInfo.endDate);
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
            // Day names are used only when the array has exactly seven entries; weekDay % 7 maps 7
            // to index 0, so weekDay 7 and weekDay 0 give the same name.
            if (weeks.length == 7) {
                days.append(weeks[config.weekDay % 7]).append('、');
            }
        }
        // The trailing separator is removed: rules with weekDay 1 and 3 build "a、b、", which
        // becomes "a、b".
        if (days.length() > 0) {
            days.deleteCharAt(days.length() - 1);
        }
        binding.tvValidDay.setText(days.toString());
        // Only the first rule's start and end, in minutes of the day, are shown as the time range.
        binding.tvValidTime.setText(DateUtil.getHHmmByMinutes(configs.get(0).startTime) + "-"
                + DateUtil.getHHmmByMinutes(configs.get(0).endTime));
    }

    public void onClick(View view) {
        // Nothing works until init has found both a record and a key for its lock.
        if (frInfo == null || mDoorkey == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_name: {
                Intent intent = new Intent(this, FRRenameActivity.class);
                intent.putExtra(FRInfo.class.getName(), frInfo);
                startActivity(intent);
                break;
            }
            case R.id.rl_validity:
                if (isCyclic()) {
                    ModifyCyclicFrPeriodActivity.launch(this, mDoorkey, frInfo);
                } else {
                    Intent intent = new Intent(this, ModifyFRPeriodActivity.class);
                    intent.putExtra(FRInfo.class.getName(), frInfo);
                    intent.putExtra("mDoorkey", mDoorkey);
                    // The lock's MAC address goes along with the key for the period screen.
                    intent.putExtra("DEVICE_MAC", mDoorkey.getLockMac());
                    startActivity(intent);
                }
                break;
            case R.id.rl_record:
                FRUnlockRecordActivity.launch(this, frInfo);
                break;
            case R.id.delete:
                deleteDialog();
                break;
        }
    }

    private void deleteDialog() {
        DialogUtils.showMultiButtonDialog(this, R.string.words_delete_info, R.string.words_delete, text -> {
            DialogUtils.dismissDialog();
            if (frInfo.status == 5) {
                // not on the lock: the server alone
                deleteFR(0);
            } else if (frInfo.status == 4 || frInfo.status == 6 || frInfo.status == 8) {
                CommonUtils.showLongMessage(R.string.nb_unable_to_operate);
            } else {
                deleteFR(2);
            }
        });
    }

    /**
     * @param deleteType 0 already gone from the lock, 2 through the gateway
     */
    private void deleteFR(int deleteType) {
        // Without a network connection no request is sent and the progress dialog is not shown.
        if (!NetworkUtil.isNetConnected()) {
            CommonUtils.showLongMessage(R.string.words_checknetwork);
            return;
        }
        pd.show();
        ScienerApi.deleteFR(mDoorkey.getUid(), frInfo.lockId, frInfo.fingerprintId, deleteType).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                JSONObject json = new JSONObject(response.body().string());
                // A body with no errorCode counts as 0, which means success.
                int errorCode = json.optInt("errorCode", 0);
                // These two codes skip any prompt and go straight to the Bluetooth delete.
                if (errorCode == -3002 || errorCode == -2012) {
                    deleteByBle();
                } else if (errorCode == -1 && deleteType == 2) {
                    if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
                        deleteByBle();
                    } else {
                        DialogUtils.showMultiButtonDialog(FRInfoActivity.this, R.string.words_delete_pwd_by_ble,
                                R.string.words_delete, text -> {
                                    DialogUtils.dismissDialog();
                                    deleteByBle();
                                });
                    }
                } else if (errorCode != 0) {
                    ErrorUtil.showErrorMsg(json);
                } else {
                    CommonUtils.showLongMessage(R.string.words_operator_success);
                    // The screen closes after the server confirms the deletion.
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

    private void deleteByBle() {
        // The record's number must be set in the shared Bluetooth session before bleOperate runs;
        // a fingerprintNumber that is not a decimal long throws NumberFormatException here.
        MyApplication.bleSession.setNo(Long.parseLong(frInfo.fingerprintNumber));
        bleOperate(Operation.DELETE_FR);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockOperationEvent event) {
        // The event is handled only for DELETE_FR and only while opStatus is 2. Each outcome moves
        // opStatus off 2, so a second delivery of the same event is ignored.
        if (opStatus != 2 || event.getEvent() != Operation.DELETE_FR) {
            return;
        }
        dismissLoadingDialog();
        if (event.isSuccess()) {
            // Success goes on to the server-only delete, deleteFR(0), which closes the screen once
            // it succeeds.
            opStatus = 1;
            // gone from the lock: now from the server
            deleteFR(0);
        } else {
            opStatus = 0;
            CommonUtils.showLongMessage(R.string.operate_failed_and_retry);
        }
    }
}
