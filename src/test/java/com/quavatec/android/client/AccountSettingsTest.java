/*
 * Drives the account and app settings of a newly registered account through Robolectric. Results
 * are checked by signing in again, by the codes LockCloud reports sending, and by local storage.
 * account, settings and signIn each return the screen their step opened. newCode waits until
 * LockCloud.sentCode for the address changes, so it returns only a newly sent code. Toasts are
 * polled with waitForToast because server replies arrive after the tap.
 */
package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.quavatec.android.client.activity.LoginActivity;
import com.quavatec.android.client.activity.MainActivity;
import com.quavatec.android.client.activity.PersonalAccountActivity;
import com.quavatec.android.client.dao.DBService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.LockCloud;

/** The account screen (profile, security questions), log out and delete the account. */
public class AccountSettingsTest extends AppTestCase {

    private static String text(int id) {
        // Resolves a string resource through the application, so no screen is needed.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** home -> account header: the account screen */
    private static Activity account(Activity home) {
        tapText(home, "ann@example.com");
        Activity account = next(home);
        // it asks for the storage permission on opening
        shadowOf(account).clearNextStartedActivities();
        return account;
    }

    private static void waitForToast(String text) {
        // The toast text is a CharSequence: String.valueOf turns it into a String that equals can
        // match, and turns no toast into "null".
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** taps "get code" and returns the new code the stand-in sent to the address */
    private static String newCode(Activity activity, String address) {
        // The previous code, "null" when none was sent yet, is kept so the wait ends only when a
        // different code arrives.
        String old = String.valueOf(LockCloud.sentCode(address));
        tap(activity, R.id.get_code);
        waitFor(() -> !old.equals(String.valueOf(LockCloud.sentCode(address))));
        return LockCloud.sentCode(address);
    }

    /** home -> menu: the app settings */
    private static Activity settings(Activity home) {
        shadowOf(home).clickMenuItem(10);
        return next(home);
    }

    private static Activity signIn(String account, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.account, account);
        type(login, R.id.password, password);
        // ftv_check is ticked before login, as in deletesAccount; the caller receives whatever
        // screen the login opens.
        tap(login, R.id.ftv_check);
        tap(login, R.id.login);
        return next(login);
    }

    /** Nickname and password; the server keeps both */
    @Test
    public void changesNicknameAndPassword() {
        Activity home = register("ann@example.com", "abc12345");
        Activity account = account(home);
        tap(account, R.id.ic_rename_edit);
        Activity nick = next(account);
        type(nick, R.id.ic_rename_edit, "Annie");
        shadowOf(nick).clickMenuItem(R.id.action_save);
        // Once the nickname screen finishes, a fresh account screen is started, so the name is
        // read anew instead of from the old view.
        waitFor(nick::isFinishing);
        Activity again = start(PersonalAccountActivity.class);
        assertTrue(screen(again), screen(again).contains("Annie"));

        tap(again, R.id.myinfo_password_edit);
        Activity pwd = next(again);
        type(pwd, R.id.current_pwd, "wrong999");
        type(pwd, R.id.new_pwd, "newpass99");
        type(pwd, R.id.confirm_pwd, "newpass99");
        tap(pwd, R.id.submit);
        waitForToast(text(R.string.password_error));
        assertFalse("a wrong old password changes nothing", pwd.isFinishing());
        // Only the current password is retyped; the new and confirm fields still hold newpass99.
        type(pwd, R.id.current_pwd, "abc12345");
        tap(pwd, R.id.submit);
        waitFor(pwd::isFinishing);

        // Reaching MainActivity with the new password shows that the server took the change.
        Activity after = signIn("ann@example.com", "newpass99");
        assertEquals(MainActivity.class, after.getClass());
    }

    /** A photo picked from the gallery is uploaded to the cloud's storage and becomes the avatar */
    @Test
    public void picksAvatar() throws Exception {
        Activity home = register("ann@example.com", "abc12345");
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Storage permission is granted before the account screen opens, ahead of the avatar tap.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity account = account(home);
        tap(account, R.id.activity_myinfo_headimage);
        // The gallery pick intent is captured so that a result can be delivered back to it.
        android.content.Intent pick = shadowOf(account).getNextStartedActivityForResult().intent;
        // A 40x40 PNG is written to the app's files directory, and its file Uri is returned as the
        // picked image.
        java.io.File photo = new java.io.File(app.getFilesDir(), "me.png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        // The avatar counts as uploaded once SPUtils holds a non-empty headUrl.
        waitFor(() -> !"".equals(com.quavatec.android.client.utils.SPUtils.get(app, "headUrl", "")));
    }

    /** An e-mail account binds a phone number with the code sent to it */
    @Test
    public void bindsPhoneNumberWithCode() {
        Activity home = register("ann@example.com", "abc12345");
        Activity account = account(home);
        tap(account, R.id.myinfo_email_edit);
        Activity bind = next(account);
        String area = text(R.string.default_area_code);
        type(bind, R.id.account, "5551234567");
        // The code goes to the number with the default area code in front, so the address is area
        // code plus 5551234567.
        String code = newCode(bind, area + "5551234567");
        // A wrong code must bring the expired-code toast first, with the screen left open.
        type(bind, R.id.code, "000000");
        tap(bind, R.id.bind);
        waitForToast("The verification code is wrong or has expired.");
        assertFalse("a wrong code binds nothing", bind.isFinishing());
        // typed just before the tap: the screen empties the field when its resend countdown ends
        ((android.widget.TextView) bind.findViewById(R.id.code)).setText(code);
        tap(bind, R.id.bind);
        waitFor(bind::isFinishing);

        // the number now signs in to the account
        Activity after = signIn(area + "5551234567", "abc12345");
        assertEquals(MainActivity.class, after.getClass());
    }

    /** Security questions set from the account screen, shown there after the password */
    @Test
    public void setsAndShowsSecurityQuestions() {
        Activity home = register("ann@example.com", "abc12345");
        Activity account = account(home);
        tap(account, R.id.safe_question);
        Activity set = next(account);
        // Each of the three question slots opens a popup, which is awaited, and its question is
        // picked by its text.
        int[] problems = {R.id.problem_1, R.id.problem_2, R.id.problem_3};
        String[] questions = {"What is the name of your first pet?", "What is your mother's maiden name?",
                "What street did you grow up on?"};
        for (int i = 0; i < 3; i++) {
            tap(set, problems[i]);
            // the first choice waits for the question list from the lock cloud
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                    && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
            tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), questions[i]);
        }
        type(set, R.id.answer1, "Rex");
        type(set, R.id.answer2, "Smith");
        type(set, R.id.answer3, "Elm Street");
        tap(set, R.id.submit);
        waitFor(set::isFinishing);

        // Reopening asks for the password: a wrong one brings the toast and starts no screen.
        tap(account, R.id.safe_question);
        answerDialog("wrong999", text(R.string.dialog_sure));
        waitForToast("Wrong password.");
        assertEquals(null, shadowOf(account).getNextStartedActivity());
        answerDialog("abc12345", text(R.string.dialog_sure));
        Activity shown = next(account);
        // The screen that opens must show the chosen questions with their answers.
        waitFor(() -> screen(shown).contains(questions[1]) && screen(shown).contains("Smith")
                && screen(shown).contains("Elm Street"));
    }

