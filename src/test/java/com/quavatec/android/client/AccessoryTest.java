package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ttlock.sim.SimDevices;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 40-42: a lock's wireless key fobs, wireless keypads and wristbands. */
public class AccessoryTest extends AppTestCase {

    private static final String LOCK = "C0:3A:1F:00:00:01";
    private static final String FOB = "F1:22:08:00:00:C4";
    private static final String KEYPAD = "F0:60:A1:00:00:03";
    private static final String BAND = "D1:91:E2:00:00:01";

    /** a new account, its lock, and that lock's panel */
    private static Activity panel() {
        // the user allows the location access the Bluetooth scans ask for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        register("ann@example.com", "abc12345");
        return UnlockTest.openKey(addLock("DL_3A1F01", "Front door"), "Front door");
    }

    /** from the panel: add a permanent key fob of that name, found by scanning; returns the fob list */
    private static Activity pairFob(Activity panel, String name) {
        tapText(panel, panel.getString(R.string.wireless_key_fob));
        Activity fobs = next(panel);
        shadowOf(fobs).clickMenuItem(R.id.action_add_key_fob);
        Activity add = next(fobs);
        type(add, R.id.edt_name, name);
        tap(add, R.id.submit);
        Activity guide = next(add);
        tap(guide, R.id.next);
        Activity scan = next(guide);
        tapText(scan, "KF_2208C4");
        return next(scan);
    }

    @Test
    public void pairsAKeyFobAndListsIt() {
        Activity list = pairFob(panel(), "Car fob");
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
        answerDialog("Boot fob", detail.getString(R.string.dialog_sure));
        waitFor(() -> screen(detail).contains("Boot fob"));
        tap(detail, R.id.delete);
        answerDialog(null, detail.getString(R.string.words_delete));
        Activity after = next(detail);
        waitFor(() -> screen(after).contains(after.getString(R.string.add_keyfob)));
        assertTrue(SimDevices.find(LOCK).keyFobs.isEmpty());
    }

    @Test
    public void pairsAWirelessKeypadAndNamesIt() {
        Activity panel = panel();
        tapText(panel, panel.getString(R.string.words_setting));
        Activity settings = next(panel);
        tap(settings, R.id.rl_wireless_keyboard);
        Activity keypads = next(settings);
        waitFor(() -> screen(keypads).contains(keypads.getString(R.string.add_wireless_keyboard)));
        tapText(keypads, keypads.getString(R.string.add_wireless_keyboard));
        Activity guide = next(keypads);
        tap(guide, R.id.next);
        Activity scan = next(guide);
        tapText(scan, "WKP_60A103");
        Activity name = next(scan);
        type(name, R.id.name, "Gate keypad");
        tap(name, R.id.next);
        Activity list = next(name);
        waitFor(() -> screen(list).contains("Gate keypad"));
        assertEquals(LOCK, SimDevices.find(KEYPAD).lockMac);
    }

    @Test
    public void setsTheWristbandPasscodeAndBindsABand() {
        Activity panel = panel();
        tapText(panel, panel.getString(R.string.words_wrist_manage));
        Activity bands = next(panel);
        tap(bands, R.id.set_passcode);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_text)).setText("135790");
        tap(dialog.findViewById(R.id.btn_sure));
        waitFor(() -> "135790".equals(SimDevices.find(LOCK).wristKey));
        waitFor(() -> screen(bands).contains("135790"));
        tap(bands, R.id.add_wristband);
        Activity found = next(bands);
        ListView devices = found.findViewById(R.id.device_listview);
        waitFor(() -> devices.getAdapter() != null && devices.getAdapter().getCount() > 0);
        devices.performItemClick(devices.getChildAt(0), 0, 0);
        waitFor(() -> "135790".equals(SimDevices.find(BAND).wristKey));
    }
}
