package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import com.ttlock.sim.SimDevice;
import com.ttlock.sim.SimDevices;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The watch opens a lock with the keys the phone synced. The phone (MyApplication) and the
 * watch (WatchApplication, KeyListActivity) run side by side here and meet on the wearable Data API.
 */
public class WatchTest extends AppTestCase {

    /** the watch program's application, next to the phone's */
    private static void startWatchApplication() {
        WatchApplication watch = new WatchApplication();
        Context base = RuntimeEnvironment.getApplication().getBaseContext();
        ReflectionHelpers.callInstanceMethod(Application.class, watch, "attach", ClassParameter.from(Context.class, base));
        watch.onCreate();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void watchUnlocksWithTheSyncedKeyAndForgetsItAtLogout() {
        register("ann@example.com", "abc12345");
        // adding the lock syncs the keys, which the phone hands to the watch
        addLock("DL_3A1F01", "Front door");
        startWatchApplication();
        KeyListActivity watch = start(KeyListActivity.class);
        assertTrue(screen(watch), screen(watch).contains("Front door"));

        SimDevice lock = SimDevices.find("C0:3A:1F:00:00:01");
        int records = lock.records.size();
        tapText(watch, "Front door");
        waitFor(() -> shadowOf(watch).peekNextStartedActivity() != null);
        Activity result = next(watch);
        assertEquals(UnlockResultActivity.class, result.getClass());
        assertTrue(screen(result), screen(result).contains(watch.getString(R.string.words_opendoor_successs)));
        assertEquals(records + 1, lock.records.size());

        // a log-out on the phone empties the watch's list
        MyApplication.getInstance().logout();
        settle();
        assertFalse(screen(watch), screen(watch).contains("Front door"));
        assertEquals(View.VISIBLE, watch.findViewById(R.id.lt_empty).getVisibility());
    }
}
