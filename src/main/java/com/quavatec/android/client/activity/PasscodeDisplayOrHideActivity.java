/*
 * Shows whether the lock displays the passcode on its screen and lets the user switch this on or
 * off. A click runs a Bluetooth operation chosen from the key's current display state. The
 * resulting LockOperationEvent carries the state the lock reports; it is saved to the key locally
 * and sent to the server, and the labels are redrawn. Bit 0b10000000 of the key's repeat type is
 * set with the local save and cleared only after the server accepts the value.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityPasscodeDisplayOrHideBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.retrofit.ApiService;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Display or hide the passcode on the lock screen.
 */
public class PasscodeDisplayOrHideActivity extends BaseKeyActivity {
    ActivityPasscodeDisplayOrHideBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_passcode_display_or_hide);
        initActionBar(R.string.words_passcode_hide_or_display);
        registerReceiver(mReceiver, getIntentFilter());
        EventBus.getDefault().register(this);
        initData(getIntent());
        initUI();

    }

    /**
     * Start this activity
     *
     * @param context  activity
     * @param keyboard virtual key
     */
    public static void launch(Activity context, VirtualKey keyboard) {
        Intent intent = new Intent(context, PasscodeDisplayOrHideActivity.class);
        intent.putExtra(VirtualKey.class.getName(), keyboard);
        context.startActivity(intent);
    }

    /**
     * Only the three passcode-display events are handled; other successful events are ignored. The
     * event content becomes the key's display state for the database, the server call and the
     * labels. A failure shows a message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockOperationEvent event) {
        com.ttlock.bl.sdk.entity.Error error = event.getError();
        if (error == com.ttlock.bl.sdk.entity.Error.SUCCESS) {
            switch (event.getEvent()) {
                case SHOW_SCREEN_PASSCODE_STATUS:
                case DISPLAY_PASSCODE:
                case HIDE_PASSCODE:
                    opStatus = 1;
                    // Sets the bit before the server call, leaving the other repeat-type bits as
                    // they were.
                    mDoorkey.setRepeatType(mDoorkey.getRepeatType() | 0b10000000);
                    mDoorkey.setDisplayPasscode((int) event.getEventContent());
                    DBService.getInstance(mContext).updateKey(mDoorkey);
                    updateSwitchSetting((int) event.getEventContent());
                    initUI();
                    break;
                default:
                    break;
            }
        } else {
            pd.cancel();
            opStatus = 0;
            CommonUtils.showLongMessage(R.string.words_operator_fail);
        }
    }


    private void initData(Intent intent) {
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
    }

    /**
     * Sync the passcode display setting to the server.
     */
    private void updateSwitchSetting(final int result) {
        if (NetworkUtil.isNetConnected()) {
            ApiService apiService = RetrofitAPIManager.provideClientApi();

            // Sends the lock id, the reported state and the fixed value 5. With no network nothing
            // is sent, and the bit set in onEventMainThread stays set.
            Call<ServerError> updateSwitchSettings = apiService.updateSwitchSettings(mDoorkey.getLockId(), result, 5);
            showLoadingDialog();
            updateSwitchSettings.enqueue(new retrofit2.Callback<ServerError>() {


                @Override
                public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                    dismissLoadingDialog();
                    int code = response.code();
                    if (code == 200) {
                        ServerError msg = response.body();
                        if (msg.errorCode == 0) {
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            // & ~ clears only that bit, and the key is saved again with it
                            // cleared.
                            mDoorkey.setRepeatType(mDoorkey.getRepeatType() & ~0b10000000);
                            DBService.getInstance(mContext).updateKey(mDoorkey);

                        } else {
                            CommonUtils.showLongMessage(msg.alert);

                        }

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


    /**
     * State 1 reads as on with a turn-off button, and 2 reads as off with a turn-on button. Any
     * other value, including 0, reads as unknown with an update button.
     */
    private void initUI() {
        int displayState = mDoorkey.getDisplayPasscode();
        switch (displayState) {
            case 1:
                binding.state.setText(R.string.words_on);
                binding.submit.setText(R.string.words_turn_off);
                break;
            case 2:
                binding.state.setText(R.string.words_off);
                binding.submit.setText(R.string.words_turn_on);
                break;
            default:
                binding.state.setText(R.string.words_unknown);
                binding.submit.setText(R.string.update);
                break;
        }
    }


    public void onClick(View view) {
        bleOperate();

    }


    private void bleOperate() {
        // With Bluetooth off it only requests enabling and returns before showing progress.
        if (!MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
            MyApplication.mTTLockAPI.requestBleEnable(this);
            return;
        }
        pd.show();
        opStatus = 2;

        // State 1 sends HIDE_PASSCODE and 2 sends DISPLAY_PASSCODE. 0 or any other value only
        // queries the status, so an unknown state is first read from the lock.
        switch (mDoorkey.getDisplayPasscode()) {
            case 0:
                MyApplication.getInstance().doActionAndConnect(Operation.SHOW_SCREEN_PASSCODE_STATUS, mDoorkey.getLockMac());
                break;
            case 1:
                MyApplication.getInstance().doActionAndConnect(Operation.HIDE_PASSCODE, mDoorkey.getLockMac());
                break;
            case 2:
                MyApplication.getInstance().doActionAndConnect(Operation.DISPLAY_PASSCODE, mDoorkey.getLockMac());
                break;
            default:
                MyApplication.getInstance().doActionAndConnect(Operation.SHOW_SCREEN_PASSCODE_STATUS, mDoorkey.getLockMac());
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: // ble enable request
                // On RESULT_OK bleOperate runs again and rereads the display state, so no pending
                // operation has to be kept.
                if (resultCode == Activity.RESULT_OK) {
                    bleOperate();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the receiver and EventBus registrations from onCreate, so results stop reaching
        // this activity after it is destroyed.
        unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
    }
}
