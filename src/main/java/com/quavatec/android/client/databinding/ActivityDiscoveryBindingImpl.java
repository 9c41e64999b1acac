/*
 * Builds the concrete binding for activity_discovery. The constructor walks the tree once and
 * fills nine slots: the root LinearLayout and the eight id-bearing views. It then passes those
 * views to the parent in the parent's parameter order. One dirty bit, guarded by this object,
 * drives rebinding. invalidateAll sets it and requests a pass, hasPendingBindings reads it, and
 * executeBindings zeroes it. No variables or observed fields exist, so each pass only resets
 * state.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public class ActivityDiscoveryBindingImpl extends ActivityDiscoveryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 are assigned in this registration order. Slot 0 is left for the root.
        sViewsWithIds.put(R.id.activity_discory_adddoorkey, 1);
        sViewsWithIds.put(R.id.activity_discory_padlock, 2);
        sViewsWithIds.put(R.id.activity_safe_lock, 3);
        sViewsWithIds.put(R.id.activity_discory_cylinder, 4);
        sViewsWithIds.put(R.id.activity_discory_parklock, 5);
        sViewsWithIds.put(R.id.activity_bicycle_lock, 6);
        sViewsWithIds.put(R.id.rl_remote_control, 7);
        sViewsWithIds.put(R.id.ll_all_lock, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityDiscoveryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDiscoveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter list, not slot numbers. activityBicycleLock
        // comes first but is slot 6, and llAllLock is slot 8 while rlRemoteControl is slot 7. Any
        // change to the map must be mirrored here.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the mapping tag on the root. setRootTag then lets later bind calls find this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending pass at flag 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single defined flag.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Non-zero flags mean a pass is still owed.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted but none is stored, since there are no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so hasPendingBindings turns false only after this
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
