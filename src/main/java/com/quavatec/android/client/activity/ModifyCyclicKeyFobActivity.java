/*
 * Lets the user change a key fob's recurring access schedule: a validity date range, one daily
 * time window and a set of weekdays. The incoming KeyFobObj fills the seven-entry checkedArray and
 * the minute-of-day fields, and the pickers and day toggles then edit them. Every label change or
 * day toggle re-runs buttonEnable. submit validates the input, rewrites the fob's cyclic config,
 * puts the fob MAC and a ValidityInfo on the shared bleSession, and starts the MODIFY_KEY_FOB
 * Bluetooth action. Only when that action reports success through the event bus does updatePeriod
 * send the same period to the server; a failure shows an error and the server is not contacted.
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
import com.quavatec.android.client.databinding.ActivityModifyCyclicKeyFobBinding;
import com.quavatec.android.client.databinding.ItemCyclicDayBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.model.KeyFobObj;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.netapiUtil.KeyFobUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.NetworkUtil;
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

/**
 * Implements TextWatcher so that any change to the four date and time labels re-checks the submit
 * button.
 */
public class ModifyCyclicKeyFobActivity extends NewBaseKeyActivity implements TextWatcher {

    private KeyFobObj keyFobObj;

    /**
     * One flag per weekday column, in grid order. Index 0 pairs with lock weekday 7 and indices
     * 1–6 with weekdays 1–6; see genCyclicConfig and initCheckedArray.
     */
    private boolean[] checkedArray = new boolean[7];

    private ActivityModifyCyclicKeyFobBinding binding;
    /**
     * Daily window bounds in minutes since midnight, so 510 means 08:30. A value of 0 is also read
     * as "not yet set" by showTimeView and the pickers.
     */
    private int endTime, startTime;

    /**
     * A single Date reused to seed every picker, so a picker whose field is still 0 opens at
     * whatever value the previous picker left in it.
     */
    private Date date;

    private String []dayArray;

    /**
     * One day in milliseconds: 86,400,000.
     */
    private final long dayTimeStamp=24 * 60 * 60 * 1000;


    /**
     * Runs on the main thread for Bluetooth operation results. A successful MODIFY_KEY_FOB moves
     * on to the server update. Any failure, whatever the operation, clears the loading dialog,
     * resets opStatus and shows a failure message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockOperationEvent event) {
        if (null == event)
            return;
        if (event.isSuccess()) {
            switch (event.getEvent()) {
                case MODIFY_KEY_FOB:
                    opStatus = 1;
                    updatePeriod();
                    break;
                default:
                    break;
            }
        } else {
            dismissLoadingDialog();
            opStatus=0;
            CommonUtils.showShortMessage(mContext,getString(R.string.words_operator_fail));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getIntent());
    }


    public static void launch(Activity activity,VirtualKey key, KeyFobObj keyFobObj){
        Intent intent=new Intent(activity,ModifyCyclicKeyFobActivity.class);
        intent.putExtra(VirtualKey.class.getName(),key);
        intent.putExtra(KeyFobObj.class.getName(),keyFobObj);
        activity.startActivity(intent);
    }

    /**
     * The binding and both extras must be loaded before initDayList and initTime, because those
     * read checkedArray and keyFobObj.
     */
    private void init(Intent intent) {
        binding= DataBindingUtil.setContentView(this, R.layout.activity_modify_cyclic_key_fob);
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        keyFobObj = (KeyFobObj) intent.getSerializableExtra(KeyFobObj.class.getName());
        date=new Date();
        initActionBar(R.string.words_modify_ekeytime);
        initDayList();
        initTime();
    }


