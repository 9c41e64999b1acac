/*
 * Wraps android.util.Log so every message goes out under one fixed tag and a single static switch
 * can silence all output. Each method checks ENABLE first: when it is true, the call passes
 * straight to the matching Log method with TAG; when it is false, the method returns 0 without
 * logging. Two methods differ when logging is off: isLoggable returns false, and
 * getStackTraceString falls back to the throwable's message.
 */
package com.quavatec.android.client.telink.util;

import android.util.Log;

/**
 * TelinkLog
 *
 */
public class TelinkLog {

    /**
     * Tag passed to every Log call here, including the per-tag level check in isLoggable.
     */
    public static final String TAG = "TelinkBluetoothSDK";

    /**
     * Public and mutable, so any caller can switch all logging here on or off at runtime.
     */
    public static boolean ENABLE = true;


    /**
     * True only when ENABLE is set and the platform also allows this level for TAG.
     */
    public static boolean isLoggable(int level) {
        if (ENABLE) {
            return Log.isLoggable(TAG, level);
        }

        return false;
    }

    public static String getStackTraceString(Throwable tr) {
        if (ENABLE) {
            return Log.getStackTraceString(tr);
        }

        // With logging off, only the message is returned, which can be null, rather than the full
        // trace.
        return tr.getMessage();
    }

    /**
     * Returns 0 when disabled, the same value the other wrappers give, so callers can't tell a
     * skipped write from an empty one.
     */
    public static int println(int priority, String msg) {
        if (ENABLE) {
            return Log.println(priority, TAG, msg);
        }

        return 0;
    }

    public static int v(String msg) {
        if (ENABLE) {
            return Log.v(TAG, msg);
        }

        return 0;
    }

    public static int v(String msg, Throwable tr) {
        if (ENABLE) {
            return Log.v(TAG, msg, tr);
        }

        return 0;
    }

    public static int d(String msg) {
        if (ENABLE) {
            return Log.d(TAG, msg);
        }

        return 0;
    }

    public static int d(String msg, Throwable tr) {
        if (ENABLE) {
            return Log.d(TAG, msg, tr);
        }

        return 0;
    }

    public static int i(String msg) {
        if (ENABLE) {
            return Log.i(TAG, msg);
        }

        return 0;
    }

    public static int i(String msg, Throwable tr) {
        if (ENABLE) {
            return Log.i(TAG, msg, tr);
        }

        return 0;
    }

    public static int w(String msg) {
        if (ENABLE) {
            return Log.w(TAG, msg);
        }

        return 0;
    }

    public static int w(String msg, Throwable tr) {
        if (ENABLE) {
            return Log.w(TAG, msg, tr);

        }

        return 0;
    }

    public static int w(Throwable tr) {
        if (ENABLE) {
            return Log.w(TAG, tr);
        }

        return 0;
    }

    public static int e(String msg) {
        if (ENABLE) {
            return Log.e(TAG, msg);
        }

        return 0;
    }

    public static int e(String msg, Throwable tr) {
        if (ENABLE) {
            return Log.e(TAG, msg, tr);
        }

        return 0;
    }

}
