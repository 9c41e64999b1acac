package com.quavatec.android.client.upgrade.model;

/**
 * A new version of the app.
 */
public class UpdateInfo {

    /** APK download address */
    public String url;

    /** 1 = the update is forced */
    public int mustUpdate;

    /** what the version changes */
    public String releaseNote;
}
