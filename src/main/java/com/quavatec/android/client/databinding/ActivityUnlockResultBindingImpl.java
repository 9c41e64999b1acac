/*
 * Concrete binding that keeps the result icon and text in step with an UnlockViewModel.
 * setViewmodel and the two field-change callbacks only set dirty bits and request a rebind.
 * executeBindings later takes and clears the bits under the lock, re-registers listeners on the
 * model's two observable fields, reads their values and writes the text and the success or fail
 * drawable. Registration slots 0 and 1 tie each observed field to its own bit. As a result, a
 * later set() on either field updates only the view that depends on it.
 */
package com.quavatec.android.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public class ActivityUnlockResultBindingImpl extends ActivityUnlockResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings fills the three slots without looking up any view by id.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.wear.widget.BoxInsetLayout mboundView0;

    public ActivityUnlockResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root container, the icon and the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityUnlockResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes unlockResultDes and slot 1 unlockResult, matching
        // onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivResultIcon.setTag(null);
        this.mboundView0 = (androidx.wear.widget.BoxInsetLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUnlockResult.setTag(null);
        setRootTag(root);
        // Sets the _all bit so the first rebind reads the model and fills both views even before
        // any change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Returns false for any id other than the viewmodel's, so a generic caller can tell the
        // variable was not accepted.
        boolean variableSet = true;
        // variable id of "viewmodel"
        if (1 == variableId) {
            // The cast throws ClassCastException if the object is not an UnlockViewModel.
            setViewmodel((com.quavatec.android.client.UnlockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.quavatec.android.client.UnlockViewModel Viewmodel) {
        // Only the reference is stored here; listeners on its fields are attached later by
        // executeBindings through updateRegistration.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 falls within both 0xd and 0xe, so a new model refreshes both the text and
            // the icon.
            mDirtyFlags |= 0x4L;
        }
        // Announces property id 1 to observers of this binding, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelUnlockResultDes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelUnlockResult((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the base class schedule a rebind; only the whole-object change id 0
     * sets bit 0x1, any other id is ignored.
     */
    private boolean onChangeViewmodelUnlockResultDes(androidx.databinding.ObservableField<java.lang.String> ViewmodelUnlockResultDes, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for unlockResult, setting bit 0x2. Only the 0xe checks include it, so the icon
     * updates and the text does not.
     */
    private boolean onChangeViewmodelUnlockResult(androidx.databinding.ObservableBoolean ViewmodelUnlockResult, int fieldId) {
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
        synchronized(this) {
            // Copying and zeroing under the lock lets a change arriving mid-pass set fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelUnlockResultDesGet = null;
        com.quavatec.android.client.UnlockViewModel viewmodel = mViewmodel;
        android.graphics.drawable.Drawable ivResultIconViewmodelUnlockResultBooleanDrawableIvResultIconAndroidDrawableIcSuccessIvResultIconAndroidDrawableIcFail = null;
        androidx.databinding.ObservableBoolean viewmodelUnlockResult = null;
        boolean viewmodelUnlockResultGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewmodelUnlockResultDes = null;

        // 0xf is the union of the four input bits; with none set, no value is read or written.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8: the description, the model or everything changed, so the
            // text is re-read; a bare unlockResult change (0x2) skips this branch.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.unlockResultDes
                    viewmodelUnlockResultDes = viewmodel.unlockResultDes;
                }
                // Runs even when the field is null, so a listener left in slot 0 from an earlier
                // model is dropped.
                updateRegistration(0, viewmodelUnlockResultDes);


                if (viewmodelUnlockResultDes != null) {
                    // read viewmodel.unlockResultDes.get()
                    viewmodelUnlockResultDesGet = viewmodelUnlockResultDes.get();
                }
            }
        }
        // 0xe is 0x2, 0x4 and 0x8; after setViewmodel (0x4) both this branch and the text branch
        // run.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.unlockResult
                    viewmodelUnlockResult = viewmodel.unlockResult;
                }
                // Keeps slot 1 pointing at the current model's unlockResult, or clears it when
                // there is none.
                updateRegistration(1, viewmodelUnlockResult);


                if (viewmodelUnlockResult != null) {
                    // read viewmodel.unlockResult.get()
                    viewmodelUnlockResultGet = viewmodelUnlockResult.get();
                }
            // 0x20 marks the success branch and 0x10 the fail branch, on the local copy of the
            // flags only.
            if((dirtyFlags & 0xeL) != 0) {
                if(viewmodelUnlockResultGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewmodel.unlockResult ? @drawable/ic_success : @drawable/ic_fail
                ivResultIconViewmodelUnlockResultBooleanDrawableIvResultIconAndroidDrawableIcSuccessIvResultIconAndroidDrawableIcFail = viewmodelUnlockResultGet ? getDrawableFromResource(ivResultIcon, R.drawable.ic_success) : getDrawableFromResource(ivResultIcon, R.drawable.ic_fail);
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Applies the drawable picked above; with a null model the result reads as false, so
            // ic_fail is shown.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivResultIcon, ivResultIconViewmodelUnlockResultBooleanDrawableIvResultIconAndroidDrawableIcSuccessIvResultIconAndroidDrawableIcFail);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model or null description sets the text to null, clearing the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnlockResult, viewmodelUnlockResultDesGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.unlockResultDes
        flag 1 (0x2L): viewmodel.unlockResult
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): androidx.databinding.library.baseAdapters.BR._all
        flag 4 (0x10L): viewmodel.unlockResult ? @drawable/ic_success : @drawable/ic_fail
        flag 5 (0x20L): viewmodel.unlockResult ? @drawable/ic_success : @drawable/ic_fail
    flag mapping end*/
}
