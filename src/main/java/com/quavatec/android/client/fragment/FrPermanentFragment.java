/*
 * Collects a name for a fingerprint with no time limit and submits it as type 1 through the
 * attached activity's doAdd. A text watcher enables submit only while the name is not empty.
 */
package com.quavatec.android.client.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.FragmentFrPermanentBinding;
import com.quavatec.android.client.utils.CommonUtils;
import com.ttlock.bl.sdk.util.EditTextListener;

public class FrPermanentFragment extends BaseFrCyclicFragment{

    FragmentFrPermanentBinding binding;

    public static FrPermanentFragment getInstance() {
        return new FrPermanentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fr_permanent, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.submit.setOnClickListener(v ->{
            // The click does nothing without a host activity or frInfo. mDoorkey is dereferenced
            // below without a check.
            if(mAttachedActivity == null || frInfo == null)return;

            // For user type "110304", a key with both a start and an end time blocks the
            // submission outright with the period message. No dates are compared.
            if ("110304".equals(mDoorkey.getUserType())) {
                if (mDoorkey.getStartTime() != 0L && mDoorkey.getEndTime() != 0L) {
                    CommonUtils.showShortMessage(mContext,getString(R.string.words_period_can_not_beyond_yours));
                    return;
                }
            }

            // This uses the same type 1 as the period screen; whatever dates frInfo holds are
            // passed on unchanged.
            frInfo.fingerprintType = 1;
            frInfo.fingerprintName = binding.edtName.getText().toString().trim();
            mAttachedActivity.doAdd(frInfo);

        });
        binding.edtName.addTextChangedListener(new EditTextListener(binding.edtName, this));
    }

    @Override
    public void afterChanged(String s, int resId) {
        switch (resId) {
            case R.id.edt_name:
                binding.submit.setEnabled(!TextUtils.isEmpty(s));
                break;
        }
    }



}
