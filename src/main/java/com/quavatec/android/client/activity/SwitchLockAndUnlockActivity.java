/*
 * Sets the lock's opening direction, first over Bluetooth and then on the server, and keeps the
 * key record in step. A tap stores the choice in direction. If it differs from the key's stored
 * value, the choice goes into the shared bleSession and the SET_UNLOCK_DIRECTION operation starts.
 * The lock's answer comes back on the main thread as a LockOperationEvent. On success the key
 * takes the new direction, is marked as waiting for upload and is saved to the database, and then
 * the server is told. Only a server reply with errorCode 0 clears that mark. opStatus belongs to
 * the base class, and the value 2 shows this screen is waiting for the lock.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivitySwitchLockAndUnlockBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sets which way the door opens (1 left, 2 right), so the lock turns the right way to lock and
 * unlock. Written to the lock by Bluetooth, then to the server (setting type 7).
 */
public class SwitchLockAndUnlockActivity extends NewBaseKeyActivity {

    /**
     * These are the values getUnlockDirection returns. 0, or any other value, means no direction
     * is set, and then neither button is checked.
     */
    private static final int LEFT = 1;
    private static final int RIGHT = 2;
    /** setting type of the opening direction on the server */
    private static final int SETTING_UNLOCK_DIRECTION = 7;
    /** pending-upload bit of the opening direction */
    private static final int REPEAT_UNLOCK_DIRECTION = 0x100;

    private ActivitySwitchLockAndUnlockBinding binding;
    /**
     * Holds the tapped choice from the click until the lock answers; both the event handler and
     * the upload read it.
     */
    private int direction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_switch_lock_and_unlock);
        initActionBar(R.string.words_lock_switch_state);
        // mDoorkey comes from the base class and may be null; updateUI and onClick both allow for
        // that.
        mDoorkey = (VirtualKey) getIntent().getSerializableExtra(VirtualKey.class.getName());
        updateUI();
    }

    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity, SwitchLockAndUnlockActivity.class);
        intent.putExtra(VirtualKey.class.getName(), key);
        activity.startActivity(intent);
    }

    private void updateUI() {
        // With no key, current is 0 and View.NO_ID clears both buttons.
        int current = mDoorkey == null ? 0 : mDoorkey.getUnlockDirection();
        // through the group: setChecked on a button leaves the group holding a stale choice
        ((RadioGroup) binding.rbLeft.getParent()).check(current == LEFT ? R.id.rb_left : current == RIGHT ? R.id.rb_right : View.NO_ID);
    }

    public void onClick(View view) {
        if (mDoorkey == null) {
            return;
        }
        // Any view other than rb_left counts as a choice of right.
        direction = view.getId() == R.id.rb_left ? LEFT : RIGHT;
        // the choice shows once the lock took it
        updateUI();
        // Choosing the direction already stored sends nothing to the lock.
        if (direction == mDoorkey.getUnlockDirection()) {
            return;
        }
        // The value has to be in the shared session before bleOperate starts the operation.
        MyApplication.bleSession.setNo(direction);
        bleOperate(Operation.SET_UNLOCK_DIRECTION);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockOperationEvent event) {
        // The bus also carries events of other operations and of earlier attempts; only a
        // SET_UNLOCK_DIRECTION result that arrives while opStatus is 2 is handled here.
        if (opStatus != 2 || event.getEvent() != Operation.SET_UNLOCK_DIRECTION) {
            return;
        }
        dismissLoadingDialog();
        if (event.isSuccess()) {
            opStatus = 1;
            mDoorkey.setUnlockDirection(direction);
            // The key is marked as waiting for upload before the server call, so the local record
            // shows the change is still unsent if the upload never succeeds.
            mDoorkey.setRepeatType(mDoorkey.getRepeatType() | REPEAT_UNLOCK_DIRECTION);
            DBService.getInstance(mContext).updateKey(mDoorkey);
            updateUI();
            // The upload runs after the database save, so the lock and the local record agree even
            // when the server call fails.
            uploadDirection();
        } else {
            opStatus = 0;
            CommonUtils.showLongMessage(R.string.operate_failed_and_retry);
        }
    }

    private void uploadDirection() {
        // With no network the lock has already changed, so the user still sees success while the
        // upload bit stays set.
        if (!NetworkUtil.isNetConnected()) {
            CommonUtils.showLongMessage(R.string.words_operator_success);
            return;
        }
        showLoadingDialog();
        RetrofitAPIManager.provideClientApi().updateSwitchSettings(mDoorkey.getLockId(), direction, SETTING_UNLOCK_DIRECTION)
                .enqueue(new Callback<ServerError>() {
                    @Override
                    public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                        dismissLoadingDialog();
                        // Only an HTTP 200 reply with a body is read. Every other case keeps the
                        // upload bit and shows a network error.
                        if (response.code() == 200 && response.body() != null) {
                            ServerError error = response.body();
                            if (error.errorCode == 0) {
                                mDoorkey.setRepeatType(mDoorkey.getRepeatType() & ~REPEAT_UNLOCK_DIRECTION);
                                DBService.getInstance(mContext).updateKey(mDoorkey);
                                CommonUtils.showLongMessage(R.string.words_operator_success);
                            } else {
                                // The server's alert text is shown, and the upload bit stays set.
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
