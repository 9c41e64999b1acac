/*
 * Binds an attendance summary record to three text views that show its late, early and no-punch
 * counts. Setting the record through setAttendancRecord or setVariable stores it, raises dirty bit
 * 0x1 and requests a rebind, while invalidateAll replaces the flags with bit 0x4. executeBindings
 * later takes and clears the flags under the object lock. When either bit is set, it turns the
 * three int counts into strings and writes them to the views. The remaining views are only located
 * and handed to the base class so callers can reach them.
 */
package com.quavatec.android.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.AttendanceRecord;

public class ActivityAttendanceBindingImpl extends ActivityAttendanceBinding  {

    /**
     * Null because the layout has no included layouts whose bindings need to be mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 17 of the bindings array, so views with no binding expression
     * are still found and passed to the base constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 4);
        sViewsWithIds.put(R.id.riv_profile, 5);
        sViewsWithIds.put(R.id.iv_rank, 6);
        sViewsWithIds.put(R.id.tv_title_name, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.tv_date, 9);
        sViewsWithIds.put(R.id.ll_record, 10);
        sViewsWithIds.put(R.id.view_pager, 11);
        sViewsWithIds.put(R.id.ll_item, 12);
        sViewsWithIds.put(R.id.tv_rank, 13);
        sViewsWithIds.put(R.id.portrait, 14);
        sViewsWithIds.put(R.id.iv_rank_item, 15);
        sViewsWithIds.put(R.id.tv_staff_name, 16);
        sViewsWithIds.put(R.id.time, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityAttendanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-slot array for indices 0 to 17. Slots 0 to 3 hold the root and
        // the three counter text views; the id table supplies the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAttendanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is watched, which is why
        // onFieldChange always returns false. Each cast pairs a slot with a base field in
        // constructor order; for example, slot 4 is the coordinator and slot 6 is iv_rank.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (com.quavatec.android.client.view.RoundedImageView) bindings[14]
            , (com.quavatec.android.client.view.RoundedImageView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the view, so the tag
        // is free for the app.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs the first bind pass; without it the counters would keep their layout text until a
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces the all-ones start value and leaves
                // only bit 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 19 is the same id the record setter passes to notifyPropertyChanged. An unknown id
        // sets nothing and returns false so the caller can tell it was not consumed.
        if (19 == variableId) {
            setAttendancRecord((AttendanceRecord) variable);
        }
        else if (7 == variableId) {
            setAttendancItem((com.quavatec.android.client.model.AttendanceRecord.AttendanceRecordListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttendancRecord(@Nullable AttendanceRecord AttendancRecord) {
        this.mAttendancRecord = AttendancRecord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about id 19 before the rebind is scheduled; the bit set above makes
        // the next executeBindings rewrite the counters.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setAttendancItem(@Nullable com.quavatec.android.client.model.AttendanceRecord.AttendanceRecordListBean AttendancItem) {
        // Unlike the record setter, this only stores the value and raises no flag, so it does not
        // schedule a rebind by itself.
        this.mAttendancItem = AttendancItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavatec.android.client.model.AttendanceRecord attendancRecord = mAttendancRecord;
        int attendancrecordLateTimes = 0;
        int attendancrecordNoPunchTimes = 0;
        int attendancrecordEarlyTimes = 0;
        java.lang.String attendancrecordNoPunchTimesInt = null;
        java.lang.String attendancrecordLateTimesInt = null;
        java.lang.String attendancrecordEarlyTimesInt = null;


        // Mask 0x5 covers the record bit 0x1 and the invalidate bit 0x4, so either a new record or
        // a full refresh recomputes the texts.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null record all three counts stay 0 and every view shows "0". For
                // example, lateTimes 3, earlyTimes 0 and noPunchTimes 1 give "3", "0" and "1".
                if (attendancRecord != null) {
                    // read Attendancrecord.earlyTimes
                    attendancrecordEarlyTimes = attendancRecord.getEarlyTimes();
                    // read Attendancrecord.noPunchTimes
                    attendancrecordNoPunchTimes = attendancRecord.getNoPunchTimes();
                    // read Attendancrecord.lateTimes
                    attendancrecordLateTimes = attendancRecord.getLateTimes();
                }


                // read String.valueOf(attendancrecord.noPunchTimes)
                attendancrecordNoPunchTimesInt = java.lang.String.valueOf(attendancrecordNoPunchTimes);
                // read String.valueOf(attendancrecord.lateTimes)
                attendancrecordLateTimesInt = java.lang.String.valueOf(attendancrecordLateTimes);
                // read String.valueOf(attendancrecord.earlyTimes)
                attendancrecordEarlyTimesInt = java.lang.String.valueOf(attendancrecordEarlyTimes);
        }
        // The same mask guards the writes, so the views are touched only in a pass where the
        // strings were recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, attendancrecordLateTimesInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, attendancrecordEarlyTimesInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, attendancrecordNoPunchTimesInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
