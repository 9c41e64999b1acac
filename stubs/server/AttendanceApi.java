// Lock-cloud stand-in: attendance companies, their rules, staff and holidays, and the reports made from the lock's records.
package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One company per lock. A staff member clocks in with the first opening of a workday and out with
 * the last; an app-key staff member is matched by the uid of a record, the others by the
 * passcode, card or fingerprint number the lock wrote into it.
 */
final class AttendanceApi {

    static final int APP = 1;

    static final class Company {
        int id;
        int lockId;
        int adminUid;
        String name;
        long workStartTime;
        long workEndTime;
        String workDay;
        int attendanceType;
    }

    static final class Staff {
        int id;
        int companyId;
        String name;
        int uid;
        int attendanceType;
        String attendanceWay = "";
        /** as sent: 1 the way existed already (picked from a list), 2 it was made for the member */
        int have = 2;
        int departmentId;
    }

    static final class Vacation {
        int id;
        int companyId;
        String name;
        long start;
        long end;
        String fillClassDate;
    }

    private final Store s;
    private final Map<Integer, Company> companies = new LinkedHashMap<>();
    private final Map<Integer, Staff> staff = new LinkedHashMap<>();
    private final Map<Integer, Vacation> vacations = new LinkedHashMap<>();

    AttendanceApi(Store store) {
        this.s = store;
    }

    void addTo(Routes rt) {
        rt.user("/companyForSciener/isExistenceCompany", this::exists);
        rt.user("/companyForSciener/add", this::addCompany);
        rt.user("/companyForSciener/update", this::updateCompany);
        rt.user("/companyForSciener/query", this::queryCompany);
        rt.user("/companyForSciener/delete", this::deleteCompany);
        rt.user("/staff/list", this::staffList);
        rt.user("/staff/add", this::addStaff);
        rt.user("/staff/update", this::updateStaff);
        rt.user("/staff/delete", this::deleteStaff);
        rt.user("/staff/deleteRecommendStaff", this::deleteStaff);
        rt.user("/staff/attendanceList", this::attendanceWays);
        rt.user("/vacation/list", this::vacationList);
        rt.user("/vacation/add", this::addVacation);
        rt.user("/vacation/delete", this::deleteVacation);
        rt.user("/attendanceRecord/listByDate", (r, u) -> dayReport(r, u, 0));
        rt.user("/attendanceRecord/lateListByDate", (r, u) -> dayReport(r, u, 1));
        rt.user("/attendanceRecord/listByMonth", this::staffMonth);
        rt.user("/attendanceRecord/earlyListByMonth", (r, u) -> monthReport(r, u, 0));
        rt.user("/attendanceRecord/lateListByMonth", (r, u) -> monthReport(r, u, 1));
        rt.user("/attendanceRecord/listForHardworking", (r, u) -> r.num("type", 1) == 1 ? dayReport(r, u, 2) : monthReport(r, u, 2));
    }

    // ---- companies ----

    private Company byLock(int lockId) {
        for (Company c : companies.values()) {
            if (c.lockId == lockId) {
                return c;
            }
        }
        return null;
    }

    /** the company of the companyForScienerId field, for its admin or one of its staff */
    private Company company(Req r, Store.User u) {
        Company c = companies.get(r.num("companyForScienerId", 0));
        if (c == null) {
            return null;
        }
        if (c.adminUid == u.uid) {
            return c;
        }
        for (Staff m : staff.values()) {
            if (m.companyId == c.id && m.uid == u.uid) {
                return c;
            }
        }
        return null;
    }

    private static Map<String, Object> fields(Company c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lockId", c.lockId);
        m.put("companyForScienerId", c.id);
        m.put("companyForScienerName", c.name);
        m.put("workDay", c.workDay);
        m.put("workStartTime", c.workStartTime);
        m.put("workEndTime", c.workEndTime);
        m.put("attendanceType", c.attendanceType);
        return m;
    }

