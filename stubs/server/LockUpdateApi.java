// Lock-cloud stand-in: a lock's firmware (newer version, package, update done), the passcodes it should hold, and access imported from another lock.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The newest firmware of each lock model is in {@link #NEWEST}. A lock whose firmware is older is
 * offered a package: a zip with the image and a manifest naming the version, AES-encrypted with a
 * key the answer gives. Passcodes and cards live in PasscodeApi and CardApi: this class reads and
 * adds them through their own paths.
 */
final class LockUpdateApi {

    /** the newest firmware the stand-in offers, by model */
    static final Map<String, String> NEWEST = Map.of("DL100", "4.3.0", "DL80", "4.1.0", "PK20", "3.2.0", "NB300", "5.0.1");

    /** the passcode type that never ends */
    private static final int PERMANENT = 2;

    private final Store s;
    private Routes routes;
    private final String firmwareKey;
    /** lockId to the version last offered to it */
    private final Map<Integer, String> offered = new HashMap<>();

    LockUpdateApi(Store store) {
        this.s = store;
        this.firmwareKey = store.randomHex(8);
    }

    void addTo(Routes rt) {
        routes = rt;
        rt.user("/room/update", this::update);
        rt.user("/room/updateSuccess", this::updateSuccess);
        rt.user("/keyboardPwd/listValid", this::validPasscodes);
        rt.user("/room/getImportData", this::importData);
        rt.user("/room/importSuccess", this::importSuccess);
    }

    private static Reply noLock() {
        return Reply.error(Reply.FAILED, "You do not manage this lock.");
    }

    private static String text(Object o) {
        if (o instanceof JsonElement) {
            return ((JsonElement) o).isJsonNull() ? "" : ((JsonElement) o).getAsString();
        }
        return o == null ? "" : o.toString();
    }

    /** a field of the request, else the lock's own as bound */
    private static String field(Req r, Store.Lock lock, String name) {
        return r.str(name).isEmpty() ? text(lock.attrs.get(name)) : r.str(name);
    }

    // ---- firmware ----

