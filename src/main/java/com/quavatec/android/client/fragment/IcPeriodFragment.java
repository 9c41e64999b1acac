/*
 * Collects a name and a start and end date-time for an IC card entry, then passes them to the
 * attached activity's doAdd. initView fills unset dates with the current time and shows them.
 * Tapping a time row opens a picker, and the chosen value is written back into the shared
 * validityInfo and the matching label. Submit runs checkDateAndAdd, which checks the range before
 * adding the entry with type 1. afterChanged enables submit for a non-empty name and disables it
 * otherwise.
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
import com.quavatec.android.client.databinding.FragmentIcPeriodBinding;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.ttlock.bl.sdk.util.EditTextListener;

import java.text.ParseException;
import java.util.Date;

public class IcPeriodFragment extends BaseIcCyclicFragment{

	private FragmentIcPeriodBinding binding;

	public static IcPeriodFragment getInstance(){
		return new IcPeriodFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ic_period, container, false);
		return binding.getRoot();
	}

	
	@Override
	public void initView() {
		// A zero date counts as unset. Both dates default to the same instant, so checkDateAndAdd
		// rejects the range until the user picks a later end.
		if (validityInfo.startDate == 0) {
			validityInfo.startDate = System.currentTimeMillis();
		}

		if (validityInfo.endDate == 0) {
			validityInfo.endDate = System.currentTimeMillis();
		}

		binding.edtName.requestFocus();

		binding.tvStartTime.setText(DateUtil.getFormatTimeString(validityInfo.startDate, "yyyy.MM.dd HH:mm"));
		binding.tvEndTime.setText(DateUtil.getFormatTimeString(validityInfo.endDate, "yyyy.MM.dd HH:mm"));
		binding.edtName.addTextChangedListener(new EditTextListener(binding.edtName,this));
		binding.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.rl_start_time || id == R.id.rl_end_time) {
			// The row id is passed on so the picker callback knows which field to write. The
			// picker opens at that field's current value.
			showTimePickerView(id, id == R.id.rl_start_time?validityInfo.startDate:validityInfo.endDate);
		} else if (id == R.id.submit) {
			checkDateAndAdd();
		}
	}

	/**
	 * Opens a full date-and-time picker at startTime. validityInfo changes only inside
	 * onTimeSelect, so dismissing the picker leaves both dates as they were.
	 */
	private void showTimePickerView(int resId, long startTime){

		TimePickerView timePickerView = new TimePickerView(mAttachedActivity, TimePickerView.Type.ALL);

		timePickerView.setTime(new Date(startTime));
		timePickerView.setCyclic(true);
		timePickerView.setCancelable(true);

		timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) throws ParseException {
				String defaultFormat = "yyyy.MM.dd HH:mm";
				String dateTime = DateUtil.getFormatTimeString(date.getTime(), defaultFormat);
				if (resId == R.id.rl_start_time) {
					validityInfo.startDate = date.getTime();
					binding.tvStartTime.setText(dateTime);
				} else if (resId == R.id.rl_end_time) {
					validityInfo.endDate = date.getTime();
					binding.tvEndTime.setText(dateTime);
				}
			}
		});
		timePickerView.show();
	}

	/**
	 * Rejects a range whose end is not after its start, e.g. 1000..1000. If the door key's user
	 * type is "110304" and it has nonzero start and end times, the new range must fit inside the
	 * key's range: with the key at 1000..5000, a range of 2000..6000 is refused. Otherwise the
	 * entry is added with type 1 and the untrimmed name.
	 */
	private void checkDateAndAdd() {
		if (validityInfo.endDate <= validityInfo.startDate){
			CommonUtils.showInstantMessage(R.string.words_endtime_comparestartime);
		}else if (mDoorkey.getUserType().equals("110304") && mDoorkey.getStartTime() !=0 && mDoorkey.getEndTime() !=0){
			if (validityInfo.startDate < mDoorkey.getStartTime() || validityInfo.endDate > mDoorkey.getEndTime()){
				CommonUtils.showInstantMessage(R.string.words_period_can_not_beyond_yours);
			}else {
				validityInfo.type = 1;
				mAttachedActivity.doAdd(binding.edtName.getText().toString(), validityInfo);
			}
		}else {
			validityInfo.type = 1;
			mAttachedActivity.doAdd(binding.edtName.getText().toString(), validityInfo);
		}
	}

	@Override
	public void afterChanged(String t, int id) {
		// The text arrives from the EditTextListener registered in initView. The id filter ignores
		// changes to any other field.
		if (id == R.id.edt_name) {
			binding.submit.setEnabled(!TextUtils.isEmpty(t));
		}
	}
}
