// Lock-cloud stand-in: transferring locks to another account or to the trash, and the receiver check shared with gateway transfers.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A transferred lock gets the receiver as its admin: the sender's admin key is removed (so the
 * sender's next sync drops it) and the receiver gets an admin key with the same fields. A lock moved
 * to the trash loses all its keys. A receiver's apartment branches are the landlords' companies that
 * let one of the receiver's locks; a lock transferred to a branch is let by it.
 */
final class TransferApi {

    private final Store s;

    TransferApi(Store store) {
        this.s = store;
    }

    void addTo(Routes rt) {
        rt.user("/room/listForTransfer", this::list);
        rt.user("/user/transferLockConfirm", (r, u) -> confirm(s, r, u));
        rt.user("/room/transfer", this::transfer);
        rt.user("/room/trash", this::trash);
        rt.user("/user/listBranchForTransfer", this::branches);
        rt.user("/room/transferToApartment", this::toApartment);
    }

    /** the ids of a JSON array such as "[12,34]" */
    static List<Integer> ids(String json) {
        List<Integer> ids = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return ids;
        }
        JsonElement e = JsonParser.parseString(json);
        if (e.isJsonArray()) {
            for (JsonElement id : e.getAsJsonArray()) {
                ids.add(id.getAsInt());
            }
        }
        return ids;
    }

    /** the one account a typed receiver name stands for, or null */
    static Store.User receiver(Store s, String name) {
        List<Store.User> found = s.find(name);
        return found.size() == 1 ? found.get(0) : null;
    }

    /** who the receiver is, for the confirmation dialog; the trash account stands for itself */
    static Reply confirm(Store s, Req r, Store.User u) {
        String name = r.str("receiverUserid").trim();
        if (GatewayApi.TRASH.equals(name)) {
            return Reply.ok().put("uid", "0").put("userid", name).put("nickname", "").put("headUrl", "");
        }
        Store.User to = receiver(s, name);
        if (to == null) {
            return Reply.error(Reply.NOT_REGISTERED, "The receiver's account does not exist.");
        }
        if (to.uid == u.uid) {
            return Reply.error(Reply.BAD_ARGUMENT, "You cannot transfer to yourself.");
        }
        return Reply.ok().put("uid", String.valueOf(to.uid)).put("userid", to.accountName())
                .put("nickname", to.nickname == null ? "" : to.nickname).put("headUrl", to.headUrl);
    }

    /** the locks the user administers */
    private Reply list(Req r, Store.User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Lock l : s.locks.values()) {
            if (l.adminUid == u.uid) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("lockId", l.lockId);
                String alias = GatewayApi.str(l.attrs.get("lockAlias"));
                m.put("lockAlias", alias.isEmpty() ? GatewayApi.str(l.attrs.get("lockName")) : alias);
                Object version = l.attrs.get("lockVersion");
                m.put("lockVersion", version instanceof String ? JsonParser.parseString((String) version) : version);
                list.add(m);
            }
        }
        return Reply.ok().put("list", list);
    }

    /** the user's own locks of lockIdList, or null when one is not the user's */
    private List<Store.Lock> chosen(Req r, Store.User u) {
        List<Store.Lock> list = new ArrayList<>();
        for (int id : ids(r.str("lockIdList"))) {
            Store.Lock l = s.locks.get(id);
            if (l == null || l.adminUid != u.uid) {
                return null;
            }
            list.add(l);
        }
        return list;
    }

    /** a removed key keeps the lock's fields, which the app still parses */
    private void remove(Store.Key k, Store.Lock l) {
        Map<String, Object> merged = new LinkedHashMap<>(l.attrs);
        merged.putAll(k.attrs);
        k.attrs.putAll(merged);
        s.setStatus(k, Store.KEY_REMOVED);
    }

    private Reply transfer(Req r, Store.User u) {
        Store.User to = s.users.get(r.num("receiverUid", 0));
        List<Store.Lock> locks = chosen(r, u);
        if (to == null || to.uid == u.uid) {
            return Reply.error(Reply.NOT_REGISTERED, "The receiver's account does not exist.");
        }
        if (locks == null || locks.isEmpty()) {
            return Reply.error(Reply.BAD_ARGUMENT, "Please choose your locks.");
        }
        for (Store.Lock l : locks) {
            l.adminUid = to.uid;
            l.attrs.put("adminUid", to.uid);
            l.attrs.put("admin", to.accountName());
            for (Store.Key k : new ArrayList<>(s.keys.values())) {
                if (k.lockId == l.lockId && k.uid == u.uid && !Store.KEY_REMOVED.equals(k.status)) {
                    Store.Key moved = new Store.Key();
                    moved.keyId = s.nextId("keyId");
                    moved.lockId = l.lockId;
                    moved.uid = to.uid;
                    moved.attrs.putAll(k.attrs);
                    moved.attrs.put("userType", Store.ADMIN);
                    moved.stamp = s.stamp();
                    s.keys.put(moved.keyId, moved);
                    remove(k, l);
                }
            }
        }
        return Reply.ok();
    }

    private Reply trash(Req r, Store.User u) {
        List<Store.Lock> locks = chosen(r, u);
        if (locks == null || locks.isEmpty()) {
            return Reply.error(Reply.BAD_ARGUMENT, "Please choose your locks.");
        }
        for (Store.Lock l : locks) {
            for (Store.Key k : s.keys.values()) {
                if (k.lockId == l.lockId && !Store.KEY_REMOVED.equals(k.status)) {
                    remove(k, l);
                }
            }
            l.adminUid = 0;
        }
        return Reply.ok();
    }

    /** the companies that let a lock the receiver holds a live key of */
    private List<ApartmentApi.Company> branchesOf(Store.User to) {
        List<ApartmentApi.Company> list = new ArrayList<>();
        for (ApartmentApi.Company c : s.apartments.values()) {
            if (!ApartmentApi.rentedLocks(s, to, c.id).isEmpty()) {
                list.add(c);
            }
        }
        return list;
    }

    /** an existing receiver's apartment branches */
    private Reply branches(Req r, Store.User u) {
        Store.User to = receiver(s, r.str("receiverUserid"));
        if (to == null) {
            return Reply.error(Reply.NOT_REGISTERED, "The receiver's account does not exist.");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (ApartmentApi.Company c : branchesOf(to)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("branchId", c.id);
            m.put("branchName", c.name);
            list.add(m);
        }
        return Reply.ok().put("branchList", list);
    }

    /** a transfer to one of the receiver's branches, which then lets the locks */
    private Reply toApartment(Req r, Store.User u) {
        Store.User to = s.users.get(r.num("receiverUid", 0));
        int branchId = r.num("branchId", 0);
        if (to != null && branchesOf(to).stream().noneMatch(c -> c.id == branchId)) {
            return Reply.error(Reply.FAILED, "No such branch.");
        }
        List<Store.Lock> locks = chosen(r, u);
        Reply reply = transfer(r, u);
        if (reply.errorCode() == 0) {
            for (Store.Lock l : locks) {
                l.attrs.put("companyId", branchId);
            }
        }
        return reply;
    }
}
