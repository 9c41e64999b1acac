/*
 * Uploads data read from a lock over Bluetooth to the server, one step at a time. Tapping the
 * button makes the view model build an operation queue. doOperation then takes the next operation
 * off that queue and hands it, with the lock's MAC, to the application's connection handler. Each
 * successful LockOperationEvent arrives on the main thread, starts the next queued operation and
 * passes the content it read to the matching view-model upload. A progress dialog ticks up once
 * per second while work runs; it closes when the record upload succeeds, when a lock step fails,
 * or on a network failure, which also drops the Bluetooth connection.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.reflect.TypeToken;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.vm.UploadLogViewModel;
import com.quavatec.android.client.widgets.dialog.ProgressDialog;
import com.ttlock.bl.sdk.constant.LogOperate;
import com.ttlock.bl.sdk.entity.OperateLogType;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传锁记录
 * 点击上传后生成操作队列，按照操作队列顺序连接锁读取数据并上传
 */
public class UploadLogActivity extends BaseKeyActivity {

    private UploadLogViewModel viewModel;

    /**
     * Created on the first show and reused after that.
     */
    private ProgressDialog dialog;
    /**
     * Displayed progress in whole percent, driven by a timer rather than by real work, and reset
     * to 0 whenever the dialog is cancelled.
     */
    private int percent;
    Handler handler = new Handler();
    /**
     * Adds one percent per second and reposts itself until it reaches 100, so after 30 seconds the
     * bar shows 30. cancelProgressDialog removes it from the handler.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            percent += 1;
            dialog.setProgress(percent);
            if (percent < 100) {
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    /**
     * Registers for EventBus and the inherited receiver here; onDestroy undoes both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_upload_log);
        EventBus.getDefault().register(this);
        registerReceiver(mReceiver, getIntentFilter());

        init(getIntent());
    }

    private void init(Intent intent) {
        // The key comes from the extra that launch sets, named after the class so both sides use
        // the same name.
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());

        initActionBar(R.string.upload_data);
        viewModel = obtainViewModel(UploadLogViewModel.class);
        viewModel.setKey(mDoorkey);
    }

    public static void launch(Activity activity, VirtualKey doorkey) {
        Intent intent = new Intent(activity, UploadLogActivity.class);
        intent.putExtra(VirtualKey.class.getName(), doorkey);
        activity.startActivity(intent);
    }

    /**
     * opStatus 0-)代表连接蓝牙操作失败
     * 1-)代表读取op数据操作成功，正在上传
     * 2-)还未读取到op的数据
     * 3-)除上传op数据外的数据操作成功
     * -1-) network error
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockOperationEvent event) {
        // On success the status is first set to 3, then raised to 1 only for the operation-log
        // read. The next queued operation starts before this upload, so Bluetooth reading and the
        // network upload overlap. Each listed case hands the event content string to its upload;
        // any other event only advances the queue.
        if (event.isSuccess()) {
            opStatus = 3;
            String eventContent = (String) event.getEventContent();
            doOperation();// 继续操作
            switch (event.getEvent()) {
                case GET_PASSCODE_DATA:
                    uploadPasscodes(eventContent);
                    break;
                case GET_IC_DATA:
                    uploadCards(eventContent);
                    break;
                case GET_FR_DATA:
                    uploadFrs(eventContent);
                    break;
                case READ_OPERATE_LOG:
                    opStatus = 1;
                    uploadRecords(eventContent);
                    break;
            }
        } else {
            // A failed lock step stops the queue here: the dialog closes, the status becomes 0 and
            // the user is asked to retry, which goes through onClick.
            cancelProgressDialog();
            opStatus = 0;
            CommonUtils.showLongMessage(R.string.operate_failed_and_retry);
        }
    }

    /**
     * Each upload checks connectivity first and handles both no network and a false callback
     * through netFailure.
     */
    private void uploadPasscodes(String eventContent) {
        if (NetworkUtil.isNetConnected()) {
            viewModel.uploadPasscode(eventContent, success -> {
                if (!success) {
                    netFailure();
                }
            });
        } else {
            netFailure();
        }
    }

    private void uploadCards(String eventContent) {
        if (NetworkUtil.isNetConnected()) {
            viewModel.uploadIC(eventContent, success -> {
                if (!success) {
                    netFailure();
                }
            });
        } else {
            netFailure();
        }
    }

    private void uploadFrs(String eventContent) {
        if (NetworkUtil.isNetConnected()) {
            viewModel.uploadFR(eventContent, success -> {
                if (!success) {
                    netFailure();
                }
            });
        } else {
            netFailure();
        }
    }

    /**
     * Record upload is the only one whose success closes the dialog, so its callback marks the end
     * of the sequence.
     */
    private void uploadRecords(String eventContent) {
        if (NetworkUtil.isNetConnected()) {
            viewModel.uploadLockRecords(eventContent, success -> {
                if (!success) {
                    netFailure();
                } else {
                    success();
                }
            });
        } else {
            netFailure();
        }
    }

