/*
 * Tests handing locks and gateways to other accounts from the settings screen, and moving a lock
 * to the trash. Each transfer test follows the same path: choose every item on a transfer list,
 * name the receiver, confirm the TransferDialog, pass the password check in PwdVerActivity, and
 * expect to land on SystemSettingActivity. Results are then checked by signing in as each account
 * in turn. Accounts are registered receiver first, so the sender is the signed-in account when its
 * lock or gateway is added.
 */
package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.quavatec.android.client.activity.MainActivity;
import com.quavatec.android.client.activity.PwdVerActivity;
import com.quavatec.android.client.activity.SystemSettingActivity;
import com.quavatec.android.client.widgets.dialog.TransferDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.LockCloud;

/** Transferring locks and gateways, after the identity check. */
public class TransferTest extends AppTestCase {

    /** Bob has an account; Ann registers and adds a lock; returns Ann's home screen */
    private static Activity annWithLock() {
        // The receiver is registered first so that the second registration leaves the sender
        // signed in, and the lock added next belongs to the sender.
        register("bob@example.com", "abc12345");
        register("ann@example.com", "abc12345");
        return addLock("DL_3A1F01", "Front door");
    }

    /** the app settings, from the home screen's menu */
    private static Activity settings(Activity home) {
        shadowOf(home).clickMenuItem(10);
        return next(home);
    }

    /** confirms the transfer dialog, passes the password check, and returns where the app goes then */
    private static Activity confirmAndVerify(Activity receiver) {
        // The dialog shows up asynchronously after next is tapped; waiting for it to be both the
        // latest dialog and showing keeps the tap off an earlier dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TransferDialog && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        Activity check = next(receiver);
        // The transfer only proceeds after this password screen, so its class is asserted before
        // typing.
        assertEquals(PwdVerActivity.class, check.getClass());
        type(check, R.id.et_pwd, "abc12345");
        tap(check, R.id.submit);
        return next(receiver);
    }

    /** from the settings' transfer entry: all items chosen, on to the receiver screen */
    private static Activity chooseAll(Activity settings, int entry, String item) {
        tap(settings, entry);
        Activity list = next(settings);
        waitFor(() -> screen(list).contains(item));
        // Clicking the list's first menu item selects every item before moving on.
        shadowOf(list).clickMenuItem(0);
        tap(list, R.id.next);
        return next(list);
    }

    @Test
    public void transfersALockToAnotherAccountWhichThenHasIt() {
        Activity receiver = chooseAll(settings(annWithLock()), R.id.nav_transfer, "Front door");
        // An unknown receiver must be rejected: only a toast appears and no screen starts, so the
        // same field can be retyped.
        type(receiver, R.id.receiver, "nobody@example.com");
        tap(receiver, R.id.next);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(null, shadowOf(receiver).peekNextStartedActivity());
        type(receiver, R.id.receiver, "bob@example.com");
        tap(receiver, R.id.next);
        // After confirmation and the password check, the app returns to the settings screen.
        assertEquals(SystemSettingActivity.class, confirmAndVerify(receiver).getClass());

        Activity bobs = signInAs("bob@example.com", "abc12345");
        waitFor(() -> screen(bobs).contains("Front door"));
        Activity anns = signInAs("ann@example.com", "abc12345");
        // The screen text is passed as the failure message, so a failing run shows what the home
        // screen listed.
        assertFalse(screen(anns), screen(anns).contains("Front door"));
    }

    @Test
    public void transfersALockToTheReceiversApartmentBranch() {
        register("bob@example.com", "abc12345");
        addLock("DL_2E4B06", "Flat 3");
        // The receiver's lock is let under a branch name, which gives the receiver an apartment
        // branch for the branch list to offer.
        LockCloud.letLock("Flat 3", "Sunny Flats", "5550100");
        register("ann@example.com", "abc12345");
        Activity receiver = chooseAll(settings(addLock("DL_3A1F01", "Front door")), R.id.nav_transfer, "Front door");
        // Choosing the apartment option inserts the branch screen between entering the receiver
        // and the confirmation dialog.
        tap(receiver, R.id.rd_apartment);
        type(receiver, R.id.receiver, "bob@example.com");
        tap(receiver, R.id.next);
        Activity branches = next(receiver);
        tapText(branches, "Sunny Flats");
        tap(branches, R.id.next);
        // confirmAndVerify starts from the branch screen here, because that screen is the one that
        // raises the dialog.
        assertEquals(SystemSettingActivity.class, confirmAndVerify(branches).getClass());

        Activity bobs = signInAs("bob@example.com", "abc12345");
        waitFor(() -> screen(bobs).contains("Front door"));
        Activity anns = signInAs("ann@example.com", "abc12345");
        assertFalse(screen(anns), screen(anns).contains("Front door"));
    }

    @Test
    public void movesALockToTheTrash() {
        Activity receiver = chooseAll(settings(annWithLock()), R.id.nav_transfer, "Front door");
        // Moving to the trash needs no receiver, only a confirmation with the move label.
        tap(receiver, R.id.move);
        answerDialog(null, receiver.getString(R.string.words_move));
        assertEquals(SystemSettingActivity.class, confirmAndVerify(receiver).getClass());
        // A fresh MainActivity reloads the key list, so a trashed lock no longer shows.
        Activity home = start(MainActivity.class);
        assertFalse(screen(home), screen(home).contains("Front door"));
    }

    @Test
    public void transfersAGatewayToAnotherAccountWhichThenHasIt() {
        register("bob@example.com", "abc12345");
        Activity home = register("ann@example.com", "abc12345");
        shadowOf(home).clickMenuItem(3);
        GatewayTest.addG3(next(home), "Hall gateway");
        // The settings are opened from a newly started home screen because the gateway was added
        // from the gateway screen, not from the original home.
        Activity receiver = chooseAll(settings(start(MainActivity.class)), R.id.nav_transfer_gateway, "Hall gateway");
        type(receiver, R.id.receiver, "bob@example.com");
        tap(receiver, R.id.next);
        assertEquals(SystemSettingActivity.class, confirmAndVerify(receiver).getClass());

        Activity bobs = signInAs("bob@example.com", "abc12345");
        shadowOf(bobs).clickMenuItem(3);
        Activity gateways = next(bobs);
        // The receiver's gateway list loads asynchronously, so the test waits for the gateway's
        // name instead of asserting at once.
        waitFor(() -> screen(gateways).contains("Hall gateway"));
    }
}
