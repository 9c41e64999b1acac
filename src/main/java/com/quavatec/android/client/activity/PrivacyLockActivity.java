/*
 * Shows a lock's privacy-lock switch state and reads or flips it over Bluetooth, then saves the
 * result locally and reports it to the server. The VirtualKey arrives in the intent built by
 * launch. A button press runs bleOperate, which chooses a read or a set from the stored state, and
 * the lock's reply comes back as a LockOperationEvent on EventBus. Bit 0x20 of the key's repeat
 * type is set when a new value is saved locally and is cleared only after the server accepts it,
 * so a set bit marks a value not yet confirmed upstream.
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
import com.quavatec.android.client.databinding.ActivityPrivacyLockBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class PrivacyLockActivity extends BaseKeyActivity {

    private ActivityPrivacyLockBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_privacy_lock);
        // mReceiver is unregistered in onDestroy, so this registration must stay paired with that
        // call.
        registerReceiver(mReceiver, getIntentFilter());
        init(getIntent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockOperationEvent event) {
        // On success, both the read and the set carry the switch value in the event content (1 on,
        // 2 off, as initUI displays it). Other successful events fall to default and are ignored.
        if (event.getError() == com.ttlock.bl.sdk.entity.Error.SUCCESS) {
            switch (event.getEvent()) {
                case SET_PRIVACY_LOCK_SWITCH:
                case GET_PRIVACY_LOCK_SWITCH:
                    opStatus = 1;
                    // Example: a repeat type of 0x01 becomes 0x21 here, and returns to 0x01 once
                    // updateSwitchSetting gets errorCode 0.
                    mDoorkey.setRepeatType(mDoorkey.getRepeatType() | 0x20);
                    mDoorkey.setPrivacyLock((Integer) event.getEventContent());
                    DBService.getInstance(mContext).updateKey(mDoorkey);
                    updateSwitchSetting((Integer) event.getEventContent());
                    initUI();
                    break;

                default:
                    break;
            }
        } else {
            // Any failed event, of whatever kind, closes the progress dialog, resets opStatus to 0
            // and shows a failure message.
            pd.cancel();
            opStatus = 0;
            CommonUtils.showLongMessage(R.string.words_operator_fail);
        }
    }
    private void init(Intent intent) {
        // The key is read under its class name, the same key that launch uses; without it mDoorkey
        // stays null and initUI only sets the title.
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        initUI();
        // Registration happens once here and is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initUI() {
        initActionBar(R.string.privacy_lock);

        if(mDoorkey!=null){
            // 0 and any unlisted value show unknown with an update button; 1 shows on with a
            // turn-off button; 2 shows off with a turn-on button.
            switch(mDoorkey.getPrivacyLock()){
                case 0:
                    binding.state.setText(R.string.words_unknown);
                    binding.submit.setText(R.string.update);
                    break;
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

            }
        }
    }
    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity,PrivacyLockActivity.class);
        intent.putExtra(VirtualKey.class.getName(),key);
        activity.startActivity(intent);
    }

    public void onClick(View view){
        bleOperate();
    }

    /**
     * Runs only when the network is up; otherwise nothing is sent and bit 0x20 stays set. A
     * non-200 reply closes the loading dialog without showing any message.
     */
    private void updateSwitchSetting(int value) {
        if (NetworkUtil.isNetConnected()) {
            // Sends the lock id and the switch value from the lock's reply; the third argument is
            // always 2.
            Call<ServerError> call = RetrofitAPIManager.provideClientApi().updateSwitchSettings(mDoorkey.getLockId(), value, 2);
            showLoadingDialog();
            call.enqueue(new retrofit2.Callback<ServerError>() {
                @Override
                public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                    dismissLoadingDialog();
                    if (response.code() == 200) {
                        ServerError serverError = response.body();
                        if (serverError.errorCode == 0) {
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            mDoorkey.setRepeatType(mDoorkey.getRepeatType() & (~0x20));
                            DBService.getInstance(mContext).updateKey(mDoorkey);
                        } else {
                            CommonUtils.showLongMessage(serverError.alert);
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

    private void bleOperate() {
        // With Bluetooth off, the user is asked to enable it and nothing else happens;
        // onActivityResult reruns this method when request code 1 returns RESULT_OK.
        if (!MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
            MyApplication.mTTLockAPI.requestBleEnable(this);
            return;
        }
        pd.show();
        opStatus = 2;
        // State 0 reads the switch. State 2, shown as off, sets session number 0x01 before a set,
        // and state 1, shown as on, sets 0x02. Values outside these three start no lock operation.
        switch (mDoorkey.getPrivacyLock()) {
            case 0:
                MyApplication.getInstance().doActionAndConnect(Operation.GET_PRIVACY_LOCK_SWITCH, mDoorkey.getLockMac());
                break;
            case 2:
                MyApplication.bleSession.setNo(0x01L);
                MyApplication.getInstance().doActionAndConnect(Operation.SET_PRIVACY_LOCK_SWITCH, mDoorkey.getLockMac());
                break;
            case 1:
                MyApplication.bleSession.setNo(0x02L);
                MyApplication.getInstance().doActionAndConnect(Operation.SET_PRIVACY_LOCK_SWITCH, mDoorkey.getLockMac());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {//如果立即可用了
                    bleOperate();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
    }
}
