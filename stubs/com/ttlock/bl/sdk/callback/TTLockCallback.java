// Stand-in for the lock SDK's callback: every TTLockAPI result arrives here on the main thread.
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.AccessoryInfo;
import com.ttlock.bl.sdk.entity.DeviceInfo;
import com.ttlock.bl.sdk.entity.Error;
import com.ttlock.bl.sdk.entity.LockData;
import com.ttlock.bl.sdk.entity.TTLockConfigType;
import com.ttlock.bl.sdk.entity.UnlockDirection;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;

/**
 * "battery" arguments are the lock's battery level in percent; "opType" is 1 for a query and 2
 * for a change; "state" is 1 for on and 0 for off. The device argument is the connected device
 * (the one the call named, or the current connection when the call passed null).
 */
public interface TTLockCallback {
    void onFoundDevice(ExtendedBluetoothDevice device);

    void onDeviceConnected(ExtendedBluetoothDevice device);

    /** device.disconnectStatus is 1 when the connection could not be made. */
    void onDeviceDisconnected(ExtendedBluetoothDevice device);

    /** lockData carries the new admin's credentials; its toJson() is what the server binds. */
    void onLockInitialize(ExtendedBluetoothDevice device, LockData lockData, Error error);

    void onUnlock(ExtendedBluetoothDevice device, int uid, int uniqueId, long lockTime, Error error);

    void onLock(ExtendedBluetoothDevice device, int battery, int uid, int uniqueId, long lockTime, Error error);

    void onDeadlock(ExtendedBluetoothDevice device, int battery, int uid, int uniqueId, long lockTime, Error error);

    void onResetKeyboardPassword(ExtendedBluetoothDevice device, String pwdInfo, long timestamp, Error error);

    void onResetKeyboardPasswordProgress(ExtendedBluetoothDevice device, int progress, Error error);

    void onResetEKey(ExtendedBluetoothDevice device, int lockFlagPos, Error error);

    void onSetAdminKeyboardPassword(ExtendedBluetoothDevice device, String adminCode, Error error);

    void onSetDeletePassword(ExtendedBluetoothDevice device, String deleteCode, Error error);

    void onSetLockName(ExtendedBluetoothDevice device, String lockName, Error error);

    void onSetMaxNumberOfKeyboardPassword(ExtendedBluetoothDevice device, int maxNumber, Error error);

    void onResetLock(ExtendedBluetoothDevice device, Error error);

    void onAddKeyboardPassword(ExtendedBluetoothDevice device, int keyboardPwdType, String password, long startDate, long endDate, Error error);

    void onModifyKeyboardPassword(ExtendedBluetoothDevice device, int keyboardPwdType, String originalPassword, String newPassword, Error error);

    void onDeleteOneKeyboardPassword(ExtendedBluetoothDevice device, int keyboardPwdType, String password, Error error);

    void onDeleteAllKeyboardPassword(ExtendedBluetoothDevice device, Error error);

    void onGetOperateLog(ExtendedBluetoothDevice device, String records, Error error);

    void onSearchDeviceFeature(ExtendedBluetoothDevice device, int battery, int specialValue, String featureValue, Error error);

    /** status 1: waiting for a card; status 2: cardNo was added. */
    void onAddICCard(ExtendedBluetoothDevice device, int status, int battery, long cardNo, Error error);

    void onModifyICCardPeriod(ExtendedBluetoothDevice device, int battery, long cardNo, long startDate, long endDate, Error error);

    void onDeleteICCard(ExtendedBluetoothDevice device, int battery, long cardNo, Error error);

    void onClearICCard(ExtendedBluetoothDevice device, int battery, Error error);

    void onReportLossICCard(ExtendedBluetoothDevice device, Error error);

    void onSetWristbandKeyToLock(ExtendedBluetoothDevice device, int battery, Error error);

    void onSetWristbandKeyToDev(Error error);

    void onSetWristbandKeyRssi(Error error);

    /** status 2: fingerPrintNo was added. */
    void onAddFingerPrint(ExtendedBluetoothDevice device, int status, int battery, long fingerPrintNo, Error error);

    /** status 1: waiting for the finger; maxCount is how many scans the lock needs. */
    void onAddFingerPrint(ExtendedBluetoothDevice device, int status, int battery, long fingerPrintNo, int maxCount, Error error);

    void onFingerPrintCollection(ExtendedBluetoothDevice device, int battery, Error error);

    /** One scan of the finger: count of maxCount done. */
    void onFingerPrintCollection(ExtendedBluetoothDevice device, int battery, int count, int maxCount, Error error);

    void onModifyFingerPrintPeriod(ExtendedBluetoothDevice device, int battery, long fingerPrintNo, long startDate, long endDate, Error error);

    void onDeleteFingerPrint(ExtendedBluetoothDevice device, int battery, long fingerPrintNo, Error error);

