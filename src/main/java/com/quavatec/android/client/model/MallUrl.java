/*
 * Server reply that holds a URL, an error code and an alert text.
 */
package com.quavatec.android.client.model;

public class MallUrl {
    public String alert;
    public int errorCode;
    public String url;
}