    private Reply exists(Req r, Store.User u) {
        Store.Lock lock = s.locks.get(r.num("lockId", 0));
        if (lock == null) {
            return Reply.error(Reply.FAILED, "No such lock.");
        }
        Company c = byLock(lock.lockId);
        Reply reply = Reply.ok();
        if (c == null) {
            // none yet: the usual rules to start from, 9:00 to 18:00 with two days off a week (type 1)
            return reply.put("companyForScienerId", 0).put("lockId", lock.lockId)
                    .put("workStartTime", at(9)).put("workEndTime", at(18)).put("workDay", "1,2,3,4,5").put("attendanceType", 1);
        }
        reply.json.putAll(fields(c));
        return reply;
    }

    /** today at an hour */
    private static long at(int hour) {
        return dayStart(System.currentTimeMillis()) + hour * 3_600_000L;
    }

    private Reply addCompany(Req r, Store.User u) {
        Store.Lock lock = s.locks.get(r.num("lockId", 0));
        if (lock == null || lock.adminUid != u.uid) {
            return Reply.error(Reply.FAILED, "Only the lock's admin can turn on attendance.");
        }
        if (byLock(lock.lockId) != null) {
            return Reply.error(Reply.ALREADY_USED, "The lock has an attendance company already.");
        }
        if (r.str("companyForScienerName").isEmpty()) {
            return Reply.error(Reply.BAD_ARGUMENT, "Please enter the company name.");
        }
        Company c = new Company();
        c.id = s.nextId("companyForScienerId");
        c.lockId = lock.lockId;
        c.adminUid = u.uid;
        c.name = r.str("companyForScienerName");
        c.workStartTime = r.lng("workStartTime", 0);
        c.workEndTime = r.lng("workEndTime", 0);
        c.workDay = r.str("workDay");
        c.attendanceType = r.num("attendanceType", 0);
        companies.put(c.id, c);
        lock.attrs.put("isAttendance", 1);
        Reply reply = Reply.ok();
        reply.json.putAll(fields(c));
        return reply;
    }

    private Reply updateCompany(Req r, Store.User u) {
        Company c = company(r, u);
        if (c == null || c.adminUid != u.uid) {
            return Reply.error(Reply.FAILED, "No such company.");
        }
        switch (r.num("type", 0)) {
            case 1:
                if (r.str("companyForScienerName").isEmpty()) {
                    return Reply.error(Reply.BAD_ARGUMENT, "Please enter the company name.");
                }
                c.name = r.str("companyForScienerName");
                c.attendanceType = r.num("attendanceType", c.attendanceType);
                break;
            case 2:
                c.workStartTime = r.lng("workStartTime", c.workStartTime);
                c.workEndTime = r.lng("workEndTime", c.workEndTime);
                break;
            case 3:
                c.workDay = r.str("workDay");
                c.attendanceType = r.num("attendanceType", c.attendanceType);
                break;
            default:
                return Reply.error(Reply.BAD_ARGUMENT, "Unknown change.");
        }
        return Reply.ok();
    }

    /** the company without an errorCode key: the caller takes one for a failure */
    private Reply queryCompany(Req r, Store.User u) {
        Company c = company(r, u);
        if (c == null) {
            return Reply.error(Reply.FAILED, "No such company.");
        }
        Reply reply = Reply.bare();
        reply.json.putAll(fields(c));
        reply.json.put("staffNum", staffOf(c).size());
        return reply;
    }

    private Reply deleteCompany(Req r, Store.User u) {
        Company c = company(r, u);
        if (c == null || c.adminUid != u.uid) {
            return Reply.error(Reply.FAILED, "No such company.");
        }
        companies.remove(c.id);
        staff.values().removeIf(m -> m.companyId == c.id);
        vacations.values().removeIf(v -> v.companyId == c.id);
        Store.Lock lock = s.locks.get(c.lockId);
        if (lock != null) {
            lock.attrs.put("isAttendance", 2);
        }
        return Reply.ok();
    }

    // ---- staff ----

    private List<Staff> staffOf(Company c) {
        List<Staff> list = new ArrayList<>();
        for (Staff m : staff.values()) {
            if (m.companyId == c.id) {
                list.add(m);
            }
        }
        return list;
    }

