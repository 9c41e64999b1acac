/*
 * Drives the app through Robolectric to pair, edit and remove a lock's key fobs, keypads and
 * wristbands. Each change is checked both on the screens and in the device state that
 * SimDevices.find returns for each MAC. Every test starts from panel(), which registers an
 * account, adds a lock and opens its panel. The private helpers then walk screen by screen: each
 * takes the current Activity and returns the one its last step opened, so calls must follow the
 * app's navigation order. Results are polled with waitFor because pairing and server replies land
 * after the taps return.
 */
package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;
import com.quavatec.android.client.activity.AddWirelessKeyboardGuideActivity;
import com.quavatec.android.client.activity.BaseActivity;
import com.quavatec.android.client.activity.KeypadAddFailedActivity;
import com.quavatec.android.client.utils.DateUtil;
import com.ttlock.bl.sdk.entity.CyclicConfig;
import com.ttlock.bl.sdk.util.GsonUtil;

import com.ttlock.sim.SimDevices;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A lock's wireless key fobs, wireless keypads and wristbands. */
public class AccessoryTest extends AppTestCase {

    /**
     * MAC addresses under which SimDevices.find looks up the lock, the fob, the keypad and the
     * band whose state the tests read and set.
     */
    private static final String LOCK = "C0:3A:1F:00:00:01";
    private static final String FOB = "F1:22:08:00:00:C4";
    private static final String KEYPAD = "F0:60:A1:00:00:03";
    private static final String BAND = "D1:91:E2:00:00:01";

    /** a new account, its lock, and that lock's panel */
    private static Activity panel() {
        // the user allows the location access the Bluetooth scans ask for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Registering first puts the added lock under this account. addLock's result and the
        // lock's name go to UnlockTest.openKey, which yields the lock's panel.
        register("ann@example.com", "abc12345");
        return UnlockTest.openKey(addLock("DL_3A1F01", "Front door"), "Front door");
    }

    /** from the panel: add a permanent key fob of that name, found by scanning; returns the fob list */
    private static Activity pairFob(Activity panel, String name) {
        // The name must be typed on the add screen before submit, because scanFob continues from
        // the screen that the submit opened.
        Activity add = addFobScreen(panel);
        type(add, R.id.edt_name, name);
        tap(add, R.id.submit);
        return scanFob(add);
    }

    /** from the panel: the fob list's "add" screen */
    private static Activity addFobScreen(Activity panel) {
        // The fob list is reached by the panel item's text, and its add screen through the list's
        // menu item.
        tapText(panel, panel.getString(R.string.wireless_key_fob));
        Activity fobs = next(panel);
        shadowOf(fobs).clickMenuItem(R.id.action_add_key_fob);
        return next(fobs);
    }

    /** after the add screen: the guide, then the fob found by scanning; returns the fob list */
    private static Activity scanFob(Activity add) {
        // The add screen must already have opened the guide. Its next button leads to the scan
        // list, where the fob is picked by its advertised name, and the fob list follows.
        Activity guide = next(add);
        tap(guide, R.id.next);
        Activity scan = next(guide);
        tapText(scan, "KF_2208C4");
        return next(scan);
    }

    /** from the panel: a keypad found by scanning, initialised and named; returns the keypad list */
    private static Activity pairKeypad(Activity panel, String name) {
        // Follows the same guide, scan and pick order as scanFob, plus a naming screen. The list
        // is returned only once it shows the name, so callers can tap the keypad at once.
        Activity guide = keypadGuide(panel);
        tap(guide, R.id.next);
        Activity scan = next(guide);
        tapText(scan, "WKP_60A103");
        Activity naming = next(scan);
        type(naming, R.id.name, name);
        tap(naming, R.id.next);
        Activity list = next(naming);
        waitFor(() -> screen(list).contains(name));
        return list;
    }

    /** from the panel: settings, wireless keypads, then "add" on the empty list */
    private static Activity keypadGuide(Activity panel) {
        tapText(panel, panel.getString(R.string.words_setting));
        Activity settings = next(panel);
        tap(settings, R.id.rl_wireless_keyboard);
        Activity keypads = next(settings);
        // The add text is tapped only after the keypad list shows it; tapping before the list has
        // loaded would find nothing.
        waitFor(() -> screen(keypads).contains(keypads.getString(R.string.add_wireless_keyboard)));
        tapText(keypads, keypads.getString(R.string.add_wireless_keyboard));
        return next(keypads);
    }

    /** the keypad list back in front, once it has reloaded from the server */
    private static void reloaded(Activity list) {
        // Brings the list to the front, then treats its progress dialog pd no longer showing as
        // the reload having finished. Callers read the list only after that.
        backTo(list);
        waitFor(() -> !((BaseActivity) list).pd.isShowing());
    }

