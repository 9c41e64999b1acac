// Stands in for androidx.lifecycle.LiveData (lifecycle-livedata-core).
package androidx.lifecycle;

import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values held on the main thread and handed to observers whose owner is started.
 */
public abstract class LiveData<T> {
    private final Map<Observer<? super T>, Binding> mObservers = new LinkedHashMap<>();
    private T mData;
    private int mVersion = -1;

    public LiveData() {
    }

    /** Observes while the owner is at least started; stops when it is destroyed. */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        assertMainThread("observe");
        // A second observe of the same observer is quietly ignored, even under a different owner.
        // The AndroidX LiveData throws IllegalArgumentException in that case.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || mObservers.containsKey(observer)) {
            return;
        }
        Binding binding = new Binding(owner, observer);
        mObservers.put(observer, binding);
        owner.getLifecycle().addObserver(binding);
    }

    /** Stops every observer that the owner registered. */
    public void removeObservers(LifecycleOwner owner) {
        assertMainThread("removeObservers");
        for (Binding b : new ArrayList<>(mObservers.values())) {
            if (b.mOwner == owner) {
                mObservers.remove(b.mObserver);
                owner.getLifecycle().removeObserver(b);
            }
        }
    }

    public T getValue() {
        return mData;
    }

    protected void setValue(T value) {
        assertMainThread("setValue");
        mVersion++;
        mData = value;
        for (Binding b : new ArrayList<>(mObservers.values())) {
            b.deliver();
        }
    }

    private static void assertMainThread(String method) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + method + " on a background thread");
        }
    }

    /** One observer tied to its owner's lifecycle. */
    private class Binding implements LifecycleEventObserver {
        final LifecycleOwner mOwner;
        final Observer<? super T> mObserver;
        int mLastVersion = -1;

        Binding(LifecycleOwner owner, Observer<? super T> observer) {
            mOwner = owner;
            mObserver = observer;
        }

        boolean isActive() {
            return mOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        void deliver() {
            if (isActive() && mLastVersion < mVersion && mObservers.get(mObserver) == this) {
                mLastVersion = mVersion;
                mObserver.onChanged(mData);
            }
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (source.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                mObservers.remove(mObserver);
                source.getLifecycle().removeObserver(this);
                return;
            }
            deliver();
        }
    }
}
