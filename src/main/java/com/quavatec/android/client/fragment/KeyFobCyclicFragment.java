/*
 * Builds a recurring schedule for a wireless key fob. The rank row opens LoopDateActivity with the
 * current validityInfo, and the edited ValidityInfo comes back over EventBus. The fragment
 * registers in onCreate and unregisters in onDestroy. updateLoopUI swaps in the new data and
 * redraws the date range, the weekdays and the daily time window. Both launches set type 4 first.
 * Submit needs a name plus nonzero start and end dates, and this is checked both on name edits and
 * on schedule updates.
 */
package com.quavatec.android.client.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.gson.reflect.TypeToken;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.AddWirelessKeyFobGuideActivity;
import com.quavatec.android.client.activity.LoopDateActivity;
import com.quavatec.android.client.databinding.FragmentKeyFobCyclicBinding;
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

public class KeyFobCyclicFragment extends BaseKeyFobFragment {

	private FragmentKeyFobCyclicBinding binding;

	public static KeyFobCyclicFragment getInstance(){
		return new KeyFobCyclicFragment();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	/**
	 * Delivered on the main thread because updateLoopUI touches views. Any ValidityInfo posted to
	 * the default bus while this fragment is registered arrives here.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ValidityInfo validityInfo){
		updateLoopUI(validityInfo);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_key_fob_cyclic, container, false);
		return binding.getRoot();
	}

	@Override
	public void initView() {
		binding.edtName.addTextChangedListener(new EditTextListener(binding.edtName,this));
		binding.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.rl_cyclic_rank) {
			validityInfo.type = 4;
			LoopDateActivity.launch(mAttachedActivity, mDoorkey, validityInfo);
		} else if (id == R.id.submit) {
			validityInfo.type = 4;
			AddWirelessKeyFobGuideActivity.launch(mAttachedActivity,binding.edtName.getText().toString().trim(),mDoorkey, validityInfo);
		}
	}

	@Override
	public void afterChanged(String t, int id) {
		if (id == R.id.edt_name) {
			// Both dates must also be set, because this fragment never gives them defaults.
			if (validityInfo.startDate!=0&&validityInfo.endDate!=0&&!TextUtils.isEmpty(t)){
				binding.submit.setEnabled(true);
			}else {
				binding.submit.setEnabled(false);
			}
		}
	}

	/**
	 * Decodes the cyclicConfig JSON into a list and joins the matching weekday short names with an
	 * ideographic comma. weekDay % 7 maps 7 to index 0 and leaves 1 to 6 unchanged. The 7-entry
	 * check keeps the modulo index inside the array.
	 */
	private void updateCyclicUI(){
		StringBuilder stringBuilder;
		String[] days;
		List<CyclicConfig> configs;
		String validTime;
		int start = 0;
		int end = 0;
		// A parse or lookup failure is caught and printed, and the weekday label keeps its old
		// text. The time label is still set, using start and end, which stay 0 unless the first
		// entry was read.
		try {
			days = getResources().getStringArray(R.array.simple_day);
			configs = GsonUtil.toObject(validityInfo.cyclicConfig, new TypeToken<ArrayList<CyclicConfig>>() {
			});
			if (configs.size() > 0 && days.length == 7) {
				stringBuilder = new StringBuilder();
				for (int i = 0; i < configs.size(); i++) {
					// the time range is taken from the first entry
					if (i == 0){
						start = configs.get(i).startTime;
						end = configs.get(i).endTime;
					}
					stringBuilder.append(days[configs.get(i).weekDay % 7]).append('\u3001');
				}
				// drop the trailing separator
				stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
				binding.tvValidDay.setText(stringBuilder.toString());
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		
		// start and end come from the first config entry and are given to getHHmmByMinutes as
		// minute counts.
		validTime = DateUtil.getHHmmByMinutes(start)
				+"-"+DateUtil.getHHmmByMinutes(end);
		binding.tvValidTime.setText(validTime);
	}

	/**
	 * A null update is ignored. With both dates set, the schedule block is shown and filled;
	 * otherwise it is hidden. Submit is recomputed here too, because a schedule that arrives after
	 * the name was typed does not trigger afterChanged.
	 */
	public void updateLoopUI(ValidityInfo updateValidityInfo){
		if (updateValidityInfo != null) {
			validityInfo = updateValidityInfo;
		} else {
			return;
		}
		if (validityInfo.startDate != 0 && validityInfo.endDate != 0) {
			binding.llCyclicContent.setVisibility(View.VISIBLE);
			String period;
			period = DateUtil.getyyMMdd(validityInfo.startDate) + "-" + DateUtil.getyyMMdd(validityInfo.endDate);
			binding.tvPeriod.setText(period);
			updateCyclicUI();
		}else {
			binding.llCyclicContent.setVisibility(View.GONE);
		}

		if (validityInfo.startDate != 0 && validityInfo.endDate != 0 && !TextUtils.isEmpty(binding.edtName.getText().toString().trim())){
			binding.submit.setEnabled(true);
		}else {
			binding.submit.setEnabled(false);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters only if still registered, matching the registration in onCreate.
		if (EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().unregister(this);
		}
	}
}
