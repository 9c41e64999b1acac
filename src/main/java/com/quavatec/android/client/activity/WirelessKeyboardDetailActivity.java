/*
 * Shows a wireless keypad passed in the launching Intent, and lets the user rename it, open its
 * battery screen or delete it by calling the client API through Retrofit. Each request shows the
 * pd progress dialog. Its callback closes the dialog and checks for HTTP 200 and then an errorCode
 * of 0 in the Error body before changing local state. Battery levels arrive as AccessoryInfo
 * events on EventBus, registered in onCreate. Like a successful rename, they update the keypad
 * object and redraw it through updateUI. A successful delete posts a REFRESH_MAIN_KEYLIST event
 * and opens the keypad list.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityWirelessKeyboardDetailBinding;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.model.WirelessKeyboardObj;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.entity.AccessoryInfo;
import com.ttlock.bl.sdk.entity.AccessoryType;
import com.ttlock.bl.sdk.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WirelessKeyboardDetailActivity extends BaseActivity {

    private WirelessKeyboardObj wirelessKeyboard; // Wireless keypad info
    private ActivityWirelessKeyboardDetailBinding binding;
    private VirtualKey mDoorkey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created before init, because init ends in updateUI, which writes through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wireless_keyboard_detail);
        registerEventBus();
        init(getIntent());
    }

    public static void launch(Activity activity, WirelessKeyboardObj wirelessKeyboardObj, VirtualKey door) {
        Intent intent = new Intent(activity, WirelessKeyboardDetailActivity.class);
        intent.putExtra(WirelessKeyboardObj.class.getName(), wirelessKeyboardObj);
        intent.putExtra(VirtualKey.class.getName(), door);
        activity.startActivity(intent);
    }

    /**
     * Reads the keypad and door key from the extras stored by launch. A missing keypad leaves
     * updateUI doing nothing.
     */
    public void init(Intent intent) {
        wirelessKeyboard = (WirelessKeyboardObj) intent.getSerializableExtra(WirelessKeyboardObj.class
                .getName());

        this.mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class
                .getName());

        updateUI();
    }


    /**
     * The accessory battery
     *
     * @param accessoryInfo
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AccessoryInfo accessoryInfo) {
        if (accessoryInfo == null)
            return;

        // Only keypad battery events are applied; events for other accessory types, such as a key
        // fob, are ignored.
        if (accessoryInfo.getAccessoryType() == AccessoryType.WIRELESS_KEYPAD) {
            wirelessKeyboard.setElectricQuantity(accessoryInfo.getAccessoryBattery());
            updateUI();
        }
    }

    /**
     * update UI
     */
    private void updateUI() {
        if (wirelessKeyboard != null) {
            // The action bar title is the keypad's name, so a rename also updates the title when
            // updateUI runs again.
            initActionBar(wirelessKeyboard.wirelessKeypadName);
            binding.setWirelessKeyboard(wirelessKeyboard);
            // Shows the MAC and the keypad id joined by a slash, e.g. MAC "AB" and id 5 give
            // "AB/5".
            binding.tvMacId.setText(this.wirelessKeyboard.wirelessKeypadMac + "/" + this.wirelessKeyboard.wirelessKeypadId);

            // A negative level leaves the battery text as it was; 60 shows "60%".
            if (wirelessKeyboard.getElectricQuantity() >= 0) {
                binding.battery.setText(wirelessKeyboard.electricQuantity + "%");
            }

        }
    }

    /**
     * Dispatches on the clicked view's id; unlisted ids are ignored.
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_name:
                renameDialog();
                break;
            case R.id.rl_battery:
                AccessoryBatteryActivity.launch(this, mDoorkey, convertToAccessoryInfo());
                break;
            case R.id.delete:
                deleteDialog();
                break;
        }
    }


    /**
     * Packs the keypad type, MAC and battery level into a new AccessoryInfo for the battery
     * screen.
     */
    private AccessoryInfo convertToAccessoryInfo() {
        AccessoryInfo accessoryInfo = new AccessoryInfo();
        accessoryInfo.setAccessoryType(AccessoryType.WIRELESS_KEYPAD);
        accessoryInfo.setAccessoryMac(wirelessKeyboard.getWirelessKeypadMac());
        accessoryInfo.setAccessoryBattery(wirelessKeyboard.getElectricQuantity());
        return accessoryInfo;
    }

    /**
     * Dialog for renaming
     */
    private void renameDialog() {
        MultiButtonDialog dialog = new MultiButtonDialog(this, true);
        dialog.show();
        dialog.setDialogTitle(R.string.words_rename_ic);
        dialog.setEditInputHint(R.string.words_input_name);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String card) {
                // An empty name keeps the dialog open with a message. Only a non-empty name closes
                // it and is sent.
                if (TextUtils.isEmpty(card)) {
                    CommonUtils.showLongMessage(R.string.common_not_null);
                    return;
                }
                dialog.cancel();
                rename(card);
            }
        });

    }

    /**
     * rename with API
     *
     * @param name will be the new name while success
     */
    private void rename(final String name) {
        // Offline, the rename is skipped without any message.
        if (NetworkUtil.isNetConnected()) {
            Call<com.quavatec.android.client.model.Error> call = RetrofitAPIManager
                    .provideClientApi().nameWirelessKeyboard(wirelessKeyboard.wirelessKeypadId, name);
            pd.show();
            call.enqueue(new Callback<com.quavatec.android.client.model.Error>() {
                @Override
                public void onResponse(Call<com.quavatec.android.client.model.Error> call,
                                       Response<com.quavatec.android.client.model.Error> response) {
                    pd.cancel();
                    // A 200 response with errorCode 0 stores the new name locally, confirms it and
                    // redraws. A non-zero code shows the server's alert text. Any other status
                    // falls through to the generic network error.
                    if (response.code() == 200) {
                        com.quavatec.android.client.model.Error e = response.body();
                        if (e.errorCode == 0) {
                            wirelessKeyboard.wirelessKeypadName = name;
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            updateUI();
                            return;
                        } else {
                            CommonUtils.showLongMessage(e.alert);
                            return;
                        }
                    }
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }

                @Override
                public void onFailure(Call<com.quavatec.android.client.model.Error> call, Throwable t) {
                    // A transport failure closes the progress dialog and shows the same network
                    // error as a non-200 status.
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        }
    }

    /**
     * delete dialog
     */
    private void deleteDialog() {
        MultiButtonDialog dialog = new MultiButtonDialog(this);
        dialog.show();
        dialog.setContentText(R.string.words_delete_info);
        dialog.setRightBtnText(R.string.words_delete);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String card) {
                dialog.cancel();
                deleteWirelessKeyboard();
            }
        });
    }

    /**
     * Deleted the wireless keypad from the account with API
     */
    private void deleteWirelessKeyboard() {
        // The delete is skipped silently when offline or when no keypad was passed in.
        if (NetworkUtil.isNetConnected() && wirelessKeyboard != null) {
            Call<com.quavatec.android.client.model.Error> call = RetrofitAPIManager
                    .provideClientApi()
                    .deleteWirelessKeyboard(wirelessKeyboard.wirelessKeypadId);
            pd.show();
            call.enqueue(new Callback<com.quavatec.android.client.model.Error>() {
                @Override
                public void onResponse(Call<com.quavatec.android.client.model.Error> call,
                                       Response<com.quavatec.android.client.model.Error> response) {
                    pd.cancel();
                    LogUtil.d("response:" + response);
                    if (response.code() == 200) {
                        com.quavatec.android.client.model.Error e = response.body();
                        if (e.errorCode == 0) {
                            // On success, a REFRESH_MAIN_KEYLIST event is posted before the keypad
                            // list opens, so subscribers can reload the main key list.
                            MyEvent myEvent = new MyEvent();
                            myEvent.setOperator(EventOperator.REFRESH_MAIN_KEYLIST);
                            myEvent.setSuccess(true);
                            EventBus.getDefault().post(myEvent);
                            WirelessKeyboardListActivity.launch(WirelessKeyboardDetailActivity.this, mDoorkey);
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            return;
                        } else {
                            CommonUtils.showLongMessage(e.alert);
                            return;
                        }
                    }
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }

                @Override
                public void onFailure(Call<com.quavatec.android.client.model.Error> call, Throwable t) {
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        }
    }

}
