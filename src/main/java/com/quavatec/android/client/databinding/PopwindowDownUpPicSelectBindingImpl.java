/*
 * Connects the single click-listener variable to the album, cancel and photograph text views of
 * the picture-select popup. setClickListener stores the listener and sets dirty bit 0x1; it is
 * called directly or through setVariable with id 49. invalidateAll sets bit 0x2. Either bit makes
 * executeBindings assign the same listener to all three views. mDirtyFlags is read and cleared
 * under synchronized(this).
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public class PopwindowDownUpPicSelectBindingImpl extends PopwindowDownUpPicSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the popup container is found by id, at slot 4. The three clickable text views in
        // slots 1 to 3 are not listed here.
        sViewsWithIds.put(R.id.pop_layout, 4);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public PopwindowDownUpPicSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers the root at slot 0 plus slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopwindowDownUpPicSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: photograph is slot 1, album 2, cancel 3.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags on the three listener targets are cleared once the views are resolved.
        this.tvAlbum.setTag(null);
        this.tvCancel.setTag(null);
        this.tvPhotograph.setTag(null);
        setRootTag(root);
        // Starts with the invalidate bit pending, so the first pass applies the listener, null if
        // none has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than 49 returns false and leaves the listener unchanged.
        if (49 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // The field is written before the flag is set, so the next executeBindings reads the new
        // listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of id 49, then schedules a rebind.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a listener set during this pass trigger a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        // Mask 0x3 matches either bit. A null listener is also assigned, which removes the
        // previous listener from all three views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvAlbum.setOnClickListener(clickListener);
            this.tvCancel.setOnClickListener(clickListener);
            this.tvPhotograph.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
