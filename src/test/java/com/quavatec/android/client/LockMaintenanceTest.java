/*
 * Drives the app's lock maintenance screens against simulated locks from SimDevices and checks
 * both the screens and the lock state. Each test reaches a lock's settings by tapping its row at
 * home, opening its panel, then the Setting entry, and finds buttons by their shown text. The
 * import tests build on one flow: Ann's Front door gets a custom passcode 1234567, a Gate lock is
 * added, and the Front door's access is imported into the Gate. SimDevices is read after each step
 * to see what the app actually wrote to the lock.
 */
package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.quavatec.android.client.activity.MainActivity;
import com.quavatec.android.client.service.DfuService;
import com.ttlock.sim.SimDevice;
import com.ttlock.sim.SimDevices;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A lock's firmware update, access imported from another lock, the lock's diagnosis. */
public class LockMaintenanceTest extends AppTestCase {

    /**
     * Addresses that SimDevices.find uses to look up the simulated Front door and Gate locks.
     */
    private static final String FRONT = "C0:3A:1F:00:00:01";
    private static final String GATE = "C0:7D:0E:00:00:11";

    /** the settings screen of the lock listed under this name at home */
    private static Activity openSettings(Activity home, String name) {
        ExpandableListView list = home.findViewById(R.id.doorkey_listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(name)) {
                // getChildAt counts only the rows on screen, so the adapter position adds the
                // first visible position: with row 3 first visible and i = 1, the click goes to
                // position 4.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                settle();
                return settings(next(home));
            }
        }
        // Reached only when no visible row's texts contain the name; the name is matched as a
        // substring, so the first row that merely includes it wins.
        throw new AssertionError("no " + name + " at home:\n" + screen(home));
    }

    private static Activity settings(Activity panel) {
        tapText(panel, panel.getString(R.string.words_setting));
        return next(panel);
    }

    private static String texts(View view) {
        // Collects every TextView's text (buttons and fields too) depth-first, one per line, so
        // contains() can test a row or screen.
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** the clickable view showing the text (a screen's title may show the same) */
    private static View button(View view, String text) {
        // Needs an exact match and clickability, so a title showing the same words is passed over;
        // the first match in depth-first order wins, and null comes back if none matches.
        if (view instanceof TextView && view.isClickable() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Ann's Front door, holding her custom passcode 1234567; its panel */
    private static Activity frontDoorWithPasscode() {
        // The panel is returned after the custom passcode has been added, so callers can continue
        // from the Front door's panel.
        Activity panel = PasscodeTest.annsPanel();
        Activity send = PasscodeTest.sendPasscode(panel);
        tapText(send, PasscodeTest.text(R.string.words_customized));
        PasscodeTest.addCustom(send, "Guest", "1234567");
        return panel;
    }

    /** The newer firmware is flashed, the passcodes written back, the lock cloud told */
    @Test
    public void updatesTheFirmwareAndRestoresThePasscodes() {
        Activity settings = settings(frontDoorWithPasscode());
        tap(settings, R.id.item_lock_update);
        Activity check = next(settings);
        waitFor(() -> screen(check).contains(check.getString(R.string.new_version_found)));
        tap(check, R.id.btn_update);
        answerDialog(null, check.getString(R.string.door_unlocked));
        Activity update = next(check);
        // the lock restarts into update mode and the app hands the package to the DFU service
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        assertTrue(SimDevices.find(FRONT).dfuMode);
        // The started DfuService is not run automatically; the test builds it from that intent and
        // runs handleIntent itself.
        Robolectric.buildIntentService(DfuService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().handleIntent();
        String done = update.getString(R.string.firmwar_update_success);
        waitFor(() -> screen(update).contains(done));
        // showedToast checks every toast shown so far, so the invalid-firmware message must never
        // have appeared during the update.
        assertFalse(ShadowToast.showedToast(update.getString(R.string.firmware_invalid)));
        SimDevice lock = SimDevices.find(FRONT);
        assertEquals("4.3.0", lock.firmwareRevision);
        assertTrue("the passcode is back on the lock", lock.passcodes.containsKey("1234567"));
        // the lock cloud keeps the new version
        tap(settings, R.id.item_lock_update);
        Activity again = next(settings);
        waitFor(() -> screen(again).contains(again.getString(R.string.is_the_lastest_version)));
    }

    /** from the Gate's settings, the Front door's access imported: the screen of the result */
    private static Activity importFrontDoorToGate() {
        Activity settings = openSettings(start(MainActivity.class), "Gate");
        tap(settings, R.id.item_permission_import);
        Activity select = next(settings);
        tapText(select, "Front door");
        tap(select, R.id.submit);
        Activity importing = next(select);
        // The result screen is started only once the import has finished, so the test waits for
        // that start before taking it with next.
        waitFor(() -> shadowOf(importing).peekNextStartedActivity() != null);
        return next(importing);
    }

    /** The Front door's passcode is written to the Gate and the result shown */
    @Test
    public void importsThePasscodesOfAnotherLock() {
        frontDoorWithPasscode();
        addLock("NB_7D0E11", "Gate");
        Activity finish = importFrontDoorToGate();
        assertTrue(SimDevices.find(GATE).passcodes.containsKey("1234567"));
        // The format arguments here are 1, 1, 0; the next test expects 1, 0, 1, where the Gate
        // already holds the passcode.
        String result = finish.getString(R.string.permission_import_result, 1, 1, 0);
        assertTrue(screen(finish), screen(finish).contains(result));
    }

    /** a passcode the lock holds already is refused by it, and listed as not imported */
    @Test
    public void aPasscodeTheLockHoldsIsListedAsNotImported() {
        frontDoorWithPasscode();
        addLock("NB_7D0E11", "Gate");
        // The Gate gets its own permanent custom passcode with the same digits before the import,
        // so the Front door's copy collides.
        Activity send = PasscodeTest.sendPasscode(UnlockTest.openKey(start(MainActivity.class), "Gate"));
        tapText(send, PasscodeTest.text(R.string.words_customized));
        typeShown(send, R.id.name, "Cleaner");
        ((android.widget.CheckBox) shown(send, R.id.cb_permanent)).setChecked(true);
        typeShown(send, R.id.et_passcode, "1234567");
        tap(shown(send, R.id.gen_passcode));
        waitFor(() -> SimDevices.find(GATE).passcodes.containsKey("1234567"));
        Activity finish = importFrontDoorToGate();
        String result = finish.getString(R.string.permission_import_result, 1, 0, 1);
        // "Guest" is the name of the Front door's passcode, which must appear in the result list.
        waitFor(() -> screen(finish).contains(result) && screen(finish).contains("Guest"));
    }

    /** The lock's information, battery and clock read and shown */
    @Test
    public void diagnosesTheLock() {
        register("ann@example.com", "abc12345");
        Activity settings = openSettings(addLock("DL_3A1F01", "Front door"), "Front door");
        tap(settings, R.id.diagnosis_rv);
        Activity diagnose = next(settings);
        // button() is used because the screen's title shows the same text as the diagnose button.
        tap(button(diagnose.getWindow().getDecorView(), diagnose.getString(R.string.words_diagnose)));
        TextView clock = diagnose.findViewById(R.id.tv_lock_time);
        // The clock field being filled is taken as the sign that the reads are done; the other
        // fields are checked after that.
        waitFor(() -> clock.getText().length() > 0);
        assertEquals("DL100 / 1.3 / 4.2.18", ((TextView) diagnose.findViewById(R.id.tv_device_info)).getText().toString());
        assertEquals("85%", ((TextView) diagnose.findViewById(R.id.tv_battery)).getText().toString());
        assertTrue(clock.getText().toString(), !clock.getText().toString().contains(diagnose.getString(R.string.words_fail)));
    }

    /** a lock out of reach: the first step shows its failure and the rest are not tried */
    @Test
    public void aLockOutOfReachFailsTheDiagnosis() {
        register("ann@example.com", "abc12345");
        Activity settings = openSettings(addLock("DL_3A1F01", "Front door"), "Front door");
        tap(settings, R.id.diagnosis_rv);
        Activity diagnose = next(settings);
        // The open link is dropped and allowed to settle before the lock is marked absent, so the
        // diagnosis has to reach the lock again.
        MyApplication.mTTLockAPI.disconnect();
        settle();
        SimDevices.find(FRONT).present = false;
        tap(button(diagnose.getWindow().getDecorView(), diagnose.getString(R.string.words_diagnose)));
        TextView info = diagnose.findViewById(R.id.tv_device_info);
        String fail = diagnose.getString(R.string.words_fail);
        waitFor(() -> fail.contentEquals(info.getText()));
        // The battery stays empty, which shows the steps after the failed first one were not run.
        assertEquals("", ((TextView) diagnose.findViewById(R.id.tv_battery)).getText().toString());
    }
}
