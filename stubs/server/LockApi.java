// Lock-cloud stand-in: adding a lock (binding the admin, the slider check) and the lock's settings.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

final class LockApi {

    /** error codes of this area */
    static final int SLIDER_NEEDED = -3017;
    static final int SLIDER_FAILED = -3018;
    static final int ALREADY_BOUND = -3001;
    static final int NO_GATEWAY = -2012;

    /** slider images: background and piece sizes in pixels; a slide within TOLERANCE passes */
    private static final int WIDTH = 300;
    private static final int HEIGHT = 150;
    private static final int PIECE = 50;
    private static final int TOLERANCE = 5;

    /** a slider puzzle shown to an account: where the gap is, and whether it was solved */
    static final class Slider {
        int x;
        int y;
        boolean passed;
    }

    private final Store s;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Slider> sliders;

    LockApi(Store store) {
        this.s = store;
        this.sliders = store.sliders;
    }

    void addTo(Routes rt) {
        rt.user("/room/binddingAdmin", this::bindAdmin);
        rt.user("/user/getSliderVerifyImg", this::sliderImage);
        rt.user("/user/isSliderValid", this::sliderCheck);
        rt.user("/key/modifyKeyName", this::renameKey);
        // read through a gateway, which this stand-in doesn't reach the lock by: the app reads the lock by Bluetooth
        rt.user("/room/queryElectricQuantity", (r, u) -> withLock(r, u, lock -> Reply.error(NO_GATEWAY, "No gateway reaches this lock.")));
        rt.user("/room/uploadElectricQuantity", (r, u) -> set(r, u, "electricQuantity", r.num("electricQuantity", 0)));
        rt.user("/room/modifyPwd", (r, u) -> set(r, u, r.num("passwordType", 1) == 1 ? "noKeyPwd" : "deletePwd", r.str("password")));
        rt.user("/room/changeTimezoneRawOffset", (r, u) -> set(r, u, "timezoneRawOffSet", r.lng("timezoneRawOffSet", 0)));
        rt.user("/room/setAutoLockTime", (r, u) -> set(r, u, "autoLockTime", r.num("autoLockTime", 0)));
        rt.user("/room/setLightingTime", (r, u) -> set(r, u, "lightingTime", r.num("lightingTime", 0)));
        rt.user("/room/updateSpecialValue", (r, u) -> set(r, u, "featureValue", r.str("featureValue")));
        rt.user("/room/updateSetting", this::updateSetting);
        rt.user("/room/configPassageMode", this::configPassageMode);
        rt.user("/room/getPassageModeConfig", this::passageMode);
        rt.user("/room/queryDate", (r, u) -> withLock(r, u, lock -> Reply.error(NO_GATEWAY, "No gateway reaches this lock.")));
        rt.user("/room/updateDate", (r, u) -> withLock(r, u, lock -> Reply.error(NO_GATEWAY, "No gateway reaches this lock.")));
        rt.user("/room/registerNb", this::registerNb);
        rt.user("/room/getNbDeviceInfo", this::nbDeviceInfo);
        rt.user("/room/freeze", (r, u) -> freeze(r, u, 1));
        rt.user("/room/unfreeze", (r, u) -> freeze(r, u, 2));
    }

    // ---- adding a lock ----

