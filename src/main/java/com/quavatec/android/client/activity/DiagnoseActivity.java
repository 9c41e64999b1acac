/*
 * Runs a fixed chain of three lock reads. onClick fills the steps queue and starts the first read
 * through bleOperate; each matching LockOperationEvent shows its result, and nextStep starts the
 * following read, until the queue is empty. current holds the step whose event is awaited, and
 * failed() clears both it and the queue, so a failure ends the chain and later events are ignored.
 * Along the way the battery is written to the local database and uploaded, and a failure is
 * reported with its operation and error name.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityDiagnoseBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.ttlock.bl.sdk.entity.DeviceInfo;
import com.ttlock.bl.sdk.entity.Error;

import java.util.LinkedList;
import java.util.Queue;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Checks a lock over Bluetooth: reads its device information, its battery and its clock, one
 * after the other, and shows each result. The battery read is stored and sent to the server; a
 * step that fails is reported to the server's error collection.
 */
public class DiagnoseActivity extends NewBaseKeyActivity {

    /** a lock clock further off than this is shown as wrong */
    private static final long MAX_CLOCK_DRIFT = 60 * 1000;

    private ActivityDiagnoseBinding binding;
    /**
     * Steps still to run, in order; current is the one started last.
     */
    private final Queue<Operation> steps = new LinkedList<>();
    private Operation current;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_diagnose);
        initActionBar(R.string.words_diagnose);
        mDoorkey = (VirtualKey) getIntent().getSerializableExtra(VirtualKey.class.getName());
    }

    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity, DiagnoseActivity.class);
        intent.putExtra(VirtualKey.class.getName(), key);
        activity.startActivity(intent);
    }

    /**
     * Starts the diagnosis.
     */
    public void onClick(View view) {
        if (mDoorkey == null) {
            return;
        }
        // Clearing the three results first means a rerun shows only fresh values.
        binding.tvDeviceInfo.setText("");
        binding.tvBattery.setText("");
        binding.tvLockTime.setText("");
        steps.clear();
        steps.add(Operation.READ_DEVICE_INFO);
        steps.add(Operation.GET_BATTERY);
        steps.add(Operation.READ_LOCK_TIME);
        // Only the first step goes through bleOperate; nextStep starts the others with
        // doConnectOrOperation and the lock's MAC.
        current = steps.poll();
        bleOperate(current);
    }

    private void nextStep() {
        current = steps.poll();
        if (current == null) {
            dismissLoadingDialog();
            CommonUtils.showLongMessage(R.string.words_operator_success);
            return;
        }
        // the lock is still connected after the step before
        opStatus = 2;
        MyApplication.getInstance().doConnectOrOperation(current, mDoorkey.getLockMac());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockOperationEvent event) {
        // Events of another operation, or any that come after a failure or after the chain ends,
        // are ignored.
        if (current == null || event.getEvent() != current) {
            return;
        }
        if (!event.isSuccess()) {
            failed(event.getError());
            return;
        }
        opStatus = 1;
        switch (current) {
            case READ_DEVICE_INFO: {
                DeviceInfo info = (DeviceInfo) event.getEventContent();
                if (info != null) {
                    binding.tvDeviceInfo.setText(info.modelNum + " / " + info.hardwareRevision + " / " + info.firmwareRevision);
                }
                break;
            }
            case GET_BATTERY: {
                // The lock's raw value passes through VirtualKey.getElectricQuantity before it is
                // shown, stored on the key and sent.
                int battery = VirtualKey.getElectricQuantity((Integer) event.getEventContent());
                binding.tvBattery.setText(battery + "%");
                mDoorkey.setBattery(battery);
                DBService.getInstance(mContext).updateKey(mDoorkey);
                uploadBattery(battery);
                break;
            }
            case READ_LOCK_TIME: {
                long lockTime = (Long) event.getEventContent();
                String text = DateUtil.getyyMMddHHmm(lockTime);
                // Example: a lock clock 90 seconds ahead differs by 90000 ms, over the 60000
                // limit, so the time is shown with the fail word; exactly 60 seconds is still
                // accepted.
                if (Math.abs(lockTime - System.currentTimeMillis()) > MAX_CLOCK_DRIFT) {
                    text += "  " + getString(R.string.words_fail);
                }
                binding.tvLockTime.setText(text);
                break;
            }
            default:
                break;
        }
        // Reached only after a successful step has shown its result.
        nextStep();
    }

    @Override
    public void doBleFailure() {
        // A connection failure is reported as Error.NOT_CONNECTED against whichever step was
        // running.
        failed(Error.NOT_CONNECTED);
    }

    private void failed(Error error) {
        dismissLoadingDialog();
        opStatus = 0;
        // With no running step there is nothing to mark, so neither a report nor a message
        // follows.
        if (current == null) {
            return;
        }
        String fail = getString(R.string.words_fail);
        switch (current) {
            case READ_DEVICE_INFO:
                binding.tvDeviceInfo.setText(fail);
                break;
            case GET_BATTERY:
                binding.tvBattery.setText(fail);
                break;
            // READ_LOCK_TIME falls into this default branch.
            default:
                binding.tvLockTime.setText(fail);
                break;
        }
        reportError(current, error);
        // Clearing current and the queue stops the chain; a new click starts again from the first
        // step.
        current = null;
        steps.clear();
        CommonUtils.showLongMessage(R.string.operate_failed_and_retry);
    }

    /** tells the server's error collection which step failed and how */
    private void reportError(Operation operation, Error error) {
        if (!NetworkUtil.isNetConnected()) {
            return;
        }
        // A null error is sent as an empty code, and the same text fills both of the last two
        // arguments.
        String code = error == null ? "" : error.name();
        new ScienerApi(mContext, OkHttpUtils.getInstance())
                .collectionError(MyApplication.appCache.getUserId(), mDoorkey, operation.name(), code, code)
                .execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) {
                    }
                });
    }

    private void uploadBattery(int battery) {
        // Without a network the upload is skipped, but the caller has already written the battery
        // to the local database.
        if (!NetworkUtil.isNetConnected()) {
            return;
        }
        // Both callbacks are empty, so the outcome of the upload does not change the screen.
        RetrofitAPIManager.provideClientApi().uploadBattery(mDoorkey.getLockId(), battery)
                .enqueue(new Callback<com.quavatec.android.client.model.Error>() {
                    @Override
                    public void onResponse(Call<com.quavatec.android.client.model.Error> call,
                                           retrofit2.Response<com.quavatec.android.client.model.Error> response) {
                    }

                    @Override
                    public void onFailure(Call<com.quavatec.android.client.model.Error> call, Throwable t) {
                    }
                });
    }
}
