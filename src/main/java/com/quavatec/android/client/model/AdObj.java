package com.quavatec.android.client.model;

/**
 * Advert returned by /user/getAdvertisement.
 */
public class AdObj extends ServerError {

    /** picture of the advert */
    private String imageUrl;

    /** page opened when the advert is tapped */
    private String linkUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
