/*
 * Concrete binding for act_bind_mobile. It finds the root LinearLayout, three included layouts and
 * three views by id, then keeps a bit set of pending changes. Invalidation, pending checks and
 * lifecycle owner changes are passed on to the three includes in one fixed order: select-country,
 * account-password, then verification-code. executeBindings clears its own flags and asks each
 * include to run its pending bindings; this binding sets no view values of its own.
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

public class ActBindMobileBindingImpl extends ActBindMobileBinding {

    /**
     * Describes the includes under the root at index 0: slots 1, 2 and 3 of the 7-slot bindings
     * array receive the select-country, account-password and verification-code bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"layout_select_country", "layout_account_password", "layout_verification_code"},
            new int[] {1, 2, 3},
            new int[] {R.layout.layout_select_country, R.layout.layout_account_password, R.layout.layout_verification_code});
        // Maps view ids to slots 4 to 6; with the root at 0 and the includes at 1 to 3, this fills
        // all 7 slots given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.info, 5);
        sViewsWithIds.put(R.id.bind, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and returns an array indexed as sIncludes and
     * sViewsWithIds describe; the private constructor then casts each slot to its field type.
     */
    public ActBindMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActBindMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three observed includes, which onFieldChange
        // numbers 0, 1 and 2.
        super(bindingComponent, root, 3
            , (LayoutAccountPasswordBinding) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (LayoutVerificationCodeBinding) bindings[3]
            , (LayoutSelectCountryBinding) bindings[1]
            , (View) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's lookup tag is cleared and this binding is then stored as the root tag, so the
        // binding can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the starting dirty state so that the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which belongs to no include and marks the whole binding dirty; it
                // replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x8L;
        }
        // Each include is also invalidated, so its own bindings rerun when this binding executes.
        selCity.invalidateAll();
        accountPassword.invalidateAll();
        layoutCode.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any flag set or any include has work pending, checked in
     * the same order as invalidateAll; it returns false only when all four are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (selCity.hasPendingBindings()) {
            return true;
        }
        if (accountPassword.hasPendingBindings()) {
            return true;
        }
        if (layoutCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This layout declares no variables, so the id and value are ignored and true is returned for
     * every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The owner is passed down so that the includes observe data under the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        selCity.setLifecycleOwner(lifecycleOwner);
        accountPassword.setLifecycleOwner(lifecycleOwner);
        layoutCode.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sends a change from one of the three observed includes, chosen by local field id, to the
     * handler that sets its dirty bit; any other id returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelCity((LayoutSelectCountryBinding) object, fieldId);
            case 1 :
                return onChangeAccountPassword((LayoutAccountPasswordBinding) object, fieldId);
            case 2 :
                return onChangeLayoutCode((LayoutVerificationCodeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelCity(LayoutSelectCountryBinding SelCity, int fieldId) {
        // fieldId 0 is the data binding id for all properties; only then is bit 0x1 set and true
        // returned, so a rebind can follow.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountPassword(LayoutAccountPasswordBinding AccountPassword, int fieldId) {
        // Same pattern with bit 0x2: a fieldId-0 change on a binding with no flags set leaves
        // mDirtyFlags at 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCode(LayoutVerificationCodeBinding LayoutCode, int fieldId) {
        // Same pattern with bit 0x4; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so a change that arrives during the pass sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings in the same fixed order used elsewhere.
        executeBindingsOn(selCity);
        executeBindingsOn(accountPassword);
        executeBindingsOn(layoutCode);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selCity
        flag 1 (0x2L): accountPassword
        flag 2 (0x4L): layoutCode
        flag 3 (0x8L): null
    flag mapping end*/
}
