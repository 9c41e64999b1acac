// Stand-in for the lock SDK's API: scans, connects and operates the simulated locks of ttlock-devices.json.
package com.ttlock.bl.sdk.api;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ttlock.bl.sdk.callback.OnScanFailedListener;
import com.ttlock.bl.sdk.callback.OnStartBleServiceListener;
import com.ttlock.bl.sdk.callback.TTLockCallback;
import com.ttlock.bl.sdk.constant.LogOperate;
import com.ttlock.bl.sdk.entity.AccessoryInfo;
import com.ttlock.bl.sdk.entity.DeviceInfo;
import com.ttlock.bl.sdk.entity.Error;
import com.ttlock.bl.sdk.entity.LockData;
import com.ttlock.bl.sdk.entity.OperateLogType;
import com.ttlock.bl.sdk.entity.TTLockConfigType;
import com.ttlock.bl.sdk.entity.UnlockDirection;
import com.ttlock.bl.sdk.entity.ValidityInfo;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.service.BluetoothLeService;
import com.ttlock.bl.sdk.util.FeatureValueUtil;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.sim.SimDevice;
import com.ttlock.sim.SimDevices;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * One connection at a time. Every result goes to the TTLockCallback on the main thread. Operations
 * act on the connected lock (the device argument, or the current connection when it is null) after
 * checking the credentials passed: AES key (LOCK_CRC_CHECK_ERROR), admin code
 * (LOCK_ADMIN_CHECK_ERROR), lock key and, for eKey users, the flag position (LOCK_KEY_INVALID), and
 * the lock's feature value (LOCK_NOT_SUPPORT). Admin operations take
 * (device, uid, lockVersion, adminPwd, lockKey, lockFlagPos, aesKeyStr, ...).
 */
public class TTLockAPI {

    private static final int ANY = -1;
    private static final int FINGER_SCANS = 4;

    private interface Op {
        void run(SimDevice lock, ExtendedBluetoothDevice device, Error error);
    }

    private final TTLockCallback callback;
    private volatile SimDevice connected;
    private SimDevices.Scan lockScan;
    private SimDevices.Scan bandScan;

    public TTLockAPI(Context context, TTLockCallback callback) {
        this.callback = callback;
    }

    // ---- Bluetooth and scanning

    public boolean isBLEEnabled(Context context) {
        return SimDevices.isBluetoothOn();
    }

    public void requestBleEnable(Activity activity) {
        SimDevices.requestBluetooth(activity);
    }

    /**
     * The body is empty, while the SDK starts its Bluetooth LE service here; scans and connect in
     * this class work whether or not this is called.
     */
    public void startBleService(Context context) {
    }

    /**
     * Only posts onStart; no Bluetooth service is started, unlike the SDK.
     */
    public void startBleService(Context context, OnStartBleServiceListener listener) {
        SimDevices.post(listener::onStart, 0);
    }

    public void stopBleService(Context context) {
        stopBTDeviceScan();
        cancelScanWristbandDevice();
        disconnect();
    }

    public void startBTDeviceScan() {
        startBTDeviceScan(true, null);
    }

    public void startBTDeviceScan(boolean scanAll, OnScanFailedListener listener) {
        stopBTDeviceScan();
        if (!SimDevices.isBluetoothOn()) {
            if (listener != null) {
                SimDevices.post(() -> listener.onScanFailed(1), 0);
            }
            return;
        }
        lockScan = SimDevices.scan(SimDevice.LOCK, d -> callback.onFoundDevice(new ExtendedBluetoothDevice(d)));
    }

    public void stopBTDeviceScan() {
        if (lockScan != null) {
            lockScan.cancel();
            lockScan = null;
        }
    }

    public void scanWristbandDevice() {
        cancelScanWristbandDevice();
        bandScan = SimDevices.scan(SimDevice.WRISTBAND, d -> callback.onFoundDevice(new ExtendedBluetoothDevice(d)));
    }

    public void cancelScanWristbandDevice() {
        if (bandScan != null) {
            bandScan.cancel();
            bandScan = null;
        }
    }

    // ---- Connection

    public void connect(ExtendedBluetoothDevice device) {
        connect(device.getAddress());
    }

    /** onDeviceConnected when the device is in range, else onDeviceDisconnected with disconnectStatus 1. */
    public void connect(String mac) {
        SimDevices.post(() -> {
            SimDevice d = SimDevices.reach(mac);
            if (connected != null && connected != d) {
                drop(0);
            }
            if (d == null) {
                SimDevice known = SimDevices.find(mac);
                ExtendedBluetoothDevice x = known != null ? new ExtendedBluetoothDevice(known) : new ExtendedBluetoothDevice(mac);
                x.disconnectStatus = 1;
                callback.onDeviceDisconnected(x);
                return;
            }
            connected = d;
            BluetoothLeService.mConnectionState = 2;
            callback.onDeviceConnected(new ExtendedBluetoothDevice(d));
        }, SimDevices.STEP);
    }

    /** Queued behind the operations already asked for. */
    public void disconnect() {
        SimDevices.post(() -> drop(0), SimDevices.STEP);
    }

