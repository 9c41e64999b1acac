// Lock-cloud stand-in: a lock's wireless key fobs and keypads, their battery levels, and the wristband passcode.
package server;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Only a user who manages the lock (its admin or an authorised admin) may change its accessories. */
final class AccessoryApi {

    private final Store s;
    /** key fobs and keypads by their id; each holds its lockId */
    private final Map<Integer, Map<String, Object>> fobs = new LinkedHashMap<>();
    private final Map<Integer, Map<String, Object>> keypads = new LinkedHashMap<>();

    AccessoryApi(Store store) {
        this.s = store;
    }

    void addTo(Routes rt) {
        rt.user("/wirelessKeyFob/add", this::addFob);
        rt.user("/wirelessKeyFob/list", (r, u) -> list(r, u, fobs));
        rt.user("/wirelessKeyFob/update", this::updateFob);
        rt.user("/wirelessKeyFob/delete", (r, u) -> delete(r, u, fobs, "keyId"));
        rt.user("/wirelessKeyFob/clear", (r, u) -> clear(r, u, fobs));
        rt.user("/wirelessKeypad/add", this::addKeypad);
        rt.user("/wirelessKeypad/listByLock", (r, u) -> list(r, u, keypads));
        rt.user("/wirelessKeypad/rename", this::renameKeypad);
        rt.user("/wirelessKeypad/delete", (r, u) -> delete(r, u, keypads, "wirelessKeypadId"));
        rt.user("/wirelessKeypad/clear", (r, u) -> clear(r, u, keypads));
        rt.user("/room/updateAccessoryElectricQuantity", this::battery);
        rt.user("/room/setBondPassword", this::bondPassword);
    }

    /** true when the user holds a live admin or authorised-admin key of the lock */
    private boolean manages(Store.User u, int lockId) {
        for (Store.Key k : s.keysOf(u.uid)) {
            if (k.lockId == lockId && s.locks.containsKey(lockId)
                    && (Store.ADMIN.equals(k.attrs.get("userType")) || Integer.valueOf(1).equals(k.attrs.get("keyRight")))
                    && !Store.KEY_DELETED.equals(k.status) && !Store.KEY_REMOVED.equals(k.status)) {
                return true;
            }
        }
        return false;
    }

    private static Reply notYours() {
        return Reply.error(Reply.FAILED, "You do not manage this lock.");
    }

    private static boolean ofLock(Map<String, Object> item, int lockId) {
        return Integer.valueOf(lockId).equals(item.get("lockId"));
    }

    private static Object cyclic(Req r) {
        return r.str("cyclicConfig").isEmpty() ? new ArrayList<>() : JsonParser.parseString(r.str("cyclicConfig"));
    }

    private Reply list(Req r, Store.User u, Map<Integer, Map<String, Object>> table) {
        int lockId = r.num("lockId", 0);
        if (!manages(u, lockId)) {
            return notYours();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> item : table.values()) {
            if (ofLock(item, lockId)) {
                list.add(item);
            }
        }
        return Reply.ok().put("pageNo", 1).put("pageSize", list.size()).put("pages", 1)
                .put("total", list.size()).put("list", list);
    }

    private Reply delete(Req r, Store.User u, Map<Integer, Map<String, Object>> table, String idField) {
        Map<String, Object> item = table.get(r.num(idField, 0));
        if (item == null) {
            return Reply.error(Reply.FAILED, "No such accessory.");
        }
        if (!manages(u, (Integer) item.get("lockId"))) {
            return notYours();
        }
        table.values().remove(item);
        return Reply.ok();
    }

    private Reply clear(Req r, Store.User u, Map<Integer, Map<String, Object>> table) {
        int lockId = r.num("lockId", 0);
        if (!manages(u, lockId)) {
            return notYours();
        }
        table.values().removeIf(item -> ofLock(item, lockId));
        return Reply.ok();
    }

    /** the accessory of the lock with this MAC, or null */
    private static Map<String, Object> byMac(Map<Integer, Map<String, Object>> table, String macField, String mac) {
        for (Map<String, Object> item : table.values()) {
            if (String.valueOf(item.get(macField)).equalsIgnoreCase(mac)) {
                return item;
            }
        }
        return null;
    }

    // ---- key fobs ----

    private Reply addFob(Req r, Store.User u) {
        int lockId = r.num("lockId", 0);
        if (!manages(u, lockId)) {
            return notYours();
        }
        if (r.str("mac").isEmpty() || r.str("name").isEmpty()) {
            return Reply.error(Reply.BAD_ARGUMENT, "A key fob needs a name and its MAC.");
        }
        Map<String, Object> old = byMac(fobs, "mac", r.str("mac"));
        if (old != null && ofLock(old, lockId)) {
            return Reply.error(Reply.ALREADY_USED, "This key fob is added already.");
        }
        if (old != null) {
            fobs.values().remove(old);
        }
        Map<String, Object> fob = new LinkedHashMap<>();
        int id = s.nextId("keyFobId");
        fob.put("keyId", id);
        fob.put("lockId", lockId);
        fob.put("keyNumber", r.str("keyNumber"));
        fob.put("name", r.str("name"));
        fob.put("mac", r.str("mac"));
        fob.put("type", r.num("type", 1));
        fob.put("startDate", r.lng("startDate", 0));
        fob.put("endDate", r.lng("endDate", 0));
        fob.put("cyclicConfig", cyclic(r));
        fob.put("electricQuantity", r.num("electricQuantity", -1));
        fob.put("status", 1);
        fob.put("createDate", System.currentTimeMillis());
        fobs.put(id, fob);
        return Reply.ok();
    }

