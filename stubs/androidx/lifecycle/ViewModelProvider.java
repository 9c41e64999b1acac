// Stands in for androidx.lifecycle.ViewModelProvider (lifecycle-viewmodel).
package androidx.lifecycle;

/**
 * Finds an owner's model of a class or makes it with the factory.
 */
public class ViewModelProvider {
    /** Makes models. */
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    private final ViewModelStore mStore;
    private final Factory mFactory;

    public ViewModelProvider(ViewModelStoreOwner owner, Factory factory) {
        mStore = owner.getViewModelStore();
        mFactory = factory;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        String name = modelClass.getCanonicalName();
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name;
        ViewModel model = mStore.get(key);
        if (modelClass.isInstance(model)) {
            return modelClass.cast(model);
        }
        T created = mFactory.create(modelClass);
        mStore.put(key, created);
        return created;
    }
}
