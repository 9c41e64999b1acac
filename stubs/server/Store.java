// Lock-cloud stand-in: the in-memory state (accounts, sessions, codes, locks, keys, groups, files).
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Everything the stand-in knows, filled only by the requests it has had. Handlers run one at a
 * time (Routes holds the lock), so nothing here is synchronized.
 */
final class Store {

    /** key status values the app acts on */
    static final String KEY_NORMAL = "110401";
    static final String KEY_FREEZING = "110404";
    static final String KEY_FROZEN = "110405";
    static final String KEY_UNFREEZING = "110406";
    static final String KEY_DELETING = "110407";
    static final String KEY_DELETED = "110408";
    static final String KEY_REMOVED = "110410";
    static final String KEY_PERIOD_CHANGED = "110411";

    /** user types */
    static final String ADMIN = "110301";

    /** a verification code is good for this long */
    static final long CODE_LIFE = 15 * 60 * 1000L;

    static final class User {
        int uid;
        /** the address the account was registered with: e-mail, or country code + mobile */
        String account;
        String countryCode = "";
        String mobile = "";
        String email = "";
        /** as the app sent it (an MD5 hex) */
        String password;
        String nickname;
        String headUrl = "";
        /** other profile fields sent to /user/updateUserInfo (securityCode, faceAuthFrequence...) */
        final Map<String, String> profile = new LinkedHashMap<>();
        /** userSettings of /check/syncData */
        final Map<String, Integer> settings = new LinkedHashMap<>();
        /** devices (uniqueid) this account has signed in from */
        final Set<String> devices = new LinkedHashSet<>();
        /** device that passed the password but still needs a code or the security answers */
        String pendingDevice;
        /** security question id to answer, as sent */
        final Map<Integer, String> answers = new LinkedHashMap<>();
        /** a feedback thread has a reply the user has not read */
        boolean reply;

        /** the full phone number, or "" */
        String phone() {
            return mobile.isEmpty() ? "" : countryCode + mobile;
        }

        /** the sign-in name: the registered address while it is bound, else the other one */
        String accountName() {
            if (account.equals(email) || account.equals(phone())) {
                return account;
            }
            return email.isEmpty() ? phone() : email;
        }
    }

    static final class Session {
        String token;
        int uid;
        String device;
    }

    static final class Lock {
        int lockId;
        int adminUid;
        /** lock fields returned with every key of the lock (lockName, lockMac, lockVersion...) */
        final Map<String, Object> attrs = new LinkedHashMap<>();
    }

    static final class Key {
        int keyId;
        int lockId;
        int uid;
        String status = KEY_NORMAL;
        /** change stamp, see Store.stamp() */
        long stamp;
        /** key fields of /check/syncData (userType, keyName, startDate, endDate, keyRight...) */
        final Map<String, Object> attrs = new LinkedHashMap<>();
    }

    static final class Group {
        int groupId;
        int uid;
        String name;
    }

    static final class Code {
        String code;
        long expires;
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<Integer, Lock> locks = new LinkedHashMap<>();
    final Map<Integer, Key> keys = new LinkedHashMap<>();
    final Map<Integer, Group> groups = new LinkedHashMap<>();
    /** "type|target" to the code sent; target is "u<uid>" or an address */
    final Map<String, Code> codes = new HashMap<>();
    /** last code sent to each address, for testers */
    final Map<String, String> outbox = new HashMap<>();
    /** uploaded files by object key */
    final Map<String, byte[]> files = new HashMap<>();
    /** content type of each uploaded file */
    final Map<String, String> fileTypes = new HashMap<>();
    /** lockId to the operation records read from the lock, as the app uploaded them */
    final Map<Integer, List<com.google.gson.JsonObject>> lockRecords = new HashMap<>();
    /** landlords' companies by id, their rent bills by id and the fingerprints given to tenants by lockId (ApartmentApi), put in through LockCloud */
    final Map<Integer, ApartmentApi.Company> apartments = new HashMap<>();
    final Map<Integer, ApartmentApi.Bill> rentBills = new LinkedHashMap<>();
    final Map<Integer, ApartmentApi.Fingerprint> tenantFingerprints = new HashMap<>();
    /** each user's hotel (ServiceApi) by uid; the key sync gives its info */
    final Map<Integer, ServiceApi.Hotel> hotels = new HashMap<>();
    /** the slider puzzle last shown to each account */
    final Map<String, LockApi.Slider> sliders = new HashMap<>();
    /** the app version on offer (/app/update), or null */
    NoticeApi.Release release;

