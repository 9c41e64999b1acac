/*
 * Serializable record of one IC card on a lock, with validity times in milliseconds, type and
 * status codes, cyclic settings and a set of delete-mode constants. isHotelCard classifies the
 * cardType code.
 */
package com.quavatec.android.client.model;

import com.ttlock.bl.sdk.entity.CyclicConfig;

import java.io.Serializable;
import java.util.List;

public class ICInfo implements Serializable {

    public static final long INVALID_START_DATE = 949334400000L;
    public static final long INVALID_END_DATE = 949338000000L;

    /**
     * Delete-mode codes 0 to 4 are distinct, so a single int selects one mode.
     */
    public static final int TYPE_DELETE_ONE = 0;
    public static final int TYPE_CLEAR = 1;
    public static final int TYPE_GATEWAY_DELETE_ONE = 2; //门锁中删除不上传，网关中上传
    public static final int TYPE_NB_DELETE_ONE = 3;
    public static final int TYPE_NB_CLEAR = 4;


    /**
     * 锁Id
     */
    public int lockId;

    /**
     * 卡Id
     */
    public int cardId;

    /**
     * 卡编号
     */
    public String cardNumber;

    /**
     * 卡名称
     */
    public String cardName;

    public String nickName;

    public String userId;

    /**
     * 生效时间点时间戳，毫秒
     */
    public long startDate;

    /**
     * 失效时间点时间戳，毫秒
     */
    public long endDate;

    public long createDate;

    /**
     * appDate : APP从锁上获取的随机数的时间
     */
    public long appDate;
    /**
     * {
     * 1：操作记录;
     * 2：网关开锁记录;
     * 4：特征数识别记录；
     * 5：机械钥匙记录；
     * 7：初始化记录；
     * 8：键盘密码；
     * 10：密码安全认证记录；
     * 11：卡安全认证记录
     *
     * }
     */
    public int recordType;

    /**
     * 是否锁门成功
     * 1: 成功，2： 失败
     */
    public int success;

    /**
     * 卡状态 0：正常状态，其他：不正常状态
     */
    public int status;

    /**
     * 卡类型   1 ：卡（普通卡）；2 ：卡（酒店卡）；3 ：卡（蓝牙酒店卡）；4 ：卡（循环卡）；
     * 5 ：卡（可录入的蓝牙卡）；6 ：卡（蓝牙循环卡）；7 ：卡（可录入的蓝牙循环卡）
     */
    public int cardType;

    /**
     * Stays null unless set, and its element type comes from the lock SDK.
     */
    public List<CyclicConfig> cyclicConfig;

    public String nbErrorMsg;


    public long getAppDate() {
        return appDate;
    }

    public void setAppDate(long appDate) {
        this.appDate = appDate;
    }

    /**
     * Checks cardType against 2, 3, 5, 6 and 7, which match CardType's HOTEL_CARD, BLE_HOTEL,
     * HOTEL_BLE, BLE_CYCLIC_HOTEL and HOTEL_BLE_CYCLIC; 1, 4 and any unknown value return false.
     */
    public boolean isHotelCard() {
        return cardType == 2 || cardType == 5 || cardType == 3 || cardType == 6 || cardType == 7;
    }
}
