/*
 * Scans for Bluetooth locks of the kind passed in at launch, lists them, and when the user taps a
 * device in setting mode, connects to it to add it as admin. A successful BIND event then sends
 * the lock data to the server through lockInit, which opens the add-success or add-failed screen.
 * Timers posted on the shared handler drive the prompts: a BLE-restart or GPS prompt 3 seconds
 * after scanning starts, and a "no addable lock" alert 10 seconds after the first matching device.
 * A matching device cancels the pending prompts. The fields dialogId, flag and opStatus are shared
 * by the receivers, the timers and the click handlers.
 */
package com.quavatec.android.client.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.brirozo.rvmvvmlib.CommomRvAdapter;
import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.constant.ACTION;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityFoundDeviceBinding;
import com.quavatec.android.client.databinding.ItemLockDeviceBinding;
import com.quavatec.android.client.enumtype.DeviceFilter;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.eventmodel.SliderCheck;
import com.quavatec.android.client.model.LockInitObj;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.retrofit.ApiService;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.vm.DeviceViewModel;
import com.quavatec.android.client.vm.NBDataViewModel;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.quavatec.android.client.widgets.dialog.SingleButtonAlertDialog;
import com.ttlock.bl.sdk.callback.OnStartBleServiceListener;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import retrofit2.Call;

public class FoundDeviceActivity extends BaseKeyActivity {

    private static final boolean DBG = false;
    /**
     * Request code for the location settings screen; onActivityResult matches it to re-arm the
     * 3-second restartBle check.
     */
    private final static int REQUEST_TURN_ON_GPS = 0x64;
    private DeviceViewModel mViewModel;
    private ActivityFoundDeviceBinding binding;
    private CommomRvAdapter<ExtendedBluetoothDevice> adapter;
    /**
     * Read from the "DEVICE_FILTER" extra in onCreate and switched on by mReceiver for every
     * found-device broadcast; launch always supplies it.
     */
    private DeviceFilter deviceFilter;
    /**
     * Read from the "NAME" extra; launch does not set it, so it is null there and the tapped
     * device's own name becomes the session alias.
     */
    private String lockAlias;
    /**
     * Set on the first matching device so run2 is posted at most once during the life of the
     * activity.
     */
    private boolean flag;
    private SingleButtonAlertDialog dialog;
    private MultiButtonDialog restartBleDialog;
    /**
     * Records which dialog was shown last: 1 for restartBleDialog (used for both the BLE restart
     * and GPS prompts) and 2 for the "no addable lock" alert. cancelAlertDialog closes a dialog
     * only when its id matches.
     */
    private int dialogId;
    /**
     * Posted 10 seconds after the first matching device; a device in setting mode removes it
     * first, so the alert shows only when no addable lock appeared in that window.
     */
    private Runnable run2 = new Runnable() {
        @Override
        public void run() {
            dialogId = 2;
            if (!isFinishing() && !isDestroyed())
                showAlertDialog(R.string.words_no_foud_addable_lock, R.string.words_no_foud_addable_lock_info);
        }
    };

