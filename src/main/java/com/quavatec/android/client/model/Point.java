/*
 * Holds a point count together with the server's error code and alert text.
 */
package com.quavatec.android.client.model;

public class Point {
  public long pointNumber;
  public int errorCode;
  public String alert;

}
