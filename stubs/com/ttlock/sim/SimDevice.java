// Stand-in device model for the lock, gateway, keypad and key-fob SDKs: one simulated device and its state.
package com.ttlock.sim;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ttlock.bl.sdk.constant.LogOperate;
import com.ttlock.bl.sdk.entity.Error;
import com.ttlock.bl.sdk.entity.UnlockDirection;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.FeatureValueUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Fields down to "state" come from ttlock-devices.json; the rest is what operations change.
 * All changes happen on the main thread.
 */
public class SimDevice {

    public static final String LOCK = "lock";
    public static final String GATEWAY = "gateway";
    public static final String KEYPAD = "keypad";
    public static final String KEY_FOB = "keyFob";
    public static final String WRISTBAND = "wristband";

    /** A Wi-Fi network a gateway sees. */
    public static class WiFiNet {
        public String ssid;
        public String password = "";
        public int rssi = -60;
        /** false: the router gives no way out. */
        public boolean internet = true;
    }

    /** A passcode, IC card, fingerprint or key fob stored in a lock. */
    public static class Entry {
        public String number;
        public int type;
        public long startDate;
        public long endDate;
        public String cyclicConfig;
    }

    public String kind = LOCK;
    public String name;
    public String mac;
    /** Lock kind: door, glass, parking, safe, bicycle, padlock, cylinder, remote. */
    public String type = "door";
    /** Lock version: protocolType, protocolVersion, scene, groupId, orgId. */
    public JsonObject version = new JsonObject();
    public boolean settingMode;
    /** The lock's keypad was touched, so it advertises that it wants an unlock. */
    public boolean touch;
    public boolean noLockService;
    /** false: the device is out of range (not found, no connection). */
    public boolean present = true;
    public int rssi = -60;
    public int battery = 100;
    public String featureValue = "0";
    public String modelNum;
    public String hardwareRevision;
    public String firmwareRevision;
    public String factoryDate;
    public String nbNodeId;
    public String nbOperator;
    public String nbCardNumber;
    public int nbRssi;
    /** Room for each of passcodes, cards, fingerprints and key fobs. */
    public int maxEntries = 100;
    /** Lock clock minus the phone's clock, in ms. */
    public long clockOffset;
    public int gatewayType;
    public boolean simCard;
    public boolean cable;
    public List<WiFiNet> wifi = new ArrayList<>();

    // state
    public String adminPwd;
    public String lockKey;
    public String aesKeyStr;
    public String noKeyPwd;
    public String deletePwd;
    public String pwdInfo;
    public long timestamp;
    public int lockFlagPos;
    public boolean frozen;
    public boolean dfuMode;
    public Map<String, Entry> passcodes = new LinkedHashMap<>();
    public Map<String, Entry> cards = new LinkedHashMap<>();
    public Map<String, Entry> fingerprints = new LinkedHashMap<>();
    public Map<String, Entry> keyFobs = new LinkedHashMap<>();
    public List<LogOperate> records = new ArrayList<>();
    /** Records already read with OperateLogType.NEW. */
    public int recordsRead;
    public JsonArray passageModes = new JsonArray();
    public int autoLockTime;
    public int lightTime;
    public int soundVolume = 3;
    public boolean screenPasscode = true;
    public boolean audio = true;
    public Map<String, Boolean> configs = new HashMap<>();
    public UnlockDirection unlockDirection = UnlockDirection.LEFT;
    public String wristKey;
    public String nbServer;
    public String hotelInfo;
    /** Keypad or key fob: the lock it was initialised for. Gateway: unused. */
    public String lockMac;
    /** Gateway: the configuration it received (ssid, plugName, uid, server:port). */
    public String configuredSsid;
    public String plugName;
    public int ownerUid;
    public String server;
    /** Number of the next card (or fingerprint) presented to the lock; random when null. */
    public Long nextNumber;

    public boolean isLock() {
        return LOCK.equals(kind);
    }

    public boolean hasFeature(int feature) {
        return FeatureValueUtil.isSupportFeature(featureValue, feature);
    }

    public void setFeature(int feature, boolean on) {
        BigInteger v = featureValue == null ? BigInteger.ZERO : new BigInteger(featureValue, 16);
        featureValue = (on ? v.setBit(feature) : v.clearBit(feature)).toString(16).toUpperCase();
    }

    /** The lock's clock. */
    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    public String versionJson() {
        return version.toString();
    }

