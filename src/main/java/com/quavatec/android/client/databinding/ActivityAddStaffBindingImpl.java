/*
 * Concrete binding for the add-staff layout, which has thirteen id views and no variables or
 * expressions. mapBindings fills a fourteen-slot array in one tree walk, with the root at slot 0
 * and the ids at the slots listed in the static block. The private constructor casts each slot
 * into the parent's parameter order. After that only dirty-flag bookkeeping remains: invalidateAll
 * sets one flag and schedules a rebind, and executeBindings clears it without touching any view.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public class ActivityAddStaffBindingImpl extends ActivityAddStaffBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow screen order from 1 to 13, and the constructor reads them out of order to
        // fit the alphabetical parameters; for example, content comes from slot 11 and name from
        // slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.ll_method, 2);
        sViewsWithIds.put(R.id.tv_method, 3);
        sViewsWithIds.put(R.id.ll_select_method, 4);
        sViewsWithIds.put(R.id.tv_select_method, 5);
        sViewsWithIds.put(R.id.radio_group, 6);
        sViewsWithIds.put(R.id.rb_have, 7);
        sViewsWithIds.put(R.id.rb_none, 8);
        sViewsWithIds.put(R.id.rl_select_way, 9);
        sViewsWithIds.put(R.id.tv_way, 10);
        sViewsWithIds.put(R.id.content, 11);
        sViewsWithIds.put(R.id.operate, 12);
        sViewsWithIds.put(R.id.submit, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAddStaffBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is the root plus the thirteen ids; adding an id to the layout needs a new
        // slot, a larger size and a matching cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAddStaffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked, since nothing in this layout is watched for changes.
        super(bindingComponent, root, 0
            , (EditText) bindings[11]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (EditText) bindings[1]
            , (TextView) bindings[12]
            , (RadioGroup) bindings[6]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the all-ones field initializer and leaves just 0x1 set, so
        // hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Nothing is stored for any id, and the method reports true whatever id it receives.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can trigger a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock is the entire pass; a later invalidateAll sets the flag again.
        long dirtyFlags = 0;
        synchronized(this) {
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
