/*
 * Keeps the RecyclerView in step with the view model's items list. setViewModel and list-change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the lock, re-registers a listener on the current items list as local field 0,
 * and passes that list to DataBindingCustomAdapter.setItems. The list passed is null when there is
 * no view model.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirozo.rvmvvmlib.DataBindingCustomAdapter;
import com.quavatec.android.client.R;
import com.quavatec.android.client.vm.ScanWirelessKeyFobViewModel;
import com.ttlock.bl.sdk.device.WirelessKeyFob;

public class ActivityScanWirelessKeyFobBindingImpl extends ActivityScanWirelessKeyFobBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityScanWirelessKeyFobBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the number of view slots: index 0 holds the root LinearLayout and index 1 the
    // RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityScanWirelessKeyFobBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the count of observed local fields; only the items list, with id 0, is watched.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings pushes the items into the list view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the 0x4 bit; because executeBindings tests the mask 0x7, that bit alone forces a
      // full rebind.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 34 is the id of the viewModel variable
    if (34 == variableId) {
      setViewModel((ScanWirelessKeyFobViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ScanWirelessKeyFobViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelItems((ObservableArrayList<WirelessKeyFob>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelItems(ObservableArrayList<WirelessKeyFob> ViewModelItems, int fieldId) {
    // Only fieldId 0 sets the items bit and reports a change; any other id returns false and
    // leaves the flags untouched.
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
      // Copying and clearing inside the lock means a bit set after this point survives for the
      // next pass instead of being lost.
      mDirtyFlags = 0;
    }
    ScanWirelessKeyFobViewModel viewModel = mViewModel;
    ObservableArrayList<WirelessKeyFob> viewModelItems = null;

    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.items
        viewModelItems = viewModel.items;
      }
      // Moves the local field 0 listener onto the current list, or drops it when the list is null,
      // so changes to a replaced list stop marking this binding dirty.
      updateRegistration(0, viewModelItems);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      DataBindingCustomAdapter.setItems(this.recyclerView, viewModelItems);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.items
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
