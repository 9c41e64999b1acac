/*
 * Shows a menu of device types; each tapped row is mapped to a DeviceFilter, and scanDevice opens
 * the next screen for it.
 */
package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.view.View;

import com.quavatec.android.client.R;
import com.quavatec.android.client.enumtype.DeviceFilter;

public class ScanningDeviceActivity extends BaseKeyActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discovery);
		init();
	}

	private void init() {
		initActionBar(getString(R.string.words_select_type), getResources().getColor(R.color.white));
	}

	private void scanDevice(DeviceFilter deviceFilter) {
		// Only these three filters lead to the lock setup guide; every other filter, including
		// ALLLOCK, opens the found-device list with that filter.
		boolean all = deviceFilter == DeviceFilter.DOORLOCK || deviceFilter == DeviceFilter.PARKLOCK || deviceFilter == DeviceFilter.SAFELOCK;

		if (all) {
			AddLockGuideActivity.launch(ScanningDeviceActivity.this, deviceFilter);
		} else {
			FoundDeviceActivity.launch(ScanningDeviceActivity.this, deviceFilter);
		}
	}

	/**
	 * Rows map to filters by view id; an id with no case does nothing.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
			// 智能锁
			case R.id.activity_discory_adddoorkey:
				scanDevice(DeviceFilter.DOORLOCK);
				break;
			case R.id.activity_discory_parklock:
				scanDevice(DeviceFilter.PARKLOCK);
				break;
			case R.id.activity_discory_padlock:
				scanDevice(DeviceFilter.PADLOCK);
				break;
			case R.id.activity_discory_cylinder:
				scanDevice(DeviceFilter.CYLINDER);
				break;
			case R.id.activity_bicycle_lock:

				scanDevice(DeviceFilter.BICYCLELOCK);
				break;
			case R.id.activity_safe_lock:
				scanDevice(DeviceFilter.SAFELOCK);
				break;
			case R.id.rl_remote_control:
				scanDevice(DeviceFilter.REMOTE_CONTROL);
				break;
			case R.id.ll_all_lock:
				scanDevice(DeviceFilter.ALLLOCK);
				break;
			default:
				break;
		}

	}
}
