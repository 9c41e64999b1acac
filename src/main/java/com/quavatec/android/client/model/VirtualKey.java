/*
 * Holds one electronic key for a Bluetooth lock as a LitePal-persisted record and converts it to
 * and from the lock SDK's types. newInstance builds a key from a scan result and a lock-version
 * JSON string, while convert2LockData and convert2LockDataStr go the other way, packing the stored
 * credentials and device details into an SDK LockData together with the lock version fetched
 * through DBService. Lock type, the sound-volume label and feature-support checks are derived on
 * each call from stored fields or database lookups rather than kept as fields. Several setters
 * call setToDefault when given zero, so that a later LitePal update writes the zero instead of
 * skipping it. parseListForLocalKeyParent groups a list of keys into KeyParent entries, using the
 * groups stored for a user id.
 */
package com.quavatec.android.client.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.utils.ResGetUtils;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.entity.LockData;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.util.FeatureValueUtil;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * 钥匙实体
 */
public class VirtualKey extends LitePalSupport implements Serializable,
		Cloneable {



	private static final String TAG = VirtualKey.class.getSimpleName();

	/**
	 * Values for unlockDirection; 0 marks a direction that has not been set, which is also what
	 * the int field holds until a setter runs.
	 */
	public static final int DIRECTION_UNKNOWN = 0;
	public static final int DIRECTION_LEFT = 1;
	public static final int DIRECTION_RIGHT = 2;

	/**
	 * Marked ignore, so LitePal does not store it; the flag lives only on the object in memory and
	 * reads false again after the key is reloaded from the database.
	 */
	@Column(ignore = true)
	private boolean disable;
	private int companyId;
	private int id;
	private int cardId;
	private int FRId;
	private int lockId;
	private String pwdInfo;
	private long timestamp;
	private long timezoneRawOffSet;
	private int keyId;
	private int lockVersionId;
	private int unlockPattern; // 1开锁键靠近，2：拨打电话能自动开锁；3：屏幕点击；4：拨打电话不能自动开锁
	private String audioConnect;
	private String audioUnlock;
	private String keyStatus; // 钥匙有效无效标志显示：当前时间大于钥匙有效开始时间，且小于钥匙有效结束时间，有效否则无效。

	private int monitorFlag; // 上传过锁最新数据时，监听命令才启动
	private String lockName;
	private String lockMac;
	/**
	 * When built by newInstance this holds the rounded value from getElectricQuantity, which is -1
	 * when the scan reported a negative reading.
	 */
	private int battery; // Electric quantity
	private String unLockKey;
	private long startTime;
	private long endTime;
	/**
	 * Besides the two codes noted here, isAuthAdmin checks for 110304; isAdmin and isAuthAdmin
	 * compare this string exactly.
	 */
	private String userType; // 110302：普通，110301：管理员

	private String adminPs; // 管理员密码
	private String adminKeyboardPs; // 管理键盘密码
	private String deletePs;

	private int adminUid; // 管理员uid，唯一标识
	private String adminAccount; // 管理员帐号
	private String adminNickname; // 管理员昵称

	private int uid;
	private String lockAlias;
	private String keyName;
	private String remark;
	private int lockFlagPos;
	private String aesKeyStr;
	private int groupId;
	private String lockUrl;
	private int feature;
	private String modelNumber;
	private String hardwareRevision;
	String firmwareRevision;
	private String bondPassword;
	private int isRemoteUnlock;
	private int isAttendance;
	private int repeatType; // 周期类型：0：不重复(天)，1:每天(天)，4:每月(月)，5:每年(年)
	private int keyType; // 钥匙类型：0:永久，1:周期性时间限制钥匙，3:一次性，4:自定义
	private long startDay; // 周期钥匙生效日期
	private long endDay; // 周期钥匙失效日期
	private String weekDays; // 可用天数 ，目前只支持7天 1111111
	/**
	 * Not stored by LitePal, so these two offsets read zero on a key loaded from the database
	 * unless they are set again.
	 */
	@Column(ignore = true)
	private long tempStartTime; // 相对于startDay的开始时间
	@Column(ignore = true)
	private long tempEndTime; // 相对于startDay的结束时间
	private String name;
	private String idNumber;

	private int nbIsRegister;//NB是否注册云平台的标志 0：未注册 1：已注册
	private String nbNodeId;
	private String nbCardNumber;
	private int nbRssi;
	private String nbOperator;

	private int passageMode; // 1：开，2：关
	private int autoLockTime; // s

	private int showPassageMode; // 1：不显示
	private int showFrDialog; // 1：不显示
	private int unlockDirection;//门锁开启方向 1:左内开 2:右内开

	private String version;
	public String factoryDate;
	public String ref;

	//wirelessKeypad sdk call
	private String wirelessKeypadFeatureValue;

	private int isFrozen; // 0:未冻结 1：冻结
	private int lightingTime; // 在门锁背面亮灯的时间 0:默认 -1:永不
	private int resetButton; // 1:开 2:关
	private int tamperAlert; // 1:开 2:关
	private int privacyLock; // 1:开 2:关

	private int displayPasscode; // 1:Show Passcode, 2:Hide Passcode

	// 在使用该钥匙的门锁音量关闭时，该字段也是关闭的；门锁音量打开时，该字段是可控的
	private int lockSound;

	/**
	 * Starts at 2, so a key reads as hotel mode off unless setHotelMode changes it.
	 */
	private int hotelMode = 2; // 酒店模式：1，开启；2为关闭

	private int appUnlockMustOnline; // 是否只允许手机在线时开门 0:默认关闭 1:开启

	private int soundVolume;

	private int faceAuthentication; // 人脸识别开关 1=开 2=关

	private int hideDaylightSaving; // 1=隐藏夏令时设置 0=显示夏令时设置

	/**
	 * Hex string of feature bits that FeatureValueUtil tests by bit index; getFeatureValue fills
	 * it from the int feature when it is empty.
	 */
	private String featureValue;

	/**
	 * Builds an unsaved key from a Bluetooth scan result: name and MAC come from the scan, the raw
	 * battery reading is rounded down to a step of five by getElectricQuantity, and the lock
	 * version id is taken from the LockVersion that Gson parses out of lockVersionStr. Only these
	 * fields and adminPs are filled; everything else keeps its initial value.
	 */
	public static VirtualKey newInstance(ExtendedBluetoothDevice scanResult, String lockVersionStr, String adminPs) {
		VirtualKey key = new VirtualKey();
		key.setAdminPs(adminPs);
		String name = scanResult.getName();
		String mLockMac = scanResult.getAddress();
		key.setLockName(name);
		key.setLockMac(mLockMac);
		Log.e(TAG, "该锁的电量值----->" + scanResult.getBatteryCapacity());
		// For example, a reading of 87 is stored as 85, and a negative reading is stored as -1.
		int batteryCapacity = VirtualKey.getElectricQuantity(scanResult.getBatteryCapacity());
		key.setBattery(batteryCapacity);
		// 获取lockVersion
		LockVersion lockVersion = GsonUtil.toObject(lockVersionStr, LockVersion.class);
		// LockVersion.getId reduces the parsed version to the id stored on the key; getLockVersion
		// and convert2LockData later hand this key to DBService to look the version up again.
		int lockVersionId = LockVersion.getId(lockVersion);
		key.setLockVersionId(lockVersionId);
		return key;
	}

	/**
	 * True only when lock sound is on (lockSound equals 1) and the volume is within 1 to 5; a
	 * volume of 0 or 6 gives false even with sound on.
	 */
	public boolean isSoundVolume() {
		return isLockSoundOn() && soundVolume > 0 && soundVolume <= 5;
	}

	/**
	 * Tests feature bit 43 on the raw featureValue field, so the hex fallback from feature that
	 * getFeatureValue applies is not used here.
	 */
	public boolean isSupportSoundVolume() {
		return FeatureValueUtil.isSupportFeature(featureValue, 43);
	}

	public boolean isLockSoundOn() {
		return lockSound == 1;
	}

	/**
	 * Maps volume 1 to n onto the sound_volume string array at index volume minus 1, so volume 3
	 * returns the third entry; zero, negative values or values past the array length give an empty
	 * string.
	 */
	public String getSoundVolumeString() {
		String[] array = ResGetUtils.getStrArray(R.array.sound_volume);
		if (soundVolume > 0 && soundVolume <= array.length) {
			return array[soundVolume - 1];
		}
		return "";
	}

	/**
	 * Rounds a raw battery percentage down to a multiple of five. Negative input means unknown and
	 * returns -1. A value already divisible by five, such as 40, is returned unchanged; otherwise
	 * integer division drops the remainder, so 87 gives 85, and a result above 100 is capped, so
	 * 103 gives 100.
	 */
	public static int getElectricQuantity(int batteryCapacity) {
		if (batteryCapacity < 0) {
			return -1;
		}
		if (batteryCapacity % 5 == 0) {
			return batteryCapacity;
		} else {
			int electricQuantity = batteryCapacity / 5 * 5;
			if (electricQuantity > 100) {
				electricQuantity = 100;
			}
			return electricQuantity;
		}
	}

	/**
	 * Maps a LockVersion's protocol type and protocol version, plus the scene in one case, to a
	 * numeric lock type; a null version and any combination not listed both give 0. The branches
	 * are tested in order, so the protocol type 5, version 3, scene 7 case must stay ahead of the
	 * plain type 5, version 3 case, or it would come out as 5 instead of 8. For example, type 5
	 * with version 4 gives 4, and type 3 gives 2 whatever its version.
	 */
	public static int getLockTypeFromLockVersion(LockVersion lockVersion) {
		if (lockVersion == null) {
			return 0;
		}
		int lockType = 0;
		int platform = lockVersion.getProtocolType();
		int protocolVersion = lockVersion.getProtocolVersion();
		int scene = lockVersion.getScene();
		int clientType = lockVersion.getGroupId();
		int factory = lockVersion.getOrgId();

		if (platform == 5 && protocolVersion == 1) {
			lockType = 3;
		} else if (platform == 10 && protocolVersion == 1) {
			lockType = 6;
		} else if (platform == 5 && protocolVersion == 3 && scene == 7) {
			lockType = 8;
		} else if (platform == 11 && protocolVersion == 1) {
			lockType = 7;
		} else if (platform == 5 && protocolVersion == 3) {
			lockType = 5;
		} else if (platform == 5 && protocolVersion == 4) {
			lockType = 4;
		} else if (platform == 3) {
			lockType = 2;
		}

		return lockType;
	}


	/**
	 * JSON form of the LockData that convert2LockData builds, produced by the SDK's toJson.
	 */
	public String convert2LockDataStr() {
		return convert2LockData().toJson();
	}

	/**
	 * Copies this key's credentials and device details into a new SDK LockData. Several names
	 * differ between the two types: unLockKey becomes lockKey, adminPs becomes adminPwd,
	 * adminKeyboardPs becomes noKeyPwd, deletePs becomes deletePwd, and battery becomes
	 * electricQuantity.
	 */
	public LockData convert2LockData() {
		LockData lockData = new LockData();
		lockData.lockName = lockName;
		lockData.lockMac = lockMac;
		// The lock version is not held on the key; it is fetched through DBService using this key
		// and serialized with Gson into the JSON string the SDK field expects.
		lockData.lockVersion = GsonUtil.toJson(DBService.getInstance(MyApplication.getInstance()).getLockVersionByLockVersionId(this));
		lockData.adminPwd = adminPs;
		lockData.lockKey = unLockKey;
		lockData.lockFlagPos = lockFlagPos;
		lockData.noKeyPwd = adminKeyboardPs;
		lockData.deletePwd = deletePs;
		lockData.pwdInfo = pwdInfo;
		lockData.timestamp = timestamp;
		lockData.aesKeyStr = aesKeyStr;
		// Copies the raw field rather than calling getFeatureValue, so the hex fallback from
		// feature is not applied here.
		lockData.featureValue = featureValue;
		lockData.electricQuantity = battery;
		lockData.timezoneRawOffset = timezoneRawOffSet;
		lockData.modelNum = modelNumber;
		lockData.hardwareRevision = hardwareRevision;
		lockData.firmwareRevision = firmwareRevision;
		lockData.nbNodeId = nbNodeId;
		lockData.nbOperator = nbOperator;
		lockData.nbCardNumber = nbCardNumber;
		lockData.nbRssi = nbRssi;
		lockData.version = version;
		lockData.factoryDate = factoryDate;
		lockData.ref = ref;
		return lockData;
	}

	/**
	 * 获取锁的类型
	 */
	public int getLockType() {
		// Computed on every call: a DBService lookup for this key's LockVersion, then
		// getLockTypeFromLockVersion, which returns 0 when the lookup yields null.
		return getLockTypeFromLockVersion(getLockVersion());
	}

	/**
	 * Runs the same DBService lookup as getLockVersion and returns that version's JSON form.
	 */
	public String getLockVersionJson() {
		LockVersion lockVersion = DBService.getInstance(MyApplication.getContext()).getLockTypeByVersionId(this);
		return lockVersion.getLockVersionJson();
	}

	/**
	 * Reads through DBService on every call; nothing is cached on the key.
	 */
	public LockVersion getLockVersion() {
		return DBService.getInstance(MyApplication.getContext()).getLockTypeByVersionId(this);
	}


	public int getNbIsRegister() {
		return nbIsRegister;
	}

	public void setNbIsRegister(int nbIsRegister) {
		this.nbIsRegister = nbIsRegister;
	}

	public String getNbNodeId() {
		return nbNodeId;
	}

	public void setNbNodeId(String nbNodeId) {
		this.nbNodeId = nbNodeId;
	}

	public String getNbCardNumber() {
		return nbCardNumber;
	}

	public void setNbCardNumber(String nbCardNumber) {
		this.nbCardNumber = nbCardNumber;
	}

	public int getNbRssi() {
		return nbRssi;
	}

	public void setNbRssi(int nbRssi) {
		this.nbRssi = nbRssi;
	}

	public String getNbOperator() {
		return nbOperator;
	}

	public void setNbOperator(String nbOperator) {
		this.nbOperator = nbOperator;
	}

	public int getKeyType() {
		return keyType;
	}


	/**
	 * Stores the key type and, for 0, also calls LitePal's setToDefault, because a LitePal update
	 * skips fields that still hold their default value and would otherwise leave a previously
	 * stored non-zero type in place. Non-zero types are only logged.
	 */
	public void setKeyType(int keyType) {
		this.keyType = keyType;
		if (keyType == 0) {
			setToDefault("keyType");
		}else{
			LogUtil.d("keytype:"+keyType);
		}
	}

	public long getStartDay() {
		return startDay;
	}

	/**
	 * Same zero handling as setKeyType: setToDefault makes a later update write 0 for startDay
	 * rather than keep the stored day.
	 */
	public void setStartDay(long startDay) {
		this.startDay = startDay;
		if (startDay == 0) {
			setToDefault("startDay");
		}
	}

	public long getEndDay() {
		return endDay;
	}

	/**
	 * A zero endDay is flagged with setToDefault for the same reason as startDay.
	 */
	public void setEndDay(long endDay) {
		this.endDay = endDay;
		if (endDay == 0) {
			setToDefault("endDay");
		}
	}

	public String getWeekDays() {
		return weekDays;
	}

	public void setWeekDays(String weekDays) {
		this.weekDays = weekDays;
	}

	public int getCardId() {
		return cardId;
	}

	public void setCardId(int cardId) {
		this.cardId = cardId;
	}


	public String getAdminKeyboardPs() {
		return adminKeyboardPs;
	}

	public void setAdminKeyboardPs(String adminKeyboardPs) {
		this.adminKeyboardPs = adminKeyboardPs;
	}

	public int getLockFlagPos() {
		return lockFlagPos;
	}

	public void setLockFlagPos(int lockFlagPos) {
		this.lockFlagPos = lockFlagPos;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public int getKeyId() {
		return keyId;
	}

	public void setKeyId(int keyId) {
		this.keyId = keyId;
	}

	public int getLockId() {
		return lockId;
	}


	public int getLockVersionId() {
		return lockVersionId;
	}

	public void setLockVersionId(int lockVersionId) {
		this.lockVersionId = lockVersionId;
	}

	public void setLockId(int lockId) {
		this.lockId = lockId;
	}

	public int getUnlockPattern() {
		return unlockPattern;
	}

	public void setUnlockPattern(int unlockPattern) {
		this.unlockPattern = unlockPattern;
	}


	public String getAudioConnect() {
		return audioConnect;
	}

	public void setAudioConnect(String audioConnect) {
		this.audioConnect = audioConnect;
	}

	public String getKeyName() {
		return keyName;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}


	public String getAudioUnlock() {
		return audioUnlock;
	}

	public void setAudioUnlock(String audioUnlock) {
		this.audioUnlock = audioUnlock;
	}

	public String getKeyStatus() {
		return keyStatus;
	}

	public void setKeyStatus(String keyStatus) {
		this.keyStatus = keyStatus;
	}

	public int getMonitorFlag() {
		return monitorFlag;
	}

	public void setMonitorFlag(int monitorFlag) {
		this.monitorFlag = monitorFlag;
	}

	public long getTimezoneRawOffSet() {
		return timezoneRawOffSet;
	}

	/**
	 * Zero is a real offset, so setToDefault is needed for an update to store it over a non-zero
	 * stored offset.
	 */
	public void setTimezoneRawOffSet(long timezoneRawOffSet) {
		this.timezoneRawOffSet = timezoneRawOffSet;
		if (timezoneRawOffSet == 0) {
			setToDefault("timezoneRawOffSet");
		}
	}


	public String getAdminPs() {
		return adminPs;
	}

	public void setAdminPs(String adminPs) {
		this.adminPs = adminPs;
	}

	public String getDeletePs() {
		return deletePs;
	}

	public void setDeletePs(String deletePs) {
		this.deletePs = deletePs;
	}

	public String getLockName() {
		return lockName;
	}

	public void setLockName(String lockName) {
		this.lockName = lockName;
	}

	public String getLockMac() {
		return lockMac;
	}

	public void setLockMac(String lockMac) {
		this.lockMac = lockMac;
	}

	public int getBattery() {
		return battery;
	}

	/**
	 * A battery of 0 is flagged with setToDefault so an update records it; -1 from
	 * getElectricQuantity is not the int default and is written normally.
	 */
	public void setBattery(int battery) {
		this.battery = battery;
		if (battery == 0) {
			setToDefault("battery");
		}
	}


	public long getStartTime() {
		return startTime;
	}

	/**
	 * Zero start time goes through setToDefault so an update can clear a stored value.
	 */
	public void setStartTime(long startTime) {
		this.startTime = startTime;
		if (startTime == 0) {
			setToDefault("startTime");
		}
	}

	public long getEndTime() {
		return endTime;
	}

	/**
	 * Zero end time is handled the same way as the start time.
	 */
	public void setEndTime(long endTime) {
		this.endTime = endTime;
		if (endTime == 0) {
			setToDefault("endTime");
		}
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getAdminAccount() {
		return adminAccount;
	}

	public void setAdminAccount(String adminAccount) {
		this.adminAccount = adminAccount;
	}

	public String getAdminNickname() {
		return adminNickname;
	}

	public void setAdminNickname(String adminNickname) {
		this.adminNickname = adminNickname;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getLockAlias() {
		return lockAlias;
	}

	public void setLockAlias(String lockAlias) {
		this.lockAlias = lockAlias;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public String getUnLockKey() {
		return unLockKey;
	}

	public void setUnLockKey(String unLockKey) {
		this.unLockKey = unLockKey;
	}

	public int getAdminUid() {
		return adminUid;
	}

	public void setAdminUid(int adminUid) {
		this.adminUid = adminUid;
	}

	public String getAesKeyStr() {
		return aesKeyStr;
	}

	public void setAesKeyStr(String aesKeyStr) {
		this.aesKeyStr = aesKeyStr;
	}

	public String getPwdInfo() {
		return pwdInfo;
	}

	public void setPwdInfo(String pwdInfo) {
		this.pwdInfo = pwdInfo;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public String getLockUrl() {
		return lockUrl;
	}

	public void setLockUrl(String lockUrl) {
		this.lockUrl = lockUrl;
	}

	public int getFeature() {
		return feature;
	}

	public void setFeature(int feature) {
		this.feature = feature;
	}

	public int getFRId() {
		return FRId;
	}

	public void setFRId(int FRId) {
		this.FRId = FRId;
	}

	public String getModelNumber() {
		return modelNumber;
	}

	public void setModelNumber(String modelNumber) {
		this.modelNumber = modelNumber;
	}

	public String getHardwareRevision() {
		return hardwareRevision;
	}

	public void setHardwareRevision(String hardwareRevision) {
		this.hardwareRevision = hardwareRevision;
	}

	public String getFirmwareRevision() {
		return firmwareRevision;
	}

	public void setFirmwareRevision(String firmwareRevision) {
		this.firmwareRevision = firmwareRevision;
	}

	public boolean isDisable() {
		return disable;
	}

	public void setDisable(boolean disable) {
		this.disable = disable;
	}

	public int getCompanyId() {
		return companyId;
	}

	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	public String getBondPassword() {
		return bondPassword;
	}

	public void setBondPassword(String bondPassword) {
		this.bondPassword = bondPassword;
	}

	public int getIsRemoteUnlock() {
		return isRemoteUnlock;
	}

	public void setIsRemoteUnlock(int isRemoteUnlock) {
		this.isRemoteUnlock = isRemoteUnlock;
	}

	public int getIsAttendance() {
		return isAttendance;
	}

	public void setIsAttendance(int isAttendance) {
		this.isAttendance = isAttendance;
	}

	public int getRepeatType() {
		return repeatType;
	}

	public long getTempStartTime() {
		return tempStartTime;
	}

	public void setTempStartTime(long tempStartTime) {
		this.tempStartTime = tempStartTime;
	}

	public long getTempEndTime() {
		return tempEndTime;
	}

	public void setTempEndTime(long tempEndTime) {
		this.tempEndTime = tempEndTime;
	}

	/**
	 * repeatType 0 means no repetition according to the field note; setToDefault lets an update
	 * store it.
	 */
	public void setRepeatType(int repeatType) {
		this.repeatType = repeatType;
		if (repeatType == 0) {
			setToDefault("repeatType");
		}
	}

	public int getPassageMode() {
		return passageMode;
	}

	public void setPassageMode(int passageMode) {
		this.passageMode = passageMode;
	}

	public int getAutoLockTime() {
		return autoLockTime;
	}

	public void setAutoLockTime(int autoLockTime) {
		this.autoLockTime = autoLockTime;
	}

	public int getShowPassageMode() {
		return showPassageMode;
	}

	public void setShowPassageMode(int showPassageMode) {
		this.showPassageMode = showPassageMode;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getFactoryDate() {
		return factoryDate;
	}

	public void setFactoryDate(String factoryDate) {
		this.factoryDate = factoryDate;
	}

	public String getRef() {
		return ref;
	}

	public void setRef(String ref) {
		this.ref = ref;
	}

	public String getWirelessKeypadFeatureValue() {
		return wirelessKeypadFeatureValue;
	}

	public void setWirelessKeypadFeatureValue(String wirelessKeypadFeatureValue) {
		this.wirelessKeypadFeatureValue = wirelessKeypadFeatureValue;
	}

	public int getIsFrozen() {
		return isFrozen;
	}

	/**
	 * Setting 0 calls setToDefault so that an update clears a stored frozen flag of 1.
	 */
	public void setIsFrozen(int isFrozen) {
		this.isFrozen = isFrozen;
		if (isFrozen == 0) {
			setToDefault("isFrozen");
		}
	}

	public int getLightingTime() {
		return lightingTime;
	}

	/**
	 * 0 is the default lighting setting and -1 means never; only 0 needs setToDefault, since -1 is
	 * not the int default and is written as is.
	 */
	public void setLightingTime(int lightingTime) {
		this.lightingTime = lightingTime;
		if (lightingTime == 0) {
			setToDefault("lightingTime");
		}
	}

	public int getShowFrDialog() {
		return showFrDialog;
	}

	public void setShowFrDialog(int showFrDialog) {
		this.showFrDialog = showFrDialog;
	}

	public int getResetButton() {
		return resetButton;
	}

	/**
	 * 0 lies outside the 1 on and 2 off values, but it still goes through setToDefault so an
	 * update can store it.
	 */
	public void setResetButton(int resetButton) {
		this.resetButton = resetButton;
		if (resetButton == 0) {
			setToDefault("resetButton");
		}
	}

	public int getTamperAlert() {
		return tamperAlert;
	}

	/**
	 * Same zero handling as setResetButton.
	 */
	public void setTamperAlert(int tamperAlert) {
		this.tamperAlert = tamperAlert;
		if (tamperAlert == 0) {
			setToDefault("tamperAlert");
		}
	}

	public int getPrivacyLock() {
		return privacyLock;
	}

	/**
	 * Same zero handling as setResetButton.
	 */
	public void setPrivacyLock(int privacyLock) {
		this.privacyLock = privacyLock;
		if (privacyLock == 0) {
			setToDefault("privacyLock");
		}
	}

	public int getHideDaylightSaving() {
		return hideDaylightSaving;
	}

	/**
	 * 0 means the daylight-saving setting is shown; setToDefault lets an update switch a stored 1
	 * back to 0.
	 */
	public void setHideDaylightSaving(int hideDaylightSaving) {
		this.hideDaylightSaving = hideDaylightSaving;
		if (hideDaylightSaving == 0) {
			setToDefault("hideDaylightSaving");
		}
	}

	/**
	 * Fills an empty or null featureValue with the lowercase hex of feature, so feature 255 gives
	 * "ff", and keeps that string on the object; once filled, later changes to feature no longer
	 * change what this returns.
	 */
	public String getFeatureValue() {
		if (TextUtils.isEmpty(featureValue)) {
			featureValue = Integer.toHexString(feature);
		}
		return featureValue;
	}

	public void setFeatureValue(String featureValue) {
		this.featureValue = featureValue;
	}

	public int getDisplayPasscode() {
		return displayPasscode;
	}

	public void setDisplayPasscode(int displayPasscode) {
		this.displayPasscode = displayPasscode;
	}

	public int getLockSound() {
		return lockSound;
	}

	public void setLockSound(int lockSound) {
		this.lockSound = lockSound;
	}

	public int getHotelMode() {
		return hotelMode;
	}

	public void setHotelMode(int hotelMode) {
		this.hotelMode = hotelMode;
	}

	public int getUnlockDirection() {
		return unlockDirection;
	}

	public void setUnlockDirection(int unlockDirection) {
		this.unlockDirection = unlockDirection;
	}

	public int getAppUnlockMustOnline() {
		return appUnlockMustOnline;
	}

	public void setAppUnlockMustOnline(int appUnlockMustOnline) {
		this.appUnlockMustOnline = appUnlockMustOnline;
	}

	public int getSoundVolume() {
		return soundVolume;
	}

	public void setSoundVolume(int soundVolume) {
		this.soundVolume = soundVolume;
	}

	/**
	 * Matches userType 110304 exactly; TextUtils.equals treats a null userType as unequal, so a
	 * key with no type counts as neither kind of admin.
	 */
	public boolean isAuthAdmin() {
		return TextUtils.equals(userType, "110304");
	}


	public int getFaceAuthentication() {
		return faceAuthentication;
	}

	public void setFaceAuthentication(int faceAuthentication) {
		this.faceAuthentication = faceAuthentication;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}


	/**
	 * Code 110301 is the administrator value in the userType field note; a key whose code is
	 * 110304 does not pass this check.
	 */
	public boolean isAdmin() {
		return TextUtils.equals(userType, "110301");
	}

	/**
	 * Only 1 counts as on; 2 and the unset 0 both give false.
	 */
	public boolean isFaceAuthOn() {
		return faceAuthentication == 1;
	}

	/**
	 * Feature bit 45, read from the raw featureValue field like the other isSupport checks.
	 */
	public boolean isSupportSensor() {
		return FeatureValueUtil.isSupportFeature(featureValue, 45);
	}

	/**
	 * Feature bit 46, also read from the raw featureValue field.
	 */
	public boolean isSupportPassageModeAutoUnlock() {
		return FeatureValueUtil.isSupportFeature(featureValue, 46);
	}

	@Override
	public String toString() {
		// Reads fields directly, so featureValue appears as stored, without the hex fallback of
		// getFeatureValue.
		return "VirtualKey{" +
				"disable=" + disable +
				", companyId=" + companyId +
				", id=" + id +
				", cardId=" + cardId +
				", FRId=" + FRId +
				", lockId=" + lockId +
				", pwdInfo='" + pwdInfo + '\'' +
				", timestamp=" + timestamp +
				", timezoneRawOffSet=" + timezoneRawOffSet +
				", keyId=" + keyId +
				", lockVersionId=" + lockVersionId +
				", unlockPattern=" + unlockPattern +
				", audioConnect='" + audioConnect + '\'' +
				", audioUnlock='" + audioUnlock + '\'' +
				", keyStatus='" + keyStatus + '\'' +
				", monitorFlag=" + monitorFlag +
				", lockName='" + lockName + '\'' +
				", lockMac='" + lockMac + '\'' +
				", battery=" + battery +
				", unLockKey='" + unLockKey + '\'' +
				", startTime=" + startTime +
				", endTime=" + endTime +
				", userType='" + userType + '\'' +
				", adminPs='" + adminPs + '\'' +
				", adminKeyboardPs='" + adminKeyboardPs + '\'' +
				", deletePs='" + deletePs + '\'' +
				", adminUid=" + adminUid +
				", adminAccount='" + adminAccount + '\'' +
				", adminNickname='" + adminNickname + '\'' +
				", uid=" + uid +
				", lockAlias='" + lockAlias + '\'' +
				", keyName='" + keyName + '\'' +
				", remark='" + remark + '\'' +
				", lockFlagPos=" + lockFlagPos +
				", aesKeyStr='" + aesKeyStr + '\'' +
				", groupId=" + groupId +
				", lockUrl='" + lockUrl + '\'' +
				", featureValue=" + featureValue +
				", modelNumber='" + modelNumber + '\'' +
				", hardwareRevision='" + hardwareRevision + '\'' +
				", firmwareRevision='" + firmwareRevision + '\'' +
				", bondPassword='" + bondPassword + '\'' +
				", isRemoteUnlock=" + isRemoteUnlock +
				", isAttendance=" + isAttendance +
				", repeatType=" + repeatType +
				", keyType=" + keyType +
				", startDay=" + startDay +
				", endDay=" + endDay +
				", weekDays='" + weekDays + '\'' +
				", tempStartTime=" + tempStartTime +
				", tempEndTime=" + tempEndTime +
				", nbIsRegister=" + nbIsRegister +
				", nbNodeId='" + nbNodeId + '\'' +
				", nbCardNumber='" + nbCardNumber + '\'' +
				", nbRssi=" + nbRssi +
				", nbOperator='" + nbOperator + '\'' +
				", passageMode=" + passageMode +
				", autoLockTime=" + autoLockTime +
				", showPassageMode=" + showPassageMode +
				", showFrDialog=" + showFrDialog +
				", version='" + version + '\'' +
				", factoryDate='" + factoryDate + '\'' +
				", ref='" + ref + '\'' +
				", wirelessKeypadFeatureValue='" + wirelessKeypadFeatureValue + '\'' +
				", isFrozen=" + isFrozen +
				", lightingTime=" + lightingTime +
				", resetButton=" + resetButton +
				", tamperAlert=" + tamperAlert +
				", privacyLock=" + privacyLock +
				", displayPasscode=" + displayPasscode +
				", lockSound=" + lockSound +
				", hideDaylightSaving=" + hideDaylightSaving +
				", featureValue='" + featureValue + '\'' +
				'}';
	}

	/**
	 * key分组
	 */
	public static List<KeyParent> parseListForLocalKeyParent(
			List<VirtualKey> list, Context context, String uid,boolean isAll) {
		// With isAll, every key goes into one expanded no-group parent with id 0. Otherwise one
		// parent is made for each of the user's stored groups that still has keys, a no-group
		// parent with id 0 is appended, each key is placed in the parent matching its groupId, and
		// the no-group parent is removed again if it stayed empty.
		List<KeyParent> keyParents = new ArrayList<>();
		// Group list for this uid; entries with no keys are removed from it in place below, so its
		// final size equals the number of named group parents.
		List<KeyGroup> keyGroupList = DBService.getInstance(context)
				.getGroupListByUid(uid);
		LogUtil.d("keyGroupList:"+keyGroupList);
		// The no-group label is read from the application's resources, not from the context
		// parameter.
		String doorNoGroup = MyApplication.getContext().getResources().getString(R.string.words_nogroup);
		if(isAll) {//所有钥匙放在一个未分组里
			KeyParent keyParent = new KeyParent();
			keyParent.setmDoorKeyList(list);
			keyParent.setNoGroup(true);
			keyParent.setGroupId(0);
			keyParent.setExpanded(true);
			keyParent.setGroupName(doorNoGroup);
			// The caller's list is placed in the parent as given, so a null list yields no parent
			// at all rather than an empty one.
			if(keyParent.getmDoorKeyList()!=null) {
				keyParents.add(keyParent);
			}

		}
		else {//按分组整理钥匙
			// Maps group id to that group's position in keyParents; the second loop uses it to
			// route each key to its parent.
			Map<Integer, Integer> groupHasKeyMap = new HashMap<>();
			for (int i = 0; i < keyGroupList.size(); i++) {
				KeyGroup keyGroup = keyGroupList.get(i);
				// Counts come from the database for each group, not from the passed list, so a
				// group counted non-empty here is kept even if none of the passed keys belong to
				// it.
				int count = DBService.getInstance(context).getGroupKeyCount(uid, keyGroup.getGroupId());
				if (count == 0) {//过滤空分组
					// Removing and stepping i back keeps i equal to the number of parents already
					// added, so the value stored in groupHasKeyMap is exactly the parent's index;
					// with groups A (no keys), B and C, A is removed and B and C get indexes 0 and
					// 1.
					keyGroupList.remove(i);
					i--;
				} else {
					KeyParent keyParent = new KeyParent();
					keyParent.setGroupId(keyGroup.getGroupId());
					keyParent.setGroupName(keyGroup.getGroupName());
					keyParent.setmDoorKeyList(new ArrayList<>());
					keyParent.setExpanded(keyGroup.isExpended());
					keyParents.add(keyParent);
					groupHasKeyMap.put(keyGroup.getGroupId(), i);
					com.quavatec.android.client.utils.LogUtil.d("keyParent", keyParent.toString());
					com.quavatec.android.client.utils.LogUtil.d("keyParent isNoGroup", ":" + keyParent.isNoGroup());
					com.quavatec.android.client.utils.LogUtil.d("parseListForLocalKeyParent", keyGroup.getGroupId() + "-" + i);
				}
			}
			// Expansion of the no-group parent comes from shared preferences under the current
			// user id plus expand_empty_group, defaulting to collapsed; named groups use their
			// stored isExpended flag instead.
			boolean isExpand = (boolean) SPUtils.get(MyApplication.appCache.getUserId() + "expand_empty_group", false);//是否展开空组
			// 增加未分组
				KeyParent doorNoGroupParent = new KeyParent();
				doorNoGroupParent.setGroupId(0);
				doorNoGroupParent.setExpanded(isExpand);
				doorNoGroupParent.setGroupName(doorNoGroup);
				doorNoGroupParent.setmDoorKeyList(new ArrayList<VirtualKey>());
				keyParents.add(doorNoGroupParent);
				// The no-group parent sits right after the named groups, at index
				// keyGroupList.size(), and group id 0 routes keys to it.
				groupHasKeyMap.put(0, keyGroupList.size());

			for (int i = 0; i < list.size(); i++) {
				VirtualKey virtualKey = list.get(i);
				int groupId = virtualKey.getGroupId();
				// Keys whose groupId matches neither a named group that was kept nor 0 are left
				// out of the result.
				if (groupHasKeyMap.containsKey(groupId)) {
					Integer k = groupHasKeyMap.get(groupId);
					KeyParent keyParent = keyParents.get(k);
					keyParent.getmDoorKeyList().add(virtualKey);
				}
			}
			// size is the no-group parent's index; that parent is dropped when no key landed in
			// it, leaving only the named groups.
			int size=keyGroupList.size();
			if(keyParents.get(size).getmDoorKeyList().size()==0){
				keyParents.remove(size);
			}

		}
		return keyParents;
	}






	/**
	 * Field-by-field copy through Object.clone, permitted because the class implements Cloneable;
	 * every field declared here is a primitive or a String.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
