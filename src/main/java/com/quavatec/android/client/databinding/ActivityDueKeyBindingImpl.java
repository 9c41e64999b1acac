/*
 * Feeds the view model's observable items list into the paging list. setViewModel or invalidateAll
 * set dirty bits and request a rebind. executeBindings then reads viewModel.items, registers a
 * listener on it in slot 0, and pushes it to rvContent through DataBindingCustomAdapter.setItems.
 * When that list later reports a change, onFieldChange marks the items bit so the next pass pushes
 * it again. The dirty bits are 0x1 for items changed, 0x2 for view model replaced and 0x4 for full
 * invalidation.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirozo.rvmvvmlib.DataBindingCustomAdapter;
import com.brirozo.rvmvvmlib.PagingRv;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.DueKeyObj;
import com.quavatec.android.client.vm.DueKeyViewModel;

public class ActivityDueKeyBindingImpl extends ActivityDueKeyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the refresh layout is looked up by id; slot 1, the list, is not in this map and is
    // filled by mapBindings from the tree.
    sViewsWithIds.put(R.id.sr_fresh, 2);
  }
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * -1 sets all bits, so a pass is pending from construction.
   */
  private long mDirtyFlags = -1L;

  public ActivityDueKeyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityDueKeyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves one observable slot, index 0, which holds viewModel.items.
    super(bindingComponent, root, 1
        , (PagingRv) bindings[1]
        , (SwipeRefreshLayout) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the list's tag, as for the root, since the list is the only view that executeBindings
    // writes to.
    this.rvContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit; it falls inside the 0x7 mask that executeBindings checks.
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
    // 34 is the generated id of the viewModel variable
    if (34 == variableId) {
      setViewModel((DueKeyViewModel) variable);
    }
    else {
      // Any other id is not a variable of this layout, so false tells the caller it was not set.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DueKeyViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 marks the model as replaced, so the next pass reads items from the new model.
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of property 34, the viewModel variable, before scheduling the rebind.
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registration, made in executeBindings for viewModel.items.
        return onChangeViewModelItems((ObservableList<DueKeyObj.ListBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(ObservableList<DueKeyObj.ListBean> ViewModelItems, int fieldId) {
    // fieldId 0 stands for a change to the list as a whole; returning true lets the base class
    // schedule a rebind.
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
    ObservableList<DueKeyObj.ListBean> viewModelItems = null;
    DueKeyViewModel viewModel = mViewModel;

    // The mask 0x7 covers all three bits, so any change reruns the read; after setViewModel the
    // flags are 0x2, and 0x2 & 0x7 is nonzero.
    if ((dirtyFlags & 0x7L) != 0) {
        // read viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // read viewModel.items
        if (viewModelJavaLangObjectNull) {
            viewModelItems = viewModel.items;
        }
        // Registering replaces any listener on the previous list; with a null model the items are
        // null and no list is observed.
        updateRegistration(0, viewModelItems);


        if ((dirtyFlags & 0x7L) != 0) {
            // The list widget gets the current items, or null when no view model is set.
            DataBindingCustomAdapter.setItems(this.rvContent, viewModelItems);
        }
    }
  }
}