    /**
     * needUpdate 1 with the package when the lock's firmware (as read from the lock, else as bound)
     * is older than its model's newest, 0 when it is the newest, 2 when the model or version is
     * unknown. No errorCode on success: the app takes any errorCode as an error.
     */
    private Reply update(Req r, Store.User u) throws Exception {
        Store.Lock lock = CardApi.managed(s, r.num("lockId", 0), u);
        if (lock == null) {
            return noLock();
        }
        String model = field(r, lock, "modelNum");
        String hardware = field(r, lock, "hardwareRevision");
        String fw = field(r, lock, "firmwareRevision");
        String newest = NEWEST.get(model);
        Reply reply = Reply.bare().put("modelNum", model).put("hardwareRevision", hardware).put("firmwareRevision", fw);
        if (newest == null || fw.isEmpty()) {
            return reply.put("needUpdate", 2).put("version", "");
        }
        if (compare(fw, newest) >= 0) {
            return reply.put("needUpdate", 0).put("version", fw);
        }
        String key = "firmware/" + model + "-" + newest + ".zip";
        if (!s.files.containsKey(key)) {
            s.files.put(key, encrypt(firmwarePackage(model, newest), firmwareKey));
            s.fileTypes.put(key, "application/octet-stream");
        }
        offered.put(lock.lockId, newest);
        return reply.put("needUpdate", 1).put("version", newest)
                .put("url", "http://" + UploadApi.FILE_HOST + "/" + key).put("decryptionKey", firmwareKey);
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt("0" + x[i].replaceAll("\\D", "")) : 0)
                    - (i < y.length ? Integer.parseInt("0" + y[i].replaceAll("\\D", "")) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    static byte[] firmwarePackage(String model, String version) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(model + "-" + version + ".bin"));
            byte[] image = new byte[2048];
            for (int i = 0; i < image.length; i++) {
                image[i] = (byte) (i * 17 + model.hashCode());
            }
            zip.write(image);
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("manifest.json"));
            zip.write(("{\"version\":\"" + version + "\"}").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    static byte[] encrypt(byte[] data, String firmwareKey) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(firmwareKey.getBytes(StandardCharsets.US_ASCII), "AES"));
        return cipher.doFinal(data);
    }

    /** the update was flashed: the lock has the version offered and the feature value read after it */
    private Reply updateSuccess(Req r, Store.User u) {
        Store.Lock lock = CardApi.managed(s, r.num("lockId", 0), u);
        if (lock == null) {
            return noLock();
        }
        String version = offered.remove(lock.lockId);
        if (version == null) {
            return Reply.error(Reply.FAILED, "No firmware update was offered to this lock.");
        }
        lock.attrs.put("firmwareRevision", version);
        if (r.has("featureValue")) {
            lock.attrs.put("featureValue", r.str("featureValue"));
        }
        for (Store.Key k : s.keys.values()) {
            if (k.lockId == lock.lockId) {
                k.stamp = s.stamp();
            }
        }
        return Reply.ok();
    }

    // ---- through the other areas' paths ----

    /** runs another path of the stand-in as the same user, with these form fields */
    private Map<String, Object> call(Req r, String path, Map<String, Object> fields) {
        StringBuilder q = new StringBuilder();
        for (Map.Entry<String, Object> f : fields.entrySet()) {
            if (f.getValue() == null) {
                continue;
            }
            q.append(q.length() == 0 ? "" : "&").append(f.getKey()).append('=')
                    .append(URLEncoder.encode(String.valueOf(f.getValue()), StandardCharsets.UTF_8));
        }
        return routes.dispatch(new Req("POST", r.host, path, q.toString(), r.headers, new byte[0])).json;
    }

    /** every item of a paged list of a lock */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> all(Req r, String path, int lockId) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("lockId", lockId);
        fields.put("pageNo", 1);
        fields.put("pageSize", Integer.MAX_VALUE);
        Object list = call(r, path, fields).get("list");
        return list instanceof List ? (List<Map<String, Object>>) list : new ArrayList<>();
    }

    private static long lng(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : 0;
    }

    /** the items not yet ended: no end date, a later one, or a permanent passcode (its dates are when it was made) */
    private static List<Map<String, Object>> valid(List<Map<String, Object>> items) {
        long now = System.currentTimeMillis();
        List<Map<String, Object>> valid = new ArrayList<>();
        for (Map<String, Object> m : items) {
            long end = lng(m.get("endDate"));
            if (end == 0 || end > now || lng(m.get("keyboardPwdType")) == PERMANENT) {
                valid.add(m);
            }
        }
        return valid;
    }

    /** what the lock should hold, for restoring it after a firmware update; no errorCode on success */
    private Reply validPasscodes(Req r, Store.User u) {
        Store.Lock lock = CardApi.managed(s, r.num("lockId", 0), u);
        if (lock == null) {
            return noLock();
        }
        return Reply.bare().put("list", valid(all(r, "/keyboardPwd/listSendRecords", lock.lockId)));
    }

    // ---- import from another lock ----

    /** the valid passcodes, cards and eKeys of fromLockId, both locks the user's */
    private Reply importData(Req r, Store.User u) {
        Store.Lock lock = CardApi.managed(s, r.num("lockId", 0), u);
        Store.Lock from = CardApi.managed(s, r.num("fromLockId", 0), u);
        if (lock == null || from == null || lock == from) {
            return noLock();
        }
        List<Map<String, Object>> pwds = new ArrayList<>();
        for (Map<String, Object> p : valid(all(r, "/keyboardPwd/listSendRecords", from.lockId))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("keyboardPwdId", p.get("id"));
            m.put("keyboardPwd", p.get("keyboardPwd"));
            m.put("keyboardPwdName", p.get("keyboardPwdName"));
            m.put("keyboardPwdType", p.get("keyboardPwdType"));
            m.put("startDate", p.get("startDate"));
            m.put("endDate", p.get("endDate"));
            pwds.add(m);
        }
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> c : valid(all(r, "/identityCard/list", from.lockId))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("cardId", c.get("cardId"));
            m.put("cardNumber", c.get("cardNumber"));
            m.put("cardName", c.get("cardName"));
            m.put("cardType", c.get("cardType"));
            m.put("startDate", c.get("startDate"));
            m.put("endDate", c.get("endDate"));
            if (c.get("cyclicConfig") != null) {
                m.put("cyclicConfig", c.get("cyclicConfig"));
            }
            cards.add(m);
        }
        return Reply.ok().put("keyboardPwdNum", pwds.size()).put("keyboardPwdList", pwds)
                .put("cardNum", cards.size()).put("identityCardList", cards)
                .put("keyNum", importedKeys(from, lock).size());
    }

    /** the live eKeys of the source lock whose holders have none of the new lock */
    private List<Store.Key> importedKeys(Store.Lock from, Store.Lock lock) {
        List<Store.Key> list = new ArrayList<>();
        for (Store.Key k : s.keys.values()) {
            boolean live = !Store.KEY_DELETED.equals(k.status) && !Store.KEY_REMOVED.equals(k.status);
            if (k.lockId == from.lockId && live && k.uid != from.adminUid && !Store.ADMIN.equals(k.attrs.get("userType"))
                    && !hasKey(k.uid, lock)) {
                list.add(k);
            }
        }
        return list;
    }

    private boolean hasKey(int uid, Store.Lock lock) {
        for (Store.Key k : s.keysOf(uid)) {
            if (k.lockId == lock.lockId) {
                return true;
            }
        }
        return false;
    }

    private static List<Integer> ids(String json) {
        List<Integer> ids = new ArrayList<>();
        JsonElement e = JsonParser.parseString(json.isEmpty() ? "[]" : json);
        if (e.isJsonArray()) {
            for (JsonElement id : (JsonArray) e) {
                ids.add(id.getAsInt());
            }
        }
        return ids;
    }

    /**
     * The listed passcodes and cards were written to the lock: they are its own now; the source
     * lock's eKeys are given for it too.
     */
    private Reply importSuccess(Req r, Store.User u) {
        Store.Lock lock = CardApi.managed(s, r.num("lockId", 0), u);
        Store.Lock from = CardApi.managed(s, r.num("fromLockId", 0), u);
        if (lock == null || from == null || lock == from) {
            return noLock();
        }
        List<Integer> pwdIds = ids(r.str("keyboardPwdIdList"));
        for (Map<String, Object> p : all(r, "/keyboardPwd/listSendRecords", from.lockId)) {
            if (pwdIds.contains(((Number) p.get("id")).intValue())) {
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("lockId", lock.lockId);
                f.put("keyboardPwd", p.get("keyboardPwd"));
                f.put("keyboardPwdName", p.get("keyboardPwdName"));
                f.put("keyboardPwdType", p.get("keyboardPwdType"));
                f.put("startDate", p.get("startDate"));
                f.put("endDate", p.get("endDate"));
                f.put("addType", 1);
                call(r, "/keyboardPwd/add", f);
            }
        }
        List<Integer> cardIds = ids(r.str("cardIdList"));
        for (Map<String, Object> c : all(r, "/identityCard/list", from.lockId)) {
            if (cardIds.contains(((Number) c.get("cardId")).intValue())) {
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("lockId", lock.lockId);
                f.put("cardNumber", c.get("cardNumber"));
                f.put("cardName", c.get("cardName"));
                f.put("cardType", c.get("cardType"));
                f.put("startDate", c.get("startDate"));
                f.put("endDate", c.get("endDate"));
                f.put("cyclicConfig", c.get("cyclicConfig") == null ? null : Reply.GSON.toJson(c.get("cyclicConfig")));
                call(r, "/identityCard/add", f);
            }
        }
        for (Store.Key k : importedKeys(from, lock)) {
            Store.Key copy = new Store.Key();
            copy.keyId = s.nextId("keyId");
            copy.lockId = lock.lockId;
            copy.uid = k.uid;
            copy.status = k.status;
            copy.attrs.putAll(k.attrs);
            copy.stamp = s.stamp();
            s.keys.put(copy.keyId, copy);
        }
        return Reply.ok();
    }
}
