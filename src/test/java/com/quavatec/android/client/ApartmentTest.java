package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.utils.DateUtil;
import com.ttlock.sim.SimDevice;
import com.ttlock.sim.SimDevices;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.LockCloud;

/** The tenant of a let lock: rent bills, repair requests and the fingerprint the landlord gave. */
public class ApartmentTest extends AppTestCase {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * A new account's lock, let by a landlord whose side (not in this app) then runs; returns the
     * apartment screen, opened from the lock's panel.
     */
    private static Activity apartment(Runnable landlord) {
        UnlockTest.adminOf("DL_3A1F01", "Front door");
        LockCloud.letLock("Front door", "Sunny Flats", "5550100");
        landlord.run();
        Activity panel = UnlockTest.openKey(syncedHome(), "Front door");
        tapText(panel, panel.getString(R.string.words_apart_manage));
        return next(panel);
    }

    /** The bills of the lock, one overdue, with the details of one; the landlord's number dialled */
    @Test
    public void rentBillsAreListedWithTheirDetails() {
        long now = System.currentTimeMillis();
        Activity apartment = apartment(() -> {
            LockCloud.addRentBill("Front door", now - 10 * DAY, 1200, 30, 20);
            LockCloud.addRentBill("Front door", now + 20 * DAY, 1200, 25, 15.5);
        });
        waitFor(() -> screen(apartment).contains("Sunny Flats\n") && screen(apartment).contains("1240.5\n"));
        // the latest due first, to pay; the one past its due date overdue
        assertTrue(screen(apartment), screen(apartment).contains("1240.5\n" + DateUtil.getyyMMdd(now + 20 * DAY) + "\n"
                + apartment.getString(R.string.wait_to_pay) + "\n1250.0\n" + DateUtil.getyyMMdd(now - 10 * DAY) + "\n"
                + apartment.getString(R.string.words_overdue) + "\n"));

        tap(apartment, R.id.iv_phone);
        Intent dial = shadowOf(apartment).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());

        tapText(apartment, "1250.0");
        Activity detail = next(apartment);
        waitFor(() -> screen(detail).contains("¥1250.00\n¥1200.00\n¥30.00\n¥20.00\n"));
    }

    /** A repair request with a photo from the gallery, uploaded to the storage service; viewed, then deleted */
    @Test
    public void repairRequestIsFiledViewedAndDeleted() throws Exception {
        Activity apartment = apartment(() -> { });
        tapText(apartment, apartment.getString(R.string.words_repail));
        tap(shownImage(apartment.getWindow().getDecorView(), R.drawable.icon_plus));
        Activity create = next(apartment);
        type(create, R.id.et_description, "The tap drips");
        tap(((RecyclerView) create.findViewById(R.id.recycler_view)).getChildAt(0));
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "tap.png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        settle();
        tapText(create, create.getString(R.string.words_submit));
        waitFor(create::isFinishing);
        backTo(apartment);
        waitFor(() -> screen(apartment).contains("The tap drips"));

        tapText(apartment, "The tap drips");
        Activity info = next(apartment);
        assertTrue(screen(info).contains("The tap drips"));
        // the photo as the storage service keeps it
        assertEquals(1, ((RecyclerView) info.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        shadowOf(info).clickMenuItem(0);
        answerDialog(null, info.getString(R.string.words_delete));
        waitFor(info::isFinishing);
        backTo(apartment);
        waitFor(() -> !screen(apartment).contains("The tap drips"));
    }

    /** The tenant adds the fingerprint the landlord gave on the lock; the apartment then shows its validity */
    @Test
    public void tenantAddsTheGivenFingerprint() {
        long start = System.currentTimeMillis();
        long end = start + 180 * DAY;
        Activity apartment = apartment(() -> LockCloud.giveTenantFingerprint("Front door", start, end));
        addGivenFingerprint(apartment);
        waitFor(() -> screen(apartment).contains(validity(start, end)));
        assertEquals("[3001]", lock().fingerprints.keySet().toString());
    }

    /** The landlord renews the fingerprint; the tenant writes its new time to the lock */
    @Test
    public void tenantWritesTheRenewedTimeToTheLock() {
        long start = System.currentTimeMillis();
        Activity apartment = apartment(() -> LockCloud.giveTenantFingerprint("Front door", start, start + 180 * DAY));
        addGivenFingerprint(apartment);
        long end = start + 365 * DAY;
        LockCloud.giveTenantFingerprint("Front door", start, end);
        // the screen loads it again when the tenant comes back to it
        backTo(apartment);
        waitFor(() -> apartment.findViewById(R.id.tv_update).isShown());
        tap(apartment, R.id.tv_update);
        waitFor(() -> apartment.findViewById(R.id.tv_validity).isShown() && screen(apartment).contains(validity(start, end)));
        assertEquals(DateUtil.getyyMMddHHmm(end), DateUtil.getyyMMddHHmm(lock().fingerprints.get("3001").endDate));
    }

    private static SimDevice lock() {
        return SimDevices.find(UnlockTest.DOOR);
    }

    private static String validity(long start, long end) {
        return DateUtil.getyyMMddHHmm(start) + " - " + DateUtil.getyyMMddHHmm(end);
    }

    /** from the fingerprint tab, the given fingerprint added on the lock with its scans */
    private static void addGivenFingerprint(Activity apartment) {
        tapText(apartment, apartment.getString(R.string.tab_item_finger_print));
        // the lock cloud says it is still to be added on the lock
        waitFor(() -> apartment.findViewById(R.id.ll_add_fr).isShown());
        lock().nextNumber = 3001L;
        tap(apartment, R.id.ll_add_fr);
        Activity add = next(apartment);
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        returnTo(add, apartment);
    }

    /** the shown image view of a drawable */
    private static View shownImage(View view, int drawable) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == drawable) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownImage(((ViewGroup) view).getChildAt(i), drawable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