    /** Makes the caller the admin: new credentials, out of setting mode. */
    public void initialize() {
        adminPwd = DigitUtil.encodeLockData(DigitUtil.generatePwdByLength(10));
        lockKey = UUID.randomUUID().toString().replace("-", "");
        aesKeyStr = DigitUtil.byteArrayToHexString(UUID.randomUUID().toString().substring(0, 16).getBytes());
        noKeyPwd = DigitUtil.generatePwdByLength(7);
        deletePwd = DigitUtil.generatePwdByLength(7);
        lockFlagPos = 0;
        newPasscodeParams();
        settingMode = false;
    }

    /** Back to factory state, waiting for an admin. */
    public void reset() {
        adminPwd = lockKey = aesKeyStr = noKeyPwd = deletePwd = pwdInfo = wristKey = nbServer = hotelInfo = null;
        timestamp = 0;
        lockFlagPos = 0;
        frozen = false;
        passcodes.clear();
        cards.clear();
        fingerprints.clear();
        keyFobs.clear();
        records.clear();
        recordsRead = 0;
        passageModes = new JsonArray();
        configs.clear();
        settingMode = true;
    }

    /**
     * A firmware image was written (version null: not named): the device restarts out of update
     * mode, and a lock's passcodes, cards and fingerprints are gone until the app restores them.
     */
    public void flash(String version) {
        if (version != null) {
            firmwareRevision = version;
        }
        dfuMode = false;
        passcodes.clear();
        cards.clear();
        fingerprints.clear();
    }

    /** New seed for passcodes the server computes; drops the stored ones. */
    public void newPasscodeParams() {
        timestamp = now();
        pwdInfo = DigitUtil.encodeLockData(DigitUtil.generatePwdByLength(24));
        passcodes.clear();
    }

    /** Whether an eKey with this period may operate the lock now. */
    public Error userAccess(long startDate, long endDate) {
        if (frozen) {
            return Error.LOCK_FROZEN;
        }
        long t = now();
        if ((startDate > 0 && t < startDate) || (endDate > 0 && t > endDate)) {
            return Error.LOCK_KEY_OUT_OF_PERIOD;
        }
        return Error.SUCCESS;
    }

    /** Stores an entry; LOCK_PASSWORD_EXIST or LOCK_NO_FREE_MEMORY when it cannot. */
    public Error add(Map<String, Entry> table, String number, int type, long startDate, long endDate, String cyclicConfig) {
        if (table.containsKey(number)) {
            return Error.LOCK_PASSWORD_EXIST;
        }
        if (table.size() >= maxEntries) {
            return Error.LOCK_NO_FREE_MEMORY;
        }
        Entry e = new Entry();
        e.number = number;
        e.type = type;
        e.startDate = startDate;
        e.endDate = endDate;
        e.cyclicConfig = cyclicConfig;
        table.put(number, e);
        return Error.SUCCESS;
    }

    /** Changes an entry's period; RECORD_NOT_EXIST when absent. */
    public Error modify(Map<String, Entry> table, String number, long startDate, long endDate, String cyclicConfig) {
        Entry e = table.get(number);
        if (e == null) {
            return Error.RECORD_NOT_EXIST;
        }
        e.startDate = startDate;
        e.endDate = endDate;
        e.cyclicConfig = cyclicConfig;
        return Error.SUCCESS;
    }

    /** The next presented card or fingerprint number. */
    public long takeNumber() {
        long n = nextNumber != null ? nextNumber : 1000000000L + (long) (Math.random() * 3000000000L);
        nextNumber = null;
        return n;
    }

    /** Appends an operation record and returns its id. */
    public int record(int recordType, int uid, String password) {
        LogOperate log = new LogOperate();
        log.recordType = recordType;
        log.recordId = records.size() + 1;
        log.uid = uid;
        log.password = password;
        log.operateDate = now();
        log.electricQuantity = battery;
        records.add(log);
        return log.recordId;
    }

    /** JSON list of the entries, with the field names the server uses for that kind. */
    public String toJson(Map<String, Entry> table, String numberField) {
        JsonArray list = new JsonArray();
        for (Entry e : table.values()) {
            JsonObject o = new JsonObject();
            o.addProperty(numberField, e.number);
            if (table == passcodes) {
                o.addProperty("keyboardPwdType", e.type);
            }
            o.addProperty("startDate", e.startDate);
            o.addProperty("endDate", e.endDate);
            if (e.cyclicConfig != null) {
                o.add("cyclicConfig", com.google.gson.JsonParser.parseString(e.cyclicConfig));
            }
            list.add(o);
        }
        return list.toString();
    }
}
