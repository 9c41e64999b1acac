/*
 * Lets the user set a weekly-repeating validity period for a key: a start and end date, a daily
 * start and end time, and a set of weekdays. The screen is opened with either a VirtualKey or a
 * UserEkeyManager extra, and initTime prefills the form from whichever one is present. Picker
 * choices update four Date fields and their text views. Any text change or weekday toggle re-runs
 * buttonEnable. On submit, a VirtualKey is updated and passed to SendEkeyActivity, while a
 * UserEkeyManager is updated and sent to the server through modifyPeriod.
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

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.TimePickerView;
import com.brirozo.rvmvvmlib.CommomRvAdapter;
import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityCyclicKeyPeriodBinding;
import com.quavatec.android.client.databinding.ItemCyclicDayBinding;
import com.quavatec.android.client.eventmodel.ModifyKeyPeriodEvent;
import com.quavatec.android.client.model.UserEkeyManager;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements TextWatcher so that each of the four date and time text views can re-check whether
 * submit should be enabled.
 */
public class CyclicKeyPeriodActivity extends BaseActivity implements TextWatcher {

    private ActivityCyclicKeyPeriodBinding binding;
    private VirtualKey mDoorkey;

    private UserEkeyManager keyInfo;
    private String[] dayArray;
    /**
     * Index i follows position i in dayArray (one grid column per entry). In the weekday JSON the
     * same day is stored as i + 1.
     */
    private boolean[] checkedArray = new boolean[7];
    /**
     * Only the hour and minute of startTime and endTime are compared. fillYYMMDD and initTime both
     * place them on yesterday's calendar date.
     */
    private Date startTime;
    private Date endTime;
    private Date startDate;
    private Date endDate;
    /**
     * 24 * 3600 * 1000 = 86,400,000 ms, one day.
     */
    private final long dayTimeStamp = 24 * 3600 * 1000L;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cyclic_key_period);
        // Must run after setContentView, because initView reads views through binding.
        init(getIntent());
    }

    public static void launch(Activity activity, VirtualKey doorkey) {
        Intent intent = new Intent(activity, CyclicKeyPeriodActivity.class);
        // The extra is keyed by the class name. init reads both keys, and the one not supplied
        // comes back null.
        intent.putExtra(VirtualKey.class.getName(), doorkey);
        activity.startActivity(intent);
    }

    public static void launch(Activity activity, UserEkeyManager keyMannager) {
        Intent intent = new Intent(activity, CyclicKeyPeriodActivity.class);
        intent.putExtra(UserEkeyManager.class.getName(), keyMannager);
        activity.startActivity(intent);
    }

    private void init(Intent intent) {
        // initTime uses mDoorkey when it is non-null and only falls back to keyInfo otherwise.
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        keyInfo = (UserEkeyManager) intent.getSerializableExtra(UserEkeyManager.class.getName());
        initView();
    }


    private void initView() {

        initActionBar(R.string.words_limit_time);

        dayArray = getResources().getStringArray(R.array.simple_day);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        // Each bind reads the box state from checkedArray and installs a listener that writes back
        // to the same position, so checkedArray is what submit and buttonEnable rely on.
        CommomRvAdapter adapter = new CommomRvAdapter<String>(Arrays.asList(dayArray), R.layout.item_cyclic_day) {
            @Override
            public void onBind(CommomViewHolder holder, final String s, final int position) {

                ItemCyclicDayBinding itemView = (ItemCyclicDayBinding) holder.getItemBinding();

                itemView.ccv.setText(s);
                itemView.ccv.setChecked(checkedArray[position]);
                itemView.ccv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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

        // initTime attaches the text watchers before any prefill, so setText calls in showTimeView
        // reach buttonEnable.
        initTime();

        // Sets the initial enabled state for the case where nothing was prefilled.
        buttonEnable();

    }

    private void initTime() {
        binding.tvStartDate.addTextChangedListener(this);
        binding.tvEndDate.addTextChangedListener(this);
        binding.tvStartTime.addTextChangedListener(this);
        binding.tvEndTime.addTextChangedListener(this);

        startTime = new Date(System.currentTimeMillis() - dayTimeStamp);
        endTime = new Date(System.currentTimeMillis() - dayTimeStamp);
        startDate = new Date();
        endDate = new Date();

        if (mDoorkey != null) {
            // A zero start or end day means no period is stored. The method returns before
            // showTimeView, so the text views are not filled here and the Date fields keep their
            // defaults.
            if (mDoorkey.getStartDay() == 0 || mDoorkey.getEndDay() == 0)
                return;
            startTime.setTime(mDoorkey.getTempStartTime());
            endTime.setTime(mDoorkey.getTempEndTime());
            startDate.setTime(mDoorkey.getStartDay());
            endDate.setTime(mDoorkey.getEndDay());

            // The weekday string is parsed into checkedArray before the views are filled.
            initCheckedArray(mDoorkey.getWeekDays());
            showTimeView();
        } else {
            if (keyInfo != null) {
                if (keyInfo.startDay == 0 || keyInfo.endDay == 0)
                    return;
                startTime.setTime(keyInfo.startDate);
                endTime.setTime(keyInfo.endDate);
                startDate.setTime(keyInfo.getStartDay());
                endDate.setTime(keyInfo.getEndDay());

                initCheckedArray(keyInfo.getWeekDays());
                showTimeView();
            }
        }

    }

    private void showTimeView() {
        binding.tvStartTime.setText(DateUtil.getHHmm(startTime.getTime()));
        binding.tvEndTime.setText(DateUtil.getHHmm(endTime.getTime()));
        binding.tvStartDate.setText(DateUtil.getyyMMdd(startDate.getTime()));
        binding.tvEndDate.setText(DateUtil.getyyMMdd(endDate.getTime()));

    }

    /**
     * Expects a JSON array of day numbers from 1 to 7; for example "[1,3]" sets indexes 0 and 2.
     * If parsing throws a JSONException, the error is printed and any entries set before the
     * failure stay set.
     */
    private void initCheckedArray(String weekDays) {
        try {
            JSONArray array = new JSONArray(weekDays);
            for (int i = 0; i < array.length(); i++) {
                int day = array.getInt(i);
                checkedArray[day - 1] = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps the clicked row id to a picker mode and the Date that seeds it. An unrecognised id only
     * logs and shows no picker.
     */
    private void showTimePickerView(final int viewId) {
        TimePickerView.Type type = null;
        Date date = null;
        switch (viewId) {
            case R.id.rl_start_date:
                type = TimePickerView.Type.YEAR_MONTH_DAY;
                date = startDate;
                break;
            case R.id.rl_start_time:
                type = TimePickerView.Type.HOURS_MINS;
                date = startTime;
                break;
            case R.id.rl_end_date:
                type = TimePickerView.Type.YEAR_MONTH_DAY;
                date = endDate;
                break;
            case R.id.rl_end_time:
                type = TimePickerView.Type.HOURS_MINS;
                date = endTime;
                break;
        }

        if (type != null && date != null) {
            TimePickerView pvTime = new TimePickerView(this, type);
            pvTime.setTime(date);
            // Makes the picker wheels wrap around at their ends.
            pvTime.setCyclic(true);
            pvTime.setCancelable(true);
            pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date) throws ParseException {
                    showDate(viewId, date);
                }
            });

            pvTime.show();
        } else {
            LogUtil.d("type:" + type, DBG);
            LogUtil.d("date:" + date, DBG);
        }
    }

    /**
     * Stores the picked value and shows it. Times are moved onto a fixed date so that only their
     * hour and minute matter.
     */
    private void showDate(int viewId, Date date) {
        switch (viewId) {
            case R.id.rl_start_date:
                binding.tvStartDate.setText(DateUtil.getyyMMdd(date.getTime()));
                startDate = date;
                break;
            case R.id.rl_start_time:
                binding.tvStartTime.setText(DateUtil.getHHmm(date.getTime()));
                startTime = fillYYMMDD(date);
                break;
            case R.id.rl_end_date:
                // Moves the end date to 23:59 of the chosen day: clear hour and minute, then add
                // one day minus one minute. For example, 10:30 becomes 00:00, then 00:00 + 1439
                // minutes = 23:59. Seconds and milliseconds stay as picked.
                date.setHours(0);
                date.setMinutes(0);
                date.setTime(date.getTime() + dayTimeStamp - 60 * 1000);
                binding.tvEndDate.setText(DateUtil.getyyMMdd(date.getTime()));
                endDate = date;
                break;
            case R.id.rl_end_time:
                binding.tvEndTime.setText(DateUtil.getHHmm(date.getTime()));
                endTime = fillYYMMDD(date);
                break;
        }
    }

    /**
     * Replaces the date part with yesterday's date. setDate(1) comes first so that changing the
     * month cannot overflow; for example, a date on the 31st moved to a 30-day month would
     * otherwise roll into the following month.
     */
    private Date fillYYMMDD(Date date) {
        Date now = new Date(System.currentTimeMillis() - dayTimeStamp);
        date.setDate(1);
        date.setYear(now.getYear());
        date.setMonth(now.getMonth());
        date.setDate(now.getDate());
        return date;
    }

    /**
     * Takes a View so it can serve as a click handler. The view's id selects which of the four
     * fields is edited.
     */
    public void setTime(View view) {
        showTimePickerView(view.getId());
    }

    public void submit(View view) {

        // Rejects the period if the end date is not strictly after the start date, or if the end
        // time of day is not later than the start time according to DateUtil.getMinutesOfHAndM.
        if (endDate.getTime() <= startDate.getTime()
                || DateUtil.getMinutesOfHAndM(endTime) <= DateUtil.getMinutesOfHAndM(startTime)) {
            CommonUtils.showLongMessage(R.string.words_endtime_comparestartime);
            return;
        }

        if(mDoorkey != null){
            // For a key whose user type is "110304" and whose start time is non-zero, the new
            // dates must stay within that key's own range. There is one day of slack: the check
            // fails only when startDate is more than a day before the key's start, or endDate is
            // more than a day after its end.
            if(mDoorkey.getUserType().equals("110304")
                    && mDoorkey.getStartTime() != 0){
                if(startDate.getTime()+dayTimeStamp < mDoorkey.getStartTime()
                        || endDate.getTime() - dayTimeStamp > mDoorkey.getEndTime()){
                    CommonUtils.showShortMessage(mContext,getString(R.string.words_period_can_not_beyond_yours));
                    return;
                }
            }
            mDoorkey.setTempStartTime(startTime.getTime());
            mDoorkey.setTempEndTime(endTime.getTime());
            mDoorkey.setStartDay(startDate.getTime());
            mDoorkey.setEndDay(endDate.getTime());

            mDoorkey.setWeekDays(genWeekDaysJson());
            // The edited key is handed on to SendEkeyActivity, and this screen stays open.
            SendEkeyActivity.launch(this, mDoorkey);
        }else {
            if(keyInfo != null){

                // Looks up, in the local database, the current user's own key for the same lock,
                // so the same range check can be applied. If no key is found, the range check is
                // skipped.
                VirtualKey key = DBService.getInstance(mContext).getCurrentKeyByUidAndLockId(
                        MyApplication.appCache.getUserId(),keyInfo.getLockId());

                if(key != null){
                    if(key.getUserType().equals("110304")
                            && key.getStartTime() != 0){
                        if(startDate.getTime()+dayTimeStamp < key.getStartTime()
                                || endDate.getTime() - dayTimeStamp > key.getEndTime()){
                            CommonUtils.showShortMessage(mContext,getString(R.string.words_period_can_not_beyond_yours));
                            return;
                        }
                    }
                }
                // startDate and endDate hold the time-of-day values, while startDay and endDay
                // hold the calendar dates.
                keyInfo.setStartDate(startTime.getTime());
                keyInfo.setEndDate(endTime.getTime());
                keyInfo.setStartDay(startDate.getTime());
                keyInfo.setEndDay(endDate.getTime());
                keyInfo.setWeekDays(genWeekDaysJson());
                modifyPeriod(keyInfo);
            }
        }
    }

    /**
     * Builds a JSON array of string day numbers; for example, checked indexes 0 and 2 give
     * ["1","3"]. initCheckedArray reads these back with getInt.
     */
    private String genWeekDaysJson() {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < 7; i++) {
            if (checkedArray[i]) {
                jsonArray.put(String.valueOf(i + 1));
            }
        }
        return jsonArray.toString();
    }

    private void modifyPeriod(final UserEkeyManager keyInfo) {
        // Without a connection, the method returns before showing the progress dialog or sending
        // anything.
        if (!NetworkUtil.isNetConnected())
            return;
        pd.show();
        // The response body is parsed as an Error object, and an errorCode of 0 counts as success.
        // Any other value shows the server's alert text.
        ScienerApi.updateCyclicKeyPeriod(keyInfo).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean success, Object errObj, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                com.quavatec.android.client.model.Error error = GsonUtil.toObject(response.body().string(),
                        com.quavatec.android.client.model.Error.class);
                if (error.errorCode == 0) {
                    // isFromKeyInfo decides between opening KeyInfoActivity and posting
                    // ModifyKeyPeriodEvent before closing this screen.
                    if (keyInfo.isFromKeyInfo()) {
                        KeyInfoActivity.launch(CyclicKeyPeriodActivity.this, keyInfo);
                    } else {
                        EventBus.getDefault().post(new ModifyKeyPeriodEvent());
                        finish();
                    }
                } else {
                    CommonUtils.showLongMessage(error.alert);
                }
            }

            @Override
            public void onError(boolean success, Call call, @Nullable Response response, @Nullable Exception e) {
                // The progress dialog is dismissed on failure as well, so the screen does not stay
                // blocked.
                super.onError(success, call, response, e);
                pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs for each of the four watched text views, so the submit state follows every picker
        // result.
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
     * Checks that all four text views are non-empty, which in this code happens only after a
     * prefill or a picker choice.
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
     * Submit is enabled only when all four fields show a value and at least one weekday is
     * checked.
     */
    private void buttonEnable() {
        if (isSelectTime() && isSelectWeekDay()) {
            binding.submit.setEnabled(true);
        } else {
            binding.submit.setEnabled(false);
        }
    }

}
