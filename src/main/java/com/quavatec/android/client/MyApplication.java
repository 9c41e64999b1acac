/*
 * Ties the screens to the lock SDK for the whole process. onCreate builds the shared AppCache,
 * BleSession and TTLockAPI with this object as the SDK callback, and init starts the Bluetooth
 * service and the watch client only after privacy consent. A screen stores an Operation and a lock
 * MAC in bleSession through doActionAndConnect or doConnectOrOperation; once the lock is
 * connected, runOperation loads the signed-in user's key for that MAC and calls the SDK method for
 * the operation. The SDK answers in the callback methods, which hand the result to post, clearing
 * the pending operation when it matches, and many of them also publish a MyEvent. A lifecycle
 * listener keeps the open activities in order of last resume and saves the time the app goes to
 * the background.
 */
package com.quavatec.android.client;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.quavatec.android.client.activity.LoginActivity;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.constant.ACTION;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.Card;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.model.LockVersionInfo;
import com.quavatec.android.client.model.PassageModeObj;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.myinterface.GetLockVersionListener;
import com.quavatec.android.client.myinterface.OnEnableDfuModeListener;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.widget.UnlockWidget;
import com.ttlock.bl.sdk.api.TTLockAPI;
import com.ttlock.bl.sdk.callback.OnScanFailedListener;
import com.ttlock.bl.sdk.callback.TTLockCallback;
import com.ttlock.bl.sdk.entity.AccessoryInfo;
import com.ttlock.bl.sdk.entity.DeviceInfo;
import com.ttlock.bl.sdk.entity.Error;
import com.ttlock.bl.sdk.entity.LockData;
import com.ttlock.bl.sdk.entity.TTLockConfigType;
import com.ttlock.bl.sdk.entity.UnlockDirection;
import com.ttlock.bl.sdk.entity.ValidityInfo;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The application: the signed-in user's cache, the lock SDK and the pending Bluetooth operation,
 * the stack of open screens and the link to the watch. Lock results come back through the SDK
 * callback and go out as broadcasts (ACTION), LockOperationEvent and MyEvent.
 */
public class MyApplication extends Application implements TTLockCallback {

    private static final String TAG = "MyApplication";
    private static final boolean DBG = true;

    /** path of the key data shared with the watch */
    private static final String WATCH_DATA_PATH = "/com.sciener.btlock";

    /** key status of an accepted key */
    private static final String KEY_RECEIVED = "110401";
    /** user type of a lock admin */
    private static final String ADMIN = "110301";

    /**
     * Set in onCreate; getInstance and getContext return null until then.
     */
    private static MyApplication instance;

    /** the signed-in user's cached settings */
    public static AppCache appCache;

    /** the pending Bluetooth operation */
    public static BleSession bleSession;

    /** the lock SDK */
    public static TTLockAPI mTTLockAPI;

    /** set while a firmware update prepares the lock */
    public static boolean isPrepareFirmware;

    /** scan results are broadcast only while a scanning screen asks for them */
    private static boolean broadcastScan;

    /**
     * Oldest first; the last element is the most recently resumed activity, which getTopActivity
     * returns.
     */
    private final LinkedList<Activity> activities = new LinkedList<>();
    /**
     * Counts activities that are started but not yet stopped; falling to zero is taken as the app
     * going to the background.
     */
    private int startedActivities;
    /**
     * Makes init do its work once per process, however often it is called.
     */
    private boolean initialized;

    /**
     * null until init runs; putWatchData drops watch data while it is null.
     */
    private GoogleApiClient wearClient;
    private GetLockVersionListener lockVersionListener;
    /**
     * Told of the DFU result: onEnterDFUMode reports 1 or 0 and keeps the listener, and the next
     * disconnect reports -1 and drops it.
     */
    private OnEnableDfuModeListener dfuModeListener;
    private PassageModeObj passageMode;
    /**
     * One-shot flags: each is cleared when the MyEvent it asks for is posted.
     */
    private boolean postGetOperateLogEvent;
    private boolean postSetTimeEvent;
    /** the pending erase code has been started by a touch of its lock's keypad */
    private boolean touchStarted;
    /** the key whose lock's records are being read after an unlock */
    private VirtualKey recordsKey;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * Only decides whether onFoundDevice broadcasts devices; it neither starts nor stops a scan.
     */
    public static void setBroast(boolean broadcast) {
        broadcastScan = broadcast;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appCache = new AppCache(this);
        bleSession = new BleSession();
        LitePal.initialize(this);
        // This application is passed as the callback, so every lock result comes back through the
        // TTLockCallback methods of this class.
        mTTLockAPI = new TTLockAPI(this, this);
        // Registered in Application.onCreate, before any activity exists, so the listener sees
        // every activity the process creates.
        registerActivityLifecycleCallbacks(new ActivityStack());
        // Without consent init is skipped, so Bluetooth and the watch link stay off until a later
        // call to init.
        if (appCache.isAgreePrivacyPolicy()) {
            init();
        }
    }

    /**
     * Starts what needs the user's consent to the privacy policy: the Bluetooth service and the
     * link to the watch.
     */
    public void init() {
        if (initialized) {
            return;
        }
        // The flag is set before the steps below, so a second call returns at once even if one of
        // them throws.
        initialized = true;
        mTTLockAPI.startBleService(this);
        // addApiIfAvailable lets the client build where the Wearable API is absent instead of
        // failing.
        wearClient = new GoogleApiClient.Builder(this).addApiIfAvailable(Wearable.API).build();
        wearClient.connect();
    }

