/*
 * Lets the user turn the lock's auto-lock off or pick a delay from a wheel. The choice is written
 * to the lock over Bluetooth; once the lock confirms, it is saved in the local key and sent to the
 * server. Every change goes through setAutoLockTime, which stores the value in autoLockTime and
 * hands the lock-side number to the shared Bluetooth session before starting the operation. The
 * result comes back as a LockOperationEvent, and only then are the key, database and screen
 * updated. The upload reads the same autoLockTime, so a later pick replaces the value that both
 * steps use.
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
import com.quavatec.android.client.databinding.ActivityModifyAutoLockTimeBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.model.LockOperationEvent;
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
 * Turns the lock's auto-lock on or off and sets its delay. The key keeps the delay in seconds,
 * -1 for off and 0 for not known; the lock takes 0 for off. Written to the lock by Bluetooth,
 * then to the server.
 */
public class ModifyAutoLockTimeActivity extends NewBaseKeyActivity {

    /** delays the wheel offers, in seconds */
    private static final int[] AUTO_LOCK_TIMES = {5, 10, 15, 30, 60, 120};
    /** the delay of a key whose auto-lock is off */
    private static final int OFF = -1;

    private ActivityModifyAutoLockTimeBinding binding;
    /** the delay being written, OFF to turn auto-lock off */
    private int autoLockTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_auto_lock_time);
        initActionBar(R.string.words_auto_lock);
        // The key comes from the extra that launch puts under the VirtualKey class name; without
        // it, updateUI and onClick return at once.
        mDoorkey = (VirtualKey) getIntent().getSerializableExtra(VirtualKey.class.getName());
        updateUI();
    }

    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity, ModifyAutoLockTimeActivity.class);
        intent.putExtra(VirtualKey.class.getName(), key);
        activity.startActivity(intent);
    }

    private void updateUI() {
        if (mDoorkey == null) {
            return;
        }
        // Examples: -1 leaves the box unchecked and hides the delay row; 0 shows the row with the
        // unknown text; 30 checks the box and shows 30s. For -1 the row's text is not touched,
        // since the row is hidden.
        int time = mDoorkey.getAutoLockTime();
        // an unknown delay (0) stays unchecked, so a tap chooses one, but its row shows 'unknown'
        binding.cbAutoLock.setChecked(time > 0);
        binding.rlTime.setVisibility(time != OFF ? View.VISIBLE : View.GONE);
        if (time == 0) {
            binding.tvTime.setText(R.string.words_unknown);
        } else if (time > 0) {
            binding.tvTime.setText(time + "s");
        }
    }

    public void onClick(View view) {
        if (mDoorkey == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.cb_auto_lock:
                // The checkbox has already toggled itself when this runs, so checked means the
                // user is turning auto-lock on.
                if (binding.cbAutoLock.isChecked()) {
                    // on again: choose a delay first
                    binding.cbAutoLock.setChecked(false);
                    // The box stays unchecked until the lock confirms a delay; after a successful
                    // write, updateUI checks it again because the stored time is then positive.
                    chooseTime();
                } else {
                    // Unchecking sends OFF at once; setAutoLockTime gives the lock 0, while -1 is
                    // kept for the key and the server.
                    setAutoLockTime(OFF);
                }
                break;
            case R.id.rl_time:
                chooseTime();
                break;
        }
    }

    private void chooseTime() {
        String[] items = new String[AUTO_LOCK_TIMES.length];
        for (int i = 0; i < AUTO_LOCK_TIMES.length; i++) {
            items[i] = AUTO_LOCK_TIMES[i] + "s";
        }
        WheelPopWindow window = new WheelPopWindow(this);
        window.setWindowTitle(R.string.words_auto_lock);
        window.setWheelData(items);
        // The wheel index maps straight into AUTO_LOCK_TIMES, so index 3 writes 30 seconds; the
        // write starts as soon as the wheel reports a new value, with no separate confirm step.
        window.addOnWheelChangeListener((wheel, oldValue, newValue) -> setAutoLockTime(AUTO_LOCK_TIMES[newValue]));
        window.showAtLocation(binding.getRoot(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void setAutoLockTime(int seconds) {
        autoLockTime = seconds;
        // The lock gets 0 for off and the seconds otherwise: OFF sends 0 and 60 sends 60, while
        // autoLockTime keeps -1 so that the key and the upload record off.
        MyApplication.bleSession.setNo(seconds == OFF ? 0 : seconds);
        bleOperate(Operation.SET_AUTO_LOCK_TIME);
    }

    @Override
    public void doBleFailure() {
        // After a Bluetooth failure the screen is redrawn from the key, which still holds the
        // previous value.
        updateUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockOperationEvent event) {
        // Only the result of the auto-lock write is handled, and only while opStatus is 2; it is
        // set to 1 or 0 below, so a repeated event is ignored.
        if (opStatus != 2 || event.getEvent() != Operation.SET_AUTO_LOCK_TIME) {
            return;
        }
        dismissLoadingDialog();
        if (event.isSuccess()) {
            opStatus = 1;
            // The key is updated and saved before the upload, so the local value matches the lock
            // even if the server call fails.
            mDoorkey.setAutoLockTime(autoLockTime);
            DBService.getInstance(mContext).updateKey(mDoorkey);
            updateUI();
            uploadAutoLockTime();
        } else {
            opStatus = 0;
            // The failed value is not stored; updateUI restores the box and the row from the
            // unchanged key.
            updateUI();
            CommonUtils.showLongMessage(R.string.operate_failed_and_retry);
        }
    }

    private void uploadAutoLockTime() {
        // When offline the upload is skipped; the lock and the local key already hold the new
        // delay.
        if (!NetworkUtil.isNetConnected()) {
            CommonUtils.showLongMessage(R.string.words_checknetwork);
            return;
        }
        showLoadingDialog();
        RetrofitAPIManager.provideClientApi().setAutoLockTime(mDoorkey.getLockId(), autoLockTime)
                .enqueue(new Callback<com.quavatec.android.client.model.Error>() {
                    @Override
                    public void onResponse(Call<com.quavatec.android.client.model.Error> call,
                                           Response<com.quavatec.android.client.model.Error> response) {
                        dismissLoadingDialog();
                        // A 200 reply with a body carries the server's result: errorCode 0 is
                        // success, and any other code shows the server's alert text.
                        if (response.code() == 200 && response.body() != null) {
                            com.quavatec.android.client.model.Error error = response.body();
                            if (error.errorCode == 0) {
                                CommonUtils.showLongMessage(R.string.words_operator_success);
                            } else {
                                CommonUtils.showLongMessage(error.alert);
                            }
                        } else {
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        }
                    }

                    @Override
                    public void onFailure(Call<com.quavatec.android.client.model.Error> call, Throwable t) {
                        dismissLoadingDialog();
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                });
    }
}
