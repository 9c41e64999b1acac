/*
 * Drives the app's gateway screens end to end under Robolectric. Every test registers an account,
 * walks from the home menu through the type choice, guide and scan screens, and then checks both
 * what the screens show and the state SimDevices keeps for the gateway's address. The helpers
 * chain together: gatewayList feeds scan, and addG3, configureG2 and scanAndOpen build on scan.
 * Each returns the activity started by its last tap, taken with next. The tests rely on state the
 * app and Robolectric share: the granted location permission, the queues of started activities and
 * services, and the latest dialog and toast.
 */
package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.ListView;
import android.content.Intent;

import com.example.smartlinklib.SmartLinkManipulator;
import com.quavatec.android.client.activity.GatewayAddSuccessActivity;
import com.quavatec.android.client.activity.GatewayBindedLockActivity;
import com.quavatec.android.client.activity.GatewayListActivity;
import com.quavatec.android.client.activity.MainActivity;
import com.quavatec.android.client.service.DfuService;
import com.ttlock.sim.SimDevices;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowToast;

/** Adding gateways of each type, managing them and their locks, upgrading their firmware. */
public class GatewayTest extends AppTestCase {

    /** a new account's gateway list, from the home screen's menu */
    private static Activity gatewayList() {
        // register returns the home screen signed in as the new account, and its menu item 3
        // starts the gateway list that next picks up.
        Activity home = register("ann@example.com", "abc12345");
        shadowOf(home).clickMenuItem(3);
        return next(home);
    }

    /** from the gateway list through the type choice and the guide to the scan for that type */
    static Activity scan(Activity list, int type, int guideButton) {
        // the user allows the location access the Bluetooth scan asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The action item opens the type chooser. type is the view id of a gateway type such as
        // R.id.g3 or R.id.g4, and guideButton is the button that leaves the guide, so each next
        // takes the activity the previous tap started.
        shadowOf(list).clickMenuItem(R.id.action);
        Activity types = next(list);
        tap(types, type);
        Activity guide = next(types);
        tap(guide, guideButton);
        return next(guide);
    }

    /** a G3 (or G4) gateway: found by scanning, configured over Bluetooth, then named */
    static Activity addG3(Activity list, String name) {
        Activity scan = scan(list, R.id.g3, R.id.submit);
        // Tapping the scanned gateway configures it and opens the success screen directly, which
        // the class assertion checks before the name is typed.
        tapText(scan, "G3_8B2C55");
        Activity success = next(scan);
        assertEquals(GatewayAddSuccessActivity.class, success.getClass());
        type(success, R.id.et_name, name);
        tap(success, R.id.submit);
        Activity list2 = next(success);
        // Saving the name returns to a list that fills asynchronously, so the name is awaited
        // rather than asserted at once.
        waitFor(() -> screen(list2).contains(name));
        return list2;
    }

    /** a G2 gateway found by scanning, named "Living room", on a Wi-Fi picked from its list; the password still to type */
    static Activity configureG2(String wifi) {
        // scanAndOpen walks list, types, guide and scan, then taps the G2 entry and lands on its
        // configure screen.
        Activity configure = scanAndOpen(gatewayList(), R.id.g2, "G2_4F1A09");
        tap(configure, R.id.rl_wifi_name);
        // The Wi-Fi row opens a dialog listing networks, and the SSID is tapped inside that
        // dialog's decor view because the dialog is outside the activity's view tree.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wifi);
        type(configure, R.id.gateway_name, "Living room");
        return configure;
    }

    @Test
    public void addsAG3GatewayFoundByScanning() {
        Activity list = addG3(gatewayList(), "Hall gateway");
        assertEquals(GatewayListActivity.class, list.getClass());
        assertTrue(screen(list), screen(list).contains("Hall gateway"));
        // A gateway added successfully has left setting mode; the G4 test below expects the
        // opposite when adding is refused.
        assertFalse(SimDevices.find("E3:8B:2C:00:00:55").settingMode);
    }

