/*
 * Wraps Android's Log at four levels behind a global DEBUG switch. A message is written only when
 * DEBUG is on and the caller's showMsg is true, and setDEBUG flips the switch for every caller at
 * once.
 */
package com.quavatec.android.client.utils;

import android.util.Log;

public class Mylog {

    private static boolean DEBUG = true;// 开启log调试功能

    public static boolean isDEBUG() {
        return DEBUG;
    }

    public static void setDEBUG(boolean dEBUG) {
        DEBUG = dEBUG;
    }

    public static void i(String tag, String msg, boolean showMsg) {
        if (DEBUG && showMsg) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg, boolean showMsg) {
        if (DEBUG && showMsg) {
            Log.e(tag, msg);
        }
    }
    public static void w(String tag, String msg, boolean showMsg) {
        if (DEBUG && showMsg) {
            Log.w(tag, msg);
        }
    }
    public static void d(String tag, String msg, boolean showMsg) {
        if (DEBUG && showMsg) {
            Log.d(tag, msg);
        }
    }
}