    void onClearFingerPrint(ExtendedBluetoothDevice device, int battery, Error error);

    void onSearchAutoLockTime(ExtendedBluetoothDevice device, int battery, int seconds, int minSeconds, int maxSeconds, Error error);

    void onModifyAutoLockTime(ExtendedBluetoothDevice device, int battery, int seconds, Error error);

    void onReadDeviceInfo(ExtendedBluetoothDevice device, DeviceInfo deviceInfo, Error error);

    void onEnterDFUMode(ExtendedBluetoothDevice device, Error error);

    void onGetLockVersion(ExtendedBluetoothDevice device, int protocolType, int protocolVersion, int scene, int groupId, int orgId, Error error);

    void onScreenPasscodeOperate(ExtendedBluetoothDevice device, int opType, int state, Error error);

    /** type: 1 passcodes, 2 IC cards, 3 fingerprints. */
    void onRecoveryData(ExtendedBluetoothDevice device, int type, Error error);

    /** One item of a recovery: its type as above, its index in the list written, whether the lock took it. */
    void onRecoveryDataProgress(int type, int index, Error error);

    void onSearchICCard(ExtendedBluetoothDevice device, int battery, String json, Error error);

    void onSearchFingerPrint(ExtendedBluetoothDevice device, int battery, String json, Error error);

    void onSearchPasscode(ExtendedBluetoothDevice device, String json, Error error);

    void onSearchPasscodeParam(ExtendedBluetoothDevice device, int battery, String pwdInfo, long timestamp, Error error);

    void onOperateRemoteUnlockSwitch(ExtendedBluetoothDevice device, int battery, int opType, int state, int specialValue, String featureValue, Error error);

    void onGetElectricQuantity(ExtendedBluetoothDevice device, int battery, Error error);

    void onOperateAudioSwitch(ExtendedBluetoothDevice device, int battery, int opType, int state, Error error);

    void onOperateRemoteControl(ExtendedBluetoothDevice device, int battery, int opType, int command, Error error);

    void onOperateDoorSensorLocking(ExtendedBluetoothDevice device, int battery, int opType, int state, Error error);

    void onGetDoorSensorState(ExtendedBluetoothDevice device, int battery, int state, Error error);

    void onSetNBServer(ExtendedBluetoothDevice device, int battery, Error error);

    void onGetAdminKeyboardPassword(ExtendedBluetoothDevice device, int battery, String adminCode, Error error);

    void onGetLockSwitchState(ExtendedBluetoothDevice device, int battery, int state, Error error);

    void onSetLockTime(ExtendedBluetoothDevice device, Error error);

    void onGetLockTime(ExtendedBluetoothDevice device, long lockTime, Error error);

    void onAddOrModifyPassageMode(ExtendedBluetoothDevice device, int battery, Error error);

    void onDeletePassageMode(ExtendedBluetoothDevice device, int battery, Error error);

    void onClearPassageMode(ExtendedBluetoothDevice device, int battery, Error error);

    void onQueryPassageMode(ExtendedBluetoothDevice device, int battery, String json, Error error);

    void onSetLockFreezeState(ExtendedBluetoothDevice device, int battery, Error error);

    void onGetLockFreezeState(ExtendedBluetoothDevice device, int battery, boolean frozen, Error error);

    void onSetLightTime(ExtendedBluetoothDevice device, int battery, Error error);

    void onGetLightTime(ExtendedBluetoothDevice device, int battery, int seconds, Error error);

    void onGetLockConfig(ExtendedBluetoothDevice device, TTLockConfigType type, boolean on, Error error);

    void onSetLockConfig(ExtendedBluetoothDevice device, Error error);

    void onSetLockSound(ExtendedBluetoothDevice device, Error error);

    void onSetHotelData(ExtendedBluetoothDevice device, Error error);

    void onSetHotelCardSector(ExtendedBluetoothDevice device, Error error);

    void onSetLiftWorkMode(ExtendedBluetoothDevice device, Error error);

    void onSetLiftControlableFloors(ExtendedBluetoothDevice device, Error error);

    void onActivateLiftFloors(ExtendedBluetoothDevice device, Error error);

    void onSetUnlockDirection(ExtendedBluetoothDevice device, Error error);

    void onGetUnlockDirection(ExtendedBluetoothDevice device, UnlockDirection direction, Error error);

    void onSwitchLockAndUnlock(ExtendedBluetoothDevice device, Error error);

    void onGetAccessoryBatteryLevel(ExtendedBluetoothDevice device, AccessoryInfo accessoryInfo, Error error);

    void onAddWirelessKeyFob(ExtendedBluetoothDevice device, Error error);

    void onModifyWirelessKeyFobValidityPeriod(ExtendedBluetoothDevice device, Error error);

    void onDeleteWirelessKeyFob(ExtendedBluetoothDevice device, Error error);

    void onClearWirelessKeyFob(ExtendedBluetoothDevice device, Error error);
}
