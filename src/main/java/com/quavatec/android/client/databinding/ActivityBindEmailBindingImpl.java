/*
 * Binds a root LinearLayout that holds two included sub-bindings (accountPassword and layoutCode)
 * and two id-found text views, with no variables of its own to apply. The constructor maps the
 * inflated tree into a five-slot array, passes the pieces to the base class, then marks everything
 * dirty. Afterwards, a change notice from either included binding sets its own dirty bit.
 * executeBindings only asks each included binding to run its own pending bindings. mDirtyFlags is
 * the state shared by these methods, and it is read and written only under the binding's own lock.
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
import androidx.lifecycle.LifecycleOwner;

import com.quavatec.android.client.R;

public class ActivityBindEmailBindingImpl extends ActivityBindEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all: slot 0 is the root, which is the parent of both included layouts,
        // slots 1 and 2 receive the two include bindings, and slots 3 and 4 hold the id-found text
        // views.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_account_password", "layout_verification_code"},
            new int[] {1, 2},
            new int[] {R.layout.layout_account_password, R.layout.layout_verification_code});
        // info goes to slot 3 and bind goes to slot 4, and the private constructor casts both
        // slots to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info, 3);
        sViewsWithIds.put(R.id.bind, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityBindEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an array of length 5 using both tables; its
        // size must cover the highest slot index, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBindEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, one per included binding, and they come
        // back as localFieldId 0 and 1 in onFieldChange. The arguments follow the base
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 2
            , (LayoutAccountPasswordBinding) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (LayoutVerificationCodeBinding) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor invalidates once so that the first binding pass runs for this layout and
        // for both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any earlier bits with 0x4, the full-refresh bit. The
                // includes keep their own flags, so they have to be invalidated explicitly below.
                mDirtyFlags = 0x4L;
        }
        accountPassword.invalidateAll();
        layoutCode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts if this binding is dirty or if either include has pending bindings,
        // so the method reports the whole tree and not just this object.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (accountPassword.hasPendingBindings()) {
            return true;
        }
        if (layoutCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        accountPassword.setLifecycleOwner(lifecycleOwner);
        layoutCode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is accountPassword and 1 is layoutCode; any other id returns false, which
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountPassword((LayoutAccountPasswordBinding) object, fieldId);
            case 1 :
                return onChangeLayoutCode((LayoutVerificationCodeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountPassword(LayoutAccountPasswordBinding AccountPassword, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks bit 0x1; any other field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCode(LayoutVerificationCodeBinding LayoutCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives while
        // bindings run sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // accountPassword is executed before layoutCode, and this layout binds no expressions of
        // its own.
        executeBindingsOn(accountPassword);
        executeBindingsOn(layoutCode);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountPassword
        flag 1 (0x2L): layoutCode
        flag 2 (0x4L): null
    flag mapping end*/
}
