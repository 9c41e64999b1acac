/*
 * Concrete binding for the doorkey_setting layout that finds its forty id-carrying views and root
 * LinearLayout in one pass over the view tree and hands them to DoorkeySettingBinding. A static
 * table gives each view id a slot in a 41-entry array, mapBindings fills that array, and the
 * private constructor casts each slot into the parent constructor's parameter order. With no
 * variables or observed fields, the only state is a dirty flag guarded by this object's lock.
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package com.quavatec.android.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavatec.android.client.R;

public class DoorkeySettingBindingImpl extends DoorkeySettingBinding {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 40, with 0 reserved for the root. Each number is the index the
        // private constructor reads: R.id.attendance_cb maps to 37, and bindings[37] becomes
        // attendanceCb.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.myScrollView, 2);
        sViewsWithIds.put(R.id.rl_lock_info, 3);
        sViewsWithIds.put(R.id.gateway_list, 4);
        sViewsWithIds.put(R.id.rl_wireless_keyboard, 5);
        sViewsWithIds.put(R.id.rl_nb, 6);
        sViewsWithIds.put(R.id.space1, 7);
        sViewsWithIds.put(R.id.rl_remote_unlock, 8);
        sViewsWithIds.put(R.id.remote_unlock_value, 9);
        sViewsWithIds.put(R.id.auto_lock_rv, 10);
        sViewsWithIds.put(R.id.auto_lock_tv, 11);
        sViewsWithIds.put(R.id.tv_auto_lock, 12);
        sViewsWithIds.put(R.id.rl_passage_mode, 13);
        sViewsWithIds.put(R.id.tv_passage_status, 14);
        sViewsWithIds.put(R.id.rl_lock_audio, 15);
        sViewsWithIds.put(R.id.tv_lock_sound, 16);
        sViewsWithIds.put(R.id.rl_lamp, 17);
        sViewsWithIds.put(R.id.tv_lamp_time, 18);
        sViewsWithIds.put(R.id.passcode_show_rv, 19);
        sViewsWithIds.put(R.id.tv_display_passcode, 20);
        sViewsWithIds.put(R.id.rl_tamper_alert, 21);
        sViewsWithIds.put(R.id.tv_tamper_alert, 22);
        sViewsWithIds.put(R.id.rl_privacy_lock, 23);
        sViewsWithIds.put(R.id.tv_privacy_lock, 24);
        sViewsWithIds.put(R.id.rl_reset_button, 25);
        sViewsWithIds.put(R.id.tv_reset_button, 26);
        sViewsWithIds.put(R.id.rl_lock_and_unlock_switch, 27);
        sViewsWithIds.put(R.id.clock_rv, 28);
        sViewsWithIds.put(R.id.diagnosis_rv, 29);
        sViewsWithIds.put(R.id.upload_log, 30);
        sViewsWithIds.put(R.id.item_permission_import, 31);
        sViewsWithIds.put(R.id.item_lock_update, 32);
        sViewsWithIds.put(R.id.rl_freeze_lock, 33);
        sViewsWithIds.put(R.id.freeze_lock_cb, 34);
        sViewsWithIds.put(R.id.tv_freeze_lock_info, 35);
        sViewsWithIds.put(R.id.rl_attendance, 36);
        sViewsWithIds.put(R.id.attendance_cb, 37);
        sViewsWithIds.put(R.id.opendoorkey_notify_rv, 38);
        sViewsWithIds.put(R.id.unlock_remind_cb, 39);
        sViewsWithIds.put(R.id.delete_key, 40);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DoorkeySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the root slot plus the 40 mapped ids. Adding an id to the table means raising this
        // count and adding a cast in the parent's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private DoorkeySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow DoorkeySettingBinding's alphabetical parameter order, not slot order:
        // attendanceCb is slot 37, autoLockRv slot 10 and autoLockTv slot 11. The 0 declares no
        // observable fields, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[37]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[40]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.CheckBox) bindings[34]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.legacy.widget.Space) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.CheckBox) bindings[39]
            , (android.widget.RelativeLayout) bindings[30]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root. setRootTag then stores this
        // binding on the root view so the binding can be retrieved from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending as soon as the binding is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, because there is nothing else to track; any non-zero
                // value means pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that executeBindings uses to clear it. This means the
        // read sees the latest write made by another thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Copies the flag and zeroes it under the lock. With no expressions to apply, clearing the
        // flag is the whole effect, and hasPendingBindings then returns false until invalidateAll
        // runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
