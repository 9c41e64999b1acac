/*
 * Drives the app's settings screens the way a user does, through the AppTestCase helpers: each
 * test registers a new account, opens the settings from the home screen's menu, taps through to a
 * sub-screen and then checks what the app stored or shows. The checks read MyApplication.appCache,
 * SPUtils, the local key database, or the shown text that screen gathers. The lock-screen test
 * steps MainActivity's lifecycle by hand and moves the recorded background time back, because the
 * wall clock does not move. Each next must follow the tap that started a screen, and waitFor lets
 * replies from the lock cloud land before any state is read.
 */
package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.quavatec.android.client.activity.LockScreenActivity;
import com.quavatec.android.client.activity.MainActivity;
import com.quavatec.android.client.activity.PwdVerActivity;
import com.quavatec.android.client.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The app lock screen, the app preferences and the about pages, from the settings. */
public class AppSettingsTest extends AppTestCase {

    /**
     * Resolves against the application rather than an activity, so it also serves for dialog
     * buttons and toasts read before or after a screen closes.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * String.valueOf turns "no toast yet" (null) into the text "null", so the check keeps polling
     * instead of throwing.
     */
    private static void waitForToast(String text) {
        waitFor(() -> text.equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
    }

    /**
     * The home screen's menu item with id 10 starts the settings screen, which next brings up and
     * returns.
     */
    private static Activity settings(Activity home) {
        shadowOf(home).clickMenuItem(10);
        return next(home);
    }

    /** Turned on with the account password; after 3 minutes away the app asks for it */
    @Test
    public void lockScreenAsksForPasswordAfterBackground() {
        Activity home = register("ann@example.com", "abc12345");
        Activity settings = settings(home);
        tap(settings, R.id.rl_lock_screen);
        Activity lock = next(settings);
        assertEquals(LockScreenActivity.class, lock.getClass());
        tap(lock, R.id.submit);
        // The first submit gets a wrong password: a toast follows, and the lock-screen setting
        // must still be off.
        answerDialog("wrong999", text(R.string.dialog_sure));
        waitForToast("Wrong password.");
        assertFalse("a wrong password turns nothing on", MyApplication.appCache.showLockScreen());
        tap(lock, R.id.submit);
        answerDialog("abc12345", text(R.string.dialog_sure));
        waitFor(lock::isFinishing);
        assertTrue(MyApplication.appCache.showLockScreen());

        // Built directly rather than through start, so the test can step this screen's lifecycle
        // itself to imitate leaving the app and coming back.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        main.pause().stop();
        main.restart().resume();
        settle();
        // The stop and restart run back to back, so the time away is far below the limit and no
        // password screen may start.
        assertEquals("a short break asks nothing", null, shadowOf(main.get()).getNextStartedActivity());
        main.pause().stop();
        // the wall clock does not move in a test: the app went to the background 4 minutes ago
        MyApplication.appCache.setBackgroundTime(System.currentTimeMillis() - Duration.ofMinutes(4).toMillis());
        main.restart().resume();
        settle();
        Activity gate = next(main.get());
        assertEquals(PwdVerActivity.class, gate.getClass());
        // On the password screen a wrong password only shows the toast and keeps it open; only the
        // account password finishes it.
        type(gate, R.id.et_pwd, "wrong999");
        tap(gate, R.id.submit);
        waitForToast("Wrong password.");
        assertFalse(gate.isFinishing());
        type(gate, R.id.et_pwd, "abc12345");
        tap(gate, R.id.submit);
        waitFor(gate::isFinishing);
    }

    /** Unlock sound, hidden invalid access and the language, shown in the settings after */
    @Test
    public void preferencesAreSavedAndShown() {
        Activity home = register("ann@example.com", "abc12345");
        Activity settings = settings(home);
        android.widget.CheckBox sound = settings.findViewById(R.id.cb_sound);
        // The box starts in whatever state the preference holds; after the tap the stored voice
        // setting is 2 if it was checked before and 1 if it was not.
        boolean on = sound.isChecked();
        tap(sound);
        waitFor(() -> MyApplication.appCache.getOpenDoorVoice() == (on ? 2 : 1));

        tap(settings, R.id.cl_hide_invalid_access);
        Activity hide = next(settings);
        tap(hide, R.id.submit);
        waitFor(hide::isFinishing);
        // Settings is opened afresh from home so that the status reflects what the hide screen
        // saved, here words_on.
        Activity shown = settings(home);
        assertEquals(text(R.string.words_on), ((android.widget.TextView) shown.findViewById(R.id.tv_invalid_access_status)).getText().toString());

        tap(shown, R.id.rl_mul_lan);
        Activity lan = next(shown);
        // After the language is picked, menu item 0 of that screen makes the app restart in a new
        // task.
        tapText(lan, "Spanish");
        shadowOf(lan).clickMenuItem(0);
        // the app starts afresh in a new task: the screens open before close
        leave(shown);
        leave(home);
        // The restarted home screen is the one the language screen started, and the choice is
        // stored under "language" as "es".
        Activity restarted = next(lan);
        assertEquals(MainActivity.class, restarted.getClass());
        assertEquals("es", SPUtils.get(restarted, "language", ""));
        Activity after = settings(restarted);
        assertTrue(screen(after), screen(after).contains("Spanish"));
    }

    /** A lock that must have the phone online to unlock, kept by the cloud */
    @Test
    public void locksThatNeedThePhoneOnline() {
        register("ann@example.com", "abc12345");
        Activity home = addLock("DL_3A1F01", "Front door");
        Activity settings = settings(home);
        tap(settings, R.id.cl_online_lock);
        Activity online = next(settings);
        tapText(online, "Front door");
        tap(online, R.id.submit);
        waitFor(online::isFinishing);
        // With a single lock added, the user's first key in the local database is that lock's, and
        // its flag must read 1.
        com.quavatec.android.client.model.VirtualKey key = com.quavatec.android.client.dao.DBService.getInstance(online)
                .getKeyListByUid(MyApplication.appCache.getUserId()).get(0);
        assertEquals(1, key.getAppUnlockMustOnline());
    }

    /** A group made in the settings; the lock's info puts the lock in it, and home lists it there */
    @Test
    public void locksAreOrganisedInGroups() {
        register("ann@example.com", "abc12345");
        Activity home = addLock("DL_3A1F01", "Front door");
        touchText(home, "Front door");
        Activity panel = next(home);
        tapText(panel, text(R.string.words_setting));
        Activity lockSettings = next(panel);
        tap(lockSettings, R.id.rl_lock_info);
        Activity info = next(lockSettings);

        // The lock-info screen stays open underneath while the group is made, so its group chooser
        // lists "Office" afterwards.
        Activity settings = settings(home);
        tap(settings, R.id.gesture_group_rv);
        Activity groups = next(settings);
        shadowOf(groups).clickMenuItem(R.id.action_setting);
        answerDialog("Office", text(R.string.dialog_sure));
        waitFor(() -> screen(groups).contains("Office"));

        tap(info, R.id.rl_create_group);
        Activity choose = next(info);
        android.widget.ListView list = find(choose.getWindow().getDecorView(), android.widget.ListView.class);
        assertTrue(screen(choose), screen(choose).contains("Office"));
        // Taps the first row, the one group, then waits until the key's stored group id is no
        // longer 0.
        list.performItemClick(list.getChildAt(0), 0, 0);
        waitFor(() -> com.quavatec.android.client.dao.DBService.getInstance(choose)
                .getKeyListByUid(MyApplication.appCache.getUserId()).get(0).getGroupId() != 0);
        // home lists the group, folded; opened, it holds the lock
        Activity main = start(MainActivity.class);
        // A new home screen shows the group folded, so the lock's name is absent until the group
        // header is touched; then the group's name comes before the lock's.
        assertFalse(screen(main), screen(main).contains("Front door"));
        touchText(main, "Office");
        String shown = screen(main);
        assertTrue(shown, shown.contains("Office") && shown.indexOf("Office") < shown.indexOf("Front door"));
    }

    /** The about page shows the version and opens the introduction, sharing and the terms */
    @Test
    public void aboutPages() {
        Activity home = register("ann@example.com", "abc12345");
        Activity settings = settings(home);
        tap(settings, R.id.nav_customer);
        Activity about = next(settings);
        // The about page shows the app name and AppUtil's version, separated by a single space.
        assertTrue(screen(about), screen(about).contains(text(R.string.app_name) + " " + com.quavatec.android.client.utils.AppUtil.getAppVersion()));
        tap(about, R.id.about_us_version_rv);
        // Each next takes the intent the preceding tap started, so taps and nexts must alternate,
        // one next per tap.
        assertEquals("IntroduceScienerActivity", next(about).getClass().getSimpleName());
        tap(about, R.id.share);
        assertEquals("ShareActivity", next(about).getClass().getSimpleName());
        tap(about, R.id.tv_rule);
        Activity terms = next(about);
        assertEquals("UserXiyiActivity", terms.getClass().getSimpleName());
    }
}
