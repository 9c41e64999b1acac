// Stands in for androidx.lifecycle.ViewModelStore (lifecycle-viewmodel): the models an owner keeps, by key.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    private final HashMap<String, ViewModel> mMap = new HashMap<>();

    final ViewModel get(String key) {
        return mMap.get(key);
    }

    final void put(String key, ViewModel model) {
        ViewModel old = mMap.put(key, model);
        if (old != null) {
            old.clear();
        }
    }

    /** Clears every model, as the owner is finished. */
    public final void clear() {
        for (ViewModel model : mMap.values()) {
            model.clear();
        }
        mMap.clear();
    }
}
