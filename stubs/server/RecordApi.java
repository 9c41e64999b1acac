// Lock-cloud stand-in: the records of one key or one credential (card, fingerprint, passcode, key fob, QR code) of a lock.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers /lockRecords/list from the records the app uploaded from the lock (Store.lockRecords):
 * those of a key's user (keyId), or of one kind (recordType) and one credential number (searchStr,
 * matched against the record's password), newest first.
 */
final class RecordApi {

    /** the filter the app sends for QR codes, and the lock's record types of a QR code */
    static final int QR_FILTER = -4;
    static final int[] QR_TYPES = {57, 61};

    private final Store s;

    RecordApi(Store store) {
        this.s = store;
    }

    void addTo(Routes rt) {
        rt.user("/lockRecords/list", this::list);
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static long lng(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsLong() : 0;
    }

    private static boolean ofType(int type, int filter) {
        if (filter == QR_FILTER) {
            for (int t : QR_TYPES) {
                if (t == type) {
                    return true;
                }
            }
            return false;
        }
        return filter == 0 || type == filter;
    }

    private Reply list(Req r, Store.User u) {
        int lockId = r.num("lockId", 0);
        Store.Key key = s.keys.get(r.num("keyId", 0));
        boolean own = key != null && key.lockId == lockId && key.uid == u.uid;
        if (!own && CardApi.managed(s, lockId, u) == null) {
            return Reply.error(Reply.FAILED, "You may not see these records.");
        }
        int filter = r.num("recordType", 0);
        String search = r.str("searchStr");
        long from = r.lng("startDate", 0);
        long to = r.lng("endDate", 0);
        List<Map<String, Object>> found = new ArrayList<>();
        for (JsonObject o : s.lockRecords.getOrDefault(lockId, new ArrayList<>())) {
            int type = o.has("recordType") ? o.get("recordType").getAsInt() : 0;
            int uid = o.has("uid") ? o.get("uid").getAsInt() : 0;
            long date = lng(o, "operateDate");
            if (!ofType(type, filter) || (!search.isEmpty() && !search.equals(str(o, "password")))
                    || (key != null && uid != key.uid) || (from > 0 && date < from) || (to > 0 && date > to)) {
                continue;
            }
            Store.User who = s.users.get(uid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("recordType", type);
            m.put("success", 1);
            m.put("appDate", date);
            m.put("userid", who != null ? who.accountName() : "");
            m.put("nickname", who != null && who.nickname != null ? who.nickname : "");
            m.put("headUrl", who != null ? who.headUrl : "");
            m.put("keyboardPwd", str(o, "password"));
            m.put("nameForAdmin", "");
            m.put("isAutoUnlock", 0);
            m.put("keyId", key != null ? key.keyId : 0);
            found.add(m);
        }
        found.sort((a, b) -> Long.compare((Long) b.get("appDate"), (Long) a.get("appDate")));
        int size = Math.max(1, r.num("pageSize", 20));
        int start = Math.max(0, (r.num("pageNo", 1) - 1) * size);
        List<Map<String, Object>> page = start >= found.size() ? new ArrayList<>()
                : new ArrayList<>(found.subList(start, Math.min(found.size(), start + size)));
        return Reply.ok().put("total", found.size()).put("list", page);
    }
}
