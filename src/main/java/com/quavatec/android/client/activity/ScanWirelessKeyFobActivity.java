/*
 * Scans for nearby wireless key fobs and pairs a chosen one with the lock of the virtual key the
 * screen was launched with. Launch extras carry that key, the fob name and a validity period,
 * which init copies into the view model before building the list and starting the Bluetooth scan.
 * Tapping a fob initialises it with the lock's MAC and keys, stores the fob and its battery level,
 * then asks the application's BLE session to run ADD_KEY_FOB against the lock. The lock's answer
 * arrives as a LockOperationEvent; on success the fob is registered with the server and the key
 * fob screen opens, and on any failure the collected data is cleared and the loading dialog
 * closed.
 */
package com.quavatec.android.client.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.brirozo.rvmvvmlib.CommomRvAdapter;
import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityScanWirelessKeyFobBinding;
import com.quavatec.android.client.databinding.ItemScanDeviceBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.vm.ScanWirelessKeyFobViewModel;
import com.ttlock.bl.sdk.device.WirelessKeyFob;
import com.ttlock.bl.sdk.entity.ValidityInfo;
import com.ttlock.bl.sdk.util.LogUtil;
import com.ttlock.bl.sdk.wirelesskeyfob.api.WirelessKeyFobClient;
import com.ttlock.bl.sdk.wirelesskeyfob.callback.InitKeyFobCallback;
import com.ttlock.bl.sdk.wirelesskeyfob.model.InitKeyFobResult;
import com.ttlock.bl.sdk.wirelesskeyfob.model.KeyFobError;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanWirelessKeyFobActivity extends NewBaseKeyActivity {

    /**
     * Inflated in init rather than onCreate, and shadowed inside onBind by each row's own item
     * binding.
     */
    public ActivityScanWirelessKeyFobBinding binding;
    private ScanWirelessKeyFobViewModel mViewModel;
    private ValidityInfo validityInfo;

    private CommomRvAdapter<WirelessKeyFob> adapter;

    /**
     * Read from the "NAME" extra and only handed on to the view model.
     */
    private String keyFobName;

    /**
     * @param context      上下文
     * @param keyFobName   钥匙扣名称
     * @param doorkey      钥匙
     * @param validityInfo 有效期
     */
    public static void launch(Activity context, String keyFobName, VirtualKey doorkey, ValidityInfo validityInfo) {
        Intent intent = new Intent(context, ScanWirelessKeyFobActivity.class);
        intent.putExtra(VirtualKey.class.getName(), doorkey);
        intent.putExtra("NAME", keyFobName);
        intent.putExtra(ValidityInfo.class.getName(), validityInfo);

        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockOperationEvent operationEvent) {
        if (operationEvent != null) {
            switch (operationEvent.getEvent()) {
                case ADD_KEY_FOB:
                    if (operationEvent.isSuccess()) {
                        opStatus = 1;
                        addKeyFob2Server();
                    } else {
                        clearData();
                        opStatus = 0;
                        dismissLoadingDialog();
                    }
                    break;
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getIntent());
    }

    private void init(Intent intent) {
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_wireless_key_fob);
        initActionBar(R.string.nearby_devices);
        // mDoorkey is inherited and also supplies the lock MAC and keys used when a fob is
        // initialised.
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        keyFobName = intent.getStringExtra("NAME");
        validityInfo = (ValidityInfo) intent.getSerializableExtra(ValidityInfo.class.getName());
        this.mViewModel = new ScanWirelessKeyFobViewModel(getApplication());
        if (mViewModel != null) {
            // Passes the launch extras to the view model before any scan result or server call can
            // use them.
            mViewModel.setmDoorkey(mDoorkey);
            mViewModel.setKeyFobName(keyFobName);
            mViewModel.setValidityInfo(validityInfo);
        }


        initView();
        // Prepares the key fob client's Bluetooth service before the BLE check and scan use it.
        WirelessKeyFobClient.getDefault().prepareBTService(this);
        if (WirelessKeyFobClient.getDefault().isBLEEnabled(this)) {
            doScanDevice();
        } else {
            // With Bluetooth off, the scan starts only once onActivityResult sees the user's
            // confirmation.
            WirelessKeyFobClient.getDefault().requestBleEnable(this);
        }
    }

    private void initView() {

        getToolBar().findViewById(R.id.progressBar).setVisibility(View.VISIBLE);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommomRvAdapter<WirelessKeyFob>(mViewModel.items, R.layout.item_scan_device) {
            @Override
            public void onBind(CommomViewHolder holder, final WirelessKeyFob item, int position) {
                ItemScanDeviceBinding binding = (ItemScanDeviceBinding) holder.getItemBinding();

                binding.setName(item.getName());
                binding.setIsAdable(item.isSettingMode());
                // Every row uses the key fob icon, unlike the per-type icons used for gateways.
                binding.image.setText(R.string.icon_item_key_fob);
                item.getRssi();
                int signal;
                // Same RSSI bands as the gateway list: -80 is weak, -55 medium, and -50 or
                // stronger strong.
                if (item.getRssi() < -70) {
                    signal = R.mipmap.signal_weak;
                } else if (item.getRssi() < -50) {
                    signal = R.mipmap.signal_medium;
                } else {
                    signal = R.mipmap.signal_strong;
                }
                Drawable drawable = ScanWirelessKeyFobActivity.this.mContext.getResources().getDrawable(signal);

                // Bounds must be set for setCompoundDrawables to draw the icon.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.tvSignal.setCompoundDrawables(drawable, null, null, null);
                binding.tvSignal.setText(String.valueOf(item.getRssi()));
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.d("连接:" + this);
                        // Calls the WirelessKeyFob overload of init, not the Intent one, to pair
                        // the tapped fob.
                        ScanWirelessKeyFobActivity.this.init(item);
                    }
                });


                holder.getItemBinding().executePendingBindings();
            }
        };

        binding.setViewModel(mViewModel);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Runs only after the lock has accepted the fob; with no network or no view model the pairing
     * is dropped locally and the dialog closed, and otherwise the dialog closes when the server
     * call answers.
     */
    private void addKeyFob2Server() {
        if (NetworkUtil.isNetConnected() && mViewModel != null) {
            mViewModel.addKeyFob2Server(success -> {
                dismissLoadingDialog();
                if (success) {
                    WirelessKeyFobActivity.launch((Activity) mContext, mDoorkey);
                } else {
                    clearData();
                }
            });
        } else {
            clearData();
            dismissLoadingDialog();
        }
    }

    @Override
    public void doBleFailure() {
        clearData();
    }

    public void clearData() {

        if (mViewModel != null)
            mViewModel.clearData();
    }

    /**
     * The loading dialog opened here is closed by onFail, by the lock event on failure, or by the
     * server step; a successful init moves on to the lock step with the dialog still shown.
     */
    private void init(WirelessKeyFob wirelessKeyFob) {

        showLoadingDialog();
        WirelessKeyFobClient.getDefault().initialize(wirelessKeyFob, mDoorkey.getLockMac(), mDoorkey.getUnLockKey(), mDoorkey.getAesKeyStr(), new InitKeyFobCallback() {
            @Override
            public void onInitSuccess(InitKeyFobResult initKeyFobResult) {
                // A null result or view model skips the lock step.
                if (initKeyFobResult != null && mViewModel != null) {
                    mViewModel.setKeyFob(wirelessKeyFob);
                    mViewModel.setElectricQuantity(initKeyFobResult.getBatteryLevel());
                    addKeyFob2Lock(wirelessKeyFob);
                }
            }

            @Override
            public void onFail(KeyFobError error) {
                dismissLoadingDialog();
                clearData();
                CommonUtils.showLongMessage(R.string.operate_failed_and_retry);
            }
        });


    }

    private void addKeyFob2Lock(WirelessKeyFob wirelessKeyFob) {
        // opStatus is set to 2 before the lock operation starts, and the ADD_KEY_FOB event later
        // moves it to 1 or 0.
        opStatus = 2;
        // The fob's address and validity go into the shared BLE session, where the ADD_KEY_FOB
        // operation started on the next line reads them.
        MyApplication.bleSession.setKeyFobMac(wirelessKeyFob.getAddress());
        MyApplication.bleSession.setValidityInfo(validityInfo);
        MyApplication.getInstance().doActionAndConnect(Operation.ADD_KEY_FOB, mDoorkey.getLockMac());

    }

    /**
     * Each scan start is routed through the location permission request.
     */
    private void doScanDevice() {
        getPermission();
    }

    /**
     * 获取权限
     */
    private void getPermission() {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new PermissionsResultAction() {

                    @Override
                    public void onGranted() {
                        // Every scan result is passed to the view model unfiltered, unlike the
                        // gateway list, which keeps only one type.
                        WirelessKeyFobClient.getDefault().startScan(wirelessKeyFob -> mViewModel.updateData(wirelessKeyFob));
                    }

                    @Override
                    public void onDenied(String permission) {
                        CommonUtils.showLongMessage(R.string.words_position_remind);
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK restarts the scan; any other result leaves the list
        // empty.
        if (requestCode == 1 && resultCode == RESULT_OK) { // 用户确定打开蓝牙
            doScanDevice();
        }
    }

}
