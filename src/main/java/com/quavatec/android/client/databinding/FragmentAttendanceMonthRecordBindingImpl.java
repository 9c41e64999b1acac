/*
 * Feeds the bound fragment's items list of AttendanceRecordListBean entries into the RecyclerView.
 * A dirty-flag long holds three bits: list contents changed (0x1), bound object replaced (0x2) and
 * full refresh (0x4). Setters and list callbacks set bits under the object lock. executeBindings
 * snapshots and clears them, reads items, moves the list observer to the current list and hands
 * that list to DataBindingCustomAdapter.setItems.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirozo.rvmvvmlib.DataBindingCustomAdapter;
import com.quavatec.android.client.R;
import com.quavatec.android.client.fragment.AttendanceBaseFragment;
import com.quavatec.android.client.model.AttendanceRecord;

public class FragmentAttendanceMonthRecordBindingImpl extends FragmentAttendanceMonthRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only refersh is located by id, into slot 2; the RecyclerView fills slot 1 by tag and the
    // root FrameLayout slot 0.
    sViewsWithIds.put(R.id.refersh, 2);
  }
  @NonNull
  private final FrameLayout mboundView0;
  /**
   * -1L sets every bit until the constructor's invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public FragmentAttendanceMonthRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentAttendanceMonthRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field reserves observer slot 0 for the items list.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[1]
        , (SwipeRefreshLayout) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so the list is pushed even before setViewModel is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // 34 is the id notifyPropertyChanged uses for this variable below; any other id returns false
    // and changes nothing.
    if (34 == variableId) {
      setViewModel((AttendanceBaseFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AttendanceBaseFragment ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 forces executeBindings to re-read items from the new fragment and re-register its
      // list.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelItems((ObservableArrayList<AttendanceRecord.AttendanceRecordListBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(ObservableArrayList<AttendanceRecord.AttendanceRecordListBean> ViewModelItems, int fieldId) {
    // Only fieldId 0 sets bit 0x1; returning true lets the base class schedule the rebind.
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
        // Snapshot-and-clear under the lock lets changes arriving mid-pass raise new bits for
        // another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    AttendanceBaseFragment viewModel = mViewModel;
    ObservableArrayList<AttendanceRecord.AttendanceRecordListBean> viewModelItems = null;

    // Any of the three bits passes mask 0x7; for example a list edit gives 0x1 and re-reads the
    // same list.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.items
            viewModelItems = viewModel.items;
        }
        // Swaps the observed list in slot 0 for the current one; with no fragment bound, null is
        // registered.
        updateRegistration(0, viewModelItems);
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
        // Null is passed when no fragment is bound.
        DataBindingCustomAdapter.setItems(this.recyclerView, viewModelItems);
    }
  }
}
