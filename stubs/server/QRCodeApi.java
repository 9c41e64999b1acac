// Lock-cloud stand-in: the QR codes that open a lock (add, list, share link, rename, change the period, delete).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class QRCodeApi {

    /** type values: timed, permanent, recurring */
    static final int PERIOD = 1;
    static final int PERMANENT = 2;
    static final int CYCLIC = 4;

    static final class Code {
        int qrCodeId;
        int lockId;
        String number;
        String name;
        int type;
        long startDate;
        long endDate;
        JsonElement cyclicConfig;
        long createDate;
        /** the share link's token */
        String token;
    }

    private final Store s;
    private final Map<Integer, Code> codes = new LinkedHashMap<>();

    QRCodeApi(Store store) {
        this.s = store;
    }

    void addTo(Routes rt) {
        rt.user("/qrCode/add", this::add);
        rt.user("/qrCode/list", this::list);
        rt.user("/qrCode/getLink", this::link);
        rt.user("/qrCode/update", this::update);
        rt.user("/qrCode/delete", this::delete);
    }

    /** the period fields of a request, checked; null when they are right */
    private static Reply period(int type, long start, long end) {
        if (type != PERIOD && type != PERMANENT && type != CYCLIC) {
            return Reply.error(Reply.BAD_ARGUMENT, "Unknown QR code type.");
        }
        if (type != PERMANENT && end <= start) {
            return Reply.error(Reply.BAD_ARGUMENT, "The end time must be later than the start time.");
        }
        return null;
    }

    private Reply add(Req r, Store.User u) {
        Store.Lock lock = CardApi.managed(s, r.num("lockId", 0), u);
        if (lock == null) {
            return CardApi.noLock();
        }
        String name = r.str("name");
        if (name.isEmpty()) {
            return Reply.error(Reply.BAD_ARGUMENT, "Please enter a name.");
        }
        int type = r.num("type", PERIOD);
        Reply bad = period(type, r.lng("startDate", 0), r.lng("endDate", 0));
        if (bad != null) {
            return bad;
        }
        Code c = new Code();
        c.qrCodeId = s.nextId("qrCodeId");
        c.lockId = lock.lockId;
        c.number = s.randomDigits(12);
        c.name = name;
        c.type = type;
        c.startDate = type == PERMANENT ? 0 : r.lng("startDate", 0);
        c.endDate = type == PERMANENT ? 0 : r.lng("endDate", 0);
        c.cyclicConfig = type == CYCLIC && !r.str("cyclicConfig").isEmpty() ? JsonParser.parseString(r.str("cyclicConfig")) : null;
        c.createDate = System.currentTimeMillis();
        c.token = s.randomHex(12);
        codes.put(c.qrCodeId, c);
        Reply reply = Reply.ok();
        reply.json.putAll(json(c));
        return reply;
    }

    /** 1 valid, 2 expired, 3 not yet valid */
    private static int status(Code c) {
        long now = System.currentTimeMillis();
        if (c.type == PERMANENT) {
            return 1;
        }
        return now > c.endDate ? 2 : now < c.startDate ? 3 : 1;
    }

    private static Map<String, Object> json(Code c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("qrCodeId", c.qrCodeId);
        m.put("lockId", c.lockId);
        m.put("qrCodeNumber", c.number);
        m.put("name", c.name);
        m.put("type", c.type);
        m.put("startDate", c.startDate);
        m.put("endDate", c.endDate);
        if (c.cyclicConfig != null) {
            m.put("cyclicConfig", c.cyclicConfig);
        }
        m.put("status", status(c));
        m.put("createDate", c.createDate);
        return m;
    }

    private Reply list(Req r, Store.User u) {
        Store.Lock lock = CardApi.managed(s, r.num("lockId", 0), u);
        if (lock == null) {
            return CardApi.noLock();
        }
        String search = r.str("searchStr");
        List<Code> found = new ArrayList<>();
        for (Code c : codes.values()) {
            if (c.lockId == lock.lockId && (search.isEmpty() || c.name.contains(search))) {
                found.add(0, c);
            }
        }
        int pageNo = Math.max(1, r.num("pageNo", 1));
        int pageSize = Math.max(1, r.num("pageSize", 20));
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = (pageNo - 1) * pageSize; i < found.size() && i < pageNo * pageSize; i++) {
            page.add(json(found.get(i)));
        }
        return Reply.ok()
                .put("pageNo", pageNo)
                .put("pageSize", pageSize)
                .put("pages", (found.size() + pageSize - 1) / pageSize)
                .put("total", found.size())
                .put("list", page);
    }

    /** the QR code of the qrCodeId field, on a lock the user manages, or null */
    private Code own(Req r, Store.User u) {
        Code c = codes.get(r.num("qrCodeId", 0));
        return c != null && CardApi.managed(s, c.lockId, u) != null ? c : null;
    }

    private Reply link(Req r, Store.User u) {
        Code c = own(r, u);
        if (c == null) {
            return Reply.error(Reply.FAILED, "No such QR code.");
        }
        return Reply.ok().put("link", "https://servlet.lockcloud.example/qrCode/s/" + c.token);
    }

    /** a new name, or a new period (type, startDate, endDate, cyclicConfig) */
    private Reply update(Req r, Store.User u) {
        Code c = own(r, u);
        if (c == null) {
            return Reply.error(Reply.FAILED, "No such QR code.");
        }
        if (r.has("name")) {
            if (r.str("name").isEmpty()) {
                return Reply.error(Reply.BAD_ARGUMENT, "Please enter a name.");
            }
            c.name = r.str("name");
        }
        if (r.has("type") || r.has("startDate") || r.has("endDate")) {
            int type = r.num("type", c.type);
            long start = r.lng("startDate", 0);
            long end = r.lng("endDate", 0);
            Reply bad = period(type, start, end);
            if (bad != null) {
                return bad;
            }
            c.type = type;
            c.startDate = type == PERMANENT ? 0 : start;
            c.endDate = type == PERMANENT ? 0 : end;
            c.cyclicConfig = type == CYCLIC && !r.str("cyclicConfig").isEmpty() ? JsonParser.parseString(r.str("cyclicConfig")) : null;
        }
        return Reply.ok();
    }

    private Reply delete(Req r, Store.User u) {
        Code c = own(r, u);
        if (c == null) {
            return Reply.error(Reply.FAILED, "No such QR code.");
        }
        codes.remove(c.qrCodeId);
        return Reply.ok();
    }
}
