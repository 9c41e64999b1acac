/*
 * Carries the web link for controlling a lock remotely, along with the inherited ServerError
 * fields.
 */
package com.quavatec.android.client.model;

public class RemoteOperateLinkObj extends ServerError {
    /**
     * 控制锁网页地址
     */
    public String link;
}
