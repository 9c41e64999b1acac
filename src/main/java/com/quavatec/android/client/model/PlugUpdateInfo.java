package com.quavatec.android.client.model;

import java.io.Serializable;

/**
 * Firmware-update check of a gateway: 0 up to date, 1 update available, 2 unknown.
 */
public class PlugUpdateInfo extends Error implements Serializable {

    /** local path of the downloaded firmware */
    public String updateFilePath;

    private int needUpdate;
    private String version;
    private String firmwareRevision;
    private String url;
    private String decryptionKey;

    public int getNeedUpdate() {
        return needUpdate;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFirmwareRevision() {
        return firmwareRevision;
    }

    public String getUrl() {
        return url;
    }

    public String getDecryptionKey() {
        return decryptionKey;
    }
}
