/*
 * Group of keys that holds a group id and name, expanded and no-group flags, and a key list, and
 * it can also query the database for the keys with its group id.
 */
package com.quavatec.android.client.model;

import java.io.Serializable;
import java.util.List;

import org.litepal.LitePal;

public class KeyParent implements Serializable {
    private int groupId;
    private String groupName;
    private boolean isExpanded;
    private boolean isNoGroup;  //是否为无分组
    /**
     * Changed only through setmDoorKeyList; the database query below neither reads nor fills it.
     */
    private List<VirtualKey> mDoorKeyList;

    public List<VirtualKey> getmDoorKeyList() {
        return mDoorKeyList;
    }

    public void setmDoorKeyList(List<VirtualKey> mDoorKeyList) {
        this.mDoorKeyList = mDoorKeyList;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isNoGroup() {
        return isNoGroup;
    }

    public void setNoGroup(boolean noGroup) {
        isNoGroup = noGroup;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    /**
     * Runs a fresh LitePal query on every call, matching the groupid column to groupId as a
     * string; for example, groupId 5 selects rows whose groupid is "5".
     */
    public List<VirtualKey> getKeyListForKeyGroup(){
        return LitePal.where("groupid=?",String.valueOf(groupId)).find(VirtualKey.class);
    }
}
