/*
 * Empty holder class; it declares no fields or methods.
 */
package com.quavatec.android.client.telink.util;

public class BLEUtil {

}
