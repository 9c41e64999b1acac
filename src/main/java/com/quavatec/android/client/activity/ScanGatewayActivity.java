/*
 * Lists nearby Bluetooth gateways of one requested type and lets the user connect to one to add
 * it. Startup reads the type from the launch intent, sets up the shared gateway API helper and the
 * list, then either scans right away or asks for Bluetooth first; a granted location permission is
 * required before the scan starts. Matching scan results go into the view model's item list, which
 * the adapter renders with name, type icon and signal strength. Tapping a row connects, then type
 * 2 opens configuration while types 3 and 4 run a gateway initialisation before the success
 * screen.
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
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityScanGatewayBinding;
import com.quavatec.android.client.databinding.ItemScanDeviceBinding;
import com.quavatec.android.client.enumtype.GatewayOp;
import com.quavatec.android.client.model.GatewayOperationEvent;
import com.quavatec.android.client.netapiUtil.GatewayUtil;
import com.quavatec.android.client.ttlock.GatewayApiHelper;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.vm.GatewayViewModel;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.util.LogUtil;
import com.ttlock.gateway.sdk.callback.G2GatewayConnectCallback;
import com.ttlock.gateway.sdk.callback.ScanCallback;
import com.ttlock.gateway.sdk.model.GatewayType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 扫描网关
 */
public class ScanGatewayActivity extends BaseKeyActivity {

    /**
     * Shared between onCreate and the adapter's rows; each row gets its own ItemScanDeviceBinding,
     * which shadows this field inside onBind.
     */
    private ActivityScanGatewayBinding binding;
    private CommomRvAdapter<ExtendedBluetoothDevice> adapter;
    /**
     * Set true only in onGatewayConnect and reset on every disconnect, so a disconnect that was
     * never preceded by a connect shows the setting-mode hint.
     */
    private boolean isConnected;
    private GatewayViewModel mViewModel;
    private GatewayApiHelper mHelper;
    /**
     * Gateway type requested by launch; scan results of any other type are dropped, and a missing
     * extra gives 0.
     */
    private int scanGatewayType;

    /**
     * Passes the type as an int extra keyed by the GatewayType class name, which init reads back
     * with the same key.
     */
    public static void launch(Activity mContext, int gatewayType) {
        Intent intent = new Intent(mContext, ScanGatewayActivity.class);
        intent.putExtra(GatewayType.class.getName(), gatewayType);

        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtil.d("create scangateway");
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_gateway);

        initActionBar(R.string.select_gateway);

