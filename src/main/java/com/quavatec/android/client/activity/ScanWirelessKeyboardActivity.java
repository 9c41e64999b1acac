/*
 * Lets the user pick a nearby wireless keypad for a lock key, set it up over Bluetooth and
 * register it with the server. onCreate and onNewIntent both run init. init reads the key from the
 * intent and rebuilds the list, then either asks for Bluetooth to be turned on or goes through the
 * location permission to start scanning. Each scan result goes into the view model's items, which
 * the adapter shows. Tapping a row runs initKeypad, whose success result is handed to addKeypad
 * for the server call. The loading dialog opened in initKeypad is dismissed on every outcome, and
 * scanning is stopped before a new intent is handled and when the screen is destroyed.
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
import com.quavatec.android.client.databinding.ActivityScanWirelessKeyboardBinding;
import com.quavatec.android.client.databinding.ItemScanKeypadBinding;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.model.WirelessKeyboardObj;
import com.quavatec.android.client.retrofit.ApiService;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.vm.WirelessKeyboardViewModel;
import com.ttlock.bl.sdk.util.FeatureValueUtil;
import com.ttlock.bl.sdk.util.LogUtil;
import com.ttlock.bl.sdk.wirelesskeyboard.api.WirelessKeypadClient;
import com.ttlock.bl.sdk.wirelesskeyboard.callback.InitKeypadCallback;
import com.ttlock.bl.sdk.wirelesskeyboard.callback.ScanKeypadCallback;
import com.ttlock.bl.sdk.wirelesskeyboard.model.InitKeypadResult;
import com.ttlock.bl.sdk.wirelesskeyboard.model.KeypadError;
import com.ttlock.bl.sdk.wirelesskeyboard.model.WirelessKeypad;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanWirelessKeyboardActivity extends BaseActivity {

    private ActivityScanWirelessKeyboardBinding binding;
    /**
     * Server reply from the add call; its name is overwritten locally before it is handed to the
     * success screen.
     */
    private WirelessKeyboardObj wirelessKeyboard;
    /**
     * The lock key the keypad is being added to, read from the intent; the init and server steps
     * use its lock id, lock MAC and keypad feature value.
     */
    private VirtualKey mDoorkey;
    /**
     * Owns the items list the adapter was built on, so updateData on each scan result is what
     * fills the visible list.
     */
    private WirelessKeyboardViewModel mViewModel;
    private CommomRvAdapter<WirelessKeypad> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_wireless_keyboard);
        init(getIntent());
    }

    /**
     * Stores the key as a serializable extra under the VirtualKey class name, which is the same
     * key init uses to read it back.
     */
    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity, ScanWirelessKeyboardActivity.class);
        intent.putExtra(VirtualKey.class.getName(), key);
        activity.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Any scan started for the previous intent is stopped before init may start a new one.
        WirelessKeypadClient.getDefault().stopScanKeyboard();
        init(intent);

    }

    /**
     * Runs for the first intent and for any later one, and each run builds a fresh view model and
     * adapter. Scanning begins at once only if Bluetooth is already on; otherwise it waits for the
     * user's answer to the enable request.
     */
    private void init(Intent intent) {
        initActionBar(R.string.select_wireless_keyboard);
        WirelessKeypadClient.getDefault().prepareBTService(this);
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        LogUtil.d("mDoorkey:" + mDoorkey);
        initView();
        if (!WirelessKeypadClient.getDefault().isBLEEnabled(this)) {
            WirelessKeypadClient.getDefault().requestBleEnable(this);
        } else {
            doScanDevice();
        }

    }

    private void initView() {
        // Shows the toolbar progress bar as the scanning indicator.
        getToolBar().findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewModel = new WirelessKeyboardViewModel(getApplication());
        // Rows are bound from mViewModel.items with the item_scan_keypad layout; each row shows
        // the name, the setting-mode flag, a signal icon and the raw RSSI value.
        adapter = new CommomRvAdapter<WirelessKeypad>(mViewModel.items, R.layout.item_scan_keypad) {
            @Override
            public void onBind(CommomViewHolder holder, final WirelessKeypad item, int position) {
                ItemScanKeypadBinding itemBinding = (ItemScanKeypadBinding) holder.getItemBinding();
                itemBinding.setName(item.getName());
                itemBinding.setIsAdable(item.isSettingMode());
                int d;
                // Signal thresholds in dBm: -75 is below -70 and gets the weak icon, and -60 gets
                // medium. -50 or higher gets strong, because -50 is not below -50.
                if (item.getRssi() < -70) {
                    d = R.mipmap.signal_weak;
                } else if (item.getRssi() < -50) {
                    d = R.mipmap.signal_medium;
                } else {
                    d = R.mipmap.signal_strong;
                }
                Drawable drawable = ScanWirelessKeyboardActivity.this.mContext.getResources().getDrawable(d);
                // setCompoundDrawables uses the drawable's own bounds, so the icon is sized to its
                // minimum width and height first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                itemBinding.tvSignal.setCompoundDrawables(drawable, null, null, null);
                itemBinding.tvSignal.setText(item.getRssi() + "");
                // Tapping any row starts initialization of that keypad, whatever its setting-mode
                // flag.
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.d("连接:" + this);
                        initKeypad(item);
                    }
                });
                // Applies the bindings now so a recycled row shows this item's values at once.
                holder.getItemBinding().executePendingBindings();
            }
        };
        binding.setViewModel(mViewModel);
        binding.recyclerView.setAdapter(adapter);

    }

    /**
     * Registers the initialized keypad with the server as form fields. It sends the key's lock id,
     * the name from getKeyName, the keypad's name as its number, its MAC, and the feature value
     * and battery level from the init result. HTTP 200 with errorCode 0 posts a key-list refresh
     * and opens the success screen. A nonzero errorCode shows the server's alert and stays here.
     * Any other status, a call failure or no network opens the failure screen with the same
     * keypad.
     */
    private void addKeypad(final WirelessKeypad item, final InitKeypadResult result) {
        if (NetworkUtil.isNetConnected()) {
            final ApiService api = RetrofitAPIManager.provideClientApi();
            Map<String, String> map = new HashMap<>();
            map.put("lockId", String.valueOf(mDoorkey.getLockId()));
            map.put("wirelessKeypadName", getKeyName(mDoorkey));
            map.put("wirelessKeypadNumber", item.getName());
            map.put("wirelessKeypadMac", item.getAddress());
            map.put("wirelessKeypadFeatureValue", result.getFeatureValue());
            map.put("electricQuantity", String.valueOf(result.getBatteryLevel()));
            Call<WirelessKeyboardObj> call = api.addWirelessKeyboard(map);
            call.enqueue(new Callback<WirelessKeyboardObj>() {
                @Override
                public void onResponse(Call<WirelessKeyboardObj> call, Response<WirelessKeyboardObj> response) {
                    pd.cancel();
                    if (response.code() == 200) {
                        wirelessKeyboard = response.body();
                        if (wirelessKeyboard.errorCode == 0) {
                            MyEvent myEvent = new MyEvent();
                            myEvent.setOperator(EventOperator.REFRESH_MAIN_KEYLIST);
                            myEvent.setSuccess(true);
                            EventBus.getDefault().post(myEvent);
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            // The success screen gets the name that was sent, set on the reply
                            // object rather than taken from the server.
                            wirelessKeyboard.wirelessKeypadName = getKeyName(mDoorkey);
                            AddKeypadSuccessAndNameActivity.launch(ScanWirelessKeyboardActivity.this, wirelessKeyboard, mDoorkey);
                        } else {
                            CommonUtils.showLongMessage(wirelessKeyboard.alert);
                        }
                    } else {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        KeypadAddFailedActivity.launch(ScanWirelessKeyboardActivity.this, item, mDoorkey);
                    }
                }

                @Override
                public void onFailure(Call<WirelessKeyboardObj> call, Throwable t) {
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    KeypadAddFailedActivity.launch(ScanWirelessKeyboardActivity.this, item, mDoorkey);
                }
            });
        } else {
            // Without a connection the request is never sent, and the failure screen opens without
            // a toast.
            pd.cancel();
            KeypadAddFailedActivity.launch(ScanWirelessKeyboardActivity.this, item, mDoorkey);
        }
    }


    /**
     * Shows the loading dialog that addKeypad or onFail later dismisses, then asks the keypad
     * client to initialize the keypad against the key's lock MAC.
     */
    private void initKeypad(final WirelessKeypad item) {
        showLoadingDialog();
        InitKeypadCallback callback = new InitKeypadCallback() {
            @Override
            public void onInitKeypadSuccess(InitKeypadResult initResult) {
                // Before the server call, the key's keypad feature value becomes FeatureValueOr of
                // the value the keypad reported and the current one, so later screens get the
                // updated key.
                mDoorkey.setWirelessKeypadFeatureValue(FeatureValueUtil.FeatureValueOr(initResult.getFeatureValue(), mDoorkey.getWirelessKeypadFeatureValue()));
                addKeypad(item, initResult);
            }

            @Override
            public void onFail(KeypadError error) {
                LogUtil.d("error:" + error);
                pd.cancel();
                CommonUtils.showLongMessage(R.string.operate_failed_and_retry);
                // A failed initialization sends the user to the add-keypad guide with the same
                // key.
                AddWirelessKeyboardGuideActivity.launch(ScanWirelessKeyboardActivity.this, mDoorkey);
            }
        };
        WirelessKeypadClient.getDefault().initializeKeypad(item, mDoorkey.getLockMac(), callback);
    }


    private void doScanDevice() {
        getPermission();
    }

    /**
     * Fine location is requested because Bluetooth LE scans need it on Android. Scanning starts
     * only once it is granted, and a denial just shows a reminder.
     */
    private void getPermission() {
        PermissionsManager.getInstance()
                .requestPermissionsIfNecessaryForResult(this, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION
                }, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        WirelessKeypadClient.getDefault().startScanKeyboard(new ScanKeypadCallback() {
                            @Override
                            public void onScanKeyboardSuccess(WirelessKeypad scanResult) {
                                mViewModel.updateData(scanResult);
                            }

                            @Override
                            public void onScanFailed(int errorCode) {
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
        // Only request code 1 with RESULT_OK starts the scan again; any other result leaves the
        // screen without a scan.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                doScanDevice();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The scan is stopped before teardown so results stop reaching this screen's view model.
        WirelessKeypadClient.getDefault().stopScanKeyboard();
        super.onDestroy();
    }

}
