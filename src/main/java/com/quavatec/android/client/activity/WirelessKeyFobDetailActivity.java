/*
 * Shows the details of a wireless key fob taken from the launching Intent, and lets the user
 * rename it, change its validity, open its battery or unlock-record screens, or delete it. The fob
 * and the door key arrive as Serializable extras and are handed to WirelessKeyFobDetailViewModel.
 * updateUI redraws the bound layout from the fob each time the fob changes. Deletion runs in two
 * steps: the confirm dialog stores the fob's MAC on the shared BLE session and starts a Bluetooth
 * DELETE_KEY_FOB operation. Only a successful LockOperationEvent for that operation leads to
 * deleteKeyFob, which deletes the fob on the server through the view model, and a successful
 * server delete opens the fob list.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityWirelessKeyFobDetailBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.model.KeyFobObj;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.vm.WirelessKeyFobDetailViewModel;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.entity.AccessoryInfo;
import com.ttlock.bl.sdk.entity.AccessoryType;
import com.ttlock.bl.sdk.entity.CyclicConfig;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WirelessKeyFobDetailActivity extends NewBaseKeyActivity {

    private KeyFobObj keyFobObj; // 遥控摆设对象
    private ActivityWirelessKeyFobDetailBinding binding;
    private WirelessKeyFobDetailViewModel viewModel;

    /**
     * Everything is set up through init from the launching Intent. onNewIntent later replaces only
     * the fob, keeping the door key and view model set here.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getIntent());
    }

    /**
     * Both objects are stored as Serializable extras keyed by their class names. init and
     * onNewIntent read them back with the same keys, so a change here must be matched there.
     */
    public static void launch(Activity activity, KeyFobObj accessory, VirtualKey virtualKey) {
        Intent intent = new Intent(activity, WirelessKeyFobDetailActivity.class);
        intent.putExtra(KeyFobObj.class.getName(), accessory);
        intent.putExtra(VirtualKey.class.getName(), virtualKey);
        activity.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the fob is read from a new Intent, and mDoorkey keeps its first value. If the extra
        // is missing, keyFobObj becomes null, the view model receives null, and updateUI returns
        // without touching the views.
        this.keyFobObj = (KeyFobObj) intent.getSerializableExtra(KeyFobObj.class.getName());

        if (viewModel != null) {
            viewModel.setKeyFobObj(keyFobObj);
        }

        updateUI();
    }

    public void init(Intent intent) {
        // The binding must exist before updateUI runs, because updateUI writes every value through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wireless_key_fob_detail);
        initActionBar(R.string.keyfob_info);
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        keyFobObj = (KeyFobObj) intent.getSerializableExtra(KeyFobObj.class.getName());
        // ViewModelProviders.of(this) returns the same view model across configuration changes of
        // this activity, so the fob and key are set on it again each time.
        viewModel = ViewModelProviders.of(this).get(WirelessKeyFobDetailViewModel.class);

        if (viewModel != null) {
            viewModel.setKeyFobObj(keyFobObj);
            viewModel.setmDoorkey(mDoorkey);
        }

        updateUI();
    }

    /**
     * Does nothing while no fob is known, so a null extra leaves the layout as it was.
     */
    private void updateUI() {
        if (keyFobObj == null) {
            return;
        }

        binding.setKeyFob(keyFobObj);
        // Shows the MAC and the key id joined by a slash, e.g. MAC "AB" and key id 12 give
        // "AB/12".
        binding.tvMacId.setText(keyFobObj.getMac() + "/" + keyFobObj.getKeyId());

        String validity; // 有效期信息
        //update validity period info
        if (keyFobObj.getType() == 4) {
            // For type 4, the validity shows day-only start and end dates, and the cyclic panel
            // with weekdays and daily times is made visible and filled.
            validity = DateUtil.getyyMMdd(keyFobObj.getStartDate()) + "-" + DateUtil.getyyMMdd(keyFobObj.getEndDate());
            binding.llCyclicContent.setVisibility(View.VISIBLE);
            binding.textValidity.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            updateCyclicUI(keyFobObj.getCyclicConfig());
        } else if (keyFobObj.getStartDate() == 0 || keyFobObj.getEndDate() == 0) {
            // A zero start or end date is treated as having no time limit, so the permanent text
            // is shown at 15dp.
            validity = getResources().getString(R.string.words_pwd_permanent);
            binding.textValidity.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        } else {
            // Otherwise start and end are shown to the minute on two lines, with the text shrunk
            // to 12dp to fit.
            validity = DateUtil.getyyMMddHHmm(keyFobObj.getStartDate()) + "\n" + DateUtil.getyyMMddHHmm(keyFobObj.getEndDate());
            binding.textValidity.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
        binding.textValidity.setText(validity);

        // A negative quantity leaves the battery text unchanged; for example, 80 shows "80%" and
        // -1 writes nothing.
        if (keyFobObj.getElectricQuantity() >= 0) {
            binding.battery.setText(keyFobObj.getElectricQuantity() + "%");
        }

    }

    /**
     * update UI of cyclic config, weekDay and time of day will show with the UI
     *
     * @param configList
     */
    private void updateCyclicUI(List<CyclicConfig> configList) {
        // Only the first config's start and end minutes are shown. They stay 0 when the list is
        // empty, when the weekday array does not hold seven names, or when configList is null
        // (size() throws and the catch below absorbs it).
        int startTime = 0;
        int endTime = 0;
        String weekDay;
        try {
            String[] weekList = getResources().getStringArray(R.array.simple_day);
            // The weekday text is set only for a non-empty list and a seven-name array; otherwise
            // tvValidDay keeps its earlier text.
            if (configList.size() > 0 && weekList.length == 7) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < configList.size(); i++) {
                    if (i == 0) {
                        startTime = configList.get(i).startTime;
                        endTime = configList.get(i).endTime;
                    }
                    // weekDay % 7 maps into the seven names, so weekDay 7 gives index 0 and
                    // weekDay 1 gives index 1. Each name is followed by the '、' separator.
                    sb.append(weekList[configList.get(i).weekDay % 7]).append('、');
                }

                // Drops the trailing separator, so days 1 and 3 become "name1、name3".
                if (sb.length() > 1) {
                    sb.delete(sb.length() - 1, sb.length());
                }

                weekDay = sb.toString();
                binding.tvValidDay.setText(weekDay);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // The time range is written even when the block above failed, using 0 for any value it did
        // not set.
        String time = DateUtil.getHHmmByMinutes(startTime) + "-" + DateUtil.getHHmmByMinutes(endTime);
        binding.tvValidTime.setText(time);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockOperationEvent e) {
        if (e == null)
            return;

        if (e.isSuccess()) {
            switch (e.getEvent()) {

                case DELETE_KEY_FOB:
                    opStatus = 1;
                    deleteKeyFob();
                    break;
                default:
                    break;
            }
        } else {
            opStatus = 0;
            dismissLoadingDialog();
            return;
        }
    }

    /**
     * Dispatches on the clicked view's id; ids not listed do nothing. For validity, type 4 fobs
     * open the cyclic editor and all others open the period editor.
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_battery:
                AccessoryBatteryActivity.launch(this, mDoorkey, convertToAccessoryInfo());
                break;
            case R.id.rl_name:
                renameDialog();
                break;
            case R.id.rl_validity:
                if (keyFobObj.getType() == 4) {
                    ModifyCyclicKeyFobActivity.launch(this, mDoorkey, keyFobObj);
                } else {
                    ModifyKeyFobPeriodActivity.launch(this, mDoorkey, keyFobObj);
                }
                break;
            case R.id.rl_record:
                KeyFobUnlockRecordActivity.launch(this, keyFobObj, mDoorkey);
                break;
            case R.id.delete:
                deleteDialog();
                break;
        }
    }

    /**
     * Builds a new AccessoryInfo holding the fob's type, MAC and battery level for the battery
     * screen.
     */
    private AccessoryInfo convertToAccessoryInfo() {
        AccessoryInfo accessoryInfo = new AccessoryInfo();
        accessoryInfo.setAccessoryType(AccessoryType.WIRELESS_KEY_FOB);
        accessoryInfo.setAccessoryMac(keyFobObj.getMac());
        accessoryInfo.setAccessoryBattery(keyFobObj.getElectricQuantity());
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
                // An empty name keeps the dialog open and shows a message. Otherwise the dialog is
                // closed before the request starts.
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
        // When offline or without a view model, nothing happens and no message is shown.
        if (NetworkUtil.isNetConnected()) {
            if (viewModel != null) {
                showLoadingDialog();
                viewModel.rename(name, success -> {
                    dismissLoadingDialog();
                    if (success) {
                        // The local name changes only after the server reports success, and is
                        // then redrawn.
                        keyFobObj.setName(name);
                        updateUI(); // refresh UI after renaming
                    }
                });
            }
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

                // The fob's MAC is placed on the application-wide BLE session before the Bluetooth
                // delete starts. The server delete follows only from the success event.
                MyApplication.bleSession.setKeyFobMac(keyFobObj.getMac());
                bleOperate(Operation.DELETE_KEY_FOB);
            }
        });
    }

    /**
     * Deletes the key fob from the account with API
     */
    private void deleteKeyFob() {
        if (NetworkUtil.isNetConnected()) {
            if (viewModel != null) {
                showLoadingDialog();
                viewModel.deleteKeyFob(success -> {
                    dismissLoadingDialog();

                    if (success) {
                        // On success the fob list is opened; this activity is not finished here.
                        WirelessKeyFobActivity.launch(WirelessKeyFobDetailActivity.this, mDoorkey);

                    }
                });
            }
        }
    }

}
