// Lock-cloud stand-in: gateways ("plugs"): binding, the list, rename, delete, their locks, firmware and transfer.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A gateway is bound to the account that asks /plug/isBindSuccess after configuring it; its locks
 * are those bound with /plug/bindLock. The newest firmware is {@link #FIRMWARE}; a gateway that
 * reported an older one is offered an update, served AES-encrypted from the file host.
 */
final class GatewayApi {

    /** the newest gateway firmware the stand-in offers */
    static final String FIRMWARE = "2.1.0";
    /** the account name the app uses for "move to trash" */
    static final String TRASH = "trash@vendor.example";

    static final class Plug {
        int plugId;
        int uid;
        String name;
        String mac;
        String serial;
        int version;
        String networkName = "";
        String modelNum;
        String hardwareRevision;
        String firmwareRevision;
        boolean dfu;
        /** bound locks, by lockId */
        final Set<Integer> locks = new LinkedHashSet<>();
    }

    private final Store s;
    private final Map<Integer, Plug> plugs = new LinkedHashMap<>();
    private final String firmwareKey;

    GatewayApi(Store store) {
        this.s = store;
        this.firmwareKey = store.randomHex(8);
    }

    void addTo(Routes rt) {
        rt.user("/plug/isSamePlugName", this::sameName);
        rt.user("/plug/isBindSuccess", this::bind);
        rt.user("/plug/uploadDetail", this::uploadDetail);
        rt.user("/plug/list", this::list);
        rt.user("/plug/modify", this::rename);
        rt.user("/plug/delete", this::delete);
        rt.user("/plug/getLockList", this::lockList);
        rt.user("/plug/unbindLockList", this::unboundLocks);
        rt.user("/plug/bindLock", this::bindLocks);
        rt.user("/room/plugListByLockId", this::plugsOfLock);
        rt.user("/plug/upgrade", this::upgrade);
        rt.user("/plug/setUpgradeMode", this::setUpgradeMode);
        rt.user("/plug/upgradeSuccess", this::upgradeSuccess);
        rt.user("/user/transferPlugConfirm", (r, u) -> TransferApi.confirm(s, r, u));
        rt.user("/plug/transfer", this::transfer);
        rt.user("/plug/transferToApartment", this::transfer);
        rt.user("/room/unlock", this::remoteUnlock);
        rt.user("/room/lock", this::remoteUnlock);
    }

    private Plug own(Req r, Store.User u) {
        Plug p = plugs.get(r.num("plugId", 0));
        return p != null && p.uid == u.uid ? p : null;
    }

    private Plug byMac(Store.User u, String mac) {
        for (Plug p : plugs.values()) {
            if (p.uid == u.uid && p.mac.equalsIgnoreCase(mac)) {
                return p;
            }
        }
        return null;
    }

    private boolean nameTaken(Store.User u, String name, Plug except) {
        for (Plug p : plugs.values()) {
            if (p.uid == u.uid && p != except && p.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** the locks the user administers */
    private List<Store.Lock> adminLocks(Store.User u) {
        List<Store.Lock> list = new ArrayList<>();
        for (Store.Lock l : s.locks.values()) {
            if (l.adminUid == u.uid) {
                list.add(l);
            }
        }
        return list;
    }

    private static String lockName(Store.Lock l) {
        String alias = str(l.attrs.get("lockAlias"));
        return alias.isEmpty() ? str(l.attrs.get("lockName")) : alias;
    }

    private Map<String, Object> info(Plug p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("plugId", p.plugId);
        m.put("plugName", p.name);
        m.put("plugMac", p.mac);
        m.put("plugVersion", p.version);
        // Every gateway is reported on line here, whatever its state, unlike a real gateway cloud,
        // where this flag follows whether the device is actually connected.
        m.put("isOnline", 1);
        m.put("lockNum", p.locks.size());
        m.put("networkName", p.networkName);
        return m;
    }

    private Reply sameName(Req r, Store.User u) {
        String name = r.str("plugName");
        if (name.isEmpty()) {
            return Reply.error(Reply.BAD_ARGUMENT, "Please enter a gateway name.");
        }
        if (nameTaken(u, name, null)) {
            return Reply.error(Reply.ALREADY_USED, "A gateway of this name exists already.");
        }
        return Reply.ok();
    }

    /** the MAC of the simulated gateway of this Bluetooth name (the device stand-in's data file), else the name */
    private static String deviceMac(String name) throws Exception {
        try (Reader in = new InputStreamReader(GatewayApi.class.getResourceAsStream("/ttlock-devices.json"), StandardCharsets.UTF_8)) {
            for (JsonElement d : JsonParser.parseReader(in).getAsJsonArray()) {
                if (name.equals(d.getAsJsonObject().get("name").getAsString())) {
                    return d.getAsJsonObject().get("mac").getAsString();
                }
            }
        }
        return name;
    }

    /**
     * A gateway that has just been configured reports in: plugName is the name given (Wi-Fi
     * gateways) or its MAC (the others), serialNumber its Bluetooth name when there is one. Once on
     * the network the gateway reports its own MAC, which the stand-in finds by that Bluetooth name.
     */
    private Reply bind(Req r, Store.User u) throws Exception {
        String name = r.str("plugName");
        if (name.isEmpty()) {
            return Reply.error(Reply.BAD_ARGUMENT, "No gateway named.");
        }
        boolean isMac = name.matches("(?i)([0-9a-f]{2}:){5}[0-9a-f]{2}");
        String serial = r.str("serialNumber");
        String mac = isMac ? name.toUpperCase() : (serial.isEmpty() ? name : deviceMac(serial));
        for (Plug p : plugs.values()) {
            if (p.mac.equalsIgnoreCase(mac) && p.uid != u.uid) {
                return Reply.error(Reply.ALREADY_USED, "This gateway is bound to another account.");
            }
        }
        Plug p = byMac(u, mac);
        if (p == null) {
            p = new Plug();
            p.plugId = s.nextId("plugId");
            p.uid = u.uid;
            p.mac = mac;
            plugs.put(p.plugId, p);
        }
        p.name = isMac && !serial.isEmpty() ? serial : name;
        p.serial = serial;
        p.version = serial.isEmpty() ? 1 : serial.matches("(?i)g(\\d)_.*") ? serial.charAt(1) - '0' : 2;
        return Reply.ok().put("plugId", p.plugId);
    }

    private Reply uploadDetail(Req r, Store.User u) {
        Plug p = own(r, u);
        if (p == null) {
            return Reply.error(Reply.FAILED, "No such gateway.");
        }
        p.modelNum = r.str("modelNum");
        p.hardwareRevision = r.str("hardwareRevision");
        p.firmwareRevision = r.str("firmwareRevision");
        p.networkName = r.str("networkName");
        return Reply.ok();
    }

    /** the user's gateways, one page */
    private Reply list(Req r, Store.User u) {
        int pageNo = Math.max(1, r.num("pageNo", 1));
        int pageSize = Math.max(1, r.num("pageSize", 20));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Plug p : plugs.values()) {
            if (p.uid == u.uid) {
                all.add(info(p));
            }
        }
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        List<Map<String, Object>> page = all.subList(from, Math.min(all.size(), from + pageSize));
        return Reply.ok().put("pageNo", pageNo).put("pageSize", pageSize)
                .put("pages", (all.size() + pageSize - 1) / pageSize).put("total", all.size())
                .put("list", new ArrayList<>(page));
    }

    private Reply rename(Req r, Store.User u) {
        Plug p = own(r, u);
        String name = r.str("plugName");
        if (p == null) {
            return Reply.error(Reply.FAILED, "No such gateway.");
        }
        if (name.isEmpty() || nameTaken(u, name, p)) {
            return Reply.error(Reply.ALREADY_USED, "Please enter another gateway name.");
        }
        p.name = name;
        return Reply.ok();
    }

    private Reply delete(Req r, Store.User u) {
        Plug p = own(r, u);
        if (p == null) {
            return Reply.error(Reply.FAILED, "No such gateway.");
        }
        plugs.remove(p.plugId);
        return Reply.ok();
    }

    private static Map<String, Object> plugLock(Store.Lock l, boolean bound) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lockId", l.lockId);
        m.put("lockMac", str(l.attrs.get("lockMac")));
        m.put("lockName", lockName(l));
        m.put("rssi", 3);
        m.put("bind", bound);
        return m;
    }

    private Reply lockList(Req r, Store.User u) {
        Plug p = own(r, u);
        if (p == null) {
            return Reply.error(Reply.FAILED, "No such gateway.");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int lockId : p.locks) {
            Store.Lock l = s.locks.get(lockId);
            if (l != null && l.adminUid == u.uid) {
                list.add(plugLock(l, true));
            }
        }
        return Reply.ok().put("list", list);
    }

    private Reply unboundLocks(Req r, Store.User u) {
        Plug p = byMac(u, r.str("plugMac"));
        if (p == null) {
            return Reply.error(Reply.FAILED, "No such gateway.");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Lock l : adminLocks(u)) {
            if (!p.locks.contains(l.lockId)) {
                list.add(plugLock(l, false));
            }
        }
        return Reply.ok().put("list", list);
    }

    /** lockMacList: a JSON array of the chosen locks (objects with lockMac) or of MACs */
    private Reply bindLocks(Req r, Store.User u) {
        Plug p = byMac(u, r.str("plugMac"));
        if (p == null) {
            return Reply.error(Reply.FAILED, "No such gateway.");
        }
        JsonElement e = JsonParser.parseString(r.str("lockMacList").isEmpty() ? "[]" : r.str("lockMacList"));
        if (!e.isJsonArray() || e.getAsJsonArray().size() == 0) {
            return Reply.error(Reply.BAD_ARGUMENT, "Please choose the locks.");
        }
        List<Integer> chosen = new ArrayList<>();
        for (JsonElement item : e.getAsJsonArray()) {
            String mac = item.isJsonObject() && item.getAsJsonObject().has("lockMac")
                    ? item.getAsJsonObject().get("lockMac").getAsString() : item.isJsonPrimitive() ? item.getAsString() : "";
            Store.Lock found = null;
            for (Store.Lock l : adminLocks(u)) {
                if (str(l.attrs.get("lockMac")).equalsIgnoreCase(mac)) {
                    found = l;
                }
            }
            if (found == null) {
                return Reply.error(Reply.FAILED, "No lock " + mac + " of yours.");
            }
            chosen.add(found.lockId);
        }
        p.locks.addAll(chosen);
        return Reply.ok();
    }

    /** gateways of any account that reach the lock */
    private List<Plug> reaching(int lockId) {
        List<Plug> list = new ArrayList<>();
        for (Plug p : plugs.values()) {
            if (p.locks.contains(lockId)) {
                list.add(p);
            }
        }
        return list;
    }

    private Reply plugsOfLock(Req r, Store.User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Plug p : reaching(r.num("lockId", 0))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("plugName", p.name);
            // The signal strength is again a fixed 3 instead of a measured value.
            m.put("rssi", 3);
            m.put("plugVersion", p.version);
            list.add(m);
        }
        return Reply.ok().put("list", list);
    }

    /** the lock opened (or closed) through a gateway: -2012 when no gateway reaches it */
    private Reply remoteUnlock(Req r, Store.User u) {
        int lockId = r.num("lockId", 0);
        boolean hasKey = false;
        for (Store.Key k : s.keysOf(u.uid)) {
            hasKey |= k.lockId == lockId && Store.KEY_NORMAL.equals(k.status);
        }
        if (!hasKey) {
            return Reply.error(Reply.FAILED, "You have no key of this lock.");
        }
        if (reaching(lockId).isEmpty()) {
            return Reply.error(-2012, "No gateway reaches this lock.");
        }
        Store.Lock l = s.locks.get(lockId);
        l.attrs.put("remoteOperations", ((Number) l.attrs.getOrDefault("remoteOperations", 0)).intValue() + 1);
        return Reply.ok();
    }

    // ---- firmware ----

    /** needUpdate 1 with the package when the gateway's firmware is older, 0 when newest, 2 unknown */
    private Reply upgrade(Req r, Store.User u) throws Exception {
        Plug p = own(r, u);
        if (p == null) {
            return Reply.error(Reply.FAILED, "No such gateway.");
        }
        String fw = p.firmwareRevision == null ? "" : p.firmwareRevision;
        if (fw.isEmpty()) {
            return Reply.ok().put("needUpdate", 2).put("version", "").put("firmwareRevision", "");
        }
        if (LockUpdateApi.compare(fw, FIRMWARE) >= 0) {
            return Reply.ok().put("needUpdate", 0).put("version", fw).put("firmwareRevision", fw);
        }
        String key = "firmware/gateway-" + FIRMWARE + ".zip";
        if (!s.files.containsKey(key)) {
            s.files.put(key, LockUpdateApi.encrypt(LockUpdateApi.firmwarePackage("gateway", FIRMWARE), firmwareKey));
            s.fileTypes.put(key, "application/octet-stream");
        }
        return Reply.ok().put("needUpdate", 1).put("version", FIRMWARE).put("firmwareRevision", fw)
                .put("url", "http://" + UploadApi.FILE_HOST + "/" + key).put("decryptionKey", firmwareKey);
    }

    /** the gateway is told to restart into update mode; only a gateway on line can be */
    private Reply setUpgradeMode(Req r, Store.User u) {
        Plug p = own(r, u);
        if (p == null) {
            return Reply.error(Reply.FAILED, "No such gateway.");
        }
        // Only a flag is set here, and no gateway is contacted, so the on-line condition in the
        // comment above is never checked; a real cloud sends the gateway a command to restart into
        // update mode.
        p.dfu = true;
        return Reply.ok();
    }

    private Reply upgradeSuccess(Req r, Store.User u) {
        Plug p = own(r, u);
        if (p == null) {
            return Reply.error(Reply.FAILED, "No such gateway.");
        }
        p.dfu = false;
        p.firmwareRevision = FIRMWARE;
        return Reply.ok();
    }

    // ---- transfer ----

    /** the listed gateways go to receiverUid (an account, or the account of an apartment branch) */
    private Reply transfer(Req r, Store.User u) {
        Store.User to = s.users.get(r.num("receiverUid", 0));
        if (to == null) {
            return Reply.error(Reply.NOT_REGISTERED, "The receiver has no account.");
        }
        if (to.uid == u.uid) {
            return Reply.error(Reply.BAD_ARGUMENT, "You cannot transfer to yourself.");
        }
        List<Plug> chosen = new ArrayList<>();
        for (int id : TransferApi.ids(r.str("plugIdList"))) {
            Plug p = plugs.get(id);
            if (p == null || p.uid != u.uid) {
                return Reply.error(Reply.FAILED, "No such gateway.");
            }
            chosen.add(p);
        }
        if (chosen.isEmpty()) {
            return Reply.error(Reply.BAD_ARGUMENT, "Please choose the gateways.");
        }
        for (Plug p : chosen) {
            p.uid = to.uid;
        }
        return Reply.ok();
    }
}
