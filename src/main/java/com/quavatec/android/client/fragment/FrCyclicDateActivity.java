/*
 * Edits a repeating validity for a fingerprint: a date range, a daily time window and a set of
 * weekdays, then passes the result to AddFingerPrintActivity. launch stores the key and FRInfo as
 * intent extras, and init reads them back. When FRInfo is present, its cyclic configs fill
 * checkedArray and startTime/endTime, and its dates fill the text views. Each picker choice is
 * written back into frInfo or the time fields. Every change to the four text views, or to a
 * weekday, re-runs buttonEnable. submit checks the range and turns the checked days into
 * CyclicConfig entries.
 */
package com.quavatec.android.client.fragment;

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
import com.quavatec.android.client.activity.AddFingerPrintActivity;
import com.quavatec.android.client.activity.BaseActivity;
import com.quavatec.android.client.databinding.ActivityLoopDateBinding;
import com.quavatec.android.client.databinding.ItemCyclicDayBinding;
import com.quavatec.android.client.model.FRInfo;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.ttlock.bl.sdk.entity.CyclicConfig;
import com.ttlock.bl.sdk.util.LogUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class FrCyclicDateActivity extends BaseActivity implements TextWatcher {

    private ActivityLoopDateBinding binding;

    private Date date;

    private String[] dayArray;

    /**
     * Each index matches a position in the simple_day array and also equals weekDay % 7. So
     * weekDay 7 is stored at index 0, and genCyclicConfigJson maps index 0 back to 7.
     */
    private boolean[] checkedArray = new boolean[7];

    private List<CyclicConfig> cyclicConfigs;

    private VirtualKey mDoorkey;
    private FRInfo frInfo;

    /**
     * Both values are minutes since midnight. A value of 0 counts as unset in showTimeView and
     * showTimePickerView, so a window starting at 00:00 is not pre-filled in the picker.
     */
    private int startTime;
    private int endTime;

    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private final long dayTimeStamp = 24 * 3600 * 1000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_loop_date);
        init(getIntent());
    }

    public static void launch(Activity activity, VirtualKey doorkey, FRInfo frInfo) {
        Intent intent = new Intent(activity, FrCyclicDateActivity.class);
        // Class names serve as the extra keys, and init reads with the same keys. Both objects
        // travel as Serializable, since init uses getSerializableExtra.
        intent.putExtra(VirtualKey.class.getName(), doorkey);
        intent.putExtra(FRInfo.class.getName(), frInfo);
        activity.startActivity(intent);
    }

    private void init(Intent intent) {
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        frInfo = (FRInfo) intent.getSerializableExtra(FRInfo.class.getName());

        // This single Date seeds every picker and is changed in place by showTimePickerView. A
        // later picker can therefore start from values left by an earlier one, for example a time
        // picker opened after a date picker.
        date = new Date();
        initView();
    }

    private void initView() {
        initActionBar(R.string.words_limit_time);
        dayArray = getResources().getStringArray(R.array.simple_day);

        // Seven columns put the weekday labels on one row when the array has seven entries.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        CommomRvAdapter stringCommomRvAdapter = new CommomRvAdapter<String>(Arrays.asList(dayArray), R.layout.item_cyclic_day) {

            @Override
            public void onBind(CommomViewHolder holder, String item, final int position) {
                ItemCyclicDayBinding itemBinding = (ItemCyclicDayBinding) holder.getItemBinding();
                itemBinding.ccv.setText(item);
                // The checkbox state comes from checkedArray, and the listener writes back to the
                // same adapter position. The selection therefore lives in the array, not in the
                // views.
                itemBinding.ccv.setChecked(checkedArray[position]);
                itemBinding.ccv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        checkedArray[position] = isChecked;
                        buttonEnable();
                        LogUtil.d("change:" + isChecked, DBG);
                    }
                });

            }
        };
        binding.recyclerView.setAdapter(stringCommomRvAdapter);

        initTime();
        // This covers the case where no text was pre-filled. When text is set, the watchers added
        // in initTime also call buttonEnable.
        buttonEnable();

    }

    private void initTime() {
        binding.tvStartDate.addTextChangedListener(this);
        binding.tvEndDate.addTextChangedListener(this);
        binding.tvStartTime.addTextChangedListener(this);
        binding.tvEndTime.addTextChangedListener(this);

        // With no FRInfo, nothing is pre-filled. showTimePickerView and submit still read frInfo
        // fields directly.
        if (frInfo != null) {
            initCheckedArray(frInfo.cyclicConfig);
            showTimeView();
        }
    }

    private void showTimeView() {
        if(frInfo == null) return;;
        // Times are shown only when an end time exists. For example, endTime 1080 is 18 hours and
        // 0 minutes.
        if (endTime != 0) {
            String startTimeText = DateUtil.getHHmmByMinutes(startTime);
            String endTimeText = DateUtil.getHHmmByMinutes(endTime);
            binding.tvStartTime.setText(startTimeText);
            binding.tvEndTime.setText(endTimeText);
        }

        // Dates are shown only when both ends are non-zero.
        if (frInfo.startDate != 0L && frInfo.endDate != 0L) {
            binding.tvStartDate.setText(DateUtil.getyyMMdd(frInfo.startDate));
            binding.tvEndDate.setText(DateUtil.getyyMMdd(frInfo.endDate));
        }


    }

    /**
     * 标志设置
     *
     * @param cyclicConfigList
     */
    private void initCheckedArray(List<CyclicConfig> cyclicConfigList) {
        if (cyclicConfigList == null) {
            return;
        }

        try {
            // Only the first config supplies the daily window, so all configs are treated as
            // sharing one start and end. Each config's weekDay % 7 marks a day, for example 7 → 0
            // and 3 → 3. An index out of range throws, the catch below handles it, and the days
            // already marked stay set.
            for (int i = 0; i < cyclicConfigList.size(); i++) {
                if (i == 0) {
                    startTime = cyclicConfigList.get(i).startTime;
                    endTime = cyclicConfigList.get(i).endTime;
                }

                int check = cyclicConfigList.get(i).weekDay % 7;
                checkedArray[check] = true;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showTimePickerView(final int viewId) {
        // An unknown view id leaves type null, and the method logs and returns without opening a
        // picker.
        TimePickerView.Type type = null;
        switch (viewId) {
            case R.id.rl_end_date:
                type = TimePickerView.Type.YEAR_MONTH_DAY;
                if (frInfo.endDate != 0L) {
                    date.setTime(frInfo.endDate);
                }
                break;
            case R.id.rl_end_time:
                type = TimePickerView.Type.HOURS_MINS;
                if(endTime != 0) {
                    // The stored minutes are split into hours and minutes, for example 1050 → 17 h
                    // 30 min, and set on the shared date in local time.
                    date.setHours(endTime / 60);
                    date.setMinutes(endTime % 60);
                }
                break;
            case R.id.rl_start_date:
                type = TimePickerView.Type.YEAR_MONTH_DAY;
                if (frInfo.startDate != 0L) {
                    date.setTime(frInfo.startDate);
                }
                break;
            case R.id.rl_start_time:
                type = TimePickerView.Type.HOURS_MINS;
                if(startTime != 0){
                    date.setHours(startTime / 60);
                    date.setMinutes(startTime % 60);
                }
                break;
        }

        if (type == null || date == null) {
            LogUtil.d("type:" + type, DBG);
            LogUtil.d("date:" + date, DBG);
            return;
        }
        TimePickerView timePickerView = new TimePickerView(this, type);
        timePickerView.setTime(date);
        timePickerView.setCyclic(true);
        timePickerView.setCancelable(true);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) throws ParseException {
                // The date parameter here shadows the field, so the picked value goes only to
                // showDate and never into the field.
                showDate(viewId, date);
            }
        });

        timePickerView.show();

    }

    private void showDate(int viewId, Date date) {
        switch (viewId) {
            case R.id.rl_start_date:
                binding.tvStartDate.setText(DateUtil.getyyMMdd(date.getTime()));
                // The start date is stored exactly as picked, including its time of day.
                frInfo.startDate = date.getTime();
                break;
            case R.id.rl_end_date:
                // The end date is moved to the last minute of the chosen day. It is set to
                // midnight, whole seconds are kept, then one day minus one minute is added, giving
                // 23:59:00 local time, except on days whose length differs from 24 hours.
                date.setHours(0);
                date.setMinutes(0);
                date.setSeconds(0);
                date.setTime(date.getTime() / 1000 * 1000 + dayTimeStamp - 60 * 1000L);
                binding.tvEndDate.setText(DateUtil.getyyMMdd(date.getTime()));
                frInfo.endDate = date.getTime();
                break;
            case R.id.rl_start_time:
                binding.tvStartTime.setText(DateUtil.getHHmm(date.getTime()));
                // The picked time is turned into minutes of the day, the same unit that
                // CyclicConfig uses in genCyclicConfigJson.
                startTime = DateUtil.getMinutesOfHAndM(date);
                break;
            case R.id.rl_end_time:
                binding.tvEndTime.setText(DateUtil.getHHmm(date.getTime()));
                endTime = DateUtil.getMinutesOfHAndM(date);
                break;
        }
    }


    /**
     * The id of the tapped row selects which field the picker edits.
     */
    public void setTime(View view) {
        showTimePickerView(view.getId());

    }

    public void submit(View view) {
        if (mDoorkey == null) return;

        // Equal values are rejected as well. Times are compared as minutes of the day, so a window
        // such as 22:00–06:00 is refused.
        if (frInfo.startDate >= frInfo.endDate || startTime >= endTime) {
            CommonUtils.showLongMessage(R.string.words_endtime_comparestartime);
            return;
        }

        // For user type "110304", the range must stay within the key's validity, allowing one day
        // of slack at each end. It is refused if the key starts more than a day after the chosen
        // start, or ends more than a day before the chosen end. This is checked only when the
        // key's start time is non-zero.
        if (mDoorkey.getUserType().equals("110304")) {
            boolean setBeyond = false;
            if (mDoorkey.getStartTime() != 0L) {
                if (mDoorkey.getStartTime() > frInfo.startDate + 24 * 60 * 60 * 1000L
                        || mDoorkey.getEndTime() < frInfo.endDate - 24 * 60 * 60 * 1000L) {
                    setBeyond = true;
                }
            }

            if (setBeyond) {
                CommonUtils.showShortMessage(mContext,getString(R.string.words_period_can_not_beyond_yours));
                return;
            }

        }

        // The configs are written into frInfo before it is handed on, so the next screen receives
        // the edited weekdays and window.
        frInfo.cyclicConfig = genCyclicConfigJson();
        AddFingerPrintActivity.launch(mContext, frInfo);
    }

    private List<CyclicConfig> genCyclicConfigJson() {
        List<CyclicConfig> cyclicConfigList = new ArrayList<>();
        for (int i = 0; i < checkedArray.length; i++) {
            if (!checkedArray[i]) continue;
            // Index 0 becomes weekDay 7; the others keep their index, and every entry shares the
            // same window. For example, indices 0 and 2 checked give weekDays 7 and 2.
            cyclicConfigList.add(new CyclicConfig(i != 0 ? i : 7, startTime, endTime));
        }

        return cyclicConfigList;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A change in any of the four watched text views re-checks whether submit can be enabled.
        buttonEnable();
    }

    /**
     * 判断是否选择日期
     *
     * @return
     */
    private boolean isSelectWeekDay() {
        for (int i = 0; i < checkedArray.length; i++) {
            if (checkedArray[i])
                return true;
        }
        return false;
    }

    /**
     * 判断时间
     *
     * @return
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

    private void buttonEnable() {
        // Submit needs all four text fields filled and at least one weekday checked.
        if (isSelectTime() && isSelectWeekDay()) {
            binding.submit.setEnabled(true);
        } else {
            binding.submit.setEnabled(false);
        }
    }
}
