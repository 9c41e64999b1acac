/*
 * Fills the fields of the old send-password binding from an 11-slot array and keeps the included
 * gen_passcode binding in step with it. Here the root in slot 0 becomes the public ll field, so no
 * private root field is needed. With no variables, the dirty flags only record invalidation and
 * changes of the include, and executeBindings forwards to the include.
 */
package com.quavatec.android.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavatec.android.client.R;

public class FragmentSendpasswordOldBindingImpl extends FragmentSendpasswordOldBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 is the layout that contains the include, 2 is the
        // include's binding, and 3 to 10 are the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"gen_passcode"},
            new int[] {2},
            new int[] {R.layout.gen_passcode});
        // Here pwd_type takes slot 7, while the other send-password layout puts two wheel views at
        // slots 7 and 8; the casts below depend on these exact numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_success, 3);
        sViewsWithIds.put(R.id.tv_passcode, 4);
        sViewsWithIds.put(R.id.finish, 5);
        sViewsWithIds.put(R.id.share, 6);
        sViewsWithIds.put(R.id.pwd_type, 7);
        sViewsWithIds.put(R.id.edit, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.name, 10);
    }

    public FragmentSendpasswordOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 must cover the highest slot number, 10, so that mapBindings has room for
        // every view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSendpasswordOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as ll and slot 1 as llContent, following the parent's alphabetical
        // parameter order.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.quavatec.android.client.databinding.GenPasscodeBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Both layout tags are cleared before the root is tagged with this binding and a full bind
        // is scheduled.
        this.ll.setTag(null);
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only the invalidate-all bit (flag 1), dropping the all-ones value the
                // field started with.
                mDirtyFlags = 0x2L;
        }
        llGetPasscode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no flags of its own set, this binding reports pending work while the include
        // has some.
        if (llGetPasscode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There is no variable to set; the id and value are ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llGetPasscode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the include, so the cast here is to GenPasscodeBinding.
                return onChangeLlGetPasscode((com.quavatec.android.client.databinding.GenPasscodeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlGetPasscode(com.quavatec.android.client.databinding.GenPasscodeBinding LlGetPasscode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Flag 0 records that the include changed, and returning true asks the
                        // caller to rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a change made during the pass sets
        // new bits for a later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work this binding does is running the include's pending bindings.
        executeBindingsOn(llGetPasscode);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llGetPasscode
        flag 1 (0x2L): null
    flag mapping end*/
}
