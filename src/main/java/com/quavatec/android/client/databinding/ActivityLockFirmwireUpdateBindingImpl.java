/*
 * Concrete binding that shows the title of a LockUpdateInfo in the layout's first tagged text
 * view. setUpdateInfo, or setVariable with id 39, stores the object, sets dirty bit 0x1, notifies
 * observers and schedules a pass. invalidateAll sets bit 0x2 instead. executeBindings copies and
 * clears the flags under the lock; if either bit was set, it reads getTitle, giving null when no
 * info is set, and pushes the title through TextViewBindingAdapter. onFieldChange reports nothing,
 * so edits made inside a LockUpdateInfo after it is set are not seen.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.LockUpdateInfo;

public class ActivityLockFirmwireUpdateBindingImpl extends ActivityLockFirmwireUpdateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_version_code and btn_update have no expressions and are found by id at slots 2 and 3.
        // Slot 1 is the tagged title view and slot 0 the root, so the array size is 4.
        sViewsWithIds.put(R.id.tv_version_code, 2);
        sViewsWithIds.put(R.id.btn_update, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ActivityLockFirmwireUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLockFirmwireUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 39: binding id of updateInfo
        if (39 == variableId) {
            setUpdateInfo((LockUpdateInfo) variable);
        }
        else {
            // Ids other than 39 are rejected without changing anything.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpdateInfo(@Nullable LockUpdateInfo UpdateInfo) {
        this.mUpdateInfo = UpdateInfo;
        synchronized(this) {
            // Setting the same object again still marks it dirty and rebinds. OR-ing keeps any
            // pending full refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String updateInfoTitle = null;
        LockUpdateInfo updateInfo = mUpdateInfo;

        // For example, after setUpdateInfo(null) the flags are 0x1 and the title stays null, so
        // the text view receives null. With no bit set, neither getTitle nor the view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                if (updateInfo != null) {
                    // read updateInfo.title
                    updateInfoTitle = updateInfo.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, updateInfoTitle);
        }
    }

    /**
     * No observable fields are registered, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): updateInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
