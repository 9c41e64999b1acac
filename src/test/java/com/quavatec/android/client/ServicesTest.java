/*
 * Exercises the home menu's service entries end to end against the simulated lock cloud and
 * devices. fromMenu clicks an entry by one of the index constants, settles, and returns the screen
 * it started. loadedUrl finds a WebView under a screen's decor view and waits until that view has
 * been told to load an address. The hotel test follows shared state through the "hotel_info"
 * preference and a simulated lock looked up by its address. The face test runs under a Chinese
 * locale with a 360 by 640 dp screen.
 */
package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavatec.android.client.activity.CardIssueActivity;
import com.quavatec.android.client.activity.FaceAuthSettingActivity;
import com.quavatec.android.client.activity.FaceRecordActivity;
import com.quavatec.android.client.activity.GoogleHomeActivity;
import com.quavatec.android.client.activity.MoreServiceWebPageActivity;
import com.quavatec.android.client.activity.PointDetailActivity;
import com.quavatec.android.client.activity.TurnOnCardIssueActivity;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.sim.SimDevices;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Points, shop, insurance, more services, voice assistants, hotel cards and face authentication. */
public class ServicesTest extends AppTestCase {

    /** home menu entries, in the order MainActivity adds them */
    static final int MENU_MORE_SERVICE = 5;
    /**
     * These are the indexes passed to clickMenuItem. If MainActivity reorders its menu, they must
     * follow, or each test lands on a different screen.
     */
    static final int MENU_POINT_MALL = 6;
    static final int MENU_POINT_DETAIL = 7;
    static final int MENU_MALL = 8;
    static final int MENU_INSURANCE = 9;
    static final int MENU_SETTING = 10;

    @Test
    public void moreServicesOpenTheirPagesAndGoogleHomeKeepsTheSecurityCode() {
        Activity home = register("ann@example.com", "abc12345");
        Activity services = fromMenu(home, MENU_MORE_SERVICE);
        // Waiting for all three entries ensures the list has filled before any of them is tapped.
        waitFor(() -> screen(services).contains("Alexa") && screen(services).contains("Google Home") && screen(services).contains("Card encoder"));

        tapText(services, "Smart home");
        Activity page = next(services);
        assertTrue(page instanceof MoreServiceWebPageActivity);
        assertEquals("https://services.example/smart-home", loadedUrl(page));

        tapText(services, "Google Home");
        Activity google = next(services);
        assertTrue(google instanceof GoogleHomeActivity);
        tap(google, R.id.submit);
        // The dialog takes the security code; the screen showing 4321 afterwards is the check that
        // the code was kept.
        answerDialog("4321", google.getString(R.string.dialog_sure));
        waitFor(() -> screen(google).contains("4321"));
    }

    @Test
    public void pointsShopAndInsurancePagesOpenAtTheirAddresses() {
        Activity home = register("ann@example.com", "abc12345");
        String mall = loadedUrl(fromMenu(home, MENU_POINT_MALL));
        String uid = String.valueOf(MyApplication.appCache.getUserId());
        // The user id comes from the app cache at run time. With an id of 15, the query must read
        // uid=15&t= followed only by digits, and any other parameter order fails the match.
        assertTrue(mall, mall.matches("https://mall\\.example/autoLogin\\?uid=" + uid + "&t=\\d+"));
        // Only the prefixes of the shop and insurance pages are checked, so their query strings
        // can vary.
        assertTrue(loadedUrl(fromMenu(home, MENU_MALL)).startsWith("https://kejixia.tmall.com?"));
        assertTrue(loadedUrl(fromMenu(home, MENU_INSURANCE)).startsWith("https://ztg.zhongan.com/promote/entrance/"));

        Activity points = fromMenu(home, MENU_POINT_DETAIL);
        assertTrue(points instanceof PointDetailActivity);
    }

