// Stands in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime): the Lifecycle of the activity and fragment stand-ins.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner mOwner;
    private final Map<LifecycleObserver, LifecycleEventObserver> mObservers = new LinkedHashMap<>();
    private State mState = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        mOwner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (mObservers.containsKey(observer)) {
            return;
        }
        LifecycleEventObserver wrapped = Lifecycling.lifecycleEventObserver(observer);
        mObservers.put(observer, wrapped);
        // bring the new observer up to the current state, as the owner went through it
        State reached = mState == State.DESTROYED ? State.DESTROYED : State.INITIALIZED;
        while (reached.compareTo(mState) < 0 && mObservers.get(observer) == wrapped) {
            Event up = Event.upFrom(reached);
            wrapped.onStateChanged(mOwner, up);
            reached = up.getTargetState();
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        mObservers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return mState;
    }

    /** Moves to the event's state and tells every observer. */
    public void handleLifecycleEvent(Event event) {
        mState = event.getTargetState();
        for (Map.Entry<LifecycleObserver, LifecycleEventObserver> e : new ArrayList<>(mObservers.entrySet())) {
            if (mObservers.get(e.getKey()) == e.getValue()) {
                e.getValue().onStateChanged(mOwner, event);
            }
        }
    }
}
