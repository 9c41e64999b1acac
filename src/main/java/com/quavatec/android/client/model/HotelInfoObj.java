/*
 * Server reply that adds downloadUrl, hotelInfo and name strings to ServerError.
 */
package com.quavatec.android.client.model;

public class HotelInfoObj extends ServerError {

    public String downloadUrl;
    public String hotelInfo;
    public String name;

}
