/*
 * Lets the user pick how long the lock's lamp stays lit from a wheel. Each pick is written to the
 * lock over Bluetooth and, after the lock confirms, saved in the local key and sent to the server.
 * The pending bit in the key's repeat type is set when the lock write succeeds and cleared only
 * when the server returns errorCode 0, so the local key records whether the server still lacks the
 * value. lampTime holds the last pick and is read by both the event handler and the upload.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityModifyLampTimeBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.view.WheelPopWindow;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sets how long the lamp of the lock stays lit (0 = off), picked from a wheel. Written to the
 * lock by Bluetooth, then to the server; a failed upload is retried from the settings screen
 * (pending bit 0x04, NetRequestCache.updateLampTime).
 */
public class ModifyLampTimeActivity extends NewBaseKeyActivity {

    /** lamp times the wheel offers, in seconds */
    private static final int[] LAMP_TIMES = {0, 5, 10, 15, 20, 30, 60};
    /** pending-upload bit of the lamp time */
    private static final int REPEAT_LAMP_TIME = 0x04;

    private ActivityModifyLampTimeBinding binding;
    /**
     * The last picked lamp time in seconds, shared by the Bluetooth result handler and the upload.
     */
    private int lampTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_lamp_time);
        initActionBar(R.string.words_lighting_time);
        mDoorkey = (VirtualKey) getIntent().getSerializableExtra(VirtualKey.class.getName());
        updateUI();
    }

    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity, ModifyLampTimeActivity.class);
        intent.putExtra(VirtualKey.class.getName(), key);
        activity.startActivity(intent);
    }

    /**
     * Examples: -1 gives the unknown text, 0 gives the off text and 15 gives 15s. Used for both
     * the current value and each wheel item.
     */
    private String timeText(int seconds) {
        if (seconds < 0) {
            return getString(R.string.words_unknown);
        }
        return seconds == 0 ? getString(R.string.words_off) : seconds + "s";
    }

    private void updateUI() {
        if (mDoorkey != null) {
            binding.tvLampTime.setText(timeText(mDoorkey.getLightingTime()));
        }
    }

    /**
     * The view is not checked: every click routed here opens the wheel.
     */
    public void onClick(View view) {
        if (mDoorkey == null) {
            return;
        }
        String[] items = new String[LAMP_TIMES.length];
        for (int i = 0; i < LAMP_TIMES.length; i++) {
            items[i] = timeText(LAMP_TIMES[i]);
        }
        WheelPopWindow window = new WheelPopWindow(this);
        window.setWindowTitle(R.string.words_lighting_time);
        window.setWheelData(items);
        window.addOnWheelChangeListener((wheel, oldValue, newValue) -> {
            // The wheel index picks from LAMP_TIMES: index 0 sends 0 (off) and index 3 sends 15.
            // The lock write starts at once.
            lampTime = LAMP_TIMES[newValue];
            MyApplication.bleSession.setNo(lampTime);
            bleOperate(Operation.SET_LAMP_TIME);
        });
        window.showAtLocation(binding.getRoot(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockOperationEvent event) {
        // Only the lamp-time result is handled, and only while opStatus is 2; it becomes 1 or 0
        // below, so a repeated event is ignored.
        if (opStatus != 2 || event.getEvent() != Operation.SET_LAMP_TIME) {
            return;
        }
        dismissLoadingDialog();
        if (event.isSuccess()) {
            opStatus = 1;
            mDoorkey.setLightingTime(lampTime);
            // The bit is set before the key is saved, so it stays in the database if the upload
            // never happens or fails. Example: a repeat type of 0x01 becomes 0x05.
            mDoorkey.setRepeatType(mDoorkey.getRepeatType() | REPEAT_LAMP_TIME);
            DBService.getInstance(mContext).updateKey(mDoorkey);
            updateUI();
            uploadLampTime();
        } else {
            opStatus = 0;
            // The key is left as it was, so the time shown is still correct.
            CommonUtils.showLongMessage(R.string.operate_failed_and_retry);
        }
    }

    private void uploadLampTime() {
        if (!NetworkUtil.isNetConnected()) {
            // Offline, the lock already has the new time and the key keeps the pending bit, so the
            // change is reported as done.
            CommonUtils.showLongMessage(R.string.words_operator_success);
            return;
        }
        showLoadingDialog();
        RetrofitAPIManager.provideClientApi().setLightingTime(mDoorkey.getLockId(), lampTime)
                .enqueue(new Callback<ServerError>() {
                    @Override
                    public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                        dismissLoadingDialog();
                        if (response.code() == 200 && response.body() != null) {
                            ServerError error = response.body();
                            if (error.errorCode == 0) {
                                // Clearing only bit 0x04 keeps any other pending bits: 0x05
                                // becomes 0x01.
                                mDoorkey.setRepeatType(mDoorkey.getRepeatType() & ~REPEAT_LAMP_TIME);
                                DBService.getInstance(mContext).updateKey(mDoorkey);
                                CommonUtils.showLongMessage(R.string.words_operator_success);
                            } else {
                                CommonUtils.showLongMessage(error.alert);
                            }
                        } else {
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        }
                    }

                    @Override
                    public void onFailure(Call<ServerError> call, Throwable t) {
                        dismissLoadingDialog();
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                });
    }
}