    /** a new name, or a new period (startDate, endDate and, for a cyclic fob, cyclicConfig) */
    private Reply updateFob(Req r, Store.User u) {
        Map<String, Object> fob = fobs.get(r.num("keyId", 0));
        if (fob == null || !ofLock(fob, r.num("lockId", 0))) {
            return Reply.error(Reply.FAILED, "No such key fob.");
        }
        if (!manages(u, (Integer) fob.get("lockId"))) {
            return notYours();
        }
        if (r.has("name")) {
            if (r.str("name").trim().isEmpty()) {
                return Reply.error(Reply.BAD_ARGUMENT, "Please enter a name.");
            }
            fob.put("name", r.str("name").trim());
        }
        if (r.has("startDate") || r.has("endDate")) {
            long start = r.lng("startDate", 0);
            long end = r.lng("endDate", 0);
            if (end != 0 && end <= start) {
                return Reply.error(Reply.BAD_ARGUMENT, "The end must be after the start.");
            }
            fob.put("startDate", start);
            fob.put("endDate", end);
        }
        if (r.has("cyclicConfig")) {
            fob.put("cyclicConfig", cyclic(r));
        }
        return Reply.ok();
    }

    // ---- keypads ----

    private Reply addKeypad(Req r, Store.User u) {
        int lockId = r.num("lockId", 0);
        if (!manages(u, lockId)) {
            return notYours();
        }
        if (r.str("wirelessKeypadMac").isEmpty()) {
            return Reply.error(Reply.BAD_ARGUMENT, "A keypad needs its MAC.");
        }
        Map<String, Object> keypad = byMac(keypads, "wirelessKeypadMac", r.str("wirelessKeypadMac"));
        if (keypad == null) {
            keypad = new LinkedHashMap<>();
            keypad.put("wirelessKeypadId", s.nextId("wirelessKeypadId"));
            keypads.put((Integer) keypad.get("wirelessKeypadId"), keypad);
        }
        keypad.put("lockId", lockId);
        keypad.put("wirelessKeypadName", r.str("wirelessKeypadName"));
        keypad.put("wirelessKeypadNumber", r.str("wirelessKeypadNumber"));
        keypad.put("wirelessKeypadMac", r.str("wirelessKeypadMac"));
        keypad.put("wirelessKeypadFeatureValue", r.str("wirelessKeypadFeatureValue"));
        keypad.put("electricQuantity", r.num("electricQuantity", -1));
        Store.Lock lock = s.locks.get(lockId);
        lock.attrs.put("wirelessKeypadFeatureValue", r.str("wirelessKeypadFeatureValue"));
        touch(lockId);
        Reply reply = Reply.ok();
        reply.json.putAll(keypad);
        return reply;
    }

    private Reply renameKeypad(Req r, Store.User u) {
        Map<String, Object> keypad = keypads.get(r.num("wirelessKeypadId", 0));
        String name = r.str("wirelessKeypadName").trim();
        if (keypad == null) {
            return Reply.error(Reply.FAILED, "No such keypad.");
        }
        if (!manages(u, (Integer) keypad.get("lockId"))) {
            return notYours();
        }
        if (name.isEmpty()) {
            return Reply.error(Reply.BAD_ARGUMENT, "Please enter a name.");
        }
        keypad.put("wirelessKeypadName", name);
        return Reply.ok();
    }

    // ---- battery and wristband ----

    /** the battery level read through the lock, for the key fob or keypad of that MAC */
    private Reply battery(Req r, Store.User u) {
        Map<String, Object> item = byMac(fobs, "mac", r.str("mac"));
        if (item == null) {
            item = byMac(keypads, "wirelessKeypadMac", r.str("mac"));
        }
        if (item == null) {
            return Reply.error(Reply.FAILED, "No such accessory.");
        }
        if (!manages(u, (Integer) item.get("lockId"))) {
            return notYours();
        }
        item.put("electricQuantity", r.num("electricQuantity", -1));
        item.put("electricQuantityUpdateDate", r.lng("date", System.currentTimeMillis()));
        return Reply.ok();
    }

    /** the wristband passcode of a lock, given to every key of it at the next sync */
    private Reply bondPassword(Req r, Store.User u) {
        int lockId = r.num("lockId", 0);
        String pwd = r.str("bondPassword");
        if (!manages(u, lockId)) {
            return notYours();
        }
        if (!pwd.matches("\\d{6}")) {
            return Reply.error(Reply.BAD_ARGUMENT, "The wristband passcode has six digits.");
        }
        s.locks.get(lockId).attrs.put("bondPassword", pwd);
        touch(lockId);
        return Reply.ok();
    }

    /** stamps the keys of a lock so the next sync brings the lock's changed fields */
    private void touch(int lockId) {
        for (Store.Key k : s.keys.values()) {
            if (k.lockId == lockId) {
                k.stamp = s.stamp();
            }
        }
    }
}