    /** the open time picker: its hour and minute wheels set, then OK */
    private static void pickHour(int hour) {
        // Collects every NumberPicker in the latest dialog's view tree. The fourth and fifth, at
        // indices 3 and 4, take the hour and minute 0, so pickHour(8) sets 08:00. OK then closes
        // the dialog.
        List<NumberPicker> wheels = new ArrayList<>();
        CardFingerprintTest.collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        wheels.get(3).setValue(hour);
        wheels.get(4).setValue(0);
        answerDialog(null, "OK");
    }

    /** the cyclic config the lock holds for the fob, e.g. "[2 480-1080]" */
    private static String lockCycle() {
        // Parses the fob's cyclicConfig JSON held by the lock into CyclicConfig objects and prints
        // each one as weekDay startTime-endTime. Hours picked as 8 and 18 on day 2 come out as "[2
        // 480-1080]", so times read as minutes after midnight.
        StringBuilder sb = new StringBuilder();
        for (CyclicConfig c : GsonUtil.toObject(SimDevices.find(LOCK).keyFobs.get(FOB).cyclicConfig,
                new TypeToken<ArrayList<CyclicConfig>>() {
                })) {
            // An empty builder marks the first entry, which opens the bracket; later entries get
            // ", " instead. Two entries read "[1 480-720, 2 480-1080]", and no entries at all give
            // just "]".
            sb.append(sb.length() == 0 ? "[" : ", ").append(c.weekDay).append(' ').append(c.startTime).append('-').append(c.endTime);
        }
        return sb.append(']').toString();
    }

    @Test
    public void pairsAKeyFobAndListsIt() {
        Activity list = pairFob(panel(), "Car fob");
        // Pairing counts only when the list shows the name and the lock itself holds the fob's
        // MAC.
        waitFor(() -> screen(list).contains("Car fob"));
        assertTrue(SimDevices.find(LOCK).keyFobs.containsKey(FOB));
    }

    @Test
    public void renamesAndDeletesAKeyFob() {
        Activity list = pairFob(panel(), "Car fob");
        waitFor(() -> screen(list).contains("Car fob"));
        tapText(list, "Car fob");
        Activity detail = next(list);
        tap(detail, R.id.rl_name);
        // The rename dialog is answered with the new name and the confirm button's text.
        answerDialog("Boot fob", detail.getString(R.string.dialog_sure));
        waitFor(() -> screen(detail).contains("Boot fob"));
        tap(detail, R.id.delete);
        // A null first argument confirms the delete dialog without typing anything.
        answerDialog(null, detail.getString(R.string.words_delete));
        Activity after = next(detail);
        // Once its last fob is gone, the screen falls back to its add text.
        waitFor(() -> screen(after).contains(after.getString(R.string.add_keyfob)));
        assertTrue(SimDevices.find(LOCK).keyFobs.isEmpty());
    }

    @Test
    public void retimesAKeyFob() {
        Activity list = pairFob(panel(), "Car fob");
        tapText(list, "Car fob");
        Activity detail = next(list);
        tap(detail, R.id.rl_validity);
        Activity period = next(detail);
        // an end before the start: refused before the lock is asked
        tap(period, R.id.ll_end_time);
        // pickYears(-1) puts the end a year before now, which is before the start.
        CardFingerprintTest.pickYears(-1);
        shadowOf(period).clickMenuItem(R.id.action_save);
        assertEquals(period.getString(R.string.words_endtime_comparestartime), ShadowToast.getTextOfLatestToast());
        // endDate 0 is the fob's value from its permanent pairing, so an unchanged 0 shows nothing
        // was written to the lock.
        assertEquals(0, SimDevices.find(LOCK).keyFobs.get(FOB).endDate);
        // until a year from now: the lock, then the server, then the fob's detail shows it
        tap(period, R.id.ll_end_time);
        // The picker still holds last year, so moving it by 2 lands on next year. The check below
        // compares only years, so it does not depend on the exact time picked.
        CardFingerprintTest.pickYears(2);
        shadowOf(period).clickMenuItem(R.id.action_save);
        Activity changed = next(period);
        long end = SimDevices.find(LOCK).keyFobs.get(FOB).endDate;
        assertEquals(CardFingerprintTest.year(System.currentTimeMillis()) + 1, CardFingerprintTest.year(end));
        // The detail shows the end through DateUtil.getyyMMddHHmm, while the list shows it as
        // yyyy.MM.dd HH:mm, so each is checked in its own format.
        assertTrue(screen(changed), screen(changed).contains(DateUtil.getyyMMddHHmm(end)));
        backTo(list);
        waitFor(() -> screen(list).contains(DateUtil.getFormatTimeString(end, "yyyy.MM.dd HH:mm")));
    }