    /** A hotel created, a lock switched to hotel mode with the hotel's info written to it, the hotel deleted */
    @Test
    public void issuesHotelCards() {
        register("ann@example.com", "abc12345");
        Activity home = addLock("DL_3A1F01", "Front door");
        Activity services = fromMenu(home, MENU_MORE_SERVICE);
        tapText(services, "Card encoder");
        Activity turnOn = next(services);
        tap(turnOn, R.id.tv_turn_on);
        // Turning the encoder on asks for a hotel name in a dialog; confirming it moves on to the
        // issue screen, which must show that name.
        answerDialog("Seaside", turnOn.getString(R.string.dialog_sure));
        Activity issue = next(turnOn);
        waitFor(() -> screen(issue).contains("Seaside"));

        tapText(issue, "Front door");
        waitFor(() -> screen(issue).contains(issue.getString(R.string.added)));
        // the lock holds the info the lock cloud gave the hotel
        String hotelInfo = (String) SPUtils.get(issue, "hotel_info", "");
        String onLock = SimDevices.find("C0:3A:1F:00:00:01").hotelInfo;
        assertTrue(onLock, !hotelInfo.isEmpty() && onLock.startsWith(hotelInfo + "/"));

        // home syncs the keys: the card encoder still opens the hotel
        Activity again = fromMenu(syncedHome(), MENU_MORE_SERVICE);
        tapText(again, "Card encoder");
        assertTrue(next(again) instanceof CardIssueActivity);

        tapText(issue, issue.getString(R.string.delete_hotel));
        // The right button of the latest dialog confirms the deletion, and a password-check screen
        // follows.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        Activity check = next(issue);
        type(check, R.id.et_pwd, "abc12345");
        tap(check, R.id.submit);
        // Once the password is accepted, the turn-on screen returns and the stored hotel info
        // reads as empty.
        assertTrue(next(issue) instanceof TurnOnCardIssueActivity);
        assertEquals("", SPUtils.get(issue, "hotel_info", ""));
    }

    /** The face-auth settings, a purchase that stays unpaid, the records */
    @Test
    @Config(qualifiers = "zh-rCN-w360dp-h640dp")
    public void faceAuthPurchaseStaysUnpaid() {
        Activity home = register("ann@example.com", "abc12345");
        Activity settings = fromMenu(home, MENU_SETTING);
        tap(settings, R.id.cl_face_auth);
        Activity face = next(settings);
        TextView count = face.findViewById(R.id.tv_cnt);
        // The count is filled asynchronously, so the test waits until it contains 0, as no
        // purchase exists yet.
        waitFor(() -> count.getText().toString().contains("0"));

        tap(face, R.id.tv_purchase);
        Activity purchase = next(face);
        // The purchase screen must list offers including 500 and 1000, and a pay popup opens
        // alongside it.
        waitFor(() -> screen(purchase).contains("500") && screen(purchase).contains("1000"));
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pay.isShowing());
        // its last view is the pay button
        ViewGroup window = (ViewGroup) pay.getContentView();
        // The pay button is taken as the popup's last child, so any view added after it in that
        // layout would redirect this tap.
        tap(window.getChildAt(window.getChildCount() - 1));
        assertFalse(pay.isShowing());

        // no payment reaches the lock cloud: nothing is bought, no purchase is recorded
        purchase.finish();
        Activity again = start(FaceAuthSettingActivity.class);
        // before is read from the first settings screen, which still holds its pre-purchase count;
        // the reopened screen must show the same text.
        String before = count.getText().toString();
        waitFor(() -> before.equals(((TextView) again.findViewById(R.id.tv_cnt)).getText().toString()));
        tap(again, R.id.tv_record);
        Activity records = next(again);
        assertTrue(records instanceof FaceRecordActivity);
    }

    static Activity fromMenu(Activity home, int item) {
        shadowOf(home).clickMenuItem(item);
        // settle lets the click's work run before next looks for the started screen.
        settle();
        return next(home);
    }

    /** the address the screen's WebView was last told to load */
    static String loadedUrl(Activity activity) {
        WebView web = find(activity.getWindow().getDecorView(), WebView.class);
        // getLastLoadedUrl stays null until a load is requested, so the wait covers pages that
        // load only after an asynchronous step.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }
}
