// Lock-cloud stand-in: the account endpoints (register, sign in, codes, passwords, security questions, profile, settings).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class AccountApi {

    /** code types sent by the app with /user/sendValidationCode */
    static final int CODE_REGISTER = 1;
    static final int CODE_RESET = 3;
    static final int CODE_NEW_DEVICE = 4;
    static final int CODE_BIND_MOBILE = 5;
    static final int CODE_BIND_EMAIL = 8;
    static final int CODE_DELETE = 10;

    /** profile fields /user/updateUserInfo keeps besides nickname and headUrl */
    static final String[] PROFILE_FIELDS = {"securityCode", "faceAuthFrequence"};

    /** the security questions on offer: three lists, the user answers one of each */
    static final String[][] QUESTIONS = {
            {"What is the name of your first pet?", "What was the name of your primary school?",
                    "In which city were you born?", "What is your favourite book?"},
            {"What is your mother's maiden name?", "What was your childhood nickname?",
                    "What was the make of your first car?", "What is the name of your best friend?"},
            {"What street did you grow up on?", "What is your favourite food?",
                    "What was your first job?", "Which team do you support?"},
    };

    private final Store s;

    AccountApi(Store store) {
        this.s = store;
    }

    void addTo(Routes rt) {
        rt.add("/user/sendValidationCode", this::sendCode);
        rt.add("/user/register", this::register);
        rt.add("/user/login", this::login);
        rt.add("/user/loginNewDeviceValidation", this::newDevice);
        rt.add("/user/resetPassword", this::resetPassword);
        rt.user("/user/changePassword", this::changePassword);
        rt.user("/user/checkPassword", this::checkPassword);
        rt.user("/user/getUserInfo", this::userInfo);
        rt.user("/user/updateUserInfo", this::updateUserInfo);
        rt.user("/user/bindMobile", this::bindMobile);
        rt.user("/user/bindEmail", this::bindEmail);
        rt.user("/user/delete", this::delete);
        rt.add("/user/logout", this::logout);
        rt.user("/user/setAlertMode", (r, u) -> setting(r, u, "alertToneFlag"));
        rt.user("/user/setTouchUnlockFlag", (r, u) -> setting(r, u, "touchUnlockFlag"));
        rt.user("/user/changeSettings", this::changeSettings);
        rt.add("/safeAnswer/getQuestionList", this::questionList);
        rt.user("/safeAnswer/add", this::addAnswers);
        rt.add("/safeAnswer/getOwnQuestionList", r -> ownQuestions(r, rt.signedIn(r)));
        rt.add("/safeAnswer/checkAnswer", this::checkAnswers);
    }

    // ---- helpers ----

    /** where a code for an address is kept: e-mail in lower case, phone as digits */
    static String norm(String address) {
        String a = address == null ? "" : address.trim();
        return Store.isEmail(a) ? a.toLowerCase(Locale.ROOT) : Store.digits(a);
    }

    private Reply several(List<Store.User> users) {
        JsonArray list = new JsonArray();
        for (Store.User u : users) {
            JsonObject o = new JsonObject();
            o.addProperty("account", u.accountName());
            list.add(o);
        }
        return Reply.error(Reply.SEVERAL_ACCOUNTS, "This number belongs to several accounts, please choose one.")
                .put("accountList", list).put("haveSafeAnswer", false);
    }

    private static Reply notRegistered() {
        return Reply.error(Reply.NOT_REGISTERED, "This account is not registered.");
    }

    private static Reply badCode() {
        return Reply.error(Reply.BAD_CODE, "The verification code is wrong or has expired.");
    }

    /** the reply of a successful sign-in, with a new session */
    private Reply signedIn(Store.User u, String device) {
        u.devices.add(device);
        u.pendingDevice = null;
        Store.Session session = s.newSession(u, device);
        return Reply.ok()
                .put("uid", String.valueOf(u.uid))
                .put("userid", u.accountName())
                .put("nickname", u.nickname)
                .put("mobile", u.phone())
                .put("email", u.email)
                .put("headUrl", u.headUrl)
                .put("accessToken", session.token)
                .put("haveSafeAnswer", !u.answers.isEmpty());
    }

    private Store.User newUser(String countryCode, String mobile, String email, String password) {
        Store.User u = new Store.User();
        u.uid = s.nextId("uid");
        u.countryCode = mobile.isEmpty() ? "" : countryCode;
        u.mobile = mobile;
        u.email = email;
        u.account = mobile.isEmpty() ? email : countryCode + mobile;
        u.password = password;
        u.nickname = email.isEmpty() ? u.account : email.substring(0, email.indexOf('@'));
        String[] on = {"alertToneFlag", "viberateFlag", "resetFlag", "sendKeyFlag", "sendPwdFlag",
                "delManagerFlag", "modifyManagePwdFlag", "authorizeFlag", "touchUnlockFlag", "status"};
        for (String k : on) {
            u.settings.put(k, 1);
        }
        u.settings.put("lockScreen", 2);
        u.settings.put("hideExpiredAccessFlag", 2);
        s.users.put(u.uid, u);
        return u;
    }

    // ---- codes, registration, sign-in ----

    private Reply sendCode(Req r) {
        String account = r.str("account");
        int type = r.num("codeType", 0);
        if (account.isEmpty()) {
            return Reply.error(Reply.BAD_ARGUMENT, "Please enter a phone number or an e-mail address.");
        }
        switch (type) {
            case CODE_REGISTER:
            case CODE_BIND_MOBILE:
            case CODE_BIND_EMAIL:
                if (s.holder(account) != null) {
                    return Reply.error(Reply.ALREADY_USED, "This phone number or e-mail is already registered.");
                }
                s.sendCode(type, norm(account), account);
                return Reply.ok();
            case CODE_RESET:
            case CODE_NEW_DEVICE:
            case CODE_DELETE:
                List<Store.User> users = s.find(account);
                if (users.isEmpty()) {
                    return notRegistered();
                }
                if (users.size() > 1) {
                    return several(users);
                }
                s.sendCode(type, "u" + users.get(0).uid, account);
                return Reply.ok();
            default:
                return Reply.error(Reply.BAD_ARGUMENT, "Unknown code type " + r.str("codeType") + ".");
        }
    }

    private Reply register(Req r) {
        String mobile = r.str("mobile");
        String email = r.str("email");
        String password = r.str("password");
        String address = mobile.isEmpty() ? email : r.str("countryCode") + mobile;
        if (address.isEmpty() || password.isEmpty() || (mobile.isEmpty() && !Store.isEmail(email))) {
            return Reply.error(Reply.BAD_ARGUMENT, "Please enter a phone number or an e-mail address and a password.");
        }
        if (s.holder(address) != null) {
            return Reply.error(Reply.ALREADY_USED, "This phone number or e-mail is already registered.");
        }
        if (!s.useCode(CODE_REGISTER, norm(address), r.str("verificationCode"))) {
            return badCode();
        }
        Store.User u = newUser(r.str("countryCode"), mobile, email, password);
        LockCloud.log("registered " + u.account + " as uid " + u.uid);
        return signedIn(u, r.str("uniqueid"));
    }

    private Reply login(Req r) {
        List<Store.User> users = s.find(r.str("username"));
        if (users.isEmpty()) {
            return notRegistered();
        }
        if (users.size() > 1) {
            return several(users);
        }
        Store.User u = users.get(0);
        if (!u.password.equals(r.str("password"))) {
            return Reply.error(Reply.WRONG_PASSWORD, "Wrong password.");
        }
        String device = r.str("uniqueid");
        if (!u.devices.contains(device)) {
            u.pendingDevice = device;
            return Reply.error(Reply.NEW_DEVICE, "You are signing in on a new device; please verify it.")
                    .put("mobile", u.phone()).put("email", u.email).put("haveSafeAnswer", !u.answers.isEmpty());
        }
        return signedIn(u, device);
    }

    /** the one user a name stands for, or the reply saying why not */
    private Object one(String name) {
        List<Store.User> users = s.find(name);
        if (users.isEmpty()) {
            return notRegistered();
        }
        return users.size() > 1 ? several(users) : users.get(0);
    }

    private Reply newDevice(Req r) {
        Object o = one(r.str("userid"));
        if (o instanceof Reply) {
            return (Reply) o;
        }
        Store.User u = (Store.User) o;
        String device = r.str("uniqueid");
        if (!device.equals(u.pendingDevice)) {
            return Reply.error(Reply.FAILED, "Please sign in with your password on this device first.");
        }
        if (!s.useCode(CODE_NEW_DEVICE, "u" + u.uid, r.str("verificationCode"))) {
            return badCode();
        }
        return signedIn(u, device);
    }

    // ---- passwords ----

    private Reply resetPassword(Req r) {
        Object o = one(r.str("account"));
        if (o instanceof Reply) {
            return (Reply) o;
        }
        Store.User u = (Store.User) o;
        if (r.str("newPassword").isEmpty()) {
            return Reply.error(Reply.BAD_ARGUMENT, "Please enter a new password.");
        }
        if (!s.useCode(CODE_RESET, "u" + u.uid, r.str("verificationCode"))) {
            return badCode();
        }
        u.password = r.str("newPassword");
        s.endSessions(u.uid, "");
        return Reply.ok();
    }

    private Reply changePassword(Req r, Store.User u) {
        if (!u.password.equals(r.str("oldPassword"))) {
            return Reply.error(Reply.WRONG_PASSWORD, "The old password is wrong.");
        }
        if (r.str("newPassword").isEmpty()) {
            return Reply.error(Reply.BAD_ARGUMENT, "Please enter a new password.");
        }
        u.password = r.str("newPassword");
        s.endSessions(u.uid, r.header("accessToken"));
        return Reply.ok();
    }

    private Reply checkPassword(Req r, Store.User u) {
        return u.password.equals(r.str("password")) ? Reply.ok()
                : Reply.error(Reply.WRONG_PASSWORD, "Wrong password.");
    }

    // ---- profile and settings ----

    private Reply userInfo(Req r, Store.User u) {
        Reply reply = Reply.ok()
                .put("uid", String.valueOf(u.uid))
                .put("userid", u.accountName())
                .put("nickname", u.nickname)
                .put("countryCode", u.countryCode)
                .put("mobile", u.phone())
                .put("email", u.email)
                .put("headUrl", u.headUrl);
        for (Map.Entry<String, String> e : u.profile.entrySet()) {
            reply.put(e.getKey(), e.getValue());
        }
        return reply;
    }

    private Reply updateUserInfo(Req r, Store.User u) {
        boolean changed = false;
        if (r.has("nickname")) {
            if (r.str("nickname").isEmpty()) {
                return Reply.error(Reply.BAD_ARGUMENT, "Please enter a nickname.");
            }
            u.nickname = r.str("nickname");
            changed = true;
        }
        if (r.has("headUrl")) {
            u.headUrl = r.str("headUrl");
            changed = true;
        }
        for (String f : PROFILE_FIELDS) {
            if (r.has(f)) {
                u.profile.put(f, r.str(f));
                changed = true;
            }
        }
        return changed ? Reply.ok() : Reply.error(Reply.BAD_ARGUMENT, "Nothing to change.");
    }

    private Reply bindMobile(Req r, Store.User u) {
        String mobile = r.str("mobile");
        if (mobile.isEmpty()) {
            if (u.email.isEmpty()) {
                return Reply.error(Reply.FAILED, "Bind an e-mail address before unbinding the phone number.");
            }
            u.mobile = "";
            u.countryCode = "";
            return Reply.ok();
        }
        String address = r.str("countryCode") + mobile;
        Store.User holder = s.holder(address);
        if (holder != null && holder != u) {
            return Reply.error(Reply.ALREADY_USED, "This phone number is used by another account.");
        }
        if (!s.useCode(CODE_BIND_MOBILE, norm(address), r.str("verificationCode"))) {
            return badCode();
        }
        u.countryCode = r.str("countryCode");
        u.mobile = mobile;
        return Reply.ok();
    }

    private Reply bindEmail(Req r, Store.User u) {
        String email = r.str("email");
        if (email.isEmpty()) {
            if (u.mobile.isEmpty()) {
                return Reply.error(Reply.FAILED, "Bind a phone number before unbinding the e-mail address.");
            }
            u.email = "";
            return Reply.ok();
        }
        if (!Store.isEmail(email)) {
            return Reply.error(Reply.BAD_ARGUMENT, "Please enter a valid e-mail address.");
        }
        Store.User holder = s.holder(email);
        if (holder != null && holder != u) {
            return Reply.error(Reply.ALREADY_USED, "This e-mail is used by another account.");
        }
        if (!s.useCode(CODE_BIND_EMAIL, norm(email), r.str("verificationCode"))) {
            return badCode();
        }
        u.email = email;
        return Reply.ok();
    }

    private Reply delete(Req r, Store.User u) {
        if (!s.useCode(CODE_DELETE, "u" + u.uid, r.str("verificationCode"))) {
            return badCode();
        }
        s.deleteUser(u);
        LockCloud.log("deleted account " + u.account + " (uid " + u.uid + ")");
        return Reply.ok();
    }

    private Reply logout(Req r) {
        s.sessions.remove(r.header("accessToken"));
        return Reply.ok();
    }

    /** an on/off user setting: 1 on, 2 off */
    private Reply setting(Req r, Store.User u, String name) {
        int isOn = r.num("isOn", 0);
        if (isOn != 1 && isOn != 2) {
            return Reply.error(Reply.BAD_ARGUMENT, "isOn must be 1 or 2.");
        }
        u.settings.put(name, isOn);
        return Reply.ok();
    }

    private Reply changeSettings(Req r, Store.User u) {
        switch (r.num("type", 0)) {
            case 1:
                return setting(r, u, "lockScreen");
            case 2:
                return setting(r, u, "hideExpiredAccessFlag");
            default:
                return Reply.error(Reply.BAD_ARGUMENT, "Unknown setting type " + r.str("type") + ".");
        }
    }

    // ---- security questions ----

    private static String question(int id) {
        int i = id - 1;
        if (i < 0 || i >= QUESTIONS.length * QUESTIONS[0].length) {
            return null;
        }
        return QUESTIONS[i / QUESTIONS[0].length][i % QUESTIONS[0].length];
    }

    private Reply questionList(Req r) {
        Reply reply = Reply.ok();
        String[] names = {"firstList", "secondList", "thirdList"};
        for (int l = 0; l < QUESTIONS.length; l++) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int q = 0; q < QUESTIONS[l].length; q++) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("questionId", l * QUESTIONS[l].length + q + 1);
                item.put("question", QUESTIONS[l][q]);
                list.add(item);
            }
            reply.put(names[l], list);
        }
        return reply;
    }

    /** questionId to answer from a JSON array of {questionId, answer} */
    private static Map<Integer, String> answers(String json) {
        Map<Integer, String> map = new LinkedHashMap<>();
        JsonElement e = JsonParser.parseString(json.isEmpty() ? "[]" : json);
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                JsonObject o = item.getAsJsonObject();
                if (o.has("questionId")) {
                    JsonElement a = o.get("answer");
                    map.put(o.get("questionId").getAsInt(), a == null || a.isJsonNull() ? "" : a.getAsString().trim());
                }
            }
        }
        return map;
    }

    private Reply addAnswers(Req r, Store.User u) {
        Map<Integer, String> given = answers(r.str("questionAndAnswerList"));
        boolean[] listUsed = new boolean[QUESTIONS.length];
        for (Map.Entry<Integer, String> e : given.entrySet()) {
            if (question(e.getKey()) == null || e.getValue().isEmpty()) {
                return Reply.error(Reply.BAD_ARGUMENT, "Please choose the questions and answer each of them.");
            }
            listUsed[(e.getKey() - 1) / QUESTIONS[0].length] = true;
        }
        if (given.size() != QUESTIONS.length || !listUsed[0] || !listUsed[1] || !listUsed[2]) {
            return Reply.error(Reply.BAD_ARGUMENT, "Please answer one question of each list.");
        }
        u.answers.clear();
        u.answers.putAll(given);
        return Reply.ok();
    }

    private Reply ownQuestions(Req r, Store.User session) {
        Object o = one(r.str("userid"));
        if (o instanceof Reply) {
            return (Reply) o;
        }
        Store.User u = (Store.User) o;
        boolean withAnswers = r.num("type", 1) == 2;
        if (withAnswers && session != u) {
            return Reply.error(Reply.SESSION_INVALID, "Your session has expired, please sign in again.");
        }
        if (u.answers.isEmpty()) {
            return Reply.error(Reply.FAILED, "No security questions are set for this account.");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, String> e : u.answers.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("questionId", e.getKey());
            item.put("question", question(e.getKey()));
            if (withAnswers) {
                item.put("answer", e.getValue());
            }
            list.add(item);
        }
        return Reply.ok().put("list", list);
    }

    private Reply checkAnswers(Req r) {
        Object o = one(r.str("userid"));
        if (o instanceof Reply) {
            return (Reply) o;
        }
        Store.User u = (Store.User) o;
        if (u.answers.isEmpty()) {
            return Reply.error(Reply.FAILED, "No security questions are set for this account.");
        }
        String device = r.str("uniqueid");
        if (!device.equals(u.pendingDevice)) {
            return Reply.error(Reply.FAILED, "Please sign in with your password on this device first.");
        }
        Map<Integer, String> given = answers(r.str("questionAndAnswerList"));
        JsonArray wrong = new JsonArray();
        for (Map.Entry<Integer, String> e : u.answers.entrySet()) {
            String a = given.get(e.getKey());
            if (a == null || !a.equalsIgnoreCase(e.getValue())) {
                wrong.add(e.getKey());
            }
        }
        if (wrong.size() > 0) {
            return Reply.error(Reply.WRONG_ANSWER, "Some answers are wrong.").put("errorQuestionIdList", wrong);
        }
        return signedIn(u, device);
    }
}
