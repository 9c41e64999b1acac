/*
 * Lets the user pick weekdays, a daily start and end time, and a start and end date for a
 * repeating access period, then posts the edited ValidityInfo on the EventBus and closes. The
 * caller passes a VirtualKey and a ValidityInfo as serializable extras. initView builds a
 * seven-column grid of day toggles backed by checkedArray, and initTime fills fields from the
 * existing cyclic config JSON. Picker results land in showDate, which stores minutes of the day in
 * startTime and endTime and epoch milliseconds in validityInfo. Each toggle or text change re-runs
 * buttonEnable, and submit validates the values and writes checkedArray back to JSON.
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
import com.google.gson.reflect.TypeToken;
import com.brirozo.rvmvvmlib.CommomRvAdapter;
import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityLoopDateBinding;
import com.quavatec.android.client.databinding.ItemCyclicDayBinding;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.ttlock.bl.sdk.entity.CyclicConfig;
import com.ttlock.bl.sdk.entity.ValidityInfo;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoopDateActivity extends BaseActivity implements TextWatcher {

    private ActivityLoopDateBinding binding;

    /**
     * Day labels from R.array.simple_day; label i is shown in grid cell i and pairs with
     * checkedArray[i].
     */
    private String[] dayArray;
    /**
     * One flag per grid cell; index 0 stands for config weekDay 7 and indices 1 to 6 for weekDays
     * 1 to 6, following the weekDay % 7 mapping in initCheckedArray and its reverse in
     * genCyclicConfigJson.
     */
    private boolean[] checkedArray = new boolean[7];
    private VirtualKey mDoorkey;

    /**
     * Minutes since midnight, so 08:30 is 510; when prefilled, both come from the first config
     * entry.
     */
    private int startTime;
    private int endTime;
    /**
     * 86,400,000 ms; used to move an end date to 23:59 and as a one-day slack in submit.
     */
    private final long dayTimeStamp = 24 * 60 * 60 * 1000L;
    private List<CyclicConfig> cyclicConfigs;
    private ValidityInfo validityInfo;

    /**
     * One Date reused to seed every picker, so a value set for one picker carries into the next
     * unless that picker's branch overwrites it.
     */
    private Date date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_loop_date);
        init(getIntent());
    }

    /**
     * Extras are keyed by class name, matching the reads in init.
     */
    public static void launch(Activity activity, VirtualKey virtualKey, ValidityInfo validityInfo) {
        Intent intent = new Intent(activity, LoopDateActivity.class);
        intent.putExtra(VirtualKey.class.getName(), virtualKey);
        intent.putExtra(ValidityInfo.class.getName(), validityInfo);
        activity.startActivity(intent);
    }


    private void init(Intent intent) {
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        validityInfo = (ValidityInfo) intent.getSerializableExtra(ValidityInfo.class.getName());
        date = new Date();
        initView();
    }

    private void initView() {
        initActionBar(R.string.words_limit_time);
        dayArray = getResources().getStringArray(R.array.simple_day);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        CommomRvAdapter<String> adapter = new CommomRvAdapter<String>(Arrays.asList(dayArray), R.layout.item_cyclic_day) {
            @Override
            public void onBind(CommomViewHolder viewHolder, final String data, final int position) {
                ItemCyclicDayBinding dayBinding = (ItemCyclicDayBinding) viewHolder.getItemBinding();
                dayBinding.ccv.setText(data);
                // The checked state is restored from checkedArray before this position's listener
                // is attached.
                dayBinding.ccv.setChecked(checkedArray[position]);
                dayBinding.ccv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        checkedArray[position] = isChecked;
                        // A toggle changes no text field, so submit enablement has to be
                        // re-evaluated here.
                        buttonEnable();
                        LogUtil.d("change:" + isChecked, DBG);
                    }
                });
            }
        };
        binding.recyclerView.setAdapter(adapter);

        initTime();
        // Covers the case with no prefill, so submit starts disabled.
        buttonEnable();
    }


    private void initTime() {
        // Listeners are attached before showTimeView sets any text, so each prefilled value also
        // triggers afterTextChanged.
        binding.tvStartDate.addTextChangedListener(this);
        binding.tvEndDate.addTextChangedListener(this);
        binding.tvStartTime.addTextChangedListener(this);
        binding.tvEndTime.addTextChangedListener(this);
        if (validityInfo != null) {
            initCheckedArray(validityInfo.cyclicConfig);
            showTimeView();
        }
    }

    private void showTimeView() {
        if (validityInfo == null) {
            return;
        }
        // Times are shown only when the config parsed to at least one entry; otherwise the time
        // fields stay empty and submit stays disabled until both are picked.
        if (cyclicConfigs != null && !cyclicConfigs.isEmpty()) {
            String startTimeStr = DateUtil.getHHmmByMinutes(startTime);
            String endTimeStr = DateUtil.getHHmmByMinutes(endTime);
            binding.tvStartTime.setText(startTimeStr);
            binding.tvEndTime.setText(endTimeStr);
        }
        // A zero date counts as unset and leaves both date fields empty.
        if (validityInfo.startDate == 0 || validityInfo.endDate == 0)
            return;

        binding.tvStartDate.setText(DateUtil.getyyMMdd(validityInfo.startDate));
        binding.tvEndDate.setText(DateUtil.getyyMMdd(validityInfo.endDate));
    }

    /**
     * Parses the JSON list; an empty string leaves all days unchecked. Entries with weekDay 7 and
     * 1 check indices 0 and 1. Any parse exception is printed, and whatever was set before it
     * stays.
     */
    private void initCheckedArray(String string) {
        if (TextUtils.isEmpty(string)) {
            return;
        }
        try {
            cyclicConfigs = GsonUtil.toObject(string, new TypeToken<ArrayList<CyclicConfig>>() {
            });
            for (int i = 0; i < cyclicConfigs.size(); i++) {
                // Only the first entry's times are used; times in later entries are ignored.
                if (i == 0) {
                    startTime = cyclicConfigs.get(i).startTime;
                    endTime = cyclicConfigs.get(i).endTime;
                }
                int weekDay = cyclicConfigs.get(i).weekDay;
                checkedArray[weekDay % 7] = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Picks the picker type by the clicked row's id. The time rows seed hours and minutes from the
     * stored value (510 gives 8 and 30), and zero leaves date unchanged. An unknown id leaves type
     * null, so it logs and returns.
     */
    private void showTimePickerView(final int viewId) {
        TimePickerView.Type type = null;
        switch (viewId) {
            case R.id.rl_start_time:
                type = TimePickerView.Type.HOURS_MINS;
                if (startTime != 0) {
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
                if (validityInfo.startDate != 0)
                    date.setTime(validityInfo.startDate);
                break;
            case R.id.rl_end_date:
                type = TimePickerView.Type.YEAR_MONTH_DAY;
                if (validityInfo.endDate != 0)
                    date.setTime(validityInfo.endDate);
                break;
        }
        if (type == null || date == null) {
            LogUtil.d("type:" + type, DBG);
            LogUtil.d("date:" + date, DBG);
            return;
        }
        TimePickerView timePickerView = new TimePickerView(this, type);
        timePickerView.setTime(date);
        // The wheels wrap around at their ends.
        timePickerView.setCyclic(true);
        timePickerView.setCancelable(true);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) throws ParseException {
                // viewId is captured, so the result is routed to the row that opened the picker.
                showDate(viewId, date);
            }
        });
        timePickerView.show();
    }

    private void showDate(int viewId, Date date) {
        switch (viewId) {
            case R.id.rl_start_time:
                binding.tvStartTime.setText(DateUtil.getHHmm(date.getTime()));
                // Stored in the same minutes form that showTimePickerView splits with /60 and %60.
                startTime = DateUtil.getMinutesOfHAndM(date);
                break;
            case R.id.rl_end_time:
                binding.tvEndTime.setText(DateUtil.getHHmm(date.getTime()));
                endTime = DateUtil.getMinutesOfHAndM(date);
                break;
            case R.id.rl_start_date:
                binding.tvStartDate.setText(DateUtil.getyyMMdd(date.getTime()));
                // The picked instant is kept as is; submit compares it with endDate.
                validityInfo.startDate = date.getTime();
                break;
            case R.id.rl_end_date:
                // 加一天减一分钟
                date.setHours(0);
                date.setMinutes(0);
                // Picked day at 00:00 plus 86,400,000 minus 60,000 ms gives 23:59 of that day, so
                // the period covers the whole last day.
                date.setTime(date.getTime() + dayTimeStamp - 60000);
                binding.tvEndDate.setText(DateUtil.getyyMMdd(date.getTime()));
                validityInfo.endDate = date.getTime();
                break;

        }
    }


    /**
     * Click handler that takes the clicked row and opens its picker.
     */
    public void setTime(View view) {
        showTimePickerView(view.getId());
    }

    public void submit(View view) {
        if (mDoorkey == null) {
            return;
        }
        // 开始日期要早于结束日期，开始时间要早于结束时间
        if (validityInfo.startDate >= validityInfo.endDate || startTime >= endTime) {
            CommonUtils.showLongMessage(R.string.words_endtime_comparestartime);
            return;
        }
        // For this user type with a nonzero key start, the chosen period must lie within the key's
        // own period, with a day of slack on each side. A start date up to one day before the
        // key's start still passes.
        if (mDoorkey.getUserType().equals("110304") && mDoorkey.getStartTime() != 0) {
            if (mDoorkey.getStartTime() > validityInfo.startDate + dayTimeStamp
                    || mDoorkey.getEndTime() < validityInfo.endDate - dayTimeStamp) {
                CommonUtils.showShortMessage(mContext, getString(R.string.words_period_can_not_beyond_yours));
                return;
            }
        }
        // The cyclic config is written into validityInfo before it is posted, so receivers get the
        // new JSON on the same object.
        validityInfo.cyclicConfig = genCyclicConfigJson();
        EventBus.getDefault().post(validityInfo);
        finish();
    }

    /**
     * Each checked index becomes one CyclicConfig with the shared times; index 0 maps to weekDay
     * 7. Checking indices 0 and 3 yields weekDays 7 and 3.
     */
    private String genCyclicConfigJson() {
        List<CyclicConfig> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            if (!checkedArray[i]) continue;
            int weekDay = i == 0 ? 7 : i;
            list.add(new CyclicConfig(weekDay, startTime, endTime));
        }
        return GsonUtil.toJson(list);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A change to any of the four watched fields re-evaluates submit enablement.
        buttonEnable();
    }

    private boolean isSelectWeekDay() {
        for (int i = 0; i < 7; i++) {
            if (checkedArray[i])
                return true;
        }
        return false;
    }

    /**
     * Checks only that the four fields have text; submit checks their order.
     */
    private boolean isSelectTime() {
        if (TextUtils.isEmpty(binding.tvStartTime.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(binding.tvEndTime.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(binding.tvStartDate.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(binding.tvEndDate.getText())) {
            return false;
        }
        return true;
    }

    private void buttonEnable() {
        if (isSelectTime() && isSelectWeekDay()) {
            binding.submit.setEnabled(true);
        } else {
            binding.submit.setEnabled(false);
        }
    }
}
