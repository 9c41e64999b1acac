/*
 * Holds the fee breakdown of one bill, covering broadband, gas, electricity, property management,
 * water and rent. It also keeps a total, a status, a points amount with its info, and a flag that
 * turns online rent payment on or off. Every value is stored and returned as it was set.
 */
package com.quavatec.android.client.model;

public class BillDetail extends Error {

    //在线缴租开关控制判断常量
    public static final int OPEN_ONLINE_RENT = 1;  //在线缴费开
    /**
     * onlineRentFlag is compared with these two constants; its default of 0 matches neither of
     * them.
     */
    public static final int CLOSE_ONLINE_RENT = 2;

    /**
     * broadbandFee : 0
     * gasFee : 0
     * electricityFee : 0
     * propertyManagementFee : 0.0
     * waterFee : 0.0
     * total : 0.0
     * rent : 0.0
     */

    private double broadbandFee;
    private double gasFee;
    private double electricityFee;
    private double propertyManagementFee;
    private double waterFee;
    /**
     * Kept apart from the fee fields; getTotal returns this value as stored and never sums the
     * fees.
     */
    private double total;
    private double rent;
    private int status;
    private int onlineRentFlag;//在线缴租开关，1：打开，2：关闭
    /**
     * Stored apart from total; nothing in this class subtracts it.
     */
    private double pointAmount;
    private String pointInfo;

    public double getWaterFee() {
        return waterFee;
    }

    public void setWaterFee(double waterFee) {
        this.waterFee = waterFee;
    }

    public double getPropertyManagementFee() {
        return propertyManagementFee;
    }

    public void setPropertyManagementFee(double propertyManagementFee) {
        this.propertyManagementFee = propertyManagementFee;
    }

    public double getGasFee() {
        return gasFee;
    }

    public void setGasFee(double gasFee) {
        this.gasFee = gasFee;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getBroadbandFee() {
        return broadbandFee;
    }

    public void setBroadbandFee(double broadbandFee) {
        this.broadbandFee = broadbandFee;
    }

    public double getRent() {
        return rent;
    }

    public void setRent(double rent) {
        this.rent = rent;
    }

    public double getElectricityFee() {
        return electricityFee;
    }

    public void setElectricityFee(double electricityFee) {
        this.electricityFee = electricityFee;
    }

    public double getPointAmount() {
        return pointAmount;
    }

    public void setPointAmount(double pointAmount) {
        this.pointAmount = pointAmount;
    }

    public String getPointInfo() {
        return pointInfo;
    }

    public void setPointInfo(String pointInfo) {
        this.pointInfo = pointInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOnlineRentFlag() {
        return onlineRentFlag;
    }

    public void setOnlineRentFlag(int onlineRentFlag) {
        this.onlineRentFlag = onlineRentFlag;
    }
}
