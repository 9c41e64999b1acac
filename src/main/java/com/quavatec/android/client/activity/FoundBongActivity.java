/*
 * Scans for BLE wristbands and lets the user pick one to receive a key. onCreate registers with
 * EventBus and starts the wristband scan. mReceiver, registered in onResume and unregistered in
 * onPause, adds wristband devices from ACTION_BLE_DEVICE broadcasts to the list and closes the
 * progress dialog on ACTION_BLE_DISCONNECTED. Tapping a device fills MyApplication.bleSession and
 * connects, and the SET_BONG_KEY result comes back through onEventMainThread. onDestroy cancels
 * the scan and calls setBroast(false).
 */
package com.quavatec.android.client.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.FoundBongAdapter;
import com.quavatec.android.client.constant.ACTION;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.CommonUtils;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoundBongActivity extends BaseKeyActivity {

    private static final boolean DBG = true;
    @Bind(R.id.device_listview)
    ListView mListView;
    @Bind(R.id.select_wrist_view)
    TextView instruction;

    private VirtualKey key;
    /**
     * Read from the "PASSCODE" extra and handed to bleSession when a device is tapped.
     */
    private String wristBandKey;



    /**
     * The adapter is built on this same list, and onItemClick reads it by the clicked position.
     */
    private List<ExtendedBluetoothDevice> mBongDeviceList;
    private FoundBongAdapter bongAdapter;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent event) {
        EventOperator operator = event.getOperator();
        if (DBG) LogUtil.d(operator.toString(), DBG);
        if (event.isSuccess()) {
            switch (operator) {

                case SET_BONG_KEY:
                    finish();
                    CommonUtils.showLongMessage(this,getText(R.string.words_operator_success));
                    break;
            }
        }else{
            CommonUtils.showShortMessage(mContext,getString(R.string.words_operator_fail));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_bong);
        EventBus.getDefault().register(this);
        MyApplication.mTTLockAPI.scanWristbandDevice();
        if (DBG)  LogUtil.d("savedInstanceState = " + savedInstanceState, DBG);
        key = (VirtualKey) getIntent().getSerializableExtra("mDoorkey");
        wristBandKey = getIntent().getStringExtra("PASSCODE");
        initUI();
    }


    @OnItemClick(R.id.device_listview)
    public void onItemClick(int position) {
        // The progress dialog stays open until the receiver sees a disconnect broadcast or the
        // screen finishes.
        pd.show();
        ExtendedBluetoothDevice item = mBongDeviceList.get(position);

        // The session's mac, wrist key and operation are all set before connect is called with the
        // same address.
        MyApplication.bleSession.setLockmac(item.getAddress());
        MyApplication.bleSession.setWristKey(wristBandKey);
        MyApplication.bleSession.setOperation(Operation.SET_BONG_KEY);
        MyApplication.mTTLockAPI.connect(item.getAddress());
    }
    private void initUI() {
        instruction.setVisibility(View.VISIBLE);
        // The toolbar progress bar is made visible while the scan runs.
        getToolBar().findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        mBongDeviceList = new ArrayList<>();
        initActionBar(getString(R.string.words_find_bong), getResources().getColor(R.color.white));
        // The empty view is shown while no wristband has been added.
        mListView.setEmptyView(findViewById(R.id.empty));
        bongAdapter = new FoundBongAdapter(this, mBongDeviceList);
        mListView.setAdapter(bongAdapter);
    }


    /**
     * 蓝牙广播的接收
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if (ACTION.ACTION_BLE_DEVICE.equals(action)) {

                Bundle bundle = intent.getExtras();
                ExtendedBluetoothDevice mLeDevice = bundle.getParcelable("ExtendedBluetoothDevice");

                // Only devices that report isWristband are added; every other scanned device is
                // dropped.
                if (mLeDevice.isWristband()) {
                    bongAdapter.addDevice(mLeDevice);
                }
            } else if (ACTION.ACTION_BLE_DISCONNECTED.equals(action)) {

                if (FoundBongActivity.this.pd != null) {
                    FoundBongActivity.this.pd.dismiss();
                }
            }
        }
    };

    /**
     * 注册Broadcast Receiver
     */
    @Override
    protected IntentFilter getIntentFilter() {

        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION.ACTION_BLE_DEVICE);
        intentFilter.addAction(ACTION.ACTION_BLE_DISCONNECTED);
        return intentFilter;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (DBG)  LogUtil.d("", DBG);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (DBG)  LogUtil.d("", DBG);
    }


    @Override
    protected void onResume() {

        super.onResume();
        // Registering here and unregistering in onPause means broadcasts arriving while the screen
        // is paused are not received.
        registerReceiver(mReceiver, getIntentFilter());
        MyApplication.setBroast(true);
    }

    @Override
    protected void onPause() {

        super.onPause();
        unregisterReceiver(mReceiver);
        if (DBG)  LogUtil.d("", DBG);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (DBG)  LogUtil.d("", DBG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the wristband scan started in onCreate.
        MyApplication.setBroast(false);
        MyApplication.mTTLockAPI.cancelScanWristbandDevice();

    }
}
