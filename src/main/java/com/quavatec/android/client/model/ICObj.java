/*
 * Server reply that adds the int cardId to ServerError.
 */
package com.quavatec.android.client.model;

public class ICObj extends ServerError {

    public int cardId;
}
