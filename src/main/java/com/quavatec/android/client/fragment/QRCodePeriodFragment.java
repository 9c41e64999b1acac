/*
 * Collects a name and an explicit start and end date-time for a time-limited QR code, then hands
 * them to the attached activity. initView fills unset dates with the current time and shows them.
 * Each time row opens a TimePickerView whose selection is written back into validityInfo and the
 * matching label. On submit, checkDateAndAdd refuses an end that is not after the start. For a key
 * of user type "110304" that has its own start and end time, it also refuses a range outside that
 * window. Otherwise it sets type 1 and calls doAdd.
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
import com.quavatec.android.client.databinding.FragmentQrCodePeriodBinding;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.ttlock.bl.sdk.util.EditTextListener;

import java.text.ParseException;
import java.util.Date;

public class QRCodePeriodFragment extends BaseQRCodeFragment {

    private FragmentQrCodePeriodBinding binding;

    public static QRCodePeriodFragment getInstance() {
        QRCodePeriodFragment qrCodePeriodFragment = new QRCodePeriodFragment();
        return qrCodePeriodFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qr_code_period, container, false);
        return binding.getRoot();
    }


    @Override
    public void initView() {
        // Zero means unset. Both dates default to the same moment, so submit is refused until the
        // end is moved later than the start.
        if (validityInfo.startDate == 0)
            validityInfo.startDate = System.currentTimeMillis();
        if (validityInfo.endDate == 0)
            validityInfo.endDate = System.currentTimeMillis();
        binding.tvStartTime.setText(DateUtil.getFormatTimeString(validityInfo.startDate, "yyyy.MM.dd HH:mm"));
        binding.tvEndTime.setText(DateUtil.getFormatTimeString(validityInfo.endDate, "yyyy.MM.dd HH:mm"));
        binding.edtName.addTextChangedListener(new EditTextListener(binding.edtName, this));
        binding.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                checkDateAndAdd();
                break;
            case R.id.rl_start_time:
                showTimePickerView(view.getId(), validityInfo.startDate);
                break;
            case R.id.rl_end_time:
                showTimePickerView(view.getId(), validityInfo.endDate);
                break;
        }
    }

    private void showTimePickerView(int viewId, long defaultTime) {
        TimePickerView pickerView = new TimePickerView(mAttachedActivity, TimePickerView.Type.ALL);
        pickerView.setTime(new Date(defaultTime));
        // Cyclic wheels wrap around, from the last value back to the first.
        pickerView.setCyclic(true);
        pickerView.setCancelable(true);
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) throws ParseException {
                String time = DateUtil.getFormatTimeString(date.getTime(), "yyyy.MM.dd HH:mm");
                // The captured viewId decides whether the pick updates the start or the end; other
                // ids change nothing.
                switch (viewId) {
                    case R.id.rl_start_time:
                        validityInfo.startDate = date.getTime();
                        binding.tvStartTime.setText(time);
                        break;
                    case R.id.rl_end_time:
                        validityInfo.endDate = date.getTime();
                        binding.tvEndTime.setText(time);
                        break;
                }
            }
        });
        pickerView.show();
    }

    private void checkDateAndAdd() {
        //check date
        if (validityInfo.endDate <= validityInfo.startDate) {
            CommonUtils.showInstantMessage(R.string.words_endtime_comparestartime);
            return;
        }
        // Both key times non-zero means the key has its own window. For example, with a key window
        // of 1000 to 5000, a range of 2000 to 6000 is refused because 6000 > 5000.
        if (mDoorkey.getUserType().equals("110304") && mDoorkey.getStartTime() != 0 && mDoorkey.getEndTime() != 0) {
            if (validityInfo.startDate < mDoorkey.getStartTime() || validityInfo.endDate > mDoorkey.getEndTime()) {
                CommonUtils.showInstantMessage(R.string.words_period_can_not_beyond_yours);
                return;
            }
        }
        // The type is stamped only after both checks pass, just before the handoff.
        validityInfo.type = 1;
        mAttachedActivity.doAdd(binding.edtName.getText().toString(), validityInfo);
        binding.edtName.setText("");
    }

    @Override
    public void afterChanged(String text, int viewId) {
        switch (viewId) {
            case R.id.edt_name:
                // Only the name controls the button here, because initView always fills in both
                // dates.
                binding.submit.setEnabled(!TextUtils.isEmpty(text));
                break;
        }
    }

}
