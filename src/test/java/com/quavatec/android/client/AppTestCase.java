package com.quavatec.android.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavatec.android.client.activity.LoginActivity;
import com.ttlock.sim.SimDevices;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.LockCloud;

/**
 * The phone app as its host runs it, against the stand-ins: the lock cloud started once, its state
 * and the simulated devices fresh for each test, Bluetooth on. Helpers drive the screens the way a
 * user does: start, type, tap, read.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(sdk = 35, qualifiers = "w360dp-h640dp")
public abstract class AppTestCase {

    static {
        // Retrofit hands its callbacks to the main thread only on Android, which it knows by the VM's name
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppTestCase.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @BeforeClass
    public static void startCloud() {
        LockCloud.start();
    }

    /** lets the requests still under way answer within this test, so none lands in the next one */
    @After
    public void drain() {
        long end = System.currentTimeMillis() + 3000;
        while (com.lzy.okhttputils.OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0
                && System.currentTimeMillis() < end) {
            SystemClock.sleep(20);
        }
        settle();
    }

    @Before
    public void freshState() {
        CONTROLLERS.clear();
        LockCloud.reset();
        SimDevices.reset();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // view animations run as on a device (dialogs animate their window's decor view)
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true);
        // screens of an earlier test stay subscribed to the default EventBus: each test gets a new one
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // nor do they hear of this test's firmware updates
        try {
            java.lang.reflect.Field dfu = no.nordicsemi.android.dfu.DfuServiceListenerHelper.class.getDeclaredField("listeners");
            dfu.setAccessible(true);
            ((java.util.List<?>) dfu.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // ScienerApi keeps the first application it met; here each test has a new one
        try {
            java.lang.reflect.Field context = com.quavatec.android.client.network.ScienerApi.class.getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // the user agreed to the privacy policy at the first start, as the home screen asks: the
        // Bluetooth service and the watch link run
        MyApplication.appCache.setAgreePrivacyPolicy();
        MyApplication.getInstance().init();
    }

    /**
     * Registers an e-mail account the way a user does, from the sign-in screen's "Register" item:
     * choose e-mail, ask for the code, type the code the stand-in sent, the password twice, agree to
     * the terms, register. Returns the screen the app opens then (the home screen).
     */
    protected static Activity register(String email, String password) {
        LoginActivity login = start(LoginActivity.class);
        // a signed-in user's sign-in screen sends them on home at once: that screen is not wanted here
        while (shadowOf(login).getNextStartedActivity() != null) {
            // dropped
        }
        shadowOf(login).clickMenuItem(0);
        Activity register = next(login);
        tap(register, R.id.email);
        type(register, R.id.account, email);
        tap(register, R.id.get_code);
        waitFor(() -> LockCloud.sentCode(email) != null);
        type(register, R.id.code, LockCloud.sentCode(email));
        type(register, R.id.password, password);
        type(register, R.id.confirm_password, password);
        tap(register, R.id.ftv_check);
        tap(register, R.id.register);
        return next(register);
    }

    /**
     * Signs in from the sign-in screen with an account registered on this phone; returns the screen
     * the app opens then (home, or the panel of the only lock).
     */
    protected static Activity signInAs(String account, String password) {
        LoginActivity login = start(LoginActivity.class);
        // a signed-in user's sign-in screen sends them on home at once: that screen is not wanted here
        while (shadowOf(login).getNextStartedActivity() != null) {
            // dropped
        }
        type(login, R.id.account, account);
        type(login, R.id.password, password);
        tap(login, R.id.ftv_check);
        tap(login, R.id.login);
        return next(login);
    }

    /** starts an activity as the launcher or a caller would, and lets it settle */
    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        settle();
        return controller.get();
    }

    /** this test's screens in the order they started */
    private static final java.util.Map<Activity, ActivityController<?>> CONTROLLERS = new java.util.LinkedHashMap<>();

    /** the home screen, once it has pulled the keys from the lock cloud (its refresh indicator gone) */
    protected static Activity syncedHome() {
        Activity home = start(com.quavatec.android.client.activity.MainActivity.class);
        waitFor(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        return home;
    }

    /** the activity that `from` started last goes to `open`, a screen already running, as to a singleTask screen */
    protected static void returnTo(Activity from, Activity open) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !open.getClass().getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("no return to " + open.getClass().getSimpleName() + ": " + intent);
        }
        bringBack(from, open, intent);
    }

    /** the screens above `open` close (`from` among them); it gets the intent and comes to the front */
    private static void bringBack(Activity from, Activity open, Intent intent) {
        if (from != open && !from.isDestroyed()) {
            java.util.List<Activity> order = new java.util.ArrayList<>(CONTROLLERS.keySet());
            ActivityController<?> f = CONTROLLERS.get(from).pause().stop();
            // a screen below it only goes to the back
            if (order.indexOf(from) > order.indexOf(open)) {
                f.destroy();
            }
        }
        ActivityController<?> c = CONTROLLERS.get(open);
        c.pause().stop();
        c.newIntent(intent).restart().start().resume();
        settle();
    }

    /** the running screen that a singleTask intent goes to (the last started), or null */
    private static Activity running(Intent intent) {
        try {
            if (RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        Activity open = null;
        for (Activity a : CONTROLLERS.keySet()) {
            if (a.getClass().getName().equals(intent.getComponent().getClassName()) && !a.isFinishing() && !a.isDestroyed()) {
                open = a;
            }
        }
        return open;
    }

    /** `open`, a screen already running, comes to the front again (the one above it finished) */
    protected static void backTo(Activity open) {
        CONTROLLERS.get(open).pause().stop().restart().start().resume();
        settle();
    }

    /** a screen closes (the user goes back, or it finished itself): it is destroyed and hears no more events */
    protected static void leave(Activity activity) {
        activity.finish();
        CONTROLLERS.get(activity).pause().stop().destroy();
        settle();
    }

    /** the activity that `from` started last, brought up the way the system would */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        // a screen may open on a reply still on its way
        long end = System.currentTimeMillis() + Duration.ofSeconds(10).toMillis();
        while (shadowOf(from).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            SystemClock.sleep(20);
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started from " + from.getClass().getSimpleName());
        }
        // a singleTask screen already running takes the intent, as returnTo brings it back
        Activity open = running(intent);
        if (open != null) {
            bringBack(from, open, intent);
            return (T) open;
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return start(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** runs the main looper, with the stand-ins' delayed answers and HTTP replies, until nothing is left */
    protected static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            SystemClock.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // and the requests the app sent meanwhile have their replies handled (a slower server takes longer);
        // SystemClock.sleep only moves the looper's clock: a call just handed to OkHttp gets a real moment to start
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        long end = System.currentTimeMillis() + 10000;
        while (requestsUnderWay() && System.currentTimeMillis() < end) {
            SystemClock.sleep(2);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** OkHttp names its thread after the address while it runs a call; a dispatcher thread that runs is about to */
    private static boolean requestsUnderWay() {
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) {
            root = root.getParent();
        }
        Thread[] threads = new Thread[root.activeCount() + 16];
        int n = root.enumerate(threads);
        for (int i = 0; i < n; i++) {
            if (threads[i].getName().startsWith("OkHttp http")
                    || threads[i].getName().equals("OkHttp Dispatcher") && threads[i].getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /** runs the main looper until the condition holds, at most about ten seconds */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + Duration.ofSeconds(10).toMillis();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            SystemClock.sleep(20);
        }
        settle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        settle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static void tap(View view) {
        if (view == null) {
            throw new AssertionError("no such view");
        }
        view.performClick();
        settle();
    }

    /**
     * Adds a simulated lock (its Bluetooth name, e.g. "DL_3A1F01") as a user does from the home
     * screen: add lock, door lock, the guide, the found lock, the slider check, its name. Returns
     * the home screen, which then lists the admin key.
     */
    protected static Activity addLock(String device, String name) {
        return addLock(device, name, R.id.activity_discory_adddoorkey);
    }

    /** the same from another kind of lock in the add-lock screen (its view id) */
    protected static Activity addLock(String device, String name, int kind) {
        Activity found = findLocks(start(com.quavatec.android.client.activity.MainActivity.class), kind);
        waitFor(() -> screen(found).contains(device));
        tapText(found, device);
        waitFor(() -> shadowOf(found).peekNextStartedActivity() != null);
        Activity slider = next(found);
        // the puzzle's images come from the lock cloud
        View captcha = find(slider.getWindow().getDecorView(), com.quavatec.android.client.customview.SliderCaptchaView.class);
        waitFor(() -> find(captcha, android.widget.ImageView.class).getDrawable() != null);
        android.widget.SeekBar bar = find(slider.getWindow().getDecorView(), android.widget.SeekBar.class);
        bar.setProgress(LockCloud.sliderGap(MyApplication.appCache.getUserAccount()));
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        waitFor(() -> shadowOf(found).peekNextStartedActivity() != null);
        Activity add = next(found);
        type(add, R.id.name, name);
        tap(add, R.id.next);
        Activity after = next(add);
        Activity panel = null;
        if (after instanceof com.quavatec.android.client.activity.DoorkeyControlPanelActivity) {
            // the only lock opens in its panel; back leads home
            panel = after;
            after.onBackPressed();
            settle();
            after = next(after);
        }
        Activity home = after;
        waitFor(() -> screen(home).contains(name));
        // home is a singleTask screen: the screens above it close (the next lock is added by new ones)
        for (Activity done : new Activity[]{found, slider, add, panel}) {
            if (done != null && !done.isDestroyed()) {
                CONTROLLERS.get(done).pause().stop().destroy();
            }
        }
        settle();
        return home;
    }

    /** from the home screen to the list of door locks found nearby */
    protected static Activity findLocks(Activity home) {
        return findLocks(home, R.id.activity_discory_adddoorkey);
    }

    protected static Activity findLocks(Activity home, int kind) {
        // the user allows location, which scanning asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(home).clickMenuItem(1);
        Activity types = next(home);
        tap(types, kind);
        Activity guide = next(types);
        Activity found = guide;
        // padlocks, cylinders and remote controls are looked for at once, without the guide
        if (!(guide instanceof com.quavatec.android.client.activity.FoundDeviceActivity)) {
            tap(guide, R.id.next);
            if (shadowOf(guide).peekNextStartedActivity() == null) {
                // a parking lock's guide has a second page
                tap(guide, R.id.next);
            }
            found = next(guide);
        }
        // it asks to turn Bluetooth on, which is on already
        Intent ask = shadowOf(found).peekNextStartedActivity();
        if (ask != null && BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(ask.getAction())) {
            shadowOf(found).getNextStartedActivity();
        }
        return found;
    }

    /** taps the shown text, or the nearest clickable view around it */
    protected static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    /** the same in a view tree, e.g. a popup's content */
    protected static void tapText(View root, String text) {
        View view = shownText(root, text);
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** the view showing the text, once a late reply has brought it (at most about ten seconds) */
    private static View shownText(View root, String text) {
        long end = System.currentTimeMillis() + 10000;
        View view;
        while ((view = findText(root, text)) == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no shown text " + text);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            SystemClock.sleep(20);
        }
        return view;
    }

    /** touches the shown text with a finger: lists that watch touches (row taps) rather than clicks */
    protected static void touchText(Activity activity, String text) {
        touchText(activity, text, 50);
    }

    /** the same, held for a while: a long press when held past ViewConfiguration's timeout */
    protected static void touchText(Activity activity, String text, long holdMs) {
        View view = shownText(activity.getWindow().getDecorView(), text);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    protected static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** the shown view of an id: the pages of a pager share ids, and only the current one is shown */
    protected static View shown(Activity activity, int id) {
        View view = shown(activity.getWindow().getDecorView(), id);
        if (view == null) {
            throw new AssertionError("no shown view " + activity.getResources().getResourceEntryName(id));
        }
        return view;
    }

    private static View shown(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void typeShown(Activity activity, int id, String text) {
        ((TextView) shown(activity, id)).setText(text);
        settle();
    }

    /** the first view of a type in a view tree, or null */
    protected static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** answers the latest open dialog showing the button: types into its field (unless input is null), then taps the button */
    protected static void answerDialog(String input, String button) {
        View root = null;
        // a dialog may open on a reply still on its way
        long end = System.currentTimeMillis() + Duration.ofSeconds(10).toMillis();
        while (root == null && System.currentTimeMillis() < end) {
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && findText(dialog.getWindow().getDecorView(), button) != null) {
                    root = dialog.getWindow().getDecorView();
                }
            }
            if (root == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                SystemClock.sleep(20);
            }
        }
        if (root == null) {
            throw new AssertionError("no open dialog shows " + button);
        }
        if (input != null) {
            find(root, android.widget.EditText.class).setText(input);
        }
        tap(findText(root, button));
    }

    /** delivers a broadcast as the system does: to each receiver the manifest declares for it */
    protected static void broadcast(Intent intent) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        java.util.List<android.content.pm.ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        if (receivers.isEmpty()) {
            throw new AssertionError("no receiver is declared for " + intent);
        }
        for (android.content.pm.ResolveInfo info : receivers) {
            try {
                ((android.content.BroadcastReceiver) Class.forName(info.activityInfo.name).getDeclaredConstructor().newInstance())
                        .onReceive(app, intent);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        settle();
    }

    /** all texts the window shows, one line each */
    protected static String screen(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /** all texts a dialog shows, one line each */
    protected static String screen(android.app.Dialog dialog) {
        StringBuilder sb = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
