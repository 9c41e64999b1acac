/*
 * Fills a user row, an avatar image and two text labels, from the LockUser.ListBean set through
 * setUser. setUser records the object and one dirty bit and requests a rebind. executeBindings
 * then reads the user id, nickname and head URL and pushes them to the three views. Any change to
 * the user, or a full invalidation, refreshes all three views together.
 */
package com.quavatec.android.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemLockUserManageBindingImpl extends ItemLockUserManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.quavatec.android.client.view.RoundedImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemLockUserManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching the casts below: 0 is the LinearLayout root, 1 the
        // RoundedImageView, 2 the nickname label and 3 the user id label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLockUserManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.quavatec.android.client.view.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; together with the user bit 0x1 it forms the 0x3
                // mask tested in executeBindings.
                mDirtyFlags = 0x2L;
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
        // The id matches the one setUser passes to notifyPropertyChanged; any other id returns
        // false and leaves state untouched.
        if (61 == variableId) {
            setUser((com.quavatec.android.client.model.LockUser.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.quavatec.android.client.model.LockUser.ListBean User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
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
        com.quavatec.android.client.model.LockUser.ListBean user = mUser;
        java.lang.String userUserid = null;
        java.lang.String userHeadUrl = null;
        java.lang.String userNickname = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user the three locals stay null and are still passed to the views
                // below, so the row gets null values rather than keeping the previous user's.
                if (user != null) {
                    // read user.userid
                    userUserid = user.getUserid();
                    // read user.nickname
                    userNickname = user.getNickname();
                    // read user.headUrl
                    userHeadUrl = user.getHeadUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar URL goes through the app's DataBindingAdapter.loadImage, while both
            // labels use the standard TextView adapter.
            com.quavatec.android.client.utils.DataBindingAdapter.loadImage(this.mboundView1, userHeadUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userUserid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
