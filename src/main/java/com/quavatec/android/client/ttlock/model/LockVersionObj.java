package com.quavatec.android.client.ttlock.model;

/**
 * Lock version of a watch key.
 */
public class LockVersionObj {

    private int protocolType;
    private int protocolVersion;
    private int scene;
    private int groupId;
    private int orgId;

    public int getProtocolType() {
        return protocolType;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public int getScene() {
        return scene;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getOrgId() {
        return orgId;
    }
}
