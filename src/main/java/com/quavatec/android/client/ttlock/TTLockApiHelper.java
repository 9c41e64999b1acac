/*
 * Drives Bluetooth unlocking of locks through the TTLock SDK. A singleton registers itself as the
 * SDK's callback, scans for nearby locks, checks the selected virtual key locally and reports each
 * outcome as an integer result code to one OperationListener. Data flows from a key list or a
 * single key set by the caller, through scan results in onFoundDevice, to onDeviceConnected, which
 * sends unlockByUser, and ends in onUnlock, which disconnects, notifies the listener and plays a
 * tone with vibration on success. The callbacks share the current key, the pending operation and a
 * static connected flag. startBtService must run before scanning or connecting, because it creates
 * the sound and vibration tools, and onStopBtService tears them down.
 */
package com.quavatec.android.client.ttlock;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;

import com.google.gson.Gson;
import com.quavatec.android.client.AppGlobalSetting;
import com.quavatec.android.client.R;
import com.quavatec.android.client.ttlock.model.VirtualKey;
import com.ttlock.bl.sdk.api.TTLockAPI;
import com.ttlock.bl.sdk.callback.TTLockCallback;
import com.ttlock.bl.sdk.entity.AccessoryInfo;
import com.ttlock.bl.sdk.entity.DeviceInfo;
import com.ttlock.bl.sdk.entity.Error;
import com.ttlock.bl.sdk.entity.LockData;
import com.ttlock.bl.sdk.entity.TTLockConfigType;
import com.ttlock.bl.sdk.entity.UnlockDirection;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;

import java.util.ArrayList;

public class TTLockApiHelper implements TTLockCallback {
	
    private static final String TAG = TTLockApiHelper.class.getSimpleName();
    /**
     * Result codes passed to OperationListener.onComplete; each is a distinct power of two, and
     * isKeyAvailable may also pass 0 when a key status matches none of its listed values.
     */
    public static final int RESULT_SUCCESS = 2;
    public static final int RESULT_KEY_OUT_OF_DATE = 4;
    public static final int RESULT_LOCK_CANNOT_CONNECT = 8;
    public static final int RESULT_UNLOCK_FAIL = 16;
    public static final int RESULT_KEY_IS_FROZEN = 32; 
    public static final int RESULT_KEY_IS_INEFFECTIVE = 128;
    public static final int RESULT_KEY_IS_EXPIRED = 256;
    public static final int RESULT_KEY_IS_DELETED = 512;
	/**
	 * True from onDeviceConnected until onDeviceDisconnected; while it is set, scan results are
	 * ignored, and a disconnect seen while it is false is reported as RESULT_LOCK_CANNOT_CONNECT.
	 * It is static, so every instance shares it.
	 */
	private static boolean isConnectLock;
	private TTLockAPI mLockApi;
	public static TTLockApiHelper mHelper;
	private OperationListener mListner;
	/**
	 * Key used by the current attempt; it is set by setKeyData or picked from keyList in
	 * onFoundDevice, read by isKeyAvailable and onDeviceConnected, and cleared after onUnlock
	 * reports to a listener.
	 */
	private VirtualKey mKeyObj;
	
	private MediaPlayer unlockPlayer;
	private MediaPlayer noPowerPlayer;
	private Vibrator vibrator;
	/**
	 * Weakest signal strength, in dBm, at which a found lock is acted on; a device at -90 is
	 * skipped, one at -80 passes.
	 */
	public static int DEFAULT_RSSI = -85;
	
	/**
	 * Candidate keys matched by MAC address against scanned devices; only consulted while the
	 * operation is UNLOCK.
	 */
	ArrayList<VirtualKey> keyList = new ArrayList<VirtualKey>();	
	/**
	 * Pending operation; null means nothing to do, so scan results are ignored and disconnects go
	 * unreported until a caller sets it again.
	 */
	private Operation mOpertaion;
	
	public void setOpertaionListener(OperationListener listener) {
		mListner = listener;
	}
	
	/**
	 * Creates the helper on the first call and returns that same object afterwards, so the SDK
	 * callbacks and the listener all meet in one instance.
	 */
	public static TTLockApiHelper getInstance() {
		if (mHelper == null) {
			mHelper = new TTLockApiHelper();
		}
		
		return mHelper;
		
	}
	
	/**
	 * Results of the scan arrive in onFoundDevice.
	 */
	public void startScanDevice(final Context mContext) {
		initTTLockApi(mContext);
		mLockApi.startBTDeviceScan();
	}
	
