/*
 * Binds an OpenDoorRecord to the user unlock record item, filling only the time view with the
 * record's opening time. clock and state are located by id and exposed to callers but never
 * written here. setRecord marks bit 0x1 dirty and schedules a rebind, and invalidateAll sets bit
 * 0x2. executeBindings consumes either bit and sets the time text.
 */
package com.quavatec.android.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavatec.android.client.R;

public class ItemUserUnlockRecordBindingImpl extends ItemUserUnlockRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // clock and state carry no binding expression, so they are found by id and placed in slots
        // 2 and 3. time is found through its binding tag at slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clock, 2);
        sViewsWithIds.put(R.id.state, 3);
    }
    // dirty bits: 0x1 record changed, 0x2 full rebind pending
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemUserUnlockRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root RelativeLayout at 0, time at 1, clock at 2 and state at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemUserUnlockRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only time is bound by expression, so only its binding tag needs clearing.
        this.time.setTag(null);
        setRootTag(root);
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
        if (13 == variableId) {
            setRecord((com.quavatec.android.client.model.OpenDoorRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecord(@Nullable com.quavatec.android.client.model.OpenDoorRecord Record) {
        this.mRecord = Record;
        synchronized(this) {
            // Setting the bit under the lock pairs with executeBindings reading and clearing it
            // under the same lock, so a change made mid-pass stays pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String recordOpendoortime = null;
        com.quavatec.android.client.model.OpenDoorRecord record = mRecord;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A change from setRecord gives flags 0x1 and a fresh layout gives 0x2, and either passes
        // this 0x3 test. With a null record the text stays null and the time view is emptied.
        if ((dirtyFlags & 0x3L) != 0) {



                if (record != null) {
                    // read record.opendoortime
                    recordOpendoortime = record.getOpendoortime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, recordOpendoortime);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
