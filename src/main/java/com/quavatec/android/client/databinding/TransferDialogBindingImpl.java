/*
 * Binds a User and a show flag to the transfer dialog. The nickname goes to mboundView1, userid to
 * mboundView3, and show controls the visibility of mboundView2. setUser and setShow each set their
 * own dirty bit, 0x1 and 0x2, and invalidateAll sets 0x4. executeBindings masks with 0x5 and 0x6,
 * so a change to one variable rewrites only the views that depend on it, while a full invalidate
 * rewrites both groups.
 */
package com.quavatec.android.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.User;

public class TransferDialogBindingImpl extends TransferDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Six views with no expressions are located by id into slots 4 to 9, after the root and
        // the three bound text views in slots 0 to 3.
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.profile, 5);
        sViewsWithIds.put(R.id.info, 6);
        sViewsWithIds.put(R.id.btn_left, 7);
        sViewsWithIds.put(R.id.divider_line, 8);
        sViewsWithIds.put(R.id.btn_right, 9);
    }

    // views
    @NonNull
    private final com.quavatec.android.client.view.RoundAngleFrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public TransferDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 root, 1 to 3 bound text views, 4 to 9 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TransferDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: btnLeft 7, btnRight 9, divider 8, info 6,
        // profile 5, title 4.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (Button) bindings[9]
            , (View) bindings[8]
            , (TextView) bindings[6]
            , (com.quavatec.android.client.view.RoundedImageView) bindings[5]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (com.quavatec.android.client.view.RoundAngleFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks 0x5 and 0x6, so the next pass updates text and visibility
                // alike.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 61 is user and 43 is show, matching the ids given to notifyPropertyChanged below.
        if (61 == variableId) {
            setUser((User) variable);
        }
        else if (43 == variableId) {
            setShow((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User user) {
        this.mUser = user;
        synchronized(this) {
            // Marks only the user-dependent views as stale.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setShow(@Nullable Boolean show) {
        this.mShow = show;
        synchronized(this) {
            // Marks only the visibility of mboundView2 as stale.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.quavatec.android.client.model.User user = mUser;
        java.lang.Boolean show = mShow;
        java.lang.String userNickname = null;
        java.lang.String userUserid = null;
        boolean showBoolean = false;
        int showViewVISIBLEViewGONE = 0;

        // Runs when user changed (0x1) or on a full invalidate (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null user leaves both strings null, which clears the two text views.
                if (user != null) {
                    // read user.nickname
                    userNickname = user.getNickname();
                    // read user.userid
                    userUserid = user.userid;
                }
        }
        // safeUnbox turns null into false, so show of TRUE gives VISIBLE and null or FALSE gives
        // GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(show)
                showBoolean = androidx.databinding.ViewDataBinding.safeUnbox(show);
            // 0x8 and 0x10 record the chosen branch on the local copy only and are not read again.
            if((dirtyFlags & 0x6L) != 0) {
                if(showBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(show) ? View.VISIBLE : View.GONE
                showViewVISIBLEViewGONE = ((showBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // mboundView2 is not touched here, so a user change leaves its visibility as it was.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userUserid);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // GONE also removes the view from layout, not just from sight.
            this.mboundView2.setVisibility(showViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): show
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(show) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(show) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
