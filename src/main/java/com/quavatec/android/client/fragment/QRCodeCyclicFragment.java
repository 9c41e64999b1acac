/*
 * Lets the user set up a repeating QR code: it shows the date range, weekdays and daily time
 * carried by a ValidityInfo and collects a name for it. The fragment subscribes to the default
 * EventBus once its activity exists and unsubscribes in onDestroy; each ValidityInfo posted in
 * between goes to updateLoopUI, which stores it and refreshes the screen. The schedule row opens
 * LoopDateActivity with the current ValidityInfo. Submit stamps type 4 on it and passes it with
 * the typed name to the attached activity's doAdd. Submit is enabled only while both dates are
 * non-zero and the name is non-empty.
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
import com.quavatec.android.client.databinding.FragmentQrCodeCyclicBinding;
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

public class QRCodeCyclicFragment extends BaseQRCodeFragment {


    private FragmentQrCodeCyclicBinding binding;

    /**
     * Returns a bare instance with no arguments; the schedule comes later from inherited fields
     * and EventBus events.
     */
    public static QRCodeCyclicFragment getInstance() {
        QRCodeCyclicFragment qrCodeCyclicFragment = new QRCodeCyclicFragment();
        return qrCodeCyclicFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qr_code_cyclic, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws if the same subscriber is registered twice, so this guard lets
        // onActivityCreated run again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * MAIN mode delivers the event on the UI thread, even when it is posted from a background
     * thread, because the handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ValidityInfo validityInfo) {
        updateLoopUI(validityInfo);
    }


    /**
     * Replaces the held validityInfo so later clicks use the newest schedule; a null event is
     * ignored and the previous one is kept.
     */
    public void updateLoopUI(ValidityInfo validityInfo) {
        if (validityInfo == null)
            return;
        this.validityInfo = validityInfo;
        // Only a range with both dates non-zero counts as chosen; otherwise the whole schedule
        // block is hidden.
        if (validityInfo.startDate != 0 && validityInfo.endDate != 0) {
            binding.llCyclicContent.setVisibility(View.VISIBLE);
            String period = DateUtil.getyyMMdd(validityInfo.startDate) + "-"
                    + DateUtil.getyyMMdd(validityInfo.endDate);
            binding.tvPeriod.setText(period);
            updateCyclicUI();
        } else {
            binding.llCyclicContent.setVisibility(View.GONE);
        }

        // Repeats the rule from afterChanged because new dates can arrive while a name is already
        // typed.
        if (validityInfo.startDate != 0 && validityInfo.endDate != 0 && !TextUtils.isEmpty(binding.edtName.getText().toString().trim())) {
            binding.submit.setEnabled(true);
        } else {
            binding.submit.setEnabled(false);
        }
    }

    private void updateCyclicUI() {
        // These stay 0 and are still shown as the time range if the config list is empty or
        // parsing fails.
        int startTime = 0;
        int endTime = 0;
        try {
            String[] simpleDays = getResources().getStringArray(R.array.simple_day);
            // cyclicConfig holds a JSON string that is parsed into a list of per-day entries.
            List<CyclicConfig> cyclicConfigList = GsonUtil.toObject(validityInfo.cyclicConfig,
                    new TypeToken<ArrayList<CyclicConfig>>() {
                    });
            // Exactly seven day labels are required because each entry indexes the array with
            // weekDay % 7.
            if (cyclicConfigList.size() > 0
                    && simpleDays.length == 7) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < cyclicConfigList.size(); i++) {
                    // Only the first entry's start and end times are kept for the time label;
                    // later entries add only their day names.
                    if (i == 0) {
                        startTime = cyclicConfigList.get(i).startTime;
                        endTime = cyclicConfigList.get(i).endTime;
                    }
                    // For example, weekDay 7 maps to label index 0 and weekDay 3 to index 3; every
                    // label is followed by a separator.
                    stringBuilder.append(simpleDays[cyclicConfigList.get(i).weekDay % 7]).append('、');
                }
                // The list is non-empty here, so there is always one trailing separator to strip.
                stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                binding.tvValidDay.setText(stringBuilder.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Start and end are joined with a dash after each is formatted by getHHmmByMinutes.
        String valid_time = DateUtil.getHHmmByMinutes(startTime) + "-" + DateUtil.getHHmmByMinutes(endTime);
        binding.tvValidTime.setText(valid_time);
    }

    @Override
    public void initView() {
        binding.edtName.addTextChangedListener(new EditTextListener(binding.edtName, this));
        binding.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                validityInfo.type = 4;
                mAttachedActivity.doAdd(binding.edtName.getText().toString(), validityInfo);
                binding.edtName.setText("");
                break;
            case R.id.rl_cyclic_rank:
                // The type is set before launching LoopDateActivity, so the schedule screen
                // receives it already marked with type 4.
                validityInfo.type = 4;
                LoopDateActivity.launch(mAttachedActivity, mDoorkey, validityInfo);
                break;
        }
    }

    @Override
    public void afterChanged(String text, int viewId) {
        switch (viewId) {
            case R.id.edt_name:
                // Zero counts as an unset date here, the same rule updateLoopUI applies.
                if (validityInfo.startDate == 0 || validityInfo.endDate == 0 || TextUtils.isEmpty(text)) {
                    binding.submit.setEnabled(false);
                } else {
                    binding.submit.setEnabled(true);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
