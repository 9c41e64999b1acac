/*
 * Shows the battery level stored on the key passed in the intent, refreshes it from the server on
 * click, and falls back to a Bluetooth read for certain server error codes. getBattery's error
 * code decides the path: 0 saves and shows the server's value, -3002 and -2012 go to bleOperate,
 * -1 goes to doBleAction or a prompt depending on whether Bluetooth is enabled, and any other code
 * shows the server's alert. A Bluetooth result comes back as a LockOperationEvent on the main
 * thread, where it is converted, saved to the key, and uploaded to the server.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityBatteryBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.model.LockInfo;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class BatteryActivity extends NewBaseKeyActivity {
    private ActivityBatteryBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_battery);
        init(getIntent());
    }

    /**
     * Passes the key as a Serializable extra under its class name, which init reads back.
     */
    public static void launch(Activity activity, VirtualKey virtualKey) {
        Intent intent = new Intent(activity, BatteryActivity.class);
        intent.putExtra(VirtualKey.class.getName(), virtualKey);
        activity.startActivity(intent);
    }

    private void init(Intent intent) {
        // Without the extra mDoorkey is null, and then showBattery and getBattery do nothing.
        this.mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        initUI();
    }

    private void initUI() {
        initActionBar(R.string.words_battery);
        showBattery();
    }

    private void showBattery() {
        if (mDoorkey != null) {
            // For example, a stored battery of 80 is shown as the words_battery text followed by
            // ": 80%".
            binding.tvBattery.setText(getString(R.string.words_battery) + ": " + mDoorkey.getBattery() + "%");
        }
    }

    /**
     * Each call starts a server query for the current key.
     */
    public void onClick(View view) {
        getBattery(mDoorkey);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockOperationEvent event) {
        // On success opStatus becomes 1, and only GET_BATTERY is handled: the event content is
        // cast to int, saved, then uploaded. On failure the dialog closes and opStatus becomes 0.
        if (event.getError() == com.ttlock.bl.sdk.entity.Error.SUCCESS) {
            opStatus = 1;
            switch (event.getEvent()) {
                case GET_BATTERY:
                    // updateDB runs before uploadBattery, because the upload sends the battery
                    // value stored on mDoorkey.
                    this.updateDB((int) event.getEventContent());
                    //上传电量到服务器
                    uploadBattery(mDoorkey);
                    break;
            }
        } else {
            pd.cancel();
            opStatus = 0;
            //蓝牙操作失败
            CommonUtils.showLongMessage(R.string.operate_failed_and_retry);
        }
    }

    private void updateDB(int battery) {
        if (mDoorkey != null) {
            // The raw value goes through getElectricQuantity before it is stored, and update
            // persists the key under its id.
            battery = VirtualKey.getElectricQuantity(battery);
            mDoorkey.setBattery(battery);
            mDoorkey.update(mDoorkey.getId());
        }
    }

    /**
     * Shown when the server asks for a Bluetooth read while Bluetooth is off; confirming closes
     * the dialog and calls bleOperate, and the number argument is ignored.
     */
    private void updateBatteryViaBleDialog() {
        MultiButtonDialog dialog = new MultiButtonDialog(this, false);
        dialog.show();
        dialog.setContentText(R.string.update_via_ble);
        dialog.setRightBtnText(R.string.update);

        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {

            @Override
            public void onPositiveClick(String number) {
                dialog.dismiss();
                bleOperate(Operation.GET_BATTERY);
            }
        });


    }

    /**
     * Does nothing when offline or when there is no key; otherwise it shows the dialog and queries
     * the server by lock id.
     */
    private void getBattery(VirtualKey virtualKey) {
        if (!NetworkUtil.isNetConnected() || virtualKey == null)
            return;
        int lockId = virtualKey.getLockId();
        Call<LockInfo> call = RetrofitAPIManager.provideClientApi().getBattery(lockId);
        pd.show();
        call.enqueue(new retrofit2.Callback<LockInfo>() {
            @Override
            public void onResponse(Call<LockInfo> call, Response<LockInfo> response) {
                pd.cancel();
                // Once the activity is finishing or destroyed, the response is dropped after the
                // dialog closes.
                if (isFinishing() || isDestroyed())
                    return;
                // Any non-200 status shows the network error text; a 200 response is expected to
                // carry a body.
                if (response.code() == 200) {
                    LockInfo lockInfo = response.body();
                    switch (lockInfo.errorCode) {
                        case -3002:
                        case -2012:
                            bleOperate(Operation.GET_BATTERY);
                            break;
                        case 0:
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            updateDB(lockInfo.electricQuantity);
                            showBattery();
                            break;
                        case -1:
                            //处理蓝牙
                            if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
                                //蓝牙可以用
                                doBleAction(Operation.GET_BATTERY);
                            } else {
                                //蓝牙不可以
                                updateBatteryViaBleDialog();
                            }
                            break;
                        default:
                            CommonUtils.showLongMessage(lockInfo.alert);
                            break;
                    }
                } else
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }

            @Override
            public void onFailure(Call<LockInfo> call, Throwable t) {
                pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    /**
     * Sends the battery value already stored on the key; on success it refreshes the text, and on
     * a non-zero errorCode it shows the server's alert.
     */
    private void uploadBattery(VirtualKey virtualKey) {
        if (!NetworkUtil.isNetConnected() || virtualKey == null)
            return;
        int lockId = virtualKey.getLockId();
        int battery = virtualKey.getBattery();
        Call<com.quavatec.android.client.model.Error> call = RetrofitAPIManager.provideClientApi().uploadBattery(lockId, battery);
        // Opens the dialog again for the upload; both callbacks close it before they show any
        // message.
        pd.show();
        call.enqueue(new retrofit2.Callback<com.quavatec.android.client.model.Error>() {
            @Override
            public void onResponse(Call<com.quavatec.android.client.model.Error> call, Response<com.quavatec.android.client.model.Error> response) {
                pd.cancel();
                if (response.code() == 200) {
                    com.quavatec.android.client.model.Error error = response.body();
                    if (error.errorCode == 0) {
                        showBattery();
                        CommonUtils.showLongMessage(R.string.words_operator_success);
                    } else
                        CommonUtils.showLongMessage(error.alert);
                } else
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }

            @Override
            public void onFailure(Call<com.quavatec.android.client.model.Error> call, Throwable t) {
                pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }
}
