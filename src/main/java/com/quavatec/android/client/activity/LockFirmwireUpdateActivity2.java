/*
 * Runs a lock firmware upgrade as a chain: set the lock clock, read and upload its operation log,
 * put the lock in DFU mode, flash the file, read back and report the feature value, then, for
 * locks without feature 38, restore passcodes, IC cards and fingerprints fetched in prepareData.
 * Lock commands go through MyApplication.mTTLockAPI. They are sent at once when BluetoothLeService
 * reports state 2; otherwise the operation is stored in MyApplication.bleSession before
 * connecting. Results return as MyEvent objects and OnEnableDfuModeListener calls. The field step
 * marks the stage so onClick retries the failed one, and isSuccess latches completion.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.constant.ACTION;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityLockFirmwireUpdate2Binding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.LockUpdateInfo;
import com.quavatec.android.client.model.LockVersionInfo;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.myinterface.OnEnableDfuModeListener;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.service.DfuService;
import com.quavatec.android.client.telink.ble.Device;
import com.quavatec.android.client.telink.util.TelinkLog;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.quavatec.android.client.widgets.dialog.SingleButtonAlertDialog;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.service.BluetoothLeService;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.FeatureValueUtil;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.UUID;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LockFirmwireUpdateActivity2 extends BaseKeyActivity {

    /**
     * Values for updateFeatureStatus: NONE until the server report has run, then SUCCESS or
     * FAILED. onClick compares it with 0, which is FAILED, to choose between resending the report
     * and re-entering DFU mode.
     */
    private static final int FAILED = 0;
    private static final int SUCCESS = 1;
    private static final int NONE = -1;

    private static final String UPDATE_PATH = "update_path";
    public static final String IS_DFU_MODE = "is_dfu_mode";

    /**
     * True when the lock is to be flashed straight away. It is set from the intent and overwritten
     * by scanReceiver whenever a scan result for this lock's MAC arrives, so a retry in onClick
     * can go directly to startDfu.
     */
    private boolean lockIsDfuMode;

    private VirtualKey mDoorkey;
    private static String mUpdateFilePath;

    /**
     * Stage of the chain: 0 before anything, 1 clock and log upload, 2 DFU mode, flashing and
     * feature value, 3 data recovery. The prepareData callbacks resume recovery only when it is 3.
     */
    private int step;

    ActivityLockFirmwireUpdate2Binding binding;

    /**
     * Each flag turns true only after its list arrives without an errorCode. recoveryData asks
     * prepareData again for any list whose flag is still false.
     */
    private boolean downFRSuccess, downPwdSuccess, downICSuccess;

    /**
     * JSON arrays of fingerprints, IC cards and passcodes to restore. recoveryByOp sets each to
     * null once its type is done, so a later recoveryData call skips it.
     */
    private String FRJson, ICJson, pwdJson;
    LockVersionInfo realLockVersionInfo = null;
    /**
     * Counts failed DFU attempts. Odd counts show a short message and even counts show the
     * enter-DFU instructions dialog. It is reset to 0 when the listener confirms DFU mode.
     */
    private int dfuFailureCount;
    /**
     * Scan result, or device carried by an error event, for this lock. telinkDfu needs it to build
     * mDevice.
     */
    private ExtendedBluetoothDevice extendedDevice;

    private boolean forceUpdate;
    /**
     * Set once the 60 s DFU watchdog has been removed, so onProgressChanged removes it only on its
     * first call.
     */
    private boolean hasCanceledDfuTimeout;
    private String operateLog;
    private LockUpdateInfo currentInfo;
    /**
     * Tells onClick in stage 1 whether to send the clock command again or only re-upload the log
     * already read.
     */
    private boolean setLockTimeFailed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lock_firmwire_update2);
        this.registerReceiver(scanReceiver, getIntentFilter());

        initData(getIntent());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initData(intent);
    }

    /**
     * Sets the app-wide broadcast flag that onDestroy clears again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.setBroast(true);
    }

    /**
     * Without a key in the intent, only the toolbar is set up and nothing starts. Feature-38 locks
     * skip prepareData because their chain ends at updateSuccessUI without recovery. Other locks
     * download the lists in parallel with the lock commands. A lock flagged as in DFU mode skips
     * the clock and log steps and is flashed at once.
     */
    private void initData(Intent intent) {

        initActionBar(getString(R.string.lock_update_title));
        mDoorkey = (VirtualKey) intent.getSerializableExtra("mDoorkey");
        mUpdateFilePath = intent.getStringExtra(UPDATE_PATH);
        lockIsDfuMode = intent.getBooleanExtra(IS_DFU_MODE, false);

        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abortDialog();
            }
        });

        if (mDoorkey == null) return;

        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener);
        rotate();
        // feature 38: telink firmware update
        if (!FeatureValueUtil.isSupportFeature(mDoorkey.getFeatureValue(), 38)) {
            prepareData();
        }

        if(lockIsDfuMode){
            startDfu();
        }else {
            setLockTime();
        }
    }

    /**
     * Shows and animates the spinner; cancleRotate hides it again on success or failure.
     */
    private void rotate() {
        binding.arcView.setVisibility(View.VISIBLE);
        binding.arcView.runAnimate();
    }

    /**
     * Sends up to three independent requests, one for each list not yet downloaded, and does
     * nothing offline. A reply with errorCode shows its alert and leaves the flag false. When a
     * list arrives while step is 3, recoveryData is called again so the recovery that was waiting
     * on it resumes. In earlier stages the list is only stored.
     */
    private void prepareData() {
        //0, prepare data
        if(NetworkUtil.isNetConnected()){
            if(!downFRSuccess) {
                ScienerApi.validFRList(mDoorkey.getLockId()).execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, Object call, Request request, @Nullable Response response1) throws IOException, JSONException {
                        // Reading the body and parsing the JSON happen outside the try, so their
                        // exceptions go to the callback's declared throws rather than to the catch
                        // below.
                        String json = response1.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        try {
                            if (jsonObject.has("errorCode")) {
                                CommonUtils.showLongMessage(jsonObject.getString("alert"));
                                return;
                            }
                            FRJson = jsonObject.get("list").toString();
                            LogUtil.d("json:" + json, DBG);
                            downFRSuccess = true;
                            if (step == 3) {
                                recoveryData();
                                return;
                            }
                        } catch (Exception e) {
                            CommonUtils.showLongMessage(e.getMessage());
                        }
                    }
                });
            }
            if(!downICSuccess) {
                ScienerApi.validICList(mDoorkey.getLockId()).execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, Object call, Request request, @Nullable Response response12) throws IOException, JSONException {
                        String json = response12.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        try {
                            if (jsonObject.has("errorCode")) {
                                CommonUtils.showLongMessage(jsonObject.getString("alert"));
                                return;
                            }
                            ICJson = jsonObject.get("list").toString();
                            LogUtil.d("json:" + json, DBG);
                            downICSuccess = true;
                            if (step == 3) {
                                recoveryData();
                                return;
                            }
                        } catch (Exception e) {
                            CommonUtils.showLongMessage(e.getMessage());
                        }
                    }
                });

            }

            if(!downPwdSuccess) {
                ScienerApi.validPwdList(mDoorkey.getLockId()).execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, Object call, Request request, @Nullable Response response13) throws IOException, JSONException {
                        String json = response13.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        try {
                            if (jsonObject.has("errorCode")) {
                                CommonUtils.showLongMessage(jsonObject.getString("alert"));
                                return;
                            }
                            pwdJson = jsonObject.get("list").toString();
                            // Unlike the other two callbacks, this one does not write the list
                            // itself to the log.
                            LogUtil.d("json: passcode list received", DBG);
                            downPwdSuccess = true;
                            if (step == 3) {
                                recoveryData();
                                return;
                            }
                        } catch (Exception e) {
                            CommonUtils.showLongMessage(e.getMessage());
                        }
                    }
                });

            }
        }
    }

    /**
     * Starts this screen with the key, firmware path and DFU-mode flag that initData reads back.
     */
    public static void launch(Activity activity, VirtualKey doorkey, String path, boolean isDfuMode) {
        Intent intent = new Intent(activity, LockFirmwireUpdateActivity2.class);
        intent.putExtra(UPDATE_PATH, path);
        intent.putExtra("mDoorkey", doorkey);
        intent.putExtra(IS_DFU_MODE, isDfuMode);
        activity.startActivity(intent);
    }

    /**
     * Stage 1 entry. MyApplication.isPrepareFirmware stays true until the operation log arrives or
     * the screen is destroyed. With state 2 the clock command goes out at once with the current
     * time. Otherwise CHECK_LOCKTIME and the MAC are stored in bleSession and a connection is
     * opened. onEventMainThread continues the chain on a SET_LOCK_TIME event.
     */
    private void setLockTime() {
        //下载完毕后进行第一步，设置锁时间，第二部获取特征值，第三步恢复数据
        step = 1;
        MyApplication.isPrepareFirmware = true;

        // 2: already connected
        if (BluetoothLeService.mConnectionState == 2) {
            LogUtil.d("----------------直连--------------------------", DBG);
            MyApplication.bleSession.setOperation(Operation.CHECK_LOCKTIME);
            MyApplication.mTTLockAPI.setLockTime(null, mDoorkey.getUid(), mDoorkey.getLockVersionJson(), mDoorkey.getUnLockKey(), System.currentTimeMillis(), mDoorkey.getLockFlagPos(),mDoorkey.getAesKeyStr(),mDoorkey.getTimezoneRawOffSet());
        } else {
            LogUtil.d("设置锁时间", DBG);
            MyApplication.bleSession.setOperation(Operation.CHECK_LOCKTIME);
            MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
            MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
            LogUtil.d("设置锁时间:" + MyApplication.bleSession.getOperation(), DBG);
        }
    }

    /**
     * Once isSuccess is set, every event is dropped. Successful events advance the chain: clock
     * set leads to reading the log, log read leads to uploading it, feature value read leads to
     * deleting the file, storing the value and reporting it, and a finished recovery type leads to
     * the next type. Other errors record whether the clock or the feature read failed, for
     * onClick's retry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent event) {
        EventOperator operator = event.getOperator();
        if(isSuccess) {
            LogUtil.d("isSuccess:"+isSuccess,DBG);
            return;
        }
        LogUtil.d("event---" + event.getOperator() + ":" + event.isSuccess(), DBG);
        if (operator == EventOperator.RECOVERY_DATA && !event.isFinish) return; // one item restored: the type's end moves on
        if (event.isSuccess()) {
            switch (operator) {
                case SET_LOCK_TIME:
                    // Reading the log is the second half of stage 1, so step stays 1.
                    MyApplication.mTTLockAPI.getOperateLog(null, mDoorkey.getLockVersionJson(), mDoorkey.getAesKeyStr(),mDoorkey.getTimezoneRawOffSet() );
                    break;
                case GET_SPECIAL_VALUE:
                    //step2,获取特征值
                    clearFile();
                    // The new feature value is put on the key and passed to mDoorkey.update before
                    // updateSuccess sends it to the server and chooses between recovery and
                    // finishing.
                    mDoorkey.setFeatureValue(event.getMsg());
                    mDoorkey.update(mDoorkey.getId());
                    updateSuccess();
                    break;
                case RECOVERY_DATA:
                    recoveryByOp(event.getFlag());
                    break;
                case GET_OPERATE_LOG:
                    // Clearing the flag makes a stage 1 retry re-upload operateLog instead of
                    // setting the clock again.
                    setLockTimeFailed=false;
                    MyApplication.isPrepareFirmware = false;
                    operateLog = event.getMsg();
                    uploadOperateLog(operateLog);
                    break;
            }
        } else {//Error
            // event.getFlag() names the type that hit full memory, so recoveryByOp clears that
            // type and moves on; the rest of that type is not restored.
            if (event.getError() == com.ttlock.bl.sdk.entity.Error.LOCK_NO_FREE_MEMORY) {//recover space full and continue to recover
                CommonUtils.showShortMessage(mContext, getString(R.string.words_space_full));
                recoveryByOp(event.getFlag());
            } else {
                switch (operator) {
                    case SET_LOCK_TIME:
                        setLockTimeFailed=true;
                        break;
                    case GET_SPECIAL_VALUE:
                        getFeatureFailed=true;
                        break;
                }
                // An event device that reports no lock service is treated as ready for flashing,
                // so DFU starts instead of failure being shown.
                ExtendedBluetoothDevice lockDevice = (ExtendedBluetoothDevice) event.getObject();
                extendedDevice=lockDevice;
                LogUtil.d("device.isNoLockService():"+(lockDevice!=null&&lockDevice.isNoLockService()),DBG);
                if(lockDevice!=null&&lockDevice.isNoLockService()) {
                    startDfu();
                }else{
                    onFailure();
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_fail));
                }
            }
        }
    }

    /**
     * operation is the type just finished: 1 passcodes, 2 IC cards, 3 fingerprints. That type's
     * JSON is cleared, then the next non-empty list is sent with type code 2 or 3, or success is
     * shown. For example, flag 1 with ICJson empty and FRJson set clears pwdJson and sends
     * fingerprints with type 3. Flag 3 always ends in updateSuccessUI.
     */
    private void recoveryByOp(int operation) {
        switch (operation) {
            case 1:
                pwdJson = null;
                if (!TextUtils.isEmpty(ICJson)) {
                    binding.operate.setText(R.string.words_recovery_ic);
                    MyApplication.mTTLockAPI.recoveryData(null, mDoorkey.getUid(), mDoorkey.getLockVersionJson(), mDoorkey.getAdminPs(), mDoorkey.getUnLockKey(), mDoorkey.getLockFlagPos(), 2, ICJson, mDoorkey.getAesKeyStr(),mDoorkey.getTimezoneRawOffSet());
                } else if (!TextUtils.isEmpty(FRJson)) {
                    binding.operate.setText(R.string.words_recovery_fr);
                    MyApplication.mTTLockAPI.recoveryData(null, mDoorkey.getUid(), mDoorkey.getLockVersionJson(), mDoorkey.getAdminPs(), mDoorkey.getUnLockKey(), mDoorkey.getLockFlagPos(), 3, FRJson, mDoorkey.getAesKeyStr(),mDoorkey.getTimezoneRawOffSet());
                } else {
                    updateSuccessUI();
                }
                break;
            case 2:
                ICJson = null;
                if (!TextUtils.isEmpty(FRJson)) {
                    binding.operate.setText(R.string.words_recovery_fr);
                    MyApplication.mTTLockAPI.recoveryData(null, mDoorkey.getUid(), mDoorkey.getLockVersionJson(), mDoorkey.getAdminPs(), mDoorkey.getUnLockKey(), mDoorkey.getLockFlagPos(), 3, FRJson, mDoorkey.getAesKeyStr(),mDoorkey.getTimezoneRawOffSet());
                } else {
                    updateSuccessUI();
                }
                break;
            case 3:
                FRJson = null;
                updateSuccessUI();
                break;

        }
    }



    /**
     * Being offline, getting a non-zero errorCode or a request error all mark failure while step
     * is still 1, so the retry button re-uploads records. errorCode 0 moves on to
     * enableLockDfuMode.
     */
    private void uploadOperateLog(final String records) {

        if (!NetworkUtil.isNetConnected()) {
            onFailure();
            return;
        }
        binding.operate.setText(R.string.words_upload_operating_log);
        ScienerApi.sendLockRecords(MyApplication.appCache.getUserId(),mDoorkey.getLockId(), records).execute(new JsonCallback(RequestInfo.class) {
            @Override
            public void onResponse(boolean isFromCache, Object call, Request request, @Nullable Response response) throws IOException, JSONException {
                String body = response.body().string().trim();
                int errorcode = new JSONObject(body).getInt("errorCode");
                LogUtil.d("records:" + records, DBG);
                if (errorcode == 0) {
                    enableLockDfuMode();
                } else {
                    onFailure();
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                onFailure();
            }
        });

    }

    /**
     * 通过蓝牙恢复数据，已连接时直接发送，否则先连接锁
     *
     * @param type 1 密码，2 IC卡，3 指纹
     */
    private void recoveryDataByBle(int type, String json) {
        if (BluetoothLeService.mConnectionState == 2) {
            MyApplication.mTTLockAPI.recoveryData(null, mDoorkey.getUid(), mDoorkey.getLockVersionJson(), mDoorkey.getAdminPs(), mDoorkey.getUnLockKey(), mDoorkey.getLockFlagPos(), type, json,mDoorkey.getAesKeyStr(),mDoorkey.getTimezoneRawOffSet());
        } else {
            // With no link, the type and JSON are stored in bleSession under RECOVERY_DATA before
            // connecting, rather than passed to recoveryData.
            MyApplication.bleSession.setOperation(Operation.RECOVERY_DATA);
            MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
            MyApplication.bleSession.setNo(type);
            MyApplication.bleSession.setData(json);
            MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
        }
    }

    /**
     * 恢复数据，顺序是密码、IC卡、指纹
     */
    private void recoveryData() {
        // Marks stage 3 so that list downloads resume recovery. For each type, a downloaded
        // non-empty list is sent, a list not yet downloaded triggers prepareData and waits, and a
        // downloaded empty list falls through. For example, if pwdJson is downloaded but empty and
        // the IC list is not yet downloaded, prepareData is called; the IC callback reruns this
        // method, which skips passcodes and sends IC cards. With all lists downloaded and empty,
        // success is shown.
        step = 3;
        boolean needRecoverData = true;
        if (downPwdSuccess && !TextUtils.isEmpty(pwdJson)) {
            binding.operate.setText(R.string.words_recovery_passcode);
            recoveryDataByBle(1, pwdJson);
        } else if (!downPwdSuccess) {
            prepareData();
            needRecoverData = false;
        } else if (downICSuccess && !TextUtils.isEmpty(ICJson)) {
            binding.operate.setText(R.string.words_recovery_ic);
            recoveryDataByBle(2, ICJson);
        } else if (!downICSuccess) {
            prepareData();
            needRecoverData = false;
        } else if (downFRSuccess && !TextUtils.isEmpty(FRJson)) {
            binding.operate.setText(R.string.words_recovery_fr);
            recoveryDataByBle(3, FRJson);
        } else if (!downFRSuccess) {
            prepareData();
            needRecoverData = false;
        } else {
            needRecoverData = false;
            updateSuccessUI();
        }

        // The status text switches to recovering only when a list was actually sent.
        if (needRecoverData) {
            binding.status.setVisibility(View.VISIBLE);
            binding.updating.setVisibility(View.GONE);
            binding.status.setText(R.string.words_recoverying);
        }
    }

    /**
     * Latches once the upgrade has finished. After that, onFailure and onEventMainThread do
     * nothing and back leaves without the confirmation dialog.
     */
    private boolean isSuccess =false;
    /**
     * End of the chain, reached from updateSuccess for feature-38 locks or when recovery has
     * nothing left to send.
     */
    private void updateSuccessUI() {
        isSuccess=true;
        binding.setIsFailure(false);
        binding.status.setVisibility(View.VISIBLE);
        binding.updating.setVisibility(View.GONE);
        binding.status.setText(R.string.firmwar_update_success);
        binding.operate.setVisibility(View.GONE);
        cancleRotate();
    }

    private void cancleRotate() {
        binding.arcView.cancelAnimate();
        binding.arcView.setVisibility(View.GONE);
    }

    /**
     * Ignored after success. Shows the failure state and stops the spinner; step is kept so
     * onClick knows what to redo.
     */
    private void onFailure() {
        LogUtil.d("isSuccess:"+isSuccess,DBG);
        if(isSuccess) return;
        binding.operate.setText(R.string.words_update_failed);
        binding.setIsFailure(true);
        cancleRotate();
    }

    /**
     * Click handler that retries after a failure. In DFU mode it resets progress and flashes
     * again. Otherwise step picks the redo. Stage 1 sets the clock or re-uploads the log,
     * depending on setLockTimeFailed. Stage 2 rereads the feature value if that failed, resends
     * the report if updateFeatureStatus is FAILED, and otherwise re-enters DFU mode, which covers
     * NONE after a failed flash. Stage 3 reruns recoveryData.
     */
    public void onClick(View view) {
        rotate();
        binding.setIsFailure(false);
        if(lockIsDfuMode) {
            binding.progress.setText("0");
            startDfu();
            return;
        }
        switch (step) {
            case 0:
                break;
            case 1:
                if(setLockTimeFailed) {
                    binding.operate.setText(R.string.words_retry);
                    setLockTime();
                } else {
                    uploadOperateLog(operateLog);
                }
                break;
            case 2:
                if(getFeatureFailed) {
                    binding.operate.setText(R.string.words_retry);
                    getLockSpecialValue();
                } else {
                    if (updateFeatureStatus == 0) {
                        updateSuccess();
                    } else {//Dfu failed
                        binding.progress.setText("0");
                        enableLockDfuMode();
                    }
                }
                break;
            case 3:
                recoveryData();
                break;
        }
    }
    private boolean getFeatureFailed=false;
    /**
     * Clears the failure flag. Then, on a background thread, it waits 4000 ms before recording
     * GET_SPECIAL_VALUE in bleSession and connecting. The result arrives as a GET_SPECIAL_VALUE
     * MyEvent. The OTA path calls this 3000 ms after success, so there the reconnect starts 7 s
     * after flashing ends.
     */
    private void getLockSpecialValue() {
        getFeatureFailed=false;
        LogUtil.d("获取特征值:" + System.currentTimeMillis(), DBG);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(4000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                LogUtil.d("获取特征值发送指令:" + System.currentTimeMillis(), DBG);
                MyApplication.bleSession.setOperation(Operation.GET_SPECIAL_VALUE);
                MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
                MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
            }
        }).start();
    }

    private int updateFeatureStatus=NONE;
    /**
     * Reports the key's new feature value to the server. errorCode 0 sets SUCCESS and then either
     * finishes for feature-38 locks or starts recovery. A non-zero code, a request error or no
     * network sets FAILED, which onClick answers by calling this again.
     */
    private void updateSuccess() {
        if (NetworkUtil.isNetConnected()) {
            ScienerApi.lockUpdateSuccess(mDoorkey.getLockId(), mDoorkey.getFeatureValue()).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object call, Request request, @Nullable Response response1) throws IOException, JSONException {
                    String body = response1.body().string().trim();
                    com.quavatec.android.client.model.Error error = GsonUtil.toObject(body, com.quavatec.android.client.model.Error.class);
                    if (error.errorCode == 0) {
                        updateFeatureStatus=SUCCESS;
                        // This check uses the value just read after flashing, so it can differ
                        // from the one initData used when deciding on prepareData.
                        if (FeatureValueUtil.isSupportFeature(mDoorkey.getFeatureValue(), 38)) {
                            updateSuccessUI();
                        } else {
                            recoveryData();
                        }
                    } else {
                        CommonUtils.showLongMessage(error.alert);
                        updateFeatureStatus=FAILED;
                        onFailure();
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    updateFeatureStatus=FAILED;
                    onFailure();
                }
            });
        } else {
            updateFeatureStatus=FAILED;
            onFailure();
        }
    }

    /**
     * 请求升级，设置升级模式
     */
    private void enableLockDfuMode() {
        // Stage 2 entry; dfuModeState -2 means no listener result yet. Result 1 disconnects and 0
        // shows manual instructions. Result -1 starts flashing if the previous result was 1 or the
        // device has no lock service; for example, 1 then -1 starts DFU and resets
        // dfuFailureCount. A -1 as the first result fails and counts: odd counts show a message,
        // even counts show the instructions dialog. Each result is then stored in dfuModeState.
        binding.operate.setText(R.string.words_enter_dfu);
        step = 2;//update
        dfuModeState = -2;
        MyApplication.getInstance().setLockListener(new OnEnableDfuModeListener() {

            @Override
            public void onGetDfuModeEnable(int result,ExtendedBluetoothDevice device) {
                // The work is posted to the UI thread because it touches dialogs and views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pd.cancel();
                        MyApplication.bleSession.setOperation(Operation.NULL);
                        switch (result) {
                            case -1://开始升级
                                if(dfuModeState==1||(device!=null&&device.isNoLockService())){
                                    LogUtil.d("启动升级",DBG);
                                    LogUtil.d("clear dfuFailureCount:" + dfuFailureCount);
                                    dfuFailureCount=0;
                                    extendedDevice=device;
                                    startDfu();
                                }else{
                                    // Otherwise a -1 is acted on only as the first result; after a
                                    // 0 or an earlier -1 it is ignored.
                                    if(dfuModeState==-2){
                                        onFailure();
                                        dfuFailureCount++;
                                        LogUtil.d("dfuFailureCount:" + dfuFailureCount);
                                        if(dfuFailureCount%2==0) {
                                            showEnterDfuDailog();
                                        } else {
                                            CommonUtils.showLongMessage(R.string.words_operate_failed_lock_is_nearby);
                                        }
                                    }
                                }
                                break;
                            case 0:
                                showManualOperationDialog();
                                break;
                            case 1: //断开连接
                                LogUtil.d("DFU_MODE_ENABLE 等待断开连接", DBG);
                                MyApplication.mTTLockAPI.disconnect();
                                break;
                        }
                        dfuModeState = result;
                    }
                });
            }


        });
        LogUtil.d("进入升级模式", DBG);
        // With a link, the lock type JSON read from DBService for this key is sent with the admin
        // credentials. Otherwise ENABLE_DFU_MODE is stored in bleSession and the lock is
        // connected.
        if (BluetoothLeService.mConnectionState == 2) {
            String lockType = GsonUtil.toJson(DBService.getInstance(this).getLockTypeByVersionId(mDoorkey));
            MyApplication.mTTLockAPI.enterDFUMode(null, mDoorkey.getUid(), lockType, mDoorkey.getAdminPs(), mDoorkey.getUnLockKey(), mDoorkey.getLockFlagPos(),mDoorkey.getAesKeyStr());
        } else {
            MyApplication.bleSession.setOperation(Operation.ENABLE_DFU_MODE);
            MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
            MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
        }
    }

    /**
     * 进入升级模式失败后提示手动操作，点击确认时启动升级{@link #startDfu()}
     */
    private void showManualOperationDialog() {
        final MultiButtonDialog multiButtonDialog = new MultiButtonDialog(mContext);
        multiButtonDialog.show();
        multiButtonDialog.setTitle(R.string.error_update_operation_notify_title);
        // The text is filled with the admin keyboard passcode decoded by DigitUtil.decodeLockData.
        multiButtonDialog.setContentText(String.format(getString(R.string.operation_2_update_mode), DigitUtil.decodeLockData(mDoorkey.getAdminKeyboardPs())));
        multiButtonDialog.setRightBtnText(R.string.update_now);
        multiButtonDialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String content) {
                multiButtonDialog.dismiss();
                startDfu();
            }
        });

    }

    /**
     * Only informs the user; it has no action attached and restarts nothing.
     */
    private void showEnterDfuDailog() {
        SingleButtonAlertDialog dialog = new SingleButtonAlertDialog(mContext);
        dialog.show();
        dialog.setContentText(R.string.enter_dfu_mode_info);
    }
    /**
     * Flashing entry, reached from initData, onClick in DFU mode, error events, the manual dialog
     * and the DFU-mode listener. It sets step to 2, switches the UI to the progress view, and
     * picks the Device OTA for feature-38 locks and the Nordic service otherwise.
     */
    private void startDfu() {
        step=2;
        LogUtil.d("startDfu:", DBG);
        binding.setIsFailure(false);
        binding.updating.setVisibility(View.VISIBLE);
        binding.status.setVisibility(View.GONE);
        binding.operate.setText(R.string.words_wait_to_update);
        if (FeatureValueUtil.isSupportFeature(mDoorkey.getFeatureValue(), 38)) {
            telinkDfu();
        } else {
            nordicDfu();
        }
    }

    private Device mDevice;

    /**
     * mDevice is built once from extendedDevice and reused by later retries. With no scanned
     * device for the lock there is nothing to connect to, so the attempt fails. Connecting leads
     * to deviceCallback, whose onServicesDiscovered starts the OTA.
     */
    private void telinkDfu() {

        if (mDevice == null) {
            if (extendedDevice == null) {
                onFailure();
                return;
            }
            mDevice = new Device(extendedDevice.getDevice(), extendedDevice.scanRecord, extendedDevice.getRssi());
            mDevice.setDeviceStateCallback(deviceCallback);
        }
        mDevice.connect(this);
    }


    /**
     * Returns the file contents, or null when opening or reading throws IOException; the OTA
     * caller then shows an invalid-firmware message instead of flashing. The buffer is sized by
     * available() and filled with a single read call.
     */
    private byte[] readFirmware(String path) {

        byte[] bytes = null;
        try {
            InputStream is = new FileInputStream(path);
            bytes = new byte[is.available()];
            is.read(bytes);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bytes;
    }


    /**
     * Flashes the zip at mUpdateFilePath through DfuService, forcing DFU and allowing buttonless
     * entry on secure DFU. A watchdog of 60 * 1000 = 60000 ms is posted. Unless onEnablingDfuMode
     * or the first onProgressChanged removes it, runnable aborts the update.
     */
    private void nordicDfu() {
        final DfuServiceInitiator starter = new DfuServiceInitiator(mDoorkey.getLockMac())
                .setDisableNotification(true)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                .setDeviceName(mDoorkey.getLockName())
                .setForceDfu(true);
        starter.setZip(null, mUpdateFilePath);
        starter.start(this, DfuService.class);
        hasCanceledDfuTimeout=false;
        handler.postDelayed(runnable,60 * 1000);
    }

    /**
     * Set by a successful OTA so the disconnect that follows is not shown as a failure.
     */
    private boolean telinkDFUSuccess = false;


    /**
     * Watches ACTION_BLE_DEVICE broadcasts for this lock's MAC and keeps the latest scan result
     * and its DFU-mode state. It stays registered until onDestroy.
     */
    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if (ACTION.ACTION_BLE_DEVICE.equals(action)) {
                Bundle bundle = intent.getExtras();
                ExtendedBluetoothDevice device = bundle.getParcelable("ExtendedBluetoothDevice");
                if (mDoorkey != null && device != null && mDoorkey.getLockMac().equals(device.getAddress())) {
                    extendedDevice = device;
                    lockIsDfuMode = device.isDfuMode();
                }
            }
        }
    };

    /**
     * Set when the user confirms leaving the update, so a following back press closes without
     * asking; onDfuAborted clears it.
     */
    private boolean mUserAbortUpdate;

    @Override
    public void onBackPressed() {
        abortDialog();
        super.onBackPressed();
    }

    /**
     * After a confirmed abort or a finished upgrade, the screen closes at once. Otherwise a
     * confirmation dialog appears. Confirming stops flashing with abortUpdateProcess, sets
     * mUserAbortUpdate and finishes the activity.
     */
    private void abortDialog() {
        LogUtil.d("setp:"+step,DBG);
        if (mUserAbortUpdate || isSuccess) {
            super.onBackPressed();
            return;
        }

        final MultiButtonDialog multiButtonDialog = new MultiButtonDialog(this);
        multiButtonDialog.show();
        multiButtonDialog.setContentText(R.string.cancel_update_info);
        multiButtonDialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String content) {
                abortUpdateProcess();
                multiButtonDialog.dismiss();
                mUserAbortUpdate = true;
                finish();
            }
        });
    }

    /**
     * Runs once the feature value has been read after flashing; a file that is already gone is
     * left alone.
     */
    private void clearFile(){
        File file = new File(mUpdateFilePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * For feature-38 locks, stopping means dropping the OTA link to mDevice. Other locks get the
     * abort as a local broadcast to the Nordic DFU service.
     */
    private void abortUpdateProcess(){
        if (FeatureValueUtil.isSupportFeature(mDoorkey.getFeatureValue(), 38)) {
            if (mDevice != null) {
                mDevice.disconnect();
            }
        } else {
            binding.operate.setText(R.string.words_exit_dfu);
            LogUtil.d("退出升级模式", DBG);
            // ask the Nordic DFU service to abort (action 2)
            LocalBroadcastManager.getInstance(LockFirmwireUpdateActivity2.this)
                    .sendBroadcast(new Intent("no.nordicsemi.android.dfu.broadcast.BROADCAST_ACTION").putExtra("no.nordicsemi.android.dfu.extra.EXTRA_ACTION", 2));
        }
    }
    /**
     * Watchdog posted by nordicDfu; running it aborts an update that has not yet shown progress or
     * DFU-mode entry.
     */
    private Runnable runnable=new Runnable() {
        @Override
        public void run() {

            abortUpdateProcess();
        }
    };

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                abortDialog();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unregisterReceiver(scanReceiver);
        MyApplication.isPrepareFirmware = false;
        MyApplication.setBroast(false);
        MyApplication.mTTLockAPI.startBTDeviceScan();
        if (mDevice != null) mDevice.disconnect();
        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener);
        MyApplication.bleSession.setOperation(Operation.UNLOCK);
    }

    /**
     * Callbacks from the Nordic DFU service. Entering DFU mode, or the first progress report,
     * cancels the 60 s watchdog. Completion leads to getLockSpecialValue, and abort and error both
     * show failure.
     */
    private final DfuProgressListener mDfuProgressListener = new DfuProgressListenerAdapter() {

        @Override
        public void onDeviceConnecting(String deviceAddress) {
            LogUtil.d("deviceAddress:" + deviceAddress, DBG);
        }
        @Override
        public void onDfuProcessStarting(String deviceAddress) {
            LogUtil.d("deviceAddress:" + deviceAddress, DBG);
        }
        @Override
        public void onEnablingDfuMode(String deviceAddress) {
            LogUtil.d("deviceAddress:" + deviceAddress, DBG);
            hasCanceledDfuTimeout=true;
            handler.removeCallbacks(runnable);
        }
        @Override
        public void onFirmwareValidating(String deviceAddress) {
            LogUtil.d("deviceAddress:" + deviceAddress, DBG);
        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {
            LogUtil.d("deviceAddress:" + deviceAddress, DBG);
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            LogUtil.d("deviceAddress:" + deviceAddress, DBG);
            LogUtil.d("完成:" + System.currentTimeMillis(), DBG);
            getLockSpecialValue();

        }

        @Override
        public void onDfuAborted(String deviceAddress) {
            LogUtil.d("deviceAddress:" + deviceAddress, DBG);
            onFailure();
            // Reset so that the next back press asks for confirmation again.
            mUserAbortUpdate = false;
        }

        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            if(!hasCanceledDfuTimeout){
                hasCanceledDfuTimeout=true;
                handler.removeCallbacks(runnable);
            }
            if(percent==100){
                LogUtil.d("进度100:" + System.currentTimeMillis(), DBG);
            }
            binding.progress.setText(String.valueOf(percent));
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            LogUtil.d("deviceAddress:" + deviceAddress, DBG);
            handler.removeCallbacks(runnable);
            onFailure();
            dfuFailureCount++;
            LogUtil.d("dfuFailureCount:" + dfuFailureCount);
            if(dfuFailureCount%2==0) {
                showEnterDfuDailog();
            } else {
                CommonUtils.showLongMessage(R.string.firmware_update_error);
            }
        }
    };
    /**
     * Last OnEnableDfuModeListener result; -2 means none has arrived since enableLockDfuMode.
     */
    int dfuModeState=-2;

    /**
     * OTA events from mDevice. UI work is posted with runOnUiThread or a main-looper Handler, and
     * a disconnect before OTA success is shown as a failure.
     */
    private Device.DeviceStateCallback deviceCallback = new Device.DeviceStateCallback() {
        @Override
        public void onConnected(Device d) {
            TelinkLog.w(TAG + " # onConnected");
        }

        @Override
        public void onDisconnected(Device d) {
            TelinkLog.w(TAG + " # onDisconnected");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!telinkDFUSuccess) {
                        onFailure();
                    }
                }
            });

        }

        @Override
        public void onServicesDiscovered(Device d, List<BluetoothGattService> services) {
            TelinkLog.w(TAG + " # onServicesDiscovered");
            UUID telinkFirmwareServiceUUID = null;
            for (BluetoothGattService s : services) {
                for (BluetoothGattCharacteristic c : s.getCharacteristics()) {
                    if (c.getUuid().equals(Device.CHARACTERISTIC_UUID_WRITE)) {
                        telinkFirmwareServiceUUID = s.getUuid();
                        break;
                    }
                }
            }
            if (telinkFirmwareServiceUUID != null) {
                d.SERVICE_UUID = telinkFirmwareServiceUUID;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    byte[] bytes = readFirmware(mUpdateFilePath);
                    if (bytes == null) {
                        CommonUtils.showLongMessage(R.string.firmware_invalid);
                        return;
                    }
                    mDevice.startOta(bytes);
                }
            });
        }

        @Override
        public void onOtaStateChanged(final Device d, int state) {
            TelinkLog.w(TAG + " # onOtaStateChanged");
            switch (state) {
                case 1://ota success
                    telinkDFUSuccess = true;
                    TelinkLog.d("ota success : ");
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getLockSpecialValue();
                        }
                    }, 3 * 1000);
                    break;
                case 0://ota failure
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onFailure();
                        }
                    });
                    TelinkLog.d("ota failure : ");
                    break;
                case 2://ota progress
                    TelinkLog.d("ota progress : " + d.getOtaProgress());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.progress.setText(String.valueOf(d.getOtaProgress()));
                        }
                    });
                    break;
            }
        }
    };
}
