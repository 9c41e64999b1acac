/*
 * Concrete binding for fragment_send_ekey that maps 33 view slots and drives visibility from two
 * Boolean values. isPermanent hides or shows the start and end time rows, and
 * isSupportRemoteUnlock does the same for the remote-unlock row. The included success layout's
 * binding follows this binding: invalidation, pending checks, the lifecycle owner and execution
 * are all passed on to it. mDirtyFlags uses bit 0x1 for a change in the included binding, 0x2 for
 * isPermanent, 0x4 for isSupportRemoteUnlock and 0x8 for a full invalidate. Setters set bits under
 * the lock, and executeBindings takes and clears the mask before updating views.
 */
package com.quavatec.android.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavatec.android.client.R;

public class FragmentSendEkeyBindingImpl extends FragmentSendEkeyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 33 is the size of the bindings array, the same count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // The layout included under the root, index 0, is bound to slot 4 as a
        // LayoutSendPasscodeSuccessBinding rather than a View.
        sIncludes.setIncludes(0, 
            new String[] {"layout_send_passcode_success"},
            new int[] {4},
            new int[] {com.quavatec.android.client.R.layout.layout_send_passcode_success});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by resource id fill slots 5 to 32. Slots 0 to 3 come from view tags, and the
        // constructor clears the tags on slots 0, 1, 2 and 3.
        sViewsWithIds.put(R.id.activity_send_ekey, 5);
        sViewsWithIds.put(R.id.receiver_name, 6);
        sViewsWithIds.put(R.id.cancel, 7);
        sViewsWithIds.put(R.id.people_image, 8);
        sViewsWithIds.put(R.id.rl_city, 9);
        sViewsWithIds.put(R.id.city, 10);
        sViewsWithIds.put(R.id.name_edit, 11);
        sViewsWithIds.put(R.id.ll_cyclic, 12);
        sViewsWithIds.put(R.id.rl_cyclic_rank, 13);
        sViewsWithIds.put(R.id.tv_period, 14);
        sViewsWithIds.put(R.id.ll_cyclic_content, 15);
        sViewsWithIds.put(R.id.tv_valid_time, 16);
        sViewsWithIds.put(R.id.tv_valid_day, 17);
        sViewsWithIds.put(R.id.ll_period, 18);
        sViewsWithIds.put(R.id.tv_start_time, 19);
        sViewsWithIds.put(R.id.tv_end_time, 20);
        sViewsWithIds.put(R.id.tv_remote, 21);
        sViewsWithIds.put(R.id.cb_remote_unlock, 22);
        sViewsWithIds.put(R.id.cl_face_auth, 23);
        sViewsWithIds.put(R.id.tv_face_auth, 24);
        sViewsWithIds.put(R.id.ftv_tip, 25);
        sViewsWithIds.put(R.id.cb_face_auth, 26);
        sViewsWithIds.put(R.id.ll_id, 27);
        sViewsWithIds.put(R.id.et_id, 28);
        sViewsWithIds.put(R.id.rl_auth, 29);
        sViewsWithIds.put(R.id.cb_auth, 30);
        sViewsWithIds.put(R.id.one_tiem_ekey_info, 31);
        sViewsWithIds.put(R.id.sendekey_submit, 32);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSendEkeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentSendEkeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed field: the included binding, which
        // onFieldChange handles as local field 0. Each cast takes the slot fixed by the id map
        // above.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.CheckBox) bindings[30]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.EditText) bindings[28]
            , (com.quavatec.android.client.customview.FontTextView) bindings[25]
            , (com.quavatec.android.client.databinding.LayoutSendPasscodeSuccessBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            );
        // endTimeRoot, rlRemoteUnlock and startTimeRoot, in slots 2, 3 and 1, are the views whose
        // visibility is bound. Their lookup tags are cleared here, together with the root's.
        this.endTimeRoot.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlRemoteUnlock.setTag(null);
        this.startTimeRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 makes both the 0xa and 0xc tests in executeBindings pass, so all three
                // visibilities are recomputed.
                mDirtyFlags = 0x8L;
        }
        // Invalidating the included binding as well means its bindings also run again on the next
        // pass.
        layoutSuccess.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still waiting in the included binding counts as pending here too.
        if (layoutSuccess.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 29 and 56 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, which tells the caller this binding has no such variable.
        if (29 == variableId) {
            // A non-Boolean value throws ClassCastException here. A null value is accepted.
            setIsPermanent((Boolean) variable);
        }
        else if (56 == variableId) {
            setIsSupportRemoteUnlock((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPermanent(@Nullable Boolean isPermanent) {
        this.mIsPermanent = isPermanent;
        synchronized(this) {
            // Bit 0x2 selects the time-row visibility block in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setIsSupportRemoteUnlock(@Nullable Boolean isSupportRemoteUnlock) {
        this.mIsSupportRemoteUnlock = isSupportRemoteUnlock;
        synchronized(this) {
            // Bit 0x4 selects the remote-unlock visibility block in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this binding.
        layoutSuccess.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSuccess((com.quavatec.android.client.databinding.LayoutSendPasscodeSuccessBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSuccess(com.quavatec.android.client.databinding.LayoutSendPasscodeSuccessBinding LayoutSuccess, int fieldId) {
        // Only field id 0 counts as a change. It sets bit 0x1, which no visibility test checks.
        // The bit keeps hasPendingBindings true until the next executeBindings clears it.
        if (fieldId == 0) {
            synchronized(this) {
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
            // The mask is copied and cleared under the lock. A setter that runs while views are
            // being updated then sets its bit for the next pass, and the bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isPermanent = mIsPermanent;
        // Both ints start at 0 but are only used inside the same mask checks that assign them.
        int isPermanentVfalseVgoneVVisible = 0;
        Boolean isSupportRemoteUnlock = mIsSupportRemoteUnlock;
        int isSupportRemoteUnlockVfalseVgoneVVisible = 0;

        if ((dirtyFlags & 0xaL) != 0) {



                // read isPermanent ? View.GONE : View.VISIBLE
                isPermanentVfalseVgoneVVisible = ((safeUnbox(isPermanent)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // read isSupportRemoteUnlock ? View.VISIBLE : View.GONE
                isSupportRemoteUnlockVfalseVgoneVVisible = ((safeUnbox(isSupportRemoteUnlock)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The start and end rows always get the same visibility.
            this.endTimeRoot.setVisibility(isPermanentVfalseVgoneVVisible);
            this.startTimeRoot.setVisibility(isPermanentVfalseVgoneVVisible);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.rlRemoteUnlock.setVisibility(isSupportRemoteUnlockVfalseVgoneVVisible);
        }
        // The included binding runs on every pass, whatever the mask holds.
        executeBindingsOn(layoutSuccess);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSuccess
        flag 1 (0x2L): isPermanent
        flag 2 (0x4L): isSupportRemoteUnlock
        flag 3 (0x8L): null
    flag mapping end*/
}
