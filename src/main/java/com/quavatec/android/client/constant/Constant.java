package com.quavatec.android.client.constant;

/**
 * Credentials of the open-platform API, sent with every request.
 */
public class Constant {

    /** application id, header "appId" */
    public static final String appId = "quavatec-android-client";

    /** application secret, header "appSecret" */
    public static final String appSecret = "quavatec-android-secret";

    /** platform id, form field "platId" */
    public static final String platId = "1";
}
