/*
 * Defines signal strength levels, from 0 for unknown up to 3 for strong.
 */
package com.quavatec.android.client.model;

public class Signal {
    // 未知
    public static final int UNKNOWN = 0;

    /**
     * 信号强度：弱
     */
    public static final int WEAK = 1;
    public static final int MIDDLE = 2;
    public static final int STRONG = 3;
}
