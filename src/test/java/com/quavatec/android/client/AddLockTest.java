/*
 * Adds a lock through the app's Bluetooth flow and checks the home list and the lock's state. The
 * second test picks the lock with the network off and expects the add-failed screen to name it.
 */
package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.quavatec.android.client.activity.AddFailedActivity;
import com.quavatec.android.client.activity.FoundDeviceActivity;
import com.ttlock.sim.SimDevices;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Adding a lock by Bluetooth, from the home screen's "add lock" item. */
public class AddLockTest extends AppTestCase {

    @Test
    public void addsLockAsAdminAndListsItAtHome() {
        register("ann@example.com", "abc12345");
        Activity home = addLock("DL_3A1F01", "Front door");
        assertEquals("MainActivity", home.getClass().getSimpleName());
        assertTrue(screen(home), screen(home).contains("Front door"));
        // After being added, the lock must have left setting mode.
        assertTrue(SimDevices.find("C0:3A:1F:00:00:01").toString(), !SimDevices.find("C0:3A:1F:00:00:01").settingMode);
    }

    @Test
    public void withoutNetworkTheAddFailedScreenShowsTheLock() {
        Activity home = register("ann@example.com", "abc12345");
        Activity found = findLocks(home);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is cut after the lock list appears but before the lock is picked.
        shadowOf(cm).setActiveNetworkInfo(null);
        tapText(found, "DL_3A1F01");
        // next() is called only once a started activity is queued.
        waitFor(() -> shadowOf(found).peekNextStartedActivity() != null);
        Activity failed = next(found);
        assertEquals(AddFailedActivity.class, failed.getClass());
        assertTrue(screen(failed), screen(failed).contains("DL_3A1F01"));
    }
}