    /**
     * Binds the signed-in user as the lock's admin with the lockData the app read from the lock.
     * A binding needs a solved slider puzzle: without the xWidth of one it answers -3017.
     */
    private Reply bindAdmin(Req r, Store.User u) {
        Slider slider = sliders.get(u.account);
        if (!r.has("xWidth") || slider == null || !slider.passed || Math.abs(r.num("xWidth", -1) - slider.x) > TOLERANCE) {
            return Reply.error(SLIDER_NEEDED, "Please complete the security check.");
        }
        sliders.remove(u.account);
        JsonElement e = JsonParser.parseString(r.str("lockData").isEmpty() ? "null" : r.str("lockData"));
        if (!e.isJsonObject() || !e.getAsJsonObject().has("lockMac")) {
            return Reply.error(Reply.BAD_ARGUMENT, "lockData is missing.");
        }
        JsonObject data = e.getAsJsonObject();
        String mac = data.get("lockMac").getAsString();
        for (Store.Lock other : s.locks.values()) {
            if (mac.equals(other.attrs.get("lockMac"))) {
                return Reply.error(ALREADY_BOUND, "This lock has been added by another account. Reset it first.");
            }
        }
        Store.Lock lock = new Store.Lock();
        lock.lockId = s.nextId("lockId");
        lock.adminUid = u.uid;
        // kept as JSON, so that numbers go back as sent
        for (Map.Entry<String, JsonElement> f : data.entrySet()) {
            lock.attrs.put(f.getKey(), f.getValue());
        }
        // the sync reads the version as an object and the offset under another name
        if (data.has("lockVersion") && data.get("lockVersion").isJsonPrimitive()) {
            lock.attrs.put("lockVersion", JsonParser.parseString(data.get("lockVersion").getAsString()));
        }
        lock.attrs.put("timezoneRawOffSet", lock.attrs.remove("timezoneRawOffset"));
        // other areas match the lock by its MAC as text
        lock.attrs.put("lockMac", mac);
        lock.attrs.put("electricQuantity", data.has("electricQuantity") ? data.get("electricQuantity").getAsInt() : -1);
        lock.attrs.put("lockAlias", r.str("lockAlias"));
        lock.attrs.put("adminUid", u.uid);
        lock.attrs.put("admin", u.accountName());
        lock.attrs.put("bindingDate", r.lng("bindingDate", System.currentTimeMillis()));
        lock.attrs.put("hotelMode", r.num("hotelMode", 0));
        s.locks.put(lock.lockId, lock);

        Store.Key k = new Store.Key();
        k.keyId = s.nextId("keyId");
        k.lockId = lock.lockId;
        k.uid = u.uid;
        k.attrs.put("userType", Store.ADMIN);
        k.attrs.put("keyName", r.str("lockAlias"));
        k.attrs.put("startDate", 0L);
        k.attrs.put("endDate", 0L);
        k.attrs.put("keyRight", 0);
        k.attrs.put("keyGroupId", 0);
        k.stamp = s.stamp();
        s.keys.put(k.keyId, k);
        return Reply.ok().put("lockId", lock.lockId).put("keyId", k.keyId).put("nbRegisterSuccess", r.num("nbInitSuccess", 0));
    }

    /** a new puzzle for the account: a background with a gap, and the piece that fills it */
    private Reply sliderImage(Req r, Store.User u) throws Exception {
        Slider slider = new Slider();
        slider.x = PIECE + random.nextInt(WIDTH - 2 * PIECE);
        slider.y = random.nextInt(HEIGHT - PIECE);
        sliders.put(u.account, slider);
        BufferedImage big = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = big.createGraphics();
        g.setColor(new Color(0x6a9fd8));
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.setColor(new Color(0x2b3a4a));
        g.fillRect(slider.x, slider.y, PIECE, PIECE);
        g.dispose();
        BufferedImage small = new BufferedImage(PIECE, PIECE, BufferedImage.TYPE_INT_RGB);
        g = small.createGraphics();
        g.setColor(new Color(0x6a9fd8));
        g.fillRect(0, 0, PIECE, PIECE);
        g.dispose();
        return Reply.ok().put("bigImg", png(big)).put("smallImg", png(small)).put("yHeight", slider.y);
    }

    private static String png(BufferedImage image) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** the piece's offset the user slid to, against the gap of the account's puzzle */
    private Reply sliderCheck(Req r, Store.User u) {
        Slider slider = sliders.get(u.account);
        if (slider == null || Math.abs(r.num("xWidth", -1) - slider.x) > TOLERANCE) {
            return Reply.error(SLIDER_FAILED, "Verification failed, please try again.");
        }
        slider.passed = true;
        return Reply.ok();
    }

    private Reply renameKey(Req r, Store.User u) {
        Store.Key k = s.keys.get(r.num("keyId", 0));
        String name = r.str("keyName");
        if (k == null || k.uid != u.uid) {
            return Reply.error(Reply.FAILED, "No such key.");
        }
        if (name.trim().isEmpty()) {
            return Reply.error(Reply.BAD_ARGUMENT, "Please enter a name.");
        }
        k.attrs.put("keyName", name);
        Store.Lock lock = s.locks.get(k.lockId);
        if (lock != null && lock.adminUid == u.uid) {
            lock.attrs.put("lockAlias", name);
            touch(lock);
        }
        k.stamp = s.stamp();
        return Reply.ok();
    }

    // ---- settings ----

    interface LockHandler {
        Reply handle(Store.Lock lock) throws Exception;
    }

    /** runs h on the lock of the lockId field when the user administers it */
    private Reply withLock(Req r, Store.User u, LockHandler h) throws Exception {
        Store.Lock lock = s.locks.get(r.num("lockId", 0));
        if (lock == null || lock.adminUid != u.uid) {
            return Reply.error(Reply.FAILED, "No such lock.");
        }
        return h.handle(lock);
    }

    /** stores one lock field; the keys of the lock sync it again */
    private Reply set(Req r, Store.User u, String field, Object value) throws Exception {
        return withLock(r, u, lock -> {
            lock.attrs.put(field, value);
            touch(lock);
            return Reply.ok();
        });
    }