    private final Map<String, Integer> ids = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long lastStamp;

    /** next id of a kind (uid, lockId, keyId, groupId...), from 1 */
    int nextId(String kind) {
        int id = ids.getOrDefault(kind, 0) + 1;
        ids.put(kind, id);
        return id;
    }

    /** a change stamp: the current time in ms, always later than the previous one */
    long stamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return lastStamp;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    // ---- accounts ----

    static boolean isEmail(String s) {
        return s.contains("@");
    }

    static String digits(String s) {
        return s.replaceAll("[^0-9]", "");
    }

    /** the users a typed name stands for: e-mail, full phone number, or a bare mobile number */
    List<User> find(String name) {
        List<User> found = new ArrayList<>();
        String n = name == null ? "" : name.trim();
        if (n.isEmpty()) {
            return found;
        }
        for (User u : users.values()) {
            if (isEmail(n)) {
                if (n.equalsIgnoreCase(u.email)) {
                    found.add(u);
                }
            } else if (!u.mobile.isEmpty() && !digits(n).isEmpty()
                    && (digits(n).equals(digits(u.phone())) || digits(n).equals(digits(u.mobile)))) {
                found.add(u);
            }
        }
        return found;
    }

    /** the user already holding an address (e-mail or full phone number), or null */
    User holder(String address) {
        for (User u : find(address)) {
            if (isEmail(address) || digits(address).equals(digits(u.phone()))) {
                return u;
            }
        }
        return null;
    }

    Session newSession(User u, String device) {
        Session s = new Session();
        s.token = randomHex(16);
        s.uid = u.uid;
        s.device = device;
        sessions.put(s.token, s);
        return s;
    }

    /** ends the sessions of a user, all or all but one token */
    void endSessions(int uid, String keep) {
        sessions.values().removeIf(s -> s.uid == uid && !s.token.equals(keep));
    }

    // ---- verification codes ----

    /** makes, stores and "sends" (logs) a code for a target */
    String sendCode(int type, String target, String address) {
        Code c = new Code();
        c.code = randomDigits(6);
        c.expires = System.currentTimeMillis() + CODE_LIFE;
        codes.put(type + "|" + target, c);
        outbox.put(AccountApi.norm(address), c.code);
        LockCloud.log("verification code " + c.code + " sent to " + address + " (code type " + type + ")");
        return c.code;
    }

    /** true, and the code is used up, when it matches the one sent for the target */
    boolean useCode(int type, String target, String code) {
        Code c = codes.get(type + "|" + target);
        if (c == null || c.expires < System.currentTimeMillis() || !c.code.equals(code == null ? "" : code.trim())) {
            return false;
        }
        codes.remove(type + "|" + target);
        return true;
    }

    // ---- keys ----

    List<Key> keysOf(int uid) {
        List<Key> list = new ArrayList<>();
        for (Key k : keys.values()) {
            if (k.uid == uid) {
                list.add(k);
            }
        }
        return list;
    }

    /** sets a key's status and stamps the change */
    void setStatus(Key k, String status) {
        k.status = status;
        k.stamp = stamp();
    }

    /** removes a lock; its keys keep the lock's fields, which the app still parses when they are synced as deleted */
    void removeLock(int lockId) {
        Lock l = locks.remove(lockId);
        for (Key k : keys.values()) {
            if (l != null && k.lockId == lockId) {
                Map<String, Object> merged = new LinkedHashMap<>(l.attrs);
                merged.putAll(k.attrs);
                k.attrs.putAll(merged);
            }
        }
    }

    /** removes an account with its sessions, keys, groups and the locks it administers */
    void deleteUser(User u) {
        for (Lock l : new ArrayList<>(locks.values())) {
            if (l.adminUid == u.uid) {
                for (Key k : keys.values()) {
                    if (k.lockId == l.lockId && k.uid != u.uid) {
                        setStatus(k, KEY_REMOVED);
                    }
                }
                removeLock(l.lockId);
            }
        }
        keys.values().removeIf(k -> k.uid == u.uid);
        groups.values().removeIf(g -> g.uid == u.uid);
        endSessions(u.uid, "");
        codes.keySet().removeIf(k -> k.endsWith("|u" + u.uid));
        users.remove(u.uid);
    }
}