	/**
	 * Resets the connected flag on every call but builds the SDK object only once, passing this
	 * helper as its callback so every SDK event lands in the overrides below.
	 */
	public void initTTLockApi(final Context mContext) {
		isConnectLock = false;
		if (null == mLockApi) {
			mLockApi = new TTLockAPI(mContext, this);;
		}
	}
	
	public void startBtService(Activity context) {
		if (null == mLockApi) {
			initTTLockApi(context);
		}
		
		// The enable request does not wait for the user's answer; the BLE service is started
		// either way.
		if (!isBtEnable()) {
			mLockApi.requestBleEnable(context);
		}
		mLockApi.startBleService(context);
		initNotifyTools(context);
	}
	
	public void setKeyData(VirtualKey data) {
		mKeyObj = data;
	}
	
	public void disconnectBle() {
		if (null != mLockApi) {
			mLockApi.disconnect();
		}
	}
	
	public boolean isBtEnable() {
		BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
		return  btAdapter.isEnabled();
	}
	
	/**
	 * Setting mLockApi to null makes the next initTTLockApi build a fresh SDK object, and nulling
	 * the players lets initNotifyTools recreate them, since it checks whether unlockPlayer is
	 * null.
	 */
	public void onStopBtService(final Context mContext) {
		if (mLockApi != null) {
			mLockApi.stopBTDeviceScan();
			mLockApi.stopBleService(mContext);
			mLockApi = null;
			if (unlockPlayer != null) {
				unlockPlayer.release();
			}
			if (noPowerPlayer != null) {
				noPowerPlayer.release();
			}
			unlockPlayer = null;
			noPowerPlayer = null;
		}
	}
	
	/**
	 * The previous list is emptied before the field is replaced by the caller's list object
	 * itself, and the operation switches to UNLOCK so the next matching scan result triggers a
	 * connect.
	 */
	public void updateKeyList(ArrayList<VirtualKey> keydatas) {
		if (!keyList.isEmpty()) {
			keyList.clear();
		}
		
		keyList = keydatas;
		mOpertaion = Operation.UNLOCK;
	}

	public void setOpertaion(Operation Opertion) {
		mOpertaion = Opertion; 
	}
	
	/**
	 * Runs only while unlockPlayer is null, so repeated startBtService calls reuse the same
	 * players and vibrator.
	 */
	private void initNotifyTools(Context mContext) {
		if (null == unlockPlayer) {
			unlockPlayer = MediaPlayer.create(mContext, R.raw.sound_for_connect);
			noPowerPlayer = MediaPlayer.create(mContext, R.raw.sound_for_lock_no_power);
			vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
		}
	}
	
	/**
	 * Connects straight to the given MAC without waiting for a scan; the key must already be set
	 * through setKeyData, because isKeyAvailable reads it, and no connection is made when the
	 * check fails.
	 */
	public void doActionAndConnect(Operation opreation, String mac) {
		mOpertaion = opreation;
		if (isKeyAvailable()) {
			mLockApi.connect(mac);
			Log.d(TAG, "==doActionAndConnect===" + mac);
		}
	}
	
	/**
	 * Runs off the calling thread so that waiting for the first tone does not block the callback.
	 * With noElecPermanent true, the low-battery tone starts only after the connect tone has
	 * stopped playing, and a 100 ms vibration follows either way. Needs initNotifyTools to have
	 * set vibrator.
	 */
	private void playSound(final boolean noElecPermanent) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				if (null != unlockPlayer) {
					unlockPlayer.start();
				}

				if (noElecPermanent) {
					while (unlockPlayer != null && unlockPlayer.isPlaying()) {
					}
					if (null != noPowerPlayer) {
						noPowerPlayer.start();
					}
				}