    private void initDayList() {
        dayArray= getResources().getStringArray(R.array.simple_day);
        // Seven columns, so the day labels form one row whose positions match checkedArray's
        // indices.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this,7));
        CommomRvAdapter<String> adapter=new CommomRvAdapter<String>(Arrays.asList(dayArray), R.layout.item_cyclic_day) {
            @Override
            public void onBind(CommomViewHolder holder, String data, int position) {
                ItemCyclicDayBinding binding= (ItemCyclicDayBinding) holder.getItemBinding();
                binding.ccv.setText(data);
                // The checked state is restored from checkedArray on every bind. The toggle
                // listener below is the only code path that writes user choices back into the
                // array.
                binding.ccv.setChecked(checkedArray[position]);

                binding.ccv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        checkedArray[position]=isChecked;
                        buttonEnable();
                        LogUtil.d("change:"+isChecked,DBG);
                    }
                });
            }
        };
        binding.recyclerView.setAdapter(adapter);
    }

    public void setTime(View view){
        showTimePickerView(view.getId());
    }

    /**
     * Maps the tapped row to a picker type and seeds the shared date. Date rows use the fob's
     * stored millis. Time rows set hour and minute from the minute count, so 1290 gives 21:30.
     */
    private void showTimePickerView(int id) {
        TimePickerView.Type type=null;
        switch (id){
            case R.id.rl_start_date:
                type= TimePickerView.Type.YEAR_MONTH_DAY;
                if (keyFobObj.getStartDate()!=0)
                    date.setTime(keyFobObj.getStartDate());
                break;
            case R.id.rl_start_time:
                type = TimePickerView.Type.HOURS_MINS ;
                if(startTime!=0){
                    date.setHours(startTime /60);
                    date.setMinutes(startTime %60);
                }
                break;
            case R.id.rl_end_date:
                type= TimePickerView.Type.YEAR_MONTH_DAY;
                if (keyFobObj.getEndDate()!=0)
                    date.setTime(keyFobObj.getEndDate());
                break;
            case R.id.rl_end_time:
                type = TimePickerView.Type.HOURS_MINS ;
                if(endTime !=0){
                    date.setHours(endTime /60);
                    date.setMinutes(endTime %60);
                }
                break;
        }
        // An unrecognised view id leaves type null, so no picker is shown.
        if(type==null||date==null){
            LogUtil.d("type:"+type,DBG);
            LogUtil.d("date:"+date,DBG);
            return;
        }

        TimePickerView timePickerView = new TimePickerView(this, type);
        timePickerView.setTime(date);
        timePickerView.setCyclic(true);
        timePickerView.setCancelable(true);

        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) throws ParseException {
                // The row id captured here tells showDate which field the chosen value belongs to.
                showDate(id,date);
            }
        });
        timePickerView.show();
    }

    /**
     * Writes a picked value both to its label and to the state. Dates go into keyFobObj as millis;
     * times go into startTime or endTime as minutes of the day.
     */
    private void showDate(int viewId, Date date1) {
        switch (viewId){
            case R.id.rl_end_date:
                // Pushes the end to the last minute of the chosen day. Adding 86,400,000 − 60,000
                // ms to a 00:00 value gives 23:59 on the same day, so that whole day stays inside
                // the period.
                date1.setHours(0);
                date1.setMinutes(0);
                date1.setTime(date1.getTime()+dayTimeStamp-60*1000);
                binding.tvEndDate.setText(DateUtil.getyyMMdd(date1.getTime()));
                keyFobObj.setEndDate(date1.getTime());
                break;
            case R.id.rl_end_time:
                binding.tvEndTime.setText(DateUtil.getHHmm(date1.getTime()));
                endTime = DateUtil.getMinutesOfHAndM(date1);
                break;
            case R.id.rl_start_date:
                binding.tvStartDate.setText(DateUtil.getyyMMdd(date1.getTime()));
                keyFobObj.setStartDate(date1.getTime());
                break;
            case R.id.rl_start_time:
                binding.tvStartTime.setText(DateUtil.getHHmm(date1.getTime()));
                startTime = DateUtil.getMinutesOfHAndM(date1);
                break;
        }
    }

    /**
     * The watchers are attached before showTimeView fills the labels, so the prefilled text
     * already triggers buttonEnable.
     */
    private void initTime() {
        binding.tvStartDate.addTextChangedListener(this);
        binding.tvEndDate.addTextChangedListener(this);
        binding.tvStartTime.addTextChangedListener(this);
        binding.tvEndTime.addTextChangedListener(this);
        if (keyFobObj != null){
            initCheckedArray(keyFobObj.getCyclicConfig());
            showTimeView();
        }
    }

    /**
     * Rejects the input when the start date is not before the end date, or the daily start is not
     * before the daily end. Equal values are rejected too.
     */
    public void submit(View view) {
        if (mDoorkey == null || keyFobObj == null)
            return;
        if (keyFobObj.getStartDate() >= keyFobObj.getEndDate()
                || startTime >= endTime) {
            CommonUtils.showLongMessage(R.string.words_endtime_comparestartime);
            return;
        }
        // For keys whose user type is "110304" and that have a start time, the fob period must
        // fall inside the key's own period. One day of slack is allowed on each side, so a fob
        // starting up to 86,400,000 ms before the key's start still passes.
        if (mDoorkey.getUserType().equals("110304") && mDoorkey.getStartTime() != 0) {
            if(mDoorkey.getStartTime()> keyFobObj.getStartDate()+dayTimeStamp
                    ||mDoorkey.getEndTime()< keyFobObj.getEndDate()-dayTimeStamp){
                CommonUtils.showShortMessage(mContext,getString(R.string.words_period_can_not_beyond_yours));
                return;
            }
        }
        // The cyclic config is stored on keyFobObj first, because convert2Validity and later
        // updatePeriod both serialise it from there.
        keyFobObj.setCyclicConfig(genCyclicConfig());
        MyApplication.bleSession.setKeyFobMac(keyFobObj.getMac());
        MyApplication.bleSession.setValidityInfo(convert2Validity());
        doBleAction(Operation.MODIFY_KEY_FOB);
    }

    private List<CyclicConfig> genCyclicConfig() {
        List<CyclicConfig> cyclics=new ArrayList<>();
        // Emits one entry per checked day, all sharing the same window. Column 0 becomes weekday
        // 7, so checked columns 0 and 3 yield weekdays 7 and 3.
        for(int i=0;i<7;i++){
            if(checkedArray[i])
                cyclics.add(new CyclicConfig(i==0?7:i,startTime, endTime));
        }
        return cyclics;
    }

    /**
     * Packs the type, the date range and the config (as a JSON string) into the ValidityInfo
     * handed to the Bluetooth session.
     */
    private ValidityInfo convert2Validity() {
        ValidityInfo info = new ValidityInfo();
        info.type = keyFobObj.getType();
        info.startDate = keyFobObj.getStartDate();
        info.endDate = keyFobObj.getEndDate();
        info.cyclicConfig = GsonUtil.toJson(keyFobObj.getCyclicConfig());
        return info;
    }

    /**
     * Times are written once endTime is non-zero (it is above startTime, so a window from 00:00
     * counts), and dates only when both are non-zero.
     */
    private void showTimeView() {
        if (keyFobObj == null)
            return;
        if (endTime != 0) {
            String startTimeStr = DateUtil.getHHmmByMinutes(startTime);
            String endTimeStr = DateUtil.getHHmmByMinutes(endTime);
            binding.tvStartTime.setText(startTimeStr);
            binding.tvEndTime.setText(endTimeStr);
        }
        if (keyFobObj.getStartDate() != 0 && keyFobObj.getEndDate() != 0) {
            binding.tvStartDate.setText(DateUtil.getyyMMdd(keyFobObj.getStartDate()));
            binding.tvEndDate.setText(DateUtil.getyyMMdd(keyFobObj.getEndDate()));
        }
    }

    /**
     * Reverses genCyclicConfig: weekDay % 7 turns 7 into column 0 and keeps 1–6 unchanged. The
     * window comes from the first entry only, since genCyclicConfig writes every entry with the
     * same times.
     */
    private void initCheckedArray(List<CyclicConfig> cyclics) {
        if (cyclics == null)
            return;
        for (int i = 0; i < cyclics.size(); i++) {
            if (i == 0) {
                startTime = cyclics.get(i).startTime;
                endTime = cyclics.get(i).endTime;
            }
            int index=cyclics.get(i).weekDay % 7;
            checkedArray[index] = true;

        }
    }

    /**
     * 更新时间段
     */
    private void updatePeriod() {
        // Without a network connection, or without the fob or key, the loading dialog is cleared
        // and the server is not contacted.
        if (!NetworkUtil.isNetConnected()||keyFobObj == null || mDoorkey == null){
            dismissLoadingDialog();
            return;
        }
        // Sends the same dates and serialised config that were written to the lock, keyed by the
        // lock id and the fob's key id.
        Map<String, String> map = new HashMap<>();
        map.put("lockId", String.valueOf(mDoorkey.getLockId()));
        map.put("keyId", String.valueOf(keyFobObj.getKeyId()));
        map.put("startDate", String.valueOf(keyFobObj.getStartDate()));
        map.put("endDate", String.valueOf(keyFobObj.getEndDate()));
        map.put("cyclicConfig", GsonUtil.toJson(keyFobObj.getCyclicConfig()));
        showLoadingDialog();
        // On success, the detail screen opens with the updated keyFobObj.
        KeyFobUtil.updateKeyFobInfo(map, success -> {
            dismissLoadingDialog();
            if (success)
                WirelessKeyFobDetailActivity.launch((Activity) mContext, keyFobObj,mDoorkey);
        });
    }

    private boolean isSelectWeekDay(){
        for (int i=0;i<7;i++){
            if (checkedArray[i])
                return true;
        }
        return false;
    }

    private boolean isSelectTime(){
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
     * Submit is enabled only when all four labels have text and at least one weekday is checked.
     */
    private void  buttonEnable(){
        if (isSelectTime()&&isSelectWeekDay())
            binding.submit.setEnabled(true);
        else
            binding.submit.setEnabled(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Fires for each of the four labels, so editing any date or time re-evaluates the button.
     */
    @Override
    public void afterTextChanged(Editable s) {
        buttonEnable();
    }
}
