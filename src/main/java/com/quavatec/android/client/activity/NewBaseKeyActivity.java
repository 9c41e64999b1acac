/*
 * Base activity that holds BLE operation state for lock screens: operation is the deferred action
 * and opStatus is the progress flag. Its receiver reacts only while this activity's class is the
 * top activity, and only to disconnects of the key's own lock. A drop during an operation
 * (opStatus 2) calls the doBleFailure hook and shows a message. bleOperate either connects and
 * runs the action, or stores it and asks for Bluetooth, and onActivityResult replays it.
 */
package com.quavatec.android.client.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.constant.ACTION;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.utils.CommonUtils;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class NewBaseKeyActivity extends BaseActivity {
    /**
     * Passed to LogUtil to switch this class's logging on or off.
     */
    public static boolean DBG = true;
    private static final int REQUEST_PERMISSION_REQ_CODE = 1;
    public Operation operation;
    /**
     * -1 means idle and 2 means an operation is in progress; the disconnect handler resets it to
     * -1.
     */
    public int opStatus = -1;
    protected Handler handler;

    protected IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION.ACTION_BLE_DEVICE);
        filter.addAction(ACTION.ACTION_BLE_DISCONNECTED);
        filter.addAction(ACTION.ACTION_BLE_CONNECTED);
        return filter;
    }

    protected BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // When the known top activity is of another class, the broadcast is ignored; if no top
            // activity is known, it is handled.
            if (MyApplication.getInstance().getTopActivity() != null && !mContext.getClass().getName().equals(MyApplication.getInstance().getTopActivity().getClass().getName())) {
                return;
            }

            String action = intent.getAction();
            LogUtil.d("this:" + mContext, DBG);
            // A connect only logs; the work starts from doActionAndConnect's own path.
            if (opStatus != -1 && ACTION.ACTION_BLE_CONNECTED.equals(action)) { //蓝牙连接后
                LogUtil.d("OP_CONNECTED:" + opStatus, DBG);
            } else if (ACTION.ACTION_BLE_DISCONNECTED.equals(action)) {//蓝牙断开的时后
                pd.cancel();
                ExtendedBluetoothDevice device = intent.getExtras().getParcelable("ExtendedBluetoothDevice");
                // A disconnect of another lock, or one with no key set, returns before opStatus
                // and operation are reset.
                if (mDoorkey == null || !mDoorkey.getLockMac().equals(device.getAddress())) {
                    LogUtil.w("mDoorkey:" + mDoorkey, DBG);
                    return;
                }

                LogUtil.d("opStatus:" + opStatus, DBG);
                if (opStatus == 2) {
                    doBleFailure();
                    // disconnectStatus 1 picks the "lock is nearby" message; any other value gives
                    // the general failure.
                    if (device.disconnectStatus == 1) {
                        CommonUtils.showLongMessage(R.string.words_operate_failed_lock_is_nearby);
                    } else {
                        CommonUtils.showLongMessage(R.string.words_operator_fail);
                    }
                }
                opStatus = -1;
                operation = null;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver(mReceiver, getIntentFilter());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.d("requestCode:" + requestCode, DBG);
        LogUtil.d("resultCode:" + resultCode, DBG);
        // On RESULT_OK for request code 1, the stored operation runs; a null one makes doBleAction
        // do nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PERMISSION_REQ_CODE:
                    doBleAction(operation);
                    break;

            }

        }
        // Cleared for any result, so a cancelled request drops the pending action.
        operation = null;
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void bleOperate(Operation operation) {
        if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
            doBleAction(operation);
        } else {
            // The loading dialog is closed while the system asks the user to enable Bluetooth.
            dismissLoadingDialog();
            this.operation = operation;
            MyApplication.mTTLockAPI.requestBleEnable(this);
        }
    }

    public void doBleAction(Operation operation) {
        if (operation != null) {
            opStatus = 2;
            showLoadingDialog();
            MyApplication.getInstance().doActionAndConnect(operation, mDoorkey.getLockMac());
        }
    }


    @Override
    protected void onDestroy() {
        // Exceptions during teardown are caught and ignored, such as unregisterReceiver throwing
        // for a receiver that is not registered.
        try {
            super.onDestroy();
            unregisterReceiver(mReceiver);
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
    }

    /**
     * Empty hook that the receiver calls when the lock disconnects mid-operation; subclasses
     * override it to react.
     */
    public void doBleFailure() {

    }

}
