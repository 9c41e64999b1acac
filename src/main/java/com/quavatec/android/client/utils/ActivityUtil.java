package com.quavatec.android.client.utils;

import android.app.Activity;

/**
 * Checks on activities.
 */
public class ActivityUtil {

    /**
     * True when the activity is null, finishing or destroyed.
     */
    public static boolean isInvalidActivity(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
