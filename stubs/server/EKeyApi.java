// Lock-cloud stand-in: eKeys a lock's admin sends and manages, and the users of the admin's locks.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps every eKey, lock and account only in the in-memory Store shared with the other route
 * handlers, so nothing it changes outlives the process, unlike a real lock cloud, which keeps them
 * in lasting storage.
 */
final class EKeyApi {

    static final int NOT_REGISTERED = -4064;
    static final String EKEY = "110302";
    static final String AUTH_ADMIN = "110304";
    /** the status of a key sent, until its holder's app has had it */
    static final String RECEIVED = "110402";
    static final long DAY = 24 * 60 * 60 * 1000L;

    private final Store s;

    EKeyApi(Store store) {
        this.s = store;
    }

    void addTo(Routes rt) {
        rt.user("/key/send", this::send);
        rt.user("/key/listUser", this::listUser);
        rt.user("/key/delete", this::delete);
        rt.user("/key/freeze", (r, u) -> freeze(r, u, true));
        rt.user("/key/unfreeze", (r, u) -> freeze(r, u, false));
        rt.user("/key/updateKeyDate", this::updateDate);
        rt.user("/key/authorize", (r, u) -> authorize(r, u, 1));
        rt.user("/key/unauthorize", (r, u) -> authorize(r, u, 0));
        rt.user("/key/modifyKeyNameForAdmin", this::rename);
        rt.user("/key/clear", this::clear);
        rt.user("/key/update", this::update);
        rt.user("/key/getRemoteOperateLink", this::link);
        rt.user("/user/listKeyUser", this::users);
        rt.user("/key/listByUser", this::userKeys);
        rt.user("/key/deleteByUser", this::deleteByUser);
        rt.user("/user/listExpireUser", this::expireUsers);
    }

    // ---- who may do what ----

    static boolean gone(Store.Key k) {
        return Store.KEY_DELETING.equals(k.status) || Store.KEY_DELETED.equals(k.status)
                || Store.KEY_REMOVED.equals(k.status);
    }

    static boolean isOwnerKey(Store.Key k) {
        return Store.ADMIN.equals(k.attrs.get("userType"));
    }

    /** the lock's admin, or a user holding a live authorised-admin key of it */
    boolean manages(Store.User u, int lockId) {
        Store.Lock lock = s.locks.get(lockId);
        if (lock == null) {
            return false;
        }
        if (lock.adminUid == u.uid) {
            return true;
        }
        for (Store.Key k : s.keysOf(u.uid)) {
            if (k.lockId == lockId && !gone(k) && Integer.valueOf(1).equals(k.attrs.get("keyRight"))) {
                return true;
            }
        }
        return false;
    }

    /** a live eKey (not the owner's) of a lock the user manages, by keyId */
    Store.Key managedKey(Req r, Store.User u) {
        Store.Key k = s.keys.get(r.num("keyId", 0));
        if (k == null || gone(k) || isOwnerKey(k) || !manages(u, k.lockId)) {
            return null;
        }
        return k;
    }

    static Reply noKey() {
        return Reply.error(Reply.FAILED, "No such eKey.");
    }

    static Reply noRight() {
        return Reply.error(Reply.FAILED, "You do not manage this lock.");
    }

