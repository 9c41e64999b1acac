// Stands in for the old support library's Fragment (android.support.v4.app).
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

/**
 * The parent of the AndroidX Fragment and of Glide 3.7's SupportRequestManagerFragment; its manager attaches it
 * and runs its lifecycle.
 */
public class Fragment {
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int ACTIVITY_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    int mState = INITIALIZING;
    FragmentActivity mHost;
    FragmentManager mFragmentManager;
    FragmentManager mChildFragmentManager;
    Fragment mParentFragment;
    int mContainerId;
    String mTag;
    boolean mAdded;
    boolean mDetached;
    boolean mHidden;
    boolean mUserVisibleHint = true;
    ViewGroup mContainer;
    View mView;

    public Fragment() {
    }

    public FragmentActivity getActivity() {
        return mHost;
    }

    public final Fragment getParentFragment() {
        return mParentFragment;
    }

    /** The manager of the fragments nested in this one. */
    public FragmentManager getChildFragmentManager() {
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new FragmentManager(this);
            mChildFragmentManager.dispatchState(mState);
        }
        return mChildFragmentManager;
    }

    public final boolean isAdded() {
        return mHost != null && mAdded;
    }

    public View getView() {
        return mView;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only stores the flag, unlike the support library, whose setter also runs a start
        // deferred until the fragment is shown.
        mUserVisibleHint = isVisibleToUser;
    }

    // Lifecycle callbacks, called by the manager in this order.

    public void onAttach(Context context) {
        if (context instanceof Activity) {
            onAttach((Activity) context);
        }
    }

    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onLowMemory() {
    }

    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        getActivity().onCreateContextMenu(menu, v, menuInfo);
    }

    public boolean onContextItemSelected(MenuItem item) {
        return false;
    }

    /** Told each lifecycle event; the AndroidX Fragment keeps its Lifecycle with it. */
    protected void handleLifecycleEvent(Lifecycle.Event event) {
    }

    // Steps the manager takes.

    void performAttach(FragmentManager manager) {
        mFragmentManager = manager;
        mHost = manager.getHost();
        mParentFragment = manager.mParent;
        onAttach(mHost);
    }

    void performCreate() {
        // Always passes null, unlike the support library, which hands a restored fragment its
        // saved state here.
        onCreate(null);
        mState = CREATED;
        dispatchChildren();
        handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    void performCreateView(ViewGroup container) {
        mContainer = container;
        mView = onCreateView(mHost.getLayoutInflater(), container, null);
        if (mView != null) {
            if (container != null) {
                container.addView(mView);
            }
            if (mHidden) {
                mView.setVisibility(View.GONE);
            }
            onViewCreated(mView, null);
        }
        onActivityCreated(null);
        mState = ACTIVITY_CREATED;
        dispatchChildren();
    }

    void performStart() {
        onStart();
        mState = STARTED;
        dispatchChildren();
        handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    void performResume() {
        onResume();
        mState = RESUMED;
        dispatchChildren();
        handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    void performPause() {
        handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        mState = STARTED;
        dispatchChildren();
        onPause();
    }

    void performStop() {
        handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        mState = ACTIVITY_CREATED;
        dispatchChildren();
        onStop();
    }

    void performDestroyView() {
        mState = CREATED;
        dispatchChildren();
        onDestroyView();
        if (mContainer != null && mView != null) {
            mContainer.removeView(mView);
        }
        mContainer = null;
        mView = null;
    }

    void performDestroy() {
        handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        mState = INITIALIZING;
        dispatchChildren();
        onDestroy();
    }

    void performDetach() {
        onDetach();
        mHost = null;
        mFragmentManager = null;
        mChildFragmentManager = null;
        mParentFragment = null;
    }

    private void dispatchChildren() {
        if (mChildFragmentManager != null) {
            mChildFragmentManager.dispatchState(mState);
        }
    }
}
