/*
 * Drives the QR-code screens of a lock through the app's UI against the simulated lock cloud.
 * qrCodes reaches the QR-code list. create adds a permanent code from that list and returns once
 * the share control shows. Both tests build on those two helpers. Every step waits or settles
 * before reading the next screen, and the list is checked only after backTo has returned to it.
 */
package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** QR codes that open a lock, made, shared, changed and deleted by its admin. */
public class QRCodeTest extends AppTestCase {

    /**
     * Reuses CardFingerprintTest's helper to open the module by its label, so this suite enters it
     * the same way that one does.
     */
    private static Activity qrCodes() {
        return CardFingerprintTest.module("QR code");
    }

    /** creates a permanent QR code from the list; returns the add screen, showing its success */
    private static Activity create(Activity list, String name) {
        // Menu item 0 of the list is the add action; next then returns the screen that click
        // started.
        shadowOf(list).clickMenuItem(0);
        Activity add = next(list);
        // no name, no submit
        assertFalse(shown(add, R.id.submit).isEnabled());
        typeShown(add, R.id.edt_name, name);
        tap(shown(add, R.id.submit));
        // The share control appears only after the code exists, so its visibility marks a
        // completed creation.
        waitFor(() -> add.findViewById(R.id.tv_share).isShown());
        return add;
    }

    @Test
    public void createsAndSharesQRCode() {
        Activity list = qrCodes();
        Activity add = create(list, "Cleaner");
        tap(add, R.id.tv_share);
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(add).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must end in a share link whose last path segment is word characters;
        // (?s) lets .* span any line breaks in the text before the link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT)
                .matches("(?s).*https://servlet\\.lockcloud\\.example/qrCode/s/\\w+"));
        add.finish();
        backTo(list);
        waitFor(() -> screen(list).contains("Cleaner"));
    }

    @Test
    public void managesQRCode() {
        Activity list = qrCodes();
        // create leaves the add screen open, and finishing it is what lets backTo bring the list
        // to the front.
        create(list, "Cleaner").finish();
        backTo(list);
        waitFor(() -> screen(list).contains("Cleaner"));
        tapText(list, "Cleaner");
        Activity info = next(list);
        tap(info, R.id.rl_name);
        answerDialog("Gardener", "OK");
        waitFor(() -> screen(info).contains("Gardener"));
        // from permanent to timed; a period that ends before it starts is refused
        tap(info, R.id.rl_validity);
        Activity period = next(info);
        tap(period, R.id.ll_end_time);
        // An end one year back comes before the start, so saving must raise the comparison toast
        // and keep the screen open. Two years ahead is then accepted and the screen closes.
        CardFingerprintTest.pickYears(-1);
        shadowOf(period).clickMenuItem(R.id.action_save);
        settle();
        assertEquals(period.getString(R.string.words_endtime_comparestartime), ShadowToast.getTextOfLatestToast());
        assertFalse(period.isFinishing());
        tap(period, R.id.ll_end_time);
        CardFingerprintTest.pickYears(2);
        shadowOf(period).clickMenuItem(R.id.action_save);
        waitFor(period::isFinishing);
        // the list follows
        info.finish();
        backTo(list);
        // Both words must show together: the new name, and the validity type switched from
        // permanent.
        waitFor(() -> screen(list).contains("Gardener") && screen(list).contains("Timed"));
        tapText(list, "Gardener");
        Activity gone = next(list);
        tap(gone, R.id.delete);
        answerDialog(null, "Delete");
        waitFor(gone::isFinishing);
        backTo(list);
        waitFor(() -> !screen(list).contains("Gardener"));
    }
}
