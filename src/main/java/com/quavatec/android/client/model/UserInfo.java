/*
 * Gathers app and device details for the server. The text fields have setters but no getters, and
 * latitude and longitude are public and stay 0.0 until set, which is also a valid coordinate.
 */
package com.quavatec.android.client.model;

/**
 * App and device information reported to the server.
 */
public class UserInfo {

    public double latitude;
    public double longitude;
    private String appVersion;
    private String deviceName;
    private String deviceSystemVersion;
    private String language;
    private String packageName;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSystemVersion(String deviceSystemVersion) {
        this.deviceSystemVersion = deviceSystemVersion;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
