// Stands in for the old support library's FragmentTransaction (android.support.v4.app).
package android.support.v4.app;

import java.util.ArrayList;

/**
 * A list of fragment operations that its manager runs when committed.
 */
public class FragmentTransaction {
    private static final int ADD = 1;
    private static final int REPLACE = 2;
    private static final int REMOVE = 3;
    private static final int HIDE = 4;
    private static final int SHOW = 5;
    private static final int DETACH = 6;
    private static final int ATTACH = 7;

    private final FragmentManager mManager;
    private final ArrayList<Object[]> mOps = new ArrayList<>();
    private boolean mCommitted;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    private FragmentTransaction op(int cmd, Fragment f, int containerId, String tag) {
        mOps.add(new Object[]{cmd, f, containerId, tag});
        return this;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return op(ADD, fragment, 0, tag);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return op(ADD, fragment, containerViewId, null);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        return op(ADD, fragment, containerViewId, tag);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return op(REPLACE, fragment, containerViewId, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        return op(REPLACE, fragment, containerViewId, tag);
    }

    public FragmentTransaction remove(Fragment fragment) {
        return op(REMOVE, fragment, 0, null);
    }

    public FragmentTransaction hide(Fragment fragment) {
        return op(HIDE, fragment, 0, null);
    }

    public FragmentTransaction show(Fragment fragment) {
        return op(SHOW, fragment, 0, null);
    }

    public FragmentTransaction detach(Fragment fragment) {
        return op(DETACH, fragment, 0, null);
    }

    public FragmentTransaction attach(Fragment fragment) {
        return op(ATTACH, fragment, 0, null);
    }

    /** Queues the transaction; it runs on the main looper. */
    public int commit() {
        markCommitted();
        mManager.enqueue(this);
        return -1;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }

    /** Runs the transaction at once. */
    public void commitNow() {
        markCommitted();
        // Runs every other pending transaction before this one, unlike the support library, whose
        // commitNow runs only this transaction.
        mManager.executePendingTransactions();
        run();
    }

    public void commitNowAllowingStateLoss() {
        commitNow();
    }

    private void markCommitted() {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mCommitted = true;
    }

    void run() {
        for (Object[] o : mOps) {
            int cmd = (Integer) o[0];
            Fragment f = (Fragment) o[1];
            switch (cmd) {
                case ADD:
                case REPLACE:
                    f.mContainerId = (Integer) o[2];
                    if (o[3] != null) {
                        f.mTag = (String) o[3];
                    }
                    if (cmd == REPLACE) {
                        for (Fragment old : new ArrayList<>(mManager.mActive)) {
                            if (old != f && old.mContainerId == f.mContainerId) {
                                mManager.removeFragment(old);
                            }
                        }
                    }
                    if (!mManager.mActive.contains(f)) {
                        mManager.addFragment(f);
                    }
                    break;
                case REMOVE:
                    mManager.removeFragment(f);
                    break;
                case HIDE:
                case SHOW:
                    mManager.showFragment(f, cmd == SHOW);
                    break;
                case DETACH:
                    mManager.detachFragment(f);
                    break;
                default:
                    mManager.attachFragment(f);
                    break;
            }
        }
    }
}
