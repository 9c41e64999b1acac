/*
 * A LitePal-stored key group of a user. id is the local row id, groupId links it to the group on
 * the server, and uid links it to its owner. Only the expanded state is kept out of the table.
 */
package com.quavatec.android.client.model;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * A user's group (folder) of keys.
 */
public class KeyGroup extends LitePalSupport {

    /**
     * LitePal fills this on save; this class never assigns it.
     */
    private long id;
    private int uid;
    private int groupId;
    private String groupName;
    /** whether the group is expanded in the key list */
    @Column(ignore = true)
    private boolean expended;

    public long getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isExpended() {
        return expended;
    }

    public void setExpended(boolean expended) {
        this.expended = expended;
    }
}
