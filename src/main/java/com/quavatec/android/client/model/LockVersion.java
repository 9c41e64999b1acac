/*
 * Stores each distinct lock version once in the LitePal table and turns it into the JSON the lock
 * SDK reads. getId looks for a row where all five fields are equal and returns its id. If none
 * exists, it saves the given object and returns the id that object gets, so equal versions share
 * one row. getLockVersionJson writes the five fields in a fixed order.
 */
package com.quavatec.android.client.model;

import com.ttlock.bl.sdk.util.GsonUtil;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Hardware and protocol version of a lock, stored once and referenced by VirtualKey.lockVersionId.
 */
public class LockVersion extends LitePalSupport {

    private int id;
    private int protocolType;
    private int protocolVersion;
    private int scene;
    private int groupId;
    private int orgId;

    public LockVersion() {
    }

    /**
     * Row id of the stored version equal to this one; stores it first when absent.
     */
    public static int getId(LockVersion lockVersion) {
        // A null version gives 0 without touching the database.
        if (lockVersion == null) {
            return 0;
        }
        // All five values must match; a version that differs in any one of them, e.g. orgId 1
        // against 2, is treated as new and gets its own row.
        List<LockVersion> stored = LitePal.where("protocolType=? and protocolVersion=? and scene=? and groupId=? and orgId=?",
                String.valueOf(lockVersion.protocolType), String.valueOf(lockVersion.protocolVersion),
                String.valueOf(lockVersion.scene), String.valueOf(lockVersion.groupId),
                String.valueOf(lockVersion.orgId)).find(LockVersion.class);
        if (stored != null && !stored.isEmpty()) {
            // If several rows match, the first one returned is used.
            return stored.get(0).id;
        }
        // save fills id on the passed object itself, so the caller's object now names the new row.
        lockVersion.save();
        return lockVersion.id;
    }

    /**
     * The version as the lock SDK reads it.
     */
    public String getLockVersionJson() {
        // LinkedHashMap keeps insertion order, so the JSON always lists the keys in this order,
        // e.g. {"protocolType":5,"protocolVersion":3,"scene":2,"groupId":1,"orgId":1}.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("protocolType", protocolType);
        map.put("protocolVersion", protocolVersion);
        map.put("scene", scene);
        map.put("groupId", groupId);
        map.put("orgId", orgId);
        return GsonUtil.toJson(map);
    }

    public int getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }
}