    /**
     * Jumps the bar to 100 before closing it; the dialog may still be null if it was never shown.
     */
    private void success() {
        if (dialog != null) {
            dialog.setProgress(100);
        }
        cancelProgressDialog();
    }

    /**
     * doOperation later turns status -1 into 2, so a retry starts as if nothing had been read yet.
     */
    private void netFailure() {
        cancelProgressDialog();
        opStatus = -1;
        MyApplication.mTTLockAPI.disconnect();
    }

    private void uploadOperateLog(final String records) {
        if (!NetworkUtil.isNetConnected()) {
            cancelProgressDialog();// 关闭加载框
            return;
        }

        // Posts the records JSON for the current user and lock. On errorCode 0 the message shows
        // how many entries the records parse to as a LogOperate list; otherwise it shows the
        // server's alert text. The dialog closes in both cases.
        ScienerApi.sendLockRecords(MyApplication.appCache.getUserId(), mDoorkey.getLockId(), records).execute(new JsonCallback(RequestInfo.class) {
            @Override
            public void onResponse(boolean isCache, Object data, Request request, @Nullable Response response) throws IOException, JSONException {
                String jsonStr = response.body().string().trim();
                JSONObject js = new JSONObject(jsonStr);
                int errorCode = js.getInt("errorCode");
                LogUtil.e("records:" + records, DBG);
                if (errorCode == 0) {
                    if (dialog != null) {
                        dialog.setProgress(100);
                    }
                    CommonUtils.showLongMessage(String.format(Locale.ENGLISH, getString(R.string.total_records), GsonUtil.toObject(records, new TypeToken<ArrayList<LogOperate>>() {
                    }).size()));
                } else {
                    CommonUtils.showLongMessage(js.getString("alert"));
                }
                cancelProgressDialog();
            }

            @Override
            public void onError(boolean isCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isCache, call, response, e);
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                cancelProgressDialog();
            }
        });
    }

    /**
     * Rebuilds the whole queue on every tap, so a retry after a failure restarts from the first
     * operation.
     */
    public void onClick(View view) {
        viewModel.genOperationQueue();
        doOperation();// 用于操作失败再点击事件重新操作
    }

    /**
     * A request code of 1 with RESULT_OK resumes the queue after the user has turned Bluetooth on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //蓝牙开启
        if (requestCode == 1 && resultCode == RESULT_OK) {
            doOperation();
        }
    }

    /**
     * 把剩余的操作执行完，并且上传成功。
     * 若上传rec的数据失败，还可以重新上传
     */
    private void doOperation() {
        // Returns when the queue is finished. Nothing closes the dialog here; that is left to the
        // record upload's callback.
        if(viewModel.isFinish()){
            return;
        }
        // With Bluetooth off, only enabling is requested and the queue is left untouched, so
        // onActivityResult can continue from the same point.
        if (MyApplication.mTTLockAPI.isBLEEnabled(this)) {
            showProgressDialog();
            if (opStatus == -1) {
                opStatus = 2;
            }
            // Sets the shared session to read every log type before the connection starts.
            MyApplication.bleSession.operateLogType = OperateLogType.ALL;
            // 获取所有的数据
            MyApplication.getInstance().doConnectOrOperation(viewModel.getOperationAndRemove(), mDoorkey.getLockMac());
        } else {
            MyApplication.mTTLockAPI.requestBleEnable(this);
        }
    }

    /**
     * Reads only the operation log, outside the queue. When Bluetooth is off, it stores the wanted
     * operation in the inherited field before asking for Bluetooth to be enabled.
     */
    private void readLogByBle() {
        if (MyApplication.mTTLockAPI.isBLEEnabled(this)) {
            showProgressDialog();
            opStatus = 2;
            MyApplication.bleSession.operateLogType = OperateLogType.ALL;
            MyApplication.getInstance().doActionAndConnect(Operation.READ_OPERATE_LOG, mDoorkey.getLockMac());
        } else {
            operation = Operation.READ_OPERATE_LOG;
            MyApplication.mTTLockAPI.requestBleEnable(this);
        }
    }


    // ===================================display progress
    private void showProgressDialog() {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        // Showing only when the dialog is hidden keeps a second call from posting the ticker
        // twice.
        if (!dialog.isShowing()) {
            dialog.show();
            dialog.setContentText(R.string.words_upload_log_progress_info);
            handler.post(runnable);
        }
    }

    private void cancelProgressDialog() {
        if (dialog != null) {
            dialog.cancel();
        }
        // Removing the ticker and resetting percent makes the next show start again from 0.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        percent = 0;
    }

    @Override
    protected void cancelDialog() {
        cancelProgressDialog();
    }

    /**
     * Closes the dialog and stops the ticker before unregistering from EventBus and the receiver
     * registered in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelProgressDialog();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mReceiver);
    }
}
