// Stands in for androidx.lifecycle.ViewModel (lifecycle-viewmodel).
package androidx.lifecycle;

public abstract class ViewModel {
    public ViewModel() {
    }

    /** Called when the owner that kept this model is finished for good. */
    protected void onCleared() {
    }

    final void clear() {
        onCleared();
    }
}
