package com.quavatec.android.client.model;

/**
 * Share link of a QR code.
 */
public class ShareQRCodeObj extends ServerError {

    private String link;

    public String getLink() {
        return link;
    }
}