    // ---- activity stack

    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.getLast();
    }

    /** the screen in front, or the application when none is open */
    public Context getCurContext() {
        // Falls back to the application, so the result is never null.
        Activity top = getTopActivity();
        return top != null ? top : this;
    }

    public int getActivitySize() {
        return activities.size();
    }

    public void finishAllActivitys() {
        // A copy is walked so that removals by the lifecycle listener cannot break the loop;
        // activities already finishing are not finished again.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once rather than waiting for each onActivityDestroyed, so getTopActivity
        // returns null straight after.
        activities.clear();
    }

    /**
     * Keeps activities in the order they were last resumed and counts the started ones; it is
     * registered once in onCreate.
     */
    private class ActivityStack implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // A new activity goes to the end, as the newest.
            activities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // the resumed screen is the one in front
            if (activities.remove(activity)) {
                // Only an activity already listed is moved to the end. Example: A opens B, giving
                // [A, B]; B finishes and A resumes, giving [B, A], until B is destroyed and
                // removed, leaving [A].
                activities.add(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Example: two started activities give a count of 2; when both stop the count reaches
            // 0 and the time is saved. The clamp keeps the count from going negative if stops
            // outnumber starts.
            startedActivities--;
            if (startedActivities <= 0) {
                startedActivities = 0;
                appCache.setBackgroundTime(System.currentTimeMillis());
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }
    }

    // ---- account

    /**
     * Signs the user out: forgets the session, tells the watch, closes every screen and opens the
     * sign-in screen.
     */
    public void logout() {
        // The login state is cleared both in SPUtils, together with the access token, and in
        // AppCache; the two are separate stores.
        SPUtils.put(this, "isLogin", false);
        SPUtils.put(this, "access_token", "");
        appCache.setLogin(false);
        // disconnect clears the pending operation before dropping the link, so the disconnect
        // callback runs no failure handling for it.
        disconnect();
        // The watch gets the user id still held in appCache, since logout does not clear it.
        sendLogoutInfo();
        finishAllActivitys();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK is required to start an activity from the application context; CLEAR_TASK
        // removes the old task, so back does not lead to a closed screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    // ---- watch

    /**
     * Gives the watch the keys it can open (accepted keys) and the time of the sync.
     */
    public void sendData2Watch(List<VirtualKey> keys, long asyncTime) {
        // The list can be empty, when no keys are given or none is accepted; it is still sent.
        List<Map<String, Object>> watchKeys = new ArrayList<>();
        if (keys != null) {
            for (VirtualKey key : keys) {
                if (!KEY_RECEIVED.equals(key.getKeyStatus())) {
                    continue;
                }
                Map<String, Object> watchKey = new LinkedHashMap<>();
                watchKey.put("lockMac", key.getLockMac());
                // An empty or missing alias falls back to the lock name.
                watchKey.put("lockAlias", TextUtils.isEmpty(key.getLockAlias()) ? key.getLockName() : key.getLockAlias());
                watchKey.put("aesKeyStr", key.getAesKeyStr());
                watchKey.put("lockKey", key.getUnLockKey());
                watchKey.put("lockFlagPos", key.getLockFlagPos());
                watchKey.put("uid", key.getUid());
                watchKey.put("startDate", key.getStartTime());
                watchKey.put("endDate", key.getEndTime());
                watchKey.put("timezoneRawOffSet", key.getTimezoneRawOffSet());
                watchKey.put("keyStatus", key.getKeyStatus());
                watchKey.put("userType", key.getUserType());
                // The version JSON is parsed into a Map so it nests as an object in the list JSON
                // rather than as an escaped string.
                watchKey.put("lockVersion", GsonUtil.toObject(key.getLockVersionJson(), Map.class));
                watchKeys.add(watchKey);
            }
        }
        // Each call writes the same data path, so the new list takes the place of the previous
        // data item.
        PutDataMapRequest request = PutDataMapRequest.create(WATCH_DATA_PATH);
        request.getDataMap().putString(AppConstant.MY_KEY_LIST, GsonUtil.toJson(watchKeys));
        request.getDataMap().putLong(AppConstant.SYNC_TIME_STAMP, asyncTime);
        putWatchData(request);
    }

    /**
     * Tells the watch the user signed out, so it forgets the keys.
     */
    public void sendLogoutInfo() {
        PutDataMapRequest request = PutDataMapRequest.create(WATCH_DATA_PATH);
        // The user id, not a plain flag, is what goes under LOGIN_OUT.
        request.getDataMap().putString(AppConstant.LOGIN_OUT, appCache.getUserId());
        request.getDataMap().putLong(AppConstant.SYNC_TIME_STAMP, System.currentTimeMillis());
        putWatchData(request);
    }

    private void putWatchData(PutDataMapRequest request) {
        // Before init there is no client, and the request is dropped rather than kept for later.
        if (wearClient == null) {
            return;
        }
        Wearable.DataApi.putDataItem(wearClient, request.asPutDataRequest());
    }

    // ---- Bluetooth

    /**
     * Scans for locks; the devices found are broadcast with ACTION_BLE_DEVICE.
     */
    public void startScan(boolean scanAll, OnScanFailedListener listener) {
        mTTLockAPI.startBTDeviceScan(scanAll, listener);
    }

    /**
     * Keeps the operation and connects to the lock; it runs once the lock is connected.
     */
    public void doActionAndConnect(Operation operation, String lockMac) {
        // The operation goes into bleSession before connect, because onDeviceConnected reads it
        // there to decide what to run.
        bleSession.setOperation(operation);
        bleSession.setLockmac(lockMac);
        mTTLockAPI.connect(lockMac);
    }

    /**
     * Runs the operation at once when the lock is already connected, else connects first.
     */
    public void doConnectOrOperation(Operation operation, String lockMac) {
        // A null MAC always takes the connect path.
        if (lockMac != null && mTTLockAPI.isConnected(lockMac)) {
            bleSession.setOperation(operation);
            bleSession.setLockmac(lockMac);
            // No device object exists on this path, so runOperation passes null to the SDK calls.
            runOperation(null);
        } else {
            doActionAndConnect(operation, lockMac);
        }
    }

    public void disconnect() {
        // Cleared before disconnecting, so onDeviceDisconnected finds nothing pending and skips
        // its unlock and add-lock failure handling.
        bleSession.setOperation(null);
        mTTLockAPI.disconnect();
    }

    /**
     * Overloads of one name, picked by the listener's type; each keeps one listener and replaces
     * the previous one.
     */
    public void setLockListener(GetLockVersionListener listener) {
        lockVersionListener = listener;
    }

    public void setLockListener(OnEnableDfuModeListener listener) {
        dfuModeListener = listener;
    }

    /** the passage mode CONFIGURE_PASSAGE_MODE writes */
    public void setPassageMode(PassageModeObj passageMode) {
        this.passageMode = passageMode;
    }

    /** also report the next operation log read as a MyEvent */
    public void setPostGetOperateLogEvent(boolean post) {
        postGetOperateLogEvent = post;
    }

    /** also report the next clock setting as a MyEvent */
    public void setPostSetTimeEvent(boolean post) {
        postSetTimeEvent = post;
    }

    private void broadcast(String action, ExtendedBluetoothDevice device) {
        Intent intent = new Intent(action);
        // setPackage limits delivery to this app's own receivers; the device extra is added only
        // when there is one.
        intent.setPackage(getPackageName());
        if (device != null) {
            intent.putExtra("ExtendedBluetoothDevice", device);
        }
        sendBroadcast(intent);
    }

    /** the signed-in user's key of the lock being operated */
    private VirtualKey currentKey() {
        // The MAC comes from bleSession, which onDeviceConnected sets to the connected lock; with
        // no MAC nothing is looked up.
        String mac = bleSession.getLockmac();
        if (mac == null) {
            return null;
        }
        return DBService.getInstance(this).getKeyIfExistLockMac(mac, appCache.getUserId());
    }

    private static boolean isAdmin(VirtualKey key) {
        // Admin rights are judged by the user-type code alone.
        return ADMIN.equals(key.getUserType());
    }

    /**
     * Runs the pending operation on the connected lock with the key's credentials.
     */
    private void runOperation(ExtendedBluetoothDevice device) {
        // Called from onDeviceConnected, from doConnectOrOperation when the lock is already
        // connected, and from onFoundDevice for a touched erase-code lock.
        Operation operation = bleSession.getOperation();
        if (operation == null) {
            return;
        }
        // Adding a lock runs before any key for it exists, so it and SET_BONG_KEY skip the key
        // lookup.
        if (operation == Operation.ADD_ADMIN) {
            mTTLockAPI.lockInitialize(device);
            return;
        }
        if (operation == Operation.SET_BONG_KEY) {
            mTTLockAPI.setWristbandKeyToDev(bleSession.getWristKey());
            return;
        }
        VirtualKey key = currentKey();
        // Without a stored key the operation ends through post with NOT_CONNECTED, which clears it
        // and tells waiting screens.
        if (key == null) {
            LogUtil.w(TAG + " no key for " + bleSession.getLockmac(), DBG);
            post(operation, null, Error.NOT_CONNECTED);
            return;
        }
        // Every later case takes its credentials from these locals, read once from the stored key.
        int uid = key.getUid();
        String version = key.getLockVersionJson();
        String adminPwd = key.getAdminPs();
        String lockKey = key.getUnLockKey();
        int flagPos = key.getLockFlagPos();
        String aes = key.getAesKeyStr();
        long offset = key.getTimezoneRawOffSet();
        // no is the per-operation number from bleSession; where the SDK takes an int it is cast,
        // which keeps only the low 32 bits.
        long no = bleSession.getNo();
        switch (operation) {
            case UNLOCK:
            case CLICK_UNLOCK:
                unlock(device, key);
                break;
            case LOCK:
                lock(device, key);
                break;
            case LOCKCAR_DOWN:
                // a parking lock is lowered by unlocking it, raised by locking it
                unlock(device, key);
                break;
            case LOCKCAR_UP:
                lock(device, key);
                break;
            case REMOTE_CONTROL_KEY:
                mTTLockAPI.operateRemoteControl(device, 2, (int) no, uid, version, isAdmin(key), adminPwd,
                        bleSession.getStartDate(), bleSession.getEndDate(), lockKey, flagPos, aes);
                break;
            case RESET_EKEY:
                mTTLockAPI.resetEKey(device, uid, version, adminPwd, lockKey, flagPos, aes);
                break;
            case RESET_LOCK:
                mTTLockAPI.resetLock(device, uid, version, adminPwd, lockKey, flagPos, aes);
                break;
            case RESET_KEYBOARD_PASSWORD:
                mTTLockAPI.resetKeyboardPassword(device, uid, version, adminPwd, lockKey, flagPos, aes);
                break;
            case SET_ADMIN_KEYBOARD_PASSWORD:
                mTTLockAPI.setAdminKeyboardPassword(device, uid, version, adminPwd, lockKey, flagPos, aes, bleSession.getPassword());
                break;
            case GET_ADMIN_CODE:
                mTTLockAPI.getAdminKeyboardPassword(device, uid, version, adminPwd, lockKey, flagPos, aes);
                break;
            case SET_DELETE_PASSWORD:
                mTTLockAPI.setDeletePassword(device, uid, version, adminPwd, lockKey, flagPos, aes, bleSession.getPassword());
                break;
            case ADD_PASSWORD:
                mTTLockAPI.addPeriodKeyboardPassword(device, uid, version, adminPwd, lockKey, flagPos, aes,
                        bleSession.getPassword(), bleSession.getStartDate(), bleSession.getEndDate());
                break;
            case MODIFY_PASSWORD:
            case MODIFY_PASSCODE_PERIOD:
                mTTLockAPI.modifyKeyboardPassword(device, uid, version, adminPwd, lockKey, flagPos, aes, (int) no,
                        bleSession.getPassword(), bleSession.getData(), bleSession.getStartDate(), bleSession.getEndDate());
                break;
            case SET_DELETE_ONE_KEYBOARDPASSWORD:
                mTTLockAPI.deleteOneKeyboardPassword(device, uid, version, adminPwd, lockKey, flagPos, aes, (int) no, bleSession.getPassword());
                break;
            case GET_PASSCODE_DATA:
                mTTLockAPI.searchPasscode(device, uid, version, adminPwd, lockKey, flagPos, aes);
                break;
            case SHOW_SCREEN_PASSCODE_STATUS:
                // The screen-passcode call takes an opType and a value: the status query sends 1
                // and 0, showing sends 2 and 1, and hiding sends 2 and 0.
                mTTLockAPI.operateScreenPasscode(device, uid, version, adminPwd, lockKey, flagPos, aes, 1, 0);
                break;
            case DISPLAY_PASSCODE:
                mTTLockAPI.operateScreenPasscode(device, uid, version, adminPwd, lockKey, flagPos, aes, 2, 1);
                break;
            case HIDE_PASSCODE:
                mTTLockAPI.operateScreenPasscode(device, uid, version, adminPwd, lockKey, flagPos, aes, 2, 0);
                break;
            case ADD_CYCLIC_IC:
                mTTLockAPI.addICCard(device, uid, version, adminPwd, lockKey, flagPos, aes, bleSession.getValidityInfo());
                break;
            case MODIFY_IC_PERIOD:
                // The plain period change wraps bleSession's start and end in a timed validity;
                // the cyclic one below sends the caller's ValidityInfo instead.
                mTTLockAPI.modifyICPeriod(device, uid, version, adminPwd, lockKey, flagPos, aes, no, periodValidity());
                break;
            case MODIFY_CYCLIC_IC_PERIOD:
                mTTLockAPI.modifyICPeriod(device, uid, version, adminPwd, lockKey, flagPos, aes, no, bleSession.getValidityInfo());
                break;
            case DELETE_IC_CARD:
                mTTLockAPI.deleteICCard(device, uid, version, adminPwd, lockKey, flagPos, aes, no);
                break;
            case CLEAR_IC_CARD:
                mTTLockAPI.clearICCard(device, uid, version, adminPwd, lockKey, flagPos, aes);
                break;
            case SEARCH_IC_NO:
            case GET_IC_DATA:
                mTTLockAPI.searchICCard(device, uid, version, adminPwd, lockKey, flagPos, aes);
                break;
            case ADD_CYCLIC_FR:
                mTTLockAPI.addFingerPrint(device, uid, version, adminPwd, lockKey, flagPos, aes, bleSession.getValidityInfo());
                break;
            case MODIFY_FR_PERIOD:
                mTTLockAPI.modifyFingerPrintPeriod(device, uid, version, adminPwd, lockKey, flagPos, aes, no, periodValidity());
                break;
            case MODIFY_CYCLIC_FR_PERIOD:
                mTTLockAPI.modifyFingerPrintPeriod(device, uid, version, adminPwd, lockKey, flagPos, aes, no, bleSession.getValidityInfo());
                break;
            case DELETE_FR:
                mTTLockAPI.deleteFingerPrint(device, uid, version, adminPwd, lockKey, flagPos, aes, no);
                break;
            case CLEAR_FR:
                mTTLockAPI.clearFingerPrint(device, uid, version, adminPwd, lockKey, flagPos, aes);
                break;
            case GET_FR_DATA:
                mTTLockAPI.searchFingerPrint(device, uid, version, adminPwd, lockKey, flagPos, aes);
                break;
            case SET_WRIST_BAND_KEY:
                mTTLockAPI.setWristbandKeyToLock(device, uid, version, adminPwd, lockKey, flagPos, aes, bleSession.getWristKey());
                break;
            case SEARCH_AUTO_LOCK_PERIOD:
                mTTLockAPI.searchAutoLockTime(device, uid, version, adminPwd, lockKey, flagPos, aes);
                break;
            case SET_AUTO_LOCK_TIME:
                mTTLockAPI.modifyAutoLockTime(device, uid, version, adminPwd, lockKey, flagPos, aes, (int) no);
                break;
            case GET_LOCK_VERSION_INFO:
            case READ_DEVICE_INFO:
                // Both version operations share one SDK read; onReadDeviceInfo tells them apart by
                // the pending operation.
                mTTLockAPI.readDeviceInfo(device, version, aes);
                break;
            case ENABLE_DFU_MODE:
                mTTLockAPI.enterDFUMode(device, uid, version, adminPwd, lockKey, flagPos, aes);
                break;
            case GET_SPECIAL_VALUE:
                mTTLockAPI.searchDeviceFeature(device, uid, version, adminPwd, lockKey, flagPos, aes);
                break;
            case RECOVERY_DATA:
                // no gives the data type and data the JSON items to write; progress arrives per
                // item in onRecoveryDataProgress.
                mTTLockAPI.recoveryData(device, uid, version, adminPwd, lockKey, flagPos, (int) no, bleSession.getData(), aes, offset);
                break;
            case CHECK_LOCKTIME:
                if (isPrepareFirmware) {
                    // before a firmware update the lock's clock is set
                    mTTLockAPI.setLockTime(device, uid, version, lockKey, System.currentTimeMillis(), flagPos, aes, offset);
                    break;
                }
                // fall through
            case READ_LOCK_TIME:
                // Reached for READ_LOCK_TIME and also for CHECK_LOCKTIME outside a firmware
                // update.
                mTTLockAPI.getLockTime(device, version, aes, offset);
                break;
            case SET_LOCK_TIME:
                // A start date of 0 means now, and a timezone offset of 0 means the key's offset.
                // Example: start 0 with offset 0 sets the clock to the current time with the key's
                // offset; start 1,000,000 with offset 0 sets exactly that time with the key's
                // offset.
                mTTLockAPI.setLockTime(device, uid, version, lockKey, bleSession.getStartDate() > 0
                        ? bleSession.getStartDate() : System.currentTimeMillis(), flagPos, aes,
                        bleSession.getTimezoneOffset() != 0 ? bleSession.getTimezoneOffset() : offset);
                break;
            case READ_OPERATE_LOG:
                // operateLogType is ALL unless a caller has changed it, and a changed value stays
                // for later reads.
                mTTLockAPI.getOperateLog(device, bleSession.operateLogType, version, aes, offset);
                break;
            case MODIFY_REMOTE_UNLOCK_SWITCH:
                // opType 1 reads a state and 2 writes one; onOperateRemoteUnlockSwitch and
                // onOperateAudioSwitch use the same split to pick the reported Operation.
                mTTLockAPI.operateRemoteUnlockSwitch(device, uid, version, adminPwd, lockKey, flagPos, aes, 2, (int) no);
                break;
            case CHECK_REMOTE_UNLOCK_STATE:
                mTTLockAPI.operateRemoteUnlockSwitch(device, uid, version, adminPwd, lockKey, flagPos, aes, 1, 0);
                break;
            case QUERY_AUDIO_STATUS:
                mTTLockAPI.operateAudioSwitch(device, uid, version, adminPwd, lockKey, flagPos, aes, 1, 0);
                break;
            case MODIFY_AUDIO_STATUS:
                mTTLockAPI.operateAudioSwitch(device, uid, version, adminPwd, lockKey, flagPos, aes, 2, (int) no);
                break;
            case SET_SOUND_VOLUME:
                mTTLockAPI.setLockSound(device, uid, version, adminPwd, lockKey, flagPos, aes, bleSession.getSoundVolume());
                break;
            case WRITE_NB_ADDRESS:
                writeNbAddress(device, key);
                break;
            case CONFIGURE_PASSAGE_MODE:
                configurePassageMode(device, key);
                break;
            case CLEAR_PASSAGE_MODE:
                mTTLockAPI.clearPassageMode(device, uid, version, adminPwd, lockKey, flagPos, aes);
                break;
            case GET_BATTERY:
                mTTLockAPI.getElectricQuantity(device, version, aes);
                break;
            case GET_ACCESSORY_BATTERY:
                mTTLockAPI.getAccessoryBatteryLevel(device, uid, version, adminPwd, lockKey, flagPos, aes, bleSession.getAccessoryInfo());
                break;
            case FREEZE_LOCK:
                // Only no == 1 passes true; 0, 2 or any other value passes false. The three config
                // switches below follow the same rule.
                mTTLockAPI.setLockFreezeState(device, uid, version, adminPwd, lockKey, flagPos, aes, no == 1);
                break;
            case SET_LAMP_TIME:
                mTTLockAPI.setLightTime(device, uid, version, adminPwd, lockKey, flagPos, aes, (int) no);
                break;
            case GET_LAMP_TIME:
                mTTLockAPI.getLightTime(device, uid, version, adminPwd, lockKey, flagPos, aes);
                break;
            case SET_RESET_BUTTON_SWITCH:
                mTTLockAPI.setLockConfig(device, uid, version, adminPwd, lockKey, flagPos, aes, TTLockConfigType.RESET_BUTTON, no == 1);
                break;
            case GET_RESET_BUTTON_SWITCH:
                mTTLockAPI.getLockConfig(device, uid, version, adminPwd, lockKey, flagPos, aes, TTLockConfigType.RESET_BUTTON);
                break;
            case SET_TAMPER_ALERT_SWITCH:
                mTTLockAPI.setLockConfig(device, uid, version, adminPwd, lockKey, flagPos, aes, TTLockConfigType.TAMPER_ALERT, no == 1);
                break;
            case GET_TAMPER_ALERT_SWITCH:
                mTTLockAPI.getLockConfig(device, uid, version, adminPwd, lockKey, flagPos, aes, TTLockConfigType.TAMPER_ALERT);
                break;
            case SET_PRIVACY_LOCK_SWITCH:
                mTTLockAPI.setLockConfig(device, uid, version, adminPwd, lockKey, flagPos, aes, TTLockConfigType.PRIVACY_LOCK, no == 1);
                break;
            case GET_PRIVACY_LOCK_SWITCH:
                mTTLockAPI.getLockConfig(device, uid, version, adminPwd, lockKey, flagPos, aes, TTLockConfigType.PRIVACY_LOCK);
                break;
            // no packs two 16-bit values: the high part no >> 16 and the low part no & 0xFFFF.
            // Example: no = 0x00030105 gives 3 and 261. The info string is read from SPUtils under
            // hotel_info and is empty when absent.
            case SET_HOTEL_INFO:
                // the hotel's info, stored when the hotel was created (or at sync)
                mTTLockAPI.setHotelData(device, uid, version, adminPwd, lockKey, flagPos, aes, (String) SPUtils.get(this, "hotel_info", ""),
                        (int) (no >> 16), (int) (no & 0xFFFF));
                break;
            case SET_UNLOCK_DIRECTION:
                // no == 1 picks LEFT; any other value picks RIGHT.
                mTTLockAPI.setUnlockDirection(device, uid, version, adminPwd, lockKey, flagPos, aes,
                        no == 1 ? UnlockDirection.LEFT : UnlockDirection.RIGHT);
                break;
            case ADD_KEY_FOB:
                mTTLockAPI.addWirelessKeyFob(device, uid, version, adminPwd, lockKey, flagPos, aes, bleSession.getKeyFobMac(), bleSession.getValidityInfo());
                break;
            case MODIFY_KEY_FOB:
                mTTLockAPI.modifyWirelessKeyFobValidityPeriod(device, uid, version, adminPwd, lockKey, flagPos, aes, bleSession.getKeyFobMac(), bleSession.getValidityInfo());
                break;
            case DELETE_KEY_FOB:
                mTTLockAPI.deleteWirelessKeyFob(device, uid, version, adminPwd, lockKey, flagPos, aes, bleSession.getKeyFobMac());
                break;
            case CLEAR_KEY_FOB:
                mTTLockAPI.clearWirelessKeyFob(device, uid, version, adminPwd, lockKey, flagPos, aes);
                break;
            default:
                LogUtil.w(TAG + " operation not run: " + operation, DBG);
                break;
        }
    }

    /** a cyclic key is checked by the server, so the lock gets no period; a single-use key lasts one hour from its start */
    private static long[] period(VirtualKey key) {
        // An end time of exactly 1 marks the one-hour case. Example: start 1,000,000 ms with end 1
        // gives end 4,600,000 ms; key type 4 returns {0, 0} whatever the times.
        long end = key.getEndTime() == 1 ? key.getStartTime() + 3600 * 1000 : key.getEndTime();
        return key.getKeyType() == 4 ? new long[]{0, 0} : new long[]{key.getStartTime(), end};
    }

    private void unlock(ExtendedBluetoothDevice device, VirtualKey key) {
        // Admins send the current time and no period; other users send the period from
        // period(key).
        if (isAdmin(key)) {
            mTTLockAPI.unlockByAdministrator(device, key.getUid(), key.getLockVersionJson(), key.getAdminPs(), key.getUnLockKey(),
                    key.getLockFlagPos(), System.currentTimeMillis(), key.getAesKeyStr(), key.getTimezoneRawOffSet());
        } else {
            long[] period = period(key);
            mTTLockAPI.unlockByUser(device, key.getUid(), key.getLockVersionJson(), period[0], period[1], key.getUnLockKey(),
                    key.getLockFlagPos(), key.getAesKeyStr(), key.getTimezoneRawOffSet());
        }
    }

    private void lock(ExtendedBluetoothDevice device, VirtualKey key) {
        // Unlike the admin unlock, the admin lock call takes no time and no timezone offset.
        if (isAdmin(key)) {
            mTTLockAPI.lockByAdministrator(device, key.getUid(), key.getLockVersionJson(), key.getAdminPs(), key.getUnLockKey(),
                    key.getLockFlagPos(), key.getAesKeyStr());
        } else {
            long[] period = period(key);
            mTTLockAPI.lockByUser(device, key.getUid(), key.getLockVersionJson(), period[0], period[1], key.getUnLockKey(),
                    key.getLockFlagPos(), key.getAesKeyStr(), key.getTimezoneRawOffSet());
        }
    }

    /** the period of bleSession as a timed validity */
    private ValidityInfo periodValidity() {
        ValidityInfo info = new ValidityInfo();
        info.type = 2;
        info.startDate = bleSession.getStartDate();
        info.endDate = bleSession.getEndDate();
        return info;
    }

    /** writes the first NB-IoT platform address the server gave */
    private void writeNbAddress(ExtendedBluetoothDevice device, VirtualKey key) {
        List<com.quavatec.android.client.model.NBIpAddressObj> addresses = appCache.getNBData();
        // With no address cached, the operation ends as NOT_CONNECTED without calling the SDK.
        if (addresses.isEmpty()) {
            post(Operation.WRITE_NB_ADDRESS, null, Error.NOT_CONNECTED);
            return;
        }
        com.quavatec.android.client.model.NBIpAddressObj address = addresses.get(0);
        mTTLockAPI.setNBServer(device, key.getUid(), key.getLockVersionJson(), key.getAdminPs(), key.getUnLockKey(),
                key.getLockFlagPos(), (short) address.port, address.ip, key.getAesKeyStr());
    }

    private void configurePassageMode(ExtendedBluetoothDevice device, VirtualKey key) {
        // Without a passage mode set through setPassageMode, the operation ends as NOT_CONNECTED.
        if (passageMode == null) {
            post(Operation.CONFIGURE_PASSAGE_MODE, null, Error.NOT_CONNECTED);
            return;
        }
        // All-day mode sends 0 for start and end; otherwise the stored values go unchanged.
        int start = passageMode.isAllDayOn() ? 0 : passageMode.startDate;
        int end = passageMode.isAllDayOn() ? 0 : passageMode.endDate;
        // Null week days are sent as the string [], otherwise as their toString text.
        mTTLockAPI.addOrModifyPassageMode(device, key.getUid(), key.getLockVersionJson(), key.getAdminPs(), key.getUnLockKey(),
                key.getLockFlagPos(), key.getAesKeyStr(),
                passageMode.weekDays == null ? "[]" : passageMode.weekDays.toString(), start, end);
    }

    // ---- results

    private Operation current() {
        // The pending operation, or null once post has cleared it.
        return bleSession.getOperation();
    }

    /** ends the operation and reports it as a LockOperationEvent */
    private <T> void post(Operation operation, T content, Error error) {
        // The pending operation is cleared only when the result is for it, so a stray or late
        // result does not cancel another one; the event is posted either way. touchStarted is
        // reset along with it, so the next erase code waits for a new touch.
        if (operation == bleSession.getOperation()) {
            bleSession.setOperation(null);
            touchStarted = false;
        }
        EventBus.getDefault().post(new LockOperationEvent<T>(operation, content, error));
    }

    private static MyEvent myEvent(EventOperator operator, Error error) {
        // success is true for Error.SUCCESS only; any other error counts as failure.
        return new MyEvent(operator, error == Error.SUCCESS, error);
    }

    private void postMyEvent(MyEvent event) {
        EventBus.getDefault().post(event);
    }

    @Override
    public void onFoundDevice(ExtendedBluetoothDevice device) {
        // Devices are broadcast only while setBroast(true) is in effect.
        if (broadcastScan) {
            broadcast(ACTION.ACTION_BLE_DEVICE, device);
        }
        // the erase code waits for its lock's keypad to be touched: it then runs once, on the open link or a new one
        if (bleSession.getOperation() == Operation.SET_DELETE_PASSWORD && !touchStarted && device.isTouch()
                && device.getAddress().equals(bleSession.getLockmac())) {
            // Set before connecting, so further adverts from the touched lock while the link comes
            // up do not start the erase code twice.
            touchStarted = true;
            if (mTTLockAPI.isConnected(device.getAddress())) {
                runOperation(device);
            } else {
                mTTLockAPI.connect(device);
            }
        }
    }

    @Override
    public void onDeviceConnected(ExtendedBluetoothDevice device) {
        // the operation acts on the lock connected (the widget names no lock)
        bleSession.setLockmac(device.getAddress());
        // The broadcast goes out before runOperation starts the pending operation.
        broadcast(ACTION.ACTION_BLE_CONNECTED, device);
        runOperation(device);
    }

    @Override
    public void onDeviceDisconnected(ExtendedBluetoothDevice device) {
        // Read first, while the pending operation is still set.
        Operation operation = bleSession.getOperation();
        broadcast(ACTION.ACTION_BLE_DISCONNECTED, device);
        // a link to the lock lost before the erase code's result lets the next touch start it again
        touchStarted &= !device.getAddress().equals(bleSession.getLockmac());
        if (dfuModeListener != null) {
            // -1: the lock left the link, into update mode when it had agreed to (1)
            OnEnableDfuModeListener listener = dfuModeListener;
            // The field is cleared before the call, so the listener hears -1 once, even if it
            // registers again inside its callback.
            dfuModeListener = null;
            listener.onGetDfuModeEnable(-1, device);
        }
        // a lock out of setting mode is not the one being added: its link closed as the adding connects
        if (operation == Operation.ADD_ADMIN && device.isSettingMode()) {
            // A bind that loses its lock link ends here, as a BIND MyEvent with NOT_CONNECTED.
            bleSession.setOperation(null);
            postMyEvent(myEvent(EventOperator.BIND, Error.NOT_CONNECTED));
        } else if (operation == Operation.CLICK_UNLOCK || operation == Operation.UNLOCK || operation == Operation.LOCK) {
            // the lock panel learns of it from the broadcast
            bleSession.setOperation(null);
            // The operation is cleared first, so a later reconnect does not repeat the lock or
            // unlock; widgetResult acts only when the widget started it.
            widgetResult(R.string.words_operate_failed_lock_is_nearby);
        }
    }

    @Override
    public void onLockInitialize(ExtendedBluetoothDevice device, LockData lockData, Error error) {
        // Cleared first, on success and failure alike, so nothing reruns on the next connect.
        bleSession.setOperation(null);
        MyEvent event = myEvent(EventOperator.BIND, error);
        if (error == Error.SUCCESS && lockData != null) {
            // The admin key is built from the lock's reply: each credential comes from lockData
            // and the alias from bleSession.
            VirtualKey key = VirtualKey.newInstance(device, lockData.lockVersion, lockData.adminPwd);
            key.setLockAlias(bleSession.getLockalias());
            // the admin key is kept locally with the lock's data (the add screens update it, and a
            // lock the server did not take is posted again later)
            key.setUid(Integer.parseInt(appCache.getUserId()));
            // These codes equal the ADMIN and KEY_RECEIVED constants, so isAdmin and
            // sendData2Watch accept this key.
            key.setUserType("110301");
            // valid at once: a sync that lists the keys meanwhile reads its status
            key.setKeyStatus("110401");
            key.setUnLockKey(lockData.lockKey);
            key.setLockFlagPos(lockData.lockFlagPos);
            key.setAdminKeyboardPs(lockData.noKeyPwd);
            key.setDeletePs(lockData.deletePwd);
            key.setPwdInfo(lockData.pwdInfo);
            key.setTimestamp(lockData.timestamp);
            key.setAesKeyStr(lockData.aesKeyStr);
            key.setFeatureValue(lockData.featureValue);
            key.setTimezoneRawOffSet(lockData.timezoneRawOffset);
            key.setNbNodeId(lockData.nbNodeId);
            key.setNbOperator(lockData.nbOperator);
            key.setNbCardNumber(lockData.nbCardNumber);
            key.setNbRssi(lockData.nbRssi);
            // Saved before the event is posted, so a listener reading the database finds the key.
            DBService.getInstance(this).saveKey(key);
            // The saved key and the lock data JSON travel with the BIND event.
            event.setObject(key);
            event.setMsg(lockData.toJson());
        }
        postMyEvent(event);
    }

    @Override
    public void onUnlock(ExtendedBluetoothDevice device, int uid, int uniqueId, long lockTime, Error error) {
        // Read before post, which clears the operation when it matches.
        Operation operation = current();
        MyEvent event = myEvent(EventOperator.OPERATOR_OPENDOOR, error);
        // flag 1: the result dialog tells of an opened lock (or a lowered parking lock)
        event.setFlag(1);
        event.setTime(lockTime);
        // A result with nothing pending is reported as CLICK_UNLOCK.
        post(operation != null ? operation : Operation.CLICK_UNLOCK, lockTime, error);
        postMyEvent(event);
        widgetResult(error == Error.SUCCESS ? R.string.words_opendoor_successs : R.string.words_operator_fail);
        // The log read starts after post has cleared the operation; recordsKey, not bleSession,
        // marks its result.
        readRecords(device, error);
    }

    @Override
    public void onLock(ExtendedBluetoothDevice device, int battery, int uid, int uniqueId, long lockTime, Error error) {
        MyEvent event = myEvent(EventOperator.LOCK, error);
        // flag 0: the result dialog tells of a locked lock (or a raised parking lock)
        event.setFlag(0);
        event.setTime(lockTime);
        // Both current() calls run before post clears anything; with nothing pending the result is
        // reported as LOCK.
        post(current() != null ? current() : Operation.LOCK, lockTime, error);
        postMyEvent(event);
        readRecords(device, error);
    }

    /** the widget's one-tap unlock has ended: its icon stops spinning and the user is told */
    private void widgetResult(int message) {
        // Acts only when the widget flag is set, and clears the flag at once so a later result
        // does not repeat the message.
        if (!(boolean) SPUtils.get(this, "widget_unlock", false)) {
            return;
        }
        SPUtils.put(this, "widget_unlock", false);
        Intent intent = new Intent(this, UnlockWidget.class);
        intent.setAction(UnlockWidget.ACTION_STOP_ROTATE);
        sendBroadcast(intent);
        CommonUtils.showLongMessage(message);
    }

    /** after opening or closing the lock, its new records are read and sent to the server */
    private void readRecords(ExtendedBluetoothDevice device, Error error) {
        VirtualKey key = currentKey();
        // No log is read after a failure, without a stored key, or for a key whose lock id is 0.
        if (error != Error.SUCCESS || key == null || key.getLockId() == 0) {
            return;
        }
        // recordsKey sends the next onGetOperateLog result to uploadRecords instead of the
        // screens.
        recordsKey = key;
        mTTLockAPI.getOperateLog(device, key.getLockVersionJson(), key.getAesKeyStr(), key.getTimezoneRawOffSet());
    }

    private void uploadRecords(VirtualKey key, String records) {
        // Only a response is logged here; nothing is posted to the screens.
        ScienerApi.sendLockRecords(appCache.getUserId(), key.getLockId(), records).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) {
                LogUtil.d(TAG + " records of " + key.getLockMac() + " sent", DBG);
            }
        });
    }

    @Override
    public void onDeadlock(ExtendedBluetoothDevice device, int battery, int uid, int uniqueId, long lockTime, Error error) {
        // Deadlocking is reported exactly as locking.
        onLock(device, battery, uid, uniqueId, lockTime, error);
    }

    @Override
    public void onResetKeyboardPassword(ExtendedBluetoothDevice device, String pwdInfo, long timestamp, Error error) {
        // post runs first, so the operation is cleared before MyEvent listeners react; the device
        // goes along as the event object.
        post(Operation.RESET_KEYBOARD_PASSWORD, pwdInfo, error);
        MyEvent event = myEvent(EventOperator.RESET_KEYBOARD_OPERATOR, error);
        event.setMsg(pwdInfo);
        event.setTime(timestamp);
        event.setObject(device);
        postMyEvent(event);
    }

    @Override
    public void onResetKeyboardPasswordProgress(ExtendedBluetoothDevice device, int progress, Error error) {
        // A progress step: nothing goes through post, so RESET_KEYBOARD_PASSWORD stays pending
        // until onResetKeyboardPassword.
        MyEvent event = myEvent(EventOperator.RESET_KEYBOARD_OPERATOR, error);
        event.progressPos = progress;
        postMyEvent(event);
    }

    @Override
    public void onResetEKey(ExtendedBluetoothDevice device, int lockFlagPos, Error error) {
        post(Operation.RESET_EKEY, lockFlagPos, error);
        // The new flag position goes both as the post content and as the event flag.
        MyEvent event = myEvent(EventOperator.RESET_EKEY, error);
        event.setFlag(lockFlagPos);
        postMyEvent(event);
    }

    @Override
    public void onSetAdminKeyboardPassword(ExtendedBluetoothDevice device, String adminCode, Error error) {
        post(Operation.SET_ADMIN_KEYBOARD_PASSWORD, adminCode, error);
        MyEvent event = myEvent(EventOperator.SET_ADMIN_KEYBOARD_PASSWORD, error);
        event.setMsg(adminCode);
        postMyEvent(event);
    }

    @Override
    public void onGetAdminKeyboardPassword(ExtendedBluetoothDevice device, int battery, String adminCode, Error error) {
        post(Operation.GET_ADMIN_CODE, adminCode, error);
        MyEvent event = myEvent(EventOperator.GET_ADMIN_CODE, error);
        event.setMsg(adminCode);
        postMyEvent(event);
    }

    @Override
    public void onSetDeletePassword(ExtendedBluetoothDevice device, String deleteCode, Error error) {
        post(Operation.SET_DELETE_PASSWORD, deleteCode, error);
        // Failure is sent as REFRESH_UI rather than as the success operator.
        MyEvent event = myEvent(error == Error.SUCCESS ? EventOperator.SET_DELETE_KEYBOARD_PASSWORD_SUCCESSED : EventOperator.REFRESH_UI, error);
        event.setMsg(deleteCode);
        postMyEvent(event);
    }

    @Override
    public void onSetLockName(ExtendedBluetoothDevice device, String lockName, Error error) {
        post(Operation.MODIFY_KEYNAME, lockName, error);
    }

    @Override
    public void onSetMaxNumberOfKeyboardPassword(ExtendedBluetoothDevice device, int maxNumber, Error error) {
        // Callbacks with no Operation of their own report under whatever is pending, which post
        // then clears; with nothing pending they post with a null operation.
        post(current(), maxNumber, error);
    }

    @Override
    public void onResetLock(ExtendedBluetoothDevice device, Error error) {
        post(Operation.RESET_LOCK, null, error);
        MyEvent event = myEvent(EventOperator.RESET_LOCK, error);
        // the settings screen goes on to delete this key on the server
        event.setObject(currentKey());
        postMyEvent(event);
    }

    @Override
    public void onAddKeyboardPassword(ExtendedBluetoothDevice device, int keyboardPwdType, String password, long startDate, long endDate, Error error) {
        post(Operation.ADD_PASSWORD, password, error);
        MyEvent event = myEvent(EventOperator.ADD_CUSTOMIZED_PASSWORD, error);
        event.setMsg(password);
        postMyEvent(event);
    }

    @Override
    public void onModifyKeyboardPassword(ExtendedBluetoothDevice device, int keyboardPwdType, String originalPassword, String newPassword, Error error) {
        // MODIFY_PASSCODE_PERIOD shares this callback; current() keeps the result under whichever
        // of the two was asked.
        post(current() != null ? current() : Operation.MODIFY_PASSWORD, newPassword, error);
        MyEvent event = myEvent(EventOperator.MODIFY_KEYBOARD_PASSWORD, error);
        event.setMsg(newPassword);
        postMyEvent(event);
    }

    @Override
    public void onDeleteOneKeyboardPassword(ExtendedBluetoothDevice device, int keyboardPwdType, String password, Error error) {
        post(Operation.SET_DELETE_ONE_KEYBOARDPASSWORD, password, error);
        MyEvent event = myEvent(EventOperator.DELETE_KEYBOARD_PASSWORD, error);
        event.setMsg(password);
        postMyEvent(event);
    }

    @Override
    public void onDeleteAllKeyboardPassword(ExtendedBluetoothDevice device, Error error) {
        post(current(), null, error);
    }

    @Override
    public void onGetOperateLog(ExtendedBluetoothDevice device, String records, Error error) {
        // A log read started by readRecords is answered here: it is uploaded on success and never
        // reaches post or the screens.
        if (recordsKey != null) {
            // read after unlocking: only sent to the server
            VirtualKey key = recordsKey;
            recordsKey = null;
            if (error == Error.SUCCESS) {
                uploadRecords(key, records);
            }
            return;
        }
        post(Operation.READ_OPERATE_LOG, records, error);
        // a firmware update uploads the log before it starts
        if (postGetOperateLogEvent || isPrepareFirmware) {
            // Only the one-shot flag is cleared; isPrepareFirmware stays set.
            postGetOperateLogEvent = false;
            MyEvent event = myEvent(EventOperator.GET_OPERATE_LOG, error);
            event.setMsg(records);
            postMyEvent(event);
        }
    }

    @Override
    public void onSearchDeviceFeature(ExtendedBluetoothDevice device, int battery, int specialValue, String featureValue, Error error) {
        post(Operation.GET_SPECIAL_VALUE, featureValue, error);
        MyEvent event = myEvent(EventOperator.GET_SPECIAL_VALUE, error);
        event.setMsg(featureValue);
        // The feature string goes as msg and the special value as flag, with the device as object.
        event.setFlag(specialValue);
        event.setObject(device);
        postMyEvent(event);
    }

    @Override
    public void onAddICCard(ExtendedBluetoothDevice device, int status, int battery, long cardNo, Error error) {
        // status 1 (waiting for a card) is reported too, the operation goes on
        Card card = new Card(status, cardNo);
        // Status 1 with success goes straight to EventBus and leaves ADD_CYCLIC_IC pending; any
        // other status, or an error, ends it through post.
        if (status == 1 && error == Error.SUCCESS) {
            EventBus.getDefault().post(new LockOperationEvent<>(Operation.ADD_CYCLIC_IC, card, error));
        } else {
            post(Operation.ADD_CYCLIC_IC, card, error);
        }
    }

    @Override
    public void onModifyICCardPeriod(ExtendedBluetoothDevice device, int battery, long cardNo, long startDate, long endDate, Error error) {
        // MODIFY_CYCLIC_IC_PERIOD shares this callback; current() keeps the result under whichever
        // of the two was asked.
        post(current() != null ? current() : Operation.MODIFY_IC_PERIOD, cardNo, error);
        postMyEvent(myEvent(EventOperator.MODIFy_IC_PERIOD, error));
    }

    @Override
    public void onDeleteICCard(ExtendedBluetoothDevice device, int battery, long cardNo, Error error) {
        post(Operation.DELETE_IC_CARD, cardNo, error);
        postMyEvent(myEvent(EventOperator.DELETE_IC_CARD, error));
    }

    @Override
    public void onClearICCard(ExtendedBluetoothDevice device, int battery, Error error) {
        post(Operation.CLEAR_IC_CARD, null, error);
        postMyEvent(myEvent(EventOperator.CLEAR_IC_CARD, error));
    }

    @Override
    public void onReportLossICCard(ExtendedBluetoothDevice device, Error error) {
        post(current(), null, error);
    }

    @Override
    public void onSetWristbandKeyToLock(ExtendedBluetoothDevice device, int battery, Error error) {
        post(Operation.SET_WRIST_BAND_KEY, null, error);
        postMyEvent(myEvent(EventOperator.SET_WRIST_KEY, error));
    }

    @Override
    public void onSetWristbandKeyToDev(Error error) {
        post(Operation.SET_BONG_KEY, null, error);
        postMyEvent(myEvent(EventOperator.SET_BONG_KEY, error));
    }

    @Override
    public void onSetWristbandKeyRssi(Error error) {
        post(current(), null, error);
    }

    @Override
    public void onAddFingerPrint(ExtendedBluetoothDevice device, int status, int battery, long fingerPrintNo, Error error) {
        // The older callback goes through the newer one with a maxCount of 0.
        onAddFingerPrint(device, status, battery, fingerPrintNo, 0, error);
    }

    @Override
    public void onAddFingerPrint(ExtendedBluetoothDevice device, int status, int battery, long fingerPrintNo, int maxCount, Error error) {
        MyEvent event = myEvent(EventOperator.COLL_FR, error);
        event.setFlag(status);
        event.progressPos = maxCount;
        event.setObject(fingerPrintNo);
        // Status 2 or any error ends the adding and marks the event finished; other statuses are
        // progress and leave it pending.
        if (status == 2 || error != Error.SUCCESS) {
            post(Operation.ADD_CYCLIC_FR, fingerPrintNo, error);
            event.isFinish = true;
        }
        postMyEvent(event);
    }

    @Override
    public void onFingerPrintCollection(ExtendedBluetoothDevice device, int battery, Error error) {
        onFingerPrintCollection(device, battery, 0, 0, error);
    }

    @Override
    public void onFingerPrintCollection(ExtendedBluetoothDevice device, int battery, int count, int maxCount, Error error) {
        // Progress only: nothing goes through post, so the add stays pending.
        MyEvent event = myEvent(EventOperator.COLL_FR, error);
        event.setFlag(count);
        event.progressPos = maxCount;
        postMyEvent(event);
    }

    @Override
    public void onModifyFingerPrintPeriod(ExtendedBluetoothDevice device, int battery, long fingerPrintNo, long startDate, long endDate, Error error) {
        post(current() != null ? current() : Operation.MODIFY_FR_PERIOD, fingerPrintNo, error);
        postMyEvent(myEvent(EventOperator.MODIFy_FR_PERIOD, error));
    }

    @Override
    public void onDeleteFingerPrint(ExtendedBluetoothDevice device, int battery, long fingerPrintNo, Error error) {
        post(Operation.DELETE_FR, fingerPrintNo, error);
        postMyEvent(myEvent(EventOperator.DELETE_FR, error));
    }

    @Override
    public void onClearFingerPrint(ExtendedBluetoothDevice device, int battery, Error error) {
        post(Operation.CLEAR_FR, null, error);
        postMyEvent(myEvent(EventOperator.CLEAR_FR, error));
    }

    @Override
    public void onSearchAutoLockTime(ExtendedBluetoothDevice device, int battery, int seconds, int minSeconds, int maxSeconds, Error error) {
        // The three values go out as one int array: current, minimum and maximum seconds, in that
        // order.
        post(Operation.SEARCH_AUTO_LOCK_PERIOD, new int[]{seconds, minSeconds, maxSeconds}, error);
    }

    @Override
    public void onModifyAutoLockTime(ExtendedBluetoothDevice device, int battery, int seconds, Error error) {
        post(Operation.SET_AUTO_LOCK_TIME, seconds, error);
    }

    @Override
    public void onReadDeviceInfo(ExtendedBluetoothDevice device, DeviceInfo deviceInfo, Error error) {
        Operation operation = current();
        // The version listener is told only on success with info, and it is kept for later reads.
        if (lockVersionListener != null && error == Error.SUCCESS && deviceInfo != null) {
            lockVersionListener.onGetInfo(new LockVersionInfo(deviceInfo.modelNum, deviceInfo.hardwareRevision,
                    deviceInfo.firmwareRevision), device);
        }
        // Any pending operation other than GET_LOCK_VERSION_INFO, or none at all, is reported as
        // READ_DEVICE_INFO.
        post(operation == Operation.GET_LOCK_VERSION_INFO ? operation : Operation.READ_DEVICE_INFO, deviceInfo, error);
    }

    @Override
    public void onEnterDFUMode(ExtendedBluetoothDevice device, Error error) {
        post(Operation.ENABLE_DFU_MODE, null, error);
        if (dfuModeListener != null) {
            // The listener is kept here, so the disconnect that follows also reports -1 to it.
            dfuModeListener.onGetDfuModeEnable(error == Error.SUCCESS ? 1 : 0, device);
        }
    }

    @Override
    public void onGetLockVersion(ExtendedBluetoothDevice device, int protocolType, int protocolVersion, int scene, int groupId, int orgId, Error error) {
        post(current(), null, error);
    }

    /** the lock answers 1 shown, 0 hidden; the key keeps 1 shown, 2 hidden */
    @Override
    public void onScreenPasscodeOperate(ExtendedBluetoothDevice device, int opType, int state, Error error) {
        // Example: state 0 is reported as 2, and state 1 as 1.
        post(current() != null ? current() : Operation.SHOW_SCREEN_PASSCODE_STATUS, state == 1 ? 1 : 2, error);
    }

    @Override
    public void onRecoveryData(ExtendedBluetoothDevice device, int type, Error error) {
        post(Operation.RECOVERY_DATA, type, error);
        MyEvent event = myEvent(EventOperator.RECOVERY_DATA, error);
        event.setFlag(type);
        event.isFinish = true;
        postMyEvent(event);
    }

    @Override
    public void onRecoveryDataProgress(int type, int index, Error error) {
        // one item written (or refused): the import screen counts them by type and index
        MyEvent event = myEvent(EventOperator.RECOVERY_DATA, error);
        event.setFlag(type);
        // Progress only: RECOVERY_DATA stays pending until onRecoveryData.
        event.progressPos = index;
        postMyEvent(event);
    }

    @Override
    public void onSearchICCard(ExtendedBluetoothDevice device, int battery, String json, Error error) {
        // Reported as SEARCH_IC_NO only when that is pending; otherwise as GET_IC_DATA.
        post(current() == Operation.SEARCH_IC_NO ? Operation.SEARCH_IC_NO : Operation.GET_IC_DATA, json, error);
    }

    @Override
    public void onSearchFingerPrint(ExtendedBluetoothDevice device, int battery, String json, Error error) {
        post(Operation.GET_FR_DATA, json, error);
    }

    @Override
    public void onSearchPasscode(ExtendedBluetoothDevice device, String json, Error error) {
        post(Operation.GET_PASSCODE_DATA, json, error);
    }

    @Override
    public void onSearchPasscodeParam(ExtendedBluetoothDevice device, int battery, String pwdInfo, long timestamp, Error error) {
        post(current(), pwdInfo, error);
    }

    @Override
    public void onOperateRemoteUnlockSwitch(ExtendedBluetoothDevice device, int battery, int opType, int state, int specialValue, String featureValue, Error error) {
        // opType 1 is the status check, and any other value is the change.
        Operation operation = opType == 1 ? Operation.CHECK_REMOTE_UNLOCK_STATE : Operation.MODIFY_REMOTE_UNLOCK_SWITCH;
        post(operation, state, error);
        MyEvent event = myEvent(opType == 1 ? EventOperator.CHECK_REMOTE_UNLOCK_STATE : EventOperator.MODIFY_REMOTE_UNLOCK_SWITCH, error);
        event.setMsg(featureValue);
        event.setFlag(state);
        postMyEvent(event);
    }

    @Override
    public void onGetElectricQuantity(ExtendedBluetoothDevice device, int battery, Error error) {
        post(Operation.GET_BATTERY, battery, error);
    }

    @Override
    public void onOperateAudioSwitch(ExtendedBluetoothDevice device, int battery, int opType, int state, Error error) {
        post(opType == 1 ? Operation.QUERY_AUDIO_STATUS : Operation.MODIFY_AUDIO_STATUS, state, error);
        MyEvent event = myEvent(EventOperator.LOCK_AUDIO_MANAGE, error);
        event.setFlag(state);
        postMyEvent(event);
    }

    @Override
    public void onOperateRemoteControl(ExtendedBluetoothDevice device, int battery, int opType, int command, Error error) {
        post(current() != null ? current() : Operation.REMOTE_CONTROL_KEY, command, error);
        MyEvent event = myEvent(EventOperator.REMOTE_CONTROL_DEVICE, error);
        event.setFlag(command);
        postMyEvent(event);
    }

    @Override
    public void onOperateDoorSensorLocking(ExtendedBluetoothDevice device, int battery, int opType, int state, Error error) {
        post(current(), state, error);
    }

    @Override
    public void onGetDoorSensorState(ExtendedBluetoothDevice device, int battery, int state, Error error) {
        post(current(), state, error);
    }

    @Override
    public void onSetNBServer(ExtendedBluetoothDevice device, int battery, Error error) {
        post(Operation.WRITE_NB_ADDRESS, null, error);
    }

    @Override
    public void onGetLockSwitchState(ExtendedBluetoothDevice device, int battery, int state, Error error) {
        post(current(), state, error);
    }

    @Override
    public void onSetLockTime(ExtendedBluetoothDevice device, Error error) {
        // After post, current() is null whenever the result matched the pending operation, so the
        // MyEvent is also sent without postSetTimeEvent; it is skipped only when another operation
        // is still pending and the flag is off.
        post(current() == Operation.CHECK_LOCKTIME ? Operation.CHECK_LOCKTIME : Operation.SET_LOCK_TIME, null, error);
        if (postSetTimeEvent || current() == null) {
            postSetTimeEvent = false;
            MyEvent event = myEvent(EventOperator.SET_LOCK_TIME, error);
            // The time reported is the requested start date, or now when that is 0; it is not a
            // time read back from the lock.
            event.setTime(bleSession.getStartDate() > 0 ? bleSession.getStartDate() : System.currentTimeMillis());
            postMyEvent(event);
        }
    }

    @Override
    public void onGetLockTime(ExtendedBluetoothDevice device, long lockTime, Error error) {
        post(current() == Operation.CHECK_LOCKTIME ? Operation.CHECK_LOCKTIME : Operation.READ_LOCK_TIME, lockTime, error);
        // The read time goes out both as the post content and as the MyEvent time.
        MyEvent event = myEvent(EventOperator.READ_LOCK_TIME, error);
        event.setTime(lockTime);
        postMyEvent(event);
    }

    @Override
    public void onAddOrModifyPassageMode(ExtendedBluetoothDevice device, int battery, Error error) {
        post(Operation.CONFIGURE_PASSAGE_MODE, null, error);
    }

    @Override
    public void onDeletePassageMode(ExtendedBluetoothDevice device, int battery, Error error) {
        post(current(), null, error);
    }

    @Override
    public void onClearPassageMode(ExtendedBluetoothDevice device, int battery, Error error) {
        post(Operation.CLEAR_PASSAGE_MODE, null, error);
    }

    @Override
    public void onQueryPassageMode(ExtendedBluetoothDevice device, int battery, String json, Error error) {
        post(current(), json, error);
    }

    @Override
    public void onSetLockFreezeState(ExtendedBluetoothDevice device, int battery, Error error) {
        // The callback carries no state, so the requested value from bleSession is reported.
        post(Operation.FREEZE_LOCK, (int) bleSession.getNo(), error);
    }

    @Override
    public void onGetLockFreezeState(ExtendedBluetoothDevice device, int battery, boolean frozen, Error error) {
        // Frozen maps to 1 and not frozen to 2, as the switches do.
        post(current(), frozen ? 1 : 2, error);
    }

    @Override
    public void onSetLightTime(ExtendedBluetoothDevice device, int battery, Error error) {
        post(Operation.SET_LAMP_TIME, (int) bleSession.getNo(), error);
    }

    @Override
    public void onGetLightTime(ExtendedBluetoothDevice device, int battery, int seconds, Error error) {
        post(Operation.GET_LAMP_TIME, seconds, error);
    }

    /** the switches come back as 1 on and 2 off, as the screens set them */
    @Override
    public void onGetLockConfig(ExtendedBluetoothDevice device, TTLockConfigType type, boolean on, Error error) {
        Operation operation;
        // Any type other than tamper alert and reset button is reported as the privacy lock
        // switch.
        switch (type) {
            case TAMPER_ALERT:
                operation = Operation.GET_TAMPER_ALERT_SWITCH;
                break;
            case RESET_BUTTON:
                operation = Operation.GET_RESET_BUTTON_SWITCH;
                break;
            default:
                operation = Operation.GET_PRIVACY_LOCK_SWITCH;
                break;
        }
        post(operation, on ? 1 : 2, error);
    }

    @Override
    public void onSetLockConfig(ExtendedBluetoothDevice device, Error error) {
        // Echoes the request: no == 1 gives 1 and any other value 2, matching onGetLockConfig.
        post(current(), bleSession.getNo() == 1 ? 1 : 2, error);
    }

    @Override
    public void onSetLockSound(ExtendedBluetoothDevice device, Error error) {
        // The requested volume is echoed back as the result.
        post(Operation.SET_SOUND_VOLUME, bleSession.getSoundVolume(), error);
    }

    @Override
    public void onSetHotelData(ExtendedBluetoothDevice device, Error error) {
        post(Operation.SET_HOTEL_INFO, null, error);
    }

    @Override
    public void onSetHotelCardSector(ExtendedBluetoothDevice device, Error error) {
        post(current(), null, error);
    }

    @Override
    public void onSetLiftWorkMode(ExtendedBluetoothDevice device, Error error) {
        post(current(), null, error);
    }

    @Override
    public void onSetLiftControlableFloors(ExtendedBluetoothDevice device, Error error) {
        post(current(), null, error);
    }

    @Override
    public void onActivateLiftFloors(ExtendedBluetoothDevice device, Error error) {
        post(current(), null, error);
    }

    @Override
    public void onSetUnlockDirection(ExtendedBluetoothDevice device, Error error) {
        post(Operation.SET_UNLOCK_DIRECTION, null, error);
    }

    @Override
    public void onGetUnlockDirection(ExtendedBluetoothDevice device, UnlockDirection direction, Error error) {
        post(current(), direction, error);
    }

    @Override
    public void onSwitchLockAndUnlock(ExtendedBluetoothDevice device, Error error) {
        post(current(), null, error);
    }

    @Override
    public void onGetAccessoryBatteryLevel(ExtendedBluetoothDevice device, AccessoryInfo accessoryInfo, Error error) {
        post(Operation.GET_ACCESSORY_BATTERY, accessoryInfo, error);
    }

    @Override
    public void onAddWirelessKeyFob(ExtendedBluetoothDevice device, Error error) {
        post(Operation.ADD_KEY_FOB, null, error);
    }

    @Override
    public void onModifyWirelessKeyFobValidityPeriod(ExtendedBluetoothDevice device, Error error) {
        post(Operation.MODIFY_KEY_FOB, null, error);
    }

    @Override
    public void onDeleteWirelessKeyFob(ExtendedBluetoothDevice device, Error error) {
        post(Operation.DELETE_KEY_FOB, null, error);
    }

    @Override
    public void onClearWirelessKeyFob(ExtendedBluetoothDevice device, Error error) {
        post(Operation.CLEAR_KEY_FOB, null, error);
    }
}