    @Test
    public void addsAG2GatewayOnTheWiFiChosenFromItsList() {
        Activity configure = configureG2("Office-5G");
        // The wrong password must bring the bad-password toast while the screen stays open. The
        // same configure activity is then reused with the right password, so the next call after
        // the second submit takes the success screen.
        type(configure, R.id.wifi_pwd, "wrong");
        tap(configure, R.id.submit);
        waitFor(() -> configure.getString(R.string.bad_wifi_password).equals(ShadowToast.getTextOfLatestToast()));
        type(configure, R.id.wifi_pwd, "office2024");
        tap(configure, R.id.submit);
        Activity success = next(configure);
        assertTrue(screen(success), screen(success).contains(success.getString(R.string.words_add_success)));
        tap(success, R.id.submit);
        Activity list = next(success);
        waitFor(() -> screen(list).contains("Living room"));
        // configuredSsid shows that the gateway itself received the network chosen in the dialog,
        // not only that the list shows the name.
        assertEquals("Office-5G", SimDevices.find("E2:4F:1A:00:00:09").configuredSsid);
    }

    @Test
    public void addsAG1GatewayThroughSmartLinkOnThePhonesWiFi() {
        // A G1 is not scanned: its screen reads the phone's current Wi-Fi. A connected TYPE_WIFI
        // network and the SSID "HomeNet" must both be set before the type is tapped, or the screen
        // has no network to show.
        Activity list = gatewayList();
        // the phone is on the Wi-Fi the gateway is to join
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

        shadowOf(list).clickMenuItem(R.id.action);
        Activity types = next(list);
        // Unlike scan, this path needs no permission grant, and its guide comes after submit
        // rather than before.
        tap(types, R.id.g1);
        Activity gateway = next(types);
        assertTrue(screen(gateway), screen(gateway).contains("HomeNet"));
        type(gateway, R.id.wifi_pwd, "homenet123");
        type(gateway, R.id.gateway_name, "Garage gateway");
        tap(gateway, R.id.submit);
        Activity guide = next(gateway);
        tap(guide, R.id.submit);
        Activity locks = next(guide);
        assertEquals(GatewayBindedLockActivity.class, locks.getClass());
        // SmartLink sends in the background, so the test waits for a configuration before reading
        // it. Its bytes, read as UTF-8, must carry the name typed above.
        waitFor(() -> SmartLinkManipulator.getInstence().getLastConfiguration() != null);
        byte[] setUp = SmartLinkManipulator.getInstence().getLastConfiguration();
        assertTrue(new String(setUp, StandardCharsets.UTF_8).contains("Garage gateway"));
        // A freshly started list must show the new gateway too.
        Activity again = start(GatewayListActivity.class);
        waitFor(() -> screen(again).contains("Garage gateway"));
    }

    @Test
    public void bindsALockToAGatewayAndTheLockSettingsListIt() {
        register("ann@example.com", "abc12345");
        // The lock is added first so that the list of unbound locks later holds exactly one entry.
        Activity home = addLock("DL_3A1F01", "Front door");
        shadowOf(home).clickMenuItem(3);
        Activity list = addG3(next(home), "Hall gateway");
        tapText(list, "Hall gateway");
        Activity detail = next(list);
        tap(detail, R.id.binded_lock);
        Activity bound = next(detail);
        // Menu item 1 opens the unbound locks. Their list fills asynchronously, so a count of 1 is
        // awaited before position 0 is clicked and submitted.
        shadowOf(bound).clickMenuItem(1);
        Activity unbound = next(bound);
        ListView locks = unbound.findViewById(R.id.listview);
        waitFor(() -> locks.getAdapter() != null && locks.getAdapter().getCount() == 1);
        locks.performItemClick(locks.getChildAt(0), 0, 0);
        tap(unbound, R.id.submit);
        Activity boundAgain = next(unbound);
        waitFor(() -> screen(boundAgain).contains("Front door"));

        // The binding is then checked from the lock's side. The gateway row in the lock's settings
        // is awaited until shown before it is tapped, since it appears only once the binding is
        // known.
        Activity panel = UnlockTest.openKey(start(MainActivity.class), "Front door");
        tapText(panel, panel.getString(R.string.words_setting));
        Activity settings = next(panel);
        waitFor(() -> settings.findViewById(R.id.gateway_list).isShown());
        tap(settings, R.id.gateway_list);
        Activity gateways = next(settings);
        waitFor(() -> screen(gateways).contains("Hall gateway"));
    }

