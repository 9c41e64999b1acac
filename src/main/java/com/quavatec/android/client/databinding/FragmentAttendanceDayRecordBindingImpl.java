/*
 * Concrete binding that keeps the RecyclerView filled with the items list of an
 * AttendanceBaseFragment. Pending work is held as bits in mDirtyFlags: 0x1 means the list changed,
 * 0x2 means a new variable was set, and 0x4 means everything is invalid. Since the mask 0x7 covers
 * all three bits, any pending change rereads items, re-registers slot 0 on it and passes it to
 * setItems. The refersh view is mapped but never bound.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public class FragmentAttendanceDayRecordBindingImpl extends FragmentAttendanceDayRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // refersh has an id but no binding expression, so it is placed by id into slot 2.
    sViewsWithIds.put(R.id.refersh, 2);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentAttendanceDayRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root FrameLayout, 1 is the RecyclerView and 2 is refersh.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentAttendanceDayRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A single local observable slot is reserved, for the items list.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only tagged views are cleared. refersh, found by id, is left alone.
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit and is covered by the 0x7 mask in executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means executeBindings still owes a pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 34 is the generated id of the "viewModel" variable
    if (34 == variableId) {
      setViewModel((com.quavatec.android.client.fragment.AttendanceBaseFragment) variable);
    }
    else {
      // Other variable ids are ignored and reported as not set.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.quavatec.android.client.fragment.AttendanceBaseFragment ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 is inside 0x7, so a new or null variable rereads items and rebinds the list.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the items list, is observed. Any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.quavatec.android.client.model.AttendanceRecord.AttendanceRecordListBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.quavatec.android.client.model.AttendanceRecord.AttendanceRecordListBean> ViewModelItems, int fieldId) {
    // Only fieldId 0 marks the list dirty. Any other id returns false and leaves the flags
    // unchanged.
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
      dirtyFlags = mDirtyFlags;
      // Clearing the flags under the lock lets changes made during this pass queue a fresh pass.
      mDirtyFlags = 0;
    }
    com.quavatec.android.client.fragment.AttendanceBaseFragment viewModel = mViewModel;
    androidx.databinding.ObservableArrayList<com.quavatec.android.client.model.AttendanceRecord.AttendanceRecordListBean> viewModelItems = null;

    // Any of the three bits leads here, so a single list edit still rereads the field and
    // re-registers slot 0 on the current list.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.items
            viewModelItems = viewModel.items;
        }
        // A null variable leaves viewModelItems null and releases slot 0, so the old list stops
        // triggering rebinds.
        updateRegistration(0, viewModelItems);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // The same 0x7 mask applies here, so every pass that reaches this point also hands the
        // list, or null, to setItems.
        com.brirozo.rvmvvmlib.DataBindingCustomAdapter.setItems(this.recyclerView, viewModelItems);
    }
  }
}
