// Stands in for com.bugtags.library.Bugtags: the crash-reporting host is not rebuilt; nothing is reported.
package com.bugtags.library;

import android.app.Activity;
import android.view.MotionEvent;

public class Bugtags {

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDispatchTouchEvent(Activity activity, MotionEvent event) {
    }

    public static void log(String message) {
    }

    public static void setUserData(String key, String value) {
    }
}
