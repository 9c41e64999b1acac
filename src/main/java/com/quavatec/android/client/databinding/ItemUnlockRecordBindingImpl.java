/*
 * Locates ten views of the unlock record item by id and hands them to the parent constructor. The
 * static table maps each view id to a slot in the array that mapBindings fills, with slot 0 kept
 * for the root LinearLayout. No view content is written from the record here: executeBindings only
 * clears the pending flags, and setUnlockRecordEntity only stores the reference.
 */
package com.quavatec.android.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavatec.android.client.R;

public class ItemUnlockRecordBindingImpl extends ItemUnlockRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor. For example, R.id.circle
        // goes to slot 7, which becomes the circle field, and R.id.divider_line goes to slot 10,
        // the dividerLine field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.ll_inner_content, 2);
        sViewsWithIds.put(R.id.portrait, 3);
        sViewsWithIds.put(R.id.record_name, 4);
        sViewsWithIds.put(R.id.record_content, 5);
        sViewsWithIds.put(R.id.ll_door_sensor, 6);
        sViewsWithIds.put(R.id.circle, 7);
        sViewsWithIds.put(R.id.door_sensor_content, 8);
        sViewsWithIds.put(R.id.space, 9);
        sViewsWithIds.put(R.id.divider_line, 10);
    }
    // dirty bits: 0x2 means a full rebind is pending
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemUnlockRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root at index 0 plus the ten id-mapped views at indexes 1 to
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemUnlockRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.quavatec.android.client.view.RoundedImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Space) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once the views are mapped, then setRootTag records this binding on
        // the root view so bind can find it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, so any earlier bits give way to
                // the full-rebind bit.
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
        // Accepts only variable id 31; any other id returns false so the caller knows this layout
        // has no such variable.
        if (31 == variableId) {
            setUnlockRecordEntity((com.quavatec.android.client.model.UnlockRecordEntity.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnlockRecordEntity(@Nullable com.quavatec.android.client.model.UnlockRecordEntity.ListBean UnlockRecordEntity) {
        this.mUnlockRecordEntity = UnlockRecordEntity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. With nothing to write to the views, this
            // just leaves hasPendingBindings returning false until the next invalidation.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
