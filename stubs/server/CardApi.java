// Lock-cloud stand-in: the IC cards and fingerprints of a lock (add, list, rename, change the period, delete, clear, name check).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cards and fingerprints are kept alike; each kind has its own field names. The app changes the
 * lock itself by Bluetooth and then tells the server. A change "by gateway" is taken when a gateway
 * reaches the lock, else answers -2012 so that the app falls back to Bluetooth; a change "by NB-IoT"
 * is taken when the lock's feature value says it has NB-IoT. (The stand-in only keeps the record:
 * no gateway or NB-IoT message reaches the simulated lock.)
 */
final class CardApi {

    static final int NO_GATEWAY = -2012;
    static final int NB_IOT = 16;

    /** the field names of one kind */
    static final class Kind {
        final String id;
        final String number;
        final String name;
        final String type;
        final String what;

        Kind(String id, String number, String name, String type, String what) {
            this.id = id;
            this.number = number;
            this.name = name;
            this.type = type;
            this.what = what;
        }
    }

    static final Kind CARD = new Kind("cardId", "cardNumber", "cardName", "cardType", "card");
    static final Kind FINGER = new Kind("fingerprintId", "fingerprintNumber", "fingerprintName", "fingerprintType", "fingerprint");

    /** a card or fingerprint of a lock */
    static final class Entry {
        int id;
        int lockId;
        String number;
        String name;
        int type;
        long startDate;
        long endDate;
        JsonElement cyclicConfig;
        long createDate;
        String nickName;
        String userId;
    }

    private final Store s;
    private Routes routes;
    private final Map<Integer, Entry> cards = new LinkedHashMap<>();
    private final Map<Integer, Entry> fingers = new LinkedHashMap<>();

    CardApi(Store store) {
        this.s = store;
    }

    void addTo(Routes rt) {
        routes = rt;
        rt.user("/fingerprint/isSameName", this::sameName);
        rt.user("/identityCard/add", (r, u) -> add(r, u, CARD, cards));
        rt.user("/identityCard/list", (r, u) -> list(r, u, CARD, cards));
        rt.user("/identityCard/delete", (r, u) -> delete(r, u, CARD, cards));
        rt.user("/identityCard/update", (r, u) -> update(r, u, CARD, cards, false));
        rt.user("/identityCard/updateDateByPlug", (r, u) -> update(r, u, CARD, cards, true));
        rt.user("/identityCard/updateDateByNb", (r, u) -> byNb(r, u, CARD, cards));
        rt.user("/identityCard/listValid", (r, u) -> valid(r, u, CARD, cards));
        rt.user("/fingerprint/add", (r, u) -> add(r, u, FINGER, fingers));
        rt.user("/fingerprint/list", (r, u) -> list(r, u, FINGER, fingers));
        rt.user("/fingerprint/delete", (r, u) -> delete(r, u, FINGER, fingers));
        rt.user("/fingerprint/update", (r, u) -> update(r, u, FINGER, fingers, false));
        rt.user("/fingerprint/updateDateByPlug", (r, u) -> update(r, u, FINGER, fingers, true));
        rt.user("/fingerprint/updateDateByNb", (r, u) -> byNb(r, u, FINGER, fingers));
        rt.user("/fingerprint/listValid", (r, u) -> valid(r, u, FINGER, fingers));
    }

    /** the lock of the lockId field when the user administers it, else null */
    Store.Lock managed(Req r, Store.User u) {
        return managed(s, r.num("lockId", 0), u);
    }

    /** the lock when the user administers it (a live admin key, or a key with rights), else null */
    static Store.Lock managed(Store s, int lockId, Store.User u) {
        Store.Lock lock = s.locks.get(lockId);
        if (lock == null) {
            return null;
        }
        for (Store.Key k : s.keysOf(u.uid)) {
            boolean live = !Store.KEY_DELETED.equals(k.status) && !Store.KEY_REMOVED.equals(k.status);
            boolean rights = Store.ADMIN.equals(k.attrs.get("userType")) || "1".equals(String.valueOf(k.attrs.get("keyRight")));
            if (k.lockId == lock.lockId && live && rights) {
                return lock;
            }
        }
        return null;
    }

    /** whether a gateway reaches the lock, as the gateway list of the lock says */
    private boolean gateway(Req r, Store.Lock lock) {
        Req ask = new Req("POST", r.host, "/room/plugListByLockId", "lockId=" + lock.lockId, r.headers, new byte[0]);
        Object list = routes.dispatch(ask).json.get("list");
        return list instanceof List && !((List<?>) list).isEmpty();
    }

