/*
 * Shows one order record as three text values in a row. setRecord stores the object, sets dirty
 * bit 0x1 under the lock and requests a rebind. executeBindings takes and clears the bits, then
 * reads the package, date and fee strings from the record. If the record is null, all three stay
 * null and the views get null text. Bit 0x2 is the full-rebind bit set by invalidateAll.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.model.OrderRecordObj;

public class ItemOrderRecordBindingImpl extends ItemOrderRecordBinding {

    /**
     * No included layouts and no views found by id alone, so both tables are null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOrderRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 the root, 1 date, 2 package, 3 fee. The private
        // constructor casts slot 3 to the fee view and slot 2 to the package view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOrderRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root layout is held only to clear its tag; nothing is bound to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvFee.setTag(null);
        this.tvPkg.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the row is filled even before setRecord is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits, including the initial all-ones value, with just the
                // full-rebind bit 0x2.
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
        // Id 13 is the one setRecord reports through notifyPropertyChanged. Any other id returns
        // false with nothing changed. A non-OrderRecordObj value throws ClassCastException at the
        // cast.
        if (13 == variableId) {
            setRecord((OrderRecordObj) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecord(@Nullable OrderRecordObj Record) {
        this.mRecord = Record;
        synchronized(this) {
            // The lock is shared with executeBindings, so a change made during a bind pass is kept
            // for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
            // Taking and clearing the bits together means each change is bound once, and one made
            // after this point triggers another pass.
            mDirtyFlags = 0;
        }
        com.quavatec.android.client.model.OrderRecordObj record = mRecord;
        java.lang.String pkgString = null;
        java.lang.String dateString = null;
        java.lang.String fee = null;

        // 0x3 covers both the record bit and the full-rebind bit, and every view here depends on
        // the record, so one test covers all of them.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null record skips every getter, so each text view is set to null rather than
                // keeping old text from a reused row.
                if (record != null) {
                    // read record.getPkgString()
                    pkgString = record.getPkgString();
                    // read record.getDateString()
                    dateString = record.getDateString();
                    // read record.getFee()
                    fee = record.getFee();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, dateString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFee, fee);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPkg, pkgString);
        }
    }
    /**
     * All bits set until the constructor's invalidateAll call reduces them to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
