/*
 * Wraps one private SharedPreferences file with type-dispatching put and get. put picks the editor
 * method from the value's runtime type and falls back to storing toString(). get reads the raw
 * stored object through getAll and then, via convert, adapts it to the type of the caller's
 * default. Every method that takes a Context accepts null and then uses the application context.
 */
package com.quavatec.android.client.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavatec.android.client.MyApplication;

import java.util.Map;

/**
 * Typed values in the app's one preferences file. put stores a value by its runtime type; get returns
 * the stored value in the type of the default (callers cast).
 */
public class SPUtils {

    /** name of the preferences file */
    public static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context) {
        Context ctx = context != null ? context : MyApplication.getContext();
        // Every method goes through here, so all of them read and write the same file, kept
        // private to this app.
        return ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        put(MyApplication.getContext(), key, value);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // A null value deletes the key, so a later get returns the default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is kept as its text. For example, a Double 1.5 is stored as the
            // string 1.5 and can be read back with a Float default through convert.
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the value.
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        return get(MyApplication.getContext(), key, defaultValue);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        // Checking contains first means a missing key yields the default, even when that default
        // is null.
        if (!sp.contains(key)) {
            return defaultValue;
        }
        Object stored = sp.getAll().get(key);
        // With a null default there is no type to convert to, so the raw stored object is
        // returned.
        if (defaultValue == null || stored == null) {
            return stored;
        }
        return convert(stored, defaultValue);
    }

    /**
     * The stored value in the default's type (a number kept as int read with a long default, etc.).
     */
    private static Object convert(Object stored, Object defaultValue) {
        // A value of the same type needs no change; otherwise numbers are narrowed or widened and
        // text is parsed. For example, a stored Long 7 read with an Integer default gives 7, and a
        // stored string abc read with an Integer default gives the default back.
        if (defaultValue.getClass().isInstance(stored)) {
            return stored;
        }
        try {
            if (defaultValue instanceof String) {
                return String.valueOf(stored);
            } else if (defaultValue instanceof Integer) {
                return stored instanceof Number ? ((Number) stored).intValue() : Integer.parseInt(stored.toString());
            } else if (defaultValue instanceof Long) {
                return stored instanceof Number ? ((Number) stored).longValue() : Long.parseLong(stored.toString());
            } else if (defaultValue instanceof Float) {
                return stored instanceof Number ? ((Number) stored).floatValue() : Float.parseFloat(stored.toString());
            } else if (defaultValue instanceof Boolean) {
                // Only the text true, in any case, gives true, so a stored int 1 read with a
                // Boolean default gives false.
                return Boolean.parseBoolean(stored.toString());
            }
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        // A default of any other type, such as a Double, returns the stored object unchanged.
        return stored;
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }

    public static Map<String, ?> getAll(Context context) {
        return prefs(context).getAll();
    }
}
