// Lock-cloud stand-in: help and support (feedback threads, lock error reports, service pages), points, more services, hotel card issuing, face-auth packages and orders.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ServiceApi {

    /** order status values the app reads (1 created, 2 paid, 4 cancelled) */
    static final int ORDER_CREATED = 1;
    static final int ORDER_PAID = 2;
    static final int ORDER_CANCELLED = 4;

    /** the face-auth packages on sale (type 3): number of checks and price */
    static final int[][] FACE_PACKAGES = {{100, 10}, {500, 45}, {1000, 80}};

    static final class Suggestion {
        int id;
        int uid;
        String content;
        long createDate;
        final List<Map<String, Object>> replies = new ArrayList<>();
    }

    static final class Order {
        int id;
        int uid;
        int type;
        int num;
        double amount;
        long createDate;
        int status = ORDER_CREATED;
    }

    static final class Hotel {
        String name;
        String hotelInfo;
        /** the card sector its cards use */
        String sector = "1";
    }

    private final Store s;
    private final Map<Integer, Suggestion> suggestions = new LinkedHashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    /** the lock errors the app reported (/errorCollection/lock), oldest first */
    private final List<Map<String, Object>> lockErrors = new ArrayList<>();

    ServiceApi(Store store) {
        this.s = store;
    }

    void addTo(Routes rt) {
        rt.user("/errorCollection/suggest", this::suggest);
        rt.user("/errorCollection/lock", this::lockError);
        rt.user("/suggestion/list", this::suggestionList);
        rt.user("/suggestion/delete", this::deleteSuggestion);
        rt.user("/suggestion/addReply", this::reply);
        rt.add("/user/getCustomerServiceUrl", r -> Reply.ok()
                .put("customerServiceUrl", "https://support.example/chat?uniqueid=" + r.str("uniqueid") + "&t="));
        rt.add("/system/getAppCustomerServiceInfo", r -> Reply.ok()
                .put("telephone", "+1 555 0100").put("email", "support@support.example")
                .put("officalWebsite", "https://www.support.example"));
        rt.user("/point/listRecord", (r, u) -> Reply.ok().put("list", new ArrayList<>()));
        rt.add("/point/getAutoLoginUrl", r -> Reply.ok()
                .put("url", "https://mall.example/autoLogin?uid=" + r.str("uid") + "&t="));
        rt.user("/system/listService", (r, u) -> Reply.ok().put("list", services()));
        rt.user("/user/getFaceAuthInfo", this::faceAuthInfo);
        rt.user("/service/listPackage", this::packages);
        rt.user("/service/recharge", this::recharge);
        rt.user("/service/listOrderRecord", this::orderList);
        rt.user("/service/listFaceAuthRecord", (r, u) -> page(r, new ArrayList<>()));
        rt.user("/transaction/queryStatus", this::queryStatus);
        rt.user("/transaction/cancel", this::cancel);
        rt.user("/hotel/create", this::createHotel);
        rt.user("/hotel/getNameAndDownloadUrl", this::hotelData);
        rt.user("/hotel/delete", (r, u) -> {
            s.hotels.remove(u.uid);
            return Reply.ok();
        });
        rt.user("/room/listForHotel", this::hotelLocks);
        rt.user("/room/setHotelMode", this::setHotelMode);
    }

    // ---- feedback ----

    private Reply suggest(Req r, Store.User u) {
        if (r.str("content").isEmpty()) {
            return Reply.error(Reply.BAD_ARGUMENT, "Please enter your feedback.");
        }
        Suggestion g = new Suggestion();
        g.id = s.nextId("suggestionId");
        g.uid = u.uid;
        g.content = r.str("content");
        g.createDate = System.currentTimeMillis();
        suggestions.put(g.id, g);
        return Reply.ok();
    }

    /** a failed lock command as the app saw it, kept with who reported it */
    private Reply lockError(Req r, Store.User u) {
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("uid", u.uid);
        for (String f : new String[]{"lockId", "lockMac", "keyId", "lockName", "command", "errorCode", "errorMsg", "date"}) {
            report.put(f, r.str(f));
        }
        lockErrors.add(report);
        return Reply.ok();
    }

    private Reply suggestionList(Req r, Store.User u) {
        List<Map<String, Object>> all = new ArrayList<>();
        List<Suggestion> own = new ArrayList<>();
        for (Suggestion g : suggestions.values()) {
            if (g.uid == u.uid) {
                own.add(0, g);
            }
        }
        for (Suggestion g : own) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", g.id);
            m.put("content", g.content);
            m.put("createDate", g.createDate);
            m.put("replyList", g.replies);
            all.add(m);
        }
        return page(r, all);
    }

    private Suggestion own(Req r, Store.User u) {
        Suggestion g = suggestions.get(r.num("suggestionId", 0));
        return g != null && g.uid == u.uid ? g : null;
    }

    private Reply deleteSuggestion(Req r, Store.User u) {
        Suggestion g = own(r, u);
        if (g == null) {
            return Reply.error(Reply.FAILED, "No such feedback.");
        }
        suggestions.remove(g.id);
        return Reply.ok();
    }

    private Reply reply(Req r, Store.User u) {
        Suggestion g = own(r, u);
        if (g == null || r.str("content").isEmpty()) {
            return Reply.error(Reply.FAILED, "No such feedback.");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.uid);
        m.put("content", r.str("content"));
        g.replies.add(m);
        return Reply.ok();
    }

    /** one page (pageNo from 1, pageSize) of a list, with the paging fields of ListObj */
    private static Reply page(Req r, List<Map<String, Object>> all) {
        int size = Math.max(1, r.num("pageSize", 20));
        int no = Math.max(1, r.num("pageNo", 1));
        int from = Math.min(all.size(), (no - 1) * size);
        return Reply.ok().put("pageNo", no).put("pageSize", size)
                .put("pages", (all.size() + size - 1) / size).put("total", all.size())
                .put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
    }

    // ---- more services ----

    /** the service catalogue: a web page and the native screens the app knows by key */
    private static List<Map<String, Object>> services() {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(service("Card encoder", "Issue hotel cards", 2, "CardEncoder"));
        list.add(service("Alexa", "Unlock by voice with Alexa", 2, "Alexa"));
        list.add(service("Google Home", "Unlock by voice with Google Home", 2, "GoogleHome"));
        list.add(service("Smart home", "Products that work with your locks", 1, "https://services.example/smart-home"));
        return list;
    }

    private static Map<String, Object> service(String name, String description, int linkType, String linkUrl) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("description", description);
        m.put("logoUrl", "");
        m.put("linkType", linkType);
        m.put("linkUrl", linkUrl);
        return m;
    }

    // ---- face-auth packages and orders ----

    /** checks left: the checks of the paid orders (none are used here) */
    private Reply faceAuthInfo(Req r, Store.User u) {
        int num = 0;
        for (Order o : orders.values()) {
            if (o.uid == u.uid && o.status == ORDER_PAID) {
                num += o.num;
            }
        }
        String frequence = u.profile.get("faceAuthFrequence");
        return Reply.ok().put("faceAuthNum", num)
                .put("faceAuthFrequence", frequence == null ? 0 : Integer.parseInt(frequence));
    }

    private Reply packages(Req r, Store.User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (r.num("type", 0) == 3) {
            for (int[] p : FACE_PACKAGES) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("num", p[0]);
                m.put("price", (double) p[1]);
                list.add(m);
            }
        }
        return Reply.ok().put("list", list);
    }

    /** an order for one of the packages; it stays unpaid, as no payment reaches the stand-in */
    private Reply recharge(Req r, Store.User u) {
        int num = r.num("num", 0);
        double amount;
        try {
            amount = Double.parseDouble(r.str("amount"));
        } catch (NumberFormatException e) {
            return Reply.error(Reply.BAD_ARGUMENT, "No such package.");
        }
        boolean known = false;
        for (int[] p : FACE_PACKAGES) {
            known |= p[0] == num && p[1] == amount;
        }
        if (!known || r.num("type", 0) != 3) {
            return Reply.error(Reply.BAD_ARGUMENT, "No such package.");
        }
        Order o = new Order();
        o.id = s.nextId("transactionRecordId");
        o.uid = u.uid;
        o.type = 3;
        o.num = num;
        o.amount = amount;
        o.createDate = System.currentTimeMillis();
        orders.put(o.id, o);
        return Reply.ok().put("alipayOrderString", "order=" + o.id + "&amount=" + r.str("amount"))
                .put("transactionRecordId", o.id);
    }

    /** the paid orders of a type */
    private Reply orderList(Req r, Store.User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.uid == u.uid && o.status == ORDER_PAID && o.type == r.num("type", 3)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("num", o.num);
                m.put("amount", o.amount);
                m.put("createDate", o.createDate);
                list.add(0, m);
            }
        }
        return page(r, list);
    }

    private Order ownOrder(Req r, Store.User u) {
        Order o = orders.get(r.num("transactionRecordId", 0));
        return o != null && o.uid == u.uid ? o : null;
    }

    private Reply queryStatus(Req r, Store.User u) {
        Order o = ownOrder(r, u);
        return o == null ? Reply.error(Reply.FAILED, "No such order.") : Reply.ok().put("status", o.status);
    }

    private Reply cancel(Req r, Store.User u) {
        Order o = ownOrder(r, u);
        if (o == null || o.status == ORDER_PAID) {
            return Reply.error(Reply.FAILED, "The order cannot be cancelled.");
        }
        o.status = ORDER_CANCELLED;
        return Reply.ok();
    }

    // ---- hotel card issuing ----

    private Reply createHotel(Req r, Store.User u) {
        if (r.str("name").isEmpty()) {
            return Reply.error(Reply.BAD_ARGUMENT, "Please enter the hotel name.");
        }
        Hotel h = new Hotel();
        h.name = r.str("name");
        h.hotelInfo = s.randomHex(16);
        s.hotels.put(u.uid, h);
        return hotelReply(h);
    }

    private Reply hotelData(Req r, Store.User u) {
        Hotel h = s.hotels.get(u.uid);
        return h == null ? Reply.error(Reply.FAILED, "No hotel has been created.") : hotelReply(h);
    }

    private static Reply hotelReply(Hotel h) {
        return Reply.ok().put("name", h.name).put("hotelInfo", h.hotelInfo)
                .put("downloadUrl", "https://downloads.example/card-encoder.zip");
    }

    /** the locks the user administers, with what the app needs to write the hotel info */
    private Reply hotelLocks(Req r, Store.User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Lock l : s.locks.values()) {
            if (l.adminUid == u.uid) {
                Map<String, Object> m = new LinkedHashMap<>(l.attrs);
                m.put("lockId", l.lockId);
                m.putIfAbsent("hotelStatus", 1);
                list.add(m);
            }
        }
        return page(r, list);
    }

    private Reply setHotelMode(Req r, Store.User u) {
        Store.Lock l = s.locks.get(r.num("lockId", 0));
        if (l == null || l.adminUid != u.uid) {
            return Reply.error(Reply.FAILED, "No such lock.");
        }
        l.attrs.put("hotelStatus", r.num("hotelMode", 0) == 1 ? 2 : 1);
        return Reply.ok();
    }
}
