/*
 * Screen for editing a fingerprint's recurring access period, made of a date range, a daily time
 * window and a set of weekdays. The choices live in checkedArray, in startTime and endTime
 * (minutes of the day) and in frInfo's startDate and endDate. The submit button is enabled only
 * while all four labels have text and at least one day is checked. Submitting first asks the
 * server to apply the change with updateFRPeriodByPlug, and some error codes fall back to a
 * Bluetooth operation prepared by setLoopDate. When that operation reports success on the event
 * bus, updateDateByApp sends the same period with updateFRInfo, and a success reply on either path
 * opens FRInfoActivity.
 */
package com.quavatec.android.client.model;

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
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.FRInfoActivity;
import com.quavatec.android.client.activity.NewBaseKeyActivity;
import com.quavatec.android.client.databinding.ActivityModifyCyclicFrPeriodBinding;
import com.quavatec.android.client.databinding.ItemCyclicDayBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.entity.CyclicConfig;
import com.ttlock.bl.sdk.entity.Error;
import com.ttlock.bl.sdk.entity.ValidityInfo;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModifyCyclicFrPeriodActivity extends NewBaseKeyActivity implements TextWatcher {

    private ActivityModifyCyclicFrPeriodBinding binding;
    /**
     * One flag per grid cell, in the order of R.array.simple_day. Index 0 stands for weekDay 7,
     * and indexes 1 to 6 stand for the same weekDay values.
     */
    private boolean[] checkedArray = new boolean[7];
    /**
     * One day in milliseconds, 86,400,000. It stretches a picked end date to its last minute and
     * is the one-day slack in submit.
     */
    private final long dayTimeStamp = 24 * 3600 * 1000;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockOperationEvent event) {
        if (event.getError() == Error.SUCCESS) {
            opStatus = 1;
            switch (event.getEvent()) {
                case MODIFY_CYCLIC_FR_PERIOD:
                    opStatus = 1;
                    updateDateByApp();
                    break;
                default:
                    dismissLoadingDialog();
                    break;
            }
        } else {
            dismissLoadingDialog();
            opStatus = 0;
            switch (event.getError()) {
                // A full lock memory gets its own message, and every other error gets the generic
                // retry message.
                case LOCK_NO_FREE_MEMORY:
                    CommonUtils.showShortMessage(mContext, getString(R.string.run_out_of_memory));
                    break;
                default:
                    CommonUtils.showLongMessage(R.string.operate_failed_and_retry);
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_cyclic_fr_period);
        init(getIntent());
    }

    /**
     * Both objects travel as serializable extras keyed by their class names, which is how init
     * reads them back.
     */
    public static void launch(Activity activity, VirtualKey virtualKey, FRInfo frInfo) {
        Intent intent = new Intent(activity, ModifyCyclicFrPeriodActivity.class);
        intent.putExtra(VirtualKey.class.getName(), virtualKey);
        intent.putExtra(FRInfo.class.getName(), frInfo);
        activity.startActivity(intent);
    }

    private String[] dayArray;
    private FRInfo frInfo;
    private List<CyclicConfig> cyclicConfigs;
    /**
     * Seed value for the picker. It is reused on every picker open, so it keeps whatever was last
     * loaded into it.
     */
    private Date date;
    private void init(Intent intent) {
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        frInfo = (FRInfo) intent.getSerializableExtra(FRInfo.class.getName());
        date = new Date();
        initView();
    }

    private void initView() {
        initActionBar(R.string.words_modify_ekeytime);

        dayArray = getResources().getStringArray(R.array.simple_day);

        // With seven columns, one row holds a week of day labels.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        CommomRvAdapter<String> adapter = new CommomRvAdapter<String>(Arrays.asList(dayArray),
                R.layout.item_cyclic_day) {
            @Override
            public void onBind(CommomViewHolder commomViewHolder, String data, final int position) {
                ItemCyclicDayBinding itemBinding = (ItemCyclicDayBinding) commomViewHolder.getItemBinding();
                itemBinding.ccv.setText(data);
                // The cell's state is read from checkedArray, and each toggle writes back to the
                // same index and rechecks the submit button.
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
        binding.recyclerView.setAdapter(adapter);

        initTime();

        buttonEnable();

    }

    /**
     * Daily window in minutes since midnight; for example, 510 means 08:30. showTimeView and
     * showTimePickerView treat 0 as not set.
     */
    private int startTime;
    private int endTime;
    private void initTime() {

        // A text change in any of these four labels reruns buttonEnable through afterTextChanged.
        binding.tvStartDate.addTextChangedListener(this);
        binding.tvEndDate.addTextChangedListener(this);
        binding.tvStartTime.addTextChangedListener(this);
        binding.tvEndTime.addTextChangedListener(this);

        // Days and times are loaded before showTimeView so that startTime and endTime are there to
        // display.
        if (frInfo != null) {
            initCheckedArray(frInfo.cyclicConfig);
            showTimeView();
        }

    }

    private void showTimeView() {
        if (frInfo == null) {
            return;
        }
        // Times are shown once a window is loaded; endTime is above startTime, so a non-zero
        // endTime marks one, including a window starting at midnight.
        if (endTime != 0) {
            String startTimeStr = DateUtil.getHHmmByMinutes(startTime);
            String endTimeStr = DateUtil.getHHmmByMinutes(endTime);
            binding.tvStartTime.setText(startTimeStr);
            binding.tvEndTime.setText(endTimeStr);
        }

        if (frInfo.startDate != 0 && frInfo.endDate != 0) {
            binding.tvStartDate.setText(DateUtil.getyyMMdd(frInfo.startDate));
            binding.tvEndDate.setText(DateUtil.getyyMMdd(frInfo.endDate));
        }
    }

    private void initCheckedArray(List<CyclicConfig> cyclicConfigs) {
        if (cyclicConfigs == null) {
            return;
        }
        for (int i = 0; i < cyclicConfigs.size(); i++) {
            // All days share one window, so only the first entry's times are read.
            if (i == 0) {
                startTime = cyclicConfigs.get(i).startTime;
                endTime = cyclicConfigs.get(i).endTime;
            }
            int weekDay = cyclicConfigs.get(i).weekDay;
            // weekDay % 7 turns 7 into index 0 and leaves 1 to 6 unchanged. For example, weekDay 7
            // checks the first cell and weekDay 3 checks the fourth.
            checkedArray[weekDay % 7] = true;
        }
    }

    /**
     * Opens a picker that matches the tapped row, seeded with the current value. An unknown view
     * id leaves type null and only logs.
     */
    private void showTimePickerView(final int viewId) {
        TimePickerView.Type type = null;
        switch (viewId) {
            case R.id.rl_start_time:
                type = TimePickerView.Type.HOURS_MINS;
                if (startTime != 0) {
                    // Splits minutes into hours and minutes: 510 gives 8 and 30. The date part of
                    // the seed stays as it was.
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
                if (frInfo.startDate != 0) {
                    date.setTime(frInfo.startDate);
                }
                break;
            case R.id.rl_end_date:
                type = TimePickerView.Type.YEAR_MONTH_DAY;
                if (frInfo.endDate != 0) {
                    date.setTime(frInfo.endDate);
                }
                break;
        }

        if (type != null && date != null) {
            TimePickerView timeView = new TimePickerView(this, type);
            timeView.setTime(date);
            timeView.setCyclic(true);
            timeView.setCancelable(true);
            timeView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

                @Override
                public void onTimeSelect(Date date) throws ParseException {
                    // The callback routes by the row id captured when the picker opened.
                    showDate(viewId, date);
                }
            });
            timeView.show();
        } else {
            LogUtil.d("type:" + type, DBG);
            LogUtil.d("date:" + date, DBG);
        }

    }

    private void showDate(int viewId, Date date) {
        switch (viewId) {
            case R.id.rl_start_time:
                binding.tvStartTime.setText(DateUtil.getHHmm(date.getTime()));
                // Stored as minutes since midnight, the unit that initCheckedArray and
                // genCyclicConfig use.
                startTime = DateUtil.getMinutesOfHAndM(date);
                break;
            case R.id.rl_end_time:
                binding.tvEndTime.setText(DateUtil.getHHmm(date.getTime()));
                endTime = DateUtil.getMinutesOfHAndM(date);
                break;
            case R.id.rl_start_date:
                binding.tvStartDate.setText(DateUtil.getyyMMdd(date.getTime()));
                frInfo.startDate = date.getTime();
                break;
            case R.id.rl_end_date:
                Date endDate = date;
                // Moves the end to one minute before the next day: a picked 00:00 plus 86,400,000
                // - 60,000 = 86,340,000 ms gives 23:59 of that day. endDate is the same object the
                // picker passed in, so that Date changes too.
                endDate.setHours(0);
                endDate.setMinutes(0);
                endDate.setTime(endDate.getTime() + dayTimeStamp - 60000);
                binding.tvEndDate.setText(DateUtil.getyyMMdd(endDate.getTime()));
                frInfo.endDate = endDate.getTime();
                break;
        }
    }

    /**
     * Click handler for the four rows; the view id picks which value is edited.
     */
    public void setTime(View view) {
        showTimePickerView(view.getId());
    }

    public void submit(View view) {
        if (mDoorkey == null) {
            return;
        }
        // Both order checks share one message, and equal values are rejected too.
        if (frInfo.startDate >= frInfo.endDate) {
            CommonUtils.showLongMessage(R.string.words_endtime_comparestartime);
            return;
        }
        if (startTime >= endTime) {
            CommonUtils.showLongMessage(R.string.words_endtime_comparestartime);
            return;
        }

        // For keys of user type "110304", the new range may not pass the key's own range by more
        // than a day, and a key start of 0 skips the check. For example, a fingerprint start
        // earlier than the key start minus one day is rejected.
        if (mDoorkey.getUserType().equals("110304")) {
            if (mDoorkey.getStartTime() != 0 &&
                    (mDoorkey.getStartTime() > frInfo.startDate + dayTimeStamp || mDoorkey.getEndTime() < frInfo.endDate - dayTimeStamp)) {
                CommonUtils.showShortMessage(mContext, getString(R.string.words_period_can_not_beyond_yours));
                return;
            }
        }
        updateDateByPlug();
    }

    //通过网关修改有效期，网关上传app失败的话，app通过蓝牙修改时间
    private void updateDateByPlug() {
        // Without a network, nothing is sent and no message is shown.
        if (!NetworkUtil.isNetConnected()) {
            return;
        }

        // The weekday list is rebuilt from the checkboxes and stored on frInfo, where setLoopDate
        // and updateDateByApp read it later.
        frInfo.cyclicConfig = genCyclicConfig();

        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("lockId", mDoorkey.getLockId());
        map.put("fingerprintId", frInfo.fingerprintId);
        map.put("startDate", frInfo.startDate);
        map.put("endDate", frInfo.endDate);
        // cyclicConfig is sent as a JSON string inside the form map, not as a nested object.
        String cyclicConfig = GsonUtil.toJson(frInfo.cyclicConfig);
        map.put("cyclicConfig", cyclicConfig);
        Call<ServerError> call = RetrofitAPIManager.provideClientApi().updateFRPeriodByPlug(map);
        call.enqueue(new Callback<ServerError>() {
            @Override
            public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                if (response.code() == 200) {
                    ServerError serverError = response.body();

                    // 0 completes the change on the server path. -3002 and -1 switch to Bluetooth,
                    // asking through modifyDialog first when Bluetooth is off, and -2012 calls
                    // bleOperate directly. Any other code shows the server's alert. Every
                    // Bluetooth branch runs setLoopDate first.
                    switch (serverError.errorCode) {
                        case -3002:
                        case -1:
                            setLoopDate();
                            if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
                                doBleAction(Operation.MODIFY_CYCLIC_FR_PERIOD);
                            } else {
                                dismissLoadingDialog();
                                modifyDialog();
                            }
                            break;
                        case -2012:
                            setLoopDate();
                            bleOperate(Operation.MODIFY_CYCLIC_FR_PERIOD);

                            break;
                        case 0:
                            dismissLoadingDialog();
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            FRInfoActivity.launch((Activity) mContext, frInfo);
                            break;
                        default:
                            dismissLoadingDialog();
                            CommonUtils.showLongMessage(serverError.alert);
                            break;
                    }

                } else {
                    // Any status other than 200 is reported as a network error without reading the
                    // body.
                    dismissLoadingDialog();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            }

            @Override
            public void onFailure(Call<ServerError> call, Throwable t) {
                dismissLoadingDialog();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    /**
     * Runs after the lock accepted the change over Bluetooth. It sends the same fields as
     * updateDateByPlug, including the cyclicConfig that method stored on frInfo, but to
     * updateFRInfo.
     */
    private  void updateDateByApp(){
        if (!NetworkUtil.isNetConnected()) {
            dismissLoadingDialog();
            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            return;
        }
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("lockId", mDoorkey.getLockId());
        map.put("fingerprintId", frInfo.fingerprintId);
        map.put("startDate", frInfo.startDate);
        map.put("endDate", frInfo.endDate);
        String cyclicConfig = GsonUtil.toJson(frInfo.cyclicConfig);
        map.put("cyclicConfig", cyclicConfig);
        Call<ServerError> call = RetrofitAPIManager.provideClientApi().updateFRInfo(map);
        call.enqueue(new Callback<ServerError>() {
            @Override
            public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                // Every branch ends the wait, so the dialog is dismissed first.
                dismissLoadingDialog();
                if(response.code() == 200){
                    ServerError serverError = response.body();
                    if(serverError.errorCode == 0){
                        CommonUtils.showLongMessage(R.string.words_operator_success);
                        FRInfoActivity.launch((Activity) mContext, frInfo);
                    }else{
                        CommonUtils.showLongMessage(serverError.alert);
                    }
                }else {
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            }

            @Override
            public void onFailure(Call<ServerError> call, Throwable t) {
                dismissLoadingDialog();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    private void modifyDialog() {
        final MultiButtonDialog dialog = new MultiButtonDialog(this, false);
        dialog.show();
        dialog.setContentText(R.string.words_modify_date_by_ble);
        dialog.setRightBtnText(R.string.words_modify);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {

            @Override
            public void onPositiveClick(String value) {
                // The Bluetooth change starts only from the positive button, after the session is
                // filled.
                dialog.cancel();
                setLoopDate();
                bleOperate(Operation.MODIFY_CYCLIC_FR_PERIOD);
            }
        });
    }

    /**
     * Builds one entry per checked day, all with the same startTime and endTime. Index 0 becomes
     * weekDay 7, so checks at indexes 0 and 3 give weekDays 7 and 3, in that order.
     */
    private List<CyclicConfig> genCyclicConfig() {
        List<CyclicConfig> cyclicConfigs = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            if (checkedArray[i]) {
                cyclicConfigs.add(new CyclicConfig(i == 0 ? 7 : i, startTime, endTime));
            }
        }
        return cyclicConfigs;
    }

    /**
     * Fills the shared bleSession before each Bluetooth change with the fingerprint number as a
     * Long and a ValidityInfo. The ValidityInfo copies frInfo's dates and its cyclicConfig as
     * JSON.
     */
    private void setLoopDate() {
        ValidityInfo validityInfo = new ValidityInfo();
        validityInfo.type = 4;
        validityInfo.startDate = frInfo.startDate;
        validityInfo.endDate = frInfo.endDate;
        validityInfo.cyclicConfig = GsonUtil.toJson(frInfo.cyclicConfig);

        MyApplication.bleSession.setNo(Long.valueOf(frInfo.fingerprintNumber));
        MyApplication.bleSession.setValidityInfo(validityInfo);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        buttonEnable();
    }

    private boolean isSelectWeekDay() {
        for (int i = 0; i < 7; i++) {
            if (checkedArray[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when all four labels have text; their content is not parsed.
     */
    private boolean isSelectTime() {
        if (TextUtils.isEmpty(binding.tvStartTime.getText())) {
            return false;
        } else if (TextUtils.isEmpty(binding.tvEndTime.getText())) {
            return false;
        } else if (TextUtils.isEmpty(binding.tvStartDate.getText())) {
            return false;
        } else if (TextUtils.isEmpty(binding.tvEndDate.getText())) {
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
