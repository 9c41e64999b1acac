package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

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

import com.ttlock.sim.SimDevices;

import org.junit.Test;

/** Jobs 45-56: a lock's settings, reached from its panel's "Settings" module. */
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

    @Test
    public void renamesTheLockFromItsInfo() {
        register("ann@example.com", "abc12345");
        Activity settings = openSettings(addLock("DL_3A1F01", "Front door"), "Front door");
        tap(settings, R.id.rl_lock_info);
        Activity info = next(settings);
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
        Activity settings = openSettings(addLock("DL_3A1F01", "Front door"), "Front door");
        tap(settings, R.id.delete_key);
        answerDialog(null, settings.getString(R.string.words_delete));
        answerDialog("abc12345", settings.getString(R.string.dialog_sure));
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Activity home = next(settings);
        assertEquals(MainActivity.class, home.getClass());
        assertTrue(screen(home), !screen(home).contains("Front door"));
        assertTrue("the lock is back in setting mode", SimDevices.find("C0:3A:1F:00:00:01").settingMode);
        // nor does the lock cloud list it any more
        Activity fresh = start(MainActivity.class);
        assertTrue(screen(fresh), !screen(fresh).contains("Front door"));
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

    @Test
    public void setsTheAdminPasscodeOnTheLockAndTheCloud() {
        register("ann@example.com", "abc12345");
        Activity settings = openSettings(addLock("DL_3A1F01", "Front door"), "Front door");
        tap(settings, R.id.rl_lock_info);
        Activity info = next(settings);
        tap(info, R.id.rl_admin_code);
        Activity code = next(info);
        tap(code, R.id.rl_code);
        answerDialog("135790", code.getString(R.string.dialog_sure));
        waitFor(() -> "135790".equals(SimDevices.find("C0:3A:1F:00:00:01").noKeyPwd));
        // after a sync the lock info leads to the code the lock cloud kept
        Activity again = openSettings(start(MainActivity.class), "Front door");
        tap(again, R.id.rl_lock_info);
        Activity info2 = next(again);
        tap(info2, R.id.rl_admin_code);
        Activity shown = next(info2);
        assertTrue(screen(shown), screen(shown).contains("135790"));
    }
}