        // Setup runs after setContentView because init builds the list on the inflated binding.
        init(getIntent());
    }

    /**
     * 网关事件处理回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GatewayOperationEvent operationEvent) {
        GatewayUtil.gatewayEvent(operationEvent);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.d("new intent");
    }

    private void init(Intent intent) {
        scanGatewayType = intent.getIntExtra(GatewayType.class.getName(), 0);

        // The helper is a shared instance, so its gateway API is bound to this activity before any
        // scan or connect call uses mGatewayApi.
        mHelper = GatewayApiHelper.getInstance();
        mHelper.initGatewayApi(this);

        initView();

        if (mHelper.mGatewayApi.isBLEEnabled(this)) {
            doScanDevice();
        } else {
            // If Bluetooth is off, scanning waits until onActivityResult reports that the user
            // enabled it.
            mHelper.mGatewayApi.requestBleEnable(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null check guards against resuming before init has built the view model.
        if (mViewModel != null)
            mViewModel.doWithTimeout();
    }

    private void initView() {

        getToolBar().findViewById(R.id.progressBar).setVisibility(View.VISIBLE);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created before the adapter, since the adapter wraps mViewModel.items and shows whatever
        // updateData adds to it.
        this.mViewModel = new GatewayViewModel(getApplication());

        adapter = new CommomRvAdapter<ExtendedBluetoothDevice>(mViewModel.items, R.layout.item_scan_device) {
            @Override
            public void onBind(CommomViewHolder holder, final ExtendedBluetoothDevice item, int position) {
                ItemScanDeviceBinding binding = (ItemScanDeviceBinding) holder.getItemBinding();

                binding.setName(item.getName());
                binding.setIsAdable(item.isSettingMode());

                // Types other than 2, 3 and 4 leave the icon text as the layout set it.
                switch (item.getGatewayType()) {
                    case 2:
                        binding.image.setText(R.string.icon_gateway_g2);
                        break;
                    case 3:
                        binding.image.setText(R.string.icon_gateway_g3);
                        break;
                    case 4:
                        binding.image.setText(R.string.icon_gateway_g4);
                        break;
                }

                item.getRssi();
                int signal;
                // Maps RSSI to three icons: -75 is below -70 and shows weak, -60 is below -50 and
                // shows medium, and -50 itself is not below -50 and shows strong.
                if (item.getRssi() < -70) {
                    signal = R.mipmap.signal_weak;
                } else if (item.getRssi() < -50) {
                    signal = R.mipmap.signal_medium;
                } else {
                    signal = R.mipmap.signal_strong;
                }
                Drawable drawable = ScanGatewayActivity.this.mContext.getResources().getDrawable(signal);

                // setCompoundDrawables draws nothing without bounds, so the drawable's minimum
                // size is set first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.tvSignal.setCompoundDrawables(drawable, null, null, null);
                binding.tvSignal.setText(String.valueOf(item.getRssi()));

                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The progress dialog stays up until the connect path or the disconnect
                        // callback cancels it.
                        ScanGatewayActivity.this.pd.show();
                        LogUtil.d("连接:" + this);
                        mHelper.connectGateway(item, new G2GatewayConnectCallback() {
                            @Override
                            public void onConnectGateway(ExtendedBluetoothDevice extendedBluetoothDevice) {
                                LogUtil.d(ScanGatewayActivity.this + " - 连接上:" + this);
                                onGatewayConnect(extendedBluetoothDevice);
                            }

                            @Override
                            public void onDisconnectGateway(ExtendedBluetoothDevice extendedBluetoothDevice) {
                                LogUtil.d("");

                                if (!isConnected) {
                                    CommonUtils.showLongMessage(R.string.plug_out_of_setting_mode);
                                }
                                isConnected = false;
                                pd.cancel();

                                // Only type 2 gateways broadcast a failed DISCONNECT event here;
                                // types 3 and 4 get no event on disconnect.
                                if (extendedBluetoothDevice.getGatewayType() == 2)
                                    EventBus.getDefault().post(new GatewayOperationEvent(GatewayOp.DISCONNECT, com.ttlock.gateway.sdk.model.Error.FAILED));
                            }
                        });
                    }
                });

                // Applies the bound values at once so a recycled row does not briefly show the
                // previous device.
                holder.getItemBinding().executePendingBindings();
            }
        };

        binding.setViewModel(mViewModel);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Type 2 closes the dialog and hands off at once; types 3 and 4 first register for
     * GatewayOperationEvent so GatewayUtil's events reach onEventMainThread during initGateway,
     * and the dialog closes only when initGateway reports back, opening the success screen only on
     * success.
     */
    private void onGatewayConnect(ExtendedBluetoothDevice device) {
        isConnected = true;
        LogUtil.d("type:" + device.getGatewayType());
        switch (device.getGatewayType()) {
            case 2:
                pd.cancel();
                ConfigureGatewayActivity.launch(this, device);
                break;
            case 3:
            case 4:
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }


                GatewayUtil.initGateway(device.getGatewayType(), device, success ->
                {
                    pd.cancel();
                    if (success) {
                        GatewayAddSuccessActivity.launch((Activity) mContext, GatewayUtil.getPlug());
                    }
                });

                break;
        }
    }

    /**
     * Scanning always goes through the permission request, so it never starts without a location
     * grant.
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
                        mHelper.mGatewayApi.startScanGateway(new ScanCallback() {
                            @Override
                            public void onScanResult(ExtendedBluetoothDevice extendedBluetoothDevice) {
                                // Filters on the requested type; results that match repeatedly are
                                // passed to updateData each time.
                                if (extendedBluetoothDevice.getGatewayType() == scanGatewayType)
                                    mViewModel.updateData(extendedBluetoothDevice);
                            }

                            @Override
                            public void onScanFailed(int i) {

                            }
                        });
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
        // Only request code 1 with RESULT_OK leads back to the scan; a refusal leaves the list
        // empty.
        if (requestCode == 1 && resultCode == RESULT_OK) { // 用户确定打开蓝牙
            doScanDevice();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the scan before teardown so the callback no longer feeds mViewModel; the null
        // checks cover a destroy that happens before init has run.
        if (mHelper != null && mHelper.mGatewayApi != null) {
            mHelper.mGatewayApi.stopScanGateway();
        }
        super.onDestroy();
    }

}
