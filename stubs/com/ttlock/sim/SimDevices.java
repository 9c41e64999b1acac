// Stand-in device model for the lock, gateway, keypad and key-fob SDKs: the simulated devices of ttlock-devices.json.
package com.ttlock.sim;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The devices in range, read once from /ttlock-devices.json (a class-path resource) and kept in
 * memory. Tests reach a device's state with find(mac) and start afresh with reset().
 */
public final class SimDevices {

    /** How often a running scan reports the devices it sees, in ms. */
    public static final long SCAN_INTERVAL = 1000;
    /** How long an operation, a card tap or a finger scan takes, in ms. */
    public static final long STEP = 300;

    private static List<SimDevice> devices;
    private static Handler main;

    private SimDevices() {
    }

    public static synchronized List<SimDevice> all() {
        if (devices == null) {
            try (InputStream in = SimDevices.class.getResourceAsStream("/ttlock-devices.json")) {
                devices = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<ArrayList<SimDevice>>() {
                        }.getType());
            } catch (Exception e) {
                throw new IllegalStateException("cannot read /ttlock-devices.json", e);
            }
        }
        return devices;
    }

    /** The device with this MAC, in range or not; null when the data file has none. */
    public static SimDevice find(String mac) {
        if (mac == null) {
            return null;
        }
        for (SimDevice d : all()) {
            if (mac.equalsIgnoreCase(d.mac)) {
                return d;
            }
        }
        return null;
    }

    /** The device with this MAC when it is in range. */
    public static SimDevice reach(String mac) {
        SimDevice d = find(mac);
        return d != null && d.present ? d : null;
    }

    /** Forgets all state: the next access reads the data file again. */
    public static synchronized void reset() {
        devices = null;
    }

    /** Runs r on the main thread after delay ms. */
    public static void post(Runnable r, long delay) {
        synchronized (SimDevices.class) {
            if (main == null) {
                main = new Handler(Looper.getMainLooper());
            }
        }
        main.postDelayed(r, delay);
    }

    public static boolean isBluetoothOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Asks the user to turn Bluetooth on; the answer comes to onActivityResult with request code 1. */
    public static void requestBluetooth(Activity activity) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
    }

    /** A scan for devices of one kind; until cancelled it reports every device in range each interval. */
    public static final class Scan implements Runnable {
        private final String kind;
        private final Consumer<SimDevice> found;
        private volatile boolean running = true;

        private Scan(String kind, Consumer<SimDevice> found) {
            this.kind = kind;
            this.found = found;
        }

        @Override
        public void run() {
            if (!running) {
                return;
            }
            for (SimDevice d : new ArrayList<>(all())) {
                if (d.present && d.kind.equals(kind)) {
                    found.accept(d);
                }
            }
            post(this, SCAN_INTERVAL);
        }

        public void cancel() {
            running = false;
        }
    }

    public static Scan scan(String kind, Consumer<SimDevice> found) {
        Scan scan = new Scan(kind, found);
        post(scan, 0);
        return scan;
    }
}
