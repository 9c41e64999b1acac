/*
 * Wires the key-info layout to a UserEkeyManager. setKeyInfo stores the object, sets dirty bit 0x1
 * and schedules a rebind. The later executeBindings pass copies the key name and user ID into two
 * tagged TextViews and the remote-unlock and face-auth flags into the two checkboxes. The model is
 * read only at rebind time and is not observed. Changes inside a UserEkeyManager that is already
 * set therefore reach the views only after another setKeyInfo or invalidateAll. mDirtyFlags is
 * guarded by synchronizing on the binding, and each pass swaps it to zero.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.UserEkeyManager;

public class ActivityKeyInfoBindingImpl extends ActivityKeyInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are not listed because those views are found by their binding tags, which
        // the constructor then clears; slots 5 to 16 are views located by ID only.
        sViewsWithIds.put(R.id.rl_name, 5);
        sViewsWithIds.put(R.id.rl_id, 6);
        sViewsWithIds.put(R.id.rl_validity, 7);
        sViewsWithIds.put(R.id.text_validity, 8);
        sViewsWithIds.put(R.id.ll_cyclic_content, 9);
        sViewsWithIds.put(R.id.tv_valid_time, 10);
        sViewsWithIds.put(R.id.tv_valid_day, 11);
        sViewsWithIds.put(R.id.sender_name, 12);
        sViewsWithIds.put(R.id.rl_remote_unlock, 13);
        sViewsWithIds.put(R.id.cl_face_auth, 14);
        sViewsWithIds.put(R.id.rl_record, 15);
        sViewsWithIds.put(R.id.delete, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ActivityKeyInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots are the root at 0, four tagged views at 1 to 4, and twelve ID'd views at 5
        // to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityKeyInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // cbFaceAuth is slot 4 but comes first, and cbRemoteUnlock is slot 3.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[4]
            , (CheckBox) bindings[3]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Both checkboxes were located by tag like the root and the two text views, so their tags
        // are reset too.
        this.cbRemoteUnlock.setTag(null);
        this.cbFaceAuth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the catch-all bit; on its own it still satisfies the 0x3L mask in
                // executeBindings, so a full invalidate refreshes all four views.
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
        // 44 is the variable ID that setKeyInfo also reports through notifyPropertyChanged; any
        // other ID returns false, which tells the caller this layout has no such variable.
        if (44 == variableId) {
            setKeyInfo((UserEkeyManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKeyInfo(@Nullable UserEkeyManager KeyInfo) {
        this.mKeyInfo = KeyInfo;
        synchronized(this) {
            // Uses OR rather than assignment, so a pending full invalidate (0x2) is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        // Schedules executeBindings rather than running it here, so several setter calls collapse
        // into one pass.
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
        // Read once into a local, so all four values come from the same object even if setKeyInfo
        // runs again during the pass.
        UserEkeyManager keyInfo = mKeyInfo;
        String keyInfoKeyname = null;
        String keyInfoUserId = null;
        boolean cbRemoteUnlockChecked = false;
        boolean keyInfoFaceAuth = false;

        // 0x3L covers both the keyInfo bit and the catch-all bit. With a null keyInfo the locals
        // keep their defaults: both text views get null and both checkboxes are unchecked.
        if ((dirtyFlags & 0x3L) != 0) {
            if (keyInfo != null) {
                // read keyInfo.getKeyname()
                keyInfoKeyname = keyInfo.getKeyname();
            }
            if (keyInfo != null) {
                // read keyInfo.getUserId()
                keyInfoUserId = keyInfo.getUserId();
            }
            if (keyInfo != null) {
                // read keyInfo.getIsRemoteUnlock() == 1
                cbRemoteUnlockChecked = keyInfo.getIsRemoteUnlock() == 1;
            }
            if (keyInfo != null) {
                // read keyInfo.isFaceAuth()
                keyInfoFaceAuth = keyInfo.isFaceAuth();
            }
        }
        // Uses the same mask as above, so views are written only in passes that also recomputed
        // the values.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, keyInfoKeyname);
            TextViewBindingAdapter.setText(this.mboundView2, keyInfoUserId);
            CompoundButtonBindingAdapter.setChecked(this.cbRemoteUnlock, cbRemoteUnlockChecked);
            CompoundButtonBindingAdapter.setChecked(this.cbFaceAuth, keyInfoFaceAuth);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