    private void touch(Store.Lock lock) {
        for (Store.Key k : s.keys.values()) {
            if (k.lockId == lock.lockId) {
                k.stamp = s.stamp();
            }
        }
    }

    /** the lock fields of /room/updateSetting's types */
    private static final String[] SETTING_TYPES = {null, null, "privacyLock", "tamperAlert", "resetButton",
            "displayPasscode", "lockSound", "unlockDirection", "soundVolume"};

    private Reply updateSetting(Req r, Store.User u) throws Exception {
        if (r.has("isAttendance")) {
            return set(r, u, "isAttendance", r.num("isAttendance", 2) == 1 ? 1 : 0);
        }
        int type = r.num("type", 0);
        if (type < 2 || type >= SETTING_TYPES.length) {
            return Reply.error(Reply.BAD_ARGUMENT, "Unknown setting.");
        }
        if (type == 8) {
            // a volume level is sent only while the sound is on
            set(r, u, "lockSound", 1);
        }
        return set(r, u, SETTING_TYPES[type], r.num("isOn", 0));
    }

    /** the NB-IoT module's details the app read from the lock */
    private Reply registerNb(Req r, Store.User u) throws Exception {
        if (r.str("nbNodeId").isEmpty()) {
            return Reply.error(Reply.BAD_ARGUMENT, "The lock sent no NB-IoT node id.");
        }
        return withLock(r, u, lock -> {
            for (String f : new String[]{"nbNodeId", "nbCardNumber", "nbOperator"}) {
                lock.attrs.put(f, r.str(f));
            }
            lock.attrs.put("nbRssi", r.num("nbRssi", 0));
            lock.attrs.put("nbUpdateDate", System.currentTimeMillis());
            touch(lock);
            return Reply.ok();
        });
    }

    /** what registerNb (or the binding's lockData) stored; the grade follows the signal strength */
    private Reply nbDeviceInfo(Req r, Store.User u) throws Exception {
        return withLock(r, u, lock -> {
            Reply reply = Reply.bare();
            for (String f : new String[]{"nbNodeId", "nbCardNumber", "nbOperator"}) {
                Object v = lock.attrs.get(f);
                reply.put(f, v instanceof JsonElement && ((JsonElement) v).isJsonPrimitive() ? ((JsonElement) v).getAsString() : v);
            }
            Object v = lock.attrs.get("nbRssi");
            int rssi = v instanceof JsonElement ? ((JsonElement) v).getAsInt() : v instanceof Number ? ((Number) v).intValue() : 0;
            reply.put("nbRssi", rssi);
            reply.put("nbRssiGrade", rssi == 0 ? 0 : rssi < -100 ? 1 : rssi < -80 ? 2 : 3);
            reply.put("updateDate", lock.attrs.getOrDefault("nbUpdateDate", lock.attrs.get("bindingDate")));
            return reply;
        });
    }

    /**
     * Type 1 records what the app did over Bluetooth; type 2 asks for it through a gateway, which
     * this stand-in has no route to (-2012), so the app goes to the lock by Bluetooth.
     */
    private Reply freeze(Req r, Store.User u, int frozen) throws Exception {
        if (r.num("type", 1) != 1) {
            return withLock(r, u, lock -> Reply.error(NO_GATEWAY, "No gateway reaches this lock."));
        }
        return set(r, u, "isFrozen", frozen);
    }

    private Reply configPassageMode(Req r, Store.User u) throws Exception {
        return withLock(r, u, lock -> {
            Map<String, Object> m = new HashMap<>();
            m.put("passageMode", r.num("passageMode", 2));
            m.put("isAllDay", r.num("isAllDay", 2));
            m.put("startDate", r.num("startDate", -1));
            m.put("endDate", r.num("endDate", -1));
            m.put("autoUnlock", r.num("autoUnlock", 2));
            m.put("weekDays", r.str("weekDays").isEmpty() ? "[]" : r.str("weekDays"));
            lock.attrs.put("passageModeConfig", m);
            lock.attrs.put("passageMode", m.get("passageMode"));
            touch(lock);
            return Reply.ok();
        });
    }

    private Reply passageMode(Req r, Store.User u) throws Exception {
        return withLock(r, u, lock -> {
            Reply reply = Reply.ok();
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) lock.attrs.get("passageModeConfig");
            if (m == null) {
                return reply.put("passageMode", 2).put("isAllDay", 2).put("startDate", -1).put("endDate", -1)
                        .put("autoUnlock", 2).put("weekDays", JsonParser.parseString("[]"));
            }
            for (Map.Entry<String, Object> e : m.entrySet()) {
                reply.put(e.getKey(), "weekDays".equals(e.getKey()) ? JsonParser.parseString((String) e.getValue()) : e.getValue());
            }
            return reply;
        });
    }
}
