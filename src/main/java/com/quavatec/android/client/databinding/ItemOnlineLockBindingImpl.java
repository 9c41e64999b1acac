/*
 * Binds a name string and a checked flag to one list row. Each setter stores its value, sets a
 * dirty bit under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits, then updates only the views whose bits are set. Bit 0x1 tracks the name, bit 0x2 the
 * check flag, and bit 0x4 means rebind everything. A null check flag is unboxed as false, so the
 * row then shows the unchecked icon in the hint color.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public class ItemOnlineLockBindingImpl extends ItemOnlineLockBinding {

    /**
     * Both tables are null: the layout includes no other layouts and locates no extra views by id
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root ConstraintLayout; it is kept only so its tag can be cleared, and it carries no
     * bound value.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOnlineLockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for three slots: 0 is the root, 1 the check icon and 2 the name text;
        // the private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOnlineLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quavatec.android.client.customview.FontTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags are cleared once the views have been mapped, so they no longer hold layout
        // markers.
        this.ftvCheck.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Makes sure the first bind pass writes both views even if neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it replaces any earlier bits, including the initial
                // all-ones value, with the single "everything" bit.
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
        // The numeric ids are the same ones the setters pass to notifyPropertyChanged. An unknown
        // id leaves the state as it was and returns false. A value of the wrong type fails the
        // cast and throws ClassCastException.
        if (33 == variableId) {
            setName((String) variable);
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
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            // The lock is the same one executeBindings takes, so a bit set here is either seen by
            // a running bind pass or kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setCheck(@Nullable Boolean Check) {
        this.mCheck = Check;
        synchronized(this) {
            // Bit 0x2 is for the check flag alone; it refreshes the icon and its color but not the
            // name.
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
            // Copies the bits and clears them in one locked step, so a setter called during this
            // pass marks fresh work instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.Boolean check = mCheck;
        int ftvCheckAndroidColorScienerblueAndroidColorTextColorHint = 0;
        java.lang.String check1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCheck = false;

        // 0x6 matches the check bit or the full-rebind bit. For example, setName alone gives 0x1,
        // 0x1 & 0x6 is 0, and the icon is left alone.
        if ((dirtyFlags & 0x6L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(check)
                androidxDatabindingViewDataBindingSafeUnboxCheck = androidx.databinding.ViewDataBinding.safeUnbox(check);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCheck) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // checked or unchecked icon text
                check1 = ((androidxDatabindingViewDataBindingSafeUnboxCheck) ? (ftvCheck.getResources().getString(R.string.icon_circle_checked)) : (ftvCheck.getResources().getString(R.string.icon_circle_unchecked)));
            // highlight color when checked, hint color otherwise
            ftvCheckAndroidColorScienerblueAndroidColorTextColorHint = ((androidxDatabindingViewDataBindingSafeUnboxCheck) ? (getColorFromResource(ftvCheck, R.color.scienerblue)) : (getColorFromResource(ftvCheck, R.color.textColorHint)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ftvCheck, check1);
            this.ftvCheck.setTextColor(ftvCheckAndroidColorScienerblueAndroidColorTextColorHint);
        }
        // 0x5 matches the name bit 0x1 or the full-rebind bit 0x4. A null name is passed through
        // to the text view as it is.
        if ((dirtyFlags & 0x5L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, name);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call then narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
