// Stands in for no.nordicsemi.android.dfu.DfuBaseService: sends a firmware package to the device, reporting each step to the listeners.
package no.nordicsemi.android.dfu;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ttlock.sim.SimDevice;
import com.ttlock.sim.SimDevices;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The package is a zip holding the firmware images (.bin or .hex), and a manifest.json that may
 * name the version; each image is one part, sent in packets to the simulated device of the
 * address, which then runs that version. A missing file, a package without images or a device out
 * of range ends in onError.
 */
public abstract class DfuBaseService extends IntentService {

    static final String EXTRA_DEVICE_ADDRESS = "dfu.DEVICE_ADDRESS";
    static final String EXTRA_DEVICE_NAME = "dfu.DEVICE_NAME";
    static final String EXTRA_FILE_URI = "dfu.FILE_URI";
    static final String EXTRA_FILE_PATH = "dfu.FILE_PATH";

    private static final int ERROR_DEVICE_DISCONNECTED = 4096;
    private static final int ERROR_FILE_NOT_FOUND = 4097;
    private static final int ERROR_FILE_INVALID = 4099;
    private static final int ERROR_TYPE_OTHER = 0;
    private static final int PACKET = 20 * 12;

    public DfuBaseService() {
        super("DfuBaseService");
    }

    /**
     * Nothing goes over Bluetooth here: the simulated device is looked up and flashed directly,
     * whereas Nordic's service connects to the device and writes each packet to it over GATT.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        final String address = intent.getStringExtra(EXTRA_DEVICE_ADDRESS);
        DfuServiceListenerHelper.notifyListeners(l -> l.onDeviceConnecting(address));
        List<byte[]> images = new ArrayList<>();
        String[] version = new String[1];
        try (InputStream in = open(intent)) {
            read(in, images, version);
        } catch (IOException e) {
            error(address, ERROR_FILE_NOT_FOUND, "firmware package cannot be read: " + e.getMessage());
            return;
        }
        DfuServiceListenerHelper.notifyListeners(l -> l.onDfuProcessStarting(address));
        if (images.isEmpty()) {
            DfuServiceListenerHelper.notifyListeners(l -> l.onFirmwareValidating(address));
            error(address, ERROR_FILE_INVALID, "no firmware image in the package");
            return;
        }
        final SimDevice device = SimDevices.reach(address);
        if (device == null) {
            error(address, ERROR_DEVICE_DISCONNECTED, "the device is not in range");
            return;
        }
        DfuServiceListenerHelper.notifyListeners(l -> l.onEnablingDfuMode(address));
        long total = 0;
        for (byte[] image : images) {
            total += image.length;
        }
        long start = SystemClock.elapsedRealtime();
        long sent = 0;
        int lastPercent = -1;
        for (int part = 0; part < images.size(); part++) {
            byte[] image = images.get(part);
            for (int off = 0; off < image.length; off += PACKET) {
                sent += Math.min(PACKET, image.length - off);
                final int percent = total == 0 ? 100 : (int) (sent * 100 / total);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    // Both speed arguments get this one value, whereas Nordic's service reports
                    // the current speed and the average speed separately.
                    final float speed = sent / Math.max(1f, SystemClock.elapsedRealtime() - start);
                    final int currentPart = part + 1;
                    final int parts = images.size();
                    DfuServiceListenerHelper.notifyListeners(l -> l.onProgressChanged(address, percent, speed, speed, currentPart, parts));
                }
            }
        }
        DfuServiceListenerHelper.notifyListeners(l -> l.onFirmwareValidating(address));
        // the device state changes on the main thread, before the listeners hear of the end
        SimDevices.post(() -> device.flash(version[0]), 0);
        DfuServiceListenerHelper.notifyListeners(l -> l.onDeviceDisconnecting(address));
        DfuServiceListenerHelper.notifyListeners(l -> l.onDfuCompleted(address));
    }

    private InputStream open(Intent intent) throws IOException {
        Uri uri = intent.getParcelableExtra(EXTRA_FILE_URI);
        if (uri != null) {
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("no content at " + uri);
            }
            return in;
        }
        String path = intent.getStringExtra(EXTRA_FILE_PATH);
        if (path == null) {
            throw new IOException("no firmware package given");
        }
        return new FileInputStream(path);
    }

    /** The firmware images in the zip, in their order there, and the version its manifest names. */
    private static void read(InputStream in, List<byte[]> images, String[] version) throws IOException {
        ZipInputStream zip = new ZipInputStream(in);
        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
            String name = e.getName().toLowerCase();
            if (e.isDirectory()) {
                continue;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = zip.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            if (name.endsWith(".bin") || name.endsWith(".hex")) {
                images.add(out.toByteArray());
            } else if (name.equals("manifest.json")) {
                try {
                    JsonElement v = JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject().get("version");
                    version[0] = v == null ? null : v.getAsString();
                } catch (RuntimeException bad) {
                    // a manifest that names no version
                }
            }
        }
    }

    private static void error(String address, int error, String message) {
        DfuServiceListenerHelper.notifyListeners(l -> l.onError(address, error, ERROR_TYPE_OTHER, message));
    }
}
