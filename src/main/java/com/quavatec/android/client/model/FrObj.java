/*
 * Server reply that adds the int fingerprintId to ServerError.
 */
package com.quavatec.android.client.model;

public class FrObj extends ServerError {

    public int fingerprintId;
}
