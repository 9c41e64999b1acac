/*
 * Empty class with no fields or methods, usable only as a bare type.
 */
package com.quavatec.android.client.pay.model;

public class PayResultTimeOut {
}
