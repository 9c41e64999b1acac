package com.quavatec.android.client.model;

import java.io.Serializable;

/**
 * An entry of the "more services" page.
 */
public class MoreServiceObj implements Serializable {

    /** open linkUrl in a web page */
    public static final int LINK_TYPE_WEB = 1;
    /** linkUrl names a screen of the app */
    public static final int LINK_TYPE_NATIVE = 2;

    private String name;
    private String description;
    private String logoUrl;
    private int linkType;
    private String linkUrl;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