    /** changes a key's fields; its holder picks them up at the next sync */
    void touch(Store.Key k) {
        k.stamp = s.stamp();
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static long lng(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : 0;
    }

    String lockAlias(int lockId) {
        Store.Lock lock = s.locks.get(lockId);
        if (lock == null) {
            return "";
        }
        String alias = str(lock.attrs.get("lockAlias"));
        return alias.isEmpty() ? str(lock.attrs.get("lockName")) : alias;
    }

    // ---- sending ----

    private Reply send(Req r, Store.User u) {
        int lockId = r.num("lockId", 0);
        String receiver = r.str("receiverUsername");
        if (!manages(u, lockId)) {
            return noRight();
        }
        if (receiver.isEmpty()) {
            return Reply.error(Reply.BAD_ARGUMENT, "Please enter the receiver's account.");
        }
        long start = r.lng("startDate", 0);
        long end = r.lng("endDate", 0);
        int keyType = r.num("keyType", 0);
        if (keyType != 4 && end > 1 && end <= start) {
            return Reply.error(Reply.BAD_ARGUMENT, "The end time must be later than the start time.");
        }
        String address = receiver;
        if (!Store.isEmail(receiver) && !receiver.startsWith("+") && !r.str("countryCode").isEmpty()) {
            address = r.str("countryCode") + Store.digits(receiver);
        }
        List<Store.User> found = s.find(receiver);
        Store.User to;
        if (found.size() > 1) {
            Store.User exact = s.holder(address);
            if (exact == null) {
                return several(found);
            }
            to = exact;
        } else if (found.size() == 1) {
            to = found.get(0);
        } else if ("1".equals(r.str("createUser"))) {
            to = newAccount(receiver, r.str("countryCode"));
        } else {
            return Reply.error(NOT_REGISTERED, "The receiver's account is not registered.");
        }
        if (to.uid == u.uid) {
            return Reply.error(Reply.BAD_ARGUMENT, "You cannot send a key to yourself.");
        }
        // a receiver holds one key of a lock: a new one replaces the old
        for (Store.Key old : s.keysOf(to.uid)) {
            if (old.lockId == lockId && !gone(old)) {
                if (isOwnerKey(old)) {
                    return Reply.error(Reply.FAILED, "The receiver is the admin of this lock.");
                }
                s.setStatus(old, Store.KEY_DELETING);
            }
        }
        Store.Key k = new Store.Key();
        k.keyId = s.nextId("keyId");
        k.lockId = lockId;
        k.uid = to.uid;
        int right = r.num("keyRight", 0) == 1 ? 1 : 0;
        k.attrs.put("userType", right == 1 ? AUTH_ADMIN : EKEY);
        k.attrs.put("keyRight", right);
        k.attrs.put("keyNameForAdmin", r.str("keyNameForAdmin"));
        k.attrs.put("keyName", lockAlias(lockId));
        k.attrs.put("remarks", r.str("remarks"));
        k.attrs.put("startDate", start);
        k.attrs.put("endDate", end);
        k.attrs.put("keyType", keyType);
        k.attrs.put("startDay", r.lng("startDay", 0));
        k.attrs.put("endDay", r.lng("endDay", 0));
        k.attrs.put("weekDays", r.str("weekDays"));
        k.attrs.put("isRemoteUnlock", r.num("isRemoteUnlock", 2));
        k.attrs.put("faceAuthentication", r.num("faceAuthentication", 2));
        k.attrs.put("idNumber", r.str("idNumber"));
        k.attrs.put("senderUid", u.uid);
        k.attrs.put("keyGroupId", 0);
        k.attrs.put("sendDate", System.currentTimeMillis());
        k.status = RECEIVED;
        s.keys.put(k.keyId, k);
        touch(k);
        return Reply.ok().put("keyId", k.keyId);
    }

    private Reply several(List<Store.User> users) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.User x : users) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("account", x.accountName());
            list.add(m);
        }
        return Reply.error(Reply.SEVERAL_ACCOUNTS, "This number belongs to several accounts, please choose one.")
                .put("accountList", list);
    }

    /** an account made for a receiver who has none yet; it gets a password by resetting it */
    private Store.User newAccount(String receiver, String countryCode) {
        Store.User x = new Store.User();
        x.uid = s.nextId("uid");
        if (Store.isEmail(receiver)) {
            x.email = receiver;
            x.account = receiver;
        } else {
            x.countryCode = countryCode;
            x.mobile = Store.digits(receiver);
            x.account = x.phone();
        }
        x.nickname = x.account;
        s.users.put(x.uid, x);
        return x;
    }

    // ---- the eKeys of a lock ----

    /** a key as UserEkeyManager reads it */
    Map<String, Object> ekeyInfo(Store.Key k) {
        Map<String, Object> m = new LinkedHashMap<>();
        Store.User holder = s.users.get(k.uid);
        Store.User sender = s.users.get((Integer) k.attrs.getOrDefault("senderUid", 0));
        String name = str(k.attrs.get("keyNameForAdmin"));
        m.put("uid", k.uid);
        m.put("keyId", k.keyId);
        m.put("lockId", k.lockId);
        m.put("keyname", name.isEmpty() && holder != null ? holder.accountName() : name);
        m.put("userId", holder == null ? "" : holder.accountName());
        m.put("usernickName", holder == null ? "" : holder.nickname);
        m.put("userHeadUrl", holder == null ? "" : holder.headUrl);
        m.put("keyStatus", k.status);
        for (String f : new String[]{"keyType", "keyRight", "isRemoteUnlock", "startDate", "endDate",
                "startDay", "endDay", "weekDays", "faceAuthentication", "idNumber"}) {
            m.put(f, k.attrs.get(f));
        }
        m.put("admin", sender == null ? "" : sender.accountName());
        m.put("adminNickname", sender == null ? "" : sender.nickname);
        return m;
    }

    /** the page pageNo (from 1) of pageSize rows */
    static <T> List<T> page(List<T> all, Req r) {
        int size = Math.max(1, r.num("pageSize", 20));
        int from = (Math.max(1, r.num("pageNo", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private Reply listUser(Req r, Store.User u) {
        int lockId = r.num("lockId", 0);
        if (!manages(u, lockId)) {
            return noRight();
        }
        String search = r.str("searchStr").toLowerCase();
        boolean adminsOnly = r.num("keyRight", 0) == 1;
        List<Map<String, Object>> all = new ArrayList<>();
        for (Store.Key k : s.keys.values()) {
            if (k.lockId != lockId || gone(k) || isOwnerKey(k)) {
                continue;
            }
            if (adminsOnly && !Integer.valueOf(1).equals(k.attrs.get("keyRight"))) {
                continue;
            }
            Map<String, Object> m = ekeyInfo(k);
            if (search.isEmpty() || str(m.get("keyname")).toLowerCase().contains(search)
                    || str(m.get("userId")).toLowerCase().contains(search)) {
                all.add(m);
            }
        }
        return Reply.ok().put("list", page(all, r)).put("pageNo", r.num("pageNo", 1))
                .put("pageSize", r.num("pageSize", 20)).put("total", all.size());
    }

    /** deletes a key; with underlings also the keys its holder sent on the same lock */
    void deleteKey(Store.Key k, boolean underlings) {
        s.setStatus(k, Store.KEY_DELETING);
        if (underlings) {
            for (Store.Key other : s.keys.values()) {
                if (other.lockId == k.lockId && !gone(other) && !isOwnerKey(other)
                        && Integer.valueOf(k.uid).equals(other.attrs.get("senderUid"))) {
                    s.setStatus(other, Store.KEY_DELETING);
                }
            }
        }
    }

    /**
     * An eKey deleted by a manager of its lock, or a holder's own key. The lock admin's own key
     * deletes the lock: every other key of it is removed.
     */
    private Reply delete(Req r, Store.User u) {
        Store.Key k = s.keys.get(r.num("keyId", 0));
        if (k == null || gone(k)) {
            return Reply.error(-2002, "The key has been deleted.");
        }
        if (k.uid == u.uid) {
            if (isOwnerKey(k)) {
                for (Store.Key other : s.keys.values()) {
                    if (other.lockId == k.lockId && other != k && !gone(other)) {
                        s.setStatus(other, Store.KEY_REMOVED);
                    }
                }
                s.setStatus(k, Store.KEY_DELETED);
                s.removeLock(k.lockId);
                return Reply.ok();
            }
            s.setStatus(k, Store.KEY_DELETED);
            return Reply.ok();
        }
        if (isOwnerKey(k) || !manages(u, k.lockId)) {
            return noRight();
        }
        deleteKey(k, r.num("includeUnderlings", 0) == 1);
        return Reply.ok();
    }

    private Reply freeze(Req r, Store.User u, boolean freeze) {
        Store.Key k = managedKey(r, u);
        if (k == null) {
            return noKey();
        }
        boolean frozen = Store.KEY_FREEZING.equals(k.status) || Store.KEY_FROZEN.equals(k.status);
        if (freeze == frozen) {
            return Reply.error(Reply.FAILED, freeze ? "The eKey is frozen already." : "The eKey is not frozen.");
        }
        if (freeze) {
            s.setStatus(k, Store.KEY_FREEZING);
        } else {
            // not yet taken up by the holder: back to normal at once
            s.setStatus(k, Store.KEY_FREEZING.equals(k.status) ? Store.KEY_NORMAL : Store.KEY_UNFREEZING);
        }
        return Reply.ok();
    }

    private Reply updateDate(Req r, Store.User u) {
        Store.Key k = managedKey(r, u);
        if (k == null) {
            return noKey();
        }
        long start = r.lng("startDate", 0);
        long end = r.lng("endDate", 0);
        boolean cyclic = r.has("weekDays");
        if (cyclic ? r.lng("endDay", 0) < r.lng("startDay", 0) : end > 1 && end <= start) {
            return Reply.error(Reply.BAD_ARGUMENT, "The end time must be later than the start time.");
        }
        k.attrs.put("startDate", start);
        k.attrs.put("endDate", end);
        if (cyclic) {
            k.attrs.put("startDay", r.lng("startDay", 0));
            k.attrs.put("endDay", r.lng("endDay", 0));
            k.attrs.put("weekDays", r.str("weekDays"));
        }
        if (Store.KEY_NORMAL.equals(k.status)) {
            s.setStatus(k, Store.KEY_PERIOD_CHANGED);
        } else {
            touch(k);
        }
        return Reply.ok();
    }

    private Reply authorize(Req r, Store.User u, int right) {
        Store.Key k = managedKey(r, u);
        Store.Lock lock = k == null ? null : s.locks.get(k.lockId);
        if (k == null) {
            return noKey();
        }
        if (lock.adminUid != u.uid) {
            return Reply.error(Reply.FAILED, "Only the lock's admin can authorise admins.");
        }
        k.attrs.put("keyRight", right);
        k.attrs.put("userType", right == 1 ? AUTH_ADMIN : EKEY);
        touch(k);
        return Reply.ok();
    }

    private Reply rename(Req r, Store.User u) {
        Store.Key k = managedKey(r, u);
        if (k == null) {
            return noKey();
        }
        if (r.str("keyNameForAdmin").isEmpty()) {
            return Reply.error(Reply.BAD_ARGUMENT, "Please enter a name.");
        }
        k.attrs.put("keyNameForAdmin", r.str("keyNameForAdmin"));
        return Reply.ok();
    }

    /** every eKey of the lock is deleted (the admin's own key stays) */
    private Reply clear(Req r, Store.User u) {
        Store.Lock lock = s.locks.get(r.num("lockId", 0));
        if (lock == null || lock.adminUid != u.uid) {
            return noRight();
        }
        for (Store.Key k : s.keys.values()) {
            if (k.lockId == lock.lockId && !gone(k) && !isOwnerKey(k)) {
                s.setStatus(k, Store.KEY_DELETING);
            }
        }
        return Reply.ok();
    }

    /** remote unlock and face authentication of one eKey */
    private Reply update(Req r, Store.User u) {
        Store.Key k = managedKey(r, u);
        if (k == null) {
            return noKey();
        }
        if (r.has("isRemoteUnlock")) {
            k.attrs.put("isRemoteUnlock", r.num("isRemoteUnlock", 2));
        }
        if (r.has("faceAuthentication")) {
            k.attrs.put("faceAuthentication", r.num("faceAuthentication", 2));
            k.attrs.put("idNumber", r.str("idNumber"));
        }
        touch(k);
        return Reply.ok();
    }

    private Reply link(Req r, Store.User u) {
        Store.Key k = managedKey(r, u);
        if (k == null) {
            return noKey();
        }
        return Reply.ok().put("link", "https://servlet.lockcloud.example/key/open?keyId=" + k.keyId);
    }

    // ---- the users of my locks ----

    /** live eKeys of the locks the user administers, not the user's own */
    private List<Store.Key> keysOnMyLocks(Store.User u) {
        List<Store.Key> list = new ArrayList<>();
        for (Store.Key k : s.keys.values()) {
            Store.Lock lock = s.locks.get(k.lockId);
            if (lock != null && lock.adminUid == u.uid && k.uid != u.uid && !gone(k)) {
                list.add(k);
            }
        }
        return list;
    }

    private Reply users(Req r, Store.User u) {
        Set<Integer> uids = new LinkedHashSet<>();
        for (Store.Key k : keysOnMyLocks(u)) {
            uids.add(k.uid);
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (int uid : uids) {
            Store.User x = s.users.get(uid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", uid);
            m.put("userid", x.accountName());
            m.put("nickname", x.nickname);
            m.put("headUrl", x.headUrl);
            all.add(m);
        }
        return Reply.ok().put("list", page(all, r));
    }

    private Reply userKeys(Req r, Store.User u) {
        int uid = r.num("uid", 0);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Store.Key k : keysOnMyLocks(u)) {
            if (k.uid == uid) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("uid", k.uid);
                m.put("lockId", k.lockId);
                m.put("keyId", k.keyId);
                m.put("lockAlias", lockAlias(k.lockId));
                m.put("keyRight", k.attrs.get("keyRight"));
                m.put("keyType", k.attrs.get("keyType"));
                m.put("keyStatus", k.status);
                m.put("startDate", k.attrs.get("startDate"));
                m.put("endDate", k.attrs.get("endDate"));
                all.add(m);
            }
        }
        return Reply.ok().put("list", page(all, r));
    }

    private Reply deleteByUser(Req r, Store.User u) {
        int uid = r.num("uid", 0);
        boolean any = false;
        for (Store.Key k : keysOnMyLocks(u)) {
            if (k.uid == uid) {
                deleteKey(k, false);
                any = true;
            }
        }
        return any ? Reply.ok() : Reply.error(Reply.FAILED, "This user holds no key of your locks.");
    }

    /** timed eKeys that have ended (red) or end within a week (orange) */
    private Reply expireUsers(Req r, Store.User u) {
        long now = System.currentTimeMillis();
        List<Map<String, Object>> all = new ArrayList<>();
        for (Store.Key k : keysOnMyLocks(u)) {
            long end = lng(k.attrs.get("keyType")) == 4 ? lng(k.attrs.get("endDay")) : lng(k.attrs.get("endDate"));
            if (end <= 1 || end > now + 7 * DAY) {
                continue;
            }
            Store.User x = s.users.get(k.uid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("nickname", x.nickname);
            m.put("headUrl", x.headUrl);
            m.put("lockAlias", lockAlias(k.lockId));
            boolean expired = end <= now;
            long days = (end - now + DAY - 1) / DAY;
            m.put("description", expired ? "Expired" : "Expires in " + days + (days == 1 ? " day" : " days"));
            m.put("colorType", expired ? 1 : 2);
            all.add(m);
        }
        return Reply.ok().put("list", page(all, r));
    }
}
