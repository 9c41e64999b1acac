/*
 * Fills the staff attendance detail screen from a StaffMonthlyAttendanceRecord. setAttendRecord
 * stores the record, sets dirty bit 0x1 and requests a rebind. executeBindings later turns the
 * late, early and no-punch counts into strings for three TextViews. The mDirtyFlags bit mask,
 * guarded by synchronized(this), is the state that setAttendRecord, invalidateAll,
 * hasPendingBindings and executeBindings share. The constructor calls invalidateAll, so the first
 * pass runs even before any record is set.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.aigestudio.datepicker.views.DatePicker;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.StaffMonthlyAttendanceRecord;

public class ActivityStaffAttendanceDetailBindingImpl extends ActivityStaffAttendanceDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the date picker is found by resource id and lands in slot 4; slots 0 to 3 hold the root
    // and the three TextViews.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.date_picker, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityStaffAttendanceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the size of the bindings array and matches indices 0 to 4 read in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityStaffAttendanceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable is ever registered, so onFieldChange has
    // nothing to react to.
    super(bindingComponent, root, 0
        , (DatePicker) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag on each captured view, leaving it free for other uses.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Sets flag 0x2, which executeBindings handles like a record change. With no record set, the
    // first pass writes "0" into all three TextViews.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing, which replaces the initial all-ones value. Because
      // executeBindings tests mask 0x3, either 0x1 or 0x2 triggers the full text update.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any flag is set, for example after setAttendRecord and before the next
      // executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 14 is the id of the attendRecord variable
    if (14 == variableId) {
      setAttendRecord((StaffMonthlyAttendanceRecord) variable);
    } else {
      // Any other id leaves the binding unchanged and reports false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAttendRecord(@Nullable StaffMonthlyAttendanceRecord AttendRecord) {
    // The field itself is written outside the lock; only the flag update is synchronized.
    this.mAttendRecord = AttendRecord;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners on this binding learn that the attendRecord property changed before the rebind is
    // requested.
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because with no registered observables no field change can dirty this binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags in one locked step. A setter that runs during the update then
      // sets fresh bits for the next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the record once into a local, so all three counts come from the same object.
    StaffMonthlyAttendanceRecord attendRecord = mAttendRecord;
    // The zero defaults make a null record show "0" in every TextView. For example, a record with
    // late 2, early 0 and no-punch 1 yields "2", "0" and "1".
    int attendRecordLateTimes = 0;
    String attendRecordLateTimesText = null;
    int attendRecordEarlyTimes = 0;
    String attendRecordEarlyTimesText = null;
    int attendRecordNoPunchTimes = 0;
    String attendRecordNoPunchTimesText = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if (attendRecord != null) {
        // read attendRecord.getLateTimes()
        attendRecordLateTimes = attendRecord.getLateTimes();
      }
      // read String.valueOf(attendRecordLateTimes)
      attendRecordLateTimesText = String.valueOf(attendRecordLateTimes);
      if (attendRecord != null) {
        // read attendRecord.getEarlyTimes()
        attendRecordEarlyTimes = attendRecord.getEarlyTimes();
      }
      // read String.valueOf(attendRecordEarlyTimes)
      attendRecordEarlyTimesText = String.valueOf(attendRecordEarlyTimes);
      if (attendRecord != null) {
        // read attendRecord.getNoPunchTimes()
        attendRecordNoPunchTimes = attendRecord.getNoPunchTimes();
      }
      // read String.valueOf(attendRecordNoPunchTimes)
      attendRecordNoPunchTimesText = String.valueOf(attendRecordNoPunchTimes);
    }
    // The text is rewritten only when the record changed or an invalidation is pending; otherwise
    // the views keep their current text.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, attendRecordLateTimesText);
      TextViewBindingAdapter.setText(this.mboundView2, attendRecordEarlyTimesText);
      TextViewBindingAdapter.setText(this.mboundView3, attendRecordNoPunchTimesText);
    }
  }
  /* flag mapping
      flag 0 (0x1L): attendRecord
      flag 1 (0x2L): null
  flag mapping end*/
}
