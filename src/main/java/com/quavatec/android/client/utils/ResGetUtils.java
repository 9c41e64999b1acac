/*
 * Looks up colors, drawables, strings and string arrays through the application's Resources, and
 * fills format templates taken from string resources. Every method depends on
 * MyApplication.getInstance() already being available.
 */
package com.quavatec.android.client.utils;

import android.graphics.drawable.Drawable;

import com.quavatec.android.client.MyApplication;

import java.util.Locale;

public class ResGetUtils {

    public static int getColor(int nColorID)
    {
        return MyApplication.getInstance().getResources().getColor(nColorID);
    }

    public static Drawable getDrawable(int nDrawableID)
    {
        return MyApplication.getInstance().getResources().getDrawable(nDrawableID);
    }

    public static String getString(int id){
        // Zero or a negative id is never a valid resource id, so it short-circuits to an empty
        // string instead of a lookup; formatting that empty template then also yields "".
        if (id<=0)
            return "";
        return MyApplication.getInstance().getResources().getString(id);
    }

    public static String formatResString(int res_id,String str){
        // The first three overloads format with Locale.ENGLISH, so numbers stay in ASCII digits
        // whatever the device language.
        return String.format(Locale.ENGLISH,getString(res_id),str);
    }
    public static String formatResString(int res_id,int num,String str){
        return String.format(Locale.ENGLISH,getString(res_id),num,str);
    }
    public static String formatResString(int res_id,int num){
        return String.format(Locale.ENGLISH,getString(res_id),num);
    }
    public static String formatResString(int res_id,int v1,int v2){
        // From here on the device's default locale is used, so with a "%.1f" template the value
        // 1.5 gives "1.5" in English but "1,5" in German.
        return String.format(getString(res_id),v1,v2);
    }

    public static String formatResString(int res_id,double num){
        return String.format(getString(res_id),num);
    }

    public static String formatResString(int res_id,String v1,double num){
        return String.format(getString(res_id),v1,num);
    }

    public static String formatResString(int res_id,int v1,double num){
        return String.format(getString(res_id),v1,num);
    }

    public static String[] getStrArray(int nStringArrayID)
    {
        return MyApplication.getInstance().getResources().getStringArray(nStringArrayID);
    }
}