    /**
     * Posted 3 seconds after scanning starts with GPS on; any matching device removes it, so the
     * prompt only appears if nothing matched in that time.
     */
    private Runnable restartBle = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing() && !isDestroyed()) {
                showRestartBleDialog();
            }
        }
    };

    /**
     * Same timing as restartBle but posted when GPS is off, asking the user to turn on location
     * service instead.
     */
    private Runnable turnOnGPS = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing() && !isDestroyed()) {
                showOpenGPSDialog();
            }
        }
    };

    /**
     * Registered only by restartBluetooth and drives an off-then-on cycle: on STATE_OFF (10) it
     * re-enables the adapter, on STATE_TURNING_ON (11) it shows progress, and on STATE_ON (12) it
     * unregisters itself and restarts the BLE service.
     */
    BroadcastReceiver bluttoothState = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // If the state extra is missing, the default 10 makes the intent count as off, so the
            // adapter is enabled again.
            int ste = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 10);
            switch (ste) {
                case 12:
                    // Unregisters before startService so a later state broadcast cannot start the
                    // service a second time.
                    unregisterReceiver(bluttoothState);
                    startService();
                    break;
                case 10:
                    if (bluetoothAdapter != null) {
                        bluetoothAdapter.enable();
                    }
                    break;
                case 11:
                    pd.show();
                    break;
            }

        }
    };
    private BluetoothAdapter bluetoothAdapter;

    /**
     * Starts the lock SDK's BLE service; once it reports started, the progress dialog closes and
     * scanning begins if Bluetooth is on, otherwise the user is asked to enable it.
     */
    private void startService() {
        MyApplication.mTTLockAPI.startBleService(mContext, new OnStartBleServiceListener() {
            @Override
            public void onStart() {
                pd.cancel();
                if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
                    scanLeDevice();
                } else {
                    MyApplication.mTTLockAPI.requestBleEnable(FoundDeviceActivity.this);
                }
            }
        });
    }

    @Override
    public void scanLeDevice() {
        // Scanning needs fine location permission; if it is denied only a reminder is shown, no
        // scan starts and no timer is posted.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(FoundDeviceActivity.this, new String[]
                {Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                // The scan only starts on API 18 or higher, but the 3-second check below is posted
                // on any version.
                if (Build.VERSION.SDK_INT >= 18) {
                    ((MyApplication) MyApplication.getContext()).startScan(scanAll, onScanFailedListener);
                }
                if (gpsIsEnable()) {
                    handler.postDelayed(restartBle, 3000);
                } else {
                    handler.postDelayed(turnOnGPS, 3000);
                }
            }

            @Override
            public void onDenied(String permission) {
                CommonUtils.showLongMessage(mContext, mContext.getResources().getText(R.string
                        .words_position_remind));
            }
        });

    }

    private void showRestartBleDialog() {
        // Positive click stops the BLE service, then restartBluetooth toggles the adapter; the
        // bluttoothState receiver restarts the service and the scan when Bluetooth comes back on.
        restartBleDialog = new MultiButtonDialog(this, false);
        restartBleDialog.show();
        restartBleDialog.setContentText(R.string.can_not_find_lock);
        restartBleDialog.setRightBtnText(R.string.words_start_ble);
        dialogId = 1;
        restartBleDialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String value) {
                if (!isFinishing() && !isDestroyed()) {
                    restartBleDialog.cancel();
                    MyApplication.mTTLockAPI.stopBleService(mContext);
                    restartBluetooth();
                }
            }
        });
    }

    private void showOpenGPSDialog() {
        // Reuses the restartBleDialog field and dialogId 1, so a matching device arriving later
        // closes this prompt through cancelAlertDialog(1) just as it closes the BLE prompt.
        restartBleDialog = new MultiButtonDialog(this, false);
        restartBleDialog.show();
        restartBleDialog.setContentText(R.string.turn_on_location_service);
        restartBleDialog.setRightBtnText(R.string.words_turn_on);
        dialogId = 1;
        restartBleDialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String value) {
                if (!isFinishing() && !isDestroyed()) {
                    restartBleDialog.cancel();
                    openGPSSettings();
                }
            }
        });
    }

    /**
     * Checks only the GPS provider, so a device with only network location enabled counts as GPS
     * off.
     */
    private boolean gpsIsEnable() {
        LocationManager locationManager = (LocationManager) (getSystemService(Context.LOCATION_SERVICE));
        boolean b = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (b) {
            return true;
        }
        return false;
    }

    //从 设置 -> 位置信息 中打开GPS选项
    private void openGPSSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Started for a result so that returning from settings reaches onActivityResult, which
        // re-posts restartBle.
        startActivityForResult(intent, REQUEST_TURN_ON_GPS);
    }

    /**
     * Returns without action if the system has no Bluetooth manager or adapter.
     */
    private void restartBluetooth() {
        BluetoothManager bm = (BluetoothManager) getSystemService(Context
                .BLUETOOTH_SERVICE);
        if (bm == null) {
            return;
        }
        bluetoothAdapter = bm.getAdapter();
        if (bluetoothAdapter != null) {
            // The receiver is registered before disable() so that the state change caused by
            // disabling is caught.
            registerReceiver(bluttoothState, new IntentFilter(BluetoothAdapter
                    .ACTION_STATE_CHANGED));
            if (bluetoothAdapter.disable()) {

            } else {
                // When disable() is refused, no state change will follow, so the receiver is
                // removed right away.
                CommonUtils.showLongMessage(R.string.words_start_ble_failed);
                unregisterReceiver(bluttoothState);
            }
        }
    }

    /**
     * Handles found-device and disconnect broadcasts from the BLE layer, registered in onCreate
     * with getIntentFilter.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (ACTION.ACTION_BLE_DEVICE.equals(action)) {
                ExtendedBluetoothDevice device = intent.getExtras().getParcelable("ExtendedBluetoothDevice");
                LogUtil.d("ExtendedBluetoothDevice:" + device, DBG);

                // A device that does not match the chosen kind returns here before any timer or
                // list change; DOORLOCK accepts both room and glass locks, and a filter value with
                // no case lets every device through.
                switch (deviceFilter) {

                    case DOORLOCK:
                        if (!device.isRoomLock() && !device.isGlassLock())
                            return;
                        break;
                    case PARKLOCK:
                        if (!device.isLockcar())
                            return;
                        break;
                    case SAFELOCK:
                        if (!device.isSafeLock())
                            return;
                        break;
                    case BICYCLELOCK:
                        if (!device.isBicycleLock())
                            return;
                        break;
                    case PADLOCK:
                        if (!device.isPadLock())
                            return;
                        break;
                    case CYLINDER:
                        if (!device.isCyLinder())
                            return;
                        break;
                    case REMOTE_CONTROL:
                        if (!device.isRemoteControlDevice())
                            return;
                        break;
                }

                // A matching device shows that scanning works, so the pending BLE/GPS prompts are
                // removed and a prompt already showing with dialogId 1 is closed.
                handler.removeCallbacks(turnOnGPS);
                handler.removeCallbacks(restartBle);
                cancelAlertDialog(1);
                // Example: the first match, not in setting mode, arrives at 0 s and posts run2 for
                // 10 s; a setting-mode device at 4 s removes it below, and flag keeps it from
                // being posted again.
                if (!flag) {
                    flag = true;
                    handler.postDelayed(run2, 10000);
                }
                if (device.isSettingMode()) {
                    handler.removeCallbacks(run2);
                    cancelAlertDialog(2);
                }
                // Devices not in setting mode are still listed; the item click handler ignores
                // them.
                mViewModel.updateData(device);
            } else if (ACTION.ACTION_BLE_DISCONNECTED.equals(action)) {
                if (pd != null)
                    pd.dismiss();
                // disconnected while adding the admin
                if (opStatus == 2) {
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_fail));
                    opStatus = -1;
                }

            }
        }
    };

    /**
     * 启动搜索锁的activity
     */
    public static void launch(Activity context, DeviceFilter deviceFilter) {
        // Only DEVICE_FILTER is passed, so lockAlias stays null for screens opened this way.
        Intent intent = new Intent(context, FoundDeviceActivity.class);
        intent.putExtra("DEVICE_FILTER", deviceFilter);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both are set before super.onCreate runs.
        isRequestBle = true;
        setScanAll(false);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_found_device);
        LogUtil.d("savedInstanceState = " + savedInstanceState, DBG);
        NBDataViewModel.getNBData(null);
        // 根据传入的锁类型对广播进行过滤，只保留所需类型的锁
        deviceFilter = (DeviceFilter) getIntent().getSerializableExtra("DEVICE_FILTER");
        lockAlias = getIntent().getStringExtra("NAME");
        // When Bluetooth is off, this method does not start a scan itself.
        if (MyApplication.mTTLockAPI.isBLEEnabled(this)) {
            scanLeDevice();
        }

        getCid();

        //init UI
        initUI();

        // registerBroadcast
        registerReceiver(mReceiver, getIntentFilter());
        EventBus.getDefault().register(this);
        MyApplication.setBroast(true);
    }


    private void getCid() {
        // Reads the raw response body as text and caches it only when it contains both "list" and
        // "cid"; any other body is dropped without a message.
        ScienerApi.getCid().execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isSuccess, Object response, Request request, @Nullable Response response2) throws IOException, JSONException {
                String string = response2.body().string().toString();
                if (string.contains("list")&&string.contains("cid") ) {
                    MyApplication.appCache.setCid(string);
                }

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent event) {
        // A successful BIND sets opStatus to 1 and stores the key and lock data in the view model
        // so a SliderCheck retry can reuse them, then uploads. Successful events of other kinds
        // are ignored. Any failure resets opStatus to 0 and closes progress, but only failures of
        // kinds other than BIND show a message.
        EventOperator opType = event.getOperator();
        LogUtil.d(opType.toString(), DBG);
        if (event.isSuccess()) {
            switch (opType) {
                case BIND:
                    opStatus = 1;
                    mViewModel.setKey((VirtualKey) event.getObject());
                    mViewModel.setLockData(event.getMsg());
                    lockInit((VirtualKey) event.getObject(), event.getMsg(), null);
                    break;
            }
        } else {
            opStatus = 0;
            pd.cancel();
            if (opType != EventOperator.BIND) {
                CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_fail));
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SliderCheck check) {
        //change request body;
        lockInit(mViewModel.getKey(), mViewModel.getLockData(), check);
    }

    private void lockInit(final VirtualKey key, final String lockData, SliderCheck check) {
        // After these two lines the alias and the key name both equal the lock name.
        key.setLockAlias(key.getLockName());
        key.setKeyName(key.getLockAlias());
        if (NetworkUtil.isNetConnected()) {
            ApiService apiService = RetrofitAPIManager.provideClientApi();
            // nbInitSuccess is sent as 1 only when getNbIsRegister() is 3; any other value sends
            // 0.
            int isRegiestSucess = key.getNbIsRegister() == 3 ? 1 : 0;
            Map<String, String> lockInitInfo = new HashMap<>();
            lockInitInfo.put("lockAlias", key.getLockAlias());
            // The binding date is the current epoch time in milliseconds, sent as a decimal
            // string.
            lockInitInfo.put("bindingDate", String.valueOf(System.currentTimeMillis()));
            lockInitInfo.put("lockData", lockData);
            lockInitInfo.put("nbInitSuccess", String.valueOf(isRegiestSucess));
            lockInitInfo.put("hotelMode", String.valueOf(AppUtil.getHotelModeValue(key)));
            // xWidth is added only when the request comes from a SliderCheck event; the first
            // attempt after BIND sends none.
            if (check != null) { // from SliderVerifyActivity
                lockInitInfo.put("xWidth", String.valueOf(check.xWidth));
            }

            Call<LockInitObj> call = apiService.lockInit(lockInitInfo);

            pd.show();
            call.enqueue(new retrofit2.Callback<LockInitObj>() {
                @Override
                public void onResponse(Call<LockInitObj> call, retrofit2.Response<LockInitObj> response) {
                    pd.cancel();
                    // Only HTTP 200 is parsed; any other status code shows a network error and
                    // opens the add-failed screen.
                    if (response.code() == 200) {
                        LockInitObj info = response.body();
                        // errorCode 0 is success; -3017 opens the slider check screen with the
                        // user account value; any other code only shows the server's alert and
                        // stays on this screen.
                        if (info.errorCode == 0) {
                            key.setNbIsRegister(info.nbRegisterSuccess);
                            key.setKeyId(info.keyId);
                            key.setLockId(info.lockId);
                            // Fixed values applied to every newly bound key before it is saved.
                            key.setGroupId(0);
                            key.setKeyStatus("110401");
                            key.setUserType("110301");
                            key.setStartTime(0);
                            key.setKeyName(key.getLockAlias());

                            //先删除之前添加和锁关联的虚拟密码
                            DBService.getInstance(mContext).deleteKeyboardPwdData(key.getUid(), key.getLockMac());
                            DBService.getInstance(mContext).updateKey(key);
                            postBindAdmin(key);
                            toAddActivity(key);
                        } else if (info.errorCode == -3017) {
                            Activity activity = FoundDeviceActivity.this;
                            String verificationImgUrl = MyApplication.appCache.getUserAccount();

                            SliderVerifyActivity.launch(activity, verificationImgUrl);

                        } else {
                            CommonUtils.showLongMessage(info.alert);
                        }
                    } else {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        toAddFailedActivity(key);
                    }
                }

                @Override
                public void onFailure(Call<LockInitObj> call, Throwable t) {
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    toAddFailedActivity(key);
                }
            });
        } else {
            // With no network no request is made and the add-failed screen opens at once.
            toAddFailedActivity(key);
        }
    }

    /**
     * Posts a successful BIND_ADMIN_2_SERVER event with the key; this activity's own MyEvent
     * handler also receives it, but its success branch reacts only to BIND.
     */
    private void postBindAdmin(VirtualKey key) {
        MyEvent eventRet = new MyEvent();
        eventRet.setOperator(EventOperator.BIND_ADMIN_2_SERVER);
        eventRet.setSuccess(true);
        eventRet.setObject(key);
        EventBus.getDefault().post(eventRet);
    }

    private void toAddFailedActivity(VirtualKey key) {
        // The name shown on the failure screen is the alias if it is non-empty, otherwise the lock
        // name.
        AddFailedActivity.launch(FoundDeviceActivity.this, key, TextUtils.isEmpty(key.getLockAlias()) ? key.getLockName() : key.getLockAlias(), key.getBattery());
    }

    private void toAddActivity(VirtualKey key) {
        AddLockActivity.launch(FoundDeviceActivity.this, key);
    }

    private void initRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The view model's items list backs the adapter, so updateData calls from mReceiver change
        // what the list shows.
        mViewModel = new DeviceViewModel(getApplication());
        adapter = new CommomRvAdapter<ExtendedBluetoothDevice>(mViewModel.items, R.layout.item_lock_device) {
            @Override
            public void onBind(CommomViewHolder holder, ExtendedBluetoothDevice item, int position) {
                ItemLockDeviceBinding itemBinding = (ItemLockDeviceBinding) holder.getItemBinding();
                itemBinding.setLockName(item.getName());
                // The item is marked addable only when the device is in setting mode.
                itemBinding.setIsAdable(item.isSettingMode());
                // The first matching type in this order picks the icon; a device matching none of
                // them has no image set here.
                if (item.isRoomLock()) {
                    itemBinding.image.setImageResource(R.mipmap.door_logo);

                } else if (item.isGlassLock()) {
                    itemBinding.image.setImageResource(R.mipmap.icon_glass_door_lock);
                } else if (item.isLockcar()) {
                    itemBinding.image.setImageResource(R.mipmap.car);
                } else if (item.isSafeLock()) {
                    itemBinding.image.setImageResource(R.mipmap.icon_safe_lock);
                } else if (item.isBicycleLock()) {
                    itemBinding.image.setImageResource(R.mipmap.icon_bicycle_lock);
                } else if (item.isPadLock()) {
                    itemBinding.image.setImageResource(R.mipmap.ic_padlock);
                } else if (item.isCyLinder()) {
                    itemBinding.image.setImageResource(R.mipmap.icon_cylinder);
                } else if (item.isRemoteControlDevice()) {
                    itemBinding.image.setImageResource(R.mipmap.icon_remote_control);
                }
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps on devices not in setting mode do nothing.
                        if (!item.isSettingMode())
                            return;
                        // The session alias is lockAlias when it is non-empty, else the device's
                        // advertised name.
                        MyApplication.bleSession.setLockalias(TextUtils.isEmpty(lockAlias) ?
                                item.getName() : lockAlias);
                        MyApplication.bleSession.setOperation(Operation.ADD_ADMIN);
                        // Marks admin-add in progress so a disconnect broadcast can report the
                        // failure.
                        opStatus = 2;
                        // The connect call runs on a new thread, and the progress dialog is shown
                        // on the main thread right after starting it.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                MyApplication.mTTLockAPI.connect(item);

                            }
                        }).start();
                        pd.show();
                    }
                });
                holder.getItemBinding().executePendingBindings();
            }
        };
        binding.setViewModel(mViewModel);
        binding.recyclerView.setAdapter(adapter);
    }

    private void initUI() {
        // Shows the toolbar progress bar while scanning, and the right button opens the add-lock
        // instructions.
        getToolBar().findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        initRecycler();
        initActionBar(getString(R.string.words_find_device), getResources().getColor(R.color.white));
        getRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start_activity(AddLockInstructionActivity.class);
            }
        });
    }

    private void showAlertDialog(int title, int tips) {
        // The alert is created once and reused; title and text are set after show on each call.
        if (dialog == null) {
            dialog = new SingleButtonAlertDialog(mContext);
        }
        dialog.show();
        dialog.setTitle(title);
        dialog.setContentText(tips);
    }

    private void cancelAlertDialog(int value) {
        // Example: after run2 sets dialogId to 2, cancelAlertDialog(1) returns here and leaves
        // every dialog as it is.
        if (value != dialogId)
            return;
        switch (value) {
            case 1:
                if (null != restartBleDialog && restartBleDialog.isShowing())
                    restartBleDialog.cancel();
                break;
            case 2:
                if (null != dialog && dialog.isShowing())
                    dialog.cancel();
                break;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.d("", DBG);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.d("", DBG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.d("requestCode:" + requestCode, DBG);
        LogUtil.d("resultCode:" + resultCode, DBG);

        // Any return from location settings, whatever its result code, re-posts restartBle; if GPS
        // is still off, the BLE restart prompt appears rather than the GPS prompt.
        if (requestCode == REQUEST_TURN_ON_GPS) {
            handler.postDelayed(restartBle, 3000);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected IntentFilter getIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION.ACTION_BLE_DEVICE);
        intentFilter.addAction(ACTION.ACTION_BLE_DISCONNECTED);
        return intentFilter;
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.d("", DBG);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.d("", DBG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every pending callback stops run2, restartBle and turnOnGPS from firing on a
        // destroyed activity; the receiver, EventBus and broadcast flag are undone in the reverse
        // of their setup in onCreate.
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
        MyApplication.setBroast(false);
    }
}
