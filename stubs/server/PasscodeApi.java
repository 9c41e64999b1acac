// Lock-cloud stand-in: passcodes (keyboard passwords) of a lock: generated, custom, sent, listed, changed, deleted, reset.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PasscodeApi {

    /**
     * Passcodes are written to the lock by Bluetooth only: a request to write one through a
     * gateway answers that no gateway reaches the lock, and the app then uses Bluetooth.
     */
    static final int NO_GATEWAY = -2012;
    static final int PASSCODE_EXISTS = -3007;
    static final String NORMAL = "110501";

    /** passcode types */
    static final int ONE_TIME = 1;
    static final int PERMANENT = 2;
    static final int TIMED = 3;
    static final int ERASE = 4;

    static final class Passcode {
        int id;
        int lockId;
        int senderUid;
        String name = "";
        String pwd;
        int version;
        int type;
        long start;
        long end;
        long sendDate;
        int custom;
        String receiverUsername = "";
        String receiverAccount = "";
        int sendType;
    }

    private final Store s;
    private final EKeyApi keys;
    private final Map<Integer, Passcode> passcodes = new LinkedHashMap<>();

    PasscodeApi(Store store) {
        this.s = store;
        this.keys = new EKeyApi(store);
    }

    void addTo(Routes rt) {
        rt.user("/keyboardPwd/get", this::generate);
        rt.user("/keyboardPwd/add", this::addCustom);
        rt.user("/keyboardPwd/send", this::send);
        rt.user("/keyboardPwd/listSendRecords", this::list);
        rt.user("/keyboardPwd/delete", this::delete);
        rt.user("/keyboardPwd/change", this::change);
        rt.user("/keyboardPwd/rename", this::rename);
        rt.user("/keyboardPwd/reset", this::reset);
    }

    /** the keyboard generation of a lock, from its lockVersion: 4 third, 3 second, 0 older */
    static int generation(Store.Lock lock) {
        Object v = lock == null ? null : lock.attrs.get("lockVersion");
        JsonElement e = v instanceof JsonElement ? (JsonElement) v : Reply.GSON.toJsonTree(v);
        if (e.isJsonPrimitive()) {
            e = JsonParser.parseString(e.getAsString());
        }
        if (!e.isJsonObject() || !e.getAsJsonObject().has("protocolType") || !e.getAsJsonObject().has("protocolVersion")) {
            return 0;
        }
        int type = (int) e.getAsJsonObject().get("protocolType").getAsDouble();
        int version = (int) e.getAsJsonObject().get("protocolVersion").getAsDouble();
        return type != 5 ? 0 : version == 3 ? 4 : version == 4 ? 3 : 0;
    }

    private Passcode own(Req r, String field, Store.User u) {
        Passcode p = passcodes.get(r.num(field, 0));
        return p != null && keys.manages(u, p.lockId) ? p : null;
    }

    private boolean inUse(int lockId, String pwd, Passcode except) {
        for (Passcode p : passcodes.values()) {
            if (p.lockId == lockId && p != except && p.pwd.equals(pwd)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The passcode generated for a request: digits of a digest of the lock, the
     * kind, the period and how many the lock has had; 9 digits for timed and cyclic kinds, else 7.
     */
    String compute(int lockId, int version, int type, long start, long end) throws Exception {
        int length = type == ONE_TIME || type == PERMANENT || type == ERASE ? 7 : 9;
        for (int n = passcodes.size(); ; n++) {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] d = md.digest((lockId + "|" + version + "|" + type + "|" + start + "|" + end + "|" + n)
                    .getBytes(StandardCharsets.UTF_8));
            String digits = new BigInteger(1, d).toString();
            String pwd = digits.substring(digits.length() - length);
            if (pwd.charAt(0) != '0' && !inUse(lockId, pwd, null)) {
                return pwd;
            }
        }
    }

    private Passcode newPasscode(Req r, Store.User u, int lockId, int type) {
        Passcode p = new Passcode();
        p.id = s.nextId("keyboardPwdId");
        p.lockId = lockId;
        p.senderUid = u.uid;
        p.name = r.str("keyboardPwdName");
        p.version = generation(s.locks.get(lockId));
        p.type = type;
        p.start = r.lng("startDate", 0);
        p.end = r.lng("endDate", 0);
        p.sendDate = System.currentTimeMillis();
        passcodes.put(p.id, p);
        return p;
    }

    private Reply generate(Req r, Store.User u) throws Exception {
        int lockId = r.num("lockId", 0);
        if (!keys.manages(u, lockId)) {
            return EKeyApi.noRight();
        }
        int type = r.num("keyboardPwdType", 0);
        if (type == generation(s.locks.get(lockId)) && r.num("keyboardPwdVersion", type) != type) {
            // the second-generation page sends the kind in the version field and the other way round
            type = r.num("keyboardPwdVersion", type);
        }
        long start = r.lng("startDate", 0);
        long end = r.lng("endDate", 0);
        if (type != ONE_TIME && type != PERMANENT && type != ERASE && end <= start) {
            return Reply.error(Reply.BAD_ARGUMENT, "The end time must be later than the start time.");
        }
        String pwd = compute(lockId, generation(s.locks.get(lockId)), type, start, end);
        Passcode p = newPasscode(r, u, lockId, type);
        p.pwd = pwd;
        return Reply.ok().put("keyboardPwd", p.pwd).put("keyboardPwdId", p.id);
    }

    /** addType 1: written to the lock by Bluetooth already; 2: by the lock's gateway; 3: by NB-IoT */
    private Reply addCustom(Req r, Store.User u) {
        int lockId = r.num("lockId", 0);
        Store.Lock lock = s.locks.get(lockId);
        if (lock == null || !keys.manages(u, lockId)) {
            return EKeyApi.noRight();
        }
        String pwd = r.str("keyboardPwd");
        int type = r.num("keyboardPwdType", 0);
        if (!pwd.matches("[0-9]{4,9}")) {
            return Reply.error(Reply.BAD_ARGUMENT, "A passcode has 4 to 9 digits.");
        }
        if (type == TIMED && r.lng("endDate", 0) <= r.lng("startDate", 0)) {
            return Reply.error(Reply.BAD_ARGUMENT, "The end time must be later than the start time.");
        }
        if (inUse(lockId, pwd, null)) {
            return Reply.error(PASSCODE_EXISTS, "This passcode exists already.");
        }
        int addType = r.num("addType", 1);
        if (addType == 2) {
            return Reply.error(NO_GATEWAY, "The lock is not connected to a gateway.");
        }
        if (addType == 3) {
            return Reply.error(Reply.FAILED, "The lock has no NB-IoT connection.");
        }
        Passcode p = newPasscode(r, u, lockId, type);
        p.pwd = pwd;
        p.custom = 1;
        return Reply.ok().put("keyboardPwdId", p.id);
    }

    private Reply send(Req r, Store.User u) {
        Passcode p = own(r, "keyboardPwdId", u);
        if (p == null) {
            return Reply.error(Reply.FAILED, "No such passcode.");
        }
        p.receiverUsername = r.str("receiverUsername");
        p.receiverAccount = r.str("receiverAccount");
        p.sendType = r.num("sendType", 0);
        return Reply.ok();
    }

    private Reply list(Req r, Store.User u) {
        int lockId = r.num("lockId", 0);
        if (!keys.manages(u, lockId)) {
            return EKeyApi.noRight();
        }
        String search = r.str("searchStr");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Passcode p : passcodes.values()) {
            if (p.lockId != lockId || !(search.isEmpty() || p.pwd.contains(search) || p.name.contains(search))) {
                continue;
            }
            Store.User sender = s.users.get(p.senderUid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("lockId", p.lockId);
            m.put("senderUid", p.senderUid);
            m.put("senderUsername", sender == null ? "" : sender.accountName());
            m.put("receiverUsername", p.receiverUsername);
            m.put("receiverAccount", p.receiverAccount);
            m.put("keyboardPwd", p.pwd);
            m.put("keyboardPwdName", p.name);
            m.put("keyboardPwdVersion", p.version);
            m.put("keyboardPwdType", p.type);
            m.put("sendType", p.sendType);
            m.put("pwdStatus", NORMAL);
            m.put("sendDate", p.sendDate);
            m.put("startDate", p.start);
            m.put("endDate", p.end);
            m.put("custom", p.custom);
            all.add(0, m);
        }
        return Reply.ok().put("list", EKeyApi.page(all, r));
    }

    /** by Bluetooth (1) the app has changed the lock already; anything else needs a gateway */
    private Reply byGateway(Req r, String field, Passcode p) {
        if (r.num(field, 1) != 1) {
            return Reply.error(NO_GATEWAY, "The lock is not connected to a gateway.");
        }
        return null;
    }

    private Reply delete(Req r, Store.User u) {
        Passcode p = own(r, "keyboardPwdId", u);
        if (p == null) {
            return Reply.error(Reply.FAILED, "No such passcode.");
        }
        Reply refused = byGateway(r, "deleteType", p);
        if (refused != null) {
            return refused;
        }
        passcodes.remove(p.id);
        return Reply.ok();
    }

    /** the app sends the passcode's id in the lockId field */
    private Reply change(Req r, Store.User u) {
        Passcode p = own(r, "lockId", u);
        if (p == null) {
            return Reply.error(Reply.FAILED, "No such passcode.");
        }
        String pwd = r.str("newKeyboardPwd");
        if (r.has("newKeyboardPwd")) {
            if (!pwd.matches("[0-9]{4,9}")) {
                return Reply.error(Reply.BAD_ARGUMENT, "A passcode has 4 to 9 digits.");
            }
            if (inUse(p.lockId, pwd, p)) {
                return Reply.error(PASSCODE_EXISTS, "This passcode exists already.");
            }
        }
        if (r.has("startDate") && r.lng("endDate", 0) <= r.lng("startDate", 0)) {
            return Reply.error(Reply.BAD_ARGUMENT, "The end time must be later than the start time.");
        }
        Reply refused = byGateway(r, "changeType", p);
        if (refused != null) {
            return refused;
        }
        if (r.has("newKeyboardPwd")) {
            p.pwd = pwd;
        }
        if (r.has("startDate")) {
            // a passcode given a period is a timed one
            p.type = TIMED;
            p.start = r.lng("startDate", 0);
            p.end = r.lng("endDate", 0);
        }
        return Reply.ok();
    }

    private Reply rename(Req r, Store.User u) {
        Passcode p = own(r, "keyboardPwdId", u);
        if (p == null) {
            return Reply.error(Reply.FAILED, "No such passcode.");
        }
        p.name = r.str("keyboardPwdName");
        return Reply.ok();
    }

    /** the lock's passcodes were reset by Bluetooth: all are gone, the new table is kept */
    private Reply reset(Req r, Store.User u) {
        Store.Lock lock = s.locks.get(r.num("lockId", 0));
        if (lock == null || lock.adminUid != u.uid) {
            return EKeyApi.noRight();
        }
        passcodes.values().removeIf(p -> p.lockId == lock.lockId);
        lock.attrs.put("pwdInfo", r.str("pwdInfo"));
        lock.attrs.put("timestamp", r.lng("timestamp", 0));
        return Reply.ok();
    }
}