    @Test
    public void changesTheDaysAndHoursOfACyclicKeyFob() {
        Activity add = addFobScreen(panel());
        ((ViewPager) add.findViewById(R.id.view_pager)).setCurrentItem(2);
        settle();
        typeShown(add, R.id.edt_name, "Cleaner fob");
        // Mondays 08:00-12:00, from today for a year
        tap(shown(add, R.id.rl_cyclic_rank));
        Activity loop = next(add);
        tap(loop, R.id.rl_start_time);
        pickHour(8);
        tap(loop, R.id.rl_end_time);
        pickHour(12);
        tap(loop, R.id.rl_start_date);
        // Confirming the start date dialog unchanged keeps its preset date.
        answerDialog(null, "OK");
        tap(loop, R.id.rl_end_date);
        CardFingerprintTest.pickYears(1);
        // Mon is the only day ticked, stored on the lock as weekDay 1.
        tapText(loop, "Mon");
        tap(loop, R.id.submit);
        tap(shown(add, R.id.submit));
        Activity list = scanFob(add);
        // Hours 8 and 12 reach the lock as 8*60=480 and 12*60=720.
        assertEquals("[1 480-720]", lockCycle());
        tapText(list, "Cleaner fob");
        Activity detail = next(list);
        tap(detail, R.id.rl_validity);
        Activity cyclic = next(detail);
        // no day: no submit
        tapText(cyclic, "Mon");
        assertFalse(shown(cyclic, R.id.submit).isEnabled());
        // hours that end before they start are refused
        tapText(cyclic, "Tue");
        tap(cyclic, R.id.rl_end_time);
        pickHour(7);
        tap(cyclic, R.id.submit);
        assertEquals(cyclic.getString(R.string.words_endtime_comparestartime), ShadowToast.getTextOfLatestToast());
        // Tuesdays 08:00-18:00: the lock, then the server, then the detail shows it
        tap(cyclic, R.id.rl_end_time);
        pickHour(18);
        tap(cyclic, R.id.submit);
        Activity changed = next(cyclic);
        // Only Tuesday is left: weekDay 2, from 8*60=480 to 18*60=1080.
        assertEquals("[2 480-1080]", lockCycle());
        assertTrue(screen(changed), screen(changed).contains("Tue") && screen(changed).contains("08:00-18:00"));
        // the server keeps it: the detail opened again from the refreshed list shows it
        backTo(list);
        SwipeRefreshLayout refresh = list.findViewById(R.id.sr_fresh);
        // The detail is reopened only after the swipe refresh stops, so it is built from the
        // refreshed list.
        waitFor(() -> !refresh.isRefreshing());
        tapText(list, "Cleaner fob");
        Activity again = next(list);
        assertTrue(screen(again), screen(again).contains("Tue") && screen(again).contains("08:00-18:00"));
    }

    @Test
    public void readsAKeyFobsBatteryAndRecords() {
        Activity panel = panel();
        Activity list = pairFob(panel, "Car fob");
        // The fob's battery is set in its device state before the app reads it.
        SimDevices.find(FOB).battery = 60;
        // the fob opened the lock once; the panel's records read it off the lock
        SimDevices.find(LOCK).record(55, 0, FOB);
        tapText(panel, "Records");
        Activity records = next(panel);
        // Menu item 0 on the records screen reads the records off the lock. recordsRead reaching 1
        // confirms that one read took place.
        shadowOf(records).clickMenuItem(0);
        waitFor(() -> SimDevices.find(LOCK).recordsRead == 1);
        drain();
        tapText(list, "Car fob");
        Activity detail = next(list);
        tap(detail, R.id.rl_record);
        Activity fobRecords = next(detail);
        RecyclerView rows = fobRecords.findViewById(R.id.recycler);
        // The fob's record list must show exactly the one record just read, once its adapter is
        // set.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        tap(detail, R.id.rl_battery);
        Activity battery = next(detail);
        tapText(battery, battery.getString(R.string.words_update));
        // Update asks the fob, so the battery of 60 set above shows as 60%.
        waitFor(() -> screen(battery).contains("60%"));
        // the server keeps it: the fob list shows it
        backTo(list);
        waitFor(() -> screen(list).contains("60%"));
    }

    @Test
    public void clearsAllKeyFobs() {
        Activity list = pairFob(panel(), "Car fob");
        waitFor(() -> screen(list).contains("Car fob"));
        // The reset menu item must empty the fobs both on the lock and in the list, which then
        // shows its add text.
        shadowOf(list).clickMenuItem(R.id.action_reset_key_fob);
        waitFor(() -> screen(list).contains(list.getString(R.string.add_keyfob)));
        assertTrue(SimDevices.find(LOCK).keyFobs.isEmpty());
        assertFalse(screen(list).contains("Car fob"));
    }

