/*
 * Collects a name and a start and end date-time for a fingerprint valid over a fixed period.
 * initView defaults unset ends to the current time and shows both. Tapping a row opens a date-time
 * picker seeded with that value, and the choice updates frInfo and the label. Submit checks the
 * order and, for user type "110304", that the period lies within the key's own validity, then sets
 * type 1 and the name and calls doAdd.
 */
package com.quavatec.android.client.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.TimePickerView;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.FragmentFrPeriodBinding;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.ttlock.bl.sdk.util.EditTextListener;
import com.ttlock.bl.sdk.util.LogUtil;

import java.text.ParseException;
import java.util.Date;

public class FrPeriodFragment extends BaseFrCyclicFragment{

    private FragmentFrPeriodBinding binding;

    public static FrPeriodFragment getInstance() {
        return new FrPeriodFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fr_period, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Zero means unset. When both are unset, they get nearly the same instant, so submit fails
        // the order check until the end is moved later.
        if(frInfo.startDate == 0L) {
            frInfo.startDate = System.currentTimeMillis();
        }
        if(frInfo.endDate == 0L) {
            frInfo.endDate = System.currentTimeMillis();
        }

        binding.tvStartTime.setText(DateUtil.getFormatTimeString(frInfo.startDate, "yyyy.MM.dd HH:mm"));
        binding.tvEndTime.setText(DateUtil.getFormatTimeString(frInfo.endDate, "yyyy.MM.dd HH:mm"));
        binding.edtName.addTextChangedListener(new EditTextListener(binding.edtName, this));
        binding.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_start_time:
                showTimePickerView(view.getId(),frInfo.startDate);
                break;
            case R.id.rl_end_time:
                showTimePickerView(view.getId(),frInfo.endDate);
                break;
            case R.id.submit:
                checkDateAndAdd();
                break;
        }
    }

    private void showTimePickerView(final int viewId,long time)  {
        // Type.ALL lets the user pick the date and the time together.
        TimePickerView timePickerView = new TimePickerView(mAttachedActivity, TimePickerView.Type.ALL);
        timePickerView.setTime(new Date(time));
        timePickerView.setCyclic(true);
        timePickerView.setCancelable(true);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) throws ParseException {
                // The label uses the same format as initView, so the text stays consistent after
                // editing.
                String timeString = DateUtil.getFormatTimeString(date.getTime(),"yyyy.MM.dd HH:mm");
                switch (viewId) {
                    case R.id.rl_start_time:
                        frInfo.startDate = date.getTime();
                        binding.tvStartTime.setText(timeString);
                        break;
                    case R.id.rl_end_time:
                        frInfo.endDate = date.getTime();
                        binding.tvEndTime.setText(timeString);
                        break;
                }
            }
        });

        timePickerView.show();

    }

    private void checkDateAndAdd() {
        // An end equal to the start is rejected too.
        if(frInfo.endDate <= frInfo.startDate) {
            CommonUtils.showInstantMessage(R.string.words_endtime_comparestartime);
            return;
        }
        if(mDoorkey.getUserType().equals("110304")) {
            // This check applies only when the key has both bounds. Unlike the cyclic screen,
            // there is no one-day slack: the period must lie strictly inside the key's start and
            // end.
            if(mDoorkey.getStartTime() != 0L && mDoorkey.getEndTime() != 0L){
                if(frInfo.startDate < mDoorkey.getStartTime() ||
                        frInfo.endDate > mDoorkey.getEndTime()) {
                    CommonUtils.showInstantMessage(R.string.words_period_can_not_beyond_yours);
                    return;
                }

            }

        }

        frInfo.fingerprintType = 1;
        frInfo.fingerprintName = binding.edtName.getText().toString().trim();
        LogUtil.d("startDate:" + frInfo.startDate);
        mAttachedActivity.doAdd(frInfo);

    }

    @Override
    public void afterChanged(String s, int resId) {
        switch (resId){
            case R.id.edt_name:
                // Only the name decides the button here. The period's validity is checked on
                // submit instead.
                binding.submit.setEnabled(!TextUtils.isEmpty(s));
        }
    }


}
