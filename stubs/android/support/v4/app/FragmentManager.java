// Stands in for the old support library's FragmentManager (android.support.v4.app).
package android.support.v4.app;

import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The parent of the AndroidX one: it keeps an activity's (or a fragment's) fragments, runs their transactions on
 * the main looper, puts their views in their containers and moves them through the lifecycle with their host.
 */
public class FragmentManager {
    final FragmentActivity mActivity;
    final Fragment mParent;
    /** Fragments added and not removed, detached ones too, in the order they came. */
    final ArrayList<Fragment> mActive = new ArrayList<>();
    private final ArrayList<FragmentTransaction> mPending = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mExecPosted;
    private boolean mExecuting;
    int mCurState = Fragment.INITIALIZING;

    protected FragmentManager(FragmentActivity activity) {
        mActivity = activity;
        mParent = null;
    }

    FragmentManager(Fragment parent) {
        mActivity = null;
        mParent = parent;
    }

    FragmentActivity getHost() {
        return mActivity != null ? mActivity : mParent.mHost;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentById(int id) {
        for (int i = mActive.size() - 1; i >= 0; i--) {
            Fragment f = mActive.get(i);
            // Matches only the container id given in a transaction, unlike the support library,
            // which also finds fragments inflated from a layout by their own id.
            if (f.mContainerId == id && id != 0) {
                return f;
            }
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = mActive.size() - 1; i >= 0; i--) {
            Fragment f = mActive.get(i);
            if (tag != null && tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    /** Runs the committed transactions now; true if there were any. */
    public boolean executePendingTransactions() {
        // A nested call returns false, unlike the support library, which throws
        // IllegalStateException while transactions are already executing.
        if (mExecuting) {
            return false;
        }
        boolean did = false;
        mExecuting = true;
        try {
            while (!mPending.isEmpty()) {
                FragmentTransaction t = mPending.remove(0);
                t.run();
                did = true;
            }
        } finally {
            mExecuting = false;
        }
        return did;
    }

    void enqueue(FragmentTransaction t) {
        mPending.add(t);
        if (!mExecPosted) {
            mExecPosted = true;
            mHandler.post(() -> {
                mExecPosted = false;
                executePendingTransactions();
            });
        }
    }

    // Operations of a transaction.

    void addFragment(Fragment f) {
        if (mActive.contains(f)) {
            throw new IllegalStateException("Fragment already added: " + f);
        }
        mActive.add(f);
        f.mAdded = true;
        f.mDetached = false;
        moveToState(f);
    }

    void removeFragment(Fragment f) {
        if (mActive.remove(f)) {
            f.mAdded = false;
            moveToState(f);
        }
    }

    void detachFragment(Fragment f) {
        f.mDetached = true;
        moveToState(f);
    }

    void attachFragment(Fragment f) {
        f.mDetached = false;
        moveToState(f);
    }

    void showFragment(Fragment f, boolean show) {
        f.mHidden = !show;
        if (f.mView != null) {
            f.mView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    // Host lifecycle.

    void dispatchState(int state) {
        mCurState = state;
        if (state > Fragment.INITIALIZING) {
            executePendingTransactions();
        }
        for (Fragment f : new ArrayList<>(mActive)) {
            moveToState(f);
        }
    }

    void dispatchLowMemory() {
        for (Fragment f : new ArrayList<>(mActive)) {
            f.onLowMemory();
            if (f.mChildFragmentManager != null) {
                f.mChildFragmentManager.dispatchLowMemory();
            }
        }
    }

    boolean dispatchContextItemSelected(MenuItem item) {
        for (Fragment f : new ArrayList<>(mActive)) {
            if (!f.mHidden && !f.mDetached && f.mUserVisibleHint && f.onContextItemSelected(item)) {
                return true;
            }
            if (f.mChildFragmentManager != null && f.mChildFragmentManager.dispatchContextItemSelected(item)) {
                return true;
            }
        }
        return false;
    }

    /** The fragments added and not detached. */
    protected List<Fragment> getAddedFragments() {
        ArrayList<Fragment> added = new ArrayList<>();
        for (Fragment f : mActive) {
            if (!f.mDetached) {
                added.add(f);
            }
        }
        return added;
    }

    /** Brings a fragment to the state its host is in (or down to nothing once it is removed). */
    void moveToState(Fragment f) {
        int target = mCurState;
        if (!f.mAdded) {
            target = Fragment.INITIALIZING;
        } else if (f.mDetached) {
            target = Math.min(target, Fragment.CREATED);
        }
        while (f.mState < target) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.performAttach(this);
                    f.performCreate();
                    break;
                case Fragment.CREATED:
                    f.performCreateView(findContainer(f));
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.performStart();
                    break;
                default:
                    f.performResume();
                    break;
            }
        }
        while (f.mState > target) {
            switch (f.mState) {
                case Fragment.RESUMED:
                    f.performPause();
                    break;
                case Fragment.STARTED:
                    f.performStop();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.performDestroyView();
                    break;
                default:
                    f.performDestroy();
                    f.performDetach();
                    break;
            }
        }
    }

    private ViewGroup findContainer(Fragment f) {
        if (f.mContainerId == 0) {
            return null;
        }
        View root = mParent != null ? mParent.mView : null;
        View container = root != null ? root.findViewById(f.mContainerId) : getHost().findViewById(f.mContainerId);
        if (!(container instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.mContainerId)
                    + " for fragment " + f);
        }
        return (ViewGroup) container;
    }
}
