/*
 * Int codes 1 to 7 for card kinds; ICInfo.isHotelCard counts 2, 3, 5, 6 and 7 as hotel cards and 1
 * and 4 as not.
 */
package com.quavatec.android.client.model;

/**
 * 卡类型    1 ：卡（普通卡）；2 ：卡（酒店卡）；3 ：卡（蓝牙酒店卡）；4 ：卡（循环卡）；
 * 5 ：卡（可录入的蓝牙卡）；6 ：卡（蓝牙循环卡）；7 ：卡（可录入的蓝牙循环卡）
 */
public class CardType {
    public static final int NORMAL = 1;
    public static final int HOTEL_CARD = 2;
    public static final int BLE_HOTEL = 3;
    public static final int CYCLIC = 4;
    public static final int HOTEL_BLE = 5;
    public static final int BLE_CYCLIC_HOTEL = 6;
    public static final int HOTEL_BLE_CYCLIC = 7;
}
