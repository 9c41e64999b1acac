/*
 * Binds the attendance rank row by writing the record's staff name into the one text view that has
 * an expression; the other four views are only located by id. setAttendRecord stores the record,
 * sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings later
 * takes the flags under the lock, clears them, and updates the name when either bit was set.
 * mDirtyFlags is the state these methods share, and every access is synchronized on the binding.
 */
package com.quavatec.android.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public class AttendanceRankItemBindingImpl extends AttendanceRankItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills: slots 2 to 5 are found by
        // id, while slot 0 (root) and slot 1 (name text) are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_rank, 2);
        sViewsWithIds.put(R.id.portrait, 3);
        sViewsWithIds.put(R.id.iv_rank, 4);
        sViewsWithIds.put(R.id.time, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public AttendanceRankItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the name text view and the four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AttendanceRankItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.quavatec.android.client.view.RoundedImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; the name text view below gets
        // the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the name even if no record is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the value rather than ORing it, which narrows the all-ones starting
                // value to the single full-rebind bit that the 0x3 mask in executeBindings covers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones starting value, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the id that setAttendRecord also passes to notifyPropertyChanged; for any
        // other id nothing is stored and false is returned.
        if (14 == variableId) {
            setAttendRecord((com.quavatec.android.client.model.AttendanceRecord.AttendanceRecordListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttendRecord(@Nullable com.quavatec.android.client.model.AttendanceRecord.AttendanceRecordListBean AttendRecord) {
        this.mAttendRecord = AttendRecord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable slots, so there is never a field change to
        // handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags under one lock means a setter that runs during this
            // pass marks its flag again for the next pass rather than losing it.
            mDirtyFlags = 0;
        }
        com.quavatec.android.client.model.AttendanceRecord.AttendanceRecordListBean attendRecord = mAttendRecord;
        java.lang.String attendRecordStaffName = null;

        // Example: on a fresh binding, invalidateAll leaves 0x2 and setAttendRecord adds 0x1,
        // giving 0x3; 0x3 & 0x3 is non-zero, so the name is read. A null record leaves the name
        // null, and the view's text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (attendRecord != null) {
                    // read attendRecord.staffName
                    attendRecordStaffName = attendRecord.getStaffName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, attendRecordStaffName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attendRecord
        flag 1 (0x2L): null
    flag mapping end*/
}
