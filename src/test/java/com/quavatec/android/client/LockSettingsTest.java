package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.quavatec.android.client.activity.BaseActivity;
import com.quavatec.android.client.activity.DoorKeySettingActivity;
import com.quavatec.android.client.activity.LockBindedGatewayActivity;
import com.quavatec.android.client.activity.LockClockActivity;
import com.quavatec.android.client.activity.LockFirmwireUpdateActivity;
import com.quavatec.android.client.activity.LockInfoActivity;
import com.quavatec.android.client.activity.LockSoundActivity;
import com.quavatec.android.client.activity.MainActivity;
import com.quavatec.android.client.activity.ModifyAutoLockTimeActivity;
import com.quavatec.android.client.activity.NbIotActivity;
import com.quavatec.android.client.activity.PassageModeActivity;
import com.quavatec.android.client.activity.UploadLogActivity;

import com.ttlock.sim.SimDevice;
import com.ttlock.sim.SimDevices;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A lock's settings, reached from its panel's "Settings" module. */
public class LockSettingsTest extends AppTestCase {

    /** the settings screen of the lock listed under this name at home */
    private static Activity openSettings(Activity home, String name) {
        ExpandableListView list = home.findViewById(R.id.doorkey_listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (screenOf(row).contains(name)) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                settle();
                Activity panel = next(home);
                tapText(panel, panel.getString(R.string.words_setting));
                return next(panel);
            }
        }
        throw new AssertionError("no " + name + " at home:\n" + screen(home));
    }

    private static String screenOf(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof android.widget.TextView) {
            sb.append(((android.widget.TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                sb.append(screenOf(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The battery read from the lock (no gateway reaches it) and uploaded; the lock's name */
    @Test
    public void readsTheBatteryAndRenamesTheLockFromItsInfo() {
        register("ann@example.com", "abc12345");
        Activity settings = openSettings(addLock("DL_3A1F01", "Front door"), "Front door");
        tap(settings, R.id.rl_lock_info);
        Activity info = next(settings);
        SimDevices.find("C0:3A:1F:00:00:01").battery = 45;
        tap(info, R.id.rl_battery);
        Activity battery = next(info);
        ShadowToast.reset();
        tap(battery, R.id.submit);
        String done = battery.getString(R.string.words_operator_success);
        waitFor(() -> screen(battery).contains("45%") && done.equals(ShadowToast.getTextOfLatestToast()));
        leave(battery);
        backTo(info);
        tap(info, R.id.rl_key_name);
        Activity rename = next(info);
        type(rename, R.id.ic_rename_edit, "Back door");
        shadowOf(rename).clickMenuItem(R.id.action_save);
        waitFor(rename::isFinishing);
        // a fresh home screen syncs with the lock cloud, which kept the name
        Activity home = start(MainActivity.class);
        waitFor(() -> screen(home).contains("Back door"));
    }

    /** the rows whose clicks come through the ButterKnife binder, by their pinned ids */
    @Test
    public void settingRowsOpenTheirScreens() {
        register("ann@example.com", "abc12345");
        Activity settings = openSettings(addLock("DL_3A1F01", "Front door"), "Front door");
        assertEquals(DoorKeySettingActivity.class, settings.getClass());
        Object[][] rows = {
                {R.id.rl_lock_info, LockInfoActivity.class},
                {R.id.gateway_list, LockBindedGatewayActivity.class},
                {R.id.rl_nb, NbIotActivity.class},
                {R.id.auto_lock_rv, ModifyAutoLockTimeActivity.class},
                {R.id.rl_passage_mode, PassageModeActivity.class},
                {R.id.rl_lock_audio, LockSoundActivity.class},
                {R.id.clock_rv, LockClockActivity.class},
                {R.id.upload_log, UploadLogActivity.class},
                {R.id.item_lock_update, LockFirmwireUpdateActivity.class},
        };
        for (Object[] row : rows) {
            tap(settings, (Integer) row[0]);
            Intent started = shadowOf(settings).getNextStartedActivity();
            assertEquals(settings.getResources().getResourceEntryName((Integer) row[0]),
                    ((Class<?>) row[1]).getName(), started == null ? null : started.getComponent().getClassName());
        }
    }

    @Test
    public void deletingTheLockResetsItAndDropsItFromHome() {
        register("ann@example.com", "abc12345");
        addLock("DL_3A1F01", "Front door");
        Activity settings = openSettings(addLock("NB_7D0E11", "Gate"), "Front door");
        tap(settings, R.id.delete_key);
        answerDialog(null, settings.getString(R.string.words_delete));
        answerDialog("abc12345", settings.getString(R.string.dialog_sure));
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Activity home = next(settings);
        assertEquals(MainActivity.class, home.getClass());
        assertTrue(screen(home), !screen(home).contains("Front door"));
        assertTrue("the lock is back in setting mode", SimDevices.find("C0:3A:1F:00:00:01").settingMode);
        // a phone that kept nothing gets the other lock from the lock cloud, not the deleted one
        org.litepal.LitePal.deleteAll(com.quavatec.android.client.model.VirtualKey.class);
        Activity fresh = syncedHome();
        assertTrue(screen(fresh), screen(fresh).contains("Gate") && !screen(fresh).contains("Front door"));
    }

    /** No gateway reaches the lock, so the app freezes it over Bluetooth, then tells the lock cloud */
    @Test
    public void freezesTheLockOverBluetoothWhenNoGatewayReachesIt() {
        register("ann@example.com", "abc12345");
        Activity settings = openSettings(addLock("DL_3A1F01", "Front door"), "Front door");
        SimDevice lock = SimDevices.find("C0:3A:1F:00:00:01");
        String done = settings.getString(R.string.words_operator_success);
        ShadowToast.reset();
        tap(settings, R.id.freeze_lock_cb);
        answerDialog("abc12345", settings.getString(R.string.dialog_sure));
        // the success message comes once the lock cloud has recorded it
        waitFor(() -> lock.frozen && done.equals(ShadowToast.getTextOfLatestToast()));
        leave(settings);
        // the settings opened after a sync show the lock frozen; unfrozen the same way
        Activity again = loaded(openSettings(start(MainActivity.class), "Front door"));
        assertTrue(((android.widget.CheckBox) again.findViewById(R.id.freeze_lock_cb)).isChecked());
        ShadowToast.reset();
        tap(again, R.id.freeze_lock_cb);
        waitFor(() -> !lock.frozen && done.equals(ShadowToast.getTextOfLatestToast()));
        // home no longer greys the lock's name
        Activity home = start(MainActivity.class);
        assertEquals(home.getColor(R.color.black), shownText(home.getWindow().getDecorView(), "Front door").getCurrentTextColor());
    }

    /** the text view showing exactly this text, or null */
    private static android.widget.TextView shownText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return (android.widget.TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.TextView found = shownText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void switchesTheTamperAlertOnTheLockAndKeepsIt() {
        register("ann@example.com", "abc12345");
        Activity settings = openSettings(addLock("DL_3A1F01", "Front door"), "Front door");
        tap(settings, R.id.rl_tamper_alert);
        Activity tamper = next(settings);
        String unknown = tamper.getString(R.string.words_unknown);
        android.widget.TextView state = tamper.findViewById(R.id.state);
        assertEquals(unknown, state.getText().toString());
        // first read from the lock, then turned over
        tap(tamper, R.id.submit);
        waitFor(() -> !unknown.contentEquals(state.getText()));
        String before = state.getText().toString();
        tap(tamper, R.id.submit);
        waitFor(() -> !before.contentEquals(state.getText()));
        String after = state.getText().toString();
        Activity again = openSettings(start(MainActivity.class), "Front door");
        tap(again, R.id.rl_tamper_alert);
        Activity shown = next(again);
        assertEquals(after, ((android.widget.TextView) shown.findViewById(R.id.state)).getText().toString());
    }

    /**
     * The lock's other switches. Passcode display, remote unlock, reset button and privacy
     * lock are on at the lock (read first where unknown) and turned off; the sound gets level 2; the
     * unlock notification is turned on. A sync then shows what the lock cloud kept.
     */
    @Test
    public void switchesTheLocksFeaturesAndKeepsThem() {
        register("ann@example.com", "abc12345");
        Activity settings = openSettings(addLock("DL_3A1F01", "Front door"), "Front door");
        SimDevice lock = SimDevices.find("C0:3A:1F:00:00:01");
        String on = settings.getString(R.string.words_on);
        String off = settings.getString(R.string.words_off);
        String done = settings.getString(R.string.words_operator_success);
        int[][] rows = {{R.id.passcode_show_rv, R.id.tv_display_passcode}, {R.id.rl_remote_unlock, R.id.remote_unlock_value},
                {R.id.rl_reset_button, R.id.tv_reset_button}, {R.id.rl_privacy_lock, R.id.tv_privacy_lock}};
        for (int[] row : rows) {
            tap(settings, row[0]);
            Activity screen = next(settings);
            android.widget.TextView state = screen.findViewById(R.id.state);
            if (!on.contentEquals(state.getText())) {
                tap(screen, R.id.submit);
                waitFor(() -> on.contentEquals(state.getText()));
            }
            ShadowToast.reset();
            tap(screen, R.id.submit);
            waitFor(() -> off.contentEquals(state.getText()) && done.equals(ShadowToast.getTextOfLatestToast()));
            leave(screen);
            backTo(settings);
        }
        tap(settings, R.id.rl_lock_audio);
        Activity sound = next(settings);
        tapText(sound, "Level 2");
        tap(sound, R.id.submit);
        waitFor(sound::isFinishing);
        leave(sound);
        backTo(settings);
        ShadowToast.reset();
        tap(settings, R.id.unlock_remind_cb);
        waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("the lock took them", !lock.screenPasscode && !lock.hasFeature(com.ttlock.bl.sdk.util.FeatureValueUtil.REMOTE_UNLOCK)
                && Boolean.FALSE.equals(lock.configs.get("RESET_BUTTON")) && Boolean.FALSE.equals(lock.configs.get("PRIVACY_LOCK"))
                && lock.audio && lock.soundVolume == 2);
        leave(settings);
        // a phone that kept nothing gets them all from the lock cloud
        org.litepal.LitePal.deleteAll(com.quavatec.android.client.model.VirtualKey.class);
        Activity again = openSettings(syncedHome(), "Front door");
        for (int[] row : rows) {
            assertEquals(off, ((android.widget.TextView) again.findViewById(row[1])).getText().toString());
        }
        assertEquals("Level 2", ((android.widget.TextView) again.findViewById(R.id.tv_lock_sound)).getText().toString());
        assertTrue(((android.widget.CheckBox) again.findViewById(R.id.unlock_remind_cb)).isChecked());
    }

    /** No gateway reaches the lock, so its clock is read and set over Bluetooth */
    @Test
    public void readsAndSetsTheLockClockOverBluetoothWithoutGateway() {
        register("ann@example.com", "abc12345");
        Activity settings = openSettings(addLock("DL_3A1F01", "Front door"), "Front door");
        SimDevice lock = SimDevices.find("C0:3A:1F:00:00:01");
        lock.clockOffset = -3 * 3600_000L;
        tap(settings, R.id.clock_rv);
        Activity clock = next(settings);
        android.widget.TextView shown = clock.findViewById(R.id.clock);
        String lockTime = new java.text.SimpleDateFormat("yyyy.MM.dd HH").format(new java.util.Date(lock.now()));
        waitFor(() -> shown.getText().toString().startsWith(lockTime));
        tap(clock, R.id.submit);
        waitFor(() -> Math.abs(lock.clockOffset) < 60_000);
        String now = new java.text.SimpleDateFormat("yyyy.MM.dd HH").format(new java.util.Date());
        waitFor(() -> shown.getText().toString().startsWith(now));

        // daylight saving begins (the phone's zone an hour ahead of the lock's): the lock and the cloud take it
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(new java.util.SimpleTimeZone(zone.getRawOffset() + 3600_000, "summer"));
        try {
            ShadowToast.reset();
            tap(clock, R.id.tv_daylight_saving);
            answerDialog(null, clock.getString(R.string.enter));
            String done = clock.getString(R.string.words_operator_success);
            waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
            // kept: a fresh sync gives the lock's new offset, so there is nothing more to change
            Activity again = openSettings(start(MainActivity.class), "Front door");
            tap(again, R.id.clock_rv);
            Activity clock2 = next(again);
            waitFor(() -> clock2.findViewById(R.id.tv_daylight_saving).isShown());
            tap(clock2, R.id.tv_daylight_saving);
            String same = clock2.getString(R.string.do_not_change_time);
            waitFor(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                    .anyMatch(d -> d.isShowing() && findText(d.getWindow().getDecorView(), same) != null));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** Passage mode on Mondays all day, written to the lock and kept by the lock cloud; then cleared */
    @Test
    public void setsAndClearsThePassageModeOnTheLock() {
        register("ann@example.com", "abc12345");
        Activity settings = openSettings(addLock("DL_3A1F01", "Front door"), "Front door");
        SimDevice lock = SimDevices.find("C0:3A:1F:00:00:01");
        tap(settings, R.id.rl_passage_mode);
        Activity passage = loaded(next(settings));
        tap(passage, R.id.cb_passage_mode);
        tapText(passage, "Mon");
        tap(passage, R.id.ftv_all_day);
        tap(passage, R.id.tv_submit);
        waitFor(passage::isFinishing);
        leave(passage);
        assertEquals("[{\"weekDays\":[1],\"startMinutes\":0,\"endMinutes\":0}]", lock.passageModes.toString());
        // after a sync the settings show it on, and the screen shows the day the lock cloud kept
        Activity again = openSettings(start(MainActivity.class), "Front door");
        assertEquals(again.getString(R.string.words_on), ((android.widget.TextView) again.findViewById(R.id.tv_passage_status)).getText().toString());
        tap(again, R.id.rl_passage_mode);
        Activity shown = loaded(next(again));
        android.widget.CheckBox mode = shown.findViewById(R.id.cb_passage_mode);
        assertTrue(mode.isChecked());
        assertTrue(((android.widget.CheckBox) shownText(shown.getWindow().getDecorView(), "Mon")).isChecked());
        tap(mode);
        tap(shown, R.id.tv_submit);
        waitFor(shown::isFinishing);
        leave(shown);
        assertEquals(0, lock.passageModes.size());
        Activity last = openSettings(start(MainActivity.class), "Front door");
        assertEquals(last.getString(R.string.words_off), ((android.widget.TextView) last.findViewById(R.id.tv_passage_status)).getText().toString());
    }

    /** the screen once the spinner it shows while loading from the lock cloud is gone */
    private static Activity loaded(Activity screen) {
        waitFor(() -> !((BaseActivity) screen).pd.isShowing());
        return screen;
    }

    /** Auto-lock delay, lamp time and opening direction, each written to the lock and kept by the lock cloud */
    @Test
    public void setsAutoLockLampAndDirectionOnTheLockAndKeepsThem() {
        register("ann@example.com", "abc12345");
        Activity settings = openSettings(addLock("DL_3A1F01", "Front door"), "Front door");
        SimDevice lock = SimDevices.find("C0:3A:1F:00:00:01");
        tap(settings, R.id.auto_lock_rv);
        Activity autoLock = next(settings);
        tap(autoLock, R.id.cb_auto_lock);
        pickOnWheel(1);
        waitFor(() -> lock.autoLockTime == 10);
        // turned off, the lock takes 0; on again, a delay is chosen first
        tap(autoLock, R.id.cb_auto_lock);
        waitFor(() -> lock.autoLockTime == 0);
        tap(autoLock, R.id.cb_auto_lock);
        pickOnWheel(3);
        waitFor(() -> lock.autoLockTime == 30);
        leave(autoLock);
        backTo(settings);
        tap(settings, R.id.rl_lamp);
        Activity lamp = next(settings);
        tap((View) lamp.findViewById(R.id.tv_lamp_time).getParent());
        pickOnWheel(2);
        waitFor(() -> lock.lightTime == 10);
        leave(lamp);
        backTo(settings);
        tap(settings, R.id.rl_lock_and_unlock_switch);
        Activity direction = next(settings);
        tap(direction, R.id.rb_right);
        waitFor(() -> lock.unlockDirection == com.ttlock.bl.sdk.entity.UnlockDirection.RIGHT);
        waitFor(() -> ((android.widget.RadioButton) direction.findViewById(R.id.rb_right)).isChecked());
        leave(direction);
        // after a sync the settings show what the lock cloud kept
        Activity again = openSettings(start(MainActivity.class), "Front door");
        assertEquals("30s", ((android.widget.TextView) again.findViewById(R.id.tv_auto_lock)).getText().toString());
        assertEquals("10s", ((android.widget.TextView) again.findViewById(R.id.tv_lamp_time)).getText().toString());
        tap(again, R.id.rl_lock_and_unlock_switch);
        Activity shown = next(again);
        assertTrue(((android.widget.RadioButton) shown.findViewById(R.id.rb_right)).isChecked());
    }

    /** chooses an item of the wheel popup shown last, and confirms it */
    private static void pickOnWheel(int index) {
        View wheel = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((com.quavatec.android.client.widgets.wheel.WheelView) wheel.findViewById(R.id.wv_content)).setCurrentItem(index);
        tap(wheel.findViewById(R.id.tv_ok));
    }

    @Test
    public void registersTheNbIotModuleWithWhatTheLockReports() {
        register("ann@example.com", "abc12345");
        Activity settings = openSettings(addLock("NB_7D0E11", "Gate"), "Gate");
        tap(settings, R.id.rl_nb);
        Activity nb = next(settings);
        SimDevices.find("C0:7D:0E:00:00:11").nbRssi = -110;
        tap(nb, R.id.submit);
        String weak = nb.getString(R.string.words_signal_weak);
        waitFor(() -> screen(nb).contains(weak));
        assertTrue(screen(nb), screen(nb).contains("867530901234567"));
    }

    /** A lock with sound but no volume levels: its sound turned off, then on again */
    @Test
    public void turnsTheSoundOfALockWithoutLevelsOffAndOn() {
        register("ann@example.com", "abc12345");
        SimDevice lock = SimDevices.find("C0:3A:1F:00:00:01");
        lock.setFeature(43, false);
        Activity settings = openSettings(addLock("DL_3A1F01", "Front door"), "Front door");
        for (boolean on : new boolean[]{false, true}) {
            tap(settings, R.id.rl_lock_audio);
            Activity sound = next(settings);
            tap(sound, R.id.cb_sound);
            tap(sound, R.id.submit);
            waitFor(sound::isFinishing);
            leave(sound);
            backTo(settings);
            assertEquals(on, lock.audio);
        }
    }

    /** The admin passcode; an older lock's erase code */
    @Test
    public void setsTheAdminPasscodeAndTheEraseCode() {
        register("ann@example.com", "abc12345");
        Activity settings = openSettings(addLock("DL_3A1F01", "Front door"), "Front door");
        tap(settings, R.id.rl_lock_info);
        Activity info = next(settings);
        tap(info, R.id.rl_admin_code);
        Activity code = next(info);
        // it asks to turn Bluetooth on, which is on already
        shadowOf(code).getNextStartedActivity();
        tap(code, R.id.rl_code);
        answerDialog("135790", code.getString(R.string.dialog_sure));
        waitFor(() -> "135790".equals(SimDevices.find("C0:3A:1F:00:00:01").noKeyPwd));
        // after a sync the lock info leads to the code the lock cloud kept
        Activity again = openSettings(start(MainActivity.class), "Front door");
        tap(again, R.id.rl_lock_info);
        Activity info2 = next(again);
        tap(info2, R.id.rl_admin_code);
        Activity shown = next(info2);
        shadowOf(shown).getNextStartedActivity();
        assertTrue(screen(shown), screen(shown).contains("135790"));
        // an older lock, just added (its link still open), shows its erase code row; the code has 7 to 9 digits
        Activity old = openSettings(addLock("DL_2E4B06", "Old door"), "Old door");
        tap(old, R.id.rl_lock_info);
        Activity info3 = next(old);
        tap(info3, R.id.rl_delete_code);
        Activity erase = next(info3);
        // the user allows Bluetooth (the screen then scans) and later touches the lock's keypad
        shadowOf(erase).receiveResult(shadowOf(erase).getNextStartedActivity(), Activity.RESULT_OK, null);
        tap(erase, R.id.rl_code);
        answerDialog("12345", erase.getString(R.string.dialog_sure));
        assertEquals(erase.getString(R.string.check_adminpassword_length), ShadowToast.getTextOfLatestToast());
        SimDevice oldLock = SimDevices.find("C0:2E:4B:00:00:06");
        oldLock.touch = true;
        tap(erase, R.id.rl_code);
        answerDialog("7654321", erase.getString(R.string.dialog_sure));
        answerDialog(null, erase.getString(R.string.dialog_sure));
        waitFor(() -> "7654321".equals(oldLock.deletePwd) && erase.isFinishing());
    }
}
