/*
 * Mutable pair of an int status and a long card number.
 */
package com.quavatec.android.client.model;

public class Card {
    public int status;
    public long number;

    public Card(int status, long number) {
        this.status = status;
        this.number = number;
    }
}
