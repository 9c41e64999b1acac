// Stand-in for the lock SDK's log helper: writes to logcat, tagged with the calling class and method.
package com.ttlock.bl.sdk.util;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String msg) {
        d(msg, true);
    }

    public static void d(String msg, boolean print) {
        if (print) {
            Log.d(tag(), String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(msg, true);
    }

    public static void e(String msg, boolean print) {
        if (print) {
            Log.e(tag(), String.valueOf(msg));
        }
    }

    public static void w(String msg) {
        w(msg, true);
    }

    public static void w(String msg, boolean print) {
        if (print) {
            Log.w(tag(), String.valueOf(msg));
        }
    }

    // The first stack frame outside this class names the caller.
    private static String tag() {
        for (StackTraceElement e : new Throwable().getStackTrace()) {
            if (!e.getClassName().equals(LogUtil.class.getName())) {
                String cls = e.getClassName();
                return cls.substring(cls.lastIndexOf('.') + 1) + "." + e.getMethodName();
            }
        }
        return "LogUtil";
    }
}
