/*
 * Binds a workday row: day becomes the text of mboundView1 and check sets the checkbox state.
 * setDay sets bit 0x1, setCheck sets 0x2 and invalidateAll sets 0x4. executeBindings applies mask
 * 0x6 to the checkbox and 0x5 to the text, so each setter rewrites only its own view.
 */
package com.quavatec.android.client.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WorkdayItemBindingImpl extends WorkdayItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null because every view in this row is bound by an expression, so none is found by id
        // alone.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public WorkdayItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 root layout, 1 day text, 2 checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WorkdayItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            );
        // Clears the tag used during mapping; the checkbox is also a parent field, hence the
        // access through this.checkbox.
        this.checkbox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks 0x5 and 0x6, so the first pass writes both the text and
                // the checkbox.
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
        // 18 is day and 23 is check; any other id returns false.
        if (18 == variableId) {
            setDay((String) variable);
        }
        else if (23 == variableId) {
            setCheck((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDay(@Nullable String day) {
        this.mDay = day;
        synchronized(this) {
            // Marks only the day text as stale.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setCheck(@Nullable Boolean check) {
        this.mCheck = check;
        synchronized(this) {
            // Marks only the checkbox as stale.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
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
            // Taking and clearing the flags under the lock keeps a setter call made mid-pass for
            // the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String day = mDay;
        boolean androidxDatabindingViewDataBindingSafeUnboxCheck = false;
        java.lang.Boolean check = mCheck;

        // safeUnbox maps a null check to false, so an unset value leaves the box unchecked.
        if ((dirtyFlags & 0x6L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(check)
                androidxDatabindingViewDataBindingSafeUnboxCheck = androidx.databinding.ViewDataBinding.safeUnbox(check);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, androidxDatabindingViewDataBindingSafeUnboxCheck);
        }
        // Independent of the checkbox block: with only day changed (0x1), just this text update
        // runs.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null day clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, day);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): day
        flag 1 (0x2L): check
        flag 2 (0x4L): null
    flag mapping end*/
}
