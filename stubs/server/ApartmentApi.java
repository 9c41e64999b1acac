// Lock-cloud stand-in: the tenant's side of a let apartment: the landlord's banner, rent bills, repair requests and the tenant's fingerprint.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A landlord's company lets locks; the landlord's side is not in this app, so its companies, rent
 * bills and the fingerprints given to tenants come in through LockCloud (kept in Store). A tenant
 * is whoever holds a live key of a let lock: they read the bills of their locks, file repair
 * requests with photos uploaded to the storage service, and add their fingerprint on the lock.
 */
final class ApartmentApi {

    /** a landlord's company */
    static final class Company {
        int id;
        String name;
        String telephone;
    }

    static final class Bill {
        int id;
        int lockId;
        long due;
        double rent;
        double water;
        double electricity;
        /** 1 to pay, 2 paid */
        int status = 1;
        long paid;

        double total() {
            return rent + water + electricity;
        }
    }

    /** status of a tenant's fingerprint: added on the lock, still to be added, or its new time still to be written */
    static final int FR_ADDED = 1;
    static final int FR_TO_ADD = 10;
    static final int FR_RENEWED = 11;

    static final class Fingerprint {
        int id;
        int lockId;
        String number = "";
        long start;
        long end;
        int status = FR_TO_ADD;
    }

    static final class Repair {
        int id;
        int companyId;
        int uid;
        String description;
        String pictures;
        long created;
        /** 1 to do, 2 under way, 3 done */
        int status = 1;
    }

    private final Store s;
    private final Map<Integer, Repair> repairs = new LinkedHashMap<>();

    ApartmentApi(Store store) {
        this.s = store;
    }

    void addTo(Routes rt) {
        rt.user("/rentBill/getBannerInfo", this::banner);
        rt.user("/rentBill/list", this::bills);
        rt.user("/rentBill/detail", this::bill);
        rt.user("/repairRecord/list", this::repairList);
        rt.user("/repairRecord/add", this::addRepair);
        rt.user("/repairRecord/delete", this::deleteRepair);
        rt.user("/room/getFingerprint", this::fingerprint);
        rt.user("/room/addOrUpdateFingerprintSuccess", this::fingerprintAdded);
    }

    // ---- the landlord's side, through LockCloud ----

    static Store.Lock lockOf(Store s, String alias) {
        for (Store.Lock l : s.locks.values()) {
            if (alias.equals(String.valueOf(l.attrs.get("lockAlias")))) {
                return l;
            }
        }
        throw new IllegalArgumentException("no lock " + alias);
    }

    /** the company lets the lock: its keys carry the company from the next sync */
    static int let(Store s, String alias, String name, String telephone) {
        Company c = new Company();
        c.id = s.nextId("companyId");
        c.name = name;
        c.telephone = telephone;
        s.apartments.put(c.id, c);
        lockOf(s, alias).attrs.put("companyId", c.id);
        return c.id;
    }

    static int addBill(Store s, String alias, long due, double rent, double water, double electricity) {
        Bill b = new Bill();
        b.id = s.nextId("rentCollectRecordId");
        b.lockId = lockOf(s, alias).lockId;
        b.due = due;
        b.rent = rent;
        b.water = water;
        b.electricity = electricity;
        s.rentBills.put(b.id, b);
        return b.id;
    }

    /** a fingerprint for the tenant, or a new time for the one given before */
    static void giveFingerprint(Store s, String alias, long start, long end) {
        int lockId = lockOf(s, alias).lockId;
        Fingerprint f = s.tenantFingerprints.get(lockId);
        if (f == null) {
            f = new Fingerprint();
            f.id = s.nextId("fingerprintId");
            f.lockId = lockId;
            s.tenantFingerprints.put(lockId, f);
        } else if (f.status == FR_ADDED) {
            f.status = FR_RENEWED;
        }
        f.start = start;
        f.end = end;
    }

    // ---- the tenant's side ----

    /** the let locks of a company that the user holds a live key of */
    static List<Integer> rentedLocks(Store s, Store.User u, int companyId) {
        List<Integer> locks = new ArrayList<>();
        for (Store.Key k : s.keysOf(u.uid)) {
            Store.Lock l = s.locks.get(k.lockId);
            if (l != null && companyId != 0 && Integer.valueOf(companyId).equals(l.attrs.get("companyId"))
                    && !Store.KEY_DELETED.equals(k.status) && !Store.KEY_REMOVED.equals(k.status)) {
                locks.add(l.lockId);
            }
        }
        return locks;
    }

    /** whether the user holds a live key of the lock, and the lock is let */
    private boolean tenant(Store.User u, int lockId) {
        Store.Lock l = s.locks.get(lockId);
        Object company = l == null ? null : l.attrs.get("companyId");
        return company instanceof Integer && rentedLocks(s, u, (Integer) company).contains(lockId);
    }

    private Reply banner(Req r, Store.User u) {
        Company c = s.apartments.get(r.num("companyId", 0));
        if (c == null || rentedLocks(s, u, c.id).isEmpty()) {
            return Reply.error(Reply.FAILED, "No such apartment.");
        }
        return Reply.ok().put("companyName", c.name).put("customerServiceTelephone", c.telephone)
                .put("pointInfo", "").put("bannerImgUrl", "");
    }

