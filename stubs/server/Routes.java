// Lock-cloud stand-in: the table of endpoints, one handler per path, and the dispatch to them.
package server;

import java.util.HashMap;
import java.util.Map;

/**
 * Paths are served under every host name (the three API hosts share one API family); a handler
 * can also be tied to one host, or to every path of one host ("*"). Each area of the API adds
 * its handlers in its own class (AccountApi, KeyApi, PlatformApi, UploadApi); a later area adds
 * a class of the same form and one line in {@link #build}.
 */
final class Routes {

    interface Handler {
        Reply handle(Req r) throws Exception;
    }

    /** a handler for a signed-in user */
    interface UserHandler {
        Reply handle(Req r, Store.User u) throws Exception;
    }

    final Store store;
    private final Map<String, Handler> table = new HashMap<>();

    Routes(Store store) {
        this.store = store;
    }

    static Routes build(Store store) {
        Routes rt = new Routes(store);
        new AccountApi(store).addTo(rt);
        new KeyApi(store).addTo(rt);
        new PlatformApi().addTo(rt);
        new UploadApi(store).addTo(rt);
        new UnlockApi(store).addTo(rt);
        new CardApi(store).addTo(rt);
        new QRCodeApi(store).addTo(rt);
        new RecordApi(store).addTo(rt);
        new ServiceApi(store).addTo(rt);
        new AttendanceApi(store).addTo(rt);
        new LockApi(store).addTo(rt);
        new AccessoryApi(store).addTo(rt);
        new GatewayApi(store).addTo(rt);
        new TransferApi(store).addTo(rt);
        new EKeyApi(store).addTo(rt);
        new PasscodeApi(store).addTo(rt);
        new NoticeApi(store).addTo(rt);
        new ApartmentApi(store).addTo(rt);
        new LockUpdateApi(store).addTo(rt);
        return rt;
    }

    /** a path on every host */
    void add(String path, Handler h) {
        table.put(path, h);
    }

    /** a path on one host; path "*" takes every path of that host */
    void add(String host, String path, Handler h) {
        table.put(host + " " + path, h);
    }

    /** a path that needs the session of the accessToken header; without one it answers -4 */
    void user(String path, UserHandler h) {
        add(path, r -> {
            Store.User u = signedIn(r);
            if (u == null) {
                return Reply.error(Reply.SESSION_INVALID, "Your session has expired, please sign in again.");
            }
            return h.handle(r, u);
        });
    }

    /** the user of the request's accessToken, or null */
    Store.User signedIn(Req r) {
        Store.Session s = store.sessions.get(r.header("accessToken"));
        return s == null ? null : store.users.get(s.uid);
    }

    Reply dispatch(Req r) {
        String path = r.path.length() > 1 && r.path.endsWith("/") ? r.path.substring(0, r.path.length() - 1) : r.path;
        Handler h = table.get(r.host + " " + path);
        if (h == null) {
            h = table.get(r.host + " *");
        }
        if (h == null) {
            h = table.get(path);
        }
        if (h == null) {
            return Reply.error(Reply.UNKNOWN_PATH, "The lock cloud stand-in does not serve " + path + ".");
        }
        synchronized (store) {
            try {
                return h.handle(r);
            } catch (Exception e) {
                e.printStackTrace();
                return Reply.error(Reply.FAILED, "Server error: " + e);
            }
        }
    }
}
