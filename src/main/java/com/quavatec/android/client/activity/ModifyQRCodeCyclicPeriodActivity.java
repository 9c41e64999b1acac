/*
 * Edits a QR code's weekly recurring access: which weekdays are checked, a daily start and end
 * time in minutes, and a start and end date. launch passes the VirtualKey and QRCodeObj as
 * serializable extras, and init reads them. initCheckedArray then seeds the checked days and times
 * from the existing CyclicConfig list, and showTimeView fills the labels. Picker choices write
 * back into startTime, endTime and the QRCodeObj dates. submit checks the ranges, and
 * updateCyclicTime rebuilds the config list and sends it through QRCodeUtil, posting the object on
 * EventBus and finishing on success.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.TimePickerView;
import com.brirozo.rvmvvmlib.CommomRvAdapter;
import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityModifyQRCodeCyclicPeriodBinding;
import com.quavatec.android.client.databinding.ItemCyclicDayBinding;
import com.quavatec.android.client.model.QRCodeObj;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.netapiUtil.QRCodeUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.ttlock.bl.sdk.entity.CyclicConfig;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ModifyQRCodeCyclicPeriodActivity extends BaseActivity implements TextWatcher {

    private ActivityModifyQRCodeCyclicPeriodBinding binding;
    private QRCodeObj qrCodeObj;

    /**
     * One flag per grid cell. Index 0 pairs with weekday value 7, and indexes 1 to 6 pair with
     * weekday values 1 to 6. The order of the simple_day array must follow this layout.
     */
    private boolean[] checkedArray = new boolean[7];
    private String[] dayArray;

    /**
     * Minutes since midnight; for example, 510 means 08:30. 0 is treated as unset.
     */
    private int startTime, endTime;

    /**
     * A single Date reused to preset every picker, so a field with no stored value opens at
     * whatever the last preset left.
     */
    private Date date;

    /**
     * 86,400,000 ms, one day.
     */
    private final long dayTimeStamp = 24 * 60 * 60 * 1000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getIntent());
    }

    public static void launch(Activity fromActivity, VirtualKey doorkey, QRCodeObj qrCodeObj) {
        Intent intent = new Intent(fromActivity, ModifyQRCodeCyclicPeriodActivity.class);
        intent.putExtra(VirtualKey.class.getName(), doorkey);
        intent.putExtra(QRCodeObj.class.getName(), qrCodeObj);
        fromActivity.startActivity(intent);
    }

    /**
     * mDoorkey is a field inherited from BaseActivity, and submit returns early while it is null.
     */
    private void init(Intent intent) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_q_r_code_cyclic_period);
        mDoorkey = ((VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName()));
        qrCodeObj = (QRCodeObj) intent.getSerializableExtra(QRCodeObj.class.getName());
        date = new Date();
        initView();
    }

    private void initView() {
        initActionBar(R.string.words_modify_ekeytime);
        dayArray = getResources().getStringArray(R.array.simple_day);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        // Each cell shows its day label and the matching checkedArray flag. A toggle updates the
        // flag and re-evaluates submit.
        CommomRvAdapter adapter = new CommomRvAdapter<String>(Arrays.asList(dayArray), R.layout.item_cyclic_day) {
            @Override
            public void onBind(CommomViewHolder holder, String data, int position) {
                ItemCyclicDayBinding binding = (ItemCyclicDayBinding) holder.getItemBinding();
                binding.ccv.setText(data);
                binding.ccv.setChecked(checkedArray[position]);
                binding.ccv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        checkedArray[position] = isChecked;
                        buttonEnable();
                    }
                });
            }
        };
        binding.recyclerView.setAdapter(adapter);
        initTime();
        buttonEnable();
    }

    private void initTime() {
        binding.tvStartDate.addTextChangedListener(this);
        binding.tvEndDate.addTextChangedListener(this);
        binding.tvStartTime.addTextChangedListener(this);
        binding.tvEndTime.addTextChangedListener(this);
        // Without a QRCodeObj, the days, times and labels all stay at their defaults.
        if (qrCodeObj != null) {
            initCheckedArray(qrCodeObj.getCyclicConfig());
            showTimeView();
        }
    }

    private void showTimeView() {
        if (qrCodeObj == null) return;
        // endTime is above startTime, so a non-zero endTime marks a window, even one from 00:00.
        if (endTime != 0) {
            String startStr = DateUtil.getHHmmByMinutes(startTime);
            String endStr = DateUtil.getHHmmByMinutes(endTime);
            binding.tvStartTime.setText(startStr);
            binding.tvEndTime.setText(endStr);
        }
        if (qrCodeObj.getStartDate() != 0 && qrCodeObj.getEndDate() != 0) {
            binding.tvStartDate.setText(DateUtil.getyyMMdd(qrCodeObj.getStartDate()));
            binding.tvEndDate.setText(DateUtil.getyyMMdd(qrCodeObj.getEndDate()));
        }
    }

    /**
     * Only the first config's start and end times are read, because genCyclicConfig writes the
     * same times into every entry. weekDay % 7 maps 7 to cell 0 and 3 to cell 3.
     */
    private void initCheckedArray(List<CyclicConfig> cyclicConfigs) {
        if (cyclicConfigs == null) return;
        for (int i = 0; i < cyclicConfigs.size(); i++) {
            if (i == 0) {
                startTime = cyclicConfigs.get(i).startTime;
                endTime = cyclicConfigs.get(i).endTime;
            }
            int weekDay = cyclicConfigs.get(i).weekDay;
            checkedArray[weekDay % 7] = true;
        }
    }

    private void showTimePickerView(final int viewId) {

        TimePickerView.Type type = null;
        switch (viewId) {
            case R.id.rl_start_time:
                type = TimePickerView.Type.HOURS_MINS;
                if (startTime != 0) {
                    // Splits stored minutes into hours and minutes; for example, 510 gives 8 h and
                    // 30 min.
                    date.setHours(startTime / 60);
                    date.setMinutes(startTime % 60);
                }
                break;
            case R.id.rl_end_time:
                type = TimePickerView.Type.HOURS_MINS;
                if (endTime != 0) {
                    date.setHours(endTime / 60);
                    date.setMinutes(endTime % 60);
                }
                break;
            case R.id.rl_start_date:
                type = TimePickerView.Type.YEAR_MONTH_DAY;
                if (qrCodeObj.getStartDate() != 0)
                    date.setTime(qrCodeObj.getStartDate());
                break;
            case R.id.rl_end_date:
                type = TimePickerView.Type.YEAR_MONTH_DAY;
                if (qrCodeObj.getEndDate() != 0)
                    date.setTime(qrCodeObj.getEndDate());
                break;
        }
        // type stays null for an id that matches none of the four rows, and then no picker opens.
        if (type == null || date == null) {
            LogUtil.d("type:" + type, DBG);
            LogUtil.d("date:" + date, DBG);
            return;
        }

        TimePickerView pv = new TimePickerView(this, type);
        pv.setTime(date);
        pv.setCyclic(true);  // 是否循环滚动
        pv.setCancelable(true);
        pv.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) throws ParseException {
                showDate(viewId, date);
            }
        });
        pv.show();
    }

    /**
     * Each row updates both its label and its stored value. Times go into startTime and endTime as
     * minutes, and dates go into qrCodeObj.
     */
    private void showDate(int viewId, Date date) {
        switch (viewId) {
            case R.id.rl_start_time:
                binding.tvStartTime.setText(DateUtil.getHHmm(date.getTime()));
                startTime = DateUtil.getMinutesOfHAndM(date);
                break;
            case R.id.rl_end_time:
                binding.tvEndTime.setText(DateUtil.getHHmm(date.getTime()));
                endTime = DateUtil.getMinutesOfHAndM(date);
                break;
            case R.id.rl_start_date:
                binding.tvStartDate.setText(DateUtil.getyyMMdd(date.getTime()));
                qrCodeObj.setStartDate(date.getTime());
                break;
            case R.id.rl_end_date:
                // A date picked at 00:00 on the 5th becomes 23:59 on the 5th. The label still
                // shows the chosen day, while the stored end covers all of it.
                date.setHours(0);
                date.setMinutes(0);
                date.setTime(date.getTime() + dayTimeStamp - 60000); //设置为选定日期+1天-1分钟
                binding.tvEndDate.setText(DateUtil.getyyMMdd(date.getTime()));
                qrCodeObj.setEndDate(date.getTime());
                break;
        }
    }

    /**
     * Shared click handler for the four time and date rows; it uses the row's id to decide which
     * picker to open.
     */
    public void setTime(View view) {
        showTimePickerView(view.getId());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public void submit(View view) {
        if (mDoorkey == null) return;
        // Both comparisons must pass: the start date must come before the end date, and the daily
        // start minutes before the end minutes. For example, 09:00 to 08:00 is rejected.
        if (qrCodeObj.getStartDate() >= qrCodeObj.getEndDate() || startTime >= endTime) {
            CommonUtils.showLongMessage(R.string.words_endtime_comparestartime);
            return;
        }
        // For keys of this user type that have a nonzero start time, the code period must lie
        // within the key's validity, allowing one day of slack on each side. A code may start up
        // to a day before the key starts, or end up to a day after the key ends.
        if (mDoorkey.getUserType().equals("110304") && mDoorkey.getStartTime() != 0) { //非管理员不做任何限制
            if (mDoorkey.getStartTime() > qrCodeObj.getStartDate() + dayTimeStamp || mDoorkey.getEndTime() < qrCodeObj.getEndDate() - dayTimeStamp) {
                CommonUtils.showShortMessage(mContext, getString(R.string.words_period_can_not_beyond_yours));
                return;
            }
        }
        updateCyclicTime();
    }

    /**
     * The reverse of initCheckedArray: cell 0 is written as weekday 7, and every entry gets the
     * same startTime and endTime. With no day checked the list is empty, but buttonEnable keeps
     * submit disabled in that case.
     */
    private List<CyclicConfig> genCyclicConfig() {
        List<CyclicConfig> configs = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            if (checkedArray[i]) {
                configs.add(new CyclicConfig(i == 0 ? 7 : i, startTime, endTime));
            }
        }
        return configs;
    }

    /**
     * 修改二维码有效时间
     */
    private void updateCyclicTime() {
        // The config list is set on the object before the map is built, so the JSON sent and the
        // object posted on EventBus agree.
        qrCodeObj.setCyclicConfig(genCyclicConfig());
        showLoadingDialog();
        Map<String, String> updateQRCodeMap = new HashMap<>();
        updateQRCodeMap.put("qrCodeId", String.valueOf(qrCodeObj.getQrCodeId()));
        updateQRCodeMap.put("startDate", String.valueOf(qrCodeObj.getStartDate()));
        updateQRCodeMap.put("type", String.valueOf(qrCodeObj.getType()));
        updateQRCodeMap.put("endDate", String.valueOf(qrCodeObj.getEndDate()));
        updateQRCodeMap.put("cyclicConfig", GsonUtil.toJson(qrCodeObj.getCyclicConfig()));
        // On failure the loading dialog closes but the screen stays open with the edits intact.
        QRCodeUtil.updateQRCode(updateQRCodeMap, success -> {
            dismissLoadingDialog();
            if (success) {
                EventBus.getDefault().post(qrCodeObj);
                finish();
            }
        });
    }

    private boolean isSelectWeekDay() {
        for (int i = 0; i < 7; i++) {
            if (checkedArray[i]) return true;
        }
        return false;
    }

    /**
     * All four labels must have text, and a time or date only gets text from showTimeView or a
     * picker choice.
     */
    private boolean isSelectTime() {
        if (TextUtils.isEmpty(binding.tvStartTime.getText()))
            return false;
        if (TextUtils.isEmpty(binding.tvEndTime.getText()))
            return false;
        if (TextUtils.isEmpty(binding.tvStartDate.getText()))
            return false;
        if (TextUtils.isEmpty(binding.tvEndDate.getText()))
            return false;
        return true;
    }

    /**
     * Called at start-up and after every day toggle. Submit needs at least one checked day and all
     * four labels filled.
     */
    private void buttonEnable() {
        if (isSelectTime() && isSelectWeekDay()) {
            binding.submit.setEnabled(true);
        } else {
            binding.submit.setEnabled(false);
        }
    }

}
