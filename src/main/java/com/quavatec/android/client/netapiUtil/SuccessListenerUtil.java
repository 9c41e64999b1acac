/*
 * Delivers operation results to listeners on the Android main thread, for both boolean results and
 * object results.
 */
package com.quavatec.android.client.netapiUtil;

import android.os.Handler;
import android.os.Looper;

import com.quavatec.android.client.myinterface.OnResultListener;
import com.quavatec.android.client.myinterface.OnSuccessListener;

public class SuccessListenerUtil {

    /**
     * Posts rather than calls, so the listener runs on a later main-loop pass even when called
     * from the main thread. The null check inside the runnable makes a null listener a no-op.
     */
    public static void callback(OnSuccessListener onSuccessListener, boolean result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (onSuccessListener != null) {
                    onSuccessListener.onSuccess(result);
                }
            }
        });
    }

    /**
     * Posts in the same way as the boolean form; result may be null and is passed on as is.
     */
    public static void callback(OnResultListener onResultListener, Object result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (onResultListener != null) {
                    onResultListener.onResult(result);
                }
            }
        });
    }
}
