/*
 * Keeps a RecyclerView's items in step with a TransferGatewayListViewModel of Plug entries,
 * following the same flag scheme as the staff list. setViewModel sets 0x2, a change to the
 * observed items list sets 0x1 and invalidateAll sets 0x4. Any of these makes executeBindings
 * re-read viewModel.items, re-register it as observed slot 0 and pass it to
 * DataBindingCustomAdapter.setItems. mDirtyFlags, guarded by synchronized(this), is shared by all
 * of these methods.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirozo.rvmvvmlib.DataBindingCustomAdapter;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.Plug;
import com.quavatec.android.client.vm.TransferGatewayListViewModel;

public class ActivityTransferGatewayBindingImpl extends ActivityTransferGatewayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // toolbar takes slot 2 and next takes slot 3; the RecyclerView is slot 1 and the root is slot
    // 0.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.next, 3);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityTransferGatewayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the bindings array size, covering slots 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityTransferGatewayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes slot 3 as a TextView, slot 1 as the RecyclerView and slot 2 as a plain View, with one
    // observed-field slot for the items list.
    super(bindingComponent, root, 1
        , (TextView) bindings[3]
        , (RecyclerView) bindings[1]
        , (View) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the root and RecyclerView have their tags cleared.
    this.recyclerView.setTag(null);
    setRootTag(root);
    // The initial pass sets 0x4, so setItems runs once even before a view model exists and
    // receives null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x4 replaces the initial all-ones value; mask 0x7 in executeBindings still
      // catches it.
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
      // The cast fails with ClassCastException if the value for this id is not a
      // TransferGatewayListViewModel.
      setViewModel((TransferGatewayListViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable TransferGatewayListViewModel ViewModel) {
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
        // Slot 0 only ever holds the items list registered in executeBindings.
        return onChangeViewModelItems((ObservableArrayList<Plug>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelItems(ObservableArrayList<Plug> ViewModelItems, int fieldId) {
    // Only fieldId 0 sets 0x1. Returning true lets the base class schedule a rebind; other ids
    // return false.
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
      mDirtyFlags = 0;
    }
    // Read once so that the items come from a single view model even if setViewModel runs during
    // the pass.
    TransferGatewayListViewModel viewModel = mViewModel;
    ObservableArrayList<Plug> viewModelItems = null;

    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.items
        viewModelItems = viewModel.items;
      }
      // Moves the observation to the current list and drops the previous one; a null list stops
      // observing entirely.
      updateRegistration(0, viewModelItems);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Hands the current list, possibly null, to the adapter whenever any of the three flags was
      // set.
      DataBindingCustomAdapter.setItems(this.recyclerView, viewModelItems);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.items
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
