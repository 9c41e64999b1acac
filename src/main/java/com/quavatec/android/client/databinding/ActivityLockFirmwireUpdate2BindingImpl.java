/*
 * Concrete binding that recolors views, and shows or hides a button, from the single flag
 * isFailure. setIsFailure, or setVariable with id 26, stores the value, sets dirty bit 0x1 and
 * schedules a rebind. invalidateAll sets bit 0x2 to request a full refresh. executeBindings copies
 * and clears the flags under the lock; if either bit was set, it picks the failure or normal
 * colors, the circle drawable and the button visibility, then applies them to seven views.
 */
package com.quavatec.android.client.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.MyArcView;

public class ActivityLockFirmwireUpdate2BindingImpl extends ActivityLockFirmwireUpdate2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // arc_view and updating carry no expressions, so they are found by id and placed after the
        // tagged slots 0 to 7. The array size of 10 must stay above the highest slot, 9.
        sViewsWithIds.put(R.id.arc_view, 8);
        sViewsWithIds.put(R.id.updating, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final Button mboundView7;

    public ActivityLockFirmwireUpdate2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLockFirmwireUpdate2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the layout's tags: 1 is the circle image, 2 status, 4 progress and 6
        // operate. Slots 3, 5 and 7 are kept only in the private fields set below.
        super(bindingComponent, root, 0
            , (MyArcView) bindings[8]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[9]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, which frees the
        // tag for other use.
        this.ivCircle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (Button) bindings[7];
        this.mboundView7.setTag(null);
        this.operate.setTag(null);
        this.progress.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set. Because executeBindings tests the mask 0x3,
                // this alone repaints every view.
                mDirtyFlags = 0x2L;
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
        // 26: binding id of isFailure
        if (26 == variableId) {
            setIsFailure((Boolean) variable);
        }
        else {
            // Any other id leaves the binding untouched and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFailure(@Nullable Boolean IsFailure) {
        this.mIsFailure = IsFailure;
        synchronized(this) {
            // OR-ing in the isFailure bit, rather than replacing the mask, keeps any pending full
            // refresh (0x2).
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 26 are told at once, while the views change only in the scheduled
        // pass.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isFailure = mIsFailure;
        Drawable ivCircleBackground = null;
        int mboundView3TextColor = 0;
        int statusTextColor = 0;
        int operateTextColor = 0;
        int progressTextColor = 0;
        int mboundView5TextColor = 0;
        int mboundView7Visibility = 0;
        boolean isFailureBoolean0 = false;

        // This branch runs only when isFailure changed or a full refresh is due. For example, a
        // mask of 0x1 or 0x2 gives a nonzero result against 0x3, while 0x0 skips all resource
        // lookups.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null isFailure keeps the default false. Null therefore yields the normal
                // colors, the normal circle and a hidden button, just like Boolean.FALSE.
                if (isFailure != null) {
                    // read isFailure
                    isFailureBoolean0 = isFailure;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isFailureBoolean0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }


                // read isFailure ? @color/failure_red : @color/scienerblue
                mboundView3TextColor = ((isFailureBoolean0) ? (getColorFromResource(mboundView3, R.color.failure_red)) : (getColorFromResource(mboundView3, R.color.scienerblue)));
                // read isFailure ? @color/failure_red : @color/scienerblue
                statusTextColor = ((isFailureBoolean0) ? (getColorFromResource(status, R.color.failure_red)) : (getColorFromResource(status, R.color.scienerblue)));
                // read isFailure ? @color/failure_red : @color/textColor3
                operateTextColor = ((isFailureBoolean0) ? (getColorFromResource(operate, R.color.failure_red)) : (getColorFromResource(operate, R.color.textColor3)));
                // read isFailure ? @color/failure_red : @color/scienerblue
                progressTextColor = ((isFailureBoolean0) ? (getColorFromResource(progress, R.color.failure_red)) : (getColorFromResource(progress, R.color.scienerblue)));
                // read isFailure ? @drawable/circle_failure : @drawable/circle
                ivCircleBackground = ((isFailureBoolean0) ? (getDrawableFromResource(ivCircle, R.drawable.circle_failure)) : (getDrawableFromResource(ivCircle, R.drawable.circle)));
                // read isFailure ? @color/failure_red : @color/scienerblue
                mboundView5TextColor = ((isFailureBoolean0) ? (getColorFromResource(mboundView5, R.color.failure_red)) : (getColorFromResource(mboundView5, R.color.scienerblue)));
                // read isFailure ? View.VISIBLE : View.GONE
                mboundView7Visibility = ((isFailureBoolean0) ? (0) : (8));
        }
        // All values are resolved first and then applied in one block, so the seven views change
        // together. The same 0x3 test guarantees the zero defaults never reach a view.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.ivCircle, ivCircleBackground);
            this.mboundView3.setTextColor(mboundView3TextColor);
            this.mboundView5.setTextColor(mboundView5TextColor);
            // The value is 0 (View.VISIBLE) on failure and 8 (View.GONE) otherwise, so the button
            // takes no space in the normal state.
            this.mboundView7.setVisibility(mboundView7Visibility);
            this.operate.setTextColor(operateTextColor);
            this.progress.setTextColor(progressTextColor);
            this.status.setTextColor(statusTextColor);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside bound objects never mark anything
        // dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFailure
        flag 1 (0x2L): null
        flags 2-15 (0x4L-0x8000L): branches of isFailure
    flag mapping end*/
}