    private Map<String, Object> fields(Staff m) {
        Store.User who = s.users.get(m.uid);
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("staffId", m.id);
        f.put("staffName", m.name);
        f.put("staffUid", m.uid);
        f.put("headurl", who == null ? "" : who.headUrl);
        f.put("departmentId", m.departmentId);
        f.put("attendanceType", m.attendanceType);
        f.put("attendanceWay", m.attendanceWay);
        f.put("noAttendanceWay", m.have == 1 ? 2 : 1);
        f.put("isAttendance", m.attendanceWay.isEmpty() ? 2 : 1);
        return f;
    }

    private Reply staffList(Req r, Store.User u) {
        Company c = company(r, u);
        if (c == null) {
            return Reply.error(Reply.FAILED, "No such company.");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Staff m : staffOf(c)) {
            list.add(fields(m));
        }
        return Reply.bare().put("list", list);
    }

    /** fills a staff member's name and attendance way from the request; an error text or null */
    private String fill(Staff m, Req r) {
        if (r.has("staffName")) {
            m.name = r.str("staffName");
        }
        m.attendanceType = r.num("attendanceType", m.attendanceType);
        m.attendanceWay = r.str("attendanceWay");
        m.have = r.num("have", m.have);
        m.departmentId = r.num("departmentId", m.departmentId);
        m.uid = 0;
        if (m.attendanceType == APP && !m.attendanceWay.isEmpty()) {
            List<Store.User> found = s.find(m.attendanceWay);
            if (found.isEmpty()) {
                return "No account " + m.attendanceWay + " is registered.";
            }
            m.uid = found.get(0).uid;
            if (m.name == null || m.name.isEmpty()) {
                m.name = found.get(0).nickname != null ? found.get(0).nickname : m.attendanceWay;
            }
        }
        return m.name == null || m.name.isEmpty() ? "Please enter the name." : null;
    }

    private Reply addStaff(Req r, Store.User u) {
        Company c = r.num("companyForScienerId", 0) > 0 ? company(r, u) : byLock(r.num("lockId", 0));
        if (c == null || c.adminUid != u.uid) {
            return Reply.error(Reply.FAILED, "The lock has no attendance company.");
        }
        Staff m = new Staff();
        m.companyId = c.id;
        String why = fill(m, r);
        if (why != null) {
            return Reply.error(Reply.BAD_ARGUMENT, why);
        }
        m.id = s.nextId("staffId");
        staff.put(m.id, m);
        return Reply.ok().put("staffId", m.id);
    }

    private Staff ownStaff(Req r, Store.User u) {
        Staff m = staff.get(r.num("staffId", 0));
        Company c = m == null ? null : companies.get(m.companyId);
        return c != null && c.adminUid == u.uid ? m : null;
    }

    private Reply updateStaff(Req r, Store.User u) {
        Staff m = ownStaff(r, u);
        if (m == null) {
            return Reply.error(Reply.FAILED, "No such staff member.");
        }
        Staff changed = new Staff();
        changed.name = m.name;
        changed.attendanceType = m.attendanceType;
        changed.departmentId = m.departmentId;
        changed.have = m.have;
        String why = fill(changed, r);
        if (why != null) {
            return Reply.error(Reply.BAD_ARGUMENT, why);
        }
        m.name = changed.name;
        m.attendanceType = changed.attendanceType;
        m.attendanceWay = changed.attendanceWay;
        m.have = changed.have;
        m.departmentId = changed.departmentId;
        m.uid = changed.uid;
        return Reply.ok();
    }

    /** removes a staff member, with the key of an app-key member when asked */
    private Reply deleteStaff(Req r, Store.User u) {
        Staff m = ownStaff(r, u);
        if (m == null) {
            return Reply.error(Reply.FAILED, "No such staff member.");
        }
        staff.remove(m.id);
        if (r.num("isDeleteKey", 0) == 1 && m.uid != 0 && m.uid != u.uid) {
            int lockId = companies.get(m.companyId).lockId;
            for (Store.Key k : s.keysOf(m.uid)) {
                if (k.lockId == lockId) {
                    s.setStatus(k, Store.KEY_DELETED);
                }
            }
        }
        return Reply.ok();
    }

