/*
 * Edits the validity window of a QR code as a single start and end timestamp. launch passes the
 * VirtualKey and QRCodeObj extras, and init reads them. For a code of type 2, init replaces its
 * dates with now and now plus one hour before updateUI shows them as yyyy.MM.dd HH:mm. Tapping
 * either row opens a full date-time picker that writes straight into qrCodeObj. The action bar
 * save item runs checkTime, which checks the window, and then updateTime sends it as type 1
 * through QRCodeUtil, posting the object on EventBus and closing on success.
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
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityModifyQRCodePeriodBinding;
import com.quavatec.android.client.model.QRCodeObj;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.netapiUtil.QRCodeUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.loader.autohideime.HideIMEUtil;

public class ModifyQRCodePeriodActivity extends BaseActivity {

    private ActivityModifyQRCodePeriodBinding binding;
    private QRCodeObj qrCodeObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getIntent());
    }

    public static void launch(Activity fromActivity, VirtualKey doorkey, QRCodeObj qrCodeObj) {
        Intent intent = new Intent(fromActivity, ModifyQRCodePeriodActivity.class);
        intent.putExtra(VirtualKey.class.getName(), doorkey);
        intent.putExtra(QRCodeObj.class.getName(), qrCodeObj);
        fromActivity.startActivity(intent);
    }

    private void init(Intent intent) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_q_r_code_period);
        initActionBar(R.string.words_modify_ekeytime);
        HideIMEUtil.wrap(this);
        qrCodeObj = (QRCodeObj) intent.getSerializableExtra(QRCodeObj.class.getName());
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        if (qrCodeObj != null) {
            // A type 2 code gets a fresh default window. For example, a start at 10:00 gives an
            // end at 11:00, since 3,600,000 ms is one hour.
            if (qrCodeObj.getType() == 2) {
                qrCodeObj.setStartDate(System.currentTimeMillis());
                qrCodeObj.setEndDate(qrCodeObj.getStartDate() + 3600000);
            }
            updateUI();
        }
    }

    private void updateUI() {
        binding.tvStartTime.setText(DateUtil.getFormatTimeString(qrCodeObj.getStartDate(), "yyyy.MM.dd HH:mm"));
        binding.tvEndTime.setText(DateUtil.getFormatTimeString(qrCodeObj.getEndDate(), "yyyy.MM.dd HH:mm"));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_end_time:
            case R.id.ll_start_time:
                showTimeUI(v.getId());
                break;
        }
    }

    private void showTimeUI(int resId) {
        TimePickerView pvTime = new TimePickerView(mContext, TimePickerView.Type.ALL);
        // The picker opens at the value currently stored for the tapped row.
        pvTime.setTime(new Date(resId == R.id.ll_start_time ? qrCodeObj.getStartDate() : qrCodeObj.getEndDate()));
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        // The minute wheel is made visible so that minutes can be chosen as well as the date and
        // hour.
        pvTime.minuteWheel.setVisibility(View.VISIBLE);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                switch (resId) {
                    case R.id.ll_start_time:
                        qrCodeObj.setStartDate(date.getTime());
                        break;
                    case R.id.ll_end_time:
                        qrCodeObj.setEndDate(date.getTime());
                        break;
                }
                updateUI();
            }
        });
        pvTime.show();
    }

    private void checkTime() {
        // Returns silently without a message if either extra was missing.
        if (qrCodeObj == null || mDoorkey == null) return;
        if (qrCodeObj.getStartDate() >= qrCodeObj.getEndDate()) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_endtime_comparestartime));
            return;
        }
        // For isAuthAdmin keys with a nonzero start time, the code window must lie fully inside
        // the key's window, with no slack.
        if (mDoorkey.isAuthAdmin() && mDoorkey.getStartTime() != 0) { //非管理员不做任何限制
            if (qrCodeObj.getStartDate() < mDoorkey.getStartTime() || qrCodeObj.getEndDate() > mDoorkey.getEndTime()) {
                CommonUtils.showShortMessage(mContext, getString(R.string.words_period_can_not_beyond_yours));
                return;
            }
        }
        updateTime();
    }

    /**
     * 修改二维码有效时间
     */
    private void updateTime() {
        // Type is set to 1 before the map is built, so the request and the object posted on
        // EventBus carry the same type.
        qrCodeObj.setType(1);
        showLoadingDialog();
        Map<String, String> updateQRCodeMap = new HashMap<>();
        updateQRCodeMap.put("qrCodeId", String.valueOf(qrCodeObj.getQrCodeId()));
        updateQRCodeMap.put("startDate", String.valueOf(qrCodeObj.getStartDate()));
        updateQRCodeMap.put("type", String.valueOf(qrCodeObj.getType()));
        updateQRCodeMap.put("endDate", String.valueOf(qrCodeObj.getEndDate()));
        QRCodeUtil.updateQRCode(updateQRCodeMap, b -> {
            dismissLoadingDialog();
            if (b) {
                EventBus.getDefault().post(qrCodeObj);
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that supplies the action_save item handled below.
        getMenuInflater().inflate(R.menu.menu_actionbar_myaccount, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save runs the checks first; updateTime is reached only if checkTime passes.
        if (item.getItemId() == R.id.action_save) {
            checkTime();
        }
        return super.onOptionsItemSelected(item);
    }
}
