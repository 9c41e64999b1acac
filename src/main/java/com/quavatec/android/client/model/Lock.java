/*
 * Serializable record of one lock that LitePal persists, holding ids, protocol codes, battery,
 * names, MAC and key strings as plain fields. The snake_case field names become column names, so
 * renaming a field changes the table. Each accessor only reads or writes its own field, and
 * changes reach the database only when save() is called.
 */
package com.quavatec.android.client.model;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * @Description:锁的信息
 */

public class Lock extends LitePalSupport implements Serializable {


    private int uid;

    /**
     * Int lock identifier stored in the lock_id column; lookups by lock should match this column.
     */
    private int lock_id;
    /**
     * 协议类型
     * 01 电子门锁
     */
    private int protocol_type;
    /**
     * 协议版本
     * 03 第三代电子门锁
     * 04 升级版第三代电子门锁
     * 05 内部特殊版第三代电子门锁
     */
    private int protocol_version;
    /**
     * 场景
     * 0x01: 门锁；
     * 0x02: 车位锁；
     * 0x03: 后备箱
     */
    private int scene;
    /**
     * 所属分组
     */
    private int group_id;
    /**
     * 所属组织
     */
    private int org_id;
    /**
     * 锁标识位,4:锁端最新的特征数位置
     */
    private int lock_flag_pos;
    /**
     * 电量
     */
    private int battery;
    /**
     * 锁名称
     */
    private String lock_name;
    /**
     * 锁网络mac地址
     */
    private String lock_mac;
    /**
     * 锁别名
     */
    private String lock_alias;
    /**
     * 锁包
     */
    private String lock_key;

    /**
     * Key string kept next to lock_key; this class neither parses nor checks either one, so both
     * are stored exactly as set.
     */
    private String aes_key;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getLock_id() {
        return lock_id;
    }

    /**
     * Changing the id in memory leaves the saved row as it was until save() runs again.
     */
    public void setLock_id(int lock_id) {
        this.lock_id = lock_id;
    }

    public int getProtocol_type() {
        return protocol_type;
    }

    public void setProtocol_type(int protocol_type) {
        this.protocol_type = protocol_type;
    }

    public int getProtocol_version() {
        return protocol_version;
    }

    public void setProtocol_version(int protocol_version) {
        this.protocol_version = protocol_version;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getOrg_id() {
        return org_id;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public int getLock_flag_pos() {
        return lock_flag_pos;
    }

    public void setLock_flag_pos(int lock_flag_pos) {
        this.lock_flag_pos = lock_flag_pos;
    }

    public int getBattery() {
        return battery;
    }

    /**
     * Stores any int as given, because nothing here limits the range.
     */
    public void setBattery(int battery) {
        this.battery = battery;
    }

    public String getLock_name() {
        return lock_name;
    }

    public void setLock_name(String lock_name) {
        this.lock_name = lock_name;
    }

    public String getLock_mac() {
        return lock_mac;
    }

    /**
     * Stores the MAC string as given, with no format check.
     */
    public void setLock_mac(String lock_mac) {
        this.lock_mac = lock_mac;
    }

    public String getLock_alias() {
        return lock_alias;
    }

    public void setLock_alias(String lock_alias) {
        this.lock_alias = lock_alias;
    }

    public String getLock_key() {
        return lock_key;
    }

    public void setLock_key(String lock_key) {
        this.lock_key = lock_key;
    }

    public String getAes_key() {
        return aes_key;
    }

    public void setAes_key(String aes_key) {
        this.aes_key = aes_key;
    }
}
