/*
 * Concrete binding for the activity_image_choose_show_pic layout. It pushes a click listener onto
 * both image views and an image path onto the preview image view. The constructor maps three
 * tagged slots, hands the two image views to ActivityImageChooseShowPicBinding, clears the tags,
 * and queues a first bind. Each setter stores its value and sets its own dirty bit.
 * executeBindings tests those bits with separate masks, so a change to one variable updates only
 * the views that depend on it.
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

public class ActivityImageChooseShowPicBindingImpl extends ActivityImageChooseShowPicBinding {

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
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 means a new imagePath, 0x2 a new clickListener, and 0x4 a full invalidate. The
     * initial -1 marks everything pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityImageChooseShowPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the ConstraintLayout root, 1 is the preview image and 2 is the delete
        // image. All are found by tag, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityImageChooseShowPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
        );
        this.ivDeleteImg.setTag(null);
        this.ivPreviewImg.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only 0x4 is set, and both masks in executeBindings include it, so both views are
                // refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of imagePath, 49 the one of clickListener
        if (3 == variableId) {
            setImagePath((java.lang.String) variable);
        }
        else if (49 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Any other id stores nothing and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImagePath(@Nullable java.lang.String ImagePath) {
        this.mImagePath = ImagePath;
        // The field is assigned before the lock; only the bit update is locked.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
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
        // Bits set by a setter while this pass runs survive into the next pass, because the copy
        // and the reset happen together.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imagePath = mImagePath;
        android.view.View.OnClickListener clickListener = mClickListener;

        // The mask 0x6 fires on a new listener or an invalidate. Both views share one listener,
        // which can tell them apart by the View it receives.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivDeleteImg.setOnClickListener(clickListener);
            this.ivPreviewImg.setOnClickListener(clickListener);
        }
        // The mask 0x5 fires on a new path or an invalidate. For example, setClickListener alone
        // leaves flags at 0x2: 0x2 & 0x6 is nonzero, but 0x2 & 0x5 is 0, so the image is not
        // reloaded.
        if ((dirtyFlags & 0x5L) != 0) {
            // The third argument is the ic_vacancy_room_blank drawable, loaded through the preview
            // view's resources.
            DataBindingAdapter.showThumbnal(this.ivPreviewImg, imagePath, getDrawableFromResource(ivPreviewImg, R.drawable.ic_vacancy_room_blank));
        }
    }
}
