/*
 * Binds one due-key list row to a ListBean. setDueKey stores the bean, sets a dirty bit and
 * schedules a rebind. executeBindings later copies the bean's nickname, lock alias, description
 * and head URL into the row's three text views and its profile image. It also gives the
 * description view a red background when colorType is 1 and an orange one otherwise. mDirtyFlags
 * is shared by the setter, invalidateAll, hasPendingBindings and executeBindings, and each of them
 * touches it only inside synchronized(this).
 */
package com.quavatec.android.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.quavatec.android.client.R;

public class RecycleItemDueKeyBindingImpl extends RecycleItemDueKeyBinding {

    /**
     * Null because this layout includes no sub-layouts; mapBindings takes it as-is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // tv_period is the one view located by its id rather than through a binding expression, so
        // its id is mapped to slot 5 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_period, 5);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public RecycleItemDueKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: 0 is the root, 1 the profile image, 2 to 4 the text views and 5
        // tv_period.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecycleItemDueKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields are tracked, which matches onFieldChange always returning
        // false; slots 1 and 5 become the parent's public view fields.
        super(bindingComponent, root, 0
            , (com.quavatec.android.client.view.RoundedImageView) bindings[1]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so later reads of the view's tag
        // do not see it.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rivProfile.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on that view can find it.
        setRootTag(root);
        // Forces the first pass to run even if setDueKey is never called, so every view starts
        // from a known state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it falls inside the 0x3 mask in executeBindings,
                // so a full rebind runs even when dueKey is still null.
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
        // 9 is the id for dueKey, the same one passed to notifyPropertyChanged; any other id
        // returns false so the caller knows this layout has no such variable.
        if (9 == variableId) {
            setDueKey((com.quavatec.android.client.model.DueKeyObj.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDueKey(@Nullable com.quavatec.android.client.model.DueKeyObj.ListBean DueKey) {
        this.mDueKey = DueKey;
        synchronized(this) {
            // Only the flag is guarded by the lock; mDueKey itself is assigned just before,
            // outside it.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 9 are told first, and then a rebind is scheduled rather than run
        // at once.
        notifyPropertyChanged(9);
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
            // Taking and clearing the flags together under the lock means a setter called during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.quavatec.android.client.model.DueKeyObj.ListBean dueKey = mDueKey;
        java.lang.String dueKeyNickname = null;
        java.lang.String dueKeyDescription = null;
        java.lang.String dueKeyHeadUrl = null;
        java.lang.String dueKeyLockAlias = null;
        int dueKeyColorType = 0;
        android.graphics.drawable.Drawable mboundView4DueKeyColorTypeInt1ViewShapeRectangleDueKeyBgRedMboundView4OrangeJavaLangObjectNull = null;
        boolean dueKeyColorTypeInt1 = false;

        // 0x3 covers a new dueKey (0x1) or a full invalidate (0x2); either one recomputes every
        // value below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null dueKey the strings stay null and colorType stays 0, so the text
                // views are cleared and the orange background is chosen.
                if (dueKey != null) {
                    // read dueKey.nickname
                    dueKeyNickname = dueKey.getNickname();
                    // read dueKey.headUrl
                    dueKeyHeadUrl = dueKey.getHeadUrl();
                    // read dueKey.colorType
                    dueKeyColorType = dueKey.getColorType();
                    // read dueKey.lockAlias
                    dueKeyLockAlias = dueKey.getLockAlias();
                    // read dueKey.description
                    dueKeyDescription = dueKey.getDescription();
                }


                // read dueKey.colorType == 1
                dueKeyColorTypeInt1 = dueKeyColorType == 1;
            // Bits 0x4 and 0x8 record which drawable branch was taken; they are set only on the
            // local copy and are not read again in this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(dueKeyColorTypeInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read dueKey.colorType == 1 ? @drawable/shape_rectangle_due_key_bg_red : @drawable/shape_rectangle_due_key_bg_orange
                mboundView4DueKeyColorTypeInt1ViewShapeRectangleDueKeyBgRedMboundView4OrangeJavaLangObjectNull = ((dueKeyColorTypeInt1) ? (getDrawableFromResource(mboundView4, R.drawable.shape_rectangle_due_key_bg_red)) : (getDrawableFromResource(mboundView4, R.drawable.shape_rectangle_due_key_bg_orange)));
        }
        // Example: colorType 1 gives the red drawable, while 0 or 2 give the orange one; all five
        // views are written in this single block.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dueKeyNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dueKeyLockAlias);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dueKeyDescription);
            ViewBindingAdapter.setBackground(this.mboundView4, mboundView4DueKeyColorTypeInt1ViewShapeRectangleDueKeyBgRedMboundView4OrangeJavaLangObjectNull);
            // The head URL goes to the app's own loadImage adapter and may be null when dueKey is
            // null.
            com.quavatec.android.client.utils.DataBindingAdapter.loadImage(this.rivProfile, dueKeyHeadUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dueKey
        flag 1 (0x2L): null
        flag 2 (0x4L): dueKey.colorType == 1 ? @drawable/shape_rectangle_due_key_bg_red : @drawable/shape_rectangle_due_key_bg_orange
        flag 3 (0x8L): dueKey.colorType == 1 ? @drawable/shape_rectangle_due_key_bg_red : @drawable/shape_rectangle_due_key_bg_orange
    flag mapping end*/
}
