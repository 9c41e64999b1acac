/*
 * Lets the user set a weekly-recurring validity period and submit it with a name. Tapping the
 * cyclic row opens LoopDateActivity with the shared validityInfo. ValidityInfo events from
 * EventBus reach updateLoopUI on the main thread, which stores the new info and shows its date
 * period, weekdays and time window. Submit is enabled only when both dates are nonzero and the
 * name is non-empty, a rule applied by both afterChanged and updateLoopUI.
 */
package com.quavatec.android.client.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.reflect.TypeToken;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.LoopDateActivity;
import com.quavatec.android.client.databinding.FragmentIcloopBinding;
import com.quavatec.android.client.utils.DateUtil;
import com.ttlock.bl.sdk.entity.CyclicConfig;
import com.ttlock.bl.sdk.entity.ValidityInfo;
import com.ttlock.bl.sdk.util.EditTextListener;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 循环开锁
 */

public class ICCyclicFragment extends BaseIcCyclicFragment{
	private FragmentIcloopBinding binding;

	public static ICCyclicFragment getInstance() {
		ICCyclicFragment fragment = new ICCyclicFragment();
		return fragment;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ValidityInfo data) {
		updateLoopUI(data);
	}

	@Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		registerEventBus();
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Every other method here reads binding, so none of them may run before this inflation.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_icloop, container, false);
		return binding.getRoot();
	}

	@Override
	public void initView() {
		binding.edtName.addTextChangedListener(new EditTextListener(binding.edtName,this));
		binding.edtName.requestFocus();
		binding.setOnClickListener(this);
	}

	@Override public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_cyclic_rank:
			// Both branches set type 4 on the shared validityInfo before handing it on.
			validityInfo.type = 4;
			LoopDateActivity.launch(mAttachedActivity, mDoorkey, validityInfo);
			break;
		case R.id.submit:
			validityInfo.type = 4;
			mAttachedActivity.doAdd(binding.edtName.getText().toString(), validityInfo);
			break;
		}
	}

	@Override public void afterChanged(String s,int viewId) {
		if (viewId == R.id.edt_name){
			if (validityInfo.startDate != 0 && validityInfo.endDate != 0
					&& !TextUtils.isEmpty(s)){
				binding.submit.setEnabled(true);
			}else{
				binding.submit.setEnabled(false);
			}
		}
	}

	private void updateCyclicUI(){
		// Both times default to 0, so if parsing fails or the list is empty, the time label shows
		// getHHmmByMinutes(0) on both sides.
		int startTime=0,endTime = 0;
		// Any exception, including one from a null parse result, is only printed, and the time
		// label is still updated below.
		try {
			String[] days = getResources().getStringArray(R.array.simple_day);
			List<CyclicConfig> cyclicConfigs = GsonUtil.toObject(validityInfo.cyclicConfig,
					new TypeToken<ArrayList<CyclicConfig>>() {
					});
			// The weekday label is updated only for a non-empty list and a seven-entry day array.
			// Otherwise it keeps its previous text.
			if (cyclicConfigs.size() > 0 && days.length == 7) {
				StringBuilder date = new StringBuilder();
				for (int i = 0; i < cyclicConfigs.size(); i++) {
					if (i == 0) {
						// The time window comes from the first config only. Later entries add only
						// their weekday.
						startTime = cyclicConfigs.get(i).startTime;
						endTime = cyclicConfigs.get(i).endTime;
					}
					// The modulo keeps the index in range, so weekDay 7 selects days[0].
					date.append(days[cyclicConfigs.get(i).weekDay % 7]).append('、');
				}
				// This drops the trailing separator added after the last day.
				date.delete(date.length() - 1, date.length());
				binding.tvValidDay.setText(date.toString());
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		String showTimeStr = DateUtil.getHHmmByMinutes(startTime) + "-" + DateUtil.getHHmmByMinutes(endTime);
		binding.tvValidTime.setText(showTimeStr);
	}

	/**
	 * A null argument changes nothing. Otherwise the info is stored, so later clicks send this
	 * instance.
	 */
	public void updateLoopUI(ValidityInfo validityInfo){
		if (validityInfo != null){
			this.validityInfo = validityInfo;
			if (validityInfo.startDate != 0 && validityInfo.endDate != 0) {
				binding.llCyclicContent.setVisibility(View.VISIBLE);
				String startDateStr = DateUtil.getyyMMdd(validityInfo.startDate);
				String endDateStr = DateUtil.getyyMMdd(validityInfo.endDate);
				String showDateStr = startDateStr + "-" + endDateStr;
				binding.tvPeriod.setText(showDateStr);
				updateCyclicUI();
			}else{
				binding.llCyclicContent.setVisibility(View.GONE);
			}
			if (validityInfo.startDate != 0 && validityInfo.endDate != 0
					&& !TextUtils.isEmpty(binding.edtName.getText().toString().trim())){
				binding.submit.setEnabled(true);
			}else{
				binding.submit.setEnabled(false);
			}
		}
	}

	@Override public void onDestroy() {
		super.onDestroy();
		// Registration is checked before unregistering.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}
}
