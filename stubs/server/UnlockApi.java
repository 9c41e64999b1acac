// Lock-cloud stand-in: the validity of a key before opening, operation records and the lock data uploaded from the lock.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Records are kept per lock as the app uploaded them, one per record id the lock gave (an upload
 * repeats none).
 */
final class UnlockApi {

    static final int KEY_NOT_VALID = -3016;

    private final Store s;
    /** "lockId|kind" to the list the app uploaded (keyboardPwdList, identityCardList, fingerprintList) */
    final Map<String, String> uploads = new HashMap<>();

    UnlockApi(Store store) {
        this.s = store;
    }

    void addTo(Routes rt) {
        rt.user("/key/checkValid", this::checkValid);
        rt.user("/lockRecords/fromLock", this::fromLock);
        rt.user("/lockRecords/listForAdmin", this::listForAdmin);
        rt.user("/room/uploadKeyboardPwds", (r, u) -> upload(r, u, "keyboardPwdList"));
        rt.user("/room/uploadIdentityCards", (r, u) -> upload(r, u, "identityCardList"));
        rt.user("/room/uploadFingerprints", (r, u) -> upload(r, u, "fingerprintList"));
    }

    private Store.Key ownKey(Req r, Store.User u) {
        Store.Key k = s.keys.get(r.num("keyId", 0));
        return k != null && k.uid == u.uid ? k : null;
    }

    /** the lock of the lockId field when the user holds a key of it */
    private Store.Lock lockOf(Req r, Store.User u) {
        Store.Lock lock = s.locks.get(r.num("lockId", 0));
        if (lock == null) {
            return null;
        }
        for (Store.Key k : s.keysOf(u.uid)) {
            if (k.lockId == lock.lockId) {
                return lock;
            }
        }
        return null;
    }

    private static long num(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : 0;
    }

    /** null when the key may open its lock now, else why not */
    private String invalid(Store.Key k) {
        if (Store.KEY_FREEZING.equals(k.status) || Store.KEY_FROZEN.equals(k.status)) {
            return "The key is frozen.";
        }
        if (!Store.KEY_NORMAL.equals(k.status) && !Store.KEY_PERIOD_CHANGED.equals(k.status)) {
            return "The key is no longer valid.";
        }
        long now = System.currentTimeMillis();
        if (num(k.attrs.get("keyType")) == 4) {
            // a cyclic key: its days, its weekdays, and its hours of the day
            if (now < num(k.attrs.get("startDay")) || now > num(k.attrs.get("endDay"))) {
                return "The key is not valid today.";
            }
            Calendar c = Calendar.getInstance();
            // the app numbers a key's days by its Sunday-first day grid: 1 Sunday ... 7 Saturday
            int weekDay = c.get(Calendar.DAY_OF_WEEK);
            Object days = k.attrs.get("weekDays");
            if (days != null && !String.valueOf(days).isEmpty() && !String.valueOf(days).contains(String.valueOf(weekDay))) {
                return "The key is not valid today.";
            }
            long start = num(k.attrs.get("startDate"));
            long end = num(k.attrs.get("endDate"));
            if (start > 0 && end > 0 && !within(c, start, end)) {
                return "The key is not valid at this time.";
            }
            return null;
        }
        long start = num(k.attrs.get("startDate"));
        long end = num(k.attrs.get("endDate"));
        if ((start > 0 && now < start) || (end > 1 && now > end)) {
            return "The key is not in its validity period.";
        }
        return null;
    }

    /** whether the time of day of c lies between those of start and end */
    private static boolean within(Calendar c, long start, long end) {
        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(start);
        Calendar to = Calendar.getInstance();
        to.setTimeInMillis(end);
        int now = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        return from.get(Calendar.HOUR_OF_DAY) * 60 + from.get(Calendar.MINUTE) <= now
                && now <= to.get(Calendar.HOUR_OF_DAY) * 60 + to.get(Calendar.MINUTE);
    }