    /** the app keys of the lock that no staff member uses yet (type 1); other ways are typed in */
    private Reply attendanceWays(Req r, Store.User u) {
        Company c = company(r, u);
        if (c == null) {
            return Reply.error(Reply.FAILED, "No such company.");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        if (r.num("type", 0) == APP) {
            for (Store.Key k : s.keys.values()) {
                Store.User who = s.users.get(k.uid);
                if (k.lockId == c.lockId && who != null && !used(c, k.uid)
                        && !Store.KEY_DELETED.equals(k.status) && !Store.KEY_REMOVED.equals(k.status)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("attendanceWay", who.accountName());
                    m.put("name", who.nickname != null ? who.nickname : who.accountName());
                    list.add(m);
                }
            }
        }
        return Reply.ok().put("list", list);
    }

    private boolean used(Company c, int uid) {
        for (Staff m : staffOf(c)) {
            if (m.uid == uid) {
                return true;
            }
        }
        return false;
    }

    // ---- holidays ----

    private Reply vacationList(Req r, Store.User u) {
        Company c = company(r, u);
        if (c == null) {
            return Reply.error(Reply.FAILED, "No such company.");
        }
        int year = r.num("vacationYear", Calendar.getInstance().get(Calendar.YEAR));
        // one group for each month of the year (the app names a group by its index), by the month they start in
        List<List<Map<String, Object>>> months = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            months.add(new ArrayList<>());
        }
        for (Vacation v : vacations.values()) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(v.start);
            if (v.companyId == c.id && cal.get(Calendar.YEAR) == year) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("vacationId", v.id);
                m.put("vacationYear", year);
                m.put("vacationName", v.name);
                m.put("vacationStartDate", v.start);
                m.put("vacationEndDate", v.end);
                m.put("fillClassDate", v.fillClassDate);
                m.put("month", cal.get(Calendar.MONTH) + 1);
                months.get(cal.get(Calendar.MONTH)).add(m);
            }
        }
        return Reply.ok().put("list", months);
    }

    private Reply addVacation(Req r, Store.User u) {
        Company c = company(r, u);
        if (c == null || c.adminUid != u.uid) {
            return Reply.error(Reply.FAILED, "No such company.");
        }
        long start = r.lng("vacationStartDate", 0);
        long end = r.lng("vacationEndDate", 0);
        if (r.str("vacationName").isEmpty() || start <= 0 || end < start) {
            return Reply.error(Reply.BAD_ARGUMENT, "Please enter the holiday's name and dates.");
        }
        Vacation v = new Vacation();
        v.id = s.nextId("vacationId");
        v.companyId = c.id;
        v.name = r.str("vacationName");
        v.start = start;
        v.end = end;
        v.fillClassDate = r.str("fillClassDate");
        vacations.put(v.id, v);
        return Reply.ok();
    }

    private Reply deleteVacation(Req r, Store.User u) {
        Vacation v = vacations.get(r.num("vacationId", 0));
        Company c = v == null ? null : companies.get(v.companyId);
        if (c == null || c.adminUid != u.uid) {
            return Reply.error(Reply.FAILED, "No such holiday.");
        }
        vacations.remove(v.id);
        return Reply.ok();
    }

    // ---- reports ----

    /** the times (ms) a staff member opened the lock on the day of a time, in order */
    private List<Long> openings(Company c, Staff m, long day) {
        List<Long> times = new ArrayList<>();
        long from = dayStart(day);
        for (JsonObject o : s.lockRecords.getOrDefault(c.lockId, new ArrayList<>())) {
            long t = o.has("operateDate") ? o.get("operateDate").getAsLong() : 0;
            if (t >= from && t < from + 86_400_000L && matches(m, o)) {
                times.add(t);
            }
        }
        times.sort(null);
        return times;
    }

    private static boolean matches(Staff m, JsonObject o) {
        if (m.attendanceWay.isEmpty()) {
            return false;
        }
        if (m.attendanceType == APP) {
            return o.has("uid") && o.get("uid").getAsInt() == m.uid;
        }
        return o.has("password") && !o.get("password").isJsonNull() && m.attendanceWay.equals(o.get("password").getAsString());
    }

    private static long dayStart(long t) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(t);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /** minutes after midnight of a time */
    private static int minutes(long t) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(t);
        return cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);
    }

    private boolean workday(Company c, long day) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(day);
        for (Vacation v : vacations.values()) {
            if (v.companyId == c.id && day >= dayStart(v.start) && day <= v.end) {
                return false;
            }
        }
        // 1 = Monday ... 7 = Sunday
        int weekday = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        return ("," + c.workDay + ",").contains("," + weekday + ",");
    }

    /** one day of one staff member: first and last opening, late, early */
    private static final class Day {
        long start;
        long end;
        boolean late;
        boolean early;
        boolean punched;
    }

    private Day day(Company c, Staff m, long day) {
        Day d = new Day();
        List<Long> times = openings(c, m, day);
        if (!times.isEmpty()) {
            d.punched = true;
            d.start = times.get(0);
            d.end = times.get(times.size() - 1);
            d.late = minutes(d.start) > minutes(c.workStartTime);
            d.early = times.size() < 2 || minutes(d.end) < minutes(c.workEndTime);
        }
        return d;
    }

    private static String hm(long t) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(t);
    }

    private static String duration(long ms) {
        long min = ms / 60_000;
        return String.format(Locale.US, "%d:%02d", min / 60, min % 60);
    }

    /** kind 0: everyone by arrival; 1: the late, latest first; 2: by time at work, longest first */
    private Reply dayReport(Req r, Store.User u, int kind) {
        Company c = company(r, u);
        if (c == null) {
            return Reply.error(Reply.FAILED, "No such company.");
        }
        long date = r.lng("attendanceDate", System.currentTimeMillis());
        List<Map<String, Object>> rows = new ArrayList<>();
        int late = 0;
        int early = 0;
        int none = 0;
        for (Staff m : staffOf(c)) {
            Day d = day(c, m, date);
            late += d.late ? 1 : 0;
            early += d.early ? 1 : 0;
            none += d.punched ? 0 : 1;
            if ((kind == 1 && !d.late) || (kind == 2 && !d.punched)) {
                continue;
            }
            Map<String, Object> row = row(m, u);
            row.put("isLate", d.late ? 1 : 0);
            row.put("isEarly", d.early ? 1 : 0);
            row.put("isPunch", d.punched ? 1 : 0);
            row.put("openingTimeStart", d.start);
            row.put("openingTimeEnd", d.end);
            row.put("openingTimeStartStr", d.punched ? hm(d.start) : "");
            row.put("lateTimesStr", d.late ? duration((minutes(d.start) - minutes(c.workStartTime)) * 60_000L) : "");
            row.put("totalTime", d.punched ? duration(d.end - d.start) : "");
            row.put("colorType", d.punched ? (d.late || d.early ? 2 : 1) : 3);
            row.put("sort", kind == 2 ? d.start - d.end : d.punched ? d.start : Long.MAX_VALUE);
            rows.add(row);
        }
        rows.sort((a, b) -> Long.compare((Long) a.get("sort"), (Long) b.get("sort")));
        if (kind == 1) {
            java.util.Collections.reverse(rows);
        }
        rows.forEach(x -> x.remove("sort"));
        return report(kind == 0 ? "attendanceRecordList" : "list", rows, c, late, early, none);
    }

    /** kind 0: the early birds (mean arrival); 1: the late (count); 2: hours at work, over the month */
    private Reply monthReport(Req r, Store.User u, int kind) {
        Company c = company(r, u);
        if (c == null) {
            return Reply.error(Reply.FAILED, "No such company.");
        }
        List<Long> days = monthDays(c, r.lng("attendanceDate", System.currentTimeMillis()));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Staff m : staffOf(c)) {
            int late = 0;
            int punched = 0;
            long arrival = 0;
            long total = 0;
            for (long day : days) {
                Day d = day(c, m, day);
                late += d.late ? 1 : 0;
                if (d.punched) {
                    punched++;
                    arrival += minutes(d.start);
                    total += d.end - d.start;
                }
            }
            if (punched == 0 || (kind == 1 && late == 0)) {
                continue;
            }
            Map<String, Object> row = row(m, u);
            row.put("isPunch", 1);
            row.put("openingTimeStartStr", String.format(Locale.US, "%02d:%02d", arrival / punched / 60, arrival / punched % 60));
            row.put("lateTimesStr", late > 0 ? String.valueOf(late) : "");
            row.put("totalTime", duration(total));
            row.put("sort", kind == 0 ? arrival / punched : kind == 1 ? -late : -total);
            rows.add(row);
        }
        rows.sort((a, b) -> Long.compare((Long) a.get("sort"), (Long) b.get("sort")));
        rows.forEach(x -> x.remove("sort"));
        return report("list", rows, c, 0, 0, 0);
    }

    /** the workdays of the month of a time, up to today */
    private List<Long> monthDays(Company c, long time) {
        List<Long> days = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dayStart(time));
        cal.set(Calendar.DAY_OF_MONTH, 1);
        int month = cal.get(Calendar.MONTH);
        while (cal.get(Calendar.MONTH) == month && cal.getTimeInMillis() <= System.currentTimeMillis()) {
            if (workday(c, cal.getTimeInMillis())) {
                days.add(cal.getTimeInMillis());
            }
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private Map<String, Object> row(Staff m, Store.User u) {
        Store.User who = s.users.get(m.uid);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("staffId", m.id);
        row.put("staffName", m.name);
        row.put("headurl", who == null ? "" : who.headUrl);
        row.put("attendanceType", m.attendanceType);
        row.put("isSelf", m.uid == u.uid ? 1 : 0);
        return row;
    }

    private static Reply report(String key, List<Map<String, Object>> rows, Company c, int late, int early, int none) {
        return Reply.ok().put("workDay", c.workDay).put("lateTimes", late).put("earlyTimes", early)
                .put("noPunchTimes", none).put(key, rows);
    }

    /**
     * one person's month: counts over its workdays up to today, and entry i for day i + 1 of the
     * month with its first and last opening in ms and colorType 0 normal (or no workday), 1 late,
     * 2 absent, 3 left early
     */
    private Reply staffMonth(Req r, Store.User u) {
        Company c = company(r, u);
        Staff m = staff.get(r.num("staffId", 0));
        if (c == null || m == null || m.companyId != c.id) {
            return Reply.error(Reply.FAILED, "No such staff member.");
        }
        int late = 0;
        int early = 0;
        int none = 0;
        List<Map<String, Object>> list = new ArrayList<>();
        long date = r.lng("attendanceDate", System.currentTimeMillis());
        List<Long> workdays = monthDays(c, date);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dayStart(date));
        cal.set(Calendar.DAY_OF_MONTH, 1);
        for (int month = cal.get(Calendar.MONTH); cal.get(Calendar.MONTH) == month; cal.add(Calendar.DAY_OF_MONTH, 1)) {
            Day d = day(c, m, cal.getTimeInMillis());
            boolean counted = workdays.contains(cal.getTimeInMillis());
            late += counted && d.late ? 1 : 0;
            early += counted && d.early ? 1 : 0;
            none += counted && !d.punched ? 1 : 0;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("openingTimeStart", d.punched ? String.valueOf(d.start) : "");
            item.put("openingTimeEnd", d.punched ? String.valueOf(d.end) : "");
            item.put("colorType", !counted ? 0 : !d.punched ? 2 : d.late ? 1 : d.early ? 3 : 0);
            list.add(item);
        }
        return Reply.bare().put("noPunchTimes", none).put("earlyTimes", early).put("lateTimes", late).put("monthList", list);
    }
}
