/*
 * Base for fingerprint-entry fragments. It holds the FRInfo that subclasses fill in. Once the
 * activity exists, it runs the base setup, then initView, then takes the door key from the hosting
 * AddFingerPrintActivity; the cast fails under any other host.
 */
package com.quavatec.android.client.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quavatec.android.client.activity.AddFingerPrintActivity;
import com.quavatec.android.client.model.FRInfo;
import com.quavatec.android.client.model.VirtualKey;
import com.ttlock.bl.sdk.util.EditTextListener;

/**
 * fixme:基类
 */
public class BaseFrCyclicFragment extends BaseFragment implements EditTextListener.TextChangedListener {

	protected FRInfo frInfo = new FRInfo();

	AddFingerPrintActivity mAttachedActivity;

	public FRInfo getFrInfo() {
		return frInfo;
	}

	/**
	 * 获取所依附的 activity 对象，并从中取得钥匙
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		mAttachedActivity = (AddFingerPrintActivity) getActivity();
		if (mAttachedActivity != null) {
			setmDoorkey(mAttachedActivity.getmDoorkey());
		}

	}

	protected VirtualKey mDoorkey;

	public void setmDoorkey(VirtualKey key) {
		// This class's field hides BaseFragment's field of the same name, so both are written.
		// BaseFragment's disconnect receiver reads only its own copy.
		super.mDoorkey = key;
		this.mDoorkey = key;
	}

	@Override
	public void afterChanged(String content, int viewId) {

	}

}
