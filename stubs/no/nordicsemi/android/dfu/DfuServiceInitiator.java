// Stands in for no.nordicsemi.android.dfu.DfuServiceInitiator: names the device and firmware, then starts the update service.
package no.nordicsemi.android.dfu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class DfuServiceInitiator {

    private final String deviceAddress;
    private String deviceName;
    private Uri zipUri;
    private String zipPath;

    public DfuServiceInitiator(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public DfuServiceInitiator setDeviceName(String name) {
        this.deviceName = name;
        return this;
    }

    /**
     * Ignored here, as are the next two flags, which Nordic's initiator passes to the service.
     */
    public DfuServiceInitiator setDisableNotification(boolean disable) {
        return this;
    }

    public DfuServiceInitiator setForceDfu(boolean force) {
        return this;
    }

    public DfuServiceInitiator setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(boolean enable) {
        return this;
    }

    /** The firmware package, by uri or, where the uri is null, by file path. */
    public DfuServiceInitiator setZip(Uri uri, String path) {
        this.zipUri = uri;
        this.zipPath = path;
        return this;
    }

    /**
     * Nordic's start returns a DfuServiceController; this one returns nothing.
     */
    public void start(Context context, Class<? extends DfuBaseService> service) {
        Intent intent = new Intent(context, service);
        intent.putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, deviceAddress);
        intent.putExtra(DfuBaseService.EXTRA_DEVICE_NAME, deviceName);
        intent.putExtra(DfuBaseService.EXTRA_FILE_URI, zipUri);
        intent.putExtra(DfuBaseService.EXTRA_FILE_PATH, zipPath);
        context.startService(intent);
    }
}
