/*
 * Checks a simulated door lock's operation records as the app reads them and its log data as the
 * app uploads it. Each test first puts a record on the SimDevice, opens a screen from the door
 * panel, and waits for that record's text to show up. recordsRead shows how many times the app
 * pulled the records.
 */
package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ttlock.sim.SimDevice;
import com.ttlock.sim.SimDevices;

import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

/** A lock's operation records, and the lock's data read off it and uploaded. */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LockRecordsTest extends AppTestCase {

    /** the clickable text of a screen (a button drawn as text), not the title of the same words */
    static void tapButton(View view, String text) {
        // Unlike a first-match search, this taps every clickable TextView whose text matches
        // exactly, going through all children.
        if (view instanceof TextView && view.isClickable() && text.contentEquals(((TextView) view).getText())) {
            tap(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tapButton(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void readsNewRecordsOffTheLockAndSearchesThem() {
        Activity panel = UnlockTest.doorPanel();
        SimDevice lock = SimDevices.find(UnlockTest.DOOR);
        // someone opened the lock with a passcode at its keypad
        lock.record(4, 0, "135790");
        tapText(panel, "Records");
        Activity records = next(panel);
        // A record added only on the lock is not shown until the app reads it.
        assertFalse(screen(records).contains("135790"));

        // Menu item 0 makes the app read the records off the lock.
        shadowOf(records).clickMenuItem(0);
        waitFor(() -> screen(records).contains("135790"));
        assertEquals(1, lock.recordsRead);

        tap(records, R.id.search);
        Activity search = next(records);
        EditText field = search.findViewById(R.id.search);
        // A partial number, submitted through the keyboard's search action, must find the full
        // record.
        field.setText("1357");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> screen(search).contains("135790"));
    }

    @Test
    public void uploadsTheLockData() {
        Activity panel = UnlockTest.doorPanel();
        SimDevice lock = SimDevices.find(UnlockTest.DOOR);
        lock.record(7, 0, "3004005006");
        tapText(panel, "Settings");
        Activity settings = next(panel);
        tap(settings, R.id.upload_log);
        Activity upload = next(settings);
        tapButton(upload.getWindow().getDecorView(), "Upload data");
        // String.valueOf makes a missing toast "null", so the comparison never fails on null.
        waitFor(() -> "Operation succeeded".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, lock.recordsRead);
        // the uploaded record is in the records screen
        settings.finish();
        tapText(panel, "Records");
        Activity records = next(panel);
        waitFor(() -> screen(records).contains("3004005006"));
    }
}
