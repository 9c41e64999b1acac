// Lock-cloud stand-in: notices for the user: the eKeys about to expire on the user's locks, and a newer version of the app.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class NoticeApi {

    /** an eKey is listed when it ends within this time */
    static final long REMIND_BEFORE = 30L * 24 * 60 * 60 * 1000;

    /** a version of the app the cloud offers, with its APK among the served files */
    static final class Release {
        String version;
        int mustUpdate;
        String note;
        String url;
    }

    private final Store s;

    NoticeApi(Store store) {
        this.s = store;
    }

    void addTo(Routes rt) {
        rt.user("/key/getExpireKeyList", this::expiring);
        rt.user("/app/update", this::update);
    }

    /** publishes a version: its APK is served from the file host */
    static Release publish(Store s, String version, boolean forced, String note, byte[] apk) {
        Release r = new Release();
        r.version = version;
        r.mustUpdate = forced ? 1 : 0;
        r.note = note;
        String key = "app/update-" + version + ".apk";
        s.files.put(key, apk);
        s.fileTypes.put(key, "application/vnd.android.package-archive");
        r.url = "http://" + UploadApi.FILE_HOST + "/" + key;
        s.release = r;
        return r;
    }

    /** the live eKeys of others on the user's locks that end soon, soonest first, one page; no errorCode on success */
    private Reply expiring(Req r, Store.User u) {
        long now = System.currentTimeMillis();
        List<Store.Key> soon = new ArrayList<>();
        for (Store.Key k : s.keys.values()) {
            Store.Lock lock = s.locks.get(k.lockId);
            Object end = k.attrs.get("endDate");
            if (lock == null || lock.adminUid != u.uid || k.uid == u.uid || !(end instanceof Number)
                    || Store.KEY_DELETING.equals(k.status) || Store.KEY_DELETED.equals(k.status)) {
                continue;
            }
            long endDate = ((Number) end).longValue();
            if (endDate > now && endDate - now <= REMIND_BEFORE) {
                soon.add(k);
            }
        }
        soon.sort(Comparator.comparingLong(k -> ((Number) k.attrs.get("endDate")).longValue()));
        int size = Math.max(1, r.num("pageSize", 20));
        int from = Math.max(0, r.num("pageNo", 1) - 1) * size;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = from; i < soon.size() && i < from + size; i++) {
            Store.Key k = soon.get(i);
            Store.Lock lock = s.locks.get(k.lockId);
            Store.User holder = s.users.get(k.uid);
            Object alias = lock.attrs.get("lockAlias");
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("keyId", k.keyId);
            item.put("nickName", holder == null ? "" : holder.nickname);
            item.put("headUrl", holder == null ? "" : holder.headUrl);
            item.put("lockName", alias != null && !"".equals(alias) ? alias : lock.attrs.getOrDefault("lockName", ""));
            item.put("keyStatus", k.status);
            item.put("endDate", k.attrs.get("endDate"));
            list.add(item);
        }
        return Reply.bare().put("list", list);
    }

    /** the offered version when it is newer than the one the app runs (by its dotted numbers) */
    private Reply update(Req r, Store.User u) {
        Release rel = s.release;
        if (rel == null || compare(rel.version, r.str("version")) <= 0) {
            return Reply.ok();
        }
        return Reply.ok().put("version", rel.version).put("url", rel.url)
                .put("mustUpdate", rel.mustUpdate).put("releaseNote", rel.note);
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("[^0-9]", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
