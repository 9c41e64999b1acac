/*
 * Collects a name for an IC card entry that has no date range and passes it, with validityInfo
 * marked type 1, to the attached activity's doAdd. The submit handler shows a message instead when
 * the door key's user type is "110304" and it has nonzero start and end times. afterChanged
 * enables submit only while the name is non-empty.
 */
package com.quavatec.android.client.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.FragmentIcPermanentBinding;
import com.quavatec.android.client.utils.CommonUtils;
import com.ttlock.bl.sdk.util.EditTextListener;

public class IcPermanentFragment extends BaseIcCyclicFragment{

	FragmentIcPermanentBinding binding;

	public static IcPermanentFragment getInstance(){
		return new IcPermanentFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ic_permanent, container, false);
		return binding.getRoot();
	}

	@Override
	public void initView() {
		binding.submit.setOnClickListener(v -> {
			// The click does nothing while the activity or the validity data is null. The name is
			// trimmed before it is passed on.
			if (mAttachedActivity != null && validityInfo != null) {
				// Because the constant is compared first, a null user type falls through to the
				// add branch.
				if ("110304".equals(mDoorkey.getUserType()) && mDoorkey.getStartTime() !=0 && mDoorkey.getEndTime() !=0){
					CommonUtils.showShortMessage(mContext,getString(R.string.words_period_can_not_beyond_yours));
				}else {
					validityInfo.type = 1;
					mAttachedActivity.doAdd(binding.edtName.getText().toString().trim(), validityInfo);
				}
			}
		});
		binding.edtName.requestFocus();
		binding.edtName.addTextChangedListener(new EditTextListener(binding.edtName,this));
	}

	@Override
	public void afterChanged(String t, int id) {
		if (id == R.id.edt_name) {
			binding.submit.setEnabled(!TextUtils.isEmpty(t));
		}
	}
}
