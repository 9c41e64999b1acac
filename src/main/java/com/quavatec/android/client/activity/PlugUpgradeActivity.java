/*
 * Runs a plug firmware upgrade over Bluetooth. On launch it reads the plug and update info from
 * the intent, registers a DFU progress listener and scans for the plug's MAC address. If the
 * device found is already in DFU mode, the Nordic DFU transfer starts at once; otherwise the
 * activity connects and asks the gateway API to enter DFU, and a successful ENTER_DFU
 * GatewayOperationEvent starts the transfer. When the transfer completes, the activity reports to
 * the server and deletes the local firmware file if the server accepts. Any failure sets isFailure
 * and puts the screen in a retry state, where retry first asks the server to put the plug into DFU
 * mode and then scans again.
 */
package com.quavatec.android.client.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityPlugUpgradeBinding;
import com.quavatec.android.client.enumtype.GatewayOp;
import com.quavatec.android.client.model.Error;
import com.quavatec.android.client.model.GatewayOperationEvent;
import com.quavatec.android.client.model.Plug;
import com.quavatec.android.client.model.PlugUpdateInfo;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.service.DfuService;
import com.quavatec.android.client.ttlock.GatewayApiHelper;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.util.LogUtil;
import com.ttlock.gateway.sdk.callback.G2GatewayConnectCallback;
import com.ttlock.gateway.sdk.callback.ScanCallback;

