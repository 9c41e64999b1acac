/*
 * Drives a lock's NB-IoT setup screen, using the VirtualKey passed in the launching Intent. On
 * open it asks the server for the lock's NB data and shows the registration state. A click fetches
 * NB server addresses and reads device info from the lock over BLE. If the lock's NB operator has
 * a cached address, that address is written to the lock, the lock is registered with the server,
 * and the NB data is fetched again. BLE results arrive as LockOperationEvents on the main thread,
 * and each step is started from the handler of the one before it.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityNbIotBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.model.Error;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.model.NBIpAddressObj;
import com.quavatec.android.client.model.NbDeviceInfoObj;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.myinterface.OnSuccessListener;
import com.quavatec.android.client.retrofit.ApiService;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.vm.NBDataViewModel;
import com.ttlock.bl.sdk.entity.DeviceInfo;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NbIotActivity extends BaseKeyActivity {
    /**
     * Values of status, chosen from the server's NB data reply; ACTIVE means no usable data came
     * back, UPDATE means data was shown.
     */
    public static final int ACTIVE = 1;
    public static final int UPDATE = 2;

    private ActivityNbIotBinding binding;
    private NbDeviceInfoObj nbDeviceInfoObj;
    private ApiService apiService;
    private Call<NbDeviceInfoObj> getNbDeviceInfoCall;
    private DeviceInfo deviceInfo;

    /**
     * Starts at 0, which matches neither constant, so updateButton leaves the views alone until a
     * server reply sets it.
     */
    private int status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must exist before init, because getNbDeviceInfo can call updateButton at once
        // when there is no network.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nb_iot);
        init(getIntent());
        // Both registrations are undone in onDestroy; EventBus delivery is what moves the BLE flow
        // on.
        registerReceiver(mReceiver, getIntentFilter());
        EventBus.getDefault().register(this);
    }

    private void init(Intent intent) {
        initActionBar(R.string.nb_iot);
        // The key must come under the VirtualKey class name, as launch puts it; if it is missing,
        // getNbDeviceInfo returns at once.
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        getNbDeviceInfo();
    }

    public static void launch(final Activity activity, final VirtualKey communityKey) {
        Intent intent = new Intent(activity, NbIotActivity.class);
        intent.putExtra(VirtualKey.class.getName(), communityKey);
        activity.startActivity(intent);
    }

    /**
     * Any view whose click is bound here starts the whole read, write and register sequence.
     */
    public void onClick(View view) {
        getNbData();
    }

    private void getNbData() {
        // With no network, nothing is shown and the progress dialog stays hidden.
        if (NetworkUtil.isNetConnected()) {
            pd.show();

            // The listener gets a Boolean; only true goes on to a BLE read of device info, and
            // false ends with the dialog closed and a failure message.
            NBDataViewModel.getNBData(new OnSuccessListener() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    LogUtil.d("success:" + aBoolean);
                    if (aBoolean) {
                        bleOperate(Operation.READ_DEVICE_INFO);
                    } else {
                        pd.cancel();
                        CommonUtils.showLongMessage(R.string.words_operator_fail);
                    }
                }
            });
        }
    }

    /**
     * Runs on the main thread, so views and the dialog can be touched directly; opStatus 1 marks
     * the BLE step as done.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockOperationEvent lockOperationEvent) {
        if (lockOperationEvent.getError() == com.ttlock.bl.sdk.entity.Error.SUCCESS) {
            opStatus = 1;
            switch (lockOperationEvent.getEvent()) {
                case READ_DEVICE_INFO:
                    deviceInfo = (DeviceInfo) lockOperationEvent.getEventContent();
                    // The operator read from the lock is kept on the key, so the later matches
                    // against cached NB data use it.
                    mDoorkey.setNbOperator(deviceInfo.nbOperator);
                    // Only an operator with a cached address goes on to the write; otherwise
                    // isExistNbOperator has already closed the dialog.
                    if (isExistNbOperator()) {
                        writeNbData();
                    }
                    break;
                case WRITE_NB_ADDRESS:
                    // Once the address is written, the server is told about the lock's NB node.
                    nbRegister();
                    break;
            }

        } else {
            // Any non-SUCCESS error ends the flow; opStatus 0 records the failure.
            pd.cancel();
            opStatus = 0;
            CommonUtils.showLongMessage(R.string.operate_failed_and_retry);
        }
    }

    /**
     * For request code 1 with RESULT_OK, the stored operation is run again; it is cleared in every
     * case so a later result cannot replay it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && operation != null) {
                bleOperate(operation);
            }
            operation = null;
        }
    }

    /**
     * opStatus 2 marks an operation in progress, which the disconnect receiver treats as a failure
     * if the link drops. Without Bluetooth, the operation is kept and a request to enable it is
     * made, and onActivityResult resumes it.
     */
    private void bleOperate(Operation nbIotWriteAddress) {
        if (MyApplication.mTTLockAPI.isBLEEnabled(this)) {
            pd.show();
            opStatus = 2;
            MyApplication.getInstance().doActionAndConnect(nbIotWriteAddress, mDoorkey.getLockMac());
        } else {
            this.operation = nbIotWriteAddress;
            MyApplication.mTTLockAPI.requestBleEnable(this);
        }
    }


    /**
     * Scans the cached NB address list for an entry whose operator equals the one read from the
     * lock. A null list counts as no match. On no match the dialog is closed, and if device info
     * is known a message shows its operator and RSSI, for example "fail 46000/-80".
     */
    private boolean isExistNbOperator() {
        boolean isExist = false;
        ArrayList<NBIpAddressObj> nbIpAddressObjList = MyApplication.appCache.getNBData();
        if (null != nbIpAddressObjList) {
            for (NBIpAddressObj nbIpAddressObj : nbIpAddressObjList) {
                LogUtil.d("nbIpAddressObj.nbOperator:" + nbIpAddressObj.nbOperator);
                if (nbIpAddressObj.nbOperator.equals(mDoorkey.getNbOperator())) {
                    isExist = true;
                }
            }
        }

        if (!isExist) {
            pd.cancel();
            if (deviceInfo != null) {
                CommonUtils.showLongMessage(getString(R.string.words_operator_fail) + " "
                        + deviceInfo.nbOperator + "/" + deviceInfo.nbRssi);
            }
        }
        return isExist;
    }

    /**
     * On a live connection, the session's operation is set to WRITE_NB_ADDRESS so the result comes
     * back as that event. Otherwise it goes through bleOperate, which connects first.
     */
    private void writeNbData() {
        if (MyApplication.mTTLockAPI.isConnected(mDoorkey.getLockMac())) {
            opStatus = 2;
            MyApplication.bleSession.setOperation(Operation.WRITE_NB_ADDRESS);

            ArrayList<NBIpAddressObj> nbIpAddressObjList = MyApplication.appCache.getNBData();
            if (null != nbIpAddressObjList) {
                for (NBIpAddressObj nbIpAddressObj : nbIpAddressObjList) {
                    LogUtil.d("nbIpAddressObj.nbOperator:" + nbIpAddressObj.nbOperator);
                    if (nbIpAddressObj.nbOperator.equals(mDoorkey.getNbOperator())) {
                        LogUtil.d("写服务器地址");
                        // The port from the matching entry is narrowed to short for the call; the
                        // lock's keys and version come from the VirtualKey.
                        MyApplication.mTTLockAPI.setNBServer(null, mDoorkey.getUid(), mDoorkey.getLockVersionJson(), mDoorkey.getAdminPs(), mDoorkey.getUnLockKey(), mDoorkey.getLockFlagPos(), (short) nbIpAddressObj.port, nbIpAddressObj.ip, mDoorkey.getAesKeyStr());
                    }
                }
            }

        } else {
            bleOperate(Operation.WRITE_NB_ADDRESS);
        }
    }

    private void readDeviceInfo() {
        if (MyApplication.mTTLockAPI.isConnected(mDoorkey.getLockMac())) {
            opStatus = 2;
            MyApplication.bleSession.setOperation(Operation.READ_DEVICE_INFO);
            MyApplication.mTTLockAPI.readDeviceInfo(null, mDoorkey.getLockVersionJson(), mDoorkey.getAesKeyStr());
        } else {
            bleOperate(Operation.READ_DEVICE_INFO);
        }
    }

    /**
     * Sets the button and hint text from status; any other value, such as the initial 0, changes
     * nothing.
     */
    private void updateButton() {
        switch (status) {
            case ACTIVE:
                binding.submit.setText(R.string.active);
                binding.info.setText(R.string.nb_register_again);
                binding.info.setTextColor(getResources().getColor(R.color.failure_red));
                break;
            case UPDATE:
                binding.submit.setText(R.string.update);
                binding.info.setText(R.string.get_nb_data_again);
                binding.info.setTextColor(getResources().getColor(R.color.textColor3));
                break;
        }
    }

    /**
     * Sends node id, card number, RSSI and operator from the last device info to the server; it
     * does nothing when offline or when no device info has been read.
     */
    private void nbRegister() {
        if (NetworkUtil.isNetConnected()) {
            if (deviceInfo == null) return;

            Call<Error> getNbRegisterCall = RetrofitAPIManager.provideClientApi().registerNb(mDoorkey.getLockId(), deviceInfo.nbNodeId, deviceInfo.nbCardNumber, deviceInfo.nbRssi, deviceInfo.nbOperator);
            pd.show();
            getNbRegisterCall.enqueue(new Callback<Error>() {
                @Override
                public void onResponse(Call<com.quavatec.android.client.model.Error> call, Response<Error> response) {
                    if (response.code() == 200) {
                        Error error = response.body();
                        LogUtil.d("error:" + error.errorCode);
                        // errorCode 0 means success; the NB data is then fetched again, but only
                        // if the activity is still alive, so views aren't updated after finish.
                        if (error.errorCode == 0) {
                            if (!isFinishing() && !isDestroyed()) {
                                getNbDeviceInfo();
                            }
                        } else {
                            pd.cancel();
                            CommonUtils.showLongMessage(R.string.words_operator_fail);
                        }
                    } else {
                        pd.cancel();
                        CommonUtils.showLongMessage(R.string.words_operator_fail);
                    }
                }

                @Override
                public void onFailure(Call<Error> call, Throwable t) {
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        }
    }

    /**
     * Maps nbRssiGrade 0 to 3 onto signal words; other grades leave the text as it was.
     */
    private void showSingalUI() {
        switch (nbDeviceInfoObj.nbRssiGrade) {
            case 1:
                binding.tvRssi.setText(R.string.words_signal_weak);
                break;
            case 2:
                binding.tvRssi.setText(R.string.words_signal_medium);
                break;
            case 3:
                binding.tvRssi.setText(R.string.words_signal_strong);
                break;
            case 0:
                binding.tvRssi.setText(R.string.words_unknown);
                break;
        }
    }

    /**
     * Binds the data first so the layout fields are filled before the signal text and button are
     * set.
     */
    private void showUI() {
        binding.setNbData(nbDeviceInfoObj);
        showSingalUI();
        updateButton();
    }

    /**
     * Re-renders with status unchanged, which is what failures and offline cases use.
     */
    private void getStatus() {
        updateButton();
    }

    private void getNbDeviceInfo() {
        if (mDoorkey == null) return;
        if (NetworkUtil.isNetConnected()) {
            if (apiService == null) {
                apiService = RetrofitAPIManager.provideClientApi();
            }
            // Kept in a field so onDestroy can cancel a request still in flight.
            getNbDeviceInfoCall = apiService.getNbData(mDoorkey.getLockId());
            pd.show();
            getNbDeviceInfoCall.enqueue(new Callback<NbDeviceInfoObj>() {
                @Override
                public void onResponse(Call<NbDeviceInfoObj> call, Response<NbDeviceInfoObj> response) {
                    pd.cancel();
                    if (response.code() == 200) {
                        NbDeviceInfoObj tempNbDeviceInfoObj = response.body();
                        // A null body or one without values is treated as not registered, so the
                        // ACTIVE state shows.
                        if (tempNbDeviceInfoObj != null && tempNbDeviceInfoObj.hasValue()) {
                            LogUtil.d("tempObj:" + tempNbDeviceInfoObj);
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            nbDeviceInfoObj = tempNbDeviceInfoObj;
                            status = UPDATE;
                            showUI();
                        } else {
                            status = ACTIVE;
                            updateButton();
                        }
                    } else {
                        // A non-200 reply leaves status as it was.
                        getStatus();
                    }
                }

                @Override
                public void onFailure(Call<NbDeviceInfoObj> call, Throwable t) {
                    pd.cancel();
                    getStatus();
                }
            });
        } else {
            getStatus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the callback from touching views after the activity is gone.
        if (getNbDeviceInfoCall != null) {
            getNbDeviceInfoCall.cancel();
        }

        unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
    }
}