				vibrator.vibrate(100);
			}
		}).start();

	}
	
	/**
	 * Returns true only when the key passes every local check in order: sync age, key status, then
	 * the start and end dates. Each failing check reports its own result code to the listener, if
	 * any, and returns false.
	 */
	private boolean isKeyAvailable() {
		long currentTime = System.currentTimeMillis();
		String userType = mKeyObj.getUserType();
		
		// Keys of other user types expire locally seven days after the last key sync
		if (!userType.equals("110301")) {
			long opersetSyncTime = AppGlobalSetting.getInstance().getLongGlobalItem("sync_key_time_stamp", 0l);
			// Example: a sync stamp taken exactly 604800000 ms before now fails, and one taken a
			// millisecond later passes; with no stored stamp, the default of 0 makes any current
			// time fail.
			if (currentTime - opersetSyncTime >= 604800000) {
				if (mListner != null)
					mListner.onComplete(RESULT_KEY_OUT_OF_DATE, null);
				return false;
			} 
		}
		
		String keyStatus = mKeyObj.getKeyStatus();
		String mLockAlias = mKeyObj.getLockAlias();
		// Any status other than "110401" rejects the key; an unmatched status is reported with
		// code 0.
		if (!keyStatus.equals("110401")) {
			if (mListner != null) {
				int status = 0;
				if (keyStatus.equals("110408")) {
					status = RESULT_KEY_IS_DELETED;
				} else if (keyStatus.equals("110405")) {
					status = RESULT_KEY_IS_FROZEN;
				} else if (keyStatus.equals("11420")) {
					status = RESULT_KEY_IS_INEFFECTIVE;
				} else if (keyStatus.equals("11421")) {	
					status = RESULT_KEY_IS_EXPIRED;
				}
				
				mListner.onComplete(status, mLockAlias);
			}
			
			return false;
		} 
		

		// The date window applies to the same user types as the sync check and is skipped when
		// startDate is 0; the comparisons run only with a listener registered. Example: a
		// startDate one hour ahead reports RESULT_KEY_IS_INEFFECTIVE, while an endDate equal to
		// now already counts as expired.
		if (!userType.equals("110301")) {
			if (mKeyObj.getStartDate() != 0) {
				if (mListner != null) {
					if (mKeyObj.getStartDate() > currentTime) {
						mListner.onComplete(RESULT_KEY_IS_INEFFECTIVE, mLockAlias);
						return false;
					} else if (mKeyObj.getEndDate() <= currentTime) {
						mListner.onComplete(RESULT_KEY_IS_EXPIRED, mLockAlias);
						return false;
					}
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Receives every outcome; lockAlias is null for RESULT_KEY_OUT_OF_DATE and
	 * RESULT_LOCK_CANNOT_CONNECT and is the key's alias otherwise.
	 */
	public interface OperationListener {
		public void onComplete(int resultCode, String lockAlias);
	}

	@Override
	public void onFoundDevice(ExtendedBluetoothDevice device) {
		// A device is acted on only if it reports isTouch, its signal is at least as strong as
		// DEFAULT_RSSI, there are keys to match, no lock is connected and an operation is pending.
		if (!device.isTouch() || device.getRssi() < DEFAULT_RSSI || keyList.isEmpty() || isConnectLock || mOpertaion == null) {
			return;
		}

		// Only UNLOCK acts on scan results; other operations leave found devices untouched.
		switch (mOpertaion) {
		case UNLOCK:
		VirtualKey found = null;
		for (VirtualKey key : keyList) {	
				if (key.getLockMac().equals(device.getAddress())) {
					found = key;
					break;
				}
			}
			if (found == null)
				return;
			// The matched key becomes the current key before validation, so a rejected key still
			// replaces whatever key was set before.
			mKeyObj = found;

			if (!isKeyAvailable())
				return;
			mLockApi.connect(device);
			break;
		}
	}
	
	@Override
	public void onDeviceConnected(ExtendedBluetoothDevice device) {
		// Without a key there are no credentials to send, so the connection is left idle.
		if (mKeyObj == null) {
			return;
		}
		// Set before unlocking so the later disconnect is not mistaken for a failed connection.
		isConnectLock = true;
		Gson gson = new Gson();
		String versionInfo = gson.toJson(mKeyObj.getLockVersion());
		String lockKey = mKeyObj.getLockKey();
		String device_aes_key = mKeyObj.getAesKeyStr();
		int userId = mKeyObj.getUid();
		long startDate = mKeyObj.getStartDate();
		long endDate = mKeyObj.getEndDate();
		int lockFlagPos = mKeyObj.getLockFlagPos();
		long timezoneStamp = mKeyObj.getTimezoneRawOffSet();
		// mOpertaion must be non-null here, because switching on a null enum throws
		// NullPointerException; UNLOCK and CLICK_UNLOCK both send unlockByUser with the key's
		// credentials and validity window.
		switch (mOpertaion) {
		case UNLOCK:
		case CLICK_UNLOCK:
			mLockApi.unlockByUser(device, userId, versionInfo, startDate, endDate, lockKey, lockFlagPos, device_aes_key, timezoneStamp);
			break;
		}

	}

	@Override
	public void onDeviceDisconnected(ExtendedBluetoothDevice extendedBluetoothDevice) {
		Log.d(TAG, "==onDeviceDisconnected="+isConnectLock);
		// A disconnect with no prior connection while an operation is still pending means the lock
		// could not be reached; after onUnlock the operation is null, so the normal disconnect
		// stays silent.
		if (!isConnectLock && mOpertaion != null && mListner != null) {
			mListner.onComplete(RESULT_LOCK_CANNOT_CONNECT, null);
		}
		
		isConnectLock = false;
	}
	
	@Override
	public void onUnlock(ExtendedBluetoothDevice extendedBluetoothDevice, int i, int i1, long l, Error error) {
		Log.d(TAG, "==onUnlcok=="+error);
		// Clearing the operation first stops onFoundDevice from reconnecting to the same lock
		// while it still advertises.
		mOpertaion = null;
		mLockApi.disconnect();
		boolean noElecPermanent = false;
		// A battery reading from 1 to 20 adds the low-battery tone; 0 is excluded, so 15 plays it
		// and 0 does not.
		if (extendedBluetoothDevice.getBatteryCapacity() > 0 && extendedBluetoothDevice.getBatteryCapacity() <= 20) {
			noElecPermanent = true;
		}
		
		if (mListner != null) {
			// Any error other than Error.SUCCESS is reported as RESULT_UNLOCK_FAIL. mKeyObj is
			// read here, so it must still be set, and it is cleared only when a listener received
			// the result.
			mListner.onComplete((error == Error.SUCCESS) ? RESULT_SUCCESS : RESULT_UNLOCK_FAIL, mKeyObj.getLockAlias());
			mKeyObj = null;
		}

		if (error == Error.SUCCESS) {
			playSound(noElecPermanent);
		}
	}

	/**
	 * The remaining TTLockCallback methods are required by the interface but ignore their events,
	 * since this helper only performs unlocking.
	 */
	@Override
	public void onActivateLiftFloors(ExtendedBluetoothDevice arg0, Error arg1) {
	}

	@Override
	public void onAddFingerPrint(ExtendedBluetoothDevice arg0, int arg1, int arg2, long arg3, Error arg4) {
	}

	@Override
	public void onAddFingerPrint(ExtendedBluetoothDevice arg0, int arg1, int arg2, long arg3, int arg4, Error arg5) {
	}

	@Override
	public void onAddICCard(ExtendedBluetoothDevice arg0, int arg1, int arg2, long arg3, Error arg4) {	
	}

	@Override
	public void onAddKeyboardPassword(ExtendedBluetoothDevice arg0, int arg1, String arg2, long arg3, long arg4, Error arg5) {	
	}

	@Override
	public void onAddOrModifyPassageMode(ExtendedBluetoothDevice arg0, int arg1, Error arg2) {
	}

	@Override
	public void onAddWirelessKeyFob(ExtendedBluetoothDevice arg0, Error arg1) {	
	}

	@Override
	public void onClearFingerPrint(ExtendedBluetoothDevice arg0, int arg1, Error arg2) {
	}

	@Override
	public void onClearICCard(ExtendedBluetoothDevice arg0, int arg1, Error arg2) {
	}

	@Override
	public void onClearPassageMode(ExtendedBluetoothDevice arg0, int arg1, Error arg2) {
	}

	@Override
	public void onClearWirelessKeyFob(ExtendedBluetoothDevice arg0, Error arg1) {	
	}

	@Override
	public void onDeadlock(ExtendedBluetoothDevice arg0, int arg1, int arg2, int arg3, long arg4, Error arg5) {	
	}

	@Override
	public void onDeleteAllKeyboardPassword(ExtendedBluetoothDevice arg0, Error arg1) {	
	}

	@Override
	public void onDeleteFingerPrint(ExtendedBluetoothDevice arg0, int arg1, long arg2, Error arg3) {
	}

	@Override
	public void onDeleteICCard(ExtendedBluetoothDevice arg0, int arg1, long arg2, Error arg3) {
	}

	@Override
	public void onDeleteOneKeyboardPassword(ExtendedBluetoothDevice arg0, int arg1, String arg2, Error arg3) {
	}

	@Override
	public void onDeletePassageMode(ExtendedBluetoothDevice arg0, int arg1, Error arg2) {
	}

	@Override
	public void onDeleteWirelessKeyFob(ExtendedBluetoothDevice arg0, Error arg1) {
	}

	@Override
	public void onEnterDFUMode(ExtendedBluetoothDevice arg0, Error arg1) {
	}

	@Override
	public void onFingerPrintCollection(ExtendedBluetoothDevice arg0, int arg1, int arg2, int arg3, Error arg5) {
	}

	@Override
	public void onFingerPrintCollection(ExtendedBluetoothDevice arg0, int arg1, Error arg2) {
	}

	@Override
	public void onGetAccessoryBatteryLevel(ExtendedBluetoothDevice arg0, AccessoryInfo arg1, Error arg2) {
	}

	@Override
	public void onGetAdminKeyboardPassword(ExtendedBluetoothDevice arg0, int arg1, String arg2, Error arg3) {
	}

	@Override
	public void onGetDoorSensorState(ExtendedBluetoothDevice arg0, int arg1, int arg2, Error arg3) {
	}

	@Override
	public void onGetElectricQuantity(ExtendedBluetoothDevice arg0, int arg1, Error arg2) {
	}

	@Override
	public void onGetLightTime(ExtendedBluetoothDevice arg0, int arg1, int arg2, Error arg3) {
	}

	@Override
	public void onGetLockConfig(ExtendedBluetoothDevice arg0, TTLockConfigType arg1, boolean arg2, Error arg3) {
	}

	@Override
	public void onGetLockFreezeState(ExtendedBluetoothDevice arg0, int arg1, boolean arg2, Error arg3) {
	}

	@Override
	public void onGetLockSwitchState(ExtendedBluetoothDevice arg0, int arg1, int arg2, Error arg3) {
	}

	@Override
	public void onGetLockTime(ExtendedBluetoothDevice arg0, long arg1, Error arg3) {
	}

	@Override
	public void onGetLockVersion(ExtendedBluetoothDevice arg0, int arg1, int arg2, int arg3, int arg4, int arg5, Error arg6) {
	}

	@Override
	public void onGetOperateLog(ExtendedBluetoothDevice arg0, String arg1, Error arg2) {
	}

	@Override
	public void onGetUnlockDirection(ExtendedBluetoothDevice arg0, UnlockDirection arg1, Error arg2) {
	}

	/**
	 * Lock results are ignored as well; no path here starts a lock operation.
	 */
	@Override
	public void onLock(ExtendedBluetoothDevice arg0, int arg1, int arg2, int arg3, long arg4, Error arg5) {
	}

	@Override
	public void onLockInitialize(ExtendedBluetoothDevice arg0, LockData arg1, Error arg2) {
	}

	@Override
	public void onModifyAutoLockTime(ExtendedBluetoothDevice arg0, int arg1, int arg2, Error arg3) {
	}

	@Override
	public void onModifyFingerPrintPeriod(ExtendedBluetoothDevice arg0, int arg1, long arg2, long arg3, long arg4, Error arg5) {	
	}

	@Override
	public void onModifyICCardPeriod(ExtendedBluetoothDevice arg0, int arg1, long arg2, long arg3, long arg4, Error arg5) {
	}

	@Override
	public void onModifyKeyboardPassword(ExtendedBluetoothDevice arg0, int arg1, String arg2, String arg3, Error arg4) {
	}

	@Override
	public void onModifyWirelessKeyFobValidityPeriod(ExtendedBluetoothDevice arg0, Error arg1) {
	}

	@Override
	public void onOperateAudioSwitch(ExtendedBluetoothDevice arg0, int arg1, int arg2, int arg3, Error arg4) {
	}

	@Override
	public void onOperateDoorSensorLocking(ExtendedBluetoothDevice arg0, int arg1, int arg2, int arg3, Error arg4) {
	}

	@Override
	public void onOperateRemoteControl(ExtendedBluetoothDevice arg0, int arg1, int arg2, int arg3, Error arg4) {
	}

	@Override
	public void onOperateRemoteUnlockSwitch(ExtendedBluetoothDevice arg0, int arg1, int arg2, int arg3, int arg4, String arg5, Error arg6) {
	}

	@Override
	public void onQueryPassageMode(ExtendedBluetoothDevice arg0, int arg1, String arg2, Error arg3) {
	}

	@Override
	public void onReadDeviceInfo(ExtendedBluetoothDevice arg0, DeviceInfo arg1, Error arg2) {
	}

	@Override
	public void onRecoveryData(ExtendedBluetoothDevice arg0, int arg1, Error arg2) {
	}

	@Override
	public void onRecoveryDataProgress(int arg0, int arg1, Error arg2) {
	}

	@Override
	public void onReportLossICCard(ExtendedBluetoothDevice arg0, Error arg1) {
	}

	@Override
	public void onResetEKey(ExtendedBluetoothDevice arg0, int arg1, Error arg2) {
	}

	@Override
	public void onResetKeyboardPassword(ExtendedBluetoothDevice arg0, String arg1, long arg2, Error arg3) {
	}

	@Override
	public void onResetKeyboardPasswordProgress(ExtendedBluetoothDevice arg0, int arg1, Error arg2) {
	}

	@Override
	public void onResetLock(ExtendedBluetoothDevice arg0, Error arg1) {
	}

	@Override
	public void onScreenPasscodeOperate(ExtendedBluetoothDevice arg0, int arg1, int arg2, Error arg3) {
	}

	@Override
	public void onSearchAutoLockTime(ExtendedBluetoothDevice arg0, int arg1, int arg2, int arg3, int arg4, Error arg5) {
	}

	@Override
	public void onSearchDeviceFeature(ExtendedBluetoothDevice arg0, int arg1, int arg2, String arg3, Error arg4) {
	}

	@Override
	public void onSearchFingerPrint(ExtendedBluetoothDevice arg0, int arg1, String arg2, Error arg4) {
	}

	@Override
	public void onSearchICCard(ExtendedBluetoothDevice arg0, int arg1, String arg2, Error arg3) {
	}

	@Override
	public void onSearchPasscode(ExtendedBluetoothDevice arg0, String arg1, Error arg2) {
	}

	@Override
	public void onSearchPasscodeParam(ExtendedBluetoothDevice arg0, int arg1, String arg2, long arg3, Error arg4) {
	}

	@Override
	public void onSetAdminKeyboardPassword(ExtendedBluetoothDevice arg0, String arg1, Error arg2) {
	}

	@Override
	public void onSetDeletePassword(ExtendedBluetoothDevice arg0, String arg1, Error arg2) {
	}

	@Override
	public void onSetHotelCardSector(ExtendedBluetoothDevice arg0, Error arg1) {
	}

	@Override
	public void onSetHotelData(ExtendedBluetoothDevice arg0, Error arg1) {
	}

	@Override
	public void onSetLiftControlableFloors(ExtendedBluetoothDevice arg0, Error arg1) {
	}


	@Override
	public void onSetLiftWorkMode(ExtendedBluetoothDevice arg0, Error arg1) {
	}

	@Override
	public void onSetLightTime(ExtendedBluetoothDevice arg0, int arg1, Error arg2) {
	}

	@Override
	public void onSetLockConfig(ExtendedBluetoothDevice arg0, Error arg1) {
	}

	@Override
	public void onSetLockFreezeState(ExtendedBluetoothDevice arg0, int arg1, Error arg2) {
	}

	@Override
	public void onSetLockName(ExtendedBluetoothDevice arg0, String arg1, Error arg2) {
	}

	@Override
	public void onSetLockSound(ExtendedBluetoothDevice arg0, Error arg1) {
	}

	@Override
	public void onSetLockTime(ExtendedBluetoothDevice arg0, Error arg1) {
	}

	@Override
	public void onSetMaxNumberOfKeyboardPassword(ExtendedBluetoothDevice arg0, int arg1, Error arg2) {
	}

	@Override
	public void onSetNBServer(ExtendedBluetoothDevice arg0, int arg1, Error arg2) {
	}

	@Override
	public void onSetUnlockDirection(ExtendedBluetoothDevice arg0, Error arg1) {
	}


	@Override
	public void onSetWristbandKeyRssi(Error arg0) {
	}

	@Override
	public void onSetWristbandKeyToDev(Error arg0) {
	}

	@Override
	public void onSetWristbandKeyToLock(ExtendedBluetoothDevice arg0, int arg1, Error arg2) {
	}

	/**
	 * Last of the ignored callbacks; supporting another operation means setting mOpertaion to it
	 * and handling both its connect step in onDeviceConnected and its result callback.
	 */
	@Override
	public void onSwitchLockAndUnlock(ExtendedBluetoothDevice arg0, Error arg1) {
	}
}
