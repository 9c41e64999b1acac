/*
 * Routes log messages by level to either Android's Log or the Bugtags log. Each method checks
 * isRelease first, so in release mode every level goes to Bugtags and only the message is kept,
 * with the tag dropped. Otherwise the matching level flag decides whether Log prints it.
 */
package com.quavatec.android.client.utils;

import android.util.Log;

import com.bugtags.library.Bugtags;

public class LogUtil {
    private static boolean LOGD = true;
    private static boolean LOGE = true;
    private static boolean LOGI = true;
    private static boolean LOGV = true;
    private static boolean LOGW = true;
    /**
     * Takes precedence over all five level flags; while it is false, output depends on the
     * per-level flag alone.
     */
    private static boolean isRelease = false;

    public static void v(String tag, String msg) {
        if (isRelease) {
            Bugtags.log(msg);
        } else if (LOGV) {
            // 级别v，冗长的意思，所以平时少调用
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isRelease) {
            Bugtags.log(msg);
        } else if (LOGD) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isRelease) {
            Bugtags.log(msg);
        }
        else if (LOGI) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (isRelease) {
            Bugtags.log(msg);
        } else if (LOGW) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isRelease) {
            Bugtags.log(msg);
        } else if (LOGE) {
            Log.e(tag, msg);
        }
    }
}