    private Reply checkValid(Req r, Store.User u) {
        Store.Key k = ownKey(r, u);
        if (k == null) {
            return Reply.error(Reply.FAILED, "No such key.");
        }
        String why = invalid(k);
        return why == null ? Reply.ok() : Reply.error(KEY_NOT_VALID, why);
    }

    /** records read from the lock, kept as uploaded (Store.lockRecords): each record id once */
    private Reply fromLock(Req r, Store.User u) {
        Store.Lock lock = lockOf(r, u);
        if (lock == null) {
            return Reply.error(Reply.FAILED, "No such lock.");
        }
        JsonElement e = JsonParser.parseString(r.str("records").isEmpty() ? "[]" : r.str("records"));
        if (!e.isJsonArray()) {
            return Reply.error(Reply.BAD_ARGUMENT, "records must be a JSON array.");
        }
        List<JsonObject> list = s.lockRecords.computeIfAbsent(lock.lockId, id -> new ArrayList<>());
        for (JsonElement item : e.getAsJsonArray()) {
            JsonObject o = item.getAsJsonObject();
            if (!has(list, num(o, "recordId"))) {
                list.add(o);
            }
        }
        return Reply.ok();
    }

    private static long num(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsLong() : 0;
    }

    private static boolean has(List<JsonObject> list, long recordId) {
        for (JsonObject o : list) {
            if (recordId > 0 && num(o, "recordId") == recordId) {
                return true;
            }
        }
        return false;
    }

    /** a record as the admin's list shows it: who (the user, or the passcode or card number) and when */
    private Map<String, Object> row(JsonObject o) {
        Store.User who = s.users.get((int) num(o, "uid"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("recordType", (int) num(o, "recordType"));
        m.put("username", who != null ? (who.nickname != null ? who.nickname : who.accountName())
                : o.has("password") && !o.get("password").isJsonNull() ? o.get("password").getAsString() : "");
        m.put("description", "");
        m.put("headUrl", who != null ? who.headUrl : "");
        m.put("lockDate", num(o, "operateDate"));
        return m;
    }

    /** a page of the lock's records, newest first, filtered by type and by text in the user name; no errorCode on success */
    private Reply listForAdmin(Req r, Store.User u) {
        Store.Lock lock = lockOf(r, u);
        if (lock == null) {
            return Reply.error(Reply.FAILED, "No such lock.");
        }
        int type = r.num("recordType", 0);
        String search = r.str("searchStr").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> found = new ArrayList<>();
        for (JsonObject o : s.lockRecords.getOrDefault(lock.lockId, new ArrayList<>())) {
            Map<String, Object> m = row(o);
            if ((type == 0 || num(o, "recordType") == type)
                    && (search.isEmpty() || String.valueOf(m.get("username")).toLowerCase(Locale.ROOT).contains(search))) {
                found.add(m);
            }
        }
        found.sort((a, b) -> Long.compare(num(b.get("lockDate")), num(a.get("lockDate"))));
        int size = Math.max(1, r.num("pageSize", 100));
        int from = Math.max(0, (r.num("pageNo", 1) - 1) * size);
        List<Map<String, Object>> page = from >= found.size() ? new ArrayList<>()
                : new ArrayList<>(found.subList(from, Math.min(found.size(), from + size)));
        return Reply.bare().put("total", found.size()).put("list", page);
    }

    /** passcodes, cards or fingerprints read from the lock: the list replaces the one before */
    private Reply upload(Req r, Store.User u, String field) {
        Store.Lock lock = lockOf(r, u);
        if (lock == null) {
            return Reply.error(Reply.FAILED, "No such lock.");
        }
        String json = r.str(field).isEmpty() ? "[]" : r.str(field);
        if (!JsonParser.parseString(json).isJsonArray()) {
            return Reply.error(Reply.BAD_ARGUMENT, field + " must be a JSON array.");
        }
        uploads.put(lock.lockId + "|" + field, json);
        return Reply.ok();
    }
}