import java.io.File;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlugUpgradeActivity extends BaseActivity {
    private Plug plug;
    /**
     * Set only after the server confirms the upgrade; abortDialog checks it so that back
     * navigation can leave without the cancel prompt.
     */
    private boolean isSuccess = false;
    /**
     * Shared gateway helper singleton; its mGatewayApi scans, connects, enters DFU and stops
     * scanning for this screen.
     */
    private GatewayApiHelper mHelper;
    /**
     * Its updateFilePath is the zip handed to the DFU initiator and deleted by clearFile after the
     * server confirms success.
     */
    private PlugUpdateInfo plugUpdateInfo;
    private ActivityPlugUpgradeBinding binding;
    /**
     * Failure flag shared by all callbacks and read by updateUI and onClick: true makes submit
     * retry, false makes it open the gateway detail screen.
     */
    private boolean isFailure;
    // DFU
    private boolean mUserAbortUpdate;

    /**
     * Registers with EventBus before init starts the scan, so gateway operation events raised
     * during the upgrade can reach onEventMainThread; onDestroy unregisters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_plug_upgrade);
        EventBus.getDefault().register(this);
        init(getIntent());
    }

    /**
     * The plug goes under the literal key "PLUG" and the update info under the PlugUpdateInfo
     * class name; init reads the same keys, so both places must change together.
     */
    public static void launch(Activity activity, Plug plug, PlugUpdateInfo plugUpdateInfo) {
        LogUtil.d("plug:" + plug);
        Intent intent = new Intent(activity, PlugUpgradeActivity.class);
        intent.putExtra("PLUG", plug);
        intent.putExtra(PlugUpdateInfo.class.getName(), plugUpdateInfo);
        activity.startActivity(intent);
    }

    /**
     * Running init again on a reused instance reloads the extras, registers the progress listener
     * again and restarts the scan.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        init(intent);
    }

    /**
     * Only ENTER_DFU events are handled, on the main thread: success starts the DFU transfer, and
     * any other error switches to the retry state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GatewayOperationEvent gatewayOperationEvent) {
        if (gatewayOperationEvent.getEvent() == GatewayOp.ENTER_DFU) {
            if (gatewayOperationEvent.getError() == com.ttlock.gateway.sdk.model.Error.SUCCESS) {
                LogUtil.d("ble enter dfu");
                startDfu();
            } else {
                isFailure = true;
                updateUI();
            }
        }
    }

    /**
     * 通过服务器进入升级模式
     */
    private void enterDFUByServer() {
        // With no network or no plug, the retry fails at once, just as it would on a server error,
        // so the retry button shows again.
        if (!NetworkUtil.isNetConnected() || plug == null) {
            isFailure = true;
            updateUI();
            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            return;
        }
        // Asks the server to put the plug, identified by plugId, into DFU mode; errorCode 0 in the
        // body means accepted, and the device is then scanned for again by MAC.
        Call<Error> call = RetrofitAPIManager.provideClientApi().plugEnterDFU(plug.getPlugId());
        pd.show();
        call.enqueue(new Callback<Error>() {
            @Override
            public void onResponse(Call<Error> call, Response<Error> response) {
                pd.cancel();
                LogUtil.d("response:" + response);
                // A body is read only on HTTP 200; other status codes and transport failures both
                // end with the generic network message.
                if (response.code() == 200) {
                    Error error = response.body();
                    if (error.errorCode == 0) {
                        // 去搜索网关
                        doScanDevice();
                    } else {
                        isFailure = true;
                        updateUI();
                        CommonUtils.showLongMessage(error.alert);
                    }
                } else {
                    isFailure = true;
                    updateUI();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            }

            @Override
            public void onFailure(Call<Error> call, Throwable t) {
                // pd is cancelled on every path, so the progress dialog never stays open after the
                // call returns.
                pd.cancel();
                isFailure = true;
                updateUI();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    /**
     * Matches each scan result by exact string equality of its address with the plug MAC and
     * ignores all others. The first match stops the scan; a device advertising DFU mode goes
     * straight to startDfu, and any other goes to connect. onScanFailed is empty, so a failed scan
     * changes no state.
     */
    private ScanCallback callback = new ScanCallback() {
        @Override
        public void onScanResult(ExtendedBluetoothDevice device) {
            if (device.getAddress().equals(plug.getPlugMac())) {
                mHelper.mGatewayApi.stopScanGateway();
                if (device.isDfuMode()) {
                    LogUtil.d("已经处于升级模式");
                    startDfu();
                } else {
                    LogUtil.d("连接");
                    connect();
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {

        }
    };
    /**
     * Set when the connect callback fires; this lets onDisconnectGateway tell a failed connection
     * attempt from a disconnect that follows a successful connect.
     */
    private boolean isConnect;

    /**
     * Extras must be loaded first because the scan callback and DFU use plug; initGatewayApi must
     * run before scanDevice because scanDevice calls mHelper.mGatewayApi.
     */
    private void init(Intent intent) {
        plug = intent.getParcelableExtra("PLUG");
        plugUpdateInfo = (PlugUpdateInfo) intent.getSerializableExtra(PlugUpdateInfo.class.getName());
        initActionBar(R.string.gateway_upgrade);
        // dfu
        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener);

        mHelper = GatewayApiHelper.getInstance();
        mHelper.initGatewayApi(this);
        scanDevice();
    }

    /**
     * If Bluetooth is off, it only asks the user to enable it; scanning resumes from
     * onActivityResult.
     */
    private void scanDevice() {
        if (mHelper.mGatewayApi.isBLEEnabled(this)) {
            // 开始搜索
            doScanDevice();
        } else {
            mHelper.mGatewayApi.requestBleEnable(PlugUpgradeActivity.this);
        }
    }

    /**
     * Once connected, it sends enterDfu for the same MAC; the only handler here for an ENTER_DFU
     * result is onEventMainThread. An exception from connectGateway is only printed, so the UI
     * stays as it was.
     */
    private void connect() {
        try {
            LogUtil.d("mac:" + plug.getPlugMac());
            mHelper.connectGateway(plug.getPlugMac(), new G2GatewayConnectCallback() {
                @Override
                public void onConnectGateway(ExtendedBluetoothDevice device) {
                    LogUtil.d("连接上");
                    isConnect = true;
                    mHelper.mGatewayApi.enterDfu(plug.getPlugMac());
                }

                @Override
                public void onDisconnectGateway(ExtendedBluetoothDevice device) {
                    LogUtil.d("断开");
                    // A disconnect with no earlier connect means the attempt failed. A disconnect
                    // after connecting is not treated as a failure and only resets the flag.
                    if (!isConnect) {
                        // 说明未连接上
                        isFailure = true;
                        updateUI();
                    }
                    isConnect = false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the UI thread because network, gateway and DFU callbacks all call it. On failure it
     * shows progress 0 and a retry label. On success it hides the operate, offline upgrade and
     * updating views, shows status and sets submit to confirm. Both paths stop the spinner and
     * show the button row.
     */
    private void updateUI() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.setIsFailure(isFailure);
                cancleRotate();
                if (isFailure) {
                    binding.progress.setText("0");
                    binding.submit.setText(R.string.words_retry);
                } else {
                    binding.operate.setVisibility(View.GONE);
                    //恢复按钮
                    binding.submit.setText(R.string.dialog_sure);
                    binding.offlineUpgrade.setVisibility(View.GONE);
                    binding.status.setVisibility(View.VISIBLE);
                    binding.updating.setVisibility(View.GONE);
                }
                binding.llBtn.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows the arc view and starts its animation; cancleRotate undoes both, and every updateUI
     * calls it.
     */
    private void rotate() {
        binding.arcView.setVisibility(View.VISIBLE);
        binding.arcView.runAnimate();
    }

    private void cancleRotate() {
        binding.arcView.cancelAnimate();
        binding.arcView.setVisibility(View.GONE);
    }

    /**
     * offline_upgrade hides the buttons, clears the binding's failure flag and opens the guide
     * screen with the same plug and update info. submit retries through the server when isFailure
     * is set and otherwise opens gateway detail. Only the binding flag is cleared here; the
     * isFailure field keeps its value until the next result.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.offline_upgrade: // 手机升级
                binding.llBtn.setVisibility(View.GONE);
                binding.setIsFailure(false);
                cancleRotate();
                PlugUpgradeGuideActivity.launch(this, plug, plugUpdateInfo);
                break;
            case R.id.submit:
                if (isFailure) {
                    // 重试
                    binding.llBtn.setVisibility(View.GONE);
                    binding.setIsFailure(false);
                    // 去服务器注册事件
                    rotate();
                    enterDFUByServer();
                } else {
                    GatewayDetailActivity.launch(this, plug);
                }
                break;
        }
    }

    /**
     * Stops scanning first, then waits 2000 ms on a Handler tied to the calling thread's looper
     * before building the request. The initiator targets the plug MAC, forces DFU, turns off
     * notifications and allows buttonless secure DFU; progress arrives at mDfuProgressListener.
     */
    private void startDfu() {
        mHelper.mGatewayApi.stopScanGateway();
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtil.d("启动");
                // dfu升级
                final DfuServiceInitiator starter = new DfuServiceInitiator(plug.getPlugMac())
                        .setDisableNotification(true)
                        .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                        .setDeviceName(plug.getPlugName())
                        .setForceDfu(true);
                // The Uri argument is null, so the zip is taken from updateFilePath.
                starter.setZip(null, plugUpdateInfo.updateFilePath);
                starter.start(PlugUpgradeActivity.this, DfuService.class);
            }
        }, 2000);
    }

    /**
     * 版本升级成功
     */
    private void upgradeSuccess() {
        // Reports completion to the server. The screen shows success only after errorCode 0 comes
        // back; with no network or no plug, it shows the failure state and keeps the file.
        if (!NetworkUtil.isNetConnected() || plug == null) {
            isFailure = true;
            updateUI();
            return;
        }

        Call<Error> call = RetrofitAPIManager.provideClientApi().plugUpgradeSuccess(plug.getPlugId());
        pd.show();
        call.enqueue(new Callback<Error>() {
            @Override
            public void onResponse(Call<Error> call, Response<Error> response) {
                pd.cancel();
                if (response.code() == 200) {
                    Error error = response.body();
                    // On acceptance, it sets isSuccess and deletes the firmware before clearing
                    // isFailure; whatever the branch, updateUI then runs once.
                    if (error.errorCode == 0) {
                        isSuccess = true;
                        // 清理文件
                        clearFile();
                        isFailure = false;
                    } else {
                        isFailure = true;
                        CommonUtils.showLongMessage(error.alert);
                    }
                } else {
                    isFailure = true;
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
                updateUI();
            }

            @Override
            public void onFailure(Call<Error> call, Throwable t) {
                isFailure = true;
                updateUI();
                pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    /**
     * 清理文件
     */
    private void clearFile() {
        // A missing file is skipped, and the result of delete is not checked.
        File file = new File(plugUpdateInfo.updateFilePath);
        if (file.exists()) {
            file.delete();
        }
    }

    // DFU
    private final DfuProgressListener mDfuProgressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onDeviceConnecting(final String deviceAddress) {
            LogUtil.d("deviceAddress:" + deviceAddress, DBG);
        }

        @Override
        public void onDfuProcessStarting(final String deviceAddress) {
            LogUtil.d("deviceAddress:" + deviceAddress, DBG);
        }

        @Override
        public void onEnablingDfuMode(final String deviceAddress) {
            LogUtil.d("deviceAddress:" + deviceAddress, DBG);
        }

        @Override
        public void onFirmwareValidating(final String deviceAddress) {
            LogUtil.d("deviceAddress:" + deviceAddress, DBG);
        }

        @Override
        public void onDeviceDisconnecting(final String deviceAddress) {
            LogUtil.d("deviceAddress:" + deviceAddress, DBG);
        }

        // Completion does not touch the UI directly; the outcome waits for the server confirmation
        // in upgradeSuccess.
        @Override
        public void onDfuCompleted(final String deviceAddress) {
            upgradeSuccess();
        }

        @Override
        public void onDfuAborted(final String deviceAddress) {
            // An abort shows the retry state and resets mUserAbortUpdate, so a later back press
            // asks again.
            LogUtil.d("deviceAddress:" + deviceAddress, DBG);
            isFailure = true;
            updateUI();
            mUserAbortUpdate = false;
        }

        @Override
        public void onProgressChanged(final String deviceAddress, final int percent, final float speed, final float avgSpeed, final int currentPart, final int partsTotal) {
            // Shows the library's percent as given; updateUI resets it to 0 on failure.
            binding.progress.setText(String.valueOf(percent));
        }

        @Override
        public void onError(final String deviceAddress, final int error, final int errorType, final String message) {
            LogUtil.d("deviceAddress:" + deviceAddress, DBG);

            // Only the address is logged; the error code and message are dropped in favour of one
            // generic firmware error message.
            isFailure = true;
            updateUI();
            CommonUtils.showLongMessage(R.string.firmware_update_error);
        }
    };

    /**
     * 退出升级模式
     */
    private void abortUpdateProcess() {
        // Relabels the operate view and sends a local broadcast, using the DFU library's action
        // and extra names, to the running DFU service.
        binding.operate.setText(R.string.words_exit_dfu);
        LogUtil.d("退出升级模式", DBG);
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(new Intent("no.nordicsemi.android.dfu.broadcast.BROADCAST_ACTION")
                        .putExtra("no.nordicsemi.android.dfu.extra.EXTRA_ACTION", 2));
    }

    @Override
    public void onBackPressed() {
        abortDialog();
        super.onBackPressed();
    }

    /**
     * After success or a confirmed abort, it falls through to the normal back behaviour. Otherwise
     * it shows a confirm dialog whose positive button aborts DFU, sets mUserAbortUpdate and
     * finishes the activity.
     */
    private void abortDialog() {
        //如果用户已取消升级或者是升级成功了 让退出
        if (isSuccess || mUserAbortUpdate) {
            super.onBackPressed();
            return;
        }
        final MultiButtonDialog multiButtonDialog = new MultiButtonDialog(this);
        multiButtonDialog.show();
        multiButtonDialog.setContentText(R.string.is_cancel_update);
        multiButtonDialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String phone) {
                abortUpdateProcess();
                multiButtonDialog.dismiss();
                mUserAbortUpdate = true;
                finish();
            }
        });
    }

    /**
     * Consumes the back key's down event and routes it to abortDialog, so that key never reaches
     * the default handling.
     */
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

    /**
     * Every scan goes through the location permission request first.
     */
    private void doScanDevice() {
        getPermission();
    }

    private void getPermission() {
        // onGranted starts the spinner and the gateway scan with callback. onDenied only shows a
        // reminder, so no scan runs and the spinner stays off.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        rotate();
                        LogUtil.d("scan:" + plug.getPlugMac());
                        mHelper.mGatewayApi.startScanGateway(callback);
                    }

                    @Override
                    public void onDenied(String permission) {
                        //位置权限被禁止之后的提示，引导用户打开位置权限
                        CommonUtils.showLongMessage(R.string.words_position_remind);
                    }
                });
    }

    /**
     * Scanning resumes only for request code 1 with RESULT_OK; any other result leaves the screen
     * idle.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 现在蓝牙开启
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            doScanDevice();
        }
    }

    /**
     * Stops any scan and unregisters the DFU listener and the EventBus subscriber, matching the
     * registrations made in onCreate and init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHelper.mGatewayApi.stopScanGateway();
        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener);
        EventBus.getDefault().unregister(this);
    }
}