    public boolean isConnected(String mac) {
        SimDevice d = connected;
        return d != null && d.mac.equalsIgnoreCase(mac);
    }

    private void drop(int status) {
        if (connected == null) {
            return;
        }
        ExtendedBluetoothDevice x = new ExtendedBluetoothDevice(connected);
        x.disconnectStatus = status;
        connected = null;
        BluetoothLeService.mConnectionState = 0;
        callback.onDeviceDisconnected(x);
    }

    // ---- Running an operation

    private void run(ExtendedBluetoothDevice device, String adminPwd, String lockKey, Integer lockFlagPos,
                     String aesKeyStr, int feature, Op op) {
        // Credentials are compared with the simulated lock's stored values. lockVersion, uid and
        // timezoneOffset are never read by any operation, whereas the SDK uses lockVersion to
        // choose the lock's protocol and timezoneOffset to convert times.
        SimDevices.post(() -> {
            SimDevice lock = connected;
            if (lock == null || !lock.isLock() || (device != null && !lock.mac.equalsIgnoreCase(device.getAddress()))) {
                op.run(new SimDevice(), device, Error.NOT_CONNECTED);
                return;
            }
            Error e = Error.SUCCESS;
            if (aesKeyStr != null && !aesKeyStr.equals(lock.aesKeyStr)) {
                e = Error.LOCK_CRC_CHECK_ERROR;
            } else if (adminPwd != null && !adminPwd.equals(lock.adminPwd)) {
                e = Error.LOCK_ADMIN_CHECK_ERROR;
            } else if ((lockKey != null && !lockKey.equals(lock.lockKey))
                    || (lockFlagPos != null && lockFlagPos != lock.lockFlagPos)) {
                e = Error.LOCK_KEY_INVALID;
            } else if (feature != ANY && !lock.hasFeature(feature)) {
                e = Error.LOCK_NOT_SUPPORT;
            }
            op.run(lock, new ExtendedBluetoothDevice(lock), e);
        }, SimDevices.STEP);
    }

    private void admin(ExtendedBluetoothDevice device, String adminPwd, String lockKey, String aesKeyStr, int feature, Op op) {
        run(device, adminPwd, lockKey, null, aesKeyStr, feature, op);
    }

    private static boolean ok(Error e) {
        return e == Error.SUCCESS;
    }

    /** SUCCESS, or LOCK_NOT_SUPPORT for a cyclic validity on a lock without cyclic periods. */
    private static Error validity(SimDevice lock, ValidityInfo v) {
        return v != null && v.type == 4 && !lock.hasFeature(FeatureValueUtil.CYCLIC) ? Error.LOCK_NOT_SUPPORT : Error.SUCCESS;
    }

    private static long start(ValidityInfo v) {
        return v == null ? 0 : v.startDate;
    }

    private static long end(ValidityInfo v) {
        return v == null ? 0 : v.endDate;
    }

    private static String cyclic(ValidityInfo v) {
        return v == null || v.type != 4 ? null : v.cyclicConfig;
    }

    // ---- Administrator, unlock and lock

    /** Adds the caller as administrator of a lock in setting mode; the LockData holds the new credentials. */
    public void lockInitialize(ExtendedBluetoothDevice device) {
        run(device, null, null, null, null, ANY, (lock, d, e) -> {
            if (ok(e) && !lock.settingMode) {
                e = Error.LOCK_NOT_IN_SETTING_MODE;
            }
            LockData data = null;
            if (ok(e)) {
                lock.initialize();
                data = new LockData();
                data.lockName = lock.name;
                data.lockMac = lock.mac;
                data.lockVersion = lock.versionJson();
                data.adminPwd = lock.adminPwd;
                data.lockKey = lock.lockKey;
                data.lockFlagPos = lock.lockFlagPos;
                data.noKeyPwd = lock.noKeyPwd;
                data.deletePwd = lock.deletePwd;
                data.pwdInfo = lock.pwdInfo;
                data.timestamp = lock.timestamp;
                data.aesKeyStr = lock.aesKeyStr;
                data.featureValue = lock.featureValue;
                data.electricQuantity = lock.battery;
                data.timezoneRawOffset = TimeZone.getDefault().getRawOffset();
                data.modelNum = lock.modelNum;
                data.hardwareRevision = lock.hardwareRevision;
                data.firmwareRevision = lock.firmwareRevision;
                data.factoryDate = lock.factoryDate;
                data.nbNodeId = lock.nbNodeId;
                data.nbOperator = lock.nbOperator;
                data.nbCardNumber = lock.nbCardNumber;
                data.nbRssi = lock.nbRssi;
                d = new ExtendedBluetoothDevice(lock);
            }
            callback.onLockInitialize(d, data, e);
        });
    }

    public void unlockByAdministrator(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                      String lockKey, int lockFlagPos, long unlockDate, String aesKeyStr, long timezoneOffset) {
        admin(device, adminPwd, lockKey, aesKeyStr, ANY, (lock, d, e) -> {
            int id = ok(e) ? lock.record(1, uid, null) : 0;
            callback.onUnlock(d, uid, id, lock.now(), e);
        });
    }

