package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.quavatec.android.client.activity.DoorkeyControlPanelActivity;
import com.quavatec.android.client.activity.LockUserManageActivity;
import com.quavatec.android.client.activity.MainActivity;
import com.ttlock.sim.SimDevice;
import com.ttlock.sim.SimDevices;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Sending eKeys, managing them, the authorised admins and the users of my locks. */
public class EKeyTest extends AppTestCase {

    static final String MAC = "C0:3A:1F:00:00:01";

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Ann registers and adds a lock; Bob registers; Ann signs in again and opens the lock's panel */
    static Activity annsPanel() {
        register("ann@example.com", "abc12345");
        addLock("DL_3A1F01", "Front door");
        register("bob@example.com", "abc12345");
        return panelOf("ann@example.com");
    }

    /** fills the send form of the tab shown (timed: from now, one hour) and sends */
    static void send(Activity send, String receiver, String name) {
        typeShown(send, R.id.receiver_name, receiver);
        typeShown(send, R.id.name_edit, name);
        tap(shown(send, R.id.sendekey_submit));
    }

    /** from the panel, sends Bob a timed key */
    static Activity sendToBob(Activity panel) {
        tapText(panel, text(R.string.words_send_key));
        Activity send = next(panel);
        send(send, "bob@example.com", "Bob");
        waitFor(() -> screen(send).contains(text(R.string.words_sendekey_success)));
        return send;
    }

    /** the panel's eKey list */
    static Activity ekeys(Activity panel) {
        tapText(panel, text(R.string.words_key_manage));
        return next(panel);
    }

    /** Bob signs in: his home, or the panel of his only key */
    static Activity bobsPanel() {
        return panelOf("bob@example.com");
    }

    /** the account signs in and opens the lock's panel (straight there with one key) */
    static Activity panelOf(String account) {
        Activity home = signInAs(account, "abc12345");
        if (!(home instanceof DoorkeyControlPanelActivity)) {
            touchText(home, "Front door");
            home = next(home);
        }
        return home;
    }

    /** A one-time eKey sent to Bob; Bob signs in, finds it and opens the lock */
    @Test
    public void sentKeyIsFoundAndUsedByTheReceiver() {
        Activity panel = annsPanel();
        tapText(panel, text(R.string.words_send_key));
        Activity send = next(panel);
        tapText(send, text(R.string.words_pwd_single));
        send(send, "bob@example.com", "Bob");
        waitFor(() -> screen(send).contains(text(R.string.words_sendekey_success)));
        Activity bobs = bobsPanel();
        assertFalse("an eKey manages nothing", screen(bobs).contains(text(R.string.words_send_key)));
        int records = SimDevices.find(MAC).records.size();
        // the lock has long dropped the connection of Ann's visit: Bob's tap connects anew
        MyApplication.mTTLockAPI.disconnect();
        settle();
        tap(bobs, R.id.lock_bg);
        waitFor(() -> SimDevices.find(MAC).records.size() > records);
    }

