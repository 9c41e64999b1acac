/*
 * Pushes lock settings that are still pending to the server and clears their pending marks once
 * the server accepts them. The key's getRepeatType value works as a bitmask of unsynced settings.
 * patchUpdateSwitchSetting maps setting types 2 to 8 to one bit each and sends only the flagged
 * ones; each success callback clears its own bit and saves the key through DBService.
 * updateLampTime does the same for the lighting time with bit 0x04. updateTimezoneOffset sends a
 * new offset and stores it locally only after the server reports errorCode 0. Every method sends
 * nothing while offline, so the bits stay set for a later call.
 */
package com.quavatec.android.client.utils.cache;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.BaseActivity;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.retrofit.ApiService;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.widgets.dialog.DaylightSavingStateDialog;
import com.ttlock.bl.sdk.util.NetworkUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetRequestCache {


	/**
	 * Returns at once for a null key or when offline. Otherwise it may enqueue up to seven
	 * independent requests, and a failed one leaves only its own bit set.
	 */
	public static void patchUpdateSwitchSetting(final VirtualKey mDoorkey) {

		if (mDoorkey == null) {
			return;
		}
		if (NetworkUtil.isNetConnected(MyApplication.getContext())) {
			final ApiService apiService = RetrofitAPIManager.provideClientApi();

			// The loop index doubles as the server setting type for every case except 8.
			for (int i = 2; i <= 8; i++) {
				int repeatType = 0;
				int value = 0;
				int type = i;

				switch (i) {
					case 2:
						repeatType = 0x020;
						value = mDoorkey.getPrivacyLock();
						break;
					case 3:
						repeatType = 0x010;
						value = mDoorkey.getTamperAlert();

						break;
					case 4:
						repeatType = 0x008;
						value = mDoorkey.getResetButton();
						break;
					case 5:
						repeatType = 0x080;
						value = mDoorkey.getDisplayPasscode();
						break;
					case 6:
						repeatType = 0x040;
						value = mDoorkey.getLockSound();
						break;
					case 7:
						repeatType = 0x100;
						value = mDoorkey.getUnlockDirection();
						break;
					// Bit 0x200 sends the lock sound switch as type 6, unless the key supports
					// sound volume and has it on; then the volume level goes as type 8. For
					// example, with getSoundVolume 3 the request carries type 8 and value 3.
					case 8:
						repeatType = 0x200;
						// 6: lock sound switch, 8: sound volume level
						type = 6;
						value = mDoorkey.getLockSound();
						if (mDoorkey.isSupportSoundVolume() && mDoorkey.isSoundVolume()) {
							value = mDoorkey.getSoundVolume();
							type = 8;
						}
						break;
				}

				// For example, a repeatType of 0x030 has bits 0x020 and 0x010 set, so only type 2
				// (privacy lock) and type 3 (tamper alert) are sent.
				if ((mDoorkey.getRepeatType() & repeatType) != 0) {
					updateSwitchSetting(apiService, mDoorkey, type, repeatType, value);
				}
			}
		}
	}

	public static void updateLampTime(VirtualKey mDoorkey) {
		if (NetworkUtil.isNetConnected(MyApplication.getContext())) {
			ApiService apiService = RetrofitAPIManager.provideClientApi();
			apiService.setLightingTime(mDoorkey.getLockId(), mDoorkey.getLightingTime()).enqueue(new Callback < ServerError > () {
				@Override
				public void onResponse(Call < ServerError > call, Response < ServerError > response) {
					if (response.code() == 200) {
						if (response.body().errorCode == 0) {
							// Bit 0x04 is cleared only on HTTP 200 with errorCode 0; any other
							// outcome leaves it set for a retry.
							mDoorkey.setRepeatType(mDoorkey.getRepeatType() & ~0x04);
							mDoorkey.update(mDoorkey.getId());

						}
					}

				}

				@Override
				public void onFailure(Call < ServerError > call, Throwable t) {
				}
			});
		}
	}


	private static void updateSwitchSetting(ApiService apiService, final VirtualKey mDoorkey, int type, final int repeatType, int value) {
		apiService.updateSwitchSettings(mDoorkey.getLockId(), value, type).enqueue(new Callback < ServerError > () {
			@Override
			public void onResponse(Call < ServerError > call, Response < ServerError > response) {
				//成功后才清除对应的状态位
				if (response.code() == 200) {
					if (response.body().errorCode == 0) {
						// The bitmask is read again when the callback runs rather than captured
						// earlier, so callbacks finishing in any order each remove only their own
						// bit.
						mDoorkey.setRepeatType(mDoorkey.getRepeatType() & ~repeatType);
						DBService.getInstance(MyApplication.getContext()).updateKey(mDoorkey);
					}
				}
			}

			@Override
			public void onFailure(Call < ServerError > call, Throwable t) {

			}
		});
	}


	public static void updateTimezoneOffset(final BaseActivity activity, final VirtualKey mDoorkey,
	                                        final long timezoneOffSet,
	                                        final DaylightSavingStateDialog daylightSavingStateDialog) {
		if (NetworkUtil.isNetConnected(MyApplication.getContext())) {
			Call < ServerError > call = RetrofitAPIManager.provideClientApi().changeTimezoneRawOffset(mDoorkey.getLockId(), timezoneOffSet);
			// The loading dialog is shown only when no daylight-saving dialog is given; in that
			// case the daylight-saving dialog is closed instead in both callbacks.
			if (activity != null && daylightSavingStateDialog == null) {
				activity.showLoadingDialog();
			}

			call.enqueue(new Callback < ServerError > () {
				@Override
				public void onResponse(Call < ServerError > call, Response < ServerError > response) {

					if (activity != null) {
						activity.dismissLoadingDialog();
					}

					if (daylightSavingStateDialog != null) {
						daylightSavingStateDialog.cancel();
					}

					// A non-200 response closes the dialogs but shows no message and leaves the
					// stored offset unchanged.
					if (response.code() == 200) {
						ServerError data = response.body();
						if (data.errorCode == 0) {
							// The local offset changes only after the server confirms it, so a
							// rejected change keeps the old value.
							mDoorkey.setTimezoneRawOffSet(timezoneOffSet);
							CommonUtils.showLongMessage(R.string.words_operator_success);
							mDoorkey.update(mDoorkey.getId());
						} else {
							CommonUtils.showLongMessage(data.alert);
						}
					}
				}

				@Override
				public void onFailure(Call < ServerError > call, Throwable t) {
					if (activity != null) {
						activity.dismissLoadingDialog();
					}

					if (daylightSavingStateDialog != null) {
						daylightSavingStateDialog.cancel();
					}
					CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
				}
			});
		}
	}


}