    public void unlockByUser(ExtendedBluetoothDevice device, int uid, String lockVersion, long startDate, long endDate,
                             String lockKey, int lockFlagPos, String aesKeyStr, long timezoneOffset) {
        run(device, null, lockKey, lockFlagPos, aesKeyStr, ANY, (lock, d, e) -> {
            if (ok(e)) {
                e = lock.userAccess(startDate, endDate);
            }
            int id = ok(e) ? lock.record(1, uid, null) : 0;
            callback.onUnlock(d, uid, id, lock.now(), e);
        });
    }

    public void lockByAdministrator(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                    String lockKey, int lockFlagPos, String aesKeyStr) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.MANUAL_LOCK, (lock, d, e) -> {
            int id = ok(e) ? lock.record(11, uid, null) : 0;
            callback.onLock(d, lock.battery, uid, id, lock.now(), e);
        });
    }

    public void lockByUser(ExtendedBluetoothDevice device, int uid, String lockVersion, long startDate, long endDate,
                           String lockKey, int lockFlagPos, String aesKeyStr, long timezoneOffset) {
        run(device, null, lockKey, lockFlagPos, aesKeyStr, FeatureValueUtil.MANUAL_LOCK, (lock, d, e) -> {
            if (ok(e)) {
                e = lock.userAccess(startDate, endDate);
            }
            int id = ok(e) ? lock.record(11, uid, null) : 0;
            callback.onLock(d, lock.battery, uid, id, lock.now(), e);
        });
    }

    /** command: 1 up, 2 down, 4 pause, 8 lock; an admin passes its admin code, an eKey its period. */
    public void operateRemoteControl(ExtendedBluetoothDevice device, int opType, int command, int uid, String lockVersion,
                                     boolean isAdmin, String adminPwd, long startDate, long endDate, String lockKey,
                                     int lockFlagPos, String aesKeyStr) {
        run(device, isAdmin ? adminPwd : null, lockKey, isAdmin ? null : lockFlagPos, aesKeyStr, ANY, (lock, d, e) -> {
            if (ok(e) && !isAdmin) {
                e = lock.userAccess(startDate, endDate);
            }
            if (ok(e)) {
                lock.record(command == 8 ? 11 : 1, uid, null);
            }
            callback.onOperateRemoteControl(d, lock.battery, opType, command, e);
        });
    }

    public void resetEKey(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd, String lockKey,
                          int lockFlagPos, String aesKeyStr) {
        admin(device, adminPwd, lockKey, aesKeyStr, ANY, (lock, d, e) -> {
            if (ok(e)) {
                lock.lockFlagPos++;
            }
            callback.onResetEKey(d, lock.lockFlagPos, e);
        });
    }

    /** Back to factory state: the admin, credentials and records are gone, the lock is in setting mode. */
    public void resetLock(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd, String lockKey,
                          int lockFlagPos, String aesKeyStr) {
        admin(device, adminPwd, lockKey, aesKeyStr, ANY, (lock, d, e) -> {
            if (ok(e)) {
                lock.reset();
                d = new ExtendedBluetoothDevice(lock);
            }
            callback.onResetLock(d, e);
        });
    }

    // ---- Records, clock, information

    /** The records not read before. */
    public void getOperateLog(ExtendedBluetoothDevice device, String lockVersion, String aesKeyStr, long timezoneOffset) {
        getOperateLog(device, OperateLogType.NEW, lockVersion, aesKeyStr, timezoneOffset);
    }

    public void getOperateLog(ExtendedBluetoothDevice device, OperateLogType type, String lockVersion, String aesKeyStr,
                              long timezoneOffset) {
        run(device, null, null, null, aesKeyStr, ANY, (lock, d, e) -> {
            List<LogOperate> logs = new ArrayList<>();
            if (ok(e)) {
                logs.addAll(lock.records.subList(type == OperateLogType.ALL ? 0 : lock.recordsRead, lock.records.size()));
                lock.recordsRead = lock.records.size();
            }
            callback.onGetOperateLog(d, GsonUtil.toJson(logs), e);
        });
    }

    public void setLockTime(ExtendedBluetoothDevice device, int uid, String lockVersion, String lockKey, long date,
                            int lockFlagPos, String aesKeyStr, long timezoneOffset) {
        run(device, null, lockKey, lockFlagPos, aesKeyStr, ANY, (lock, d, e) -> {
            if (ok(e)) {
                lock.clockOffset = date - System.currentTimeMillis();
            }
            callback.onSetLockTime(d, e);
        });
    }

    public void getLockTime(ExtendedBluetoothDevice device, String lockVersion, String aesKeyStr, long timezoneOffset) {
        run(device, null, null, null, aesKeyStr, ANY, (lock, d, e) -> callback.onGetLockTime(d, lock.now(), e));
    }

    public void getElectricQuantity(ExtendedBluetoothDevice device, String lockVersion, String aesKeyStr) {
        run(device, null, null, null, aesKeyStr, ANY, (lock, d, e) -> callback.onGetElectricQuantity(d, lock.battery, e));
    }

    public void readDeviceInfo(ExtendedBluetoothDevice device, String lockVersion, String aesKeyStr) {
        run(device, null, null, null, aesKeyStr, ANY, (lock, d, e) -> {
            DeviceInfo info = new DeviceInfo();
            info.modelNum = lock.modelNum;
            info.hardwareRevision = lock.hardwareRevision;
            info.firmwareRevision = lock.firmwareRevision;
            info.factoryDate = lock.factoryDate;
            info.nbNodeId = lock.nbNodeId;
            info.nbOperator = lock.nbOperator;
            info.nbCardNumber = lock.nbCardNumber;
            info.nbRssi = lock.nbRssi;
            callback.onReadDeviceInfo(d, ok(e) ? info : null, e);
        });
    }

    /** specialValue is the low 32 bits of the feature value. */
    public void searchDeviceFeature(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                    String lockKey, int lockFlagPos, String aesKeyStr) {
        admin(device, adminPwd, lockKey, aesKeyStr, ANY, (lock, d, e) ->
                callback.onSearchDeviceFeature(d, lock.battery, specialValue(lock), lock.featureValue, e));
    }

    private static int specialValue(SimDevice lock) {
        return new java.math.BigInteger(lock.featureValue, 16).intValue();
    }

    /** The lock reboots into firmware-update mode; scans then report isDfuMode(). */
    public void enterDFUMode(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd, String lockKey,
                             int lockFlagPos, String aesKeyStr) {
        admin(device, adminPwd, lockKey, aesKeyStr, ANY, (lock, d, e) -> {
            if (ok(e)) {
                lock.dfuMode = true;
            }
            callback.onEnterDFUMode(d, e);
        });
    }

    public void setNBServer(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd, String lockKey,
                            int lockFlagPos, short port, String ip, String aesKeyStr) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.NB_IOT, (lock, d, e) -> {
            if (ok(e)) {
                lock.nbServer = ip + ":" + port;
            }
            callback.onSetNBServer(d, lock.battery, e);
        });
    }

    /**
     * type: 1 passcodes (keyboardPwd), 2 IC cards (cardNumber), 3 fingerprints (fingerprintNumber); json
     * is the server's list. Each item is reported (one already stored: LOCK_PASSWORD_EXIST); a full
     * table ends the recovery with LOCK_NO_FREE_MEMORY.
     */
    public void recoveryData(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd, String lockKey,
                             int lockFlagPos, int type, String json, String aesKeyStr, long timezoneOffset) {
        int feature = type == 1 ? FeatureValueUtil.PASSCODE : type == 2 ? FeatureValueUtil.IC : FeatureValueUtil.FINGERPRINT;
        admin(device, adminPwd, lockKey, aesKeyStr, feature, (lock, d, e) -> {
            JsonElement parsed = json == null ? null : JsonParser.parseString(json);
            JsonArray items = parsed != null && parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
            Map<String, SimDevice.Entry> table = type == 1 ? lock.passcodes : type == 2 ? lock.cards : lock.fingerprints;
            String field = type == 1 ? "keyboardPwd" : type == 2 ? "cardNumber" : "fingerprintNumber";
            for (int i = 0; ok(e) && i < items.size(); i++) {
                JsonObject o = items.get(i).getAsJsonObject();
                Error r = lock.add(table, o.get(field).getAsString(), o.has("keyboardPwdType") ? o.get("keyboardPwdType").getAsInt() : 0,
                        o.has("startDate") ? o.get("startDate").getAsLong() : 0, o.has("endDate") ? o.get("endDate").getAsLong() : 0,
                        o.has("cyclicConfig") ? o.get("cyclicConfig").toString() : null);
                if (r == Error.LOCK_NO_FREE_MEMORY) {
                    e = r;
                } else {
                    callback.onRecoveryDataProgress(type, i, r);
                }
            }
            callback.onRecoveryData(d, type, e);
        });
    }

    // ---- Passcodes

    public void setAdminKeyboardPassword(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                         String lockKey, int lockFlagPos, String aesKeyStr, String password) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.PASSCODE, (lock, d, e) -> {
            if (ok(e)) {
                lock.noKeyPwd = password;
            }
            callback.onSetAdminKeyboardPassword(d, password, e);
        });
    }

    public void getAdminKeyboardPassword(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                         String lockKey, int lockFlagPos, String aesKeyStr) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.GET_ADMIN_CODE, (lock, d, e) ->
                callback.onGetAdminKeyboardPassword(d, lock.battery, ok(e) ? lock.noKeyPwd : null, e));
    }

    public void setDeletePassword(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                  String lockKey, int lockFlagPos, String aesKeyStr, String password) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.PASSCODE, (lock, d, e) -> {
            if (ok(e)) {
                lock.deletePwd = password;
            }
            callback.onSetDeletePassword(d, password, e);
        });
    }

    /** Drops all passcodes and gives the new seed (pwdInfo, timestamp) the server computes passcodes from. */
    public void resetKeyboardPassword(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                      String lockKey, int lockFlagPos, String aesKeyStr) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.PASSCODE, (lock, d, e) -> {
            if (ok(e)) {
                lock.newPasscodeParams();
                callback.onResetKeyboardPasswordProgress(d, 100, e);
            }
            callback.onResetKeyboardPassword(d, ok(e) ? lock.pwdInfo : null, ok(e) ? lock.timestamp : 0, e);
        });
    }

    /** A custom passcode (type 3) valid from startDate to endDate. */
    public void addPeriodKeyboardPassword(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                          String lockKey, int lockFlagPos, String aesKeyStr, String password,
                                          long startDate, long endDate) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.PASSCODE, (lock, d, e) -> {
            if (ok(e)) {
                e = lock.add(lock.passcodes, password, 3, startDate, endDate, null);
            }
            callback.onAddKeyboardPassword(d, 3, password, startDate, endDate, e);
        });
    }

    /** Changes a passcode's digits (newPassword, or null to keep them) and period. */
    public void modifyKeyboardPassword(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                       String lockKey, int lockFlagPos, String aesKeyStr, int keyboardPwdType,
                                       String originalPassword, String newPassword, long startDate, long endDate) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.PASSCODE, (lock, d, e) -> {
            String digits = newPassword == null || newPassword.isEmpty() ? originalPassword : newPassword;
            if (ok(e) && !digits.equals(originalPassword) && lock.passcodes.containsKey(digits)) {
                e = Error.LOCK_PASSWORD_EXIST;
            }
            if (ok(e)) {
                SimDevice.Entry old = lock.passcodes.remove(originalPassword);
                e = lock.add(lock.passcodes, digits, keyboardPwdType, startDate, endDate, null);
                if (!ok(e) && old != null) {
                    lock.passcodes.put(originalPassword, old);
                }
            }
            callback.onModifyKeyboardPassword(d, keyboardPwdType, originalPassword, newPassword, e);
        });
    }

    /** Deletes the passcode; one the lock never stored (computed by the server) is blocked all the same. */
    public void deleteOneKeyboardPassword(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                          String lockKey, int lockFlagPos, String aesKeyStr, int keyboardPwdType,
                                          String password) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.PASSCODE, (lock, d, e) -> {
            if (ok(e)) {
                lock.passcodes.remove(password);
            }
            callback.onDeleteOneKeyboardPassword(d, keyboardPwdType, password, e);
        });
    }

    /** JSON list of {keyboardPwd, keyboardPwdType, startDate, endDate}. */
    public void searchPasscode(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                               String lockKey, int lockFlagPos, String aesKeyStr) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.PASSCODE, (lock, d, e) ->
                callback.onSearchPasscode(d, ok(e) ? lock.toJson(lock.passcodes, "keyboardPwd") : null, e));
    }

    public void operateScreenPasscode(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                      String lockKey, int lockFlagPos, String aesKeyStr, int opType, int state) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.SHOW_PASSCODE, (lock, d, e) -> {
            if (ok(e) && opType == 2) {
                lock.screenPasscode = state == 1;
            }
            callback.onScreenPasscodeOperate(d, opType, lock.screenPasscode ? 1 : 0, e);
        });
    }

    // ---- IC cards

    /** onAddICCard status 1 while the lock waits for a card, then status 2 with the card presented. */
    public void addICCard(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd, String lockKey,
                          int lockFlagPos, String aesKeyStr, ValidityInfo validityInfo) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.IC, (lock, d, e) -> {
            if (ok(e)) {
                e = validity(lock, validityInfo);
            }
            callback.onAddICCard(d, 1, lock.battery, 0, e);
            if (ok(e)) {
                // No card is read: three STEPs later the lock hands out its next number from
                // takeNumber and reports it as the card, where the SDK waits for a real card to be
                // held to the lock.
                SimDevices.post(() -> {
                    long no = lock.takeNumber();
                    Error r = lock.add(lock.cards, String.valueOf(no), validityInfo == null ? 0 : validityInfo.type,
                            start(validityInfo), end(validityInfo), cyclic(validityInfo));
                    callback.onAddICCard(d, 2, lock.battery, no, r);
                }, SimDevices.STEP * 3);
            }
        });
    }

    public void modifyICPeriod(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd, String lockKey,
                               int lockFlagPos, String aesKeyStr, long cardNo, ValidityInfo validityInfo) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.IC, (lock, d, e) -> {
            if (ok(e)) {
                e = validity(lock, validityInfo);
            }
            if (ok(e)) {
                e = lock.modify(lock.cards, String.valueOf(cardNo), start(validityInfo), end(validityInfo), cyclic(validityInfo));
            }
            callback.onModifyICCardPeriod(d, lock.battery, cardNo, start(validityInfo), end(validityInfo), e);
        });
    }

    public void deleteICCard(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd, String lockKey,
                             int lockFlagPos, String aesKeyStr, long cardNo) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.IC, (lock, d, e) -> {
            if (ok(e)) {
                lock.cards.remove(String.valueOf(cardNo));
            }
            callback.onDeleteICCard(d, lock.battery, cardNo, e);
        });
    }

    public void clearICCard(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd, String lockKey,
                            int lockFlagPos, String aesKeyStr) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.IC, (lock, d, e) -> {
            if (ok(e)) {
                lock.cards.clear();
            }
            callback.onClearICCard(d, lock.battery, e);
        });
    }

    /** JSON list of {cardNumber, startDate, endDate}. */
    public void searchICCard(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd, String lockKey,
                             int lockFlagPos, String aesKeyStr) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.IC, (lock, d, e) ->
                callback.onSearchICCard(d, lock.battery, ok(e) ? lock.toJson(lock.cards, "cardNumber") : null, e));
    }

    // ---- Fingerprints

    /** onAddFingerPrint status 1 with the scan count, one onFingerPrintCollection per scan, then status 2 with the number. */
    public void addFingerPrint(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd, String lockKey,
                               int lockFlagPos, String aesKeyStr, ValidityInfo validityInfo) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.FINGERPRINT, (lock, d, e) -> {
            if (ok(e)) {
                e = validity(lock, validityInfo);
            }
            callback.onAddFingerPrint(d, 1, lock.battery, 0, FINGER_SCANS, e);
            if (!ok(e)) {
                return;
            }
            // The number of scans is fixed at FINGER_SCANS and each scan is reported as a success
            // after one more STEP, with no finger read. The SDK relays the scan count and each
            // scan's result from the lock itself.
            for (int i = 1; i <= FINGER_SCANS; i++) {
                int count = i;
                SimDevices.post(() -> callback.onFingerPrintCollection(d, lock.battery, count, FINGER_SCANS, Error.SUCCESS),
                        SimDevices.STEP * i);
            }
            SimDevices.post(() -> {
                long no = lock.takeNumber();
                Error r = lock.add(lock.fingerprints, String.valueOf(no), validityInfo == null ? 0 : validityInfo.type,
                        start(validityInfo), end(validityInfo), cyclic(validityInfo));
                callback.onAddFingerPrint(d, 2, lock.battery, no, r);
            }, SimDevices.STEP * (FINGER_SCANS + 1));
        });
    }

    public void modifyFingerPrintPeriod(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                        String lockKey, int lockFlagPos, String aesKeyStr, long fingerPrintNo,
                                        ValidityInfo validityInfo) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.FINGERPRINT, (lock, d, e) -> {
            if (ok(e)) {
                e = validity(lock, validityInfo);
            }
            if (ok(e)) {
                e = lock.modify(lock.fingerprints, String.valueOf(fingerPrintNo), start(validityInfo), end(validityInfo),
                        cyclic(validityInfo));
            }
            callback.onModifyFingerPrintPeriod(d, lock.battery, fingerPrintNo, start(validityInfo), end(validityInfo), e);
        });
    }

    public void deleteFingerPrint(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                  String lockKey, int lockFlagPos, String aesKeyStr, long fingerPrintNo) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.FINGERPRINT, (lock, d, e) -> {
            if (ok(e)) {
                lock.fingerprints.remove(String.valueOf(fingerPrintNo));
            }
            callback.onDeleteFingerPrint(d, lock.battery, fingerPrintNo, e);
        });
    }

    public void clearFingerPrint(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                 String lockKey, int lockFlagPos, String aesKeyStr) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.FINGERPRINT, (lock, d, e) -> {
            if (ok(e)) {
                lock.fingerprints.clear();
            }
            callback.onClearFingerPrint(d, lock.battery, e);
        });
    }

    /** JSON list of {fingerprintNumber, startDate, endDate}. */
    public void searchFingerPrint(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                  String lockKey, int lockFlagPos, String aesKeyStr) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.FINGERPRINT, (lock, d, e) ->
                callback.onSearchFingerPrint(d, lock.battery, ok(e) ? lock.toJson(lock.fingerprints, "fingerprintNumber") : null, e));
    }

    // ---- Wristbands

    public void setWristbandKeyToLock(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                      String lockKey, int lockFlagPos, String aesKeyStr, String wristKey) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.WRISTBAND, (lock, d, e) -> {
            if (ok(e)) {
                lock.wristKey = wristKey;
            }
            callback.onSetWristbandKeyToLock(d, lock.battery, e);
        });
    }

    /** Writes the key into the connected wristband. */
    public void setWristbandKeyToDev(String wristKey) {
        SimDevices.post(() -> {
            SimDevice band = connected;
            boolean isBand = band != null && SimDevice.WRISTBAND.equals(band.kind);
            if (isBand) {
                band.wristKey = wristKey;
            }
            callback.onSetWristbandKeyToDev(isBand ? Error.SUCCESS : Error.NOT_CONNECTED);
        }, SimDevices.STEP);
    }

    // ---- Settings and switches

    public void searchAutoLockTime(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                   String lockKey, int lockFlagPos, String aesKeyStr) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.AUTO_LOCK, (lock, d, e) ->
                callback.onSearchAutoLockTime(d, lock.battery, lock.autoLockTime, 0, 900, e));
    }

    /** seconds 0 turns auto-lock off; the lock accepts 0..900. */
    public void modifyAutoLockTime(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                   String lockKey, int lockFlagPos, String aesKeyStr, int seconds) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.AUTO_LOCK, (lock, d, e) -> {
            if (ok(e) && (seconds < 0 || seconds > 900)) {
                e = Error.LOCK_NOT_SUPPORT;
            }
            if (ok(e)) {
                lock.autoLockTime = seconds;
            }
            callback.onModifyAutoLockTime(d, lock.battery, seconds, e);
        });
    }

    /** opType 1 reads, 2 sets state; answers the remote-unlock state and the feature value it changes. */
    public void operateRemoteUnlockSwitch(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                          String lockKey, int lockFlagPos, String aesKeyStr, int opType, int state) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.REMOTE_UNLOCK_SWITCH, (lock, d, e) -> {
            if (ok(e) && opType == 2) {
                lock.setFeature(FeatureValueUtil.REMOTE_UNLOCK, state == 1);
            }
            int now = lock.hasFeature(FeatureValueUtil.REMOTE_UNLOCK) ? 1 : 0;
            callback.onOperateRemoteUnlockSwitch(d, lock.battery, opType, now, specialValue(lock), lock.featureValue, e);
        });
    }

    /** Lock sound on (1) or off (0); opType 1 reads, 2 sets. */
    public void operateAudioSwitch(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                   String lockKey, int lockFlagPos, String aesKeyStr, int opType, int state) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.AUDIO_MANAGEMENT, (lock, d, e) -> {
            if (ok(e) && opType == 2) {
                lock.audio = state == 1;
            }
            callback.onOperateAudioSwitch(d, lock.battery, opType, lock.audio ? 1 : 0, e);
        });
    }

    /** volume 0 turns the sound off, 1..5 sets its level (any of them turns it on where the lock has none). */
    public void setLockSound(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd, String lockKey,
                             int lockFlagPos, String aesKeyStr, int volume) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.AUDIO_MANAGEMENT, (lock, d, e) -> {
            if (ok(e) && (volume < 0 || volume > 5)) {
                e = Error.LOCK_NOT_SUPPORT;
            }
            if (ok(e)) {
                lock.audio = volume > 0;
                lock.soundVolume = volume > 0 ? volume : lock.soundVolume;
            }
            callback.onSetLockSound(d, e);
        });
    }

    /** weekDays: JSON list of days 1..7; minutes of the day from startMinutes to endMinutes (0 and 0: all day). */
    public void addOrModifyPassageMode(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                       String lockKey, int lockFlagPos, String aesKeyStr, String weekDays,
                                       int startMinutes, int endMinutes) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.PASSAGE_MODE, (lock, d, e) -> {
            if (ok(e)) {
                JsonObject mode = new JsonObject();
                mode.add("weekDays", JsonParser.parseString(weekDays));
                mode.addProperty("startMinutes", startMinutes);
                mode.addProperty("endMinutes", endMinutes);
                for (int i = lock.passageModes.size() - 1; i >= 0; i--) {
                    if (lock.passageModes.get(i).getAsJsonObject().get("weekDays").equals(mode.get("weekDays"))) {
                        lock.passageModes.remove(i);
                    }
                }
                lock.passageModes.add(mode);
            }
            callback.onAddOrModifyPassageMode(d, lock.battery, e);
        });
    }

    public void clearPassageMode(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                 String lockKey, int lockFlagPos, String aesKeyStr) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.PASSAGE_MODE, (lock, d, e) -> {
            if (ok(e)) {
                lock.passageModes = new JsonArray();
            }
            callback.onClearPassageMode(d, lock.battery, e);
        });
    }

    /** A frozen lock refuses eKeys. */
    public void setLockFreezeState(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                   String lockKey, int lockFlagPos, String aesKeyStr, boolean freeze) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.FREEZE, (lock, d, e) -> {
            if (ok(e)) {
                lock.frozen = freeze;
            }
            callback.onSetLockFreezeState(d, lock.battery, e);
        });
    }

    public void setLightTime(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd, String lockKey,
                             int lockFlagPos, String aesKeyStr, int seconds) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.LAMP_TIME, (lock, d, e) -> {
            if (ok(e)) {
                lock.lightTime = seconds;
            }
            callback.onSetLightTime(d, lock.battery, e);
        });
    }

    public void getLightTime(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd, String lockKey,
                             int lockFlagPos, String aesKeyStr) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.LAMP_TIME, (lock, d, e) ->
                callback.onGetLightTime(d, lock.battery, lock.lightTime, e));
    }

    private static int feature(TTLockConfigType type) {
        switch (type) {
            case TAMPER_ALERT:
                return FeatureValueUtil.TAMPER_ALERT;
            case RESET_BUTTON:
                return FeatureValueUtil.RESET_BUTTON;
            default:
                return FeatureValueUtil.PRIVACY_LOCK;
        }
    }

    public void setLockConfig(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd, String lockKey,
                              int lockFlagPos, String aesKeyStr, TTLockConfigType type, boolean on) {
        admin(device, adminPwd, lockKey, aesKeyStr, feature(type), (lock, d, e) -> {
            if (ok(e)) {
                lock.configs.put(type.name(), on);
            }
            callback.onSetLockConfig(d, e);
        });
    }

    /** Switches are on until set otherwise. */
    public void getLockConfig(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd, String lockKey,
                              int lockFlagPos, String aesKeyStr, TTLockConfigType type) {
        admin(device, adminPwd, lockKey, aesKeyStr, feature(type), (lock, d, e) ->
                callback.onGetLockConfig(d, type, !Boolean.FALSE.equals(lock.configs.get(type.name())), e));
    }

    public void setUnlockDirection(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                   String lockKey, int lockFlagPos, String aesKeyStr, UnlockDirection direction) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.UNLOCK_DIRECTION, (lock, d, e) -> {
            if (ok(e)) {
                lock.unlockDirection = direction;
            }
            callback.onSetUnlockDirection(d, e);
        });
    }

    public void getUnlockDirection(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                   String lockKey, int lockFlagPos, String aesKeyStr) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.UNLOCK_DIRECTION, (lock, d, e) ->
                callback.onGetUnlockDirection(d, lock.unlockDirection, e));
    }

    public void setHotelData(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd, String lockKey,
                             int lockFlagPos, String aesKeyStr, String hotelInfo, int buildingNumber, int floorNumber) {
        admin(device, adminPwd, lockKey, aesKeyStr, ANY, (lock, d, e) -> {
            if (ok(e)) {
                lock.hotelInfo = hotelInfo + "/" + buildingNumber + "/" + floorNumber;
            }
            callback.onSetHotelData(d, e);
        });
    }

    // ---- Accessories

    /** Battery of a keypad initialised for this lock or of a key fob stored in it; RECORD_NOT_EXIST otherwise. */
    public void getAccessoryBatteryLevel(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                         String lockKey, int lockFlagPos, String aesKeyStr, AccessoryInfo accessoryInfo) {
        admin(device, adminPwd, lockKey, aesKeyStr, ANY, (lock, d, e) -> {
            SimDevice acc = SimDevices.find(accessoryInfo.getAccessoryMac());
            boolean linked = acc != null && (lock.keyFobs.containsKey(acc.mac)
                    || (SimDevice.KEYPAD.equals(acc.kind) && lock.mac.equalsIgnoreCase(acc.lockMac)));
            if (ok(e) && !linked) {
                e = Error.RECORD_NOT_EXIST;
            }
            if (ok(e)) {
                accessoryInfo.setAccessoryBattery(acc.battery);
                accessoryInfo.setBatteryDate(System.currentTimeMillis());
            }
            callback.onGetAccessoryBatteryLevel(d, accessoryInfo, e);
        });
    }

    /** The key fob must have been initialised for this lock (WirelessKeyFobClient.initialize). */
    public void addWirelessKeyFob(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                  String lockKey, int lockFlagPos, String aesKeyStr, String keyFobMac,
                                  ValidityInfo validityInfo) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.KEY_FOB, (lock, d, e) -> {
            SimDevice fob = SimDevices.find(keyFobMac);
            if (ok(e) && (fob == null || !lock.mac.equalsIgnoreCase(fob.lockMac))) {
                e = Error.RECORD_NOT_EXIST;
            }
            if (ok(e)) {
                e = validity(lock, validityInfo);
            }
            if (ok(e)) {
                e = lock.add(lock.keyFobs, fob.mac, validityInfo == null ? 0 : validityInfo.type, start(validityInfo),
                        end(validityInfo), cyclic(validityInfo));
            }
            callback.onAddWirelessKeyFob(d, e);
        });
    }

    public void modifyWirelessKeyFobValidityPeriod(ExtendedBluetoothDevice device, int uid, String lockVersion,
                                                   String adminPwd, String lockKey, int lockFlagPos, String aesKeyStr,
                                                   String keyFobMac, ValidityInfo validityInfo) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.KEY_FOB, (lock, d, e) -> {
            if (ok(e)) {
                e = validity(lock, validityInfo);
            }
            if (ok(e)) {
                SimDevice fob = SimDevices.find(keyFobMac);
                e = lock.modify(lock.keyFobs, fob == null ? keyFobMac : fob.mac, start(validityInfo), end(validityInfo),
                        cyclic(validityInfo));
            }
            callback.onModifyWirelessKeyFobValidityPeriod(d, e);
        });
    }

    public void deleteWirelessKeyFob(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                     String lockKey, int lockFlagPos, String aesKeyStr, String keyFobMac) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.KEY_FOB, (lock, d, e) -> {
            if (ok(e)) {
                lock.keyFobs.keySet().removeIf(mac -> mac.equalsIgnoreCase(keyFobMac));
            }
            callback.onDeleteWirelessKeyFob(d, e);
        });
    }

    public void clearWirelessKeyFob(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPwd,
                                    String lockKey, int lockFlagPos, String aesKeyStr) {
        admin(device, adminPwd, lockKey, aesKeyStr, FeatureValueUtil.KEY_FOB, (lock, d, e) -> {
            if (ok(e)) {
                lock.keyFobs.clear();
            }
            callback.onClearWirelessKeyFob(d, e);
        });
    }
}
