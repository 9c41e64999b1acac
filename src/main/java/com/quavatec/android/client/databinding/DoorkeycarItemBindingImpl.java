/*
 * Concrete binding for doorkeycar_item that finds eleven id-carrying views and the root
 * LinearLayout in one pass over the view tree, then passes them to DoorkeycarItemBinding in that
 * class's parameter order. It has no variables or observed fields. A lock-guarded dirty flag only
 * records whether a rebind is pending: invalidateAll sets it and executeBindings clears it.
 */
package com.quavatec.android.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavatec.android.client.R;

public class DoorkeycarItemBindingImpl extends DoorkeycarItemBinding {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 11, with 0 kept for the root. For example, R.id.ftv_up maps to 6,
        // and bindings[6] becomes ftvUp.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lock_name, 1);
        sViewsWithIds.put(R.id.tv_battery, 2);
        sViewsWithIds.put(R.id.tv_auth, 3);
        sViewsWithIds.put(R.id.carey_item_btn_up, 4);
        sViewsWithIds.put(R.id.arc_view_up, 5);
        sViewsWithIds.put(R.id.ftv_up, 6);
        sViewsWithIds.put(R.id.ftv_parking_lock_remote_up, 7);
        sViewsWithIds.put(R.id.carey_item_btn_down, 8);
        sViewsWithIds.put(R.id.arc_view_down, 9);
        sViewsWithIds.put(R.id.ftv_down, 10);
        sViewsWithIds.put(R.id.ftv_parking_lock_remote_down, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DoorkeycarItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus eleven mapped ids. This count must grow with the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DoorkeycarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order, so arcViewDown (slot 9) comes
        // first, then arcViewUp (slot 5). The 0 declares no observed fields.
        super(bindingComponent, root, 0
            , (com.quavatec.android.client.customview.MyArcView) bindings[9]
            , (com.quavatec.android.client.customview.MyArcView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (com.quavatec.android.client.customview.FontTextView) bindings[10]
            , (com.quavatec.android.client.customview.FontTextView) bindings[11]
            , (com.quavatec.android.client.customview.FontTextView) bindings[7]
            , (com.quavatec.android.client.customview.FontTextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root. setRootTag then stores this
        // binding on the root view so the binding can be retrieved from it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks the single pending state; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock so the read sees the value last written by executeBindings or
            // invalidateAll on any thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flag under the lock is the whole effect, since there are no expressions to
        // apply. hasPendingBindings then stays false until invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
