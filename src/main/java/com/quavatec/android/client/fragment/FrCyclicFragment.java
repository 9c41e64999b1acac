/*
 * Collects a name for a repeating fingerprint validity and shows a summary of its period, weekdays
 * and daily window. Tapping the cyclic row sets type 4 and opens FrCyclicDateActivity with the
 * shared frInfo. updateLoopUI takes an FRInfo, replaces the field with it and refreshes the
 * summary. Submit hands frInfo to the attached activity's doAdd. Both the name watcher and
 * updateLoopUI enable submit only when both dates are non-zero and the trimmed name is not empty.
 */
package com.quavatec.android.client.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.FragmentFrCyclicBinding;
import com.quavatec.android.client.model.FRInfo;
import com.quavatec.android.client.utils.DateUtil;
import com.ttlock.bl.sdk.entity.CyclicConfig;
import com.ttlock.bl.sdk.util.EditTextListener;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.List;

public class FrCyclicFragment extends BaseFrCyclicFragment {

    private FragmentFrCyclicBinding binding;

    public static FrCyclicFragment getInstance() {
        return new FrCyclicFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fr_cyclic, container, false);
        return binding.getRoot();

    }


    @Override
    public void initView() {
        // The listener reports text changes back to this fragment through afterChanged, together
        // with the field's id.
        binding.edtName.addTextChangedListener(new EditTextListener(binding.edtName, this));
        binding.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // The name is read before the id switch, so both branches pass on the current, trimmed
        // name.
        frInfo.fingerprintName = binding.edtName.getText().toString().trim();
        switch (view.getId()) {
            case R.id.rl_cyclic_rank:
                // The type is set before launching, so the FRInfo handed to the date screen
                // already carries it.
                frInfo.fingerprintType = 4;
                FrCyclicDateActivity.launch(mAttachedActivity, mDoorkey, frInfo);
                break;
            case R.id.submit:
                frInfo.fingerprintType = 4;
                LogUtil.d("fr:" + frInfo);
                mAttachedActivity.doAdd(frInfo);
                break;
        }
    }

    @Override
    public void afterChanged(String s, int resId) {
        switch (resId){
            case R.id.edt_name:
                // The dates come from frInfo, so typing a name cannot enable submit until a period
                // has been chosen.
                if(frInfo.startDate != 0L && frInfo.endDate != 0L && !TextUtils.isEmpty(s)) {
                    binding.submit.setEnabled(true);
                }else{
                    binding.submit.setEnabled(false);

                }
                break;
        }

    }

    private void updateCyclicUI() {
        // Both default to 0, so the window text still shows when there are no configs or the block
        // below throws.
        int startTime = 0;
        int endTime = 0;
        try {
            String[] weekDays = getResources().getStringArray(R.array.simple_day);

            List<CyclicConfig> cyclicConfigs = frInfo.cyclicConfig;
            // Exactly seven labels are required, because the index is weekDay % 7, which runs from
            // 0 to 6. A null config list throws, the catch handles it, and the day text is left
            // unchanged.
            if (cyclicConfigs.size() > 0 && weekDays.length == 7) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < cyclicConfigs.size(); i++) {
                    if (i == 0) {
                        startTime = cyclicConfigs.get(i).startTime;
                        endTime = cyclicConfigs.get(i).endTime;
                    }
                    stringBuilder.append(weekDays[cyclicConfigs.get(i).weekDay % 7]);
                    // A separator is appended after every day name, and the last one is deleted
                    // after the loop. For example, weekDays 1 and 7 give label[1], then label[0].
                    stringBuilder.append('、');
                }

                stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                binding.tvValidDay.setText(stringBuilder.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs even if the day summary failed, using the 0 defaults in that case.
        String timeBuilder = DateUtil.getHHmmByMinutes(startTime) +
                "-" +
                DateUtil.getHHmmByMinutes(endTime);
        binding.tvValidTime.setText(timeBuilder);
    }

    public void updateLoopUI(FRInfo frInfo) {
        if (frInfo != null) {
            // The passed object replaces the field, so later clicks and name checks use the
            // returned data.
            this.frInfo = frInfo;

            if (frInfo.startDate != 0L && frInfo.endDate != 0L) {
                binding.llCyclicContent.setVisibility(View.VISIBLE);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(DateUtil.getyyMMdd(frInfo.startDate));
                stringBuilder.append("-");
                stringBuilder.append(DateUtil.getyyMMdd(frInfo.endDate));
                binding.tvPeriod.setText(stringBuilder.toString());
                updateCyclicUI();

            } else {
                binding.llCyclicContent.setVisibility(View.GONE);
            }

            // This is the same rule as afterChanged, applied to the name already in the field.
            if(frInfo.startDate != 0L && frInfo.endDate != 0L && !TextUtils.isEmpty(binding.edtName.getText().toString().trim())) {
                binding.submit.setEnabled(true);
            }else{
                binding.submit.setEnabled(false);

            }
        }


    }



}