    @Test
    public void pairsAWirelessKeypadAndNamesIt() {
        pairKeypad(panel(), "Gate keypad");
        // The keypad's state records the MAC of the lock it was paired to.
        assertEquals(LOCK, SimDevices.find(KEYPAD).lockMac);
    }

    @Test
    public void renamesReadsTheBatteryOfAndDeletesAKeypad() {
        Activity list = pairKeypad(panel(), "Gate keypad");
        SimDevices.find(KEYPAD).battery = 40;
        tapText(list, "Gate keypad");
        Activity detail = next(list);
        tap(detail, R.id.rl_name);
        // no name: the dialog stays
        answerDialog("", detail.getString(R.string.dialog_sure));
        assertEquals(detail.getString(R.string.common_not_null), ShadowToast.getTextOfLatestToast());
        answerDialog("Back gate", detail.getString(R.string.dialog_sure));
        waitFor(() -> screen(detail).contains("Back gate"));
        tap(detail, R.id.rl_battery);
        Activity battery = next(detail);
        tapText(battery, battery.getString(R.string.words_update));
        waitFor(() -> screen(battery).contains("40%"));
        // The detail screen behind also picks up the new battery.
        assertTrue(screen(detail), screen(detail).contains("40%"));
        // the server keeps both: the list reloaded shows them
        reloaded(list);
        // Both the new name and the battery must come back from the server after the reload.
        assertTrue(screen(list), screen(list).contains("Back gate") && screen(list).contains("40%"));
        tapText(list, "Back gate");
        Activity again = next(list);
        tap(again, R.id.delete);
        answerDialog(null, again.getString(R.string.words_delete));
        Activity after = next(again);
        // With the only keypad deleted, the list shows its add text again.
        waitFor(() -> screen(after).contains(after.getString(R.string.add_wireless_keyboard)));
        assertFalse(screen(after).contains("Back gate"));
    }

    @Test
    public void resetsTheKeypadsOfALock() {
        Activity list = pairKeypad(panel(), "Gate keypad");
        // Menu item 1 of the keypad list removes every keypad, once the delete dialog is
        // confirmed.
        shadowOf(list).clickMenuItem(1);
        answerDialog(null, list.getString(R.string.words_delete));
        waitFor(() -> screen(list).contains(list.getString(R.string.add_wireless_keyboard)));
        // the server has none left either
        reloaded(list);
        assertFalse(screen(list).contains("Gate keypad"));
    }

    @Test
    public void aKeypadTheServerDidNotTakeEndsOnAddFailed() {
        Activity guide = keypadGuide(panel());
        tap(guide, R.id.next);
        Activity scan = next(guide);
        // The keypad must be listed before the network goes, so the scan itself still works.
        waitFor(() -> screen(scan).contains("WKP_60A103"));
        // the phone lost its network while the keypad was set up
        ConnectivityManager cm = (ConnectivityManager) scan.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the phone appears offline for the setup that follows.
        shadowOf(cm).setActiveNetworkInfo(null);
        tapText(scan, "WKP_60A103");
        Activity failed = next(scan);
        assertEquals(KeypadAddFailedActivity.class, failed.getClass());
        assertTrue(screen(failed), screen(failed).contains("WKP_60A103"));
        tapText(failed, failed.getString(R.string.words_retry));
        // Retry on the failed screen leads back to the add guide.
        assertEquals(AddWirelessKeyboardGuideActivity.class, next(failed).getClass());
    }

    @Test
    public void setsTheWristbandPasscodeAndBindsABand() {
        Activity panel = panel();
        tapText(panel, panel.getString(R.string.words_wrist_manage));
        Activity bands = next(panel);
        tap(bands, R.id.set_passcode);
        // The passcode dialog is driven through its view tree: the code is typed into et_text,
        // then btn_sure is tapped.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_text)).setText("135790");
        tap(dialog.findViewById(R.id.btn_sure));
        // The lock must hold the passcode before the list screen is checked for it.
        waitFor(() -> "135790".equals(SimDevices.find(LOCK).wristKey));
        waitFor(() -> screen(bands).contains("135790"));
        tap(bands, R.id.add_wristband);
        Activity found = next(bands);
        ListView devices = found.findViewById(R.id.device_listview);
        // The found-device list fills after the scan, so the first row is clicked only once the
        // adapter has an item. Binding gives the band the lock's passcode.
        waitFor(() -> devices.getAdapter() != null && devices.getAdapter().getCount() > 0);
        devices.performItemClick(devices.getChildAt(0), 0, 0);
        waitFor(() -> "135790".equals(SimDevices.find(BAND).wristKey));
    }
}
