/*
 * Runs as one Robolectric test, or from main through JUnitCore, and plays the phone's part before
 * any watch screen exists. sendKeysAsThePhone builds one JSON key per simulated lock, puts the
 * list on the wearable Data API and only then is KeyListActivity built. Every pause goes through
 * idle, which moves the main looper's clock so posted work runs. show lays out the window at the
 * display size, prints it through print and numbers each picture from shot, so later screens do
 * not overwrite earlier ones.
 */
package com.quavatec.android.client;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ttlock.sim.SimDevice;
import com.ttlock.sim.SimDevices;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.TimeZone;

/**
 * Starts the watch program in Robolectric: WatchApplication and KeyListActivity. It hands the watch
 * the keys of the simulated locks the way the phone does after a sync (wearable Data API, path
 * /com.sciener.btlock), prints what the screen shows and writes a PNG of it; with -Dwatch.tap=ALIAS it
 * then taps that key and shows the screen that follows.
 * Run: mvn -q test -Dtest=WatchLaunch [-Dwatch.tap=DL_3A1F02] [-Dwatch.out=target/watch]
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WatchApplication.class, qualifiers = "w240dp-h240dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchLaunch {

    private static final String PATH = "/com.sciener.btlock";
    private static final int UID = 1;

    /**
     * Read once per instance; a relative path resolves against the JVM's working directory.
     */
    private final File outDir = new File(System.getProperty("watch.out", "target/watch"));
    /**
     * Incremented before use, so the first picture is watch-1.png, the second watch-2.png.
     */
    private int shot;

    public static void main(String[] args) {
        // Exit code 0 only when every test in the class passed.
        System.exit(JUnitCore.runClasses(WatchLaunch.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws IOException {
        // Bluetooth is switched on and fine location granted before any screen is built, so both
        // already hold when the watch code starts.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The keys are put before the activity is built, so they are on the Data API before it
        // starts.
        sendKeysAsThePhone();

        // setup() drives the activity through create, start, resume and visible.
        KeyListActivity keyList = Robolectric.buildActivity(KeyListActivity.class).setup().get();
        // Half a second of simulated time lets work posted to the main looper run before the
        // screen is captured.
        idle(500);
        show(keyList, "key list");

        String tap = System.getProperty("watch.tap");
        // Without the property, or with an empty value, the run ends after the first picture.
        if (tap == null || tap.isEmpty()) {
            return;
        }
        View item = findItem(keyList.getWindow().getDecorView(), tap);
        if (item == null) {
            System.out.println("no key named " + tap);
            return;
        }
        System.out.println("tap: " + tap);
        item.performClick();
        Intent next = null;
        // Polls up to 50 times with 100 ms each, so the tap gets up to 5 s of looper time;
        // getNextStartedActivity removes the intent it returns.
        for (int i = 0; i < 50 && next == null; i++) {
            idle(100);
            next = shadowOf(keyList).getNextStartedActivity();
        }
        // Nothing was started, so the list is captured again to show what the tap left on it.
        if (next == null) {
            show(keyList, "key list, nothing started");
            return;
        }
        Activity screen = startScreen(next);
        idle(200);
        show(screen, "after the tap");
    }

    /** Initializes each simulated lock (as adding it on the phone does) and puts its admin key on the Data API. */
    private void sendKeysAsThePhone() {
        JsonArray keys = new JsonArray();
        for (SimDevice lock : SimDevices.all()) {
            if (!lock.isLock()) {
                continue;
            }
            // Only locks without a lockKey are initialized, so a lock set up earlier keeps its
            // keys.
            if (lock.lockKey == null) {
                lock.initialize();
            }
            JsonObject key = new JsonObject();
            key.addProperty("lockMac", lock.mac);
            key.addProperty("lockAlias", lock.name);
            key.addProperty("aesKeyStr", lock.aesKeyStr);
            key.addProperty("lockKey", lock.lockKey);
            key.addProperty("lockFlagPos", lock.lockFlagPos);
            key.addProperty("uid", UID);
            key.addProperty("startDate", 0);
            key.addProperty("endDate", 0);
            // getRawOffset is the zone's standard offset in milliseconds, without daylight saving.
            key.addProperty("timezoneRawOffSet", TimeZone.getDefault().getRawOffset());
            key.addProperty("keyStatus", AppConstant.KEY_STATUS_RECEIVED);
            key.addProperty("userType", AppConstant.USER_TYPE_ADMIN);
            // add, not addProperty: the version goes in as a JSON element, nested rather than
            // turned into a string.
            key.add("lockVersion", lock.version);
            keys.add(key);
        }
        GoogleApiClient phone = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
                .addApiIfAvailable(Wearable.API)
                .build();
        phone.connect();
        PutDataMapRequest request = PutDataMapRequest.create(PATH);
        // The whole key list travels as one JSON string under MY_KEY_LIST.
        request.getDataMap().putString(AppConstant.MY_KEY_LIST, keys.toString());
        request.getDataMap().putLong(AppConstant.SYNC_TIME_STAMP, System.currentTimeMillis());
        Wearable.DataApi.putDataItem(phone, request.asPutDataRequest());
        // Runs what is already queued without moving the clock.
        idle(0);
    }

    @SuppressWarnings("unchecked")
    private Activity startScreen(Intent intent) {
        try {
            // The intent must name its component; getComponent() is null for an implicit one.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Built with the intent, so the new activity's getIntent carries the tapped key's
            // extras.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void idle(long ms) {
        // idle() runs only tasks due now; idleFor moves the clock, so idle(500) also runs a
        // callback posted with a 300 ms delay.
        if (ms == 0) {
            shadowOf(Looper.getMainLooper()).idle();
        } else {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        }
    }

    private static View findItem(View view, String alias) {
        // contentEquals compares the label's text exactly, case included.
        if (view instanceof TextView && view.getId() == R.id.tv_key_name
                && alias.contentEquals(((TextView) view).getText())) {
            // the list row is the child of the list
            View row = view;
            // Climbs from the label until the parent is the RecyclerView, so performClick reaches
            // the row, not the label; with no RecyclerView above, it climbs to the top view.
            while (row.getParent() instanceof View && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth first in child order, so with two keys of the same alias the first one in the
            // tree wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findItem(group.getChildAt(i), alias);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Prints the visible texts and images of the window and writes it to a PNG. */
    private void show(Activity activity, String title) throws IOException {
        View root = activity.getWindow().getDecorView();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Measured and laid out at exactly the display size: 240dp at xhdpi (2 px per dp) gives
        // 480 by 480 pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, dm.widthPixels, dm.heightPixels);
        System.out.println("== " + title + " (" + activity.getClass().getSimpleName() + ")");
        print(root, "  ");

        // Creates the folder and its missing parents; an existing one is left as it is.
        outDir.mkdirs();
        File png = new File(outDir, String.format("watch-%d.png", ++shot));
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        // Real pixels come from the NATIVE graphics mode set on the class.
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + png.getPath());
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids above 0x7f000000, the range of app resources, are looked up by name; framework
        // and generated ids print without one.
        String name = view.getId() != View.NO_ID && view.getId() > 0x7f000000
                ? view.getResources().getResourceEntryName(view.getId()) : "";
        // Empty texts and image views without a drawable print nothing, but their children are
        // still visited.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "text " + name + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println(indent + "image " + name);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children keep the same indent, so the output is a flat list in drawing order.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
