/*
 * Holds an NB node's ID, SIM card number, signal readings, operator and last update time as public
 * fields. It adds a completeness check and a debug string.
 */
package com.quavatec.android.client.model;

import android.text.TextUtils;

public class NbDeviceInfoObj {

    /**
     * NB节点ID
     */
    public String nbNodeId;

    /**
     * sim卡号
     */
    public String nbCardNumber;

    /**
     * NB信号rssi值
     */
    public int nbRssi;

    /**
     * nb信号强度等级
     */
    public int nbRssiGrade;

    /**
     * nb运营商
     */
    public String nbOperator;

    /**
     * 上次更新时间
     */
    public long updateDate;

    /**
     * 判断参数是否是有值的
     */
    public boolean hasValue() {
        // Returns true only when node ID, card number and operator are all non-empty. The rssi,
        // grade and updateDate values are not checked, so a zero signal still counts as having a
        // value.
        return !TextUtils.isEmpty(nbNodeId) && !TextUtils.isEmpty(nbCardNumber) && !TextUtils.isEmpty(nbOperator);
    }

    @Override
    public String toString() {
        return "NbDeviceInfoObj{" +
                "nbNodeId='" + nbNodeId + '\'' +
                ", nbCardNumber='" + nbCardNumber + '\'' +
                ", nbRssi=" + nbRssi +
                ", nbRssiGrade=" + nbRssiGrade +
                ", nbOperator='" + nbOperator + '\'' +
                ", updateDate=" + updateDate +
                '}';
    }
}
