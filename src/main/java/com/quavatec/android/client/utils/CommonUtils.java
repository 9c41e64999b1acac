package com.quavatec.android.client.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.quavatec.android.client.MyApplication;

import java.util.UUID;

/**
 * Toasts, string checks, connectivity, device id and MD5.
 */
public class CommonUtils {

    /** preferences key of the installation id */
    private static final String KEY_UUID = "uniqueid";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** the toast replaced by the next instant message */
    private static Toast instantToast;

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static void showLongMessage(int resId) {
        Context context = MyApplication.getContext();
        show(context, context.getString(resId), Toast.LENGTH_LONG, -1, 0, 0);
    }

    public static void showLongMessage(String text) {
        show(MyApplication.getContext(), text, Toast.LENGTH_LONG, -1, 0, 0);
    }

    public static void showLongMessage(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG, -1, 0, 0);
    }

    public static void showLongMessageBottom(int resId) {
        Context context = MyApplication.getContext();
        show(context, context.getString(resId), Toast.LENGTH_LONG, Gravity.BOTTOM, 0, 0);
    }

    public static void showShortMessage(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT, -1, 0, 0);
    }

    public static void showShortMessage(int resId) {
        Context context = MyApplication.getContext();
        show(context, context.getString(resId), Toast.LENGTH_SHORT, -1, 0, 0);
    }

    public static void showInstantMessage(int resId) {
        showInstantMessage(resId, -1, 0, 0);
    }

    /**
     * A toast that replaces the one shown before it at once.
     */
    public static void showInstantMessage(final int resId, final int gravity, final int xOffset, final int yOffset) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Context context = MyApplication.getContext();
                if (instantToast != null) {
                    instantToast.cancel();
                }
                instantToast = Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT);
                if (gravity != -1) {
                    instantToast.setGravity(gravity, xOffset, yOffset);
                }
                instantToast.show();
            }
        });
    }

    private static void show(final Context context, final CharSequence text, final int duration,
                             final int gravity, final int xOffset, final int yOffset) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(appContext, text, duration);
                if (gravity != -1) {
                    toast.setGravity(gravity, xOffset, yOffset);
                }
                toast.show();
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtil.isNetConnected();
    }

    /**
     * Tablets: large or extra-large screens.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Id of this installation, made once and kept in the preferences.
     */
    public static String getUUID(Context context) {
        String uuid = (String) SPUtils.get(context, KEY_UUID, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            SPUtils.put(context, KEY_UUID, uuid);
        }
        return uuid;
    }

    /**
     * Lower-case hex MD5 of the text (UTF-8).
     */
    public static String toMD5(String text) {
        if (text == null) {
            return "";
        }
        return MD5Util.MD5Encode(text, "UTF-8");
    }
}