    /** The checks before sending, and a receiver with no account */
    @Test
    public void sendingChecksTheReceiverAndThePeriod() {
        Activity panel = annsPanel();
        tapText(panel, text(R.string.words_send_key));
        Activity send = next(panel);

        send(send, "   ", "Bob");
        assertEquals(text(R.string.words_input_sendpeople), ShadowToast.getTextOfLatestToast());
        send(send, "ann@example.com", "Bob");
        assertEquals(text(R.string.words_pleasenotsendkeyyourselef), ShadowToast.getTextOfLatestToast());

        TextView start = (TextView) shown(send, R.id.tv_start_time);
        ((TextView) shown(send, R.id.tv_end_time)).setText(start.getText());
        send(send, "bob@example.com", "Bob");
        assertEquals(text(R.string.words_endtime_comparestartime), ShadowToast.getTextOfLatestToast());
        assertFalse(screen(send).contains(text(R.string.words_sendekey_success)));

        // the server does not know this address: the app offers to send anyway
        ((TextView) shown(send, R.id.tv_end_time)).setText("2099.01.01 00:00");
        send(send, "carol@example.com", "Carol");
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && screen(ShadowDialog.getLatestDialog()).contains("carol@example.com"));
    }

    /** Ann renames, freezes and deletes Bob's key; Bob's key follows */
    @Test
    public void managesAnEKey() {
        Activity panel = annsPanel();
        sendToBob(panel);
        Activity list = ekeys(panel);
        waitFor(() -> screen(list).contains("Bob"));
        touchText(list, "Bob");
        Activity info = next(list);

        tap(info, R.id.rl_name);
        answerDialog("Bobby", text(R.string.dialog_sure));
        waitFor(() -> screen(info).contains("Bobby"));

        shadowOf(info).clickMenuItem(R.id.action_block);
        answerDialog(null, text(R.string.words_block));
        waitFor(info::isFinishing);
        Activity frozen = ekeys(panel);
        waitFor(() -> screen(frozen).contains(text(R.string.words_state_blocking)));

        touchText(frozen, "Bobby");
        Activity again = next(frozen);
        tap(again, R.id.delete);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        waitFor(again::isFinishing);
        Activity after = ekeys(panel);
        waitFor(() -> screen(after).contains(text(R.string.words_send_key)));
        assertFalse(screen(after), screen(after).contains("Bobby"));

        // Bob's app drops the deleted key at its next sync
        Activity bobs = signInAs("bob@example.com", "abc12345");
        assertFalse(screen(bobs), screen(bobs).contains("Front door"));
    }

    /** All eKeys reset: after the password the lock drops them, then the server clears them */
    @Test
    public void resetsAllEKeys() {
        Activity panel = annsPanel();
        sendToBob(panel);
        Activity list = ekeys(panel);
        waitFor(() -> screen(list).contains("Bob"));
        int flagPos = SimDevices.find(MAC).lockFlagPos;
        shadowOf(list).clickMenuItem(R.id.action_reset_key);
        answerDialog(null, text(R.string.words_reset));
        answerDialog("abc12345", text(R.string.dialog_sure));
        ShadowToast.reset();
        answerDialog(null, text(R.string.clear));
        waitFor(() -> text(R.string.words_operator_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(flagPos + 1, SimDevices.find(MAC).lockFlagPos);
        // the list, empty now, offers to send a key
        Activity after = ekeys(panel);
        waitFor(() -> screen(after).contains(text(R.string.words_send_key)));
    }

    /** An eKey's period changed from its details; a period that ends before it starts is refused */
    @Test
    public void changesAnEKeysPeriod() {
        Activity panel = annsPanel();
        sendToBob(panel);
        Activity list = ekeys(panel);
        touchText(list, "Bob");
        Activity info = next(list);
        tap(info, R.id.rl_validity);
        Activity period = next(info);

        int year = Calendar.getInstance().get(Calendar.YEAR);
        pick(period, R.id.start_time_time, year + 1);
        shadowOf(period).clickMenuItem(R.id.action_save);
        assertEquals(text(R.string.words_endtime_comparestartime), ShadowToast.getTextOfLatestToast());

        pick(period, R.id.end_time_time, year + 2);
        shadowOf(period).clickMenuItem(R.id.action_save);
        waitFor(period::isFinishing);
        // the lock cloud keeps the new period: the key's details show it
        Activity again = ekeys(panel);
        touchText(again, "Bob");
        Activity shown = next(again);
        assertTrue(screen(shown), screen(shown).contains((year + 2) + "."));
    }

    /** An eKey's records, from its details, after the receiver opened the lock with it: his, not the admin's */
    @Test
    public void showsAnEKeysRecordsAfterTheReceiverUsedIt() {
        Activity panel = annsPanel();
        SimDevice lock = SimDevices.find(MAC);
        // Ann's record an hour earlier on the lock's clock, so the two never share a second
        lock.clockOffset = -3600_000L;
        tap(panel, R.id.lock_bg);
        waitFor(() -> lock.recordsRead == 1);
        lock.clockOffset = 0;
        sendToBob(panel);
        tap(bobsPanel(), R.id.lock_bg);
        waitFor(() -> lock.recordsRead == 2);

        SimpleDateFormat shown = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.ENGLISH);
        String anns = shown.format(new Date(lock.records.get(0).operateDate));
        String bobs = shown.format(new Date(lock.records.get(1).operateDate));
        Activity list = ekeys(panelOf("ann@example.com"));
        touchText(list, "Bob");
        Activity info = next(list);
        tap(info, R.id.rl_record);
        Activity records = next(info);
        waitFor(() -> screen(records).contains(bobs));
        assertFalse(screen(records), screen(records).contains(anns));
    }

    /** opens the time picker of a label, turns its year wheel and confirms */
    static void pick(Activity activity, int label, int year) {
        tap(activity, label);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(picker, NumberPicker.class).setValue(year);
        tapText(picker, activity.getString(android.R.string.ok));
    }

    /** An admin key sent from the admins' list, another key authorised */
    @Test
    public void authorisedAdminsAreListedAndManage() {
        register("dan@example.com", "abc12345");
        Activity panel = annsPanel();
        tapText(panel, text(R.string.auth_admin));
        Activity admins = next(panel);
        shadowOf(admins).clickMenuItem(0);
        Activity send = next(admins);
        ((CheckBox) shown(send, R.id.cb_auth)).setChecked(true);
        send(send, "bob@example.com", "Bob");
        waitFor(() -> screen(send).contains(text(R.string.words_sendekey_success)));
        leave(send);
        Activity listed = start(admins.getClass(), admins.getIntent());
        waitFor(() -> screen(listed).contains("Bob"));

        // an ordinary key made an admin from its details
        tapText(panel, text(R.string.words_send_key));
        Activity toDan = next(panel);
        send(toDan, "dan@example.com", "Dan");
        waitFor(() -> screen(toDan).contains(text(R.string.words_sendekey_success)));
        Activity list = ekeys(panel);
        waitFor(() -> screen(list).contains("Dan"));
        touchText(list, "Dan");
        Activity info = next(list);
        shadowOf(info).clickMenuItem(R.id.action_auth);
        answerDialog(null, text(R.string.words_authorize));
        waitFor(info::isFinishing);

        // Bob, an authorised admin, may send keys himself
        Activity bobs = bobsPanel();
        assertTrue(screen(bobs), screen(bobs).contains(text(R.string.words_send_key)));
    }

    /** The users of my locks, their keys, the ones expiring, and removing a user */
    @Test
    public void usersOfMyLocks() {
        Activity panel = annsPanel();
        sendToBob(panel);
        Activity home = start(MainActivity.class);
        shadowOf(home).clickMenuItem(10);
        Activity settings = next(home);
        tap(settings, R.id.rl_lock_user_manage);
        Activity users = next(settings);
        waitFor(() -> screen(users).contains("bob"));

        touchText(users, "bob");
        Activity keys = next(users);
        waitFor(() -> screen(keys).contains("Front door"));

        shadowOf(users).clickMenuItem(0);
        Activity due = next(users);
        // the one-hour key ends within a day
        waitFor(() -> screen(due).contains("Front door"));

        touchText(users, "bob", 1000);
        users.onContextItemSelected(new RoboMenuItem(0));
        answerDialog(null, text(R.string.words_delete));
        waitFor(() -> text(R.string.words_deleted).equals(ShadowToast.getTextOfLatestToast()));
        Activity again = start(LockUserManageActivity.class);
        assertFalse(screen(again), screen(again).contains("bob"));
    }
}
