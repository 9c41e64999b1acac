/*
 * Edits the start and end of a key fob's validity with a date-time picker. On save, the period is
 * written to the lock over Bluetooth and, after the lock confirms, sent to the server. The times
 * live in startDate and endDate as milliseconds; onCreate and the picker callback set them, and
 * updateUI redraws both rows from them. submit checks the period, places the fob's MAC and a
 * ValidityInfo in the shared Bluetooth session and starts MODIFY_KEY_FOB. The LockOperationEvent
 * handler then calls updatePeriod, which on a true result copies the times into the fob and opens
 * its detail screen in place of this one.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.TimePickerView;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityModifyKeyFobPeriodBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.model.KeyFobObj;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.netapiUtil.KeyFobUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.ttlock.bl.sdk.entity.ValidityInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Changes the validity of a wireless key fob to a start and end time (the recurring kind is
 * ModifyCyclicKeyFobActivity). The period is written to the lock by Bluetooth, then sent to the
 * server, and the fob's detail screen opens with it.
 */
public class ModifyKeyFobPeriodActivity extends NewBaseKeyActivity {

    /** validity type of a fob with a plain period */
    private static final int TYPE_PERIOD = 1;
    /**
     * One hour in milliseconds: 60 * 60 * 1000 = 3,600,000.
     */
    private static final long ONE_HOUR = 60 * 60 * 1000;

    private ActivityModifyKeyFobPeriodBinding binding;
    private KeyFobObj keyFobObj;
    private long startDate;
    private long endDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_key_fob_period);
        initActionBar(R.string.words_modify_ekeytime);
        mDoorkey = (VirtualKey) getIntent().getSerializableExtra(VirtualKey.class.getName());
        // Without a fob both times stay 0, the rows are not filled, and onClick and submit return
        // at once.
        keyFobObj = (KeyFobObj) getIntent().getSerializableExtra(KeyFobObj.class.getName());
        if (keyFobObj != null) {
            startDate = keyFobObj.getStartDate();
            endDate = keyFobObj.getEndDate();
            // a permanent fob starts from a one-hour window
            if (startDate == 0 || endDate == 0) {
                // Example: a fob with a start or end of 0, opened at 10:00, gets a window of 10:00
                // to 11:00.
                startDate = System.currentTimeMillis();
                endDate = startDate + ONE_HOUR;
            }
            updateUI();
        }
    }

    public static void launch(Activity activity, VirtualKey key, KeyFobObj keyFobObj) {
        Intent intent = new Intent(activity, ModifyKeyFobPeriodActivity.class);
        intent.putExtra(VirtualKey.class.getName(), key);
        intent.putExtra(KeyFobObj.class.getName(), keyFobObj);
        activity.startActivity(intent);
    }

    private void updateUI() {
        binding.tvStartTime.setText(DateUtil.getFormatTimeString(startDate, "yyyy.MM.dd HH:mm"));
        binding.tvEndTime.setText(DateUtil.getFormatTimeString(endDate, "yyyy.MM.dd HH:mm"));
    }

    public void onClick(View view) {
        if (keyFobObj == null) {
            return;
        }
        // One handler serves both rows: a click on ll_start_time edits the start, and any other
        // view edits the end.
        final int id = view.getId();
        TimePickerView picker = new TimePickerView(mContext, TimePickerView.Type.ALL);
        // The picker opens on the current value of the clicked row.
        picker.setTime(new Date(id == R.id.ll_start_time ? startDate : endDate));
        picker.setCyclic(false);
        picker.setCancelable(true);
        picker.minuteWheel.setVisibility(View.VISIBLE);
        // The chosen time replaces only the clicked field and no order is checked here, so an end
        // before the start is caught only in submit.
        picker.setOnTimeSelectListener(date -> {
            if (id == R.id.ll_start_time) {
                startDate = date.getTime();
            } else {
                endDate = date.getTime();
            }
            updateUI();
        });
        picker.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_actionbar_myaccount, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            submit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void submit() {
        if (keyFobObj == null || mDoorkey == null) {
            return;
        }
        // An equal start and end is rejected too, e.g. 10:00 to 10:00.
        if (startDate >= endDate) {
            CommonUtils.showLongMessage(R.string.words_endtime_comparestartime);
            return;
        }
        // an authorized admin cannot give more than the own key's period
        if (mDoorkey.isAuthAdmin() && mDoorkey.getStartTime() != 0) {
            // Checked only when the key has a period (a start time other than 0). Example: with
            // the key valid 09:00 to 18:00, a fob set to 10:00 to 19:00 fails because its end is
            // later.
            if (startDate < mDoorkey.getStartTime() || endDate > mDoorkey.getEndTime()) {
                CommonUtils.showLongMessage(R.string.words_period_can_not_beyond_yours);
                return;
            }
        }
        ValidityInfo info = new ValidityInfo();
        info.type = TYPE_PERIOD;
        info.startDate = startDate;
        info.endDate = endDate;
        // The MAC and the validity are placed in the shared session before bleOperate, the call
        // that starts MODIFY_KEY_FOB.
        MyApplication.bleSession.setKeyFobMac(keyFobObj.getMac());
        MyApplication.bleSession.setValidityInfo(info);
        bleOperate(Operation.MODIFY_KEY_FOB);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockOperationEvent event) {
        if (opStatus != 2 || event.getEvent() != Operation.MODIFY_KEY_FOB) {
            return;
        }
        // On success the loading dialog is left up; updatePeriod closes it on each of its paths.
        if (event.isSuccess()) {
            opStatus = 1;
            updatePeriod();
        } else {
            dismissLoadingDialog();
            opStatus = 0;
            CommonUtils.showLongMessage(R.string.words_operator_fail);
        }
    }

    private void updatePeriod() {
        if (!NetworkUtil.isNetConnected()) {
            dismissLoadingDialog();
            CommonUtils.showLongMessage(R.string.words_checknetwork);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Every value is sent to the server as a string, and the times are in milliseconds.
        map.put("lockId", String.valueOf(mDoorkey.getLockId()));
        map.put("keyId", String.valueOf(keyFobObj.getKeyId()));
        map.put("startDate", String.valueOf(startDate));
        map.put("endDate", String.valueOf(endDate));
        showLoadingDialog();
        KeyFobUtil.updateKeyFobInfo(map, success -> {
            dismissLoadingDialog();
            // The fob is changed only after the server accepts; a false result leaves this screen
            // open with the edited times, so save can be pressed again.
            if (success) {
                keyFobObj.setStartDate(startDate);
                keyFobObj.setEndDate(endDate);
                // The detail screen opens with the updated fob and this screen finishes, so back
                // does not return here.
                WirelessKeyFobDetailActivity.launch(ModifyKeyFobPeriodActivity.this, keyFobObj, mDoorkey);
                finish();
            }
        });
    }
}
