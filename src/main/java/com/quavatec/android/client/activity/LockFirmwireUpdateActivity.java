/*
 * Checks whether a lock's firmware is out of date and, if so, fetches and decrypts the update
 * package before handing it to LockFirmwireUpdateActivity2. On start it asks the server for update
 * info using only the lock id and fills the screen from the reply. The update button then reads
 * the lock's real version over BLE, or takes a shortcut when scanning shows the lock in DFU mode.
 * When the lock's version differs from the server reply, it fetches a feature value and queries
 * the server again. The fields currentInfo, realLockVersionInfo, getFeatureNoDelay and
 * lockIsDfuMode carry state between the server callback, the BLE listener, the event handler and
 * the scan receiver.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.constant.ACTION;
import com.quavatec.android.client.databinding.ActivityLockFirmwireUpdateBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.LockUpdateInfo;
import com.quavatec.android.client.model.LockVersionInfo;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.myinterface.GetLockVersionListener;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.widgets.dialog.FirmwareUpdateDialog;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.service.BluetoothLeService;
import com.ttlock.bl.sdk.service.ThreadPool;
import com.ttlock.bl.sdk.util.AESUtil;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class LockFirmwireUpdateActivity extends BaseKeyActivity implements FirmwareUpdateDialog.OnDialogBackPressListener{
    ActivityLockFirmwireUpdateBinding binding;
    /**
     * Cache path of the decrypted package, written in downloadUpdatePackage and passed to the next
     * activity.
     */
    private static String mUpdateFilePath;
    private FirmwareUpdateDialog mUpdateDialog;
    /**
     * Set once the user confirms cancelling, so later back presses on the progress dialog do
     * nothing.
     */
    private boolean mUserAbortUpdate;
    /**
     * Latest server reply; its needUpdate value is read as 0 for up to date, 1 for a new version
     * found and 2 for an unknown lock version.
     */
    private LockUpdateInfo currentInfo;
    private boolean forceUpdate;
    private VirtualKey mDoorkey;
    int dfuModeState = -2;
    /**
     * Raised just before a feature search is started and cleared after its result is used, so
     * GET_SPECIAL_VALUE events not asked for here are ignored.
     */
    private boolean getFeatureNoDelay = false;
    /**
     * Set when control passes to the second update screen, so onDestroy leaves the application's
     * broadcast setting on for it.
     */
    private boolean cancelSetBrocast = false;
    /**
     * Updated by scanReceiver from scan results whose address matches this lock's MAC.
     */
    private boolean lockIsDfuMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setScanAll(true);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lock_firmwire_update);
        initData(getIntent());

        // Scanning, the broadcast setting and the receiver together keep lockIsDfuMode current
        // while the screen is open.
        MyApplication.mTTLockAPI.startBTDeviceScan(true, null);
        MyApplication.setBroast(true);
        registerReceiver(scanReceiver, getIntentFilter() );
        // Registration lets searchDeviceFeature results arrive in onEventMainThread.
        EventBus.getDefault().register(this);
    }
	
	/** 初始化*/
    private void initData(Intent intent) {
        initActionBar(getString(R.string.lock_update_title));
        mDoorkey = (VirtualKey) intent.getSerializableExtra("mDoorkey");
        // Without a key nothing is loaded and the screen stays empty.
        if (mDoorkey == null) return;
        // The first query runs with realLockVersionInfo still null and a null special value, so it
        // only fills the screen and never downloads.
        getUpdateInfo(false,null);
    }

    public static void launch(Activity activity, VirtualKey mDoorkey) {
        Intent intent = new Intent(activity, LockFirmwireUpdateActivity.class);
        intent.putExtra("mDoorkey", mDoorkey);
        activity.startActivity(intent);
    }
    LockVersionInfo realLockVersionInfo=null;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent event) {
        if (event.getOperator() == EventOperator.GET_SPECIAL_VALUE) {
            if (event.isSuccess()) {
                // A success only counts when this screen started the search, and the returned
                // message becomes the special value for the follow-up query.
                if (getFeatureNoDelay) {
                    getUpdateInfo(true, event.getMsg());
                    getFeatureNoDelay = false;
                }
            } else {
               pd.cancel();
               ExtendedBluetoothDevice device= (ExtendedBluetoothDevice)event.getObject();
                // A device found without the lock service is taken to be in DFU mode, so the
                // update goes ahead without a version read.
                if(device!=null&&device.isNoLockService()) {
                    alreadyIsDfuMode();
                }else {
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_fail));
                }
            }
        }
    }

    /** 系统返回键，点击时调用该方法*/
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MyApplication.mTTLockAPI.startBTDeviceScan();
    }

    /**
     * The search runs on a new thread, and its result comes back later as a MyEvent rather than as
     * a return value.
     */
    private void getLockSpecialValue() {
        new Thread(new Runnable() {
            public void run() {
                // The flag is checked again on the worker thread, so nothing is searched if it was
                // cleared before the thread ran.
                if (getFeatureNoDelay) {
                    MyApplication.mTTLockAPI.searchDeviceFeature(null, mDoorkey.getUid(), mDoorkey.getLockVersionJson(),
                            mDoorkey.getAdminPs(), mDoorkey.getUnLockKey(), mDoorkey.getLockFlagPos(), mDoorkey.getAesKeyStr());
                }

            }
        }).start();
    }

    private void alreadyIsDfuMode() {
        // If the server already reported an update, the package is downloaded straight away
        // without talking to the lock.
        if (currentInfo.getNeedUpdate() == 1) {
            downloadUpdatePackage(currentInfo.getUrl());
        }else {
            switch (currentInfo.getNeedUpdate()){
                case 0:
                    // When the server said up to date, the query is repeated with the server's
                    // model and hardware but firmware "0"; if that reply says 1, getUpdateInfo
                    // sees old 0 and new 1 and asks the user first.
                    if(realLockVersionInfo==null) {
                        realLockVersionInfo = new LockVersionInfo(currentInfo.getModelNum(),currentInfo.getHardwareRevision(),"0");
                    }
                    realLockVersionInfo.setModelNum(currentInfo.getModelNum());
                    realLockVersionInfo.setHardwareRevision(currentInfo.getHardwareRevision());
                    realLockVersionInfo.setFirmwareRevision("0");
                    getUpdateInfo(true,null);
                    break;
                case 1:
                    break;
                case 2:
                    CommonUtils.showLongMessage(R.string.unknown_lock_version);
                    break;

            }
        }
    }
    /** 跳转到下载固件页面*/
    public void Click2Update(View v) {
        // If Bluetooth is off, the user is only asked to enable it and the click does nothing
        // more.
        if (MyApplication.mTTLockAPI.isBLEEnabled(this)) {
            // A lock the scan saw in DFU mode skips the confirm dialog and the version read.
            if(currentInfo!=null&&lockIsDfuMode){
                    alreadyIsDfuMode();
                return;
            }
            // When an update is pending, the user first confirms the door is unlocked through
            // upgradeDialog, which then reads the version; otherwise the version is read at once.
            if (currentInfo.getNeedUpdate() == 1) {
                upgradeDialog();
            } else {
                getLockVersion();
            }
        } else {
            MyApplication.mTTLockAPI.requestBleEnable(this);
        }
    }
    private void getLockVersion() {
        pd.show();
        // The listener is registered before connect, so the version result reaches this screen.
        MyApplication.getInstance().setLockListener(new GetLockVersionListener() {
            @Override
            public void onGetInfo(final LockVersionInfo info,ExtendedBluetoothDevice device) {
                LogUtil.d("info:" + info,DBG);
                // A null info means the read failed; the device's lack of a lock service tells DFU
                // mode apart from a lock that is simply out of reach.
                if (info == null) {
                    pd.cancel();
                    //这里需要判断是约有升级包，只是缺少升级包，还是获取失败
                    if(device!=null&&device.isNoLockService()) {
                        alreadyIsDfuMode();
                    }else {
                        CommonUtils.showLongMessage(R.string.words_operate_failed_lock_is_nearby);
                    }
                } else {
                    realLockVersionInfo = info;
                    // With no model known from the server, the lock's feature value is needed
                    // before the server can be asked properly.
                    if (currentInfo==null ||TextUtils.isEmpty(currentInfo.getModelNum())) {
                            getFeatureNoDelay = true;
                            getLockSpecialValue();  //获取特征值
                    } else {
                        // Only when model, firmware and hardware all match is the stored reply
                        // valid for this lock; needUpdate 0 ends with a message, and 1, 2 or any
                        // other value downloads.
                        if(info.modelNum.equals(currentInfo.getModelNum())&&info.firmwareRevision.equals(currentInfo.getFirmwareRevision())&&info.hardwareRevision.equals(currentInfo.getHardwareRevision())) {
                            switch (currentInfo.getNeedUpdate()){
                                case 0://不需要更新
                                    pd.cancel();
                                    CommonUtils.showLongMessage(R.string.is_the_lastest_version);
                                    break;
                                case 1: //需要更新
                                default:
                                    downloadUpdatePackage(currentInfo.getUrl());
                                    break;
                            }

                        }else{
                                // A mismatch means the stored reply does not describe this lock,
                                // so the server is queried again with the real version plus a
                                // feature value.
                                getFeatureNoDelay = true;
                                getLockSpecialValue();  //获取特征值
                            }
                        }
                    }

            }
        });
        // Session operation and MAC are set before connecting, so the connection result is handled
        // as a version read for this lock.
        MyApplication.bleSession.setOperation(Operation.GET_LOCK_VERSION_INFO);
        MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
        MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
    }

    /** 下载升级镜像*/
    private void downloadUpdatePackage(final String urlStr) {
        pd.show();
        // Download, decryption and file writing run on the shared thread pool, away from the main
        // thread.
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    // Any open BLE link is dropped before downloading starts.
                    if (BluetoothLeService.mConnectionState == BluetoothGatt.STATE_CONNECTED) {
                        MyApplication.mTTLockAPI.disconnect();
                    }
                    URL url = new URL(urlStr);
                    URLConnection urlConnection = (URLConnection) url.openConnection();
                    inputStream = urlConnection.getInputStream();
                    outputStream = new ByteArrayOutputStream();

                    byte[] buffer = new byte[1024];
                    int bufferLength;//记录每次读写到的字节数
                    // The whole encrypted package is buffered in memory in 1024-byte reads before
                    // it is decrypted.
                    while ((bufferLength = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bufferLength);
                    }

                    /** Decrypt update file*/
                    byte[] decryptData = AESUtil.aesDecrypt(((ByteArrayOutputStream) outputStream).toByteArray(), currentInfo.getDecryptionKey().getBytes());
                    mUpdateFilePath = getCacheDir().getAbsolutePath() + File.separator + "realUpdate.zip";
                    
                    LogUtil.d("mUpdateFilePath:"+mUpdateFilePath,DBG);

                    // A failed decryption becomes an IOException, so it ends in the same
                    // download-error message as a network failure.
                    if (decryptData == null) {
                        throw new IOException("decrypt update file failed");
                    }
                    // The same realUpdate.zip path is overwritten on each download; reassigning
                    // outputStream lets the finally block close the file stream.
                    outputStream = new FileOutputStream(mUpdateFilePath);
                    if (decryptData != null) {
                        outputStream.write(decryptData);
                    }

                    pd.cancel();

                    outputStream.close();
                    inputStream.close();

                    LogUtil.d("断开连接",DBG);

                    // The next screen starts only while this one is not finishing, but this
                    // activity finishes in both cases.
                    if (!isFinishing()) {
                        LockFirmwireUpdateActivity2.launch((Activity) mContext, mDoorkey,mUpdateFilePath,lockIsDfuMode);
                        // Set so that onDestroy does not switch off the broadcast setting the next
                        // screen still uses.
                        cancelSetBrocast = true;   
                    }                   
                    finish();
                } catch (IOException e) {
                    e.printStackTrace();
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.firmware_download_error);
                } finally {
                    // Streams are closed again here to cover the error path; a second close on an
                    // already closed stream has no effect.
                    try {
                        if (outputStream != null)
                            outputStream.close();
                        if (inputStream != null)
                            inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /** 获取新的升级包信息*/
    private void getUpdateInfo(final boolean downloadZip, String specialValue) {
        LogUtil.d("downloadZip:" + downloadZip,DBG);
        LogUtil.d("realLockVersionInfo:" + realLockVersionInfo,DBG);
        if (!downloadZip) pd.show();
        ScienerApi.lockUpdate(mDoorkey.getLockId(), realLockVersionInfo, specialValue).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean success, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                if (!downloadZip) pd.cancel();

                String json = response.body().string();
                if (!TextUtils.isEmpty(json)) {
                    // Any reply containing "errorCode" is shown as an error, and currentInfo is
                    // left unchanged.
                    if (json.contains("errorCode")) {
                        ErrorUtil.showErrorMsg(json);
                    } else {
                        // The old value is taken before currentInfo is replaced, so the two
                        // replies can be compared; it is only used when downloadZip is true.
                        int oldNeedUpdate = downloadZip ? currentInfo.getNeedUpdate() : 1;
                        currentInfo = GsonUtil.toObject(json, LockUpdateInfo.class);
                        if (currentInfo != null) {
                            int newNeedUpdate = currentInfo.getNeedUpdate();
                            String title = "";
                            // Values other than 0, 1 and 2 leave the title empty.
                            switch (currentInfo.getNeedUpdate()) {
                                case 0:
                                    title = getString(R.string.is_the_lastest_version);
                                    break;
                                case 1:
                                    title = getString(R.string.new_version_found);
                                    break;
                                case 2:
                                    title = getString(R.string.unknown_lock_version);
                                    break;
                            }

                            currentInfo.setTitle(title);
                            binding.setUpdateInfo(currentInfo);

                            // The version line is hidden when no firmware revision is known;
                            // otherwise it shows the target version when an update exists and the
                            // current one when not.
                            if (TextUtils.isEmpty(currentInfo.getFirmwareRevision())) {
                                binding.tvVersionCode.setVisibility(View.GONE);
                            } else {
                                binding.tvVersionCode.setVisibility(View.VISIBLE);

                                String lockVersion = currentInfo.getFirmwareRevision();
                                if (currentInfo.getNeedUpdate() == 1) {
                                    lockVersion = currentInfo.getVersion();
                                }
                                lockVersion = String.format(Locale.ENGLISH, getString(R.string.version_code), lockVersion);
                                binding.tvVersionCode.setText(lockVersion);
                            }
                            binding.btnUpdate.setVisibility(View.VISIBLE);
                            // The same button either starts the update or rechecks the version,
                            // depending on the latest needUpdate.
                            binding.btnUpdate.setText( (currentInfo.getNeedUpdate() == 1) ? R.string.update_now:R.string.check_version);
                            
                            if (downloadZip) {
                                // A prompt appears only when the reply turns into update-needed,
                                // for example old 0 and new 1; old 1 and new 1 downloads with no
                                // second prompt.
                                if (oldNeedUpdate != 1 && newNeedUpdate == 1) {
                                    //弹窗询问是否更新
                                    final MultiButtonDialog multiButtonDialog = new MultiButtonDialog(LockFirmwireUpdateActivity.this);
                                    multiButtonDialog.show();
                                    multiButtonDialog.setContentText(String.format(Locale.ENGLISH, getString(R.string.has_new_version_notify), currentInfo.getVersion()));
                                    multiButtonDialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
                                        @Override
                                        public void onPositiveClick(String selectedString) {
                                            multiButtonDialog.dismiss();
                                            pd.show();
                                            downloadUpdatePackage(currentInfo.getUrl());
                                        }
                                    });

                                    multiButtonDialog.setLeftClickListener(new MultiButtonDialog.LeftButtonClickListener() {
                                        @Override
                                        public void onLeftClick() {
                                            // Declining only hides the progress dialog and leaves
                                            // the new info on screen.
                                            pd.cancel();
                                        }
                                    });
                                } else {
                                    if (newNeedUpdate == 1) {
                                        downloadUpdatePackage(currentInfo.getUrl());
                                    } else {
                                        pd.cancel();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /** 中断升级*/
    @Override
    public void onDialogBackPressed() {
        // After a confirmed cancel, further back presses are ignored until the update process
        // ends.
        if (mUserAbortUpdate) {
            // update already aborted, no action shall be performed
            return;
        }

        // The cancel prompt only appears while the update dialog is non-null and showing.
        if (mUpdateDialog != null && mUpdateDialog.isShowing()) {
            final MultiButtonDialog multiButtonDialog = new MultiButtonDialog(LockFirmwireUpdateActivity.this);
            multiButtonDialog.show();
            multiButtonDialog.setContentText(R.string.is_cancel_update);
            multiButtonDialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
                @Override
                public void onPositiveClick(String selectedString) {
                    // update process shall be aborted
                    abortUpdateProcess();
                    multiButtonDialog.dismiss();

                    // set variable if update has been aborted
                    mUserAbortUpdate = true;

                    // The dialog switches to an indeterminate state with a cancel message while
                    // the process stops.
                    mUpdateDialog.setProgressIndeterminate(true);
                    mUpdateDialog.setContentText(R.string.cancel_update);
                }
            });
        }
    }

    /**
     * Asks the user to confirm the door is unlocked before the version read that leads to the
     * update.
     */
    private void upgradeDialog() {
        final MultiButtonDialog multiButtonDialog = new MultiButtonDialog(this);
        multiButtonDialog.show();
        multiButtonDialog.setContentText(R.string.door_unlockek_and_upgrade);
        multiButtonDialog.setRightBtnText(R.string.door_unlocked);
        multiButtonDialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String selectedString) {
                multiButtonDialog.dismiss();
                getLockVersion();
            }
        });
    }

    private void abortUpdateProcess() {
        final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        // A local broadcast is delivered only within this app's process, to the DFU service
        // receiver listening for this action string.
        final Intent pauseAction = new Intent("no.nordicsemi.android.dfu.broadcast.BROADCAST_ACTION");
        pauseAction.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_ACTION", 2);
        manager.sendBroadcast(pauseAction);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The broadcast setting is turned off only when no hand-off to the second update screen
        // happened.
        if(!cancelSetBrocast){
            MyApplication.setBroast(false);
        }
        // Unregistering matches the registration in onCreate, so the scan receiver does not
        // outlive the activity.
        unregisterReceiver(scanReceiver);
    }

    /** 广播 */
    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (ACTION.ACTION_BLE_DEVICE.equals(action)) { //扫描到一台设备           
                ExtendedBluetoothDevice device = intent.getExtras().getParcelable("ExtendedBluetoothDevice");
                // Results for other devices, or arriving before the key is loaded, are ignored;
                // each matching result overwrites lockIsDfuMode.
                if (mDoorkey!=null && null != device) {
                    if (mDoorkey.getLockMac().equals(device.getAddress())) {
                        lockIsDfuMode=device.isDfuMode();
                    }
                }
            } 
        }
    };

}
