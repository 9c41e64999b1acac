/*
 * Binds the login layout. The constructor collects the tagged views and the included
 * account-password binding, and executeBindings turns the check flag into the icon text of
 * ftvCheck. State lives in mDirtyFlags, a bit set where 0x1 marks a change reported by the
 * included binding, 0x2 a new check value and 0x4 a full invalidation. Setters and change
 * callbacks set bits, hasPendingBindings tests them, and executeBindings consumes them. The
 * included binding is invalidated, asked for pending work, given the lifecycle owner and executed
 * together with this one.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.FontTextView;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 is the main LinearLayout, 2 is the included binding, 3 is
        // the check icon found through its binding tag, and 4 to 7 are views that have an id but
        // no expression.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The layout_account_password include sits inside the view at slot 1, and its binding is
        // stored in slot 2.
        sIncludes.setIncludes(1,
            new String[] {"layout_account_password"},
            new int[] {2},
            new int[] {R.layout.layout_account_password});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.forget_password, 5);
        sViewsWithIds.put(R.id.login, 6);
        sViewsWithIds.put(R.id.xieyi, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 must cover every slot index used in the cast list below, from 0 through
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observed slot, index 0, which onFieldChange maps to
        // the included binding.
        super(bindingComponent, root, 1
            , (LayoutAccountPasswordBinding) bindings[2]
            , (TextView) bindings[5]
            , (FontTextView) bindings[3]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[1]
            , (View) bindings[4]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the marker tags that mapBindings used to find these two views.
        this.mainLl.setTag(null);
        this.ftvCheck.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L falls inside the 0x6L mask, so a full invalidation recomputes the icon text
                // even if check never changed.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so its own views rebind as well.
        accountPassword.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as well, so this returns true while the
        // child still has unbound changes.
        if (accountPassword.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 23 is the one setCheck announces; a null value unboxes to false through
        // safeUnbox. Any other id leaves variableSet false.
        if (23 == variableId) {
            setCheck(safeUnbox((Boolean) variable));
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheck(boolean Check) {
        // The field is written before the bit is set, so a pass triggered by this bit reads the
        // new value.
        this.mCheck = Check;
        synchronized(this) {
            // Bit 0x2L marks a new check value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        // Calls the parent's requestRebind, which routes through any containing binding and
        // schedules executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so both follow one lifecycle.
        accountPassword.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included account-password binding; any other id falls
                // through and returns false.
                return onChangeAccountPassword((LayoutAccountPasswordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountPassword(LayoutAccountPasswordBinding AccountPassword, int fieldId) {
        // Only fieldId 0 dirties this binding and returns true; any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1L lies outside the 0x6L mask, so such a change only leads to
                    // executeBindingsOn for the child and not to new icon text.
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
        // mCheck is read once after the flags are taken, so a setCheck that runs during this pass
        // sets new bits and is picked up by a later pass.
        boolean check = mCheck;
        String ftvCheckText = null;

        // Runs when check changed (0x2) or on full invalidation (0x4). For example, flags 0x4 with
        // check false select icon_circle_unchecked.
        if ((dirtyFlags & 0x6L) != 0) {
            // read check ? this.ftvCheck.getResources().getString(R.string.icon_circle_checked) : this.ftvCheck.getResources().getString(R.string.icon_circle_unchecked)
            ftvCheckText = check ? this.ftvCheck.getResources().getString(R.string.icon_circle_checked) : this.ftvCheck.getResources().getString(R.string.icon_circle_unchecked);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Applying the text under the same mask leaves ftvCheck untouched when only the
            // included binding changed.
            TextViewBindingAdapter.setText(this.ftvCheck, ftvCheckText);
        }
        // The child's pending work runs after this binding's views are set, on every pass.
        executeBindingsOn(accountPassword);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountPassword
        flag 1 (0x2L): check
        flag 2 (0x4L): null
    flag mapping end*/
}
