/*
 * Imports passcode and IC card permission data into a lock over Bluetooth, then reports the result
 * to the server. init reads the key, the permission data and the target lock id, queues data type
 * 1 for passcodes and type 2 for cards as needed, and importAction sends a RECOVERY_DATA operation
 * for the queue head, directly when already connected or through a new connection. EventBus events
 * report each item, which the view model records and the progress bar shows, and a finished event
 * either removes the head and moves on or marks the import failed. With the queue empty,
 * importSuccess uploads the result and opens the finish screen; failures set retryOperation so the
 * retry button reconnects or re-uploads.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.constant.ACTION;
import com.quavatec.android.client.databinding.ActivityPermissionImportBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.PermissionDataObj;
import com.quavatec.android.client.model.PermissionImportResultObj;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DialogUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.vm.PermissionImportViewModel;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.service.BluetoothLeService;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.LinkedList;
import java.util.Queue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 导入权限数据页面
 *
 */
public class PermissionImportActivity extends BaseActivity {

    /**
     * retryOperation values: reconnect and resend the current data type, or repeat only the server
     * upload.
     */
    public static final int RETRY_CONNECT = 1;
    public static final int RETRY_UPLOAD_SERVER = 2;
    /**
     * Data types still to send, 1 for passcodes and 2 for cards; the head stays queued until the
     * lock reports it finished successfully.
     */
    private Queue<Integer> queue = new LinkedList<>();

