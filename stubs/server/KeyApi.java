// Lock-cloud stand-in: the key list (/check/syncData), the key-status confirmations, key groups and the online-unlock setting.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class KeyApi {

    private final Store s;

    KeyApi(Store store) {
        this.s = store;
    }

    void addTo(Routes rt) {
        rt.user("/check/syncData", this::syncData);
        rt.user("/key/deleteConfirm", (r, u) -> confirm(r, u, Store.KEY_DELETING, Store.KEY_DELETED));
        rt.user("/key/freezeConfirm", (r, u) -> confirm(r, u, Store.KEY_FREEZING, Store.KEY_FROZEN));
        rt.user("/key/unfreezeConfirm", (r, u) -> confirm(r, u, Store.KEY_UNFREEZING, Store.KEY_NORMAL));
        rt.user("/key/updateKeyDateConfirm", (r, u) -> confirm(r, u, Store.KEY_PERIOD_CHANGED, Store.KEY_NORMAL));
        rt.user("/keyGroup/add", this::addGroup);
        rt.user("/keyGroup/modify", this::renameGroup);
        rt.user("/keyGroup/delete", this::deleteGroup);
        rt.user("/key/modifyGroup", this::moveKey);
        rt.user("/room/setAppUnlockMustOnline", this::mustOnline);
        rt.user("/key/updateMonitorFlag", this::monitorFlag);
    }

    /** the unlock notification of the user's own key: 1 on, 2 off */
    private Reply monitorFlag(Req r, Store.User u) {
        Store.Key k = ownKey(r, u);
        if (k == null) {
            return Reply.error(Reply.FAILED, "No such key.");
        }
        k.attrs.put("monitorFlag", r.num("monitorFlag", 0));
        k.stamp = s.stamp();
        return Reply.ok();
    }

    /** a key as /check/syncData lists it: the lock's fields, then the key's own */
    Map<String, Object> keyInfo(Store.Key k) {
        Map<String, Object> m = new LinkedHashMap<>();
        Store.Lock lock = s.locks.get(k.lockId);
        if (lock != null) {
            m.putAll(lock.attrs);
        }
        m.putAll(k.attrs);
        m.put("uid", k.uid);
        m.put("keyId", k.keyId);
        m.put("lockId", k.lockId);
        m.put("keyStatus", k.status);
        return m;
    }

    private static boolean gone(Store.Key k) {
        return Store.KEY_DELETED.equals(k.status) || Store.KEY_REMOVED.equals(k.status);
    }

    /**
     * Every live key of the user, and the keys deleted or removed since the lastUpdateDate the app
     * sends back (so it drops them); lastUpdateDate of the reply is the newest change stamp.
     */
    private Reply syncData(Req r, Store.User u) {
        long since = r.lng("lastUpdateDate", 0);
        List<Map<String, Object>> keyInfos = new ArrayList<>();
        for (Store.Key k : s.keysOf(u.uid)) {
            if (!gone(k) || k.stamp > since) {
                keyInfos.add(keyInfo(k));
                if (EKeyApi.RECEIVED.equals(k.status)) {
                    // a key sent to the user is "newly received" once, then normal
                    k.status = Store.KEY_NORMAL;
                }
            }
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Store.Group g : s.groups.values()) {
            if (g.uid == u.uid) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("groupId", g.groupId);
                m.put("groupName", g.name);
                groups.add(m);
            }
        }
        Map<String, Object> settings = new LinkedHashMap<>(u.settings);
        if (u.profile.containsKey("securityCode")) {
            settings.put("securityCode", u.profile.get("securityCode"));
        }
        Reply reply = Reply.ok()
                .put("lastUpdateDate", s.stamp())
                .put("isReply", u.reply)
                .put("operateVideoPageUrl", "https://www.support.example/video")
                .put("keyGroups", groups)
                .put("userSettings", settings)
                .put("keyInfos", keyInfos);
        // the app keeps the hotel's info from each sync
        ServiceApi.Hotel hotel = s.hotels.get(u.uid);
        if (hotel != null) {
            reply.put("hotelInfo", hotel.hotelInfo).put("sector", hotel.sector);
        }
        return reply;
    }

    /** the user's key named by the keyId field, or null */
    private Store.Key ownKey(Req r, Store.User u) {
        Store.Key k = s.keys.get(r.num("keyId", 0));
        return k != null && k.uid == u.uid ? k : null;
    }

    /** the app confirms it has applied a key status the last sync gave it */
    private Reply confirm(Req r, Store.User u, String from, String to) {
        Store.Key k = ownKey(r, u);
        if (k == null) {
            return Reply.error(Reply.FAILED, "No such key.");
        }
        if (to.equals(k.status)) {
            return Reply.ok();
        }
        if (!from.equals(k.status)) {
            return Reply.error(Reply.FAILED, "The key has nothing to confirm.");
        }
        s.setStatus(k, to);
        return Reply.ok();
    }

    // ---- groups ----

    private Store.Group ownGroup(Req r, Store.User u) {
        Store.Group g = s.groups.get(r.num("groupId", 0));
        return g != null && g.uid == u.uid ? g : null;
    }

    private boolean nameTaken(Store.User u, String name, Store.Group except) {
        for (Store.Group g : s.groups.values()) {
            if (g.uid == u.uid && g != except && g.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    private Reply addGroup(Req r, Store.User u) {
        String name = r.str("groupName");
        if (name.isEmpty()) {
            return Reply.error(Reply.BAD_ARGUMENT, "Please enter a group name.");
        }
        if (nameTaken(u, name, null)) {
            return Reply.error(Reply.ALREADY_USED, "A group of this name exists already.");
        }
        Store.Group g = new Store.Group();
        g.groupId = s.nextId("groupId");
        g.uid = u.uid;
        g.name = name;
        s.groups.put(g.groupId, g);
        s.stamp();
        return Reply.ok().put("groupId", g.groupId);
    }

    private Reply renameGroup(Req r, Store.User u) {
        Store.Group g = ownGroup(r, u);
        String name = r.str("groupName");
        if (g == null) {
            return Reply.error(Reply.FAILED, "No such group.");
        }
        if (name.isEmpty() || nameTaken(u, name, g)) {
            return Reply.error(Reply.BAD_ARGUMENT, "Please enter a new group name.");
        }
        g.name = name;
        s.stamp();
        return Reply.ok();
    }

    private Reply deleteGroup(Req r, Store.User u) {
        Store.Group g = ownGroup(r, u);
        if (g == null) {
            return Reply.error(Reply.FAILED, "No such group.");
        }
        s.groups.remove(g.groupId);
        for (Store.Key k : s.keysOf(u.uid)) {
            if (Integer.valueOf(g.groupId).equals(k.attrs.get("keyGroupId"))) {
                k.attrs.put("keyGroupId", 0);
                k.stamp = s.stamp();
            }
        }
        return Reply.ok();
    }

    private Reply moveKey(Req r, Store.User u) {
        Store.Key k = ownKey(r, u);
        int groupId = r.num("groupId", -1);
        if (k == null) {
            return Reply.error(Reply.FAILED, "No such key.");
        }
        if (groupId != 0 && ownGroup(r, u) == null) {
            return Reply.error(Reply.FAILED, "No such group.");
        }
        k.attrs.put("keyGroupId", groupId);
        k.stamp = s.stamp();
        return Reply.ok();
    }

    // ---- locks that open only while the phone is online ----

    private static boolean manages(Store.Key k) {
        return Store.ADMIN.equals(k.attrs.get("userType")) || Integer.valueOf(1).equals(k.attrs.get("keyRight"));
    }

    private Reply mustOnline(Req r, Store.User u) {
        boolean all = Boolean.parseBoolean(r.str("isAllLock"));
        Set<Integer> chosen = new HashSet<>();
        if (!all && !r.str("lockIdList").isEmpty()) {
            JsonElement e = JsonParser.parseString(r.str("lockIdList"));
            if (!e.isJsonArray()) {
                return Reply.error(Reply.BAD_ARGUMENT, "lockIdList must be a JSON array.");
            }
            for (JsonElement id : e.getAsJsonArray()) {
                chosen.add(id.getAsInt());
            }
        }
        for (Store.Key k : s.keysOf(u.uid)) {
            Store.Lock lock = s.locks.get(k.lockId);
            if (lock != null && manages(k) && !gone(k)) {
                lock.attrs.put("appUnlockMustOnline", all || chosen.contains(lock.lockId) ? 1 : 0);
                for (Store.Key other : s.keys.values()) {
                    if (other.lockId == lock.lockId) {
                        other.stamp = s.stamp();
                    }
                }
            }
        }
        return Reply.ok();
    }
}
