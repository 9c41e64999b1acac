// Stands in for no.nordicsemi.android.dfu.DfuServiceListenerHelper: the registered listeners, told of each step on the main looper.
package no.nordicsemi.android.dfu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class DfuServiceListenerHelper {

    private static final List<DfuProgressListener> listeners = new CopyOnWriteArrayList<>();

    public static void registerProgressListener(Context context, DfuProgressListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unregisterProgressListener(Context context, DfuProgressListener listener) {
        listeners.remove(listener);
    }

    /** Posts one step to every listener registered when it runs. */
    static void notifyListeners(Consumer<DfuProgressListener> step) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (DfuProgressListener l : listeners) {
                step.accept(l);
            }
        });
    }
}
