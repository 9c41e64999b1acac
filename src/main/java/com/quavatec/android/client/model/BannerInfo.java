/*
 * Carries a banner reply: alert and errorCode as public fields, plus the customer service
 * telephone, point info, banner image URL and company name behind getters and setters. It holds no
 * logic of its own.
 */
package com.quavatec.android.client.model;

public class BannerInfo {

    /**
     * alert :
     * errorCode :
     * customerServiceTelephone :
     * pointInfo :
     * bannerImgUrl :
     * companyName :
     */

    public String alert;
    /**
     * Declared in this class rather than inherited, and stays 0 unless assigned.
     */
    public int errorCode;
    private String customerServiceTelephone;
    private String pointInfo;
    private String bannerImgUrl;
    private String companyName;

    public String getCustomerServiceTelephone() {
        return customerServiceTelephone;
    }

    public void setCustomerServiceTelephone(String customerServiceTelephone) {
        this.customerServiceTelephone = customerServiceTelephone;
    }

    public String getPointInfo() {
        return pointInfo;
    }

    public void setPointInfo(String pointInfo) {
        this.pointInfo = pointInfo;
    }

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
