/*
 * Binds an image path and a click listener to the preview ImageView inside a ConstraintLayout
 * root. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits and applies only the parts whose bits are set. It
 * loads the image through DataBindingAdapter.loadImage and attaches the listener with
 * setOnClickListener. invalidateAll sets the bit that both checks include, so a full pass
 * reapplies both.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.utils.DataBindingAdapter;

public class ActivityImageShowPicBindingImpl extends ActivityImageShowPicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityImageShowPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the preview ImageView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityImageShowPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero watched fields: both inputs are plain values pushed through the setters, so
        // onFieldChange has nothing to report.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivPreviewImg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks, 0x5 and 0x6, so this bit alone triggers the image
                // load and the listener update.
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
        // Id 3 goes to setImagePath and id 49 to setClickListener; other ids return false. A value
        // of the wrong type fails the cast with ClassCastException.
        if (3 == variableId) {
            setImagePath((String) variable);
        }
        else if (49 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImagePath(@Nullable String ImagePath) {
        this.mImagePath = ImagePath;
        synchronized(this) {
            // Example: with only 0x1 set, 0x1 & 0x5 = 1 and 0x1 & 0x6 = 0, so the image reloads
            // while the listener is left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 matches only the 0x6 mask, so a new listener does not reload the image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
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
            mDirtyFlags = 0;
        }
        // Fields are read after the flags are taken, so a setter racing with this pass has its
        // value picked up now or marked dirty for the next pass.
        String imagePath = mImagePath;
        View.OnClickListener clickListener = mClickListener;
        // Runs when the path changed or on a full refresh; a null path is passed on as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            DataBindingAdapter.loadImage(this.ivPreviewImg, imagePath);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener removes any earlier one from the view.
            this.ivPreviewImg.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imagePath
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
