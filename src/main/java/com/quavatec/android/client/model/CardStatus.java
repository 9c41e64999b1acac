/*
 * Int codes 1 to 9 for a card's state; each in-progress code is followed by its failure code, so
 * ADDING 4 pairs with ADD_FAILED 5, MODIFYING 6 with 7 and DELETING 8 with 9.
 */
package com.quavatec.android.client.model;

public class CardStatus {

    /**
     * 卡（正常）
     */
    public static final int NORMAL = 1;

    /**
     * 卡（挂失）
     */
    public static final int INEFFECTIVE = 2;

    /**
     * 卡（未激活）
     */
    public static final int INACTIVE = 3;

    /**
     * 卡（错误：正在添加）
     */
    public static final int ADDING = 4;

    /**
     * 卡（添加失败）
     */
    public static final int ADD_FAILED = 5;

    /**
     * （错误：正在修改）
     */
    public static final int MODIFYING = 6;

    /**
     * 卡（修改失败）
     */
    public static final int MODIFY_FAILED = 7;

    /**
     * （错误：正在删除）
     */
    public static final int DELETING = 8;

    /**
     * 卡（删除失败）
     */
    public static final int DELETE_FAILED = 9;
}
