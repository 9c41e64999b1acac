package com.quavatec.android.client.model;

/**
 * Firmware-update check of a lock: 0 up to date, 1 update available, 2 unknown (read the lock first).
 */
public class LockUpdateInfo extends ServerError {

    private int needUpdate;
    /** the new version */
    private String version;
    /** the lock's current firmware */
    private String firmwareRevision;
    private String modelNum;
    private String hardwareRevision;
    /** firmware package, AES-encrypted */
    private String url;
    private String decryptionKey;
    /** title shown on the screen, filled locally */
    private String title;

    public int getNeedUpdate() {
        return needUpdate;
    }

    public String getVersion() {
        return version;
    }

    public String getFirmwareRevision() {
        return firmwareRevision;
    }

    public String getModelNum() {
        return modelNum;
    }

    public String getHardwareRevision() {
        return hardwareRevision;
    }

    public String getUrl() {
        return url;
    }

    public String getDecryptionKey() {
        return decryptionKey;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