    @Test
    public void aG4GatewayWithoutItsCableIsNotAdded() {
        Activity scan = scan(gatewayList(), R.id.g4, R.id.submit);
        tapText(scan, "G4_2E7731");
        // Without its cable the G4 yields the no-cable toast and stays in setting mode.
        // peekNextStartedActivity returning null shows that no success screen was started.
        waitFor(() -> scan.getString(R.string.no_cable_inserted).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(SimDevices.find("E4:2E:77:00:00:31").settingMode);
        assertEquals(null, shadowOf(scan).peekNextStartedActivity());
    }

    @Test
    public void renamesAndDeletesAGateway() {
        Activity list = addG3(gatewayList(), "Hall gateway");
        tapText(list, "Hall gateway");
        Activity detail = next(list);
        tap(detail, R.id.name);
        // answerDialog types the new name and confirms, and the detail screen updates in place.
        // The delete confirmation finishes that screen, and a newly started list must no longer
        // list the renamed gateway.
        answerDialog("Porch gateway", detail.getString(R.string.dialog_sure));
        waitFor(() -> screen(detail).contains("Porch gateway"));
        tap(detail, R.id.delete);
        answerDialog(null, detail.getString(R.string.words_delete));
        waitFor(detail::isFinishing);
        Activity again = start(GatewayListActivity.class);
        assertFalse(screen(again), screen(again).contains("Porch gateway"));
    }

    /** A G2 on the Wi-Fi, found for its update by the MAC it reported to the cloud */
    @Test
    public void upgradesAGatewaysFirmwareThroughDfu() {
        Activity configure = configureG2("HomeNet");
        type(configure, R.id.wifi_pwd, "homenet123");
        tap(configure, R.id.submit);
        Activity success = next(configure);
        tap(success, R.id.submit);
        Activity list = next(success);
        tapText(list, "Living room");
        Activity detail = next(list);
        tap(detail, R.id.upgrade);
        Activity check = next(detail);
        // The check screen looks for a newer version, and update is tapped only after the
        // new-version text appears.
        waitFor(() -> screen(check).contains(check.getString(R.string.new_version_found)));
        tap(check, R.id.update);
        answerDialog(null, check.getString(R.string.dialog_sure));
        Activity upgrade = next(check);
        // the gateway restarts into update mode and the app hands the package to the DFU service
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        // getNextStartedService takes the intent peeked above off the queue. Robolectric does not
        // run started services itself, so the test builds DfuService with that intent and calls
        // handleIntent to run the transfer.
        Intent dfu = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertTrue(SimDevices.find("E2:4F:1A:00:00:09").dfuMode);
        Robolectric.buildIntentService(DfuService.class, dfu).create().handleIntent();
        // The status view appearing marks the end of the transfer, and the absence of the
        // invalid-firmware toast shows the package was accepted.
        waitFor(() -> upgrade.findViewById(R.id.status).isShown());
        assertFalse(ShadowToast.showedToast(upgrade.getString(R.string.firmware_invalid)));
        // A second check from the detail screen must report the latest version 2.1.0, matching the
        // firmwareRevision the device now holds.
        tap(upgrade, R.id.submit);
        Activity detailAgain = next(upgrade);
        tap(detailAgain, R.id.upgrade);
        Activity checkAgain = next(detailAgain);
        waitFor(() -> screen(checkAgain).contains(checkAgain.getString(R.string.is_the_lastest_version)));
        assertTrue(screen(checkAgain), screen(checkAgain).contains(checkAgain.getString(R.string.version_code, "2.1.0")));
        assertEquals("2.1.0", SimDevices.find("E2:4F:1A:00:00:09").firmwareRevision);
    }

    private static Activity scanAndOpen(Activity list, int type, String device) {
        Activity scan = scan(list, type, R.id.submit);
        tapText(scan, device);
        return next(scan);
    }
}