    /** Log out from the settings; local keys and user gone, the sign-in screen shown */
    @Test
    public void logsOut() {
        Activity home = register("ann@example.com", "abc12345");
        // The user id is read while signed in, so the local database can be checked for it after
        // logout.
        String uid = MyApplication.appCache.getUserId();
        Activity settings = settings(home);
        tap(settings, R.id.loginout_rv);
        answerDialog(null, text(R.string.words_exit_login));
        Activity login = next(settings);
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals(null, DBService.getInstance(login).getUserByUid(uid));
        // The default true means a missing isLogin key would also fail, so only a stored false
        // passes.
        assertFalse((Boolean) com.quavatec.android.client.utils.SPUtils.get(login, "isLogin", true));
    }

    /** Delete the account with the code sent to it; it can no longer sign in */
    @Test
    public void deletesAccount() {
        Activity home = register("ann@example.com", "abc12345");
        Activity settings = settings(home);
        tap(settings, R.id.tv_del_account);
        answerDialog(null, text(R.string.words_delete));
        Activity verify = next(settings);
        // newCode's result is typed straight into the code field before check.
        type(verify, R.id.code, newCode(verify, "ann@example.com"));
        tap(verify, R.id.check);
        Activity login = next(verify);
        assertEquals(LoginActivity.class, login.getClass());

        Activity again = start(LoginActivity.class);
        type(again, R.id.account, "ann@example.com");
        type(again, R.id.password, "abc12345");
        tap(again, R.id.ftv_check);
        tap(again, R.id.login);
        // A new sign-in with the old details must start no screen, which shows that the account is
        // gone.
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }
}
