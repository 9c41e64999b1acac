// Stands in for androidx.fragment.app.Fragment.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The support Fragment under its AndroidX name, with what the code asks of its host (context, resources,
 * arguments, activities started) and its Lifecycle.
 */
public class Fragment extends android.support.v4.app.Fragment
        implements LifecycleOwner, View.OnCreateContextMenuListener {
    private final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    private Bundle mArguments;

    public Fragment() {
    }

    @Override
    public FragmentActivity getActivity() {
        return (FragmentActivity) super.getActivity();
    }

    public Context getContext() {
        return getActivity();
    }

    public final Resources getResources() {
        return requireHost().getResources();
    }

    public final String getString(int resId) {
        return requireHost().getString(resId);
    }

    public void setArguments(Bundle args) {
        // Stores the bundle even once the fragment is added and its state saved, where the
        // AndroidX Fragment throws IllegalStateException.
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public void startActivity(Intent intent) {
        requireHost().startActivity(intent);
    }

    /** Started from the host activity: the result reaches the activity's onActivityResult. */
    public void startActivityForResult(Intent intent, int requestCode) {
        // The AndroidX Fragment instead routes the request through its fragment manager, so that
        // this fragment's own onActivityResult gets the result.
        requireHost().startActivityForResult(intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    protected void handleLifecycleEvent(Lifecycle.Event event) {
        mLifecycleRegistry.handleLifecycleEvent(event);
    }

    private FragmentActivity requireHost() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }
}
