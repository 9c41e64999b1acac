/*
 * Edits the validity of a cyclic IC card: a date range, a daily time window and the weekdays it
 * repeats on. launch passes the key and card to init, which fills a seven-cell weekday grid and
 * the four text views from the card's current settings. Pickers write the chosen values back into
 * icInfo and the startTime/endTime minute fields, and the four text watchers keep the submit
 * button in step with them. submit validates the values and sends them through updateDateByPlug.
 * Depending on the server's error code, that either finishes or falls back to a Bluetooth lock
 * operation, whose result arrives in onEventMainThread and is then recorded through
 * updateDateByApp.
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
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityModifyCyclicIcPeriodBinding;
import com.quavatec.android.client.databinding.ItemCyclicDayBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.model.ICInfo;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.entity.CyclicConfig;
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

public class ModifyCyclicIcPeriodActivity extends NewBaseKeyActivity implements TextWatcher {

    /**
     * Card being edited, changed in place. The pickers overwrite its startDate and endDate, and
     * updateDateByPlug replaces its cyclicConfig. The same object is then sent to the server,
     * staged for Bluetooth and handed to ICInfoActivity.
     */
    private ICInfo icInfo;
    /**
     * One flag per grid cell, in the order of the simple_day array. Index 0 stands for lock
     * weekDay 7 and indices 1 to 6 for weekDay 1 to 6, so weekDay 7 maps to index 0 and weekDay 3
     * to index 3.
     */
    private boolean[] checkedArray = new boolean[7];
    private String[] dayArray;
    /**
     * 开始时间
     */
    private int startTime;
    /**
     * 结束时间
     */
    private int endTime;

    /**
     * A single Date reused to seed every picker. When the field being edited is 0, the Date is not
     * reset and keeps whatever value the previous picker left in it.
     */
    private Date date;
    private ActivityModifyCyclicIcPeriodBinding binding;
    private List<CyclicConfig> cyclicConfigs;
    /**
     * 86,400,000 ms, used in submit as one day of slack against the key's own validity.
     */
    private final long dayTimeStamp = 24 * 1000 * 60 * 60;  //一天时间戳


    /**
     * Receives lock results on the main thread. On success, only MODIFY_CYCLIC_IC_PERIOD goes on
     * to updateDateByApp, which keeps the loading dialog up until the server replies. Any failure
     * dismisses the dialog and resets opStatus, and a full lock memory gets its own message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockOperationEvent event) {
        if (event.getError() == com.ttlock.bl.sdk.entity.Error.SUCCESS) {
            opStatus = 1;
            switch (event.getEvent()) {
                case MODIFY_CYCLIC_IC_PERIOD: //循环ic修改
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
        // The binding must exist before init, because initView and initTime write through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_cyclic_ic_period);
        init(getIntent());
    }

    /**
     * Both extras are keyed by class name, which is what init reads back with
     * getSerializableExtra.
     */
    public static void launch(Activity activity, VirtualKey virtualKey, ICInfo icInfo) {
        Intent intent = new Intent(activity, ModifyCyclicIcPeriodActivity.class);
        intent.putExtra(VirtualKey.class.getName(), virtualKey);
        intent.putExtra(ICInfo.class.getName(), icInfo);
        activity.startActivity(intent);
    }


    /**
     * The key and card are read before initView, because initTime fills the fields from icInfo.
     */
    private void init(Intent intent) {
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        icInfo = (ICInfo) intent.getSerializableExtra(ICInfo.class.getName());
        date = new Date();
        initView();
    }

    private void initView() {
        initActionBar(R.string.words_modify_ekeytime);
        // The order of this array fixes each grid position, and so the checkedArray index, for
        // every weekday. Seven columns put all the days on one row.
        dayArray = getResources().getStringArray(R.array.simple_day);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        CommomRvAdapter<String> adapter = new CommomRvAdapter<String>(Arrays.asList(dayArray), R.layout.item_cyclic_day) {
            @Override
            public void onBind(CommomViewHolder holder, String s, int position) {
                ItemCyclicDayBinding itemBinding = (ItemCyclicDayBinding) holder.getItemBinding();
                itemBinding.ccv.setText(s);
                // The checked state comes from checkedArray, so a rebound cell shows the current
                // selection instead of a stale one.
                itemBinding.ccv.setChecked(checkedArray[position]);
                itemBinding.ccv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        // Each toggle updates the model directly and re-evaluates the submit
                        // button.
                        checkedArray[position] = checked;
                        buttonEnable();
                        LogUtil.d("change:" + checked, DBG);
                    }
                });
            }

        };
        binding.recyclerView.setAdapter(adapter);


        // After initTime fills whatever the card already has, buttonEnable sets the starting
        // state, so the button stays disabled while any field or weekday is missing.
        initTime();
        buttonEnable();
    }


    private void initTime() {
        // The watchers are added before showTimeView sets the texts, so each prefilled value also
        // runs buttonEnable through afterTextChanged.
        binding.tvStartDate.addTextChangedListener(this);
        binding.tvEndDate.addTextChangedListener(this);
        binding.tvStartTime.addTextChangedListener(this);
        binding.tvEndTime.addTextChangedListener(this);
        // With no card, the fields stay empty and nothing is preselected.
        if (icInfo != null) {
            initCheckedArray(icInfo.cyclicConfig);
            showTimeView();
        }
    }

    private void showTimeView() {
        if (icInfo == null) return;
        //显示循环的开始和结束时间
        if (endTime != 0) {
            String startTime = DateUtil.getHHmmByMinutes(this.startTime);
            String endTime = DateUtil.getHHmmByMinutes(this.endTime);
            binding.tvStartTime.setText(startTime);
            binding.tvEndTime.setText(endTime);
        }

        // Neither date is shown unless both are nonzero.
        if (icInfo.startDate != 0 && icInfo.endDate != 0) {
            //显示有效开始时间和有效结束时间
            binding.tvStartDate.setText(DateUtil.getyyMMdd(icInfo.startDate));
            binding.tvEndDate.setText(DateUtil.getyyMMdd(icInfo.endDate));
        }
    }


    /**
     * Only the first entry supplies the time window, which matches genCyclicConfig writing the
     * same window into every entry. A null list leaves nothing checked.
     */
    private void initCheckedArray(List<CyclicConfig> cyclicConfigs) {
        if (cyclicConfigs == null) return;
        for (int i = 0; i < cyclicConfigs.size(); i++) {
            if (i == 0) {
                startTime = cyclicConfigs.get(i).startTime;
                endTime = cyclicConfigs.get(i).endTime;
            }
            int weekDay = cyclicConfigs.get(i).weekDay;
            // weekDay % 7 folds 7 onto index 0, so weekDay 7 checks index 0 and weekDay 2 checks
            // index 2. A repeated weekDay just sets the same flag again.
            checkedArray[weekDay % 7] = true;
        }
    }

    /**
     * The view id chooses a date or hour/minute picker and seeds the shared Date. Minute values
     * are split into hours and minutes, so 510 gives 8 and 30. A value of 0, including midnight,
     * is treated as unset and leaves the Date unchanged.
     */
    private void showTimePickerView(int viewId) {
        TimePickerView.Type type = null;
        switch (viewId) {
            case R.id.rl_start_date:
                type = TimePickerView.Type.YEAR_MONTH_DAY;
                if (icInfo.startDate != 0) {
                    date.setTime(icInfo.startDate);
                }
                break;
            case R.id.rl_end_date:
                type = TimePickerView.Type.YEAR_MONTH_DAY;
                if (icInfo.endDate != 0) {
                    date.setTime(icInfo.endDate);
                }
                break;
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
            default:
                break;
        }

        // Any id other than the four rows leaves type null, and the method only logs and returns.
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
                // The viewId captured from the outer call tells showDate which field the selection
                // belongs to.
                showDate(viewId, date);
            }
        });
        timePickerView.show();
    }

    /**
     * Writes both the visible text and the model value. The setText triggers the text watcher, so
     * the button state updates as well.
     */
    private void showDate(int viewId, Date date) {
        switch (viewId) {
            case R.id.rl_start_date:
                binding.tvStartDate.setText(DateUtil.getyyMMdd(date.getTime()));
                // The start date keeps whatever time of day the picker's Date carries. Only the
                // end date is normalised.
                icInfo.startDate = date.getTime();
                break;
            case R.id.rl_end_date:
                //结束日期设为所选当天的23:59
                date.setHours(23);
                date.setMinutes(59);
                date.setSeconds(0);
                binding.tvEndDate.setText(DateUtil.getyyMMdd(date.getTime()));
                icInfo.endDate = date.getTime();
                break;
            case R.id.rl_start_time:
                binding.tvStartTime.setText(DateUtil.getHHmm(date.getTime()));
                // The time is stored as minutes since midnight, the same unit the card's cyclic
                // config uses.
                startTime = DateUtil.getMinutesOfHAndM(date);
                break;
            case R.id.rl_end_time:
                binding.tvEndTime.setText(DateUtil.getHHmm(date.getTime()));
                endTime = DateUtil.getMinutesOfHAndM(date);
                break;
        }
    }

    /**
     * Public with a View argument so the layout can bind it as a click handler. The clicked row's
     * id decides which picker opens.
     */
    public void setTime(View view) {
        showTimePickerView(view.getId());
    }


    /**
     * 提交时间
     *
     * @param view
     */
    public void submit(View view) {
        // Without a key, submitting does nothing.
        if (mDoorkey == null) return;

        /*
            1.判断选中时间是否符合逻辑
            2.判断修改的时间是否在用户本身有限时间内
         */
        //判断日期
        if (icInfo.startDate >= icInfo.endDate || startTime >= endTime) {
            CommonUtils.showLongMessage(R.string.words_endtime_comparestartime);
            return;
        }

        //userType为110304时，修改的时间不能超过钥匙本身的有效期
        boolean flag = mDoorkey.getUserType().equals("110304");
        if (flag && mDoorkey.getStartTime() != 0) {
            // Each side gets one day of slack. With the key starting 12 hours after the card's
            // start date, 12 h <= 24 h passes. At 30 hours after, it fails and the method returns.
            if (mDoorkey.getStartTime() > icInfo.startDate + dayTimeStamp
                    || mDoorkey.getEndTime() < icInfo.endDate - dayTimeStamp) {
                //修改的时间不能超过用户本身的时间
                CommonUtils.showShortMessage(mContext, getString(R.string.words_period_can_not_beyond_yours));
                return;
            }
        }

        updateDateByPlug();
    }

    /**
     * 使用网关更改ic时间
     */
    private void updateDateByPlug() {
        // When offline, only a message is shown and no Bluetooth attempt is made.
        if (NetworkUtil.isNetConnected()) {
            // The config is rebuilt from the current grid before the request, so the Bluetooth
            // fallback and updateDateByApp send the same list.
            icInfo.cyclicConfig = genCyclicConfig();
            showLoadingDialog();
            Map<String, Object> map = new HashMap<>();
            map.put("lockId", mDoorkey.getLockId());
            map.put("cardId", icInfo.cardId);
            map.put("startDate", icInfo.startDate);
            map.put("endDate", icInfo.endDate);
            map.put("cyclicConfig", GsonUtil.toJson(icInfo.cyclicConfig));
            Call<ServerError> call = RetrofitAPIManager.provideClientApi().updateICPeriodByPlug(map);
            call.enqueue(new Callback<ServerError>() {
                @Override
                public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                    if (response.code() == 200) {
                        ServerError serverError = response.body();
                        // 0 means the server applied the change. -1 falls back to Bluetooth, or to
                        // a confirmation dialog if Bluetooth is off. -2012 and -3002 go straight
                        // to bleOperate. Any other code shows the server's alert. In the Bluetooth
                        // branches the loading dialog stays up until onEventMainThread.
                        switch (serverError.errorCode) {
                            case 0:
                                dismissLoadingDialog();
                                CommonUtils.showLongMessage(R.string.words_operator_success);
                                // Opens ICInfoActivity with the updated card. This activity is not
                                // finished here.
                                ICInfoActivity.launch((Activity) mContext, icInfo);
                                break;
                            case -1:
                                // Stages the card number and validity on the shared bleSession
                                // before the Bluetooth operation is started.
                                setLoopDate();
                                if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
                                    doBleAction(Operation.MODIFY_CYCLIC_IC_PERIOD);
                                } else {
                                    dismissLoadingDialog();
                                    modifyDialog();
                                }
                                break;
                            case -2012:
                            case -3002:
                                setLoopDate();
                                bleOperate(Operation.MODIFY_CYCLIC_IC_PERIOD);
                                break;
                            default:
                                dismissLoadingDialog();
                                CommonUtils.showLongMessage(serverError.alert);
                                break;
                        }
                    } else {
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
        } else {
            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
        }
    }

    /**
     * 使用蓝牙更改ic时间成功后
     */
    private void updateDateByApp() {
        if (NetworkUtil.isNetConnected()) {
            showLoadingDialog();
            Map<String, Object> map = new HashMap<>();
            map.put("lockId", mDoorkey.getLockId());
            map.put("cardId", icInfo.cardId);
            map.put("startDate", icInfo.startDate);
            map.put("endDate", icInfo.endDate);
            map.put("cyclicConfig", GsonUtil.toJson(icInfo.cyclicConfig));
            Call<ServerError> call = RetrofitAPIManager.provideClientApi().updateIcInfo(map);
            call.enqueue(new Callback<ServerError>() {
                @Override
                public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                    // The dialog is dismissed first, so every response path below ends with it
                    // closed.
                    dismissLoadingDialog();
                    if (response.code() == 200) {
                        ServerError serverError = response.body();
                        if (serverError.errorCode == 0) {
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            ICInfoActivity.launch((Activity) mContext, icInfo);
                        } else {
                            CommonUtils.showLongMessage(serverError.alert);
                        }
                    } else {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                }

                @Override
                public void onFailure(Call<ServerError> call, Throwable t) {
                    dismissLoadingDialog();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        } else {
            dismissLoadingDialog();
            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
        }
    }

    /**
     * Lets the user confirm a Bluetooth change after the server returned -1 with Bluetooth off.
     * Confirming stages the session exactly as the -2012/-3002 path does.
     */
    private void modifyDialog() {
        MultiButtonDialog dialog = new MultiButtonDialog(this, false);
        dialog.show();
        dialog.setContentText(R.string.words_modify_date_by_ble);
        dialog.setRightBtnText(R.string.words_modify);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String msg) {
                dialog.cancel();
                setLoopDate();
                bleOperate(Operation.MODIFY_CYCLIC_IC_PERIOD);
            }
        });
    }


    /**
     * Turns the grid into one entry per checked day, all sharing startTime and endTime. Indices 0
     * and 2 checked with 480–1020 give [(7,480,1020), (2,480,1020)]. No checked days give an empty
     * list.
     */
    private List<CyclicConfig> genCyclicConfig() {
        List<CyclicConfig> cyclicConfigs = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            if (checkedArray[i]) {
                int weekDay = i == 0 ? 7 : i;
                cyclicConfigs.add(new CyclicConfig(weekDay, startTime, endTime));
            }
        }
        return cyclicConfigs;
    }

    /**
     * Validity type 4 carries the date range plus the cyclic config as a JSON string. Long.valueOf
     * throws if cardNumber is not numeric.
     */
    private void setLoopDate() {
        ValidityInfo validityInfo = new ValidityInfo();
        validityInfo.type = 4;
        validityInfo.startDate = icInfo.startDate;
        validityInfo.endDate = icInfo.endDate;
        validityInfo.cyclicConfig = GsonUtil.toJson(icInfo.cyclicConfig);
        MyApplication.bleSession.setNo(Long.valueOf(icInfo.cardNumber));
        MyApplication.bleSession.setValidityInfo(validityInfo);

    }


    /**
     * Unused: the button state only needs the final text, which afterTextChanged provides.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A change to any of the four date and time views re-evaluates the button.
        buttonEnable();
    }

    /**
     * True as soon as any weekday is checked.
     */
    private boolean isSelectWeekDay() {
        for (int i = 0; i < 7; i++) {
            if (checkedArray[i]) return true;
        }
        return false;
    }

    /**
     * Checks the displayed texts rather than the fields, so a 0 time that was never shown still
     * counts as unselected.
     */
    private boolean isSelectTime() {
        if (TextUtils.isEmpty(binding.tvStartTime.getText())) return false;
        if (TextUtils.isEmpty(binding.tvEndTime.getText())) return false;
        if (TextUtils.isEmpty(binding.tvStartDate.getText())) return false;
        if (TextUtils.isEmpty(binding.tvEndDate.getText())) return false;
        return true;
    }

    /**
     * Only presence is checked here. Whether start is before end is left to submit.
     */
    private void buttonEnable() {
        if (isSelectTime() && isSelectWeekDay()) {
            binding.submit.setEnabled(true);
        } else {
            binding.submit.setEnabled(false);
        }
    }


}
