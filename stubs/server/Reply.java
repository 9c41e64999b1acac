// Lock-cloud stand-in: one answer, normally the flat JSON envelope the app reads (errorCode, errorMsg, description, alert).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Reply {

    /** error codes the app branches on, and the stand-in's own */
    static final int FAILED = -1;
    static final int SESSION_INVALID = -4;
    static final int NOT_REGISTERED = -1003;
    static final int ALREADY_USED = -1005;
    static final int BAD_CODE = -1007;
    static final int BAD_ARGUMENT = -1009;
    static final int WRONG_ANSWER = -1010;
    static final int NEW_DEVICE = -1014;
    static final int SEVERAL_ACCOUNTS = -1025;
    static final int WRONG_PASSWORD = -2000;
    static final int UNKNOWN_PATH = -1;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    int status = 200;
    String type = "application/json; charset=utf-8";
    final Map<String, String> headers = new LinkedHashMap<>();
    /** payload fields at top level, next to the error fields */
    final Map<String, Object> json = new LinkedHashMap<>();
    private byte[] bytes;

    /** success with "errorCode": 0 */
    static Reply ok() {
        Reply r = new Reply();
        r.json.put("errorCode", 0);
        return r;
    }

    /** success without an errorCode key (some callers take any errorCode key for a failure) */
    static Reply bare() {
        return new Reply();
    }

    /** failure with all four envelope fields, as ErrorUtil needs */
    static Reply error(int code, String alert) {
        Reply r = new Reply();
        r.json.put("errorCode", code);
        r.json.put("errorMsg", alert);
        r.json.put("description", alert);
        r.json.put("alert", alert);
        return r;
    }

    static Reply raw(int status, String type, byte[] bytes) {
        Reply r = new Reply();
        r.status = status;
        r.type = type;
        r.bytes = bytes;
        return r;
    }

    Reply put(String key, Object value) {
        json.put(key, value);
        return this;
    }

    Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    int errorCode() {
        Object c = json.get("errorCode");
        return c instanceof Integer ? (Integer) c : 0;
    }

    byte[] body() {
        return bytes != null ? bytes : GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
    }
}
