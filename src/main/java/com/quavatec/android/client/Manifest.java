/*
 * Exposes the app's custom push-message permission name as a compile-time string constant.
 */
package com.quavatec.android.client;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.sciener.btlock.permission.JPUSH_MESSAGE";
  }
}
