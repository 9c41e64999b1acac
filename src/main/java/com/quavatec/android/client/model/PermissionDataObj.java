/*
 * Carries a lock's permission data from the server: passcode and card counts with their lists,
 * plus a key count. It inherits the error code and message fields of ServerError. The nested
 * KeyboardPwd and IdentityCard classes are Serializable too, so the whole object can travel as a
 * Serializable.
 */
package com.quavatec.android.client.model;

import com.ttlock.bl.sdk.entity.CyclicConfig;

import java.io.Serializable;
import java.util.List;

public class PermissionDataObj extends ServerError implements Serializable {
    /**
     * 当前密码总数
     */
    public int keyboardPwdNum;
    /**
     * 当前密码列表
     */
    public List<KeyboardPwd> keyboardPwdList;

    /**
     * 当前卡总数
     */
    public int cardNum;
    /**
     * 当前卡列表
     */
    public List<IdentityCard> identityCardList;

    /**
     * 当前钥匙总数
     */
    public int keyNum;

    /**
     * Prints the counts before the lists; the inherited error fields are not included.
     */
    @Override
    public String toString() {
        return "PermissionDataObj{" +
                "keyboardPwdNum=" + keyboardPwdNum +
                ", cardNum=" + cardNum +
                ", keyNum=" + keyNum +
                ", identityCardList=" + identityCardList +
                ", keyboardPwdList=" + keyboardPwdList +
                '}';
    }

    /**
     * One passcode entry, with its validity period held as start and end long values.
     */
    public static class KeyboardPwd implements Serializable {
        public String keyboardPwd;
        public long startDate;
        public long endDate;
        public String keyboardPwdName;
        public int keyboardPwdType;// 密码类型
        public int cycleType;//循环方式
        public int keyboardPwdId;
    }

    /**
     * One card entry; cyclicConfig holds the time periods for a card that is active on a cycle.
     */
    public static class IdentityCard implements Serializable {
        public long startDate;
        public long endDate;
        public String cardName;
        public int cardType;// 卡类型
        public String cardNumber;
        public int cardId;
        /**
         * 循环卡时间段功能
         */
        public List<CyclicConfig> cyclicConfig;
    }
}