    /** the bills of the user's let locks of the company, the latest due first, one page */
    private Reply bills(Req r, Store.User u) {
        List<Integer> locks = rentedLocks(s, u, r.num("companyId", 0));
        List<Bill> mine = new ArrayList<>();
        for (Bill b : s.rentBills.values()) {
            if (locks.contains(b.lockId)) {
                mine.add(b);
            }
        }
        mine.sort((a, b) -> Long.compare(b.due, a.due));
        long now = System.currentTimeMillis();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Bill b : page(mine, r)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rentCollectRecordId", b.id);
            m.put("amount", b.total());
            m.put("isOverdue", b.status == 1 && b.due < now ? 1 : 0);
            m.put("rentCollectDate", b.due);
            m.put("status", b.status);
            m.put("rentPaidDate", b.paid);
            list.add(m);
        }
        return Reply.ok().put("list", list);
    }

    private static <T> List<T> page(List<T> all, Req r) {
        int size = Math.max(1, r.num("pageSize", 20));
        int from = Math.max(0, r.num("pageNo", 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private Reply bill(Req r, Store.User u) {
        Bill b = s.rentBills.get(r.num("rentCollectRecordId", 0));
        if (b == null || !tenant(u, b.lockId)) {
            return Reply.error(Reply.FAILED, "No such bill.");
        }
        return Reply.ok().put("rent", b.rent).put("waterFee", b.water).put("electricityFee", b.electricity)
                .put("gasFee", 0.0).put("propertyManagementFee", 0.0).put("broadbandFee", 0.0)
                .put("total", b.total()).put("pointAmount", 0.0).put("pointInfo", "")
                .put("status", b.status).put("onlineRentFlag", 1);
    }

    private Reply repairList(Req r, Store.User u) {
        int companyId = r.num("companyId", 0);
        List<Repair> mine = new ArrayList<>();
        for (Repair p : repairs.values()) {
            if (p.companyId == companyId && p.uid == u.uid) {
                mine.add(0, p);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Repair p : page(mine, r)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("repairRecordId", p.id);
            m.put("description", p.description);
            m.put("createDate", p.created);
            m.put("status", p.status);
            m.put("pictureUrlList", p.pictures);
            list.add(m);
        }
        return Reply.ok().put("list", list);
    }

    /** a request from the holder of a key of a let lock; its photos must be files the storage service holds */
    private Reply addRepair(Req r, Store.User u) {
        Store.Key k = s.keys.get(r.num("keyId", 0));
        int companyId = r.num("companyId", 0);
        if (k == null || k.uid != u.uid || !rentedLocks(s, u, companyId).contains(k.lockId)) {
            return Reply.error(Reply.FAILED, "No such apartment.");
        }
        JsonElement pictures;
        try {
            pictures = JsonParser.parseString(r.str("pictureUrlList").isEmpty() ? "[]" : r.str("pictureUrlList"));
        } catch (RuntimeException e) {
            pictures = null;
        }
        if (pictures == null || !pictures.isJsonArray()) {
            return Reply.error(Reply.BAD_ARGUMENT, "Bad picture list.");
        }
        String prefix = "http://" + UploadApi.FILE_HOST + "/";
        for (JsonElement p : (JsonArray) pictures) {
            String url = p.getAsString();
            if (!url.startsWith(prefix) || !s.files.containsKey(url.substring(prefix.length()))) {
                return Reply.error(Reply.BAD_ARGUMENT, "No such picture: " + url);
            }
        }
        if (r.str("description").trim().isEmpty() && ((JsonArray) pictures).size() == 0) {
            return Reply.error(Reply.BAD_ARGUMENT, "Please describe the repair.");
        }
        Repair p = new Repair();
        p.id = s.nextId("repairRecordId");
        p.companyId = companyId;
        p.uid = u.uid;
        p.description = r.str("description");
        p.pictures = pictures.toString();
        p.created = System.currentTimeMillis();
        repairs.put(p.id, p);
        return Reply.ok();
    }

    private Reply deleteRepair(Req r, Store.User u) {
        Repair p = repairs.get(r.num("repairRecordId", 0));
        if (p == null || p.uid != u.uid) {
            return Reply.error(Reply.FAILED, "No such repair request.");
        }
        repairs.remove(p.id);
        return Reply.ok();
    }

    /** the tenant's fingerprint of a lock, with the admin password the app needs to add it; fingerprintId 0 when there is none */
    private Reply fingerprint(Req r, Store.User u) {
        int lockId = r.num("lockId", 0);
        Fingerprint f = s.tenantFingerprints.get(lockId);
        if (f == null || !tenant(u, lockId)) {
            return Reply.ok().put("fingerprintId", 0);
        }
        Object adminPwd = s.locks.get(lockId).attrs.get("adminPwd");
        return Reply.ok().put("lockId", lockId).put("fingerprintId", f.id).put("fingerprintNumber", f.number)
                .put("startDate", f.start).put("endDate", f.end).put("status", f.status)
                .put("adminPwd", adminPwd == null ? "" : adminPwd);
    }

    /** the app added the fingerprint on the lock, or wrote its new time there: its number is kept */
    private Reply fingerprintAdded(Req r, Store.User u) {
        Fingerprint f = s.tenantFingerprints.get(r.num("lockId", 0));
        if (f == null || !tenant(u, f.lockId) || f.id != r.num("fingerprintId", 0) || r.str("fingerprintNumber").isEmpty()) {
            return Reply.error(Reply.FAILED, "No such fingerprint.");
        }
        f.number = r.str("fingerprintNumber");
        f.status = FR_ADDED;
        return Reply.ok();
    }
}
