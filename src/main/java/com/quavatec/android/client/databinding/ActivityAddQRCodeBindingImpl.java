package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavatec.android.client.R;

/**
 * Concrete binding for the add-QR-code layout, which includes the success layout as a child
 * binding and maps the tab layout and pager by id. The private constructor receives a four-slot
 * array from mapBindings: the root, the included binding at slot 1 and the two id views. One local
 * field, the child binding, is tracked; its changes set flag bit 0x1, while invalidateAll sets bit
 * 0x2 and cascades to the child. hasPendingBindings and executeBindings both reach into the child,
 * so the two bindings refresh together.
 */
public class ActivityAddQRCodeBindingImpl extends ActivityAddQRCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the bindings array; setIncludes on index 0 says the root holds one
        // include, placed in slot 1 as a binding of the success layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_create_qr_code_success"},
            new int[] {1},
            new int[] {R.layout.layout_create_qr_code_success});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 follow the include at slot 1 and must match the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.vp_content, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAddQRCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAddQRCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to track one local field, the included binding, which
        // onFieldChange knows as local field 0.
        super(bindingComponent, root, 1
            , (LayoutCreateQrCodeSuccessBinding) bindings[1]
            , (TabLayout) bindings[2]
            , (ViewPager) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the general bit 0x2; the child is invalidated separately on the next
                // line rather than through bit 0x1.
                mDirtyFlags = 0x2L;
        }
        layoutSuccess.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no flags set here, pending work in the included binding keeps this binding
        // pending.
        if (layoutSuccess.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down keeps the included binding on the same lifecycle owner as this
        // one.
        layoutSuccess.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSuccess((LayoutCreateQrCodeSuccessBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSuccess(LayoutCreateQrCodeSuccessBinding LayoutSuccess, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which makes the base class request a
        // rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The child's bindings run on every pass, whatever flags were read, so the included layout
        // refreshes whenever this binding does.
        executeBindingsOn(layoutSuccess);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSuccess
        flag 1 (0x2L): null
    flag mapping end*/
}
