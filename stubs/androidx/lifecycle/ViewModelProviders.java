// Stands in for androidx.lifecycle.ViewModelProviders (lifecycle-extensions): providers for an activity's models.
package androidx.lifecycle;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

public class ViewModelProviders {
    private ViewModelProviders() {
    }

    public static ViewModelProvider of(FragmentActivity activity) {
        return of(activity, null);
    }

    /** With no factory, a model is made with its (Application) constructor or its no-argument one. */
    public static ViewModelProvider of(FragmentActivity activity, ViewModelProvider.Factory factory) {
        // A null Application reaches the factory here, where the library's of() throws
        // IllegalStateException first, whether or not a factory is given.
        if (factory == null) {
            factory = new DefaultFactory(activity.getApplication());
        }
        return new ViewModelProvider(activity, factory);
    }

    private static class DefaultFactory implements ViewModelProvider.Factory {
        private final Application mApplication;

        DefaultFactory(Application application) {
            mApplication = application;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
                    return modelClass.getConstructor(Application.class).newInstance(mApplication);
                }
                return modelClass.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}
