/*
 * Covers the account flows through the sign-in, register, verify and reset screens, driving them
 * by view ids. Results are read from preferences, toasts, dialogs and the codes the simulated
 * cloud records as sent. signOut logs out through the application and starts the sign-in screen
 * from the intent that logout leaves behind. Most tests therefore register, sign out, then call
 * signIn, which ticks the terms box before tapping. LockCloud.sentCode supplies the codes a user
 * would receive, and LockCloud.stop and start take the cloud away and bring it back.
 */
package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.quavatec.android.client.activity.BaseActivity;
import com.quavatec.android.client.activity.DoorkeyControlPanelActivity;
import com.quavatec.android.client.activity.LoginActivity;
import com.quavatec.android.client.activity.MainActivity;
import com.quavatec.android.client.activity.TerifyLoginActivity;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.utils.MD5Util;
import com.quavatec.android.client.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.LockCloud;

/** Sign in, verify a new device, register, reset a forgotten password, browse my keys. */
public class SignInTest extends AppTestCase {

    private static final String EMAIL = "ann@example.com";
    private static final String PASSWORD = "abc12345";

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** signs out as the settings screen does, and starts the sign-in screen */
    private static LoginActivity signOut() {
        MyApplication.getInstance().logout();
        // The intent that logout started is passed on, so the sign-in screen gets whatever extras
        // logout gave it.
        return start(LoginActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** types the account and password on the sign-in screen, agrees to the terms and signs in */
    private static void signIn(LoginActivity login, String account, String password) {
        type(login, R.id.account, account);
        type(login, R.id.password, password);
        // ftv_check toggles the terms box; signIn taps it once per call.
        tap(login, R.id.ftv_check);
        tap(login, R.id.login);
    }

    private static void waitForToast(String text) {
        // String.valueOf turns a missing toast into "null", so the comparison never throws before
        // any toast exists.
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void registerFromTheSignInScreenLandsOnHome() {
        Activity home = register(EMAIL, PASSWORD);
        assertEquals(MainActivity.class, home.getClass());
        assertTrue(screen(home), screen(home).contains(EMAIL));
        // The preference holds the MD5 of the password, computed with a null second argument,
        // never the plain text.
        assertEquals(MD5Util.MD5Encode(PASSWORD, null), SPUtils.get(home, "md5Password", ""));
    }

    @Test
    public void registerByPhoneKeepsTheCountryPicked() {
        LoginActivity login = start(LoginActivity.class);
        shadowOf(login).clickMenuItem(0);
        Activity register = next(login);
        tap(register, R.id.phone);
        tap(register, R.id.rl_city);
        Activity countries = next(register);
        android.widget.ListView list = countries.findViewById(R.id.city_list);
        // a country other than the default
        waitFor(() -> findText(list, "Belgium") != null);
        View belgium = findText(list, "Belgium");
        // The item is clicked at a position found from its own view, since Belgium's index depends
        // on the list's order.
        list.performItemClick(belgium, list.getPositionForView(belgium), 0);
        // the register screen in front shows the country
        register = next(countries);
        assertTrue(screen(register), screen(register).contains("Belgium +32"));
        type(register, R.id.account, "470123456");
        tap(register, R.id.get_code);
        // The cloud records codes under the full number: the picked +32 joined to the typed
        // 470123456.
        waitFor(() -> LockCloud.sentCode("+32470123456") != null);
        type(register, R.id.code, LockCloud.sentCode("+32470123456"));
        type(register, R.id.password, PASSWORD);
        type(register, R.id.confirm_password, PASSWORD);
        tap(register, R.id.ftv_check);
        tap(register, R.id.register);
        // home shows the account the cloud made: Belgium's code and the number
        Activity home = next(register);
        assertTrue(screen(home), screen(home).contains("+32470123456"));
    }

    /** The country list out of reach: the picker is not left behind its loading dialog */
    @Test
    public void countryPickerIsFreedWhenTheListCannotBeHad() {
        LoginActivity login = start(LoginActivity.class);
        shadowOf(login).clickMenuItem(0);
        Activity register = next(login);
        tap(register, R.id.phone);
        // Stopping the cloud before the tap makes the country request fail. The finally block
        // restarts it so later tests are not left without a cloud.
        LockCloud.stop();
        try {
            tap(register, R.id.rl_city);
            BaseActivity countries = (BaseActivity) next(register);
            // pd is BaseActivity's loading dialog; the test passes once it is dismissed even
            // though the request failed.
            waitFor(() -> !countries.pd.isShowing());
        } finally {
            LockCloud.start();
        }
    }

    @Test
    public void signInAgainLandsOnHome() {
        register(EMAIL, PASSWORD);
        LoginActivity login = signOut();
        // the account signed in last is filled in
        assertTrue(screen(login), screen(login).contains(EMAIL));
        signIn(login, EMAIL, PASSWORD);
        Activity home = next(login);
        assertEquals(MainActivity.class, home.getClass());
        assertTrue((boolean) SPUtils.get(home, "isLogin", false));
        // the password is kept as its hash, as on registering
        assertEquals(MD5Util.MD5Encode(PASSWORD, null), SPUtils.get(home, "md5Password", ""));
    }

    @Test
    public void wrongPasswordOrMissingFieldsKeepTheSignInScreen() {
        register(EMAIL, PASSWORD);
        LoginActivity login = signOut();
        signIn(login, EMAIL, "wrong999");
        waitForToast("Wrong password.");
        // A refused sign-in starts no screen, so the next started activity is null.
        assertNull(shadowOf(login).getNextStartedActivity());
        // a password shorter than six characters, or no account, leaves the button off
        type(login, R.id.password, "abc12");
        assertFalse(login.findViewById(R.id.login).isEnabled());
        type(login, R.id.password, PASSWORD);
        type(login, R.id.account, "");
        assertFalse(login.findViewById(R.id.login).isEnabled());
        // without agreeing to the terms nothing is sent
        type(login, R.id.account, EMAIL);
        // signIn already ticked the terms box, so this tap unticks it. The login tap that follows
        // must then produce only the agreement toast.
        tap(login, R.id.ftv_check);
        tap(login, R.id.login);
        waitForToast(text(R.string.read_and_check_agreement));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void newDeviceIsVerifiedWithTheCodeSent() {
        register(EMAIL, PASSWORD);
        LoginActivity login = signOut();
        // another phone: a new device id
        SPUtils.remove(login, "uniqueid");
        signIn(login, EMAIL, PASSWORD);
        // the cloud asks to verify this phone
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && screen(ShadowDialog.getLatestDialog()).contains(text(R.string.new_device_logid)));
        answerDialog(null, text(R.string.dialog_sure));
        Activity verify = next(login);
        assertEquals(TerifyLoginActivity.class, verify.getClass());
        tap(verify, R.id.get_code);
        waitFor(() -> LockCloud.sentCode(EMAIL) != null);
        // The typed code is chosen to differ from the one sent: 000000, unless that is the real
        // code, in which case 111111.
        type(verify, R.id.code, "000000".equals(LockCloud.sentCode(EMAIL)) ? "111111" : "000000");
        tap(verify, R.id.check);
        waitForToast("The verification code is wrong or has expired.");
        type(verify, R.id.code, LockCloud.sentCode(EMAIL));
        tap(verify, R.id.check);
        assertEquals(MainActivity.class, next(verify).getClass());
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeSent() {
        register(EMAIL, PASSWORD);
        LoginActivity login = signOut();
        tap(login, R.id.forget_password);
        Activity forget = next(login);
        type(forget, R.id.account, EMAIL);
        // The code sent at registration is remembered so the wait can tell when a new one arrives.
        // String.valueOf lets a missing code compare as "null".
        String old = String.valueOf(LockCloud.sentCode(EMAIL));
        tap(forget, R.id.get_code);
        waitFor(() -> !old.equals(String.valueOf(LockCloud.sentCode(EMAIL))));
        type(forget, R.id.code, LockCloud.sentCode(EMAIL));
        type(forget, R.id.password, "new12345");
        type(forget, R.id.confirm_password, "new12345");
        tap(forget, R.id.reset_password);
        answerDialog(null, text(R.string.dialog_sure));
        LoginActivity again = (LoginActivity) next(forget);
        // The old password is now refused, which shows the reset took effect on the cloud.
        signIn(again, EMAIL, PASSWORD);
        waitForToast("Wrong password.");
        type(again, R.id.password, "new12345");
        tap(again, R.id.login);
        assertEquals(MainActivity.class, next(again).getClass());
    }

    /** pulls the home list down with a finger, which asks the lock cloud for the keys again */
    private static void pull(Activity home) {
        android.view.View list = home.findViewById(R.id.swipe_refresh_layout);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // The press starts 10 px below the list's top at its horizontal middle, in window
        // coordinates.
        float x = at[0] + list.getWidth() / 2f;
        float y = at[1] + 10;
        long now = android.os.SystemClock.uptimeMillis();
        android.view.View root = list.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The down, two moves reaching 150 and then 400 px below the start, and the up form one
        // gesture. All share the down time, as a drag's events must.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, y + 150, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_MOVE, x, y + 400, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, x, y + 400, 0));
        settle();
    }

    @Test
    public void homeKeepsTheKeysOfTheCloudAndOpensTheOnlyKeyInItsPanel() {
        register(EMAIL, PASSWORD);
        Activity home = addLock("DL_3A1F01", "Front door");
        // this phone loses its keys: the list is empty until it is pulled
        DBService.getInstance(home).deleteAllKeyByUid(MyApplication.appCache.getUserId());
        backTo(home);
        assertFalse(screen(home), screen(home).contains("Front door"));
        pull(home);
        waitFor(() -> screen(home).contains("Front door"));
        // openKey is UnlockTest's helper; with the key back from the cloud, it must open the
        // lock's control panel.
        assertEquals(DoorkeyControlPanelActivity.class, UnlockTest.openKey(home, "Front door").getClass());
        // with one key, a sign-in goes straight to its panel
        LoginActivity login = signOut();
        signIn(login, EMAIL, PASSWORD);
        Activity panel = next(login);
        assertEquals(DoorkeyControlPanelActivity.class, panel.getClass());
        assertTrue(screen(panel), screen(panel).contains("Front door"));
    }
}