    static Reply noLock() {
        return Reply.error(Reply.FAILED, "You do not manage this lock.");
    }

    private static boolean nameUsed(Map<Integer, Entry> table, int lockId, String name, Entry except) {
        for (Entry e : table.values()) {
            if (e.lockId == lockId && e != except && e.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** type 1 asks about fingerprints, 2 about cards */
    private Reply sameName(Req r, Store.User u) {
        Store.Lock lock = managed(r, u);
        if (lock == null) {
            return noLock();
        }
        String name = r.str("name");
        if (name.isEmpty()) {
            return Reply.error(Reply.BAD_ARGUMENT, "Please enter a name.");
        }
        boolean card = r.num("type", 1) == 2;
        if (nameUsed(card ? cards : fingers, lock.lockId, name, null)) {
            return Reply.error(Reply.ALREADY_USED, "This name is used already.");
        }
        return Reply.ok();
    }

    private static JsonElement cyclic(Req r) {
        String c = r.str("cyclicConfig");
        return c.isEmpty() ? null : JsonParser.parseString(c);
    }

    /** a period that ends before it starts; 0 for either end means none */
    private static boolean badPeriod(long start, long end) {
        return start > 0 && end > 0 && end <= start;
    }

    private Reply add(Req r, Store.User u, Kind k, Map<Integer, Entry> table) {
        Store.Lock lock = managed(r, u);
        if (lock == null) {
            return noLock();
        }
        String name = r.str(k.name);
        String number = r.str(k.number);
        if (name.isEmpty() || number.isEmpty()) {
            return Reply.error(Reply.BAD_ARGUMENT, "Please enter a name.");
        }
        if (nameUsed(table, lock.lockId, name, null)) {
            return Reply.error(Reply.ALREADY_USED, "This name is used already.");
        }
        for (Entry e : table.values()) {
            if (e.lockId == lock.lockId && e.number.equals(number)) {
                return Reply.error(Reply.ALREADY_USED, "This " + k.what + " is on the lock already.");
            }
        }
        if (badPeriod(r.lng("startDate", 0), r.lng("endDate", 0))) {
            return Reply.error(Reply.BAD_ARGUMENT, "The end time must be later than the start time.");
        }
        int remote = r.num("isRemoteAdd", 0);
        if (remote == 1 && !gateway(r, lock)) {
            return Reply.error(NO_GATEWAY, "No gateway reaches this lock.");
        }
        if (remote == 3 && !hasNb(lock)) {
            return Reply.error(Reply.FAILED, "The lock has no NB-IoT.");
        }
        Entry e = new Entry();
        e.id = s.nextId(k.id);
        e.lockId = lock.lockId;
        e.number = number;
        e.name = name;
        e.type = r.num(k.type, 1);
        e.startDate = r.lng("startDate", 0);
        e.endDate = r.lng("endDate", 0);
        e.cyclicConfig = cyclic(r);
        e.createDate = System.currentTimeMillis();
        e.nickName = u.nickname;
        e.userId = u.accountName();
        table.put(e.id, e);
        return Reply.ok().put(k.id, e.id);
    }

    private Map<String, Object> json(Kind k, Entry e) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lockId", e.lockId);
        m.put(k.id, e.id);
        m.put(k.number, e.number);
        m.put(k.name, e.name);
        m.put(k.type, e.type);
        m.put("startDate", e.startDate);
        m.put("endDate", e.endDate);
        if (e.cyclicConfig != null) {
            m.put("cyclicConfig", e.cyclicConfig);
        }
        m.put("createDate", e.createDate);
        m.put("nickName", e.nickName);
        m.put("userId", e.userId);
        m.put("status", 0);
        return m;
    }

    /** newest first, filtered by name or number, one page */
    private Reply list(Req r, Store.User u, Kind k, Map<Integer, Entry> table) {
        Store.Lock lock = managed(r, u);
        if (lock == null) {
            return noLock();
        }
        String search = r.str("searchStr");
        List<Entry> found = new ArrayList<>();
        for (Entry e : table.values()) {
            if (e.lockId == lock.lockId && (search.isEmpty() || e.name.contains(search) || e.number.contains(search))) {
                found.add(0, e);
            }
        }
        int pageNo = Math.max(1, r.num("pageNo", 1));
        int pageSize = Math.max(1, r.num("pageSize", 20));
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = (pageNo - 1) * pageSize; i < found.size() && i < pageNo * pageSize; i++) {
            page.add(json(k, found.get(i)));
        }
        return Reply.ok()
                .put("pageNo", pageNo)
                .put("pageSize", pageSize)
                .put("pages", (found.size() + pageSize - 1) / pageSize)
                .put("total", found.size())
                .put("list", page);
    }

    private Entry entry(Req r, Kind k, Map<Integer, Entry> table, Store.Lock lock) {
        Entry e = table.get(r.num(k.id, 0));
        return e != null && e.lockId == lock.lockId ? e : null;
    }

    private boolean hasNb(Store.Lock lock) {
        Object feature = lock.attrs.get("featureValue");
        try {
            return feature != null && new java.math.BigInteger(feature.toString(), 16).testBit(NB_IOT);
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    /**
     * type 0: one, deleted from the lock by Bluetooth; 1: all (id 0) after the lock was cleared, or one;
     * 2: one by the gateway; 3: one, 4: all by NB-IoT
     */
    private Reply delete(Req r, Store.User u, Kind k, Map<Integer, Entry> table) {
        Store.Lock lock = managed(r, u);
        if (lock == null) {
            return noLock();
        }
        int type = r.num("type", 0);
        if (type == 2 && !gateway(r, lock)) {
            return Reply.error(NO_GATEWAY, "No gateway reaches this lock.");
        }
        if ((type == 3 || type == 4) && !hasNb(lock)) {
            return Reply.error(Reply.FAILED, "The lock has no NB-IoT.");
        }
        if (r.num(k.id, 0) == 0 && (type == 1 || type == 4)) {
            table.values().removeIf(e -> e.lockId == lock.lockId);
            return Reply.ok();
        }
        Entry e = entry(r, k, table, lock);
        if (e == null) {
            return Reply.error(Reply.FAILED, "No such " + k.what + ".");
        }
        table.remove(e.id);
        return Reply.ok();
    }

    /** rename (no dates, or the old ones) or a new period; byGateway: the gateway should tell the lock */
    private Reply update(Req r, Store.User u, Kind k, Map<Integer, Entry> table, boolean byGateway) {
        Store.Lock lock = managed(r, u);
        if (lock == null) {
            return noLock();
        }
        Entry e = entry(r, k, table, lock);
        if (e == null) {
            return Reply.error(Reply.FAILED, "No such " + k.what + ".");
        }
        if (byGateway && !gateway(r, lock)) {
            return Reply.error(NO_GATEWAY, "No gateway reaches this lock.");
        }
        return change(r, k, e);
    }

    private Reply byNb(Req r, Store.User u, Kind k, Map<Integer, Entry> table) {
        Store.Lock lock = managed(r, u);
        if (lock == null) {
            return noLock();
        }
        Entry e = entry(r, k, table, lock);
        if (e == null) {
            return Reply.error(Reply.FAILED, "No such " + k.what + ".");
        }
        if (!hasNb(lock)) {
            return Reply.error(Reply.FAILED, "The lock has no NB-IoT.");
        }
        return change(r, k, e);
    }

    private Reply change(Req r, Kind k, Entry e) {
        long start = r.lng("startDate", 0);
        long end = r.lng("endDate", 0);
        JsonElement cyclic = cyclic(r);
        if (badPeriod(start, end)) {
            return Reply.error(Reply.BAD_ARGUMENT, "The end time must be later than the start time.");
        }
        // the period screens send an empty name: the name stays
        if (!r.str(k.name).isEmpty()) {
            e.name = r.str(k.name);
        }
        if (start > 0 || end > 0) {
            e.startDate = start;
            e.endDate = end;
        }
        if (cyclic != null) {
            e.cyclicConfig = cyclic;
        }
        return Reply.ok();
    }

    /** what the lock should hold, for restoring it after a firmware update; no errorCode on success */
    private Reply valid(Req r, Store.User u, Kind k, Map<Integer, Entry> table) {
        Store.Lock lock = managed(r, u);
        if (lock == null) {
            return noLock();
        }
        long now = System.currentTimeMillis();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Entry e : table.values()) {
            if (e.lockId == lock.lockId && (e.endDate == 0 || e.endDate > now)) {
                list.add(json(k, e));
            }
        }
        return Reply.bare().put("list", list);
    }
}
