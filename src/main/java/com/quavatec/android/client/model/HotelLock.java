/*
 * Public lock fields plus two sets of int constants.
 */
package com.quavatec.android.client.model;

public class HotelLock {
    /**
     * hotelStatus 0：默认value值，表示不处理 1：开启 2：关闭 3：不支持swipe
     */
    public static final int ON = 0x01;
    public static final int OFF = 0x02;
    public static final int UNSUPPORTED = 0x03;


    /**
     * NOT_ADDED and ADDED reuse the values 1 and 2 of ON and OFF, so a raw int alone cannot show
     * which set it belongs to.
     */
    public static final int NOT_ADDED = 0x01;   //未添加
    public static final int ADDED = 0x02; //已添加

    public String lockAlias;

    public String lockMac;

    public String lockName;

    public String lockKey;

    public String aesKeyStr;

    public int lockFlagPos;

    public int hotelStatus; // 1未添加，2已添加

    public int lockId;

    public String adminPwd;
}