    private ActivityPermissionImportBinding binding;
    /**
     * Operation held while the user is asked to enable Bluetooth; onActivityResult runs it and
     * then clears it.
     */
    public Operation operation;
    /**
     * -1 idle, 2 while a Bluetooth operation is under way, 1 after a data type finished; only 2
     * makes a disconnect count as failure.
     */
    public int opStatus = -1;
    private PermissionImportViewModel viewModel;
    private VirtualKey mDoorkey;
    private int retryOperation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d("mReceiver:" + mReceiver);
        init(getIntent());
        // The receiver and the EventBus subscription are removed again in onDestroy.
        registerReceiver(mReceiver, getIntentFilter());
        EventBus.getDefault().register(this);

    }

    protected IntentFilter getIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION.ACTION_BLE_DEVICE);
        intentFilter.addAction(ACTION.ACTION_BLE_DISCONNECTED);
        intentFilter.addAction(ACTION.ACTION_BLE_CONNECTED);
        return intentFilter;
    }

    /**
     * The extras are read back in init under the same keys; a missing id becomes 0.
     */
    public static void launch(Activity activity, int importLockId, VirtualKey mDoorkey, PermissionDataObj permissionDataObj) {
        Intent intent = new Intent(activity, PermissionImportActivity.class);
        intent.putExtra(VirtualKey.class.getName(), mDoorkey);
        intent.putExtra(PermissionDataObj.class.getName(), permissionDataObj);
        LogUtil.d("permissionDataObj:" + permissionDataObj);
        intent.putExtra("id", importLockId);
        activity.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent event) {
        switch (event.getOperator()) {
            case RECOVERY_DATA:
                if (event.isFinish) {
                    final boolean success = event.isSuccess();
                    if (success) {
                        opStatus = 1;
                        // The finished type leaves the queue, so the next importAction sends the
                        // other type or, if none is left, uploads.
                        queue.remove();
                        importAction();
                    } else {
                        // The head stays queued, so a retry resends the same data type.
                        connectFailed();
                    }
                } else {
                    int flag = event.getFlag();
                    switch (flag) {
                        case 1:
                            // Flag 1 records a passcode item and flag 2 a card item, each by its
                            // index and outcome.
                            viewModel.pwdImportItem(event.progressPos, event.isSuccess());
                            break;
                        case 2:
                            viewModel.cardImportItem(event.progressPos, event.isSuccess());
                            break;
                    }
                    //回调进度proc实时更新进度
                    updateProgressUI(event.getFlag(), event.progressPos);
                }
                break;
        }
    }



    public void init(Intent intent) {
        // The layout is set here rather than in onCreate, before the toolbar and binding are used.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_permission_import);
        initActionBar(R.string.permission_import);
        // Toolbar back asks for confirmation, as onBackPressed does.
        mToolBar.setNavigationOnClickListener(v -> terminateImportDialog());

        viewModel = obtainViewModel(PermissionImportViewModel.class);
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        viewModel.setPermissionDataObj((PermissionDataObj) intent.getSerializableExtra(PermissionDataObj.class.getName()));
        viewModel.importLockId = intent.getIntExtra("id", 0);
        viewModel.mDoorkey = mDoorkey;
        LogUtil.d("importLockId:" + viewModel.importLockId);
        LogUtil.d("mDoorkey:" + mDoorkey);

        // Order matters: the queue must exist before importAction reads it, and the first transfer
        // starts as soon as the screen opens.
        binding.setProgress(0);
        genImportQue();
        importAction();
    }

    /**
     * Progress text uses the zero-based position plus one: position 4 of 10 passcodes shows the
     * passcode label with 5/10. Every call also counts one more handled item in importCnt, then
     * sets the bar to the view model's getProgress.
     */
    public void updateProgressUI(int flag, int position) {

        String currentImport = "";
        switch (flag) {
            case 1:
                currentImport = getString(R.string.tab_item_passcode) + ":" + (position + 1) + "/" + viewModel.getPwdCount();
                break;
            case 2:
                currentImport = getString(R.string.tab_item_ic) + ":" + (position + 1) + "/" + viewModel.getCardCount();
                break;
        }
        binding.tvDetailProgress.setText(currentImport);
        viewModel.importCnt += 1;
        binding.setProgress(viewModel.getProgress());
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_retry:
                retry();
                break;
        }
    }

    /**
     * Clears the failed state, then repeats the step recorded in retryOperation.
     */
    private void retry() {
        //重新连接或者继续上传
        binding.tvStatus.setText(R.string.wait_to_import_permission);
        binding.setFailed(false);
        switch (retryOperation) {
            case RETRY_CONNECT:
                //清空重新上传
                viewModel.importCnt = 0;
                bleOperate(Operation.RECOVERY_DATA);
                break;
            case RETRY_UPLOAD_SERVER:
                importSuccess();
                break;
        }

    }

    /**
     * Passcodes are queued before cards; when neither is needed the queue stays empty and
     * importAction goes straight to the upload.
     */
    public void genImportQue() {
        if (viewModel.needImportPasscode()) {
            queue.add(1);
        }

        if (viewModel.needImportCard()) {
            queue.add(2);
        }

        LogUtil.d("que:" + queue.size());
    }

    public void connectFailed() {
        retryOperation = RETRY_CONNECT;
        binding.tvStatus.setText(R.string.operation_failed_and_retry);
        binding.setFailed(true);
    }

    public void uploadFailed() {
        retryOperation = RETRY_UPLOAD_SERVER;
        binding.tvStatus.setText(R.string.operation_failed_and_retry);
        binding.setFailed(true);
    }

    /**
     * Offline, or without a view model, it fails at once as an upload failure; otherwise the view
     * model reports to the server and, on success, its counts and failed items are packed into the
     * result the finish screen shows.
     */
    public void importSuccess() {
        if (!NetworkUtil.isNetConnected() || viewModel == null) {
            uploadFailed();
            return;
        }
        showLoadingDialog();
        viewModel.importDataSuccess(isSuccess -> {
            dismissLoadingDialog();
            if (isSuccess) {
                PermissionImportResultObj resultObj = new PermissionImportResultObj();
                resultObj.total = viewModel.getAllPermissionCnt();
                resultObj.successCnt = viewModel.getSuccessCnt();
                resultObj.failureCnt = viewModel.getFailureCnt();
                resultObj.failureObjs = viewModel.failureObjs;
                LogUtil.d("resultObj:" + resultObj);
                PermissionImportFinishActivity.launch(this, resultObj);
            } else {
                uploadFailed();
            }
        });
    }

    /**
     * 对密码 IC 数据循环执行导入操作
     */
    public void importAction() {
        // An empty queue means every type was sent; the bar is forced to 100 before uploading.
        if (queue.size() == 0) {
            //全部更新完成
            binding.setProgress(100);
            importSuccess();
            return;
        }

        //取出队列头部执行恢复数据指令
        bleOperate(Operation.RECOVERY_DATA);
    }

    /**
     * With Bluetooth off, the operation is parked and an enable request is shown; onActivityResult
     * with request code 1 carries it on.
     */
    public void bleOperate(Operation operation) {
        if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
            doBleAction(operation);
        } else {
            this.operation = operation;
            MyApplication.mTTLockAPI.requestBleEnable(this);
        }
    }

    public void doBleAction(Operation operation) {
        if (operation == null)
            return;
        // Marked in progress before sending, so a disconnect broadcast from here on is treated as
        // failure.
        opStatus = 2;
        int no = 0;
        String data = "{}";

        // The head is only read; it is removed when the finished event reports success.
        no = queue.peek();
        switch (no) {
            case 1:
                data = viewModel.getPwdJson();
                break;
            case 2:
                data = viewModel.getCardJson();
                break;
        }
        // connection state 2: connected
        if (BluetoothLeService.mConnectionState == 2) {
            // Already connected: the data is sent at once with the key's lock credentials and
            // timezone offset.
            MyApplication.mTTLockAPI.recoveryData(null, mDoorkey.getUid(), mDoorkey.getLockVersionJson(), mDoorkey.getAdminPs()
                    , mDoorkey.getUnLockKey(), mDoorkey.getLockFlagPos(), no, data, mDoorkey.getAesKeyStr(),
                    mDoorkey.getTimezoneRawOffSet());
        } else {
            // Not connected: the data type and payload go into the shared bleSession, then the app
            // connects to the lock's MAC for this operation.
            MyApplication.bleSession.setNo(no);
            MyApplication.bleSession.setData(data);
            MyApplication.getInstance().doActionAndConnect(operation, mDoorkey.getLockMac());
        }
    }

    @Override
    public void onBackPressed() {
        terminateImportDialog();
    }


    /**
     * Confirming drops the Bluetooth connection and closes the screen without uploading anything.
     */
    public void terminateImportDialog() {
        DialogUtils.showMultiButtonDialog(this,
                R.string.terminate_import,
                R.string.terminate_import_info,
                R.string.dialog_sure,
                v -> {
                    DialogUtils.dismissDialog();
                    MyApplication.getInstance().disconnect();
                    finish();
                }
        );
    }

    @SuppressWarnings("MissingPermission")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                // request code 1: enable bluetooth
                switch (requestCode) {
                    case 1:
                        doBleAction(operation);
                        break;
                }
                break;
            default:
                // request code 1: enable bluetooth declined
                if (requestCode == 1) {
                    connectFailed();
                }
                break;
        }
        // The parked operation is cleared whatever the result, so it runs at most once.
        operation = null;
    }

    /**
     * 蓝牙广播接收者
     */
    protected BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final Bundle extras = intent.getExtras();
            final ExtendedBluetoothDevice mDevice = extras.getParcelable("ExtendedBluetoothDevice");
            //该广播是其他界面的,不是本锁的 无需处理
            if (mDevice == null || mDoorkey == null || !mDoorkey.getLockMac().equals(mDevice.getAddress())) {
                LogUtil.w("mDoorkey:" + mDoorkey, DBG);
                return;
            }

            final String action = intent.getAction();

            if (ACTION.ACTION_BLE_CONNECTED.equals(action)) {

            } else if (ACTION.ACTION_BLE_DISCONNECTED.equals(action)) {
                dismissLoadingDialog();
                //连接断开提示操作失败
                if (opStatus == 2) {
                    connectFailed();
                    // disconnectStatus 1 picks a different message from other disconnects.
                    if (mDevice.disconnectStatus == 1) {
                        CommonUtils.showLongMessage(R.string.words_operate_failed_lock_is_nearby);
                    } else
                        CommonUtils.showLongMessage(R.string.words_operator_fail);
                }

                // Any disconnect for this lock resets the status and drops a parked operation,
                // even when no operation was running.
                opStatus = -1;
                operation = null;
            }
        }
    };

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            unregisterReceiver(mReceiver);
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
    }
}
