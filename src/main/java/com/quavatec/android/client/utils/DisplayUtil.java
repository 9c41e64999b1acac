package com.quavatec.android.client.utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

/**
 * Sizes on screen, visibility of a view, and the battery badge.
 */
public class DisplayUtil {

    /** battery levels below these show red, then orange; above, green */
    private static final int LOW_BATTERY = 20;
    private static final int MEDIUM_BATTERY = 50;

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Whether at least a part of the view is on the screen.
     */
    public static boolean getLocalVisibleRect(Context context, View view) {
        if (view == null || !view.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        return view.getLocalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0;
    }

    /**
     * Puts a battery mark in the level's colour before the text of the view; hides nothing.
     */
    public static void showBattery(Context context, TextView textView, int batteryPercent) {
        if (textView == null) {
            return;
        }
        if (batteryPercent < 0) {
            textView.setCompoundDrawables(null, null, null, null);
            return;
        }
        int color;
        if (batteryPercent < LOW_BATTERY) {
            color = 0xFFFF502D;
        } else if (batteryPercent < MEDIUM_BATTERY) {
            color = 0xFFFCB02C;
        } else {
            color = 0xFF4CD964;
        }
        GradientDrawable mark = new GradientDrawable();
        mark.setShape(GradientDrawable.RECTANGLE);
        mark.setCornerRadius(dip2px(context, 1));
        mark.setStroke(dip2px(context, 1), color);
        mark.setColor(batteryPercent >= LOW_BATTERY ? color : 0);
        mark.setBounds(0, 0, dip2px(context, 16), dip2px(context, 8));
        textView.setCompoundDrawables(mark, null, null, null);
        textView.setCompoundDrawablePadding(dip2px(context, 4));
    }
}
