/*
 * Holds the customer-service contacts: support and sales phone numbers and email addresses, plus
 * three web addresses, on top of the fields from ServerError. There are no setters, so values can
 * only be set from outside through reflection.
 */
package com.quavatec.android.client.model;

/**
 * Customer-service contacts.
 */
public class CustomerInfoObj extends ServerError {

    private String telephone;
    private String email;
    private String salesTelephone;
    private String salesEmail;
    private String officalWebsite;
    private String lockWebsite;
    private String hotelWebsite;

    public String getTelephone() {
        return telephone;
    }

    public String getEmail() {
        return email;
    }

    public String getSalesTelephone() {
        return salesTelephone;
    }

    public String getSalesEmail() {
        return salesEmail;
    }

    public String getOfficalWebsite() {
        return officalWebsite;
    }

    public String getLockWebsite() {
        return lockWebsite;
    }

    public String getHotelWebsite() {
        return hotelWebsite;
    }
}
