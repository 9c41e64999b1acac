/*
 * Shows one FaceAuthUsageRecordObj in the usage record item: title, date, failure marker and
 * reason. setRecord stores the record, marks bit 0x1 dirty and schedules a rebind. executeBindings
 * later snapshots the flags, reads the record's fields once and writes them into the four text
 * views. The other trigger is invalidateAll, which sets bit 0x2, so both paths meet in the same
 * 0x3 mask.
 */
package com.quavatec.android.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemUsageRecordBindingImpl extends ItemUsageRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed because all four text views are bound by expression. mapBindings
        // finds them by their binding tags and places title at slot 1, date at 2, failure at 3 and
        // reason at 4.
        sViewsWithIds = null;
    }
    // dirty bits: 0x1 record changed, 0x2 full rebind pending
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemUsageRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root ConstraintLayout at index 0 plus the four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemUsageRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag each view carried while it was being located.
        this.tvDate.setTag(null);
        this.tvFailure.setTag(null);
        this.tvReason.setTag(null);
        this.tvTitle.setTag(null);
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
            setRecord((com.quavatec.android.client.model.FaceAuthUsageRecordObj) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecord(@Nullable com.quavatec.android.client.model.FaceAuthUsageRecordObj Record) {
        this.mRecord = Record;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to read and clear it,
            // so a change made while binding runs stays pending for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 13 changed before the rebind is scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int recordIsFailureVisibleGone = 0;
        java.lang.String recordErrorMsg = null;
        java.lang.String recordDateString = null;
        java.lang.String recordLockAliasAndUserName = null;
        boolean recordIsFailure = false;
        // Read once, before the lock; every view below is filled from this snapshot even if
        // setRecord runs again mid-pass.
        com.quavatec.android.client.model.FaceAuthUsageRecordObj record = mRecord;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit, 0x1 from setRecord or 0x2 from invalidateAll, leads to a full refresh. For
        // example, with flags 0x1 the test 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves every string null and recordIsFailure false, so the texts
                // become empty and tvFailure is hidden.
                if (record != null) {
                    // read record.errorMsg
                    recordErrorMsg = record.getErrorMsg();
                    // read record.dateString
                    recordDateString = record.getDateString();
                    // read record.isFailure
                    recordIsFailure = record.isFailure();
                    // read record.lockAliasAndUserName
                    recordLockAliasAndUserName = record.getLockAliasAndUserName();
                }
            if((dirtyFlags & 0x3L) != 0) {
            if(recordIsFailure) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
            }

                // read record.isFailure ? View.VISIBLE : View.GONE
                recordIsFailureVisibleGone = ((recordIsFailure) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, recordDateString);
            this.tvFailure.setVisibility(recordIsFailureVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReason, recordErrorMsg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, recordLockAliasAndUserName);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
