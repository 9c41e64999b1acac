package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;
import com.quavatec.android.client.activity.MainActivity;
import com.quavatec.android.client.model.ICInfo;
import com.ttlock.bl.sdk.entity.CyclicConfig;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.sim.SimDevice;
import com.ttlock.sim.SimDevices;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The IC cards and fingerprints of a lock, added, changed and deleted by its admin. */
public class CardFingerprintTest extends AppTestCase {

    private static SimDevice lock() {
        return SimDevices.find("C0:3A:1F:00:00:01");
    }

    /** the admin of a new lock opens one of its modules ("Cards", "Fingerprints", "QR code") */
    static Activity module(String name) {
        register("ann@example.com", "abc12345");
        Activity panel = openPanel(addLock("DL_3A1F01", "Front door"));
        tapText(panel, name);
        return next(panel);
    }

    /** the lock panel of the only key at home */
    static Activity openPanel(Activity home) {
        android.widget.ExpandableListView keys = (android.widget.ExpandableListView) shown(home, R.id.doorkey_listview);
        int row = keys.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(0, 0));
        keys.performItemClick(keys.getChildAt(row - keys.getFirstVisiblePosition()), row, keys.getItemIdAtPosition(row));
        settle();
        return next(home);
    }

    /** the open time picker: its year wheel moved by `years`, then OK */
    static void pickYears(int years) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(root, wheels);
        wheels.get(0).setValue(wheels.get(0).getValue() + years);
        answerDialog(null, "OK");
    }

    static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    static void tapRow(Activity a, int position) {
        ListView list = (ListView) shown(a, R.id.ic_manage_listview);
        // the list fills from the server's reply
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        settle();
    }

    static int year(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c.get(Calendar.YEAR);
    }

    /** adds a permanent card from the card list; the lock reads `number` */
    private static void addCard(Activity cards, String name, long number) {
        shadowOf(cards).clickMenuItem(R.id.action_add_ic);
        Activity add = next(cards);
        type(add, R.id.edt_name, name);
        lock().nextNumber = number;
        tap(shown(add, R.id.submit));
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        returnTo(add, cards);
        waitFor(() -> screen(cards).contains(name));
    }

    @Test
    public void addsCardOnTheLockAndListsIt() {
        Activity cards = module("Cards");
        addCard(cards, "Blue card", 3620155211L);
        assertEquals("[3620155211]", lock().cards.keySet().toString());
    }

    @Test
    public void addingCardChecksNameAndPeriod() {
        Activity cards = module("Cards");
        addCard(cards, "Blue card", 3620155211L);
        shadowOf(cards).clickMenuItem(R.id.action_add_ic);
        Activity add = next(cards);
        // no name, no submit
        assertFalse(shown(add, R.id.submit).isEnabled());
        // a name used on the lock already: the server refuses it before the lock is asked
        type(add, R.id.edt_name, "Blue card");
        tap(shown(add, R.id.submit));
        waitFor(() -> "This name is used already.".equals(ShadowToast.getTextOfLatestToast()));
        // a timed card whose period ends before it starts
        ((ViewPager) add.findViewById(R.id.view_pager)).setCurrentItem(1);
        settle();
        typeShown(add, R.id.edt_name, "Red card");
        tap(shown(add, R.id.rl_end_time));
        pickYears(-1);
        tap(shown(add, R.id.submit));
        assertEquals(add.getString(R.string.words_endtime_comparestartime), ShadowToast.getTextOfLatestToast());
        assertEquals(1, lock().cards.size());
    }

    @Test
    public void managesCard() {
        Activity cards = module("Cards");
        addCard(cards, "Blue card", 3620155211L);
        tapRow(cards, 0);
        Activity info = next(cards);
        // rename
        tap(info, R.id.rl_name);
        answerDialog("Red card", "OK");
        waitFor(() -> screen(info).contains("Red card"));
        // a timed period, a year long from now, set on the lock and then on the server
        tap(info, R.id.rl_validity);
        pickYears(0);
        pickYears(1);
        SimDevice.Entry card = lock().cards.get("3620155211");
        waitFor(() -> year(card.endDate) == year(System.currentTimeMillis()) + 1);
        // delete: the lock gets a period long past, the server drops the card
        tap(info, R.id.delete);
        answerDialog(null, "Delete");
        waitFor(info::isFinishing);
        assertEquals(ICInfo.INVALID_END_DATE, card.endDate);
        backTo(cards);
        waitFor(() -> !screen(cards).contains("Red card"));
    }

    @Test
    public void clearsAllCards() {
        Activity cards = module("Cards");
        addCard(cards, "Blue card", 3620155211L);
        addCard(cards, "Red card", 3620155212L);
        shadowOf(cards).clickMenuItem(R.id.action_clear_ic);
        answerDialog(null, "Delete");
        assertTrue(lock().cards.isEmpty());
        waitFor(() -> !screen(cards).contains("Blue card") && !screen(cards).contains("Red card"));
    }

    @Test
    public void addsCardRemotelyReadByThePhone() {
        register("ann@example.com", "abc12345");
        Activity home = addLock("DL_3A1F01", "Front door");
        // a gateway that reaches the lock
        shadowOf(home).clickMenuItem(3);
        Activity gateways = GatewayTest.addG3(next(home), "Hall gateway");
        tapText(gateways, "Hall gateway");
        Activity gateway = next(gateways);
        tap(gateway, R.id.binded_lock);
        Activity bound = next(gateway);
        shadowOf(bound).clickMenuItem(1);
        Activity unbound = next(bound);
        ListView locks = unbound.findViewById(R.id.listview);
        waitFor(() -> locks.getAdapter() != null && locks.getAdapter().getCount() == 1);
        locks.performItemClick(locks.getChildAt(0), 0, 0);
        tap(unbound, R.id.submit);
        next(unbound);
        // the card list offers to add a card remotely
        Activity panel = openPanel(start(MainActivity.class));
        tapText(panel, "Cards");
        Activity cards = next(panel);
        Menu menu = new RoboMenu(cards);
        cards.onCreateOptionsMenu(menu);
        waitFor(() -> menu.findItem(R.id.action_remote_add_ic).isVisible());
        shadowOf(cards).clickMenuItem(R.id.action_remote_add_ic);
        Activity add = next(cards);
        type(add, R.id.edt_name, "Blue card");
        tap(shown(add, R.id.submit));
        Activity remote = next(add);
        assertFalse(remote.findViewById(R.id.submit).isEnabled());
        // the card held to the phone: the system hands its tag to the screen in front
        Tag card = Tag.createMockTag(new byte[]{(byte) 0xD7, (byte) 0xC7, 0x2F, 0x4B}, new int[0], new Bundle[0], 0);
        Intent read = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, card);
        ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().callActivityOnNewIntent(remote, read);
        settle();
        assertTrue(screen(remote), screen(remote).contains("3620155211"));
        tap(remote, R.id.submit);
        waitFor(() -> shadowOf(remote).peekNextStartedActivity() != null);
        returnTo(remote, cards);
        waitFor(() -> screen(cards).contains("Blue card"));
    }

    /** adds a permanent fingerprint from the list; returns the scan count the screen showed last */
    private static String addFingerprint(Activity list, String name, long number) {
        shadowOf(list).clickMenuItem(R.id.action_add_fingerprint);
        Activity add = next(list);
        typeShown(add, R.id.edt_name, name);
        lock().nextNumber = number;
        tap(shown(add, R.id.submit));
        Activity scan = next(add);
        waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        String count = ((android.widget.TextView) scan.findViewById(R.id.tv_progress)).getText().toString();
        returnTo(scan, list);
        // the list, a singleTask screen, closed the add screen above it too
        leave(add);
        waitFor(() -> screen(list).contains(name));
        return count;
    }

    @Test
    public void addsFingerprintWithTheLocksScans() {
        Activity list = module("Fingerprints");
        // the lock asked for the finger four times
        assertEquals("4/4", addFingerprint(list, "Left thumb", 2001L));
        assertEquals("[2001]", lock().fingerprints.keySet().toString());
    }

    @Test
    public void managesFingerprint() {
        Activity list = module("Fingerprints");
        addFingerprint(list, "Left thumb", 2001L);
        tapRow(list, 0);
        Activity info = next(list);
        tap(info, R.id.rl_name);
        Activity rename = next(info);
        type(rename, R.id.ic_rename_edit, "Right thumb");
        shadowOf(rename).clickMenuItem(R.id.action_save);
        waitFor(() -> shadowOf(rename).peekNextStartedActivity() != null);
        info = next(rename);
        assertTrue(screen(info), screen(info).contains("Right thumb"));
        // a period ending a year from now: the lock first, then the server
        tap(info, R.id.rl_validity);
        Activity period = next(info);
        tap(period, R.id.end_time_time);
        pickYears(1);
        shadowOf(period).clickMenuItem(R.id.action_save);
        waitFor(() -> shadowOf(period).peekNextStartedActivity() != null);
        assertEquals(year(System.currentTimeMillis()) + 1, year(lock().fingerprints.get("2001").endDate));
        Activity changed = next(period);
        // delete: from the lock, then from the server
        tap(changed, R.id.delete);
        answerDialog(null, "Delete");
        waitFor(changed::isFinishing);
        assertTrue(lock().fingerprints.isEmpty());
        backTo(list);
        waitFor(() -> !screen(list).contains("thumb"));
    }

    @Test
    public void clearsAllFingerprints() {
        Activity list = module("Fingerprints");
        addFingerprint(list, "Left thumb", 2001L);
        addFingerprint(list, "Right thumb", 2002L);
        shadowOf(list).clickMenuItem(R.id.action_clear_fingerprint);
        answerDialog(null, "Delete");
        assertTrue(lock().fingerprints.isEmpty());
        waitFor(() -> !screen(list).contains("thumb"));
    }

    /** the open time picker: its hour and minute wheels set, then OK */
    static void pickHour(int hour) {
        List<NumberPicker> wheels = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        wheels.get(3).setValue(hour);
        wheels.get(4).setValue(0);
        answerDialog(null, "OK");
    }

    /** on the recurring-period screen: one day, from one hour to another, from today for a year, saved */
    private static void recurring(Activity loop, String day, int from, int to) {
        tap(loop, R.id.rl_start_time);
        pickHour(from);
        tap(loop, R.id.rl_end_time);
        pickHour(to);
        tap(loop, R.id.rl_start_date);
        answerDialog(null, "OK");
        tap(loop, R.id.rl_end_date);
        pickYears(1);
        tapText(loop, day);
        tap(loop, R.id.submit);
    }

    /** the recurring period a lock entry holds, e.g. "[2 480-1080]" */
    static String cycle(SimDevice.Entry entry) {
        StringBuilder sb = new StringBuilder();
        for (CyclicConfig c : GsonUtil.toObject(entry.cyclicConfig, new TypeToken<ArrayList<CyclicConfig>>() {
        })) {
            sb.append(sb.length() == 0 ? "[" : ", ").append(c.weekDay).append(' ').append(c.startTime).append('-').append(c.endTime);
        }
        return sb.append(']').toString();
    }

    /** the detail screen of the first row, opened from the list once it has reloaded */
    private static Activity reopen(Activity list) {
        backTo(list);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) shown(list, R.id.swipte_refresh);
        waitFor(() -> !refresh.isRefreshing());
        tapRow(list, 0);
        return next(list);
    }

    @Test
    public void addsARecurringCardAndChangesItsDays() {
        Activity cards = module("Cards");
        shadowOf(cards).clickMenuItem(R.id.action_add_ic);
        Activity add = next(cards);
        tapText(add, "Recurring");
        typeShown(add, R.id.edt_name, "Cleaner card");
        // Mondays 08:00-12:00; hours that end before they start are refused
        tap(shown(add, R.id.rl_cyclic_rank));
        Activity loop = next(add);
        recurring(loop, "Mon", 12, 8);
        assertEquals(loop.getString(R.string.words_endtime_comparestartime), ShadowToast.getTextOfLatestToast());
        tap(loop, R.id.rl_start_time);
        pickHour(8);
        tap(loop, R.id.rl_end_time);
        pickHour(12);
        tap(loop, R.id.submit);
        lock().nextNumber = 3620155213L;
        tap(shown(add, R.id.submit));
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        returnTo(add, cards);
        SimDevice.Entry card = lock().cards.get("3620155213");
        assertEquals("[1 480-720]", cycle(card));
        // Tuesdays 08:00-18:00: the lock, then the server, then the detail shows it
        tapRow(cards, 0);
        Activity info = next(cards);
        assertTrue(screen(info), screen(info).contains("Mon") && screen(info).contains("08:00-12:00"));
        tap(info, R.id.rl_validity);
        Activity cyclic = next(info);
        tapText(cyclic, "Mon");
        tapText(cyclic, "Tue");
        tap(cyclic, R.id.rl_end_time);
        pickHour(18);
        tap(cyclic, R.id.submit);
        waitFor(() -> shadowOf(cyclic).peekNextStartedActivity() != null);
        assertEquals("[2 480-1080]", cycle(card));
        returnTo(cyclic, info);
        assertTrue(screen(info), screen(info).contains("Tue") && screen(info).contains("08:00-18:00"));
        // the server keeps it
        Activity again = reopen(cards);
        assertTrue(screen(again), screen(again).contains("Tue") && screen(again).contains("08:00-18:00"));
    }

    @Test
    public void addsARecurringFingerprintAndChangesItsDays() {
        Activity list = module("Fingerprints");
        shadowOf(list).clickMenuItem(R.id.action_add_fingerprint);
        Activity add = next(list);
        tapText(add, "Recurring");
        typeShown(add, R.id.edt_name, "Cleaner thumb");
        // Mondays 08:00-12:00: the period screen hands it back to the add screen
        tap(shown(add, R.id.rl_cyclic_rank));
        Activity loop = next(add);
        // the end date confirmed twice as it stands: the same day
        tap(loop, R.id.rl_end_date);
        answerDialog(null, "OK");
        String end = screen(loop);
        tap(loop, R.id.rl_end_date);
        answerDialog(null, "OK");
        assertEquals(end, screen(loop));
        recurring(loop, "Mon", 8, 12);
        returnTo(loop, add);
        assertTrue(screen(add), screen(add).contains("Mon") && screen(add).contains("08:00-12:00"));
        lock().nextNumber = 2003L;
        tap(shown(add, R.id.submit));
        Activity scan = next(add);
        waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        returnTo(scan, list);
        SimDevice.Entry finger = lock().fingerprints.get("2003");
        assertEquals("[1 480-720]", cycle(finger));
        // Tuesdays 08:00-18:00: the lock, then the server, then the detail shows it
        waitFor(() -> screen(list).contains("Cleaner thumb"));
        tapRow(list, 0);
        Activity info = next(list);
        tap(info, R.id.rl_validity);
        Activity cyclic = next(info);
        tapText(cyclic, "Mon");
        assertFalse(shown(cyclic, R.id.submit).isEnabled());
        tapText(cyclic, "Tue");
        tap(cyclic, R.id.rl_end_time);
        pickHour(18);
        tap(cyclic, R.id.submit);
        waitFor(() -> shadowOf(cyclic).peekNextStartedActivity() != null);
        assertEquals("[2 480-1080]", cycle(finger));
        returnTo(cyclic, info);
        assertTrue(screen(info), screen(info).contains("Tue") && screen(info).contains("08:00-18:00"));
        // the server keeps it
        Activity again = reopen(list);
        assertTrue(screen(again), screen(again).contains("Tue") && screen(again).contains("08:00-18:00"));
    }

    /** waits until a record screen's page has come with that many rows */
    private static void showsRows(Activity records, int count) {
        RecyclerView rows = records.findViewById(R.id.recycler);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count);
    }

    @Test
    public void showsTheRecordsOfACardAndOfAFingerprint() {
        register("ann@example.com", "abc12345");
        Activity panel = openPanel(addLock("DL_3A1F01", "Front door"));
        tapText(panel, "Cards");
        Activity cards = next(panel);
        addCard(cards, "Blue card", 3620155211L);
        // back to the panel: the one list screen (singleTask) opens again on fingerprints
        leave(cards);
        tapText(panel, "Fingerprints");
        Activity fingers = next(panel);
        addFingerprint(fingers, "Left thumb", 2001L);
        // the lock was opened with the card, the finger and a passcode; the panel's records read it all
        lock().record(7, 0, "3620155211");
        lock().record(8, 0, "2001");
        lock().record(4, 0, "135790");
        tapText(panel, "Records");
        Activity records = next(panel);
        shadowOf(records).clickMenuItem(0);
        waitFor(() -> lock().recordsRead == 3);
        drain();
        // each detail's records show its own unlock only
        showsItsOwnUnlock(fingers, "Left thumb");
        leave(fingers);
        tapText(panel, "Cards");
        showsItsOwnUnlock(next(panel), "Blue card");
    }

    /** the first entry of the list opens its records: one row, its own unlock */
    private static void showsItsOwnUnlock(Activity list, String name) {
        tapRow(list, 0);
        Activity detail = next(list);
        tap(detail, R.id.rl_record);
        Activity records = next(detail);
        showsRows(records, 1);
        assertTrue(screen(records), screen(records).contains(name) && screen(records).contains("Unlocked"));
    }
}
