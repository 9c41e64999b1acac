package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.quavatec.android.client.activity.DoorkeyControlPanelActivity;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.widget.UnlockReceiver;
import com.ttlock.sim.SimDevice;
import com.ttlock.sim.SimDevices;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import okhttp3.Request;
import okhttp3.Response;

/** Opening and closing a lock from its panel, remotely and from the widget, and what goes wrong on the way. */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class UnlockTest extends AppTestCase {

    static final String DOOR = "C0:3A:1F:00:00:01";
    static final String ACCOUNT = "ann@example.com";

    /** a new account adds the lock (its Bluetooth name) under a name; returns the home screen */
    static Activity adminOf(String device, String name) {
        return adminOf(device, name, R.id.activity_discory_adddoorkey);
    }

    static Activity adminOf(String device, String name, int kind) {
        register(ACCOUNT, "abc12345");
        return addLock(device, name, kind);
    }

    static DoorkeyControlPanelActivity doorPanel() {
        return openKey(adminOf("DL_3A1F01", "Front door"), "Front door");
    }

    /** taps the key's row in the home screen's list, which opens the lock panel */
    static <T extends Activity> T openKey(Activity home, String name) {
        ExpandableListView list = home.findViewById(R.id.doorkey_listview);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), name)) {
                row = list.getChildAt(i);
            }
        }
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        settle();
        return next(home);
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static String dialogText() {
        // until the lock's answer comes, the latest dialog may still be the one the user answered
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || dialog.findViewById(R.id.info) == null ? "" : ((TextView) dialog.findViewById(R.id.info)).getText().toString();
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unlocksFromThePanelAndSendsTheRecord() {
        DoorkeyControlPanelActivity panel = doorPanel();
        SimDevice lock = SimDevices.find(DOOR);
        tap(panel, R.id.lock_bg);
        assertEquals("Unlocked", dialogText());
        assertEquals(1, lock.records.size());
        // the record was read after unlocking, sent, and is in the records screen
        assertEquals(1, lock.recordsRead);
        tapText(panel, "Records");
        Activity records = next(panel);
        waitFor(() -> screen(records).contains("ann"));
    }

    @Test
    public void locksOverBluetoothWhenNoGatewayCanLockIt() {
        DoorkeyControlPanelActivity panel = doorPanel();
        panel.findViewById(R.id.lock_bg).performLongClick();
        waitFor(() -> !dialogText().isEmpty());
        assertEquals("Locked", dialogText());
        assertEquals(11, SimDevices.find(DOOR).records.get(0).recordType);
    }

    @Test
    public void lowersAndRaisesAParkingLock() {
        DoorkeyControlPanelActivity panel = openKey(adminOf("PK_5B2207", "Garage", R.id.activity_discory_parklock), "Garage");
        tap(panel, R.id.carey_item_btn_down);
        assertEquals("Lowering the parking lock", dialogText());
        tap(panel, R.id.carey_item_btn_up);
        assertEquals("Raising the parking lock", dialogText());
        SimDevice lock = SimDevices.find("C0:5B:22:00:00:07");
        assertEquals(1, lock.records.get(0).recordType);
        assertEquals(11, lock.records.get(1).recordType);
    }

    @Test
    public void withBluetoothOffAsksToTurnItOnThenUnlocks() {
        DoorkeyControlPanelActivity panel = doorPanel();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        tap(panel, R.id.lock_bg);
        Intent request = shadowOf(panel).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        assertEquals(0, SimDevices.find(DOOR).records.size());
        // the user turns it on
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(panel).receiveResult(request, Activity.RESULT_OK, null);
        settle();
        assertEquals("Unlocked", dialogText());
        assertEquals(1, SimDevices.find(DOOR).records.size());
    }

    @Test
    public void aLockOutOfRangeIsReported() {
        DoorkeyControlPanelActivity panel = doorPanel();
        // the user walks away: the connection drops and the lock is out of range
        MyApplication.mTTLockAPI.disconnect();
        settle();
        SimDevices.find(DOOR).present = false;
        tap(panel, R.id.lock_bg);
        assertEquals("Operation failed. Make sure the lock is nearby", toast());
        assertTrue(panel.findViewById(R.id.lock_bg).isEnabled());
    }

    /** Without a gateway the server says so; through one the lock opens */
    @Test
    public void unlocksRemotelyThroughAGateway() throws Exception {
        DoorkeyControlPanelActivity panel = doorPanel();
        tap(panel, R.id.remote_unlock);
        answerDialog(null, "Remote unlock");
        // no gateway reaches the lock yet
        waitFor(() -> toast().contains("gateway"));

        // the user sets up the gateway and binds the lock to it (the gateway screens' requests)
        RetrofitAPIManager.provideClientApi().isBindSuccess("E2:4F:1A:00:00:09", "G2_4F1A09").execute();
        ScienerApi.plugBindLock(MyApplication.appCache.getUserId(), "E2:4F:1A:00:00:09", "[\"" + DOOR + "\"]")
                .execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, Object o, Request request, Response response) {
                    }
                });
        settle();
        tap(panel, R.id.remote_unlock);
        answerDialog(null, "Remote unlock");
        waitFor(() -> "Unlocked remotely".equals(dialogText()));
    }

    /** The widget's tap reaches UnlockReceiver, which opens the first usable lock */
    @Test
    public void theWidgetUnlocksTheFirstLock() {
        Context app = RuntimeEnvironment.getApplication();
        Intent tapWidget = new Intent(app, UnlockReceiver.class).setAction(UnlockReceiver.ACTION_UNLOCK);
        register(ACCOUNT, "abc12345");
        new UnlockReceiver().onReceive(app, tapWidget);
        settle();
        assertEquals("No locks", toast());

        addLock("DL_3A1F01", "Front door");
        new UnlockReceiver().onReceive(app, tapWidget);
        settle();
        assertEquals("Unlocked", toast());
        assertEquals(1, SimDevices.find(DOOR).records.size());

        MyApplication.mTTLockAPI.disconnect();
        settle();
        SimDevices.find(DOOR).present = false;
        new UnlockReceiver().onReceive(app, tapWidget);
        settle();
        assertEquals("Operation failed. Make sure the lock is nearby", toast());
    }

    /** the open time picker set to the time of day, then OK */
    static void pickTime(int hour, int minute) {
        java.util.List<NumberPicker> wheels = new java.util.ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        // year, month, day, hour, minute
        wheels.get(3).setValue(hour);
        wheels.get(4).setValue(minute);
        answerDialog(null, "OK");
    }

    private static void collect(View v, java.util.List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** signs in: the panel of the only key, or of the front door from home */
    static Activity panelOf(String account) {
        Activity home = signInAs(account, "abc12345");
        if (home instanceof DoorkeyControlPanelActivity) {
            return home;
        }
        touchText(home, "Front door");
        return next(home);
    }

    /** from Ann's panel, a recurring key all day long, for today alone on every day of the week, or for a year on every day but today */
    static void sendRecurring(Activity panel, String receiver, boolean today) {
        tapText(panel, EKeyTest.text(R.string.words_send_key));
        Activity send = next(panel);
        tapText(send, EKeyTest.text(R.string.words_pwd_cyclic));
        tap(shown(send, R.id.rl_cyclic_rank));
        Activity period = next(send);
        tap(period, R.id.rl_end_date);
        CardFingerprintTest.pickYears(today ? 0 : 1);
        tap(period, R.id.rl_start_time);
        pickTime(0, 0);
        tap(period, R.id.rl_end_time);
        pickTime(23, 59);
        String[] days = period.getResources().getStringArray(R.array.simple_day);
        int todays = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < days.length; i++) {
            if (i != todays || today) {
                tapText(period, days[i]);
            }
        }
        tap(period, R.id.submit);
        // the send screen again, with the period chosen
        Activity again = next(period);
        tapText(again, EKeyTest.text(R.string.words_pwd_cyclic));
        EKeyTest.send(again, receiver, "Guest");
        waitFor(() -> screen(again).contains(EKeyTest.text(R.string.words_sendekey_success)));
        leave(again);
    }

    /** a recurring key opens only when the server finds today and now within its days and hours */
    @Test
    public void aRecurringKeyIsCheckedWithTheServerBeforeOpening() {
        Activity panel = EKeyTest.annsPanel();
        sendRecurring(panel, "bob@example.com", false);
        register("carol@example.com", "abc12345");
        sendRecurring(panelOf(ACCOUNT), "carol@example.com", true);
        SimDevice lock = SimDevices.find(DOOR);

        Activity carols = panelOf("carol@example.com");
        tap(carols, R.id.lock_bg);
        waitFor(() -> "Unlocked".equals(dialogText()));
        assertEquals(1, lock.records.size());

        Activity bobs = panelOf("bob@example.com");
        tap(bobs, R.id.lock_bg);
        waitFor(() -> "The key is not valid today.".equals(toast()));
        assertEquals(1, lock.records.size());
    }

    /** Bob signs in: his home screen (from the panel of his only key, back) */
    static Activity bobsHome() {
        Activity home = signInAs("bob@example.com", "abc12345");
        if (home instanceof DoorkeyControlPanelActivity) {
            home.onBackPressed();
            settle();
            home = next(home);
        }
        return home;
    }

    /** Bob's key ended yesterday: his panel's button is off, his list says why */
    @Test
    public void anExpiredKeyCannotOpenTheLock() {
        Activity panel = EKeyTest.annsPanel();
        tapText(panel, EKeyTest.text(R.string.words_send_key));
        Activity send = next(panel);
        long now = System.currentTimeMillis();
        ((TextView) shown(send, R.id.tv_start_time)).setText(DateUtil.getyyMMddHHmm(now - 3 * 86400000L));
        ((TextView) shown(send, R.id.tv_end_time)).setText(DateUtil.getyyMMddHHmm(now - 86400000L));
        EKeyTest.send(send, "bob@example.com", "Bob");
        waitFor(() -> screen(send).contains(EKeyTest.text(R.string.words_sendekey_success)));

        Activity home = bobsHome();
        waitFor(() -> screen(home).contains(EKeyTest.text(R.string.words_state_expried)));
        touchText(home, "Front door");
        Activity bobs = next(home);
        assertFalse(bobs.findViewById(R.id.lock_bg).isEnabled());
    }

    /** Ann freezes Bob's key: his panel refuses, his list shows it frozen */
    @Test
    public void aFrozenKeyCannotOpenTheLock() {
        Activity panel = EKeyTest.annsPanel();
        EKeyTest.sendToBob(panel);
        Activity list = EKeyTest.ekeys(panel);
        waitFor(() -> screen(list).contains("Bob"));
        touchText(list, "Bob");
        Activity info = next(list);
        shadowOf(info).clickMenuItem(R.id.action_block);
        answerDialog(null, EKeyTest.text(R.string.words_block));
        waitFor(info::isFinishing);

        Activity home = bobsHome();
        waitFor(() -> screen(home).contains(EKeyTest.text(R.string.words_state_blocked)));
        touchText(home, "Front door");
        Activity bobs = next(home);
        assertFalse(bobs.findViewById(R.id.lock_bg).isEnabled());
    }

    /** presses the view with a finger and lifts it */
    static void press(Activity activity, int id) {
        View view = shown(activity, id);
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        settle();
    }

    /** a remote-control lock's panel sends its commands over Bluetooth: lock, then up */
    @Test
    public void aRemoteControlLockTakesItsCommands() {
        DoorkeyControlPanelActivity panel = openKey(adminOf("RC_6C3D05", "Shutter", R.id.rl_remote_control), "Shutter");
        SimDevice device = SimDevices.find("C0:6C:3D:00:00:05");
        press(panel, R.id.ll_locking);
        waitFor(() -> device.records.size() == 1);
        assertEquals(11, device.records.get(0).recordType);
        press(panel, R.id.ll_up);
        waitFor(() -> device.records.size() == 2);
        assertEquals(1, device.records.get(1).recordType);
    }
}
