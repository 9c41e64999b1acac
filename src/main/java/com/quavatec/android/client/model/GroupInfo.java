package com.quavatec.android.client.model;

/**
 * The key groups of a user, kept as JSON (legacy storage).
 */
public class GroupInfo {

    private int uid;
    private String keyGroupInfos;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getKeyGroupInfos() {
        return keyGroupInfos;
    }

    public void setKeyGroupInfos(String keyGroupInfos) {
        this.keyGroupInfos = keyGroupInfos;
    }
}
