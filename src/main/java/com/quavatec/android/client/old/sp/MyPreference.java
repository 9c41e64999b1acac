package com.quavatec.android.client.old.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MyPreference {


    public static String IS_LOGIN = "server_admin_has_logined";  //是否登录
    public static String ACCOUNT = "userid"; // 用户账号
    public static String UID = "uid"; // UID
    /**
     * 获取int类型的数据
     *
     * @param c   上下文
     * @param key key
     * @return 返回key对应的值
     */
    public static int getInt(Context c, String key) {
        SharedPreferences mySharePreferences = PreferenceManager
                .getDefaultSharedPreferences(c);
        return mySharePreferences.getInt(key, 0);
    }

    /**
     * 获取String类型的数据
     *
     * @param c   上下文
     * @param key key
     * @return 返回key对应的值，默认为""
     */
    public static String getStr(Context c, String key) {
        SharedPreferences mySharePreferences = PreferenceManager
                .getDefaultSharedPreferences(c);
        return mySharePreferences.getString(key, "");
    }

    /**
     * 获取boolean类型的数据
     *
     * @param c   上下文
     * @param key key
     * @return 返回key对应的值
     */
    public static boolean getBool(Context c, String key) {
        SharedPreferences mySharePreferences = PreferenceManager
                .getDefaultSharedPreferences(c);
        return mySharePreferences.getBoolean(key, false);
    }

    /**
     * SharePeference中是否包含key
     *
     * @param c   上下文
     * @param key key
     * @return 是否包含key
     */
    public static boolean contains(Context c, String key) {
        SharedPreferences mySharePreferences = PreferenceManager
                .getDefaultSharedPreferences(c);
        return mySharePreferences.contains(key);
    }

    /**
     * 移除key
     *
     * @param context 上下文
     * @param key     key
     */
    public static void remove(Context context, String key) {
        SharedPreferences mySharePreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        mySharePreferences.edit().remove(key).apply();
    }
}
