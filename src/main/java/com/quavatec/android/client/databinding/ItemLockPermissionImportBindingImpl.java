/*
 * Keeps the row's name label and check icon in step with the name and check values. Each setter
 * stores its value, sets one bit in mDirtyFlags, announces the change and requests a rebind.
 * executeBindings later copies and clears those bits under the object lock and refreshes only the
 * views whose bits are set. invalidateAll sets a separate bit that both view-update tests accept,
 * so a full refresh touches every bound view.
 */
package com.quavatec.android.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public class ItemLockPermissionImportBindingImpl extends ItemLockPermissionImportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLockPermissionImportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the layout: slot 0 is the root
        // ConstraintLayout, slot 1 the check icon and slot 2 the name label. No id lookups are
        // needed because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLockPermissionImportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quavatec.android.client.customview.FontTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The bound views' tags are cleared before setRootTag records this binding on the root
        // view.
        this.ftvCheck.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending per-value bits, but bit 0x4 alone
                // passes both the 0x6 and the 0x5 test in executeBindings.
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
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (33 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (23 == variableId) {
            setCheck((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setCheck(@Nullable java.lang.Boolean Check) {
        this.mCheck = Check;
        synchronized(this) {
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
        // Bits are copied and zeroed in one synchronized block, so a setter that runs meanwhile
        // re-marks its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.Boolean check = mCheck;
        java.lang.String checkMboundView1AndroidStringIconCircleCheckedAndroidStringIconCircleUnchecked = null;
        int checkMboundView1AndroidColorScienerblueAndroidColorTextColorHint = 0;

        // Mask 0x6 covers the check bit and the full-refresh bit. For example, after only setName
        // the flags are 0x1, 0x1 & 0x6 is 0, and the icon keeps its text and color.
        if ((dirtyFlags & 0x6L) != 0) {

                // a null check counts as false
                boolean safeUnboxCheck = ViewDataBinding.safeUnbox(check);

                // read check ? @string/icon_circle_checked : @string/icon_circle_unchecked
                checkMboundView1AndroidStringIconCircleCheckedAndroidStringIconCircleUnchecked = ((safeUnboxCheck) ? (this.ftvCheck.getResources().getString(R.string.icon_circle_checked)) : (this.ftvCheck.getResources().getString(R.string.icon_circle_unchecked)));
            if((dirtyFlags & 0x6L) != 0) {
                if(safeUnboxCheck) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


            // read check ? @color/scienerblue : @color/textColorHint
            checkMboundView1AndroidColorScienerblueAndroidColorTextColorHint = ((safeUnboxCheck) ? (getColorFromResource(this.ftvCheck, R.color.scienerblue)) : (getColorFromResource(this.ftvCheck, R.color.textColorHint)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ftvCheck, checkMboundView1AndroidStringIconCircleCheckedAndroidStringIconCircleUnchecked);
            this.ftvCheck.setTextColor(checkMboundView1AndroidColorScienerblueAndroidColorTextColorHint);
        }
        // Mask 0x5 covers the name bit and the full-refresh bit, so after only setCheck (0x2) the
        // label is left unchanged.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): check
        flag 2 (0x4L): null
        flag 3 (0x8L): check ? @string/icon_circle_checked : @string/icon_circle_unchecked
        flag 4 (0x10L): check ? @string/icon_circle_checked : @string/icon_circle_unchecked
        flag 5 (0x20L): check ? @color/scienerblue : @color/textColorHint
        flag 6 (0x40L): check ? @color/scienerblue : @color/textColorHint
    flag mapping end*/
}
